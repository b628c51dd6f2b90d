/*
 * Holds one drug's platform record plus its extension attributes as a response object documented
 * for Swagger: classification flags, antibacterial grading, defined daily dose, pharmacology
 * classes and prescription category. Each attribute is a private field with a getter, and a setter
 * that returns the same instance, so several values can be filled in one chained expression. A few
 * accessors override the parent type's, so code holding a parent-typed reference reads and writes
 * these fields instead. toString, equals and hashCode read the fields through the getters in
 * declaration order and cover only the attributes declared here.
 */
package com.garneno.cloud.ba.idic.model.response;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

/**
 * The Swagger annotations on the class and fields only describe the model in generated API
 * documentation. They add no validation, so a value outside the listed codes is stored and
 * returned as is.
 */
@ApiModel(value = "PlatformDrugsExtInfo对象", description = "平台药品扩展信息表")
public class PlatformDrugsBaseInfoAndExtInfoDTO extends PlatformDrugBaseInfoDTO {
    /**
     * Name of the drug. getDrugName and setDrugName override the parent's accessors and use this
     * field, so a value set through either reference type lands here and is the one printed and
     * compared.
     */
    private String drugName;
    /**
     * 是否基药：yes  no
     */
    @ApiModelProperty("是否基药：yes/no  default:no")
    private String isBaseDrug;

    /**
     * 是否溶媒：yes  no
     */
    @ApiModelProperty("是否溶媒：yes/no  default:no")
    private String isMenstruum;

    /**
     * 是否是麻醉药：yes  no
     */
    @ApiModelProperty("是否麻醉药：yes/no  default:no")
    private String isAnesthetic;

    /**
     * 是否精神药：1一级精神药;2二级精神药  0
     */
    @ApiModelProperty("是否精神药物：1一级精神药;2二级精神药 default:0")
    private String isPsychotropic;
    /**
     * 药品类别：
     * anesthetic：麻醉药品；
     * psychotropic_one：第一类精神药品；
     * psychotropic_two：第二类精神药品；
     * other：非药用类麻醉药品和精神药品；
     */
    @ApiModelProperty("药品类别：anesthetic：麻醉药品；psychotropic_one：第一类精神药品；psychotropic_two：第二类精神药品；other：非药用类麻醉药品和精神药品；")
    private String drugAttr;

    /**
     * 是否注射剂  yes  no
     */
    @ApiModelProperty("是否注射剂  yes  no")
    private String isInjection;

    /**
     * 贵重药品：yes  no
     */
    @ApiModelProperty("贵重药品：yes/no  default:no")
    private String isCostly;

    /**
     * 毒性药品：yes  no
     */
    @ApiModelProperty("毒性药品：yes/no  default:no")
    private String isToxic;

    /**
     * 生物制剂：yes  no
     */
    @ApiModelProperty("生物制剂：yes/no  default:no")
    private String isBiological;

    /**
     * 易制毒药品：yes  no
     */
    @ApiModelProperty("易制毒药品：yes/no  default:no")
    private String isPrecursor;

    /**
     * 医保特药：yes  no
     */
    @ApiModelProperty("医保特药：yes/no  default:no")
    private String isMedicareSpecial;

    /**
     * 监控药物
     */
    @ApiModelProperty("监控药物")
    private String isMonitor;
    /**
     * 抗菌药物类型:antibacterial_drug  抗细菌药， antifungal_drug 抗真菌药， antituberculosis_drug 抗结核药, other 其他抗菌药物
     */
    @ApiModelProperty("抗菌药物类型:antibacterial_drug  抗细菌药， antifungal_drug 抗真菌药， antituberculosis_drug 抗结核药, other 其他抗菌药物")
    private String antiType;

    /**
     * unrestricted 非限制使用级抗菌药物，restrict 限制使用级抗菌药物，special  特殊使用级抗菌药物
     */
    @ApiModelProperty("抗菌药物级别：unrestricted 非限制使用级抗菌药物，restrict 限制使用级抗菌药物，special 特殊使用级抗菌药物")
    private String antiLevel;

