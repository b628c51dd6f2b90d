/*
 * Carries the outcome of a prescription save back to the caller as a plain bean. Each value is
 * stored by its setter and read by its getter, with no checks or defaults, so unset fields stay
 * null. equals, hashCode and toString read all eleven fields through the getters rather than the
 * fields, so a subclass that overrides a getter changes what they see. equals and hashCode cover
 * the same fields, which keeps equal objects on the same hash, and canEqual keeps comparison
 * symmetric across subclasses.
 */
package com.garneno.cloud.ba.prescriptionCenter.model.response;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Result of saving a prescription: the platform claim number, the image address, and the position
 * and page of each signature. All fields are boxed types, so any of them may be null. A null
 * differs from 0 in equals.
 */
@ApiModel(value = "保存返回实体")
public class PrescriptionSaveDTO {

    /**
     * Compared and hashed next to last, before the image address. An empty string and null are
     * different values here.
     */
    @ApiModelProperty(value = "平台处方号")
    private String jztClaimNo;

    @ApiModelProperty(value = "原始处方图片地址")
    private String prescriptionImageUrl;

    /**
     * No range check is made on any coordinate, so negative, infinite or NaN values are stored and
     * compared as given.
     */
    @ApiModelProperty(value = "医生签名X轴")
    private Float doctorX;

    /**
     * The field name starts with a capital letter, but the accessors are getDoctorY and
     * setDoctorY. Bean tools that go through accessors therefore see the property as doctorY.
     * toString prints the label DoctorY.
     */
    @ApiModelProperty(value = "医生签名Y轴")
    private Float DoctorY;

    /**
     * Page numbers are stored as given, so 0 or a negative page is accepted. Integer.equals
     * compares values, so two separate Integer objects both holding 3 are equal.
     */
    @ApiModelProperty(value = "医生签名页码")
    private Integer doctorPage;

    /**
     * The second doctor signature has its own X, Y and page, set separately from the first.
     * Nothing here requires both groups to be filled together.
     */
    @ApiModelProperty(value = "医生双签X轴")
    private Float doctorDoubleX;

    @ApiModelProperty(value = "医生双签Y轴")
    private Float doctorDoubleY;

    @ApiModelProperty(value = "医生双签页码")
    private Integer doctorDoublePage;

    /**
     * The pharmacist group follows the same X, Y and page pattern and is compared and hashed after
     * both doctor groups.
     */
    @ApiModelProperty(value = "药师签名X轴")
    private Float pharmacistX;

    @ApiModelProperty(value = "药师签名Y轴")
    private Float pharmacistY;

    @ApiModelProperty(value = "药师签名页码")
    private Integer pharmacistPage;

    public String getJztClaimNo() {
        return jztClaimNo;
    }

    public String getPrescriptionImageUrl() {
        return prescriptionImageUrl;
    }

    public Float getDoctorX() {
        return doctorX;
    }

    /**
     * equals, hashCode and toString reach the capitalized field only through this getter.
     */
    public Float getDoctorY() {
        return DoctorY;
    }

    public Integer getDoctorPage() {
        return doctorPage;
    }

    public Float getDoctorDoubleX() {
        return doctorDoubleX;
    }

    public Float getDoctorDoubleY() {
        return doctorDoubleY;
    }

    public Integer getDoctorDoublePage() {
        return doctorDoublePage;
    }

    public Float getPharmacistX() {
        return pharmacistX;
    }

    public Float getPharmacistY() {
        return pharmacistY;
    }

    public Integer getPharmacistPage() {
        return pharmacistPage;
    }

    public void setJztClaimNo(String jztClaimNo) {
        this.jztClaimNo = jztClaimNo;
    }

    public void setPrescriptionImageUrl(String prescriptionImageUrl) {
        this.prescriptionImageUrl = prescriptionImageUrl;
    }

    public void setDoctorX(Float doctorX) {
        this.doctorX = doctorX;
    }

    /**
     * The parameter has the same name as the field, so the this prefix is what makes the
     * assignment reach the field. Without it the parameter would be assigned to itself and the
     * field would stay null.
     */
    public void setDoctorY(Float DoctorY) {
        this.DoctorY = DoctorY;
    }

