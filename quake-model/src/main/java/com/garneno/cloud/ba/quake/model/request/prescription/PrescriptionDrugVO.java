/*
 * Holds one drug line of a prescription request as a mutable bean: hospital-side codes and names,
 * their Hdy counterparts, route, dose, frequency, quantity, price, skin-test flags, dates and the
 * skuId and spuId identifiers, reachable only through plain getters and setters. Bean Validation
 * annotations mark the quantity, its unit and the unit price as required and bound the two
 * skin-test integers, but these checks run only when a validator is invoked on the object; the
 * setters accept any value, null included. The Swagger annotations feed API documentation and do
 * not change stored values. equals, hashCode and toString all read the fields through the getters,
 * so equality and the hash value change whenever a setter changes a field, and an instance must
 * not be mutated while it sits in a hash-based collection.
 */
package com.garneno.cloud.ba.quake.model.request.prescription;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.Range;

/**
 * Swagger documentation metadata only: the value and description name the model in generated API
 * docs and play no part in validation or in equals and hashCode.
 */
@ApiModel(value = "PrescriptionDrugVO对象", description = "处方药品对象")
public class PrescriptionDrugVO{

    /**
     * equals compares this code as exact text, so two lines whose codes differ only in case or
     * surrounding spaces are unequal even if every other field matches.
     */
    @ApiModelProperty("三方医院药品编码")
    private String drugCode;

    @ApiModelProperty("医院药品名称")
    private String drugName;

    /**
     * The annotation equates this code with skuId, yet the two are independent fields: no setter
     * copies one into the other, and equals and hashCode treat each separately, so they can hold
     * different values.
     */
    @ApiModelProperty("中心药品编码（同skuId一个意思）")
    private String drugCodeHdy;

    @ApiModelProperty("中心药品名称")
    private String drugNameHdy;

    @ApiModelProperty("给药途径（用药途径）编码")
    private String drugRouteCode;

    @ApiModelProperty("给药途径（用药途径）")
    private String drugRoute;

    @ApiModelProperty("中心给药途径编码")
    private String drugRouteCodeHdy;

    @ApiModelProperty("中心给药途径名称")
    private String drugRouteHdy;

    /**
     * Kept as text, so a value such as 10 is never parsed or range-checked here; a caller that
     * computes with the dose must parse it and handle null or non-numeric text, and equals treats
     * "10" and "10.0" as different.
     */
    @ApiModelProperty("一次用量 （10 ）")
    private String onceDose;

    /**
     * Paired with onceDose only by meaning; no code here checks that a unit is present when a dose
     * is, or the other way round.
     */
    @ApiModelProperty("一次用量单位 （mg ）")
    private String onceUnit;

    @ApiModelProperty("三方用药频次编码")
    private String medicationFrequencyCode;

    @ApiModelProperty("用药频次")
    private String medicationFrequencyName;

    @ApiModelProperty("中心用药频次编码：用于中心做用药频次、用药疗程审查")
    private String medicationFrequencyCodeHdy;

    @ApiModelProperty("中心用药频次名称")
    private String medicationFrequencyNameHdy;

    /**
     * NotNull rejects only null, so zero, negative values and NaN all pass validation; the message
     * starts with the field name and a colon. As a Float, a quantity such as 0.1 is held only
     * approximately.
     */
    @ApiModelProperty("药品总量（医生开药的数）")
    @NotNull(message = "drugQty:药品总量 不能为空")
    private Float drugQty;

    /**
     * NotBlank rejects null, the empty string and text made only of whitespace, so "  " fails
     * while any visible character passes.
     */
    @ApiModelProperty("药品总量单位（医生开药单位，如 盒）")
    @NotBlank(message = "drugQtyUnit:药品总量单位 不能为空")
    private String drugQtyUnit;

    /**
     * Binary floating point, so a price such as 0.1 is stored approximately; NotNull is the only
     * check, letting zero and negative prices through validation.
     */
    @ApiModelProperty("药品单价")
    @NotNull(message = "drugUnitPrice:药品单价 不能为空")
    private Double drugUnitPrice;

    /**
     * No constraint, so null passes validation; equals uses Integer.equals, so two null group ids
     * match each other but null never matches 0.
     */
    @ApiModelProperty("溶媒溶剂编组id")
    private Integer groupId;

