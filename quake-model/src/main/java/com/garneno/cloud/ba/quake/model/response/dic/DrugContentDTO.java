/*
 * Flattened view of one drug's content record: identity codes and sku, product facts, state, rule
 * count and version, who operated and audited it, and timestamps.
 */
package com.garneno.cloud.ba.quake.model.response.dic;

import java.util.Date;

import lombok.Data;

@Data
public class DrugContentDTO {

    private Long id;
    private String code;
    private String drugCscCode;
    private String skuId;
    private String drugName;
    private String componentName;
    private String specifications;
    private String dosageFormName;
    private String approvalNo;
    private String manufacturer;
    private String drugState;
    /**
     * Boxed Long, so a missing count is null rather than 0.
     */
    private Long commonRuleCount;
    private String currentRuleVersion;
    private String operatorCode;
    private String operatorName;
    private String auditionCode;
    private String auditionName;
    private Date submissionTime;
    private Date createTime;
    private Date updateTime;
    /**
     * Paging fields sit on the same object as Integers, unlike the Long paging of
     * DrugConfigSearchVO.
     */
    private Integer current;
    private Integer size;
}
