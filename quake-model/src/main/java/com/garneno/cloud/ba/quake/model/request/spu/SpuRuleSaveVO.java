/*
 * Carries a request to save the rule set of one SPU: an id, a DrugRules body and an edit type.
 * Bean Validation requires the id to be non-blank and the edit type to be 1 or 2, while equals,
 * hashCode and toString all cover the same three fields.
 */
package com.garneno.cloud.ba.quake.model.request.spu;

import com.garneno.cloud.ba.quake.model.request.rule.dto.item.DrugRules;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.Range;

public class SpuRuleSaveVO {
    /**
     * spuId
     */

    @NotBlank(message = "spuId 不能为空")
    private String spuId;

    /**
     * 具体规则实体
     */
    @ApiModelProperty(value = "具体规则实体")
    private DrugRules rules;


    @ApiModelProperty(value = "1 暂存  2 提交审核")
    @NotNull(message = "ediType  不能为空")
    @Range(min = 1, max = 2, message = "ediType :ss 1 暂存  2 提交审核或者新增")
    private Integer ediType;

    public String getSpuId() {
        return spuId;
    }

    public DrugRules getRules() {
        return rules;
    }

    public Integer getEdiType() {
        return ediType;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public void setRules(DrugRules rules) {
        this.rules = rules;
    }

    public void setEdiType(Integer ediType) {
        this.ediType = ediType;
    }

    /**
     * Compares ediType, spuId and rules in that order, null-safely, and returns false at the first
     * difference. Whether two rule sets match is decided by DrugRules.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SpuRuleSaveVO)) return false;
        final SpuRuleSaveVO other = (SpuRuleSaveVO) o;
        // Asking the other object's canEqual keeps equality symmetric if a subclass overrides
        // canEqual to refuse plain instances of this class.
        if (!other.canEqual((Object) this)) return false;
        final Object this$ediType = this.getEdiType();
        final Object other$ediType = other.getEdiType();
        if (this$ediType == null ? other$ediType != null : !this$ediType.equals(other$ediType)) return false;
        final Object this$spuId = this.getSpuId();
        final Object other$spuId = other.getSpuId();
        if (this$spuId == null ? other$spuId != null : !this$spuId.equals(other$spuId)) return false;
        final Object this$rules = this.getRules();
        final Object other$rules = other.getRules();
        if (this$rules == null ? other$rules != null : !this$rules.equals(other$rules)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof SpuRuleSaveVO;
    }

    /**
     * Folds the three fields in the same order as equals, multiplying by 59 each step, with a null
     * field adding 43. With all fields null: (1*59+43)=102, 102*59+43=6061, 6061*59+43=357642.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $ediType = this.getEdiType();
        result = result * PRIME + ($ediType == null ? 43 : $ediType.hashCode());
        final Object $spuId = this.getSpuId();
        result = result * PRIME + ($spuId == null ? 43 : $spuId.hashCode());
        final Object $rules = this.getRules();
        result = result * PRIME + ($rules == null ? 43 : $rules.hashCode());
        return result;
    }

    /**
     * The rules part comes from DrugRules.toString, so its content and length depend on that
     * class.
     */
    @Override
    public String toString() {
        return "SpuRuleSaveVO(spuId=" + this.getSpuId() + ", rules=" + this.getRules() + ", ediType=" + this.getEdiType() + ")";
    }
}