    @ApiModelProperty("疗程超量原因")
    private String overdoseCause;

    @ApiModelProperty("滴管要求")
    private String dropperRequirements;

    @ApiModelProperty("冲管要求")
    private String washpipeRequirements;

    @ApiModelProperty("医嘱备注")
    private String doctorAdvice;

    @ApiModelProperty("用药目的：治疗、预防")
    private String purpose;

    /**
     * Range allows only 0 and 1, but a null value passes, because Range, like most Bean Validation
     * constraints, treats null as valid, so a missing flag is not caught.
     */
    @ApiModelProperty("是否为皮试药品(0否、1是)")
    @Range(min = 0, max = 1, message = "skinTest:是否为皮试药品必须 0,1")
    private Integer skinTest;

    /**
     * Range 1 to 2 is checked on its own: nothing ties this field to skinTest, so a result can be
     * stored while skinTest is 0 or null, and null passes just as it does for skinTest.
     */
    @ApiModelProperty("皮试结果 1、阴性 2、阳性")
    @Range(min = 1, max = 2, message = "skinTestResult:皮试结果 1,2")
    private Integer skinTestResult;

    @ApiModelProperty("规格 ")
    private String drugSpecifications;

    /**
     * Text rather than a number, so the day count is neither parsed nor range-checked here, and
     * "7" and "07" count as different in equals.
     */
    @ApiModelProperty("用药天数")
    private String medicalDays;

    @ApiModelProperty("中心本位码 ")
    private String drugStandCode;
    /**
     * Like the fields through isBlood, skuId carries no documentation annotation and no
     * constraint, yet it still takes part in equals, hashCode and toString.
     */
    private String skuId;
    private String spuId;
    /**
     * java.util.Date is mutable and the getter and setter pass the same reference through, so
     * changing a Date after setting it, or one obtained from the getter, also changes this object
     * and its hash value; nothing checks that beginDate comes before endDate.
     */
    private Date beginDate;
    private Date endDate;
    /**
     * Boxed, so an absent value stays null and can be told apart from a real zero.
     * No constraint applies to it.
     */
    private Float dailyDose;
    /**
     * Any text is accepted, and equals compares it exactly, so differently spelled flags never
     * match.
     */
    private String isBlood;

    @ApiModelProperty("spu不存在规则的时，兜底本位码规则")
    private String ruleDrugCscCode;

    /**
     * Getters return the fields directly; equals, hashCode and toString read through them, so a
     * subclass that overrides a getter changes what those methods compare, hash and print.
     */
    public String getDrugCode() {
        return this.drugCode;
    }

    public String getDrugName() {
        return this.drugName;
    }

    public String getDrugCodeHdy() {
        return this.drugCodeHdy;
    }

    public String getDrugNameHdy() {
        return this.drugNameHdy;
    }

    public String getDrugRouteCode() {
        return this.drugRouteCode;
    }

    public String getDrugRoute() {
        return this.drugRoute;
    }

    public String getDrugRouteCodeHdy() {
        return this.drugRouteCodeHdy;
    }

    public String getDrugRouteHdy() {
        return this.drugRouteHdy;
    }

    public String getOnceDose() {
        return this.onceDose;
    }

    public String getOnceUnit() {
        return this.onceUnit;
    }

    public String getMedicationFrequencyCode() {
        return this.medicationFrequencyCode;
    }

    public String getMedicationFrequencyName() {
        return this.medicationFrequencyName;
    }

    public String getMedicationFrequencyCodeHdy() {
        return this.medicationFrequencyCodeHdy;
    }

    public String getMedicationFrequencyNameHdy() {
        return this.medicationFrequencyNameHdy;
    }

    /**
     * May return null when the field was never set or validation was skipped; unboxing the result
     * into a float then throws NullPointerException.
     */
    public Float getDrugQty() {
        return this.drugQty;
    }

    public String getDrugQtyUnit() {
        return this.drugQtyUnit;
    }

    /**
     * Same null rule as getDrugQty: unboxing a null price into a double throws
     * NullPointerException.
     */
    public Double getDrugUnitPrice() {
        return this.drugUnitPrice;
    }

    public Integer getGroupId() {
        return this.groupId;
    }

    public String getOverdoseCause() {
        return this.overdoseCause;
    }

    public String getDropperRequirements() {
        return this.dropperRequirements;
    }

