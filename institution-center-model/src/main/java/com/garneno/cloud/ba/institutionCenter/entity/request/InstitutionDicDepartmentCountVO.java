/*
 * Parameter object for counting department dictionary entries per institution: it filters by
 * institution name and source code and pages with p and size, which default to 1 and 10. Plain
 * accessors expose the four fields, and equals and hashCode both read them through the getters, so
 * two requests with the same filters and page compare equal and hash alike.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.NoArgsConstructor;

@ApiModel(value = "InstitutionDicDepartmentCountVO对象",description = "机构部门字典统计参数")
@NoArgsConstructor
public class InstitutionDicDepartmentCountVO {
    @ApiModelProperty(value = "机构name")
    private String institutionName;

    @ApiModelProperty(value = "来源code")
    private String applicationCode;
    /**
     * Defaults hold only for objects built with the no-args constructor. Nothing here rejects a
     * null, zero or negative page.
     */
    @ApiModelProperty(value = "页码",required = false)
    private Integer p = 1;
    @ApiModelProperty(value = "每页条数", required = false)
    private Integer size = 10;

    public String getInstitutionName() {
        return institutionName;
    }

    public String getApplicationCode() {
        return applicationCode;
    }

    public Integer getP() {
        return this.p;
    }

    public Integer getSize() {
        return this.size;
    }

    public void setInstitutionName(String institutionName) {
        this.institutionName = institutionName;
    }

    public void setApplicationCode(String applicationCode) {
        this.applicationCode = applicationCode;
    }

    public void setP(Integer p) {
        this.p = p;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    /**
     * Checks identity first, then type, then the four fields one by one, returning false at the
     * first mismatch.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof InstitutionDicDepartmentCountVO)) return false;
        final InstitutionDicDepartmentCountVO other = (InstitutionDicDepartmentCountVO) o;
        // Asks the other object as well, so a subclass that narrows canEqual cannot be equal in
        // one direction only.
        if (!other.canEqual(this)) return false;
        final Object this$p = this.getP();
        final Object other$p = other.getP();
        // Two nulls count as equal, but a null and a value do not; the same rule applies to each
        // field below.
        if (this$p == null ? other$p != null : !this$p.equals(other$p)) return false;
        final Object this$size = this.getSize();
        final Object other$size = other.getSize();
        if (this$size == null ? other$size != null : !this$size.equals(other$size)) return false;
        final Object this$institutionName = this.getInstitutionName();
        final Object other$institutionName = other.getInstitutionName();
        if (this$institutionName == null ? other$institutionName != null : !this$institutionName.equals(other$institutionName))
            return false;
        final Object this$applicationCode = this.getApplicationCode();
        final Object other$applicationCode = other.getApplicationCode();
        if (this$applicationCode == null ? other$applicationCode != null : !this$applicationCode.equals(other$applicationCode))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof InstitutionDicDepartmentCountVO;
    }

    /**
     * Folds each field into the result with prime 59, and a null adds 43. Defaults with null
     * filters give 1*59+1=60, then 60*59+10=3550, 3550*59+43=209493, and 209493*59+43=12360130.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $p = this.getP();
        result = result * PRIME + ($p == null ? 43 : $p.hashCode());
        final Object $size = this.getSize();
        result = result * PRIME + ($size == null ? 43 : $size.hashCode());
        final Object $institutionName = this.getInstitutionName();
        result = result * PRIME + ($institutionName == null ? 43 : $institutionName.hashCode());
        final Object $applicationCode = this.getApplicationCode();
        result = result * PRIME + ($applicationCode == null ? 43 : $applicationCode.hashCode());
        return result;
    }

    /**
     * Null fields print as "null".
     */
    public String toString() {
        return "InstitutionDicDepartmentCountVO(institutionName=" + this.getInstitutionName() + ", applicationCode=" + this.getApplicationCode() + ", p=" + this.getP() + ", size=" + this.getSize() + ")";
    }
}
