/*
 * Holds the filter for looking up check-combo dictionary entries of one institution:
 * institutionCode is required and sourceCode is optional. Equality and hashing combine both fields
 * with the ToString superclass's own equals and hashCode.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request.combo;

import com.imedcloud.common.base.ToString;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

@ApiModel(description = "检验组套机构字典查询请求实体")
public class CheckComboOrgDicQueryVO extends ToString {

    @ApiModelProperty(value = "机构编码", required = true)
    @NotBlank(message = "机构编码不能为空")
    private String institutionCode;

    /**
     * No constraint, so the source code may be left null.
     */
    @ApiModelProperty(value = "来源编码")
    private String sourceCode;

    public String getInstitutionCode() {
        return this.institutionCode;
    }

    public String getSourceCode() {
        return this.sourceCode;
    }

    public void setInstitutionCode(final String institutionCode) {
        this.institutionCode = institutionCode;
    }

    public void setSourceCode(final String sourceCode) {
        this.sourceCode = sourceCode;
    }

    @Override
    public String toString() {
        return "CheckComboOrgDicQueryVO(institutionCode=" + this.getInstitutionCode() + ", sourceCode=" + this.getSourceCode() + ")";
    }

    /**
     * A null field equals only a null field, and canEqual is called on the other object so the
     * result stays symmetric when a subclass narrows it.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CheckComboOrgDicQueryVO)) {
            return false;
        }
        final CheckComboOrgDicQueryVO other = (CheckComboOrgDicQueryVO) o;
        if (!other.canEqual(this)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        final Object this$institutionCode = this.getInstitutionCode();
        final Object other$institutionCode = other.getInstitutionCode();
        if (this$institutionCode == null ? other$institutionCode != null : !this$institutionCode.equals(other$institutionCode)) {
            return false;
        }
        final Object this$sourceCode = this.getSourceCode();
        final Object other$sourceCode = other.getSourceCode();
        return this$sourceCode == null ? other$sourceCode == null : this$sourceCode.equals(other$sourceCode);
    }

    protected boolean canEqual(final Object other) {
        return other instanceof CheckComboOrgDicQueryVO;
    }

    /**
     * Example: if super.hashCode() returned 0 and both fields were null, result goes 0*59+43 = 43,
     * then 43*59+43 = 2580.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        final Object $institutionCode = this.getInstitutionCode();
        result = result * 59 + ($institutionCode == null ? 43 : $institutionCode.hashCode());
        final Object $sourceCode = this.getSourceCode();
        result = result * 59 + ($sourceCode == null ? 43 : $sourceCode.hashCode());
        return result;
    }
}