    public String getWashpipeRequirements() {
        return this.washpipeRequirements;
    }

    public String getDoctorAdvice() {
        return this.doctorAdvice;
    }

    public String getPurpose() {
        return this.purpose;
    }

    /**
     * Boxed and possibly null, so compare with equals or check for null before calling intValue.
     */
    public Integer getSkinTest() {
        return this.skinTest;
    }

    public Integer getSkinTestResult() {
        return this.skinTestResult;
    }

    public String getDrugSpecifications() {
        return this.drugSpecifications;
    }

    public String getMedicalDays() {
        return this.medicalDays;
    }

    public String getDrugStandCode() {
        return this.drugStandCode;
    }

    public String getSkuId() {
        return this.skuId;
    }

    public String getSpuId() {
        return this.spuId;
    }

    /**
     * Hands out the stored Date itself, so a caller that changes it changes this object's equality
     * and hash value too.
     */
    public Date getBeginDate() {
        return this.beginDate;
    }

    public Date getEndDate() {
        return this.endDate;
    }

    public Float getDailyDose() {
        return this.dailyDose;
    }

    public String getIsBlood() {
        return this.isBlood;
    }

    public String getRuleDrugCscCode() {
        return this.ruleDrugCscCode;
    }

    /**
     * Setters store the argument as given with no checks; the field constraints are evaluated only
     * when a validator runs, so an invalid value set here is visible to getters, equals and
     * hashCode until then.
     */
    public void setDrugCode(final String drugCode) {
        this.drugCode = drugCode;
    }

    public void setDrugName(final String drugName) {
        this.drugName = drugName;
    }

    public void setDrugCodeHdy(final String drugCodeHdy) {
        this.drugCodeHdy = drugCodeHdy;
    }

    public void setDrugNameHdy(final String drugNameHdy) {
        this.drugNameHdy = drugNameHdy;
    }

    public void setDrugRouteCode(final String drugRouteCode) {
        this.drugRouteCode = drugRouteCode;
    }

    public void setDrugRoute(final String drugRoute) {
        this.drugRoute = drugRoute;
    }

    public void setDrugRouteCodeHdy(final String drugRouteCodeHdy) {
        this.drugRouteCodeHdy = drugRouteCodeHdy;
    }

    public void setDrugRouteHdy(final String drugRouteHdy) {
        this.drugRouteHdy = drugRouteHdy;
    }

    public void setOnceDose(final String onceDose) {
        this.onceDose = onceDose;
    }

    public void setOnceUnit(final String onceUnit) {
        this.onceUnit = onceUnit;
    }

    public void setMedicationFrequencyCode(final String medicationFrequencyCode) {
        this.medicationFrequencyCode = medicationFrequencyCode;
    }

    public void setMedicationFrequencyName(final String medicationFrequencyName) {
        this.medicationFrequencyName = medicationFrequencyName;
    }

    public void setMedicationFrequencyCodeHdy(final String medicationFrequencyCodeHdy) {
        this.medicationFrequencyCodeHdy = medicationFrequencyCodeHdy;
    }

    public void setMedicationFrequencyNameHdy(final String medicationFrequencyNameHdy) {
        this.medicationFrequencyNameHdy = medicationFrequencyNameHdy;
    }

    /**
     * Accepts null, NaN and negative values; only a later validation pass rejects null, and
     * nothing rejects the others.
     */
    public void setDrugQty(final Float drugQty) {
        this.drugQty = drugQty;
    }

    public void setDrugQtyUnit(final String drugQtyUnit) {
        this.drugQtyUnit = drugQtyUnit;
    }

    public void setDrugUnitPrice(final Double drugUnitPrice) {
        this.drugUnitPrice = drugUnitPrice;
    }

    public void setGroupId(final Integer groupId) {
        this.groupId = groupId;
    }

    public void setOverdoseCause(final String overdoseCause) {
        this.overdoseCause = overdoseCause;
    }

    public void setDropperRequirements(final String dropperRequirements) {
        this.dropperRequirements = dropperRequirements;
    }

    public void setWashpipeRequirements(final String washpipeRequirements) {
        this.washpipeRequirements = washpipeRequirements;
    }

    public void setDoctorAdvice(final String doctorAdvice) {
        this.doctorAdvice = doctorAdvice;
    }

