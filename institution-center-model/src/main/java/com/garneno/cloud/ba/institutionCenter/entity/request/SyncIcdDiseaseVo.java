/*
 * Carries one ICD disease record for a sync request as ten string fields, exposed through plain
 * getters and setters. Equality and hashing cover every field, so two records are equal only when
 * all ten match, including the delete flag. equals and hashCode read the fields in declaration
 * order through the getters. canEqual lets a subclass opt out of equality with this class.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

@ApiModel("平台icd疾病")
public class SyncIcdDiseaseVo {

    /**
     * required = true only marks the field in the generated Swagger documentation. Nothing in this
     * class rejects a null or empty value, so callers must check it themselves.
     */
    @ApiModelProperty(value = "外部code", required = true)
    private String code;

    @ApiModelProperty(value = "icd版本code", required = true)
    private String icdCode;

    /**
     * Both this and code are plain strings with no link in this class. Any comparison between them
     * happens in the code that consumes the object.
     */
    @ApiModelProperty(value = "未被修改的code，为了兼容将来会有修改code的场景 'originCode'如果和'code'一致则不修改code 如果不一致则是修改code场景 ", required = true)
    private String originCode;

    @ApiModelProperty(value = "主要编码", required = true)
    private String mainCode;

    @ApiModelProperty(value = "附加编码")
    private String extMainCode;

    @ApiModelProperty(value = "级别")
    private String level;

    @ApiModelProperty(value = "ICD疾病名称", required = true)
    private String icdName;

    @ApiModelProperty(value = "父节点编码用,拼接多个父节点")
    private String parentMainCode;

    @ApiModelProperty(value = "关联疾病 code , 切割 方式传递")
    private String icdRelationName;

    /**
     * Stored as free text, not a boolean, so any value other than the documented ones passes
     * through unchanged.
     */
    @ApiModelProperty(value = "逻辑删除 yes 被删除 no 未被删除 ")
    private String isDelete;

    public String getCode() {
        return code;
    }

    public String getIcdCode() {
        return icdCode;
    }

    public String getOriginCode() {
        return originCode;
    }

    public String getMainCode() {
        return mainCode;
    }

    public String getExtMainCode() {
        return extMainCode;
    }

    public String getLevel() {
        return level;
    }

    public String getIcdName() {
        return icdName;
    }

    public String getParentMainCode() {
        return parentMainCode;
    }

    public String getIcdRelationName() {
        return icdRelationName;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setIcdCode(String icdCode) {
        this.icdCode = icdCode;
    }

    public void setOriginCode(String originCode) {
        this.originCode = originCode;
    }

    public void setMainCode(String mainCode) {
        this.mainCode = mainCode;
    }

    public void setExtMainCode(String extMainCode) {
        this.extMainCode = extMainCode;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setIcdName(String icdName) {
        this.icdName = icdName;
    }

    public void setParentMainCode(String parentMainCode) {
        this.parentMainCode = parentMainCode;
    }

    public void setIcdRelationName(String icdRelationName) {
        this.icdRelationName = icdRelationName;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    /**
     * Compares fields one by one in declaration order and returns at the first mismatch. Records
     * that differ only in isDelete, level or icdName are therefore unequal, which matters if they
     * are used as set or map keys.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof SyncIcdDiseaseVo)) return false;
        final SyncIcdDiseaseVo other = (SyncIcdDiseaseVo) o;
        // canEqual runs on the other object so that equality stays symmetric when a subclass
        // narrows it.
        if (!other.canEqual(this)) return false;
        final Object this$code = this.getCode();
        final Object other$code = other.getCode();
        // Objects.equals treats two null codes as equal, so two half-filled records can compare
        // equal.
        if (!Objects.equals(this$code,other$code)) return false;
        final Object this$icdCode = this.getIcdCode();
        final Object other$icdCode = other.getIcdCode();
        if (!Objects.equals(this$icdCode,other$icdCode)) return false;
        final Object this$originCode = this.getOriginCode();
        final Object other$originCode = other.getOriginCode();
        if (!Objects.equals(this$originCode,other$originCode))
            return false;
        final Object this$mainCode = this.getMainCode();
        final Object other$mainCode = other.getMainCode();
        if (!Objects.equals(this$mainCode,other$mainCode)) return false;
        final Object this$extMainCode = this.getExtMainCode();
        final Object other$extMainCode = other.getExtMainCode();
        if (!Objects.equals(this$extMainCode,other$extMainCode))
            return false;
        final Object this$level = this.getLevel();
        final Object other$level = other.getLevel();
        if (!Objects.equals(this$level,other$level)) return false;
        final Object this$icdName = this.getIcdName();
        final Object other$icdName = other.getIcdName();
        if (!Objects.equals(this$icdName,other$icdName)) return false;
        final Object this$parentMainCode = this.getParentMainCode();
        final Object other$parentMainCode = other.getParentMainCode();
        if (!Objects.equals(this$parentMainCode,other$parentMainCode))
            return false;
        final Object this$icdRelationName = this.getIcdRelationName();
        final Object other$icdRelationName = other.getIcdRelationName();
        if (!Objects.equals(this$icdRelationName,other$icdRelationName))
            return false;
        final Object this$isDelete = this.getIsDelete();
        final Object other$isDelete = other.getIsDelete();
        if (!Objects.equals(this$isDelete,other$isDelete)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof SyncIcdDiseaseVo;
    }

    /**
     * Applies result = result * 59 + fieldHash across all ten fields, with 43 for a null field.
     * For example, a first field of null gives 1 * 59 + 43 = 102 before the second field is folded
     * in. The int arithmetic can overflow and wrap, which does not break the contract because
     * equal objects still hash alike.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $code = this.getCode();
        // The order of these steps must match the fields compared in equals. A field added to one
        // method but not the other would let equal objects hash differently or let hash buckets
        // hide differences.
        result = result * PRIME + ($code == null ? 43 : Objects.hashCode($code));
        final Object $icdCode = this.getIcdCode();
        result = result * PRIME + ($icdCode == null ? 43 : Objects.hashCode($icdCode));
        final Object $originCode = this.getOriginCode();
        result = result * PRIME + ($originCode == null ? 43 : Objects.hashCode($originCode));
        final Object $mainCode = this.getMainCode();
        result = result * PRIME + ($mainCode == null ? 43 : Objects.hashCode($mainCode));
        final Object $extMainCode = this.getExtMainCode();
        result = result * PRIME + ($extMainCode == null ? 43 : Objects.hashCode($extMainCode));
        final Object $level = this.getLevel();
        result = result * PRIME + ($level == null ? 43 : Objects.hashCode($level));
        final Object $icdName = this.getIcdName();
        result = result * PRIME + ($icdName == null ? 43 : Objects.hashCode($icdName));
        final Object $parentMainCode = this.getParentMainCode();
        result = result * PRIME + ($parentMainCode == null ? 43 : Objects.hashCode($parentMainCode));
        final Object $icdRelationName = this.getIcdRelationName();
        result = result * PRIME + ($icdRelationName == null ? 43 : Objects.hashCode($icdRelationName));
        final Object $isDelete = this.getIsDelete();
        result = result * PRIME + ($isDelete == null ? 43 : Objects.hashCode($isDelete));
        return result;
    }

    /**
     * Prints every field, including icdName and the relation list, and null fields show as "null".
     */
    public String toString() {
        return "SyncIcdDiseaseVo(code=" + this.getCode() + ", icdCode=" + this.getIcdCode() + ", originCode=" + this.getOriginCode() + ", mainCode=" + this.getMainCode() + ", extMainCode=" + this.getExtMainCode() + ", level=" + this.getLevel() + ", icdName=" + this.getIcdName() + ", parentMainCode=" + this.getParentMainCode() + ", icdRelationName=" + this.getIcdRelationName() + ", isDelete=" + this.getIsDelete() + ")";
    }
}
