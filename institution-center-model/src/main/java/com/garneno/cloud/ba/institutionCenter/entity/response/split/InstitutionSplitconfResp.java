/*
 * Serializable @Data list item joining a channel, an institution (by both id and code) and an
 * application. It adds ruleFlag, the last configuration time and confSupplyNum, all boxed and null
 * until set.
 */
package com.garneno.cloud.ba.institutionCenter.entity.response.split;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

/**
 * 流向配置列表项
 */
@Data
public class InstitutionSplitconfResp implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String channelCode;
    private String channelName;
    private Long institutionId;
    private String institutionCode;
    private Integer ruleFlag;
    private Date lastConfTime;
    private String applicationCode;
    private String applicationName;
    private Integer confSupplyNum;
}