    public void setPurpose(final String purpose) {
        this.purpose = purpose;
    }

    /**
     * A value such as 5 is stored without complaint and rejected only if the object is later
     * validated against its Range.
     */
    public void setSkinTest(final Integer skinTest) {
        this.skinTest = skinTest;
    }

    public void setSkinTestResult(final Integer skinTestResult) {
        this.skinTestResult = skinTestResult;
    }

    public void setDrugSpecifications(final String drugSpecifications) {
        this.drugSpecifications = drugSpecifications;
    }

    public void setMedicalDays(final String medicalDays) {
        this.medicalDays = medicalDays;
    }

    public void setDrugStandCode(final String drugStandCode) {
        this.drugStandCode = drugStandCode;
    }

    public void setSkuId(final String skuId) {
        this.skuId = skuId;
    }

    public void setSpuId(final String spuId) {
        this.spuId = spuId;
    }

    /**
     * Keeps the caller's Date reference rather than a copy, so later changes to that Date show
     * through this object.
     */
    public void setBeginDate(final Date beginDate) {
        this.beginDate = beginDate;
    }

    public void setEndDate(final Date endDate) {
        this.endDate = endDate;
    }

    /**
     * null is allowed and is the value hashCode and equals then see for dailyDose.
     */
    public void setDailyDose(final Float dailyDose) {
        this.dailyDose = dailyDose;
    }

    public void setIsBlood(final String isBlood) {
        this.isBlood = isBlood;
    }

    public void setRuleDrugCscCode(final String ruleDrugCscCode) {
        this.ruleDrugCscCode = ruleDrugCscCode;
    }

