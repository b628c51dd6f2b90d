/*
 * Links a base config by baseConfigId to one dictionary entry by configDicId and dicType, for an
 * organ, with status and timestamps.
 */
package com.garneno.cloud.ba.quake.model.response.ruleconfig;

import java.util.Date;

import lombok.Data;

@Data
public class RuleConfigDetailDTO {

    private Long id;
    private Long baseConfigId;
    private Long configDicId;
    private String dicType;
    private String organCode;
    private String status;
    private Date createTime;
    private Date updateTime;
}
