/*
 * Holds one platform ICD version record: its external code, the originCode it is matched against,
 * the version number, the version code used for queries, the display name, and a logical-delete
 * flag kept as a string. It is a plain bean with a no-arg constructor and setters, so every field
 * starts as null and has no defaults or validation here. equals and hashCode compare all six
 * fields null-safely, and toString prints them all.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 *  平台icd版本
 *
 */
@ApiModel("平台icd版本")
public class SyncPlaIcdVo {

    /**
     * 外部code
     */
    @ApiModelProperty(value = "外部code", required = true)
    private String code;

    /**
     * 未被修改的code，为了兼容将来会有修改code的场景
     * 'originCode'如果和'code'一致则不修改code 如果不一致则是修改code场景
     */
    @ApiModelProperty(value = "未被修改的code，为了兼容将来会有修改code的场景 'originCode'如果和'code'一致则不修改code 如果不一致则是修改code场景  ", required = true)
    private String originCode;

    /**
     * icd 版本号
     */
    @ApiModelProperty(value = "icd 版本号", required = true)
    private String icdVersion;

    /**
     * icd版本code（用于查询）
     */
    @ApiModelProperty(value = "icd版本code（用于查询）", required = true)
    private String icdVersionCode;

    /**
     * icd 版本名称
     */
    @ApiModelProperty(value = "icd 版本名称", required = true)
    private String icdName;

    /**
     * 逻辑删除 yes 被删除 no 未被删除
     */
    @ApiModelProperty(value = "逻辑删除 yes 被删除 no 未被删除 ")
    private String isDelete;

    public String getCode() {
        return this.code;
    }

    public String getOriginCode() {
        return this.originCode;
    }

    public String getIcdVersion() {
        return this.icdVersion;
    }

    public String getIcdVersionCode() {
        return this.icdVersionCode;
    }

    public String getIcdName() {
        return this.icdName;
    }

    public String getIsDelete() {
        return this.isDelete;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setOriginCode(String originCode) {
        this.originCode = originCode;
    }

    public void setIcdVersion(String icdVersion) {
        this.icdVersion = icdVersion;
    }

    public void setIcdVersionCode(String icdVersionCode) {
        this.icdVersionCode = icdVersionCode;
    }

    public void setIcdName(String icdName) {
        this.icdName = icdName;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    @Override
    public boolean equals(Object o) {
        // Identity short-circuits, so an object always equals itself, even when all its fields are
        // null.
        if (o == this) {
            return true;
        }
        if (!(o instanceof SyncPlaIcdVo)) {
            return false;
        }
        SyncPlaIcdVo other = (SyncPlaIcdVo) o;
        // The other object's canEqual must accept this one, which lets a subclass override
        // canEqual to opt out of equality with this class.
        if (!other.canEqual(this)) {
            return false;
        }
        Object this$code = this.getCode();
        Object other$code = other.getCode();
        // Each field is compared null-safely: two nulls match, and null against a value does not.
        // String equals is case-sensitive, so isDelete values that differ only in case make two
        // records unequal.
        if (this$code == null ? other$code != null : !this$code.equals(other$code)) {
            return false;
        }
        Object this$originCode = this.getOriginCode();
        Object other$originCode = other.getOriginCode();
        if (this$originCode == null ? other$originCode != null : !this$originCode.equals(other$originCode)) {
            return false;
        }
        Object this$icdVersion = this.getIcdVersion();
        Object other$icdVersion = other.getIcdVersion();
        if (this$icdVersion == null ? other$icdVersion != null : !this$icdVersion.equals(other$icdVersion)) {
            return false;
        }
        Object this$icdVersionCode = this.getIcdVersionCode();
        Object other$icdVersionCode = other.getIcdVersionCode();
        if (this$icdVersionCode == null ? other$icdVersionCode != null : !this$icdVersionCode.equals(other$icdVersionCode)) {
            return false;
        }
        Object this$icdName = this.getIcdName();
        Object other$icdName = other.getIcdName();
        if (this$icdName == null ? other$icdName != null : !this$icdName.equals(other$icdName)) {
            return false;
        }
        Object this$isDelete = this.getIsDelete();
        Object other$isDelete = other.getIsDelete();
        return !(this$isDelete == null ? other$isDelete != null : !this$isDelete.equals(other$isDelete));
    }

    protected boolean canEqual(Object other) {
        return other instanceof SyncPlaIcdVo;
    }

    @Override
    public int hashCode() {
        // The hash starts at 1; each of the six fields in turn multiplies it by 59 and adds the
        // field's hash, or 43 if the field is null. For a fresh object with every field null the
        // steps run 102, 6061, 357642, 21100921, 1244954382, and the last step overflows int and
        // wraps to 437864549.
        int PRIME = 59;
        int result = 1;
        Object $code = this.getCode();
        result = result * PRIME + ($code == null ? 43 : $code.hashCode());
        Object $originCode = this.getOriginCode();
        result = result * PRIME + ($originCode == null ? 43 : $originCode.hashCode());
        Object $icdVersion = this.getIcdVersion();
        result = result * PRIME + ($icdVersion == null ? 43 : $icdVersion.hashCode());
        Object $icdVersionCode = this.getIcdVersionCode();
        result = result * PRIME + ($icdVersionCode == null ? 43 : $icdVersionCode.hashCode());
        Object $icdName = this.getIcdName();
        result = result * PRIME + ($icdName == null ? 43 : $icdName.hashCode());
        Object $isDelete = this.getIsDelete();
        result = result * PRIME + ($isDelete == null ? 43 : $isDelete.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Every field is printed, including null ones as the text "null".
        return "SyncPlaIcdVo(code=" + this.getCode() + ", originCode=" + this.getOriginCode() + ", icdVersion=" + this.getIcdVersion() + ", icdVersionCode=" + this.getIcdVersionCode() + ", icdName=" + this.getIcdName() + ", isDelete=" + this.getIsDelete() + ")";
    }
}