    /**
     * 限定日剂量
     */
    @ApiModelProperty("限定日剂量")
    private BigDecimal ddd;

    /**
     * DDD单位
     */
    @ApiModelProperty("DDD单位")
    private String dddUnit;

    /**
     * 药理学大类
     */
    @ApiModelProperty("药理学大类")
    private String pharmacologyClass;

    /**
     * 药理学子类
     */
    @ApiModelProperty("药理学子类")
    private String pharmacologySubClass;

    /**
     * 药理学小类
     */
    @ApiModelProperty("药理学小类")
    private String pharmacologyMinorClass;

    /**
     * TNA药品 yes/no  default:no
     */
    @ApiModelProperty("TNA药品 yes/no  default:no")
    private String isTna;

    /**
     * TNA类别
     */
    @ApiModelProperty("TNA类别")
    private String tnaType;

    /**
     * 备注
     */
    @ApiModelProperty("备注")
    private String remarks;

    /**
     * Prescription category kept as a numeric code in text form, "0" to "6" in its description.
     * Comparison is by exact string, so "0" and "00" count as different values.
     */
    @ApiModelProperty("药品类型 0处方药；1、OTC甲类；2、OTC乙类；3、凭处方；4、其他；5、OTC甲类双跨；6、OTC乙类双跨")
    private String drugType;

    /**
     * Prescription attribute code, "0" or "1" in its description. Like drugType it is kept as a
     * string, and the two fields are not checked against each other here.
     */
    @ApiModelProperty("处方药属性 0、单轨处方药；1、双轨处方药")
    private String prescriptionDrugAttr;

    /**
     * Free text carried alongside the drug data. Its accessors do not transform it, and it takes
     * part in toString, equals and hashCode like every other field.
     */
    private String messageBody;

    /**
     * Overrides the parent getter, so any caller that reads the name through the parent type
     * receives this class's drugName field.
     */
    @Override
    public String getDrugName() {
        return drugName;
    }

    /**
     * Returns the stored flag without defaulting. The descriptions say default no, but an instance
     * whose setter was never called returns null here, and null then counts as its own value in
     * equals and hashCode.
     */
    @Override
    public String  getIsBaseDrug() {
        return isBaseDrug;
    }

    public String getIsMenstruum() {
        return isMenstruum;
    }

    public String getIsAnesthetic() {
        return isAnesthetic;
    }

    /**
     * Unlike the yes/no flags, this one holds a level code, "1" or "2", with "0" as the described
     * default, so callers should not test it against "yes".
     */
    public String getIsPsychotropic() {
        return isPsychotropic;
    }

    /**
     * Overridden like getDrugName, so the category code set on this instance is the one seen
     * through a parent-typed reference.
     */
    @Override
    public String getDrugAttr() {
        return drugAttr;
    }

    public String getIsInjection() {
        return isInjection;
    }

    public String getIsCostly() {
        return isCostly;
    }

    public String getIsToxic() {
        return isToxic;
    }

    public String getIsBiological() {
        return isBiological;
    }

    public String getIsPrecursor() {
        return isPrecursor;
    }

    public String getIsMedicareSpecial() {
        return isMedicareSpecial;
    }

    public String getIsMonitor() {
        return isMonitor;
    }

    /**
     * Antibacterial type and level are independent strings. Nothing here requires a level when a
     * type is set, or the reverse.
     */
    public String getAntiType() {
        return antiType;
    }

    public String getAntiLevel() {
        return antiLevel;
    }

    /**
     * Returns the BigDecimal reference that was passed to setDdd. Its scale is kept, so 2.0 and
     * 2.00 remain distinct values here and in equals.
     */
    public BigDecimal getDdd() {
        return ddd;
    }

    public String getDddUnit() {
        return dddUnit;
    }

    /**
     * The three pharmacology levels are held as separate strings. There is no check that the
     * sub-class or minor class belongs to the class above it.
     */
    public String getPharmacologyClass() {
        return pharmacologyClass;
    }

    public String getPharmacologySubClass() {
        return pharmacologySubClass;
    }

    public String getPharmacologyMinorClass() {
        return pharmacologyMinorClass;
    }

