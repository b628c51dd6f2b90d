/*
 * Holds one drug product record as a MyBatis-Plus ActiveRecord model. Each column is a private
 * field with a plain getter and setter, and pkVal reports id as the primary key so the inherited
 * Model methods can address the row by id. No accessor validates, trims or converts its argument,
 * so whatever is set is exactly what is persisted or returned. Most attributes are kept as String,
 * including numeric-looking ones such as dose, package count and capacity. Only id and spuSid are
 * Long, healthcareFlag is Integer, and the two timestamps are Date.
 */
package com.garneno.cloud.ba.quake.domain.tcm.entity;

import com.baomidou.mybatisplus.extension.activerecord.Model;

import java.io.Serializable;
import java.util.Date;

/**
 * Extending Model with its own type lets ActiveRecord calls on an instance read and write
 * TcmBasicSku rows. Every field is a reference or boxed type, so each one starts as null until it
 * is set.
 */
public class TcmBasicSku extends Model<TcmBasicSku> {

    /**
     * 自增ID
     */
    private Long id;
    /**
     * 小类编码
     */
    private String smallCategoryCode;
    /**
     * 大类编码
     */
    private String categoryCode;
    /**
     * 创建时间
     */
    private Date createTime;
    /**
     * 最后修改时间
     */
    private Date updateTime;
    /**
     * 是否删除
     */
    private String isDeleted;
    /**
     * 国标准号
     */
    private String drugStandardCode;
    /**
     * 商品编码
     */
    private String skuId;
    /**
     * 重复商品ID
     */
    private String duplicateSku;
    /**
     * 批准文号
     */
    private String approvalNo;
    /**
     * 药品名称
     */
    private String drugName;
    /**
     * 药品英文名称
     */
    private String drugEnglishName;
    /**
     * 企业中文名称
     */
    private String enterpriseCnName;
    /**
     * 企业英文名称
     */
    private String enterpriseEnName;
    /**
     * 药品规格
     */
    private String drugSpecifications;
    /**
     * 基础剂型数值
     */
    private String baseDose;
    /**
     * 剂型单位
     */
    private String doseUnit;
    /**
     * 包装数量
     */
    private String packageNum;
    /**
     * 最小包装单位
     */
    private String minUnit;
    /**
     * 包装单位
     */
    private String packageUnit;
    /**
     * 容量值
     */
    private String capacityValue;
    /**
     * 容量单位
     */
    private String capacityUnit;
    /**
     * 药品频次
     */
    private String drugFrequency;
    /**
     * 药品用法
     */
    private String drugUsage;
    /**
     * 药品剂型
     */
    private String drugDosageForm;
    /**
     * 药品医保名称
     */
    private String medicalName;
    /**
     * 给药途径
     */
    private String drugRoute;
    /**
     * 产品类型
     */
    private String productType;
    /**
     * 平台药品编码
     */
    private String platformDrugCode;
    /**
     * 条码
     */
    private String barCode;
    /**
     * 品牌名称
     */
    private String brandName;
    /**
     * 药品类型
     */
    private String drugType;
    /**
     * 处方属性
     */
    private String prescriptionAttribute;
    /**
     * 中药产地
     */
    private String chineseMedicinalPlaceOfOrigin;
    /**
     * 登记证号
     */
    private String registrationNo;
    /**
     * 特殊药品管理
     */
    private String managementOfSpecialDrug;
    /**
     * 上市许可持有人
     */
    private String mah;
    /**
     * 贮藏条件
     */
    private String storageCondition;
    /**
     * 是否兴奋剂
     */
    private String isAnaleptic;
    /**
     * 保健标识
     */
    private Integer healthcareFlag;
    /**
     * 保健代码
     */
    private String healthcareCode;
    /**
     * 保健类型
     */
    private String healthcareType;
    /**
     * 保健备注
     */
    private String healthcareRemark;

    /**
     * cdss
     */
    private String cdss;
    /**
     * spu_sid
     */
    private Long spuSid;

    /**
     * Primary key, read directly by pkVal; while it is null, the inherited by-id operations have
     * no key to target.
     */
    public Long getId() {
        return id;
    }

