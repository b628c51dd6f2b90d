/*
 * Holds the input for editing a small category. Name and belonging category code must be
 * non-blank, isNarcosis is checked by the EnumValid constraint against ConstantEnums.NarcosisEnum,
 * and the other six fields carry no constraint. These checks run only when a validator is applied
 * to the object. equals and hashCode compare all nine fields by value, with null equal only to
 * null, and toString prints them in declared order.
 */
package com.garneno.cloud.ba.quake.model.request.tcm.category;

import com.garneno.cloud.ba.quake.model.enums.ConstantEnums;
import com.garneno.cloud.ba.quake.model.enums.EnumValid;

import javax.validation.constraints.NotBlank;

public class EditroSmallVO {

    /**
     * No constraint, so a null or blank id passes validation here.
     */
    private String id;
    @NotBlank(message = "smallCategoryName 不能为null ")
    private String smallCategoryName;
    @NotBlank(message = "belongCategoryCode 不能为null ")
    private String belongCategoryCode;
    private String virulenceCode;
    /**
     * The message names 0 and 1 as the allowed values; which values actually pass is decided by
     * EnumValid against NarcosisEnum. The field is an Integer, so it can also hold null.
     */
    @EnumValid(target = ConstantEnums.NarcosisEnum.class, message = "isNarcosis 取值必须为 0,1")
    private Integer isNarcosis;
    /**
     * indications and attentions are unconstrained free text, so empty or very long values pass
     * and are compared in full by equals.
     */
    private String indications;
    private String attentions;
    /**
     * operateName and operationId are plain data here, but they take part in equals and hashCode.
     * Two edits with identical content from different operators are therefore unequal.
     */
    private String operateName;
    private String operationId;

    public String getId() {
        return this.id;
    }

    public String getSmallCategoryName() {
        return this.smallCategoryName;
    }

    public String getBelongCategoryCode() {
        return this.belongCategoryCode;
    }

    public String getVirulenceCode() {
        return this.virulenceCode;
    }

    public Integer getIsNarcosis() {
        return this.isNarcosis;
    }

    public String getIndications() {
        return this.indications;
    }

    public String getAttentions() {
        return this.attentions;
    }

    public String getOperateName() {
        return this.operateName;
    }

    public String getOperationId() {
        return this.operationId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSmallCategoryName(String smallCategoryName) {
        this.smallCategoryName = smallCategoryName;
    }

    public void setBelongCategoryCode(String belongCategoryCode) {
        this.belongCategoryCode = belongCategoryCode;
    }

    public void setVirulenceCode(String virulenceCode) {
        this.virulenceCode = virulenceCode;
    }

    public void setIsNarcosis(Integer isNarcosis) {
        this.isNarcosis = isNarcosis;
    }

    public void setIndications(String indications) {
        this.indications = indications;
    }

    public void setAttentions(String attentions) {
        this.attentions = attentions;
    }

    public void setOperateName(String operateName) {
        this.operateName = operateName;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof EditroSmallVO)) return false;
        EditroSmallVO other = (EditroSmallVO) o;
        // The other object's canEqual is consulted, so a subclass that narrows canEqual keeps
        // equality symmetric with this class.
        if (!other.canEqual((Object) this)) return false;
        // isNarcosis is compared first although it is declared fifth. The comparison order only
        // changes how soon a mismatch is found, not the result.
        Object this$isNarcosis = this.getIsNarcosis();
        Object other$isNarcosis = other.getIsNarcosis();
        if (this$isNarcosis == null ? other$isNarcosis != null : !this$isNarcosis.equals(other$isNarcosis))
            return false;
        Object this$id = this.getId();
        Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        Object this$smallCategoryName = this.getSmallCategoryName();
        Object other$smallCategoryName = other.getSmallCategoryName();
        if (this$smallCategoryName == null ? other$smallCategoryName != null : !this$smallCategoryName.equals(other$smallCategoryName))
            return false;
        Object this$belongCategoryCode = this.getBelongCategoryCode();
        Object other$belongCategoryCode = other.getBelongCategoryCode();
        if (this$belongCategoryCode == null ? other$belongCategoryCode != null : !this$belongCategoryCode.equals(other$belongCategoryCode))
            return false;
        Object this$virulenceCode = this.getVirulenceCode();
        Object other$virulenceCode = other.getVirulenceCode();
        if (this$virulenceCode == null ? other$virulenceCode != null : !this$virulenceCode.equals(other$virulenceCode))
            return false;
        Object this$indications = this.getIndications();
        Object other$indications = other.getIndications();
        if (this$indications == null ? other$indications != null : !this$indications.equals(other$indications))
            return false;
        Object this$attentions = this.getAttentions();
        Object other$attentions = other.getAttentions();
        if (this$attentions == null ? other$attentions != null : !this$attentions.equals(other$attentions))
            return false;
        Object this$operateName = this.getOperateName();
        Object other$operateName = other.getOperateName();
        if (this$operateName == null ? other$operateName != null : !this$operateName.equals(other$operateName))
            return false;
        Object this$operationId = this.getOperationId();
        Object other$operationId = other.getOperationId();
        if (this$operationId == null ? other$operationId != null : !this$operationId.equals(other$operationId))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof EditroSmallVO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $isNarcosis = this.getIsNarcosis();
        // hashCode walks the fields in the same order as equals, starting from 1 and applying
        // result*59 plus the field hash, or 43 for null. With all nine fields null the steps go
        // 102, then 102*59+43 = 6061, and so on, wrapping on int overflow. Equal objects always
        // get equal hashes.
        result = result * PRIME + ($isNarcosis == null ? 43 : $isNarcosis.hashCode());
        Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        Object $smallCategoryName = this.getSmallCategoryName();
        result = result * PRIME + ($smallCategoryName == null ? 43 : $smallCategoryName.hashCode());
        Object $belongCategoryCode = this.getBelongCategoryCode();
        result = result * PRIME + ($belongCategoryCode == null ? 43 : $belongCategoryCode.hashCode());
        Object $virulenceCode = this.getVirulenceCode();
        result = result * PRIME + ($virulenceCode == null ? 43 : $virulenceCode.hashCode());
        Object $indications = this.getIndications();
        result = result * PRIME + ($indications == null ? 43 : $indications.hashCode());
        Object $attentions = this.getAttentions();
        result = result * PRIME + ($attentions == null ? 43 : $attentions.hashCode());
        Object $operateName = this.getOperateName();
        result = result * PRIME + ($operateName == null ? 43 : $operateName.hashCode());
        Object $operationId = this.getOperationId();
        result = result * PRIME + ($operationId == null ? 43 : $operationId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Indications and attentions are printed in full however long they are, and null fields
        // appear as the text null.
        return "EditroSmallVO(id=" + this.getId() + ", smallCategoryName=" + this.getSmallCategoryName() + ", belongCategoryCode=" + this.getBelongCategoryCode() + ", virulenceCode=" + this.getVirulenceCode() + ", isNarcosis=" + this.getIsNarcosis() + ", indications=" + this.getIndications() + ", attentions=" + this.getAttentions() + ", operateName=" + this.getOperateName() + ", operationId=" + this.getOperationId() + ")";
    }
}
