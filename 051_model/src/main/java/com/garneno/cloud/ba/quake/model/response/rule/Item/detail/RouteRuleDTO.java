/*
 * Route rule payload extending RuleDTO that holds a string contain flag and a list of RuleInfo
 * entries; Lombok equality compares only these two fields and ignores inherited ones.
 */
package com.garneno.cloud.ba.quake.model.response.rule.Item.detail;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * @Description:   给药途径 实体
 */
@Data
@EqualsAndHashCode(callSuper=false)
public class RouteRuleDTO extends RuleDTO {

    @ApiModelProperty("是否包含给药途径")
    private String contain; //是否包含

    private List<RuleInfo> ruleInfoList ;

    public String getContain() {
        return contain;
    }

    public List<RuleInfo> getRuleInfoList() {
        return ruleInfoList;
    }

    public void setContain(String contain) {
        this.contain = contain;
    }

    /**
     * Overrides the inherited setter, so a caller holding a RuleDTO reference fills this field
     * rather than any list in the superclass.
     */
    @Override
    public void setRuleInfoList(List<RuleInfo> ruleInfoList) {
        this.ruleInfoList = ruleInfoList;
    }
}