    /**
     * Compares every field. dailyDose is checked first, then the boxed numbers, then
     * strings and dates. Order changes only which mismatch ends the check first, never the result.
     */
    @Override
    public boolean equals(final Object o) {
        // Identity shortcut: comparing an object with itself returns true without reading any
        // field.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false without throwing; instances
        // of subclasses pass this test.
        if (!(o instanceof PrescriptionDrugVO)) return false;
        final PrescriptionDrugVO other = (PrescriptionDrugVO) o;
        // Asks the other object whether it accepts this one: a subclass that overrides canEqual to
        // demand its own type makes a.equals(b) and b.equals(a) both false, which keeps equality
        // symmetric across the hierarchy.
        if (!other.canEqual((Object) this)) return false;
        // Float.equals compares bit patterns, so 0.0f and -0.0f are unequal while NaN equals NaN,
        // which differs from comparing the unboxed values with ==.
        if (!java.util.Objects.equals(this.getDailyDose(), other.getDailyDose())) return false;
        final Object this$drugQty = this.getDrugQty();
        final Object other$drugQty = other.getDrugQty();
        // The same pattern repeats for each field: both null counts as equal, exactly one null as
        // unequal, and otherwise the field type's own equals decides.
        if (this$drugQty == null ? other$drugQty != null : !this$drugQty.equals(other$drugQty)) return false;
        final Object this$drugUnitPrice = this.getDrugUnitPrice();
        final Object other$drugUnitPrice = other.getDrugUnitPrice();
        // Double.equals also compares bit patterns, with the same zero and NaN behaviour as the
        // Float fields.
        if (this$drugUnitPrice == null ? other$drugUnitPrice != null : !this$drugUnitPrice.equals(other$drugUnitPrice))
            return false;
        final Object this$groupId = this.getGroupId();
        final Object other$groupId = other.getGroupId();
        if (this$groupId == null ? other$groupId != null : !this$groupId.equals(other$groupId)) return false;
        final Object this$skinTest = this.getSkinTest();
        final Object other$skinTest = other.getSkinTest();
        if (this$skinTest == null ? other$skinTest != null : !this$skinTest.equals(other$skinTest)) return false;
        final Object this$skinTestResult = this.getSkinTestResult();
        final Object other$skinTestResult = other.getSkinTestResult();
        if (this$skinTestResult == null ? other$skinTestResult != null : !this$skinTestResult.equals(other$skinTestResult))
            return false;
        final Object this$drugCode = this.getDrugCode();
        final Object other$drugCode = other.getDrugCode();
        // String.equals is case-sensitive and exact, so every text field below must match
        // character for character.
        if (this$drugCode == null ? other$drugCode != null : !this$drugCode.equals(other$drugCode)) return false;
        final Object this$drugName = this.getDrugName();
        final Object other$drugName = other.getDrugName();
        if (this$drugName == null ? other$drugName != null : !this$drugName.equals(other$drugName)) return false;
        final Object this$drugCodeHdy = this.getDrugCodeHdy();
        final Object other$drugCodeHdy = other.getDrugCodeHdy();
        if (this$drugCodeHdy == null ? other$drugCodeHdy != null : !this$drugCodeHdy.equals(other$drugCodeHdy))
            return false;
        final Object this$drugNameHdy = this.getDrugNameHdy();
        final Object other$drugNameHdy = other.getDrugNameHdy();
        if (this$drugNameHdy == null ? other$drugNameHdy != null : !this$drugNameHdy.equals(other$drugNameHdy))
            return false;
        final Object this$drugRouteCode = this.getDrugRouteCode();
        final Object other$drugRouteCode = other.getDrugRouteCode();
        if (this$drugRouteCode == null ? other$drugRouteCode != null : !this$drugRouteCode.equals(other$drugRouteCode))
            return false;
        final Object this$drugRoute = this.getDrugRoute();
        final Object other$drugRoute = other.getDrugRoute();
        if (this$drugRoute == null ? other$drugRoute != null : !this$drugRoute.equals(other$drugRoute)) return false;
        final Object this$drugRouteCodeHdy = this.getDrugRouteCodeHdy();
        final Object other$drugRouteCodeHdy = other.getDrugRouteCodeHdy();
        if (this$drugRouteCodeHdy == null ? other$drugRouteCodeHdy != null : !this$drugRouteCodeHdy.equals(other$drugRouteCodeHdy))
            return false;
        final Object this$drugRouteHdy = this.getDrugRouteHdy();
        final Object other$drugRouteHdy = other.getDrugRouteHdy();
        if (this$drugRouteHdy == null ? other$drugRouteHdy != null : !this$drugRouteHdy.equals(other$drugRouteHdy))
            return false;
        final Object this$onceDose = this.getOnceDose();
        final Object other$onceDose = other.getOnceDose();
        if (this$onceDose == null ? other$onceDose != null : !this$onceDose.equals(other$onceDose)) return false;
        final Object this$onceUnit = this.getOnceUnit();
        final Object other$onceUnit = other.getOnceUnit();
        if (this$onceUnit == null ? other$onceUnit != null : !this$onceUnit.equals(other$onceUnit)) return false;
        final Object this$medicationFrequencyCode = this.getMedicationFrequencyCode();
        final Object other$medicationFrequencyCode = other.getMedicationFrequencyCode();
        if (this$medicationFrequencyCode == null ? other$medicationFrequencyCode != null : !this$medicationFrequencyCode.equals(other$medicationFrequencyCode))
            return false;
        final Object this$medicationFrequencyName = this.getMedicationFrequencyName();
        final Object other$medicationFrequencyName = other.getMedicationFrequencyName();
        if (this$medicationFrequencyName == null ? other$medicationFrequencyName != null : !this$medicationFrequencyName.equals(other$medicationFrequencyName))
            return false;
        final Object this$medicationFrequencyCodeHdy = this.getMedicationFrequencyCodeHdy();
        final Object other$medicationFrequencyCodeHdy = other.getMedicationFrequencyCodeHdy();
        if (this$medicationFrequencyCodeHdy == null ? other$medicationFrequencyCodeHdy != null : !this$medicationFrequencyCodeHdy.equals(other$medicationFrequencyCodeHdy))
            return false;
        final Object this$medicationFrequencyNameHdy = this.getMedicationFrequencyNameHdy();
        final Object other$medicationFrequencyNameHdy = other.getMedicationFrequencyNameHdy();
        if (this$medicationFrequencyNameHdy == null ? other$medicationFrequencyNameHdy != null : !this$medicationFrequencyNameHdy.equals(other$medicationFrequencyNameHdy))
            return false;
        final Object this$drugQtyUnit = this.getDrugQtyUnit();
        final Object other$drugQtyUnit = other.getDrugQtyUnit();
        if (this$drugQtyUnit == null ? other$drugQtyUnit != null : !this$drugQtyUnit.equals(other$drugQtyUnit))
            return false;
        final Object this$overdoseCause = this.getOverdoseCause();
        final Object other$overdoseCause = other.getOverdoseCause();
        if (this$overdoseCause == null ? other$overdoseCause != null : !this$overdoseCause.equals(other$overdoseCause))
            return false;
        final Object this$dropperRequirements = this.getDropperRequirements();
        final Object other$dropperRequirements = other.getDropperRequirements();
        if (this$dropperRequirements == null ? other$dropperRequirements != null : !this$dropperRequirements.equals(other$dropperRequirements))
            return false;
        final Object this$washpipeRequirements = this.getWashpipeRequirements();
        final Object other$washpipeRequirements = other.getWashpipeRequirements();
        if (this$washpipeRequirements == null ? other$washpipeRequirements != null : !this$washpipeRequirements.equals(other$washpipeRequirements))
            return false;
        final Object this$doctorAdvice = this.getDoctorAdvice();
        final Object other$doctorAdvice = other.getDoctorAdvice();
        if (this$doctorAdvice == null ? other$doctorAdvice != null : !this$doctorAdvice.equals(other$doctorAdvice))
            return false;
        final Object this$purpose = this.getPurpose();
        final Object other$purpose = other.getPurpose();
        if (this$purpose == null ? other$purpose != null : !this$purpose.equals(other$purpose)) return false;
        final Object this$drugSpecifications = this.getDrugSpecifications();
        final Object other$drugSpecifications = other.getDrugSpecifications();
        if (this$drugSpecifications == null ? other$drugSpecifications != null : !this$drugSpecifications.equals(other$drugSpecifications))
            return false;
        final Object this$medicalDays = this.getMedicalDays();
        final Object other$medicalDays = other.getMedicalDays();
        if (this$medicalDays == null ? other$medicalDays != null : !this$medicalDays.equals(other$medicalDays))
            return false;
        final Object this$drugStandCode = this.getDrugStandCode();
        final Object other$drugStandCode = other.getDrugStandCode();
        if (this$drugStandCode == null ? other$drugStandCode != null : !this$drugStandCode.equals(other$drugStandCode))
            return false;
        final Object this$skuId = this.getSkuId();
        final Object other$skuId = other.getSkuId();
        if (this$skuId == null ? other$skuId != null : !this$skuId.equals(other$skuId)) return false;
        final Object this$spuId = this.getSpuId();
        final Object other$spuId = other.getSpuId();
        if (this$spuId == null ? other$spuId != null : !this$spuId.equals(other$spuId)) return false;
        final Object this$beginDate = this.getBeginDate();
        final Object other$beginDate = other.getBeginDate();
        // Date.equals compares the millisecond instants, so two separate Date objects for the same
        // moment are equal.
        if (this$beginDate == null ? other$beginDate != null : !this$beginDate.equals(other$beginDate)) return false;
        final Object this$endDate = this.getEndDate();
        final Object other$endDate = other.getEndDate();
        if (this$endDate == null ? other$endDate != null : !this$endDate.equals(other$endDate)) return false;
        final Object this$isBlood = this.getIsBlood();
        final Object other$isBlood = other.getIsBlood();
        if (this$isBlood == null ? other$isBlood != null : !this$isBlood.equals(other$isBlood)) return false;
        final Object this$ruleDrugCscCode = this.getRuleDrugCscCode();
        final Object other$ruleDrugCscCode = other.getRuleDrugCscCode();
        if (this$ruleDrugCscCode == null ? other$ruleDrugCscCode != null : !this$ruleDrugCscCode.equals(other$ruleDrugCscCode))
            return false;
        // Reached only when no field comparison above found a mismatch.
        return true;
    }