    public void setDoctorPage(Integer doctorPage) {
        this.doctorPage = doctorPage;
    }

    public void setDoctorDoubleX(Float doctorDoubleX) {
        this.doctorDoubleX = doctorDoubleX;
    }

    public void setDoctorDoubleY(Float doctorDoubleY) {
        this.doctorDoubleY = doctorDoubleY;
    }

    public void setDoctorDoublePage(Integer doctorDoublePage) {
        this.doctorDoublePage = doctorDoublePage;
    }

    public void setPharmacistX(Float pharmacistX) {
        this.pharmacistX = pharmacistX;
    }

    public void setPharmacistY(Float pharmacistY) {
        this.pharmacistY = pharmacistY;
    }

    public void setPharmacistPage(Integer pharmacistPage) {
        this.pharmacistPage = pharmacistPage;
    }

    /**
     * Compares the coordinates first and the identifiers last; the order does not change the
     * result. Float.equals compares bit patterns, so NaN equals NaN while 0.0f and -0.0f are
     * unequal.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        // instanceof is false for null, so a null argument returns false here before any getter is
        // called.
        if (!(o instanceof PrescriptionSaveDTO)) return false;
        final PrescriptionSaveDTO other = (PrescriptionSaveDTO) o;
        // Asks the other object, not this one. A subclass whose canEqual refuses
        // PrescriptionSaveDTO therefore makes the comparison fail from both sides.
        if (!other.canEqual(this)) return false;
        final Object this$doctorX = this.getDoctorX();
        final Object other$doctorX = other.getDoctorX();
        // The same null-safe check repeats for every field. Null against null passes, null against
        // 1.5f fails, and two non-null values go to Float.equals.
        if (this$doctorX == null ? other$doctorX != null : !this$doctorX.equals(other$doctorX)) return false;
        final Object this$DoctorY = this.getDoctorY();
        final Object other$DoctorY = other.getDoctorY();
        if (this$DoctorY == null ? other$DoctorY != null : !this$DoctorY.equals(other$DoctorY)) return false;
        final Object this$doctorPage = this.getDoctorPage();
        final Object other$doctorPage = other.getDoctorPage();
        if (this$doctorPage == null ? other$doctorPage != null : !this$doctorPage.equals(other$doctorPage))
            return false;
        final Object this$doctorDoubleX = this.getDoctorDoubleX();
        final Object other$doctorDoubleX = other.getDoctorDoubleX();
        if (this$doctorDoubleX == null ? other$doctorDoubleX != null : !this$doctorDoubleX.equals(other$doctorDoubleX))
            return false;
        final Object this$doctorDoubleY = this.getDoctorDoubleY();
        final Object other$doctorDoubleY = other.getDoctorDoubleY();
        if (this$doctorDoubleY == null ? other$doctorDoubleY != null : !this$doctorDoubleY.equals(other$doctorDoubleY))
            return false;
        final Object this$doctorDoublePage = this.getDoctorDoublePage();
        final Object other$doctorDoublePage = other.getDoctorDoublePage();
        if (this$doctorDoublePage == null ? other$doctorDoublePage != null : !this$doctorDoublePage.equals(other$doctorDoublePage))
            return false;
        final Object this$pharmacistX = this.getPharmacistX();
        final Object other$pharmacistX = other.getPharmacistX();
        if (this$pharmacistX == null ? other$pharmacistX != null : !this$pharmacistX.equals(other$pharmacistX))
            return false;
        final Object this$pharmacistY = this.getPharmacistY();
        final Object other$pharmacistY = other.getPharmacistY();
        if (this$pharmacistY == null ? other$pharmacistY != null : !this$pharmacistY.equals(other$pharmacistY))
            return false;
        final Object this$pharmacistPage = this.getPharmacistPage();
        final Object other$pharmacistPage = other.getPharmacistPage();
        if (this$pharmacistPage == null ? other$pharmacistPage != null : !this$pharmacistPage.equals(other$pharmacistPage))
            return false;
        final Object this$jztClaimNo = this.getJztClaimNo();
        final Object other$jztClaimNo = other.getJztClaimNo();
        if (this$jztClaimNo == null ? other$jztClaimNo != null : !this$jztClaimNo.equals(other$jztClaimNo))
            return false;
        final Object this$prescriptionImageUrl = this.getPrescriptionImageUrl();
        final Object other$prescriptionImageUrl = other.getPrescriptionImageUrl();
        if (this$prescriptionImageUrl == null ? other$prescriptionImageUrl != null : !this$prescriptionImageUrl.equals(other$prescriptionImageUrl))
            return false;
        // Reached only when all eleven getter pairs matched.
        return true;
    }

    /**
     * Lets equals ask whether the other side accepts this type. A subclass adding fields can
     * override it so that base instances are refused.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PrescriptionSaveDTO;
    }

    /**
     * Covers the same eleven fields as equals, so equal objects hash alike. Step order fixes the
     * value. With everything null, the first two steps give 102 and then 6061. A Float hash comes
     * from its bit pattern, so 0.0f and -0.0f hash differently, in line with equals.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $doctorX = this.getDoctorX();
        // With doctorX set to 1.0f, its hash is the bit pattern 1065353216, so this step gives
        // 1*59 + 1065353216 = 1065353275.
        result = result * PRIME + ($doctorX == null ? 43 : $doctorX.hashCode());
        final Object $DoctorY = this.getDoctorY();
        // Multiplying 1065353275 by 59 already exceeds the int range. The result wraps without
        // error, which does no harm to a hash.
        result = result * PRIME + ($DoctorY == null ? 43 : $DoctorY.hashCode());
        final Object $doctorPage = this.getDoctorPage();
        result = result * PRIME + ($doctorPage == null ? 43 : $doctorPage.hashCode());
        final Object $doctorDoubleX = this.getDoctorDoubleX();
        result = result * PRIME + ($doctorDoubleX == null ? 43 : $doctorDoubleX.hashCode());
        final Object $doctorDoubleY = this.getDoctorDoubleY();
        result = result * PRIME + ($doctorDoubleY == null ? 43 : $doctorDoubleY.hashCode());
        final Object $doctorDoublePage = this.getDoctorDoublePage();
        result = result * PRIME + ($doctorDoublePage == null ? 43 : $doctorDoublePage.hashCode());
        final Object $pharmacistX = this.getPharmacistX();
        result = result * PRIME + ($pharmacistX == null ? 43 : $pharmacistX.hashCode());
        final Object $pharmacistY = this.getPharmacistY();
        result = result * PRIME + ($pharmacistY == null ? 43 : $pharmacistY.hashCode());
        final Object $pharmacistPage = this.getPharmacistPage();
        result = result * PRIME + ($pharmacistPage == null ? 43 : $pharmacistPage.hashCode());
        final Object $jztClaimNo = this.getJztClaimNo();
        // A String hash depends only on its characters, so two claim numbers with the same text
        // add the same amount.
        result = result * PRIME + ($jztClaimNo == null ? 43 : $jztClaimNo.hashCode());
        final Object $prescriptionImageUrl = this.getPrescriptionImageUrl();
        result = result * PRIME + ($prescriptionImageUrl == null ? 43 : $prescriptionImageUrl.hashCode());
        return result;
    }

    /**
     * Lists fields in declaration order, which differs from the order in equals and hashCode. That
     * order affects only how the text reads.
     */
    public String toString() {
        // Boxed values print through their own toString, so a doctorX of 1.0f shows as 1.0 and a
        // null page shows as null.
        return "PrescriptionSaveDTO(jztClaimNo=" + this.getJztClaimNo() + ", prescriptionImageUrl=" + this.getPrescriptionImageUrl() + ", doctorX=" + this.getDoctorX() + ", DoctorY=" + this.getDoctorY() + ", doctorPage=" + this.getDoctorPage() + ", doctorDoubleX=" + this.getDoctorDoubleX() + ", doctorDoubleY=" + this.getDoctorDoubleY() + ", doctorDoublePage=" + this.getDoctorDoublePage() + ", pharmacistX=" + this.getPharmacistX() + ", pharmacistY=" + this.getPharmacistY() + ", pharmacistPage=" + this.getPharmacistPage() + ")";
    }
}
