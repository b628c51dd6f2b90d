/*
 * Holds the outcome of one rule check for one herb in a prescription. Lombok generates the
 * accessors. Results sort by the order value of their warning level.
 */
package com.garneno.cloud.ba.quake.domain.tcm.core;

import com.garneno.cloud.ba.quake.domain.tcm.enums.DictEnums;

import lombok.Data;

@Data
public class TcmRuleCheckResult implements Comparable<TcmRuleCheckResult>{
    
    private Long ruleConditionId;
    
    private boolean isPass;
    
    private String skuName;
    private String skuCode;
    private Float skuWeight;
    private String skuWeightUnit;
    
    private Integer ruleType;
    private String warnMsg;
    private String warnLevel;
    private String errorMsg;
    private String systemMsg;
    private String ruleFrom;
    private String ruleShowType;
    
    @Override
    public int compareTo(TcmRuleCheckResult o) {
        // A negative result means this level has the smaller order, so ascending sorts put
        // lower-order warning levels first.
        return DictEnums.WarnLevelEnum.getByCode(this.warnLevel).order - DictEnums.WarnLevelEnum.getByCode(o.getWarnLevel()).order;
    }
}