    /**
     * Returns true for any instance of this class or a subclass; equals calls it on the other
     * object so that a subclass can narrow it.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PrescriptionDrugVO;
    }

    @Override
    public int hashCode() {
        // Each field's hashCode agrees with the equals used for that field, so objects that equals
        // calls equal always get the same hash; a null field adds 43 instead.
        final int PRIME = 59;
        // Worked start: result is 1, then a null dailyDose gives 1 * 59 + 43 = 102.
        int result = 1;
        result = result * PRIME + (this.getDailyDose() == null ? 43 : this.getDailyDose().hashCode());
        final Object $drugQty = this.getDrugQty();
        // Continuing the worked start with a null drugQty: 102 * 59 + 43 = 6061.
        result = result * PRIME + ($drugQty == null ? 43 : $drugQty.hashCode());
        final Object $drugUnitPrice = this.getDrugUnitPrice();
        // With drugUnitPrice also null: 6061 * 59 + 43 = 357642.
        result = result * PRIME + ($drugUnitPrice == null ? 43 : $drugUnitPrice.hashCode());
        final Object $groupId = this.getGroupId();
        // With groupId also null: 357642 * 59 + 43 = 21100921.
        result = result * PRIME + ($groupId == null ? 43 : $groupId.hashCode());
        final Object $skinTest = this.getSkinTest();
        // With skinTest also null: 21100921 * 59 + 43 = 1244954382, still below Integer.MAX_VALUE.
        result = result * PRIME + ($skinTest == null ? 43 : $skinTest.hashCode());
        final Object $skinTestResult = this.getSkinTestResult();
        // With skinTestResult also null, 1244954382 * 59 exceeds Integer.MAX_VALUE, so the int
        // wraps silently; wrapping throws nothing and gives the same result for the same field
        // values.
        result = result * PRIME + ($skinTestResult == null ? 43 : $skinTestResult.hashCode());
        final Object $drugCode = this.getDrugCode();
        result = result * PRIME + ($drugCode == null ? 43 : $drugCode.hashCode());
        final Object $drugName = this.getDrugName();
        result = result * PRIME + ($drugName == null ? 43 : $drugName.hashCode());
        final Object $drugCodeHdy = this.getDrugCodeHdy();
        result = result * PRIME + ($drugCodeHdy == null ? 43 : $drugCodeHdy.hashCode());
        final Object $drugNameHdy = this.getDrugNameHdy();
        result = result * PRIME + ($drugNameHdy == null ? 43 : $drugNameHdy.hashCode());
        final Object $drugRouteCode = this.getDrugRouteCode();
        result = result * PRIME + ($drugRouteCode == null ? 43 : $drugRouteCode.hashCode());
        final Object $drugRoute = this.getDrugRoute();
        result = result * PRIME + ($drugRoute == null ? 43 : $drugRoute.hashCode());
        final Object $drugRouteCodeHdy = this.getDrugRouteCodeHdy();
        result = result * PRIME + ($drugRouteCodeHdy == null ? 43 : $drugRouteCodeHdy.hashCode());
        final Object $drugRouteHdy = this.getDrugRouteHdy();
        result = result * PRIME + ($drugRouteHdy == null ? 43 : $drugRouteHdy.hashCode());
        final Object $onceDose = this.getOnceDose();
        result = result * PRIME + ($onceDose == null ? 43 : $onceDose.hashCode());
        final Object $onceUnit = this.getOnceUnit();
        result = result * PRIME + ($onceUnit == null ? 43 : $onceUnit.hashCode());
        final Object $medicationFrequencyCode = this.getMedicationFrequencyCode();
        result = result * PRIME + ($medicationFrequencyCode == null ? 43 : $medicationFrequencyCode.hashCode());
        final Object $medicationFrequencyName = this.getMedicationFrequencyName();
        result = result * PRIME + ($medicationFrequencyName == null ? 43 : $medicationFrequencyName.hashCode());
        final Object $medicationFrequencyCodeHdy = this.getMedicationFrequencyCodeHdy();
        result = result * PRIME + ($medicationFrequencyCodeHdy == null ? 43 : $medicationFrequencyCodeHdy.hashCode());
        final Object $medicationFrequencyNameHdy = this.getMedicationFrequencyNameHdy();
        result = result * PRIME + ($medicationFrequencyNameHdy == null ? 43 : $medicationFrequencyNameHdy.hashCode());
        final Object $drugQtyUnit = this.getDrugQtyUnit();
        result = result * PRIME + ($drugQtyUnit == null ? 43 : $drugQtyUnit.hashCode());
        final Object $overdoseCause = this.getOverdoseCause();
        result = result * PRIME + ($overdoseCause == null ? 43 : $overdoseCause.hashCode());
        final Object $dropperRequirements = this.getDropperRequirements();
        result = result * PRIME + ($dropperRequirements == null ? 43 : $dropperRequirements.hashCode());
        final Object $washpipeRequirements = this.getWashpipeRequirements();
        result = result * PRIME + ($washpipeRequirements == null ? 43 : $washpipeRequirements.hashCode());
        final Object $doctorAdvice = this.getDoctorAdvice();
        result = result * PRIME + ($doctorAdvice == null ? 43 : $doctorAdvice.hashCode());
        final Object $purpose = this.getPurpose();
        result = result * PRIME + ($purpose == null ? 43 : $purpose.hashCode());
        final Object $drugSpecifications = this.getDrugSpecifications();
        result = result * PRIME + ($drugSpecifications == null ? 43 : $drugSpecifications.hashCode());
        final Object $medicalDays = this.getMedicalDays();
        result = result * PRIME + ($medicalDays == null ? 43 : $medicalDays.hashCode());
        final Object $drugStandCode = this.getDrugStandCode();
        result = result * PRIME + ($drugStandCode == null ? 43 : $drugStandCode.hashCode());
        final Object $skuId = this.getSkuId();
        result = result * PRIME + ($skuId == null ? 43 : $skuId.hashCode());
        final Object $spuId = this.getSpuId();
        result = result * PRIME + ($spuId == null ? 43 : $spuId.hashCode());
        final Object $beginDate = this.getBeginDate();
        // Date.hashCode is derived from the millisecond time, so it agrees with Date.equals used
        // for the same field.
        result = result * PRIME + ($beginDate == null ? 43 : $beginDate.hashCode());
        final Object $endDate = this.getEndDate();
        result = result * PRIME + ($endDate == null ? 43 : $endDate.hashCode());
        final Object $isBlood = this.getIsBlood();
        result = result * PRIME + ($isBlood == null ? 43 : $isBlood.hashCode());
        final Object $ruleDrugCscCode = this.getRuleDrugCscCode();
        result = result * PRIME + ($ruleDrugCscCode == null ? 43 : $ruleDrugCscCode.hashCode());
        // The result depends on every field's current value, so calling any setter after the
        // object is placed in a HashSet or used as a HashMap key can make it unreachable there.
        return result;
    }

    @Override
    public String toString() {
        // Lists the fields in declaration order, unlike equals and hashCode which begin with
        // dailyDose; null fields print as null, Dates use Date.toString in the JVM's default time
        // zone, and free text such as doctorAdvice is included unescaped.
        return "PrescriptionDrugVO(drugCode=" + this.getDrugCode() + ", drugName=" + this.getDrugName() + ", drugCodeHdy=" + this.getDrugCodeHdy() + ", drugNameHdy=" + this.getDrugNameHdy() + ", drugRouteCode=" + this.getDrugRouteCode() + ", drugRoute=" + this.getDrugRoute() + ", drugRouteCodeHdy=" + this.getDrugRouteCodeHdy() + ", drugRouteHdy=" + this.getDrugRouteHdy() + ", onceDose=" + this.getOnceDose() + ", onceUnit=" + this.getOnceUnit() + ", medicationFrequencyCode=" + this.getMedicationFrequencyCode() + ", medicationFrequencyName=" + this.getMedicationFrequencyName() + ", medicationFrequencyCodeHdy=" + this.getMedicationFrequencyCodeHdy() + ", medicationFrequencyNameHdy=" + this.getMedicationFrequencyNameHdy() + ", drugQty=" + this.getDrugQty() + ", drugQtyUnit=" + this.getDrugQtyUnit() + ", drugUnitPrice=" + this.getDrugUnitPrice() + ", groupId=" + this.getGroupId() + ", overdoseCause=" + this.getOverdoseCause() + ", dropperRequirements=" + this.getDropperRequirements() + ", washpipeRequirements=" + this.getWashpipeRequirements() + ", doctorAdvice=" + this.getDoctorAdvice() + ", purpose=" + this.getPurpose() + ", skinTest=" + this.getSkinTest() + ", skinTestResult=" + this.getSkinTestResult() + ", drugSpecifications=" + this.getDrugSpecifications() + ", medicalDays=" + this.getMedicalDays() + ", drugStandCode=" + this.getDrugStandCode() + ", skuId=" + this.getSkuId() + ", spuId=" + this.getSpuId() + ", beginDate=" + this.getBeginDate() + ", endDate=" + this.getEndDate() + ", dailyDose=" + this.getDailyDose() + ", isBlood=" + this.getIsBlood() + ", ruleDrugCscCode=" + this.getRuleDrugCscCode() + ")";
    }
}