    /**
     * Changing id changes which row the inherited by-id operations address, because pkVal returns
     * this field as is.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getSmallCategoryCode() {
        return smallCategoryCode;
    }

    /**
     * Stored as free text; nothing here ties it to categoryCode, so a caller that changes one code
     * must keep the pair consistent itself.
     */
    public void setSmallCategoryCode(String smallCategoryCode) {
        this.smallCategoryCode = smallCategoryCode;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    /**
     * Returns the stored Date instance itself, so mutating the result also changes this entity's
     * value.
     */
    public Date getCreateTime() {
        return createTime;
    }

    /**
     * Keeps the caller's Date reference rather than a copy, so later changes to that Date show up
     * in this entity.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * The deletion marker is a String, so callers must compare it as text rather than as a boolean
     * or number.
     */
    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getDrugStandardCode() {
        return drugStandardCode;
    }

    public void setDrugStandardCode(String drugStandardCode) {
        this.drugStandardCode = drugStandardCode;
    }

    public String getSkuId() {
        return skuId;
    }

    /**
     * The product code is a String; duplicateSku is a separate String field, and nothing here
     * links the two or checks that they differ.
     */
    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getDuplicateSku() {
        return duplicateSku;
    }

    public void setDuplicateSku(String duplicateSku) {
        this.duplicateSku = duplicateSku;
    }

    public String getApprovalNo() {
        return approvalNo;
    }

    public void setApprovalNo(String approvalNo) {
        this.approvalNo = approvalNo;
    }

    public String getDrugName() {
        return drugName;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public String getDrugEnglishName() {
        return drugEnglishName;
    }

    public void setDrugEnglishName(String drugEnglishName) {
        this.drugEnglishName = drugEnglishName;
    }

    public String getEnterpriseCnName() {
        return enterpriseCnName;
    }

    public void setEnterpriseCnName(String enterpriseCnName) {
        this.enterpriseCnName = enterpriseCnName;
    }

    public String getEnterpriseEnName() {
        return enterpriseEnName;
    }

    public void setEnterpriseEnName(String enterpriseEnName) {
        this.enterpriseEnName = enterpriseEnName;
    }

    public String getDrugSpecifications() {
        return drugSpecifications;
    }

    public void setDrugSpecifications(String drugSpecifications) {
        this.drugSpecifications = drugSpecifications;
    }

    /**
     * The base dose is text; a caller doing arithmetic with it must parse it first and must handle
     * null or non-numeric values itself.
     */
    public String getBaseDose() {
        return baseDose;
    }

    public void setBaseDose(String baseDose) {
        this.baseDose = baseDose;
    }

    /**
     * The unit is stored separately from baseDose; for example, a dose of "10" with a unit of "g"
     * lives in two fields that the setters never reconcile.
     */
    public String getDoseUnit() {
        return doseUnit;
    }

    public void setDoseUnit(String doseUnit) {
        this.doseUnit = doseUnit;
    }

    /**
     * The package count is text as well, so a value such as "12" must be parsed before it is
     * multiplied or compared numerically.
     */
    public String getPackageNum() {
        return packageNum;
    }

    public void setPackageNum(String packageNum) {
        this.packageNum = packageNum;
    }

    public String getMinUnit() {
        return minUnit;
    }

    public void setMinUnit(String minUnit) {
        this.minUnit = minUnit;
    }

    public String getPackageUnit() {
        return packageUnit;
    }

    public void setPackageUnit(String packageUnit) {
        this.packageUnit = packageUnit;
    }

    /**
     * The capacity value pairs with capacityUnit in the same way that baseDose pairs with
     * doseUnit; both are unchecked strings.
     */
    public String getCapacityValue() {
        return capacityValue;
    }

    public void setCapacityValue(String capacityValue) {
        this.capacityValue = capacityValue;
    }

    public String getCapacityUnit() {
        return capacityUnit;
    }

    public void setCapacityUnit(String capacityUnit) {
        this.capacityUnit = capacityUnit;
    }

    /**
     * The frequency is held as a String and is not resolved against any enum in this class.
     */
    public String getDrugFrequency() {
        return drugFrequency;
    }

    public void setDrugFrequency(String drugFrequency) {
        this.drugFrequency = drugFrequency;
    }

    public String getDrugUsage() {
        return drugUsage;
    }

    public void setDrugUsage(String drugUsage) {
        this.drugUsage = drugUsage;
    }

    public String getDrugDosageForm() {
        return drugDosageForm;
    }

    public void setDrugDosageForm(String drugDosageForm) {
        this.drugDosageForm = drugDosageForm;
    }

    public String getMedicalName() {
        return medicalName;
    }

    public void setMedicalName(String medicalName) {
        this.medicalName = medicalName;
    }

    public String getDrugRoute() {
        return drugRoute;
    }

    public void setDrugRoute(String drugRoute) {
        this.drugRoute = drugRoute;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getPlatformDrugCode() {
        return platformDrugCode;
    }

    public void setPlatformDrugCode(String platformDrugCode) {
        this.platformDrugCode = platformDrugCode;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getDrugType() {
        return drugType;
    }

    public void setDrugType(String drugType) {
        this.drugType = drugType;
    }

    public String getPrescriptionAttribute() {
        return prescriptionAttribute;
    }

    public void setPrescriptionAttribute(String prescriptionAttribute) {
        this.prescriptionAttribute = prescriptionAttribute;
    }

    public String getChineseMedicinalPlaceOfOrigin() {
        return chineseMedicinalPlaceOfOrigin;
    }

    public void setChineseMedicinalPlaceOfOrigin(String chineseMedicinalPlaceOfOrigin) {
        this.chineseMedicinalPlaceOfOrigin = chineseMedicinalPlaceOfOrigin;
    }

    public String getRegistrationNo() {
        return registrationNo;
    }

    public void setRegistrationNo(String registrationNo) {
        this.registrationNo = registrationNo;
    }

    public String getManagementOfSpecialDrug() {
        return managementOfSpecialDrug;
    }

    public void setManagementOfSpecialDrug(String managementOfSpecialDrug) {
        this.managementOfSpecialDrug = managementOfSpecialDrug;
    }

    public String getMah() {
        return mah;
    }

    public void setMah(String mah) {
        this.mah = mah;
    }

    public String getStorageCondition() {
        return storageCondition;
    }

    public void setStorageCondition(String storageCondition) {
        this.storageCondition = storageCondition;
    }

    /**
     * This flag is also a String, unlike healthcareFlag, so the two flag fields need different
     * comparisons.
     */
    public String getIsAnaleptic() {
        return isAnaleptic;
    }

    public void setIsAnaleptic(String isAnaleptic) {
        this.isAnaleptic = isAnaleptic;
    }

    /**
     * This is the only Integer attribute; unboxing a null flag into an int throws a
     * NullPointerException.
     */
    public Integer getHealthcareFlag() {
        return healthcareFlag;
    }

    public void setHealthcareFlag(Integer healthcareFlag) {
        this.healthcareFlag = healthcareFlag;
    }

    public String getHealthcareCode() {
        return healthcareCode;
    }

    public void setHealthcareCode(String healthcareCode) {
        this.healthcareCode = healthcareCode;
    }

    public String getHealthcareType() {
        return healthcareType;
    }

    public void setHealthcareType(String healthcareType) {
        this.healthcareType = healthcareType;
    }

    public String getHealthcareRemark() {
        return healthcareRemark;
    }

    public void setHealthcareRemark(String healthcareRemark) {
        this.healthcareRemark = healthcareRemark;
    }

    public String getCdss() {
        return cdss;
    }

    public void setCdss(String cdss) {
        this.cdss = cdss;
    }

    /**
     * spuSid is a Long, unlike the String skuId, so the two identifiers cannot be compared
     * directly without a conversion.
     */
    public Long getSpuSid() {
        return spuSid;
    }

    public void setSpuSid(Long spuSid) {
        this.spuSid = spuSid;
    }

    /**
     * MyBatis-Plus Model calls this to get the primary key for its by-id operations; returning id
     * keeps those operations aligned with the id field.
     */
    @Override
    protected Serializable pkVal() {
        return this.id;
    }

}
