/*
 * Adds a single cfgType filter to the fields inherited from BaseSearchVO; equals, hashCode and
 * toString consider only that filter.
 */
package com.garneno.cloud.ba.quake.model.request.ruleconfig;

import com.garneno.cloud.ba.quake.model.request.base.BaseSearchVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 描述：RuleConfigSearchVOVO对象
 */
@ApiModel(value = "RuleConfigSearchVOVO对象", description = "智能审方方案配置信息搜索")
public class RuleConfigSearchVO extends BaseSearchVO {

    /**
     * Unlike RuleConfigVO.cfgType, this field carries no EnumValid check, so any string, including
     * null or empty, is accepted here.
     */
    @ApiModelProperty("配置类型(drug_rule药品规则,manage_rule管理规则)")
    private String cfgType;

    public String getCfgType() {
        return cfgType;
    }

    public void setCfgType(String cfgType) {
        this.cfgType = cfgType;
    }

    /**
     * Only cfgType is compared, so two searches with the same cfgType but different inherited
     * values are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof RuleConfigSearchVO)) return false;
        final RuleConfigSearchVO other = (RuleConfigSearchVO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$cfgType = this.getCfgType();
        final Object other$cfgType = other.getCfgType();
        if (this$cfgType == null ? other$cfgType != null : !this$cfgType.equals(other$cfgType)) return false;
        return true;
    }

    @Override
    protected boolean canEqual(Object other) {
        return other instanceof RuleConfigSearchVO;
    }

    @Override
    public int hashCode() {
        // With cfgType null the hash is 1*59+43 = 102; otherwise it is 59 plus the string's hash,
        // wrapping on overflow.
        final int PRIME = 59;
        int result = 1;
        final Object $cfgType = this.getCfgType();
        result = result * PRIME + ($cfgType == null ? 43 : $cfgType.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "RuleConfigSearchVO(cfgType=" + this.getCfgType() + ")";
    }
}