    /**
     * The TNA flag and tnaType are stored separately; setting isTna to no does not clear tnaType.
     */
    public String getIsTna() {
        return isTna;
    }

    public String getTnaType() {
        return tnaType;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getDrugType() {
        return drugType;
    }

    public String getPrescriptionDrugAttr() {
        return prescriptionDrugAttr;
    }

    public String getMessageBody() {
        return messageBody;
    }

    /**
     * Overrides a setter the parent declares and returns this class's type. A chain started here
     * therefore keeps access to the extension setters, e.g. new
     * PlatformDrugsBaseInfoAndExtInfoDTO().setDrugName(n).setDdd(d).
     */
    @Override
    public PlatformDrugsBaseInfoAndExtInfoDTO setDrugName(String drugName) {
        this.drugName = drugName;
        return this;
    }

    /**
     * Same pattern as setDrugName: stores the flag and returns this instance. The value is not
     * checked, so anything other than yes or no is kept as given.
     */
    @Override
    public PlatformDrugsBaseInfoAndExtInfoDTO setIsBaseDrug(String isBaseDrug) {
        this.isBaseDrug = isBaseDrug;
        return this;
    }

    /**
     * Each setter from here on stores its argument unchanged, null included, and returns this same
     * object so calls can be chained. None of them validates, trims or converts the value.
     */
    public PlatformDrugsBaseInfoAndExtInfoDTO setIsMenstruum(String isMenstruum) {
        this.isMenstruum = isMenstruum;
        return this;
    }

    public PlatformDrugsBaseInfoAndExtInfoDTO setIsAnesthetic(String isAnesthetic) {
        this.isAnesthetic = isAnesthetic;
        return this;
    }

    public PlatformDrugsBaseInfoAndExtInfoDTO setIsPsychotropic(String isPsychotropic) {
        this.isPsychotropic = isPsychotropic;
        return this;
    }

    @Override
    public PlatformDrugsBaseInfoAndExtInfoDTO setDrugAttr(String drugAttr) {
        this.drugAttr = drugAttr;
        return this;
    }

    public PlatformDrugsBaseInfoAndExtInfoDTO setIsInjection(String isInjection) {
        this.isInjection = isInjection;
        return this;
    }

    public PlatformDrugsBaseInfoAndExtInfoDTO setIsCostly(String isCostly) {
        this.isCostly = isCostly;
        return this;
    }

    public PlatformDrugsBaseInfoAndExtInfoDTO setIsToxic(String isToxic) {
        this.isToxic = isToxic;
        return this;
    }

    public PlatformDrugsBaseInfoAndExtInfoDTO setIsBiological(String isBiological) {
        this.isBiological = isBiological;
        return this;
    }

    public PlatformDrugsBaseInfoAndExtInfoDTO setIsPrecursor(String isPrecursor) {
        this.isPrecursor = isPrecursor;
        return this;
    }

    public PlatformDrugsBaseInfoAndExtInfoDTO setIsMedicareSpecial(String isMedicareSpecial) {
        this.isMedicareSpecial = isMedicareSpecial;
        return this;
    }

    public PlatformDrugsBaseInfoAndExtInfoDTO setIsMonitor(String isMonitor) {
        this.isMonitor = isMonitor;
        return this;
    }

    public PlatformDrugsBaseInfoAndExtInfoDTO setAntiType(String antiType) {
        this.antiType = antiType;
        return this;
    }

    public PlatformDrugsBaseInfoAndExtInfoDTO setAntiLevel(String antiLevel) {
        this.antiLevel = antiLevel;
        return this;
    }

    /**
     * The BigDecimal is stored by reference. BigDecimal is immutable, so sharing it with the
     * caller cannot change the stored dose later.
     */
    public PlatformDrugsBaseInfoAndExtInfoDTO setDdd(BigDecimal ddd) {
        this.ddd = ddd;
        return this;
    }

    /**
     * The unit is a separate string with no link to ddd here; setting one does not clear or check
     * the other.
     */
    public PlatformDrugsBaseInfoAndExtInfoDTO setDddUnit(String dddUnit) {
        this.dddUnit = dddUnit;
        return this;
    }

    public PlatformDrugsBaseInfoAndExtInfoDTO setPharmacologyClass(String pharmacologyClass) {
        this.pharmacologyClass = pharmacologyClass;
        return this;
    }

    public PlatformDrugsBaseInfoAndExtInfoDTO setPharmacologySubClass(String pharmacologySubClass) {
        this.pharmacologySubClass = pharmacologySubClass;
        return this;
    }

    public PlatformDrugsBaseInfoAndExtInfoDTO setPharmacologyMinorClass(String pharmacologyMinorClass) {
        this.pharmacologyMinorClass = pharmacologyMinorClass;
        return this;
    }

    public PlatformDrugsBaseInfoAndExtInfoDTO setIsTna(String isTna) {
        this.isTna = isTna;
        return this;
    }

    public PlatformDrugsBaseInfoAndExtInfoDTO setTnaType(String tnaType) {
        this.tnaType = tnaType;
        return this;
    }

    public PlatformDrugsBaseInfoAndExtInfoDTO setRemarks(String remarks) {
        this.remarks = remarks;
        return this;
    }

    public PlatformDrugsBaseInfoAndExtInfoDTO setDrugType(String drugType) {
        this.drugType = drugType;
        return this;
    }

    public PlatformDrugsBaseInfoAndExtInfoDTO setPrescriptionDrugAttr(String prescriptionDrugAttr) {
        this.prescriptionDrugAttr = prescriptionDrugAttr;
        return this;
    }

    /**
     * Last setter in the chain. Like the others it replaces any earlier value rather than adding
     * to it.
     */
    public PlatformDrugsBaseInfoAndExtInfoDTO setMessageBody(String messageBody) {
        this.messageBody = messageBody;
        return this;
    }

    /**
     * Builds the text from the getters in declaration order, so the overridden drugName,
     * isBaseDrug and drugAttr show this class's values. Null fields print as the word null, and
     * super.toString is not called, so inherited state is not included.
     */
    @Override
    public String toString() {
        return "PlatformDrugsBaseInfoAndExtInfoDTO(drugName=" + this.getDrugName() + ", isBaseDrug=" + this.getIsBaseDrug() + ", isMenstruum=" + this.getIsMenstruum() + ", isAnesthetic=" + this.getIsAnesthetic() + ", isPsychotropic=" + this.getIsPsychotropic() + ", drugAttr=" + this.getDrugAttr() + ", isInjection=" + this.getIsInjection() + ", isCostly=" + this.getIsCostly() + ", isToxic=" + this.getIsToxic() + ", isBiological=" + this.getIsBiological() + ", isPrecursor=" + this.getIsPrecursor() + ", isMedicareSpecial=" + this.getIsMedicareSpecial() + ", isMonitor=" + this.getIsMonitor() + ", antiType=" + this.getAntiType() + ", antiLevel=" + this.getAntiLevel() + ", ddd=" + this.getDdd() + ", dddUnit=" + this.getDddUnit() + ", pharmacologyClass=" + this.getPharmacologyClass() + ", pharmacologySubClass=" + this.getPharmacologySubClass() + ", pharmacologyMinorClass=" + this.getPharmacologyMinorClass() + ", isTna=" + this.getIsTna() + ", tnaType=" + this.getTnaType() + ", remarks=" + this.getRemarks() + ", drugType=" + this.getDrugType() + ", prescriptionDrugAttr=" + this.getPrescriptionDrugAttr() + ", messageBody=" + this.getMessageBody() + ")";
    }

    /**
     * Field-by-field equality over the twenty-six attributes declared here, each compared
     * null-safely: both null counts as equal, and one null fails at once. The first mismatch
     * returns false, so later getters are not called.
     */
    @Override
    public boolean equals(Object o) {
        // Identity shortcut: the same object is equal to itself without comparing any field.
        if (o == this) return true;
        // Rejects null and any object that is not this class or a subclass. instanceof is false
        // for null, so no separate null check is needed.
        if (!(o instanceof PlatformDrugsBaseInfoAndExtInfoDTO)) return false;
        final PlatformDrugsBaseInfoAndExtInfoDTO other = (PlatformDrugsBaseInfoAndExtInfoDTO) o;
        // Asks the other object whether it accepts this one. If a subclass overrides canEqual to
        // require its own type, equality then fails in both directions, which keeps equals
        // symmetric.
        if (!other.canEqual((Object) this)) return false;
        // Values are read through getters rather than fields, so a subclass that overrides a
        // getter changes what is compared.
        final Object this$drugName = this.getDrugName();
        final Object other$drugName = other.getDrugName();
        if (this$drugName == null ? other$drugName != null : !this$drugName.equals(other$drugName)) return false;
        final Object this$isBaseDrug = this.getIsBaseDrug();
        final Object other$isBaseDrug = other.getIsBaseDrug();
        if (this$isBaseDrug == null ? other$isBaseDrug != null : !this$isBaseDrug.equals(other$isBaseDrug))
            return false;
        final Object this$isMenstruum = this.getIsMenstruum();
        final Object other$isMenstruum = other.getIsMenstruum();
        if (this$isMenstruum == null ? other$isMenstruum != null : !this$isMenstruum.equals(other$isMenstruum))
            return false;
        final Object this$isAnesthetic = this.getIsAnesthetic();
        final Object other$isAnesthetic = other.getIsAnesthetic();
        if (this$isAnesthetic == null ? other$isAnesthetic != null : !this$isAnesthetic.equals(other$isAnesthetic))
            return false;
        final Object this$isPsychotropic = this.getIsPsychotropic();
        final Object other$isPsychotropic = other.getIsPsychotropic();
        if (this$isPsychotropic == null ? other$isPsychotropic != null : !this$isPsychotropic.equals(other$isPsychotropic))
            return false;
        final Object this$drugAttr = this.getDrugAttr();
        final Object other$drugAttr = other.getDrugAttr();
        if (this$drugAttr == null ? other$drugAttr != null : !this$drugAttr.equals(other$drugAttr)) return false;
        final Object this$isInjection = this.getIsInjection();
        final Object other$isInjection = other.getIsInjection();
        if (this$isInjection == null ? other$isInjection != null : !this$isInjection.equals(other$isInjection))
            return false;
        final Object this$isCostly = this.getIsCostly();
        final Object other$isCostly = other.getIsCostly();
        if (this$isCostly == null ? other$isCostly != null : !this$isCostly.equals(other$isCostly)) return false;
        final Object this$isToxic = this.getIsToxic();
        final Object other$isToxic = other.getIsToxic();
        if (this$isToxic == null ? other$isToxic != null : !this$isToxic.equals(other$isToxic)) return false;
        final Object this$isBiological = this.getIsBiological();
        final Object other$isBiological = other.getIsBiological();
        if (this$isBiological == null ? other$isBiological != null : !this$isBiological.equals(other$isBiological))
            return false;
        final Object this$isPrecursor = this.getIsPrecursor();
        final Object other$isPrecursor = other.getIsPrecursor();
        if (this$isPrecursor == null ? other$isPrecursor != null : !this$isPrecursor.equals(other$isPrecursor))
            return false;
        final Object this$isMedicareSpecial = this.getIsMedicareSpecial();
        final Object other$isMedicareSpecial = other.getIsMedicareSpecial();
        if (this$isMedicareSpecial == null ? other$isMedicareSpecial != null : !this$isMedicareSpecial.equals(other$isMedicareSpecial))
            return false;
        final Object this$isMonitor = this.getIsMonitor();
        final Object other$isMonitor = other.getIsMonitor();
        if (this$isMonitor == null ? other$isMonitor != null : !this$isMonitor.equals(other$isMonitor)) return false;
        final Object this$antiType = this.getAntiType();
        final Object other$antiType = other.getAntiType();
        if (this$antiType == null ? other$antiType != null : !this$antiType.equals(other$antiType)) return false;
        final Object this$antiLevel = this.getAntiLevel();
        final Object other$antiLevel = other.getAntiLevel();
        if (this$antiLevel == null ? other$antiLevel != null : !this$antiLevel.equals(other$antiLevel)) return false;
        final Object this$ddd = this.getDdd();
        final Object other$ddd = other.getDdd();
        // BigDecimal.equals also compares scale. A dose of 1.0 and one of 1.00 therefore make two
        // objects unequal even though the amounts match numerically.
        if (this$ddd == null ? other$ddd != null : !this$ddd.equals(other$ddd)) return false;
        final Object this$dddUnit = this.getDddUnit();
        final Object other$dddUnit = other.getDddUnit();
        if (this$dddUnit == null ? other$dddUnit != null : !this$dddUnit.equals(other$dddUnit)) return false;
        final Object this$pharmacologyClass = this.getPharmacologyClass();
        final Object other$pharmacologyClass = other.getPharmacologyClass();
        if (this$pharmacologyClass == null ? other$pharmacologyClass != null : !this$pharmacologyClass.equals(other$pharmacologyClass))
            return false;
        final Object this$pharmacologySubClass = this.getPharmacologySubClass();
        final Object other$pharmacologySubClass = other.getPharmacologySubClass();
        if (this$pharmacologySubClass == null ? other$pharmacologySubClass != null : !this$pharmacologySubClass.equals(other$pharmacologySubClass))
            return false;
        final Object this$pharmacologyMinorClass = this.getPharmacologyMinorClass();
        final Object other$pharmacologyMinorClass = other.getPharmacologyMinorClass();
        if (this$pharmacologyMinorClass == null ? other$pharmacologyMinorClass != null : !this$pharmacologyMinorClass.equals(other$pharmacologyMinorClass))
            return false;
        final Object this$isTna = this.getIsTna();
        final Object other$isTna = other.getIsTna();
        if (this$isTna == null ? other$isTna != null : !this$isTna.equals(other$isTna)) return false;
        final Object this$tnaType = this.getTnaType();
        final Object other$tnaType = other.getTnaType();
        if (this$tnaType == null ? other$tnaType != null : !this$tnaType.equals(other$tnaType)) return false;
        final Object this$remarks = this.getRemarks();
        final Object other$remarks = other.getRemarks();
        if (this$remarks == null ? other$remarks != null : !this$remarks.equals(other$remarks)) return false;
        final Object this$drugType = this.getDrugType();
        final Object other$drugType = other.getDrugType();
        if (this$drugType == null ? other$drugType != null : !this$drugType.equals(other$drugType)) return false;
        final Object this$prescriptionDrugAttr = this.getPrescriptionDrugAttr();
        final Object other$prescriptionDrugAttr = other.getPrescriptionDrugAttr();
        if (this$prescriptionDrugAttr == null ? other$prescriptionDrugAttr != null : !this$prescriptionDrugAttr.equals(other$prescriptionDrugAttr))
            return false;
        final Object this$messageBody = this.getMessageBody();
        final Object other$messageBody = other.getMessageBody();
        if (this$messageBody == null ? other$messageBody != null : !this$messageBody.equals(other$messageBody))
            return false;
        // Reached only when every field matched. super.equals is not called, so the result rests
        // solely on the fields declared in this class.
        return true;
    }

    @Override
    protected boolean canEqual(Object other) {
        return other instanceof PlatformDrugsBaseInfoAndExtInfoDTO;
    }

    /**
     * Combines the same fields equals compares, in the same order, so objects that are equal by
     * equals always get the same hash.
     */
    @Override
    public int hashCode() {
        // Starts at 1; for each field it multiplies by 59 and adds the field's hash, or 43 when
        // the field is null. With the first two fields null the running value is 1*59+43 = 102,
        // then 102*59+43 = 6061.
        final int PRIME = 59;
        int result = 1;
        final Object $drugName = this.getDrugName();
        // The arithmetic is int and wraps silently across the twenty-six steps. The wrap-around is
        // part of the result, so hashes can be negative.
        result = result * PRIME + ($drugName == null ? 43 : $drugName.hashCode());
        final Object $isBaseDrug = this.getIsBaseDrug();
        result = result * PRIME + ($isBaseDrug == null ? 43 : $isBaseDrug.hashCode());
        final Object $isMenstruum = this.getIsMenstruum();
        result = result * PRIME + ($isMenstruum == null ? 43 : $isMenstruum.hashCode());
        final Object $isAnesthetic = this.getIsAnesthetic();
        result = result * PRIME + ($isAnesthetic == null ? 43 : $isAnesthetic.hashCode());
        final Object $isPsychotropic = this.getIsPsychotropic();
        result = result * PRIME + ($isPsychotropic == null ? 43 : $isPsychotropic.hashCode());
        final Object $drugAttr = this.getDrugAttr();
        result = result * PRIME + ($drugAttr == null ? 43 : $drugAttr.hashCode());
        final Object $isInjection = this.getIsInjection();
        result = result * PRIME + ($isInjection == null ? 43 : $isInjection.hashCode());
        final Object $isCostly = this.getIsCostly();
        result = result * PRIME + ($isCostly == null ? 43 : $isCostly.hashCode());
        final Object $isToxic = this.getIsToxic();
        result = result * PRIME + ($isToxic == null ? 43 : $isToxic.hashCode());
        final Object $isBiological = this.getIsBiological();
        result = result * PRIME + ($isBiological == null ? 43 : $isBiological.hashCode());
        final Object $isPrecursor = this.getIsPrecursor();
        result = result * PRIME + ($isPrecursor == null ? 43 : $isPrecursor.hashCode());
        final Object $isMedicareSpecial = this.getIsMedicareSpecial();
        result = result * PRIME + ($isMedicareSpecial == null ? 43 : $isMedicareSpecial.hashCode());
        final Object $isMonitor = this.getIsMonitor();
        result = result * PRIME + ($isMonitor == null ? 43 : $isMonitor.hashCode());
        final Object $antiType = this.getAntiType();
        result = result * PRIME + ($antiType == null ? 43 : $antiType.hashCode());
        final Object $antiLevel = this.getAntiLevel();
        result = result * PRIME + ($antiLevel == null ? 43 : $antiLevel.hashCode());
        final Object $ddd = this.getDdd();
        // BigDecimal.hashCode depends on scale, just like its equals, so 1.0 and 1.00 also hash
        // differently, consistent with the equals check above.
        result = result * PRIME + ($ddd == null ? 43 : $ddd.hashCode());
        final Object $dddUnit = this.getDddUnit();
        result = result * PRIME + ($dddUnit == null ? 43 : $dddUnit.hashCode());
        final Object $pharmacologyClass = this.getPharmacologyClass();
        result = result * PRIME + ($pharmacologyClass == null ? 43 : $pharmacologyClass.hashCode());
        final Object $pharmacologySubClass = this.getPharmacologySubClass();
        result = result * PRIME + ($pharmacologySubClass == null ? 43 : $pharmacologySubClass.hashCode());
        final Object $pharmacologyMinorClass = this.getPharmacologyMinorClass();
        result = result * PRIME + ($pharmacologyMinorClass == null ? 43 : $pharmacologyMinorClass.hashCode());
        final Object $isTna = this.getIsTna();
        result = result * PRIME + ($isTna == null ? 43 : $isTna.hashCode());
        final Object $tnaType = this.getTnaType();
        result = result * PRIME + ($tnaType == null ? 43 : $tnaType.hashCode());
        final Object $remarks = this.getRemarks();
        result = result * PRIME + ($remarks == null ? 43 : $remarks.hashCode());
        final Object $drugType = this.getDrugType();
        result = result * PRIME + ($drugType == null ? 43 : $drugType.hashCode());
        final Object $prescriptionDrugAttr = this.getPrescriptionDrugAttr();
        result = result * PRIME + ($prescriptionDrugAttr == null ? 43 : $prescriptionDrugAttr.hashCode());
        final Object $messageBody = this.getMessageBody();
        result = result * PRIME + ($messageBody == null ? 43 : $messageBody.hashCode());
        // The result depends on field order. Reordering the steps in this method changes the
        // values it produces without affecting equals.
        return result;
    }
}
