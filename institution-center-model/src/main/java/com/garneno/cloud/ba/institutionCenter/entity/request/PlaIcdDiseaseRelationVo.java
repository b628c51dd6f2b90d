/*
 * Holds one link between an ICD disease and another code as four strings, with value equality over
 * all of them. Instances can be compared or deduplicated in hash-based collections. equals and
 * hashCode read the fields through the getters in the same order, and canEqual keeps equality
 * symmetric if a subclass adds state.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

@ApiModel(value="PlaIcdDiseaseRelation对象", description="icd关联疾病表")
public class PlaIcdDiseaseRelationVo {

    @ApiModelProperty("icd 疾病code")
    private String icdDiseaseCode;

    /**
     * The meaning of this value depends on type, so code that reads it must check type first.
     */
    @ApiModelProperty("如果type为1 则是icd父节点编码 如果为2  则是平台疾病编码")
    private String dieaseCode;

    @ApiModelProperty("icd版本code")
    private String icdCode;

    @ApiModelProperty("type 1 父节点关系 2 平台疾病和icd关系")
    private String type;

    public String getIcdDiseaseCode() {
        return icdDiseaseCode;
    }

    public String getDieaseCode() {
        return dieaseCode;
    }

    public String getIcdCode() {
        return icdCode;
    }

    public String getType() {
        return type;
    }

    public void setIcdDiseaseCode(String icdDiseaseCode) {
        this.icdDiseaseCode = icdDiseaseCode;
    }

    public void setDieaseCode(String dieaseCode) {
        this.dieaseCode = dieaseCode;
    }

    public void setIcdCode(String icdCode) {
        this.icdCode = icdCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Checks identity, then type, then canEqual, then compares each field with Objects.equals. Two
     * nulls match, and the first differing field returns false.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PlaIcdDiseaseRelationVo)) return false;
        final PlaIcdDiseaseRelationVo other = (PlaIcdDiseaseRelationVo) o;
        // canEqual runs on the other object with this as its argument. A subclass that overrides
        // it to reject the parent makes both a.equals(b) and b.equals(a) false, not just one of
        // them.
        if (!other.canEqual(this)) return false;
        final Object this$icdDiseaseCode = this.getIcdDiseaseCode();
        final Object other$icdDiseaseCode = other.getIcdDiseaseCode();
        if (!Objects.equals(this$icdDiseaseCode,other$icdDiseaseCode))
            return false;
        final Object this$dieaseCode = this.getDieaseCode();
        final Object other$dieaseCode = other.getDieaseCode();
        if (!Objects.equals(this$dieaseCode,other$dieaseCode)) return false;
        final Object this$icdCode = this.getIcdCode();
        final Object other$icdCode = other.getIcdCode();
        if (!Objects.equals(this$icdCode,other$icdCode)) return false;
        final Object this$type = this.getType();
        final Object other$type = other.getType();
        if (!Objects.equals(this$type,other$type)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof PlaIcdDiseaseRelationVo;
    }

    /**
     * Folds each field as result = result * 59 + fieldHash, with 43 standing in for a null field.
     * With all four fields null: 1 → 102 → 6061 → 357642 → 21100921. Equal objects therefore
     * always produce equal hashes.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $icdDiseaseCode = this.getIcdDiseaseCode();
        result = result * PRIME + ($icdDiseaseCode == null ? 43 : Objects.hashCode($icdDiseaseCode));
        final Object $dieaseCode = this.getDieaseCode();
        result = result * PRIME + ($dieaseCode == null ? 43 : Objects.hashCode($dieaseCode));
        final Object $icdCode = this.getIcdCode();
        result = result * PRIME + ($icdCode == null ? 43 : Objects.hashCode($icdCode));
        final Object $type = this.getType();
        result = result * PRIME + ($type == null ? 43 : Objects.hashCode($type));
        return result;
    }

    /**
     * Null fields appear as the text "null", so an empty object cannot be told apart from one
     * holding that literal string.
     */
    public String toString() {
        return "PlaIcdDiseaseRelationVo(icdDiseaseCode=" + this.getIcdDiseaseCode() + ", dieaseCode=" + this.getDieaseCode() + ", icdCode=" + this.getIcdCode() + ", type=" + this.getType() + ")";
    }
}
