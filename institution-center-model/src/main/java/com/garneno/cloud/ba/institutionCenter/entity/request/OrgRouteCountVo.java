/*
 * Holds two string filters and the Integer fields p and size as a mutable bean, with hand-written
 * equals, hashCode and toString that cover all four fields. Unlike OrgRouteVo, p and size get no
 * default value here, so a caller that never sets them leaves them null.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value = "OrgRoute对象", description = "机构途径列表")
public class OrgRouteCountVo {

    @ApiModelProperty(value = "机构名称")
    private String institutionName;

    @ApiModelProperty(value = "来源编码")
    private String applicationCode;
    @ApiModelProperty("页码")
    private Integer p;
    @ApiModelProperty("每页条数")
    private Integer size;

    public String getInstitutionName() {
        return this.institutionName;
    }

    public String getApplicationCode() {
        return this.applicationCode;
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
     * Checks p and size before the two strings; the order only decides which difference is found
     * first, and since hashCode mixes the same four fields, equal objects always hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof OrgRouteCountVo)) return false;
        OrgRouteCountVo other = (OrgRouteCountVo) o;
        if (!other.canEqual(this)) return false;
        Object this$p = this.getP();
        Object other$p = other.getP();
        if (this$p == null ? other$p != null : !this$p.equals(other$p)) return false;
        Object this$size = this.getSize();
        Object other$size = other.getSize();
        if (this$size == null ? other$size != null : !this$size.equals(other$size)) return false;
        Object this$institutionName = this.getInstitutionName();
        Object other$institutionName = other.getInstitutionName();
        if (this$institutionName == null ? other$institutionName != null : !this$institutionName.equals(other$institutionName))
            return false;
        Object this$applicationCode = this.getApplicationCode();
        Object other$applicationCode = other.getApplicationCode();
        if (this$applicationCode == null ? other$applicationCode != null : !this$applicationCode.equals(other$applicationCode))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof OrgRouteCountVo;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $p = this.getP();
        // With all four fields null the result runs 1, 102, 6061, 357642, 21100921 and stays
        // inside the int range; a non-null field adds its own hash instead of 43. Each step
        // multiplies by 59 before adding, so a field's weight depends on its position, and
        // swapping the values of p and size changes the hash unless they are equal.
        result = result * PRIME + ($p == null ? 43 : $p.hashCode());
        Object $size = this.getSize();
        result = result * PRIME + ($size == null ? 43 : $size.hashCode());
        Object $institutionName = this.getInstitutionName();
        result = result * PRIME + ($institutionName == null ? 43 : $institutionName.hashCode());
        Object $applicationCode = this.getApplicationCode();
        result = result * PRIME + ($applicationCode == null ? 43 : $applicationCode.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Fields print in declaration order, which differs from the order equals and hashCode use;
        // null fields show as null.
        return "OrgRouteCountVo(institutionName=" + this.getInstitutionName() + ", applicationCode=" + this.getApplicationCode() + ", p=" + this.getP() + ", size=" + this.getSize() + ")";
    }
}
