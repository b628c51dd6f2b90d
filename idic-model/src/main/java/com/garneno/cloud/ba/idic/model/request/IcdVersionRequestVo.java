/*
 * Holds an ICD version request made of a code, the version and its name. The setters return this
 * so calls can be strung together. equals, hashCode and toString all cover the same three fields
 * read through their getters, so equal objects hash alike.
 */
package com.garneno.cloud.ba.idic.model.request;

import com.imedcloud.common.base.ToString;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value = "IcdVersionRequestVo", description = "icd版本请求")
public class IcdVersionRequestVo extends ToString {
    @ApiModelProperty(value = "code")
    private String code;

    @ApiModelProperty(value = "icd版本")
    private String icdVersion;
    @ApiModelProperty(value = "icd版本名称")
    private String icdVersionName;

    public String getCode() {
        return code;
    }

    public String getIcdVersion() {
        return icdVersion;
    }

    public String getIcdVersionName() {
        return icdVersionName;
    }

    /**
     * Returning this allows chains such as new IcdVersionRequestVo().setCode(c).setIcdVersion(v).
     */
    public IcdVersionRequestVo setCode(String code) {
        this.code = code;
        return this;
    }

    public IcdVersionRequestVo setIcdVersion(String icdVersion) {
        this.icdVersion = icdVersion;
        return this;
    }

    public IcdVersionRequestVo setIcdVersionName(String icdVersionName) {
        this.icdVersionName = icdVersionName;
        return this;
    }

    @Override
    public String toString() {
        return "IcdVersionRequestVo(code=" + this.getCode() + ", icdVersion=" + this.getIcdVersion() + ", icdVersionName=" + this.getIcdVersionName() + ")";
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof IcdVersionRequestVo)) return false;
        final IcdVersionRequestVo other = (IcdVersionRequestVo)o;
        // Delegating to the other object's canEqual keeps equality symmetric if a subclass narrows
        // it.
        if (!other.canEqual(this)) return false;
        final Object this$code = this.getCode();
        final Object other$code = other.getCode();
        // Two null codes count as equal; a null code against a non-null one makes the objects
        // unequal.
        if (this$code == null ? other$code != null : !this$code.equals(other$code)) return false;
        final Object this$icdVersion = this.getIcdVersion();
        final Object other$icdVersion = other.getIcdVersion();
        if (this$icdVersion == null ? other$icdVersion != null : !this$icdVersion.equals(other$icdVersion)) return false;
        final Object this$icdVersionName = this.getIcdVersionName();
        final Object other$icdVersionName = other.getIcdVersionName();
        if (this$icdVersionName == null ? other$icdVersionName != null : !this$icdVersionName.equals(other$icdVersionName)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof IcdVersionRequestVo;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $code = this.getCode();
        // 43 stands in for a null field. With all three fields null the result goes 1, then 102,
        // then 6061, then 357642.
        result = result * PRIME + ($code == null ? 43 : $code.hashCode());
        final Object $icdVersion = this.getIcdVersion();
        result = result * PRIME + ($icdVersion == null ? 43 : $icdVersion.hashCode());
        final Object $icdVersionName = this.getIcdVersionName();
        result = result * PRIME + ($icdVersionName == null ? 43 : $icdVersionName.hashCode());
        return result;
    }
}
