/*
 * Holds the instruction-sheet text for one product: drug sections, company contact data,
 * medical-device fields, health-product fields, and two lists of structured entries for diagnoses
 * and contraindications. It has no logic of its own: each getter returns its field as stored and
 * each setter replaces it, with no checks, copying or defaults. No field has an initializer, so
 * every field, the two lists included, is null until it is set. The class extends nothing and
 * overrides neither equals, hashCode nor toString, so two instances with the same content still
 * compare as different objects.
 */
package com.garneno.cloud.ba.pharmacycenter.model.response.platformdic;

import java.util.Date;
import java.util.List;

/**
 * 平台药品说明
 *
 */
public class PlatDrugSpecificationDTO {

	/**
	 * Static, so it is not part of an instance's state, and no getter or setter below exposes it.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * A Long wrapper rather than a primitive, so an unset id stays null instead of 0, and unboxing
	 * it without a null check throws NullPointerException.
	 */
	private Long id;

	/**
	 * A Long here, while PlatDrugIngredientDTO holds skuId as a String, so matching records from
	 * the two classes needs an explicit conversion.
	 */
	private Long skuId;// SkuID

	private Long productManufactorId;// 生产厂商ID

	private String specificationType;// 说明类型

	private String genericName;// 通用名

	private String hypy;// 助记符

	/**
	 * The same standard-code field also appears in PlatDrugBaseInfoForDosageDTO and
	 * PlatDrugIngredientDTO, so it is the shared value for joining this sheet with those records.
	 */
	private String drugStandardCode;// 药品本位码

	private String source;// 来源

	private String composition;// 成分

	private String drugProperties;// 性状

	/**
	 * Kept as free text, so an amount and its unit travel together in one string, and nothing here
	 * splits or parses them.
	 */
	private String dose;// 剂量

	private String functionCategory;// 功能分类

	private String indication;// 适应症

	private String usage;// 用法用量

	private String adverseReaction;// 不良反应

	private String contraindication;// 禁忌

	private String precaution;// 注意事项

	private String suitablePeople;// 适宜人群

	private String notSuitablePeople;// 不适宜人群

	private String specialPopulation;// 特殊人群

	private String drugInteraction;// 药物相互作用

	private String pharmacologicAction;// 药理作用

	private String approvalNumber;// 批准文号

	private String storageMethods;// 贮藏方法

	/**
	 * Carries the same label as packUnit in PlatDrugBaseInfoForDosageDTO, but the names differ, so
	 * any copy between the two classes has to map this field by hand.
	 */
	private String packingUnit;// 包装单位

	private String gravida;// 孕妇用药

	private String children;// 儿童用药

	private String oldAge;// 老人用药

	private String clinicalTrials;// 临床试验

	private String overdose;// 药物过量

	private String pharmacologyAndToxicology;// 药理毒理

	private String pharmacokinetics;// 药代动力学

	private String termOfValidity;// 有效期

	private String executiveStandards;// 执行标准

	/**
	 * java.util.Date is mutable, and both its accessors pass the same object through, so a caller
	 * that changes the Date it passed in or got back also changes this DTO.
	 */
	private Date approvalDate;//批准时间

	private Date modificationDate;// 修订日期

	private String nameOfEnterprise;// 企业名称

	private String businessAddress;// 企业地址

	private String enterpriseTelephone;// 企业电话

	private String enterprisePostalCode;// 企业邮编

	private String enterpriseFaxNumber;// 企业传真

	private String enterpriseRegisteredAddress;// 企业注册地址

	private String enterpriseWebsite;// 企业网址

	private String enterpriseRemarks;// 企业备注

	private String devicePerformance;// 产品性能指标

	/**
	 * Carries the same label as precaution above, but the two are separate fields, and neither
	 * setter touches the other.
	 */
	private String caution;// 注意事项

	private String usageMethod;// 使用方法

	private String registrationNo;//医疗器械产品注册证号

	/**
	 * The only device field that is a number rather than text; it stays null until set, and
	 * nothing in this class maps its values to names.
	 */
	private Integer deviceCategory;//医疗器械类型

	private String deviceStructure;//结构及组成

	private String effect;//作用

	private String qualityGuaranteePeriod;//质量保证期及售后服务

	//保健字段信息

	private String healthFunction;//保健功能

	private String edibleMethods;//食用方法说明

	private String mainRawMaterials;//主要原材料

	private String productEfficacy;//产品功效

	private String suitableSkin;//适应肤质

	private String suitableScope;//适宜范围

	private String hygieneLicense;//卫生许可证

	private String remark;// 备注


	/**
	 * The field name is spelled diagnosiss, and the accessor pair below keeps that spelling, so
	 * code that binds by property name must use it as written.
	 */
	private List<PlatDrugSpecificationAnalysisDTO> diagnosiss;//诊断

	/**
	 * A structured list kept apart from the free-text contraindication field above; the two are
	 * set independently, and neither is derived from the other.
	 */
	private List<PlatDrugSpecificationAnalysisDTO> contraindications;//禁忌

	/**
	 * Returns the stored list itself, not a copy, so entries a caller adds or removes show up in
	 * this object; null is returned when nothing has been set.
	 */
	public List<PlatDrugSpecificationAnalysisDTO> getDiagnosiss() {
		return diagnosiss;
	}

	/**
	 * Keeps the caller's reference rather than copying it, so later changes to that list by the
	 * caller also appear here; null is accepted and clears the field.
	 */
	public void setDiagnosiss(List<PlatDrugSpecificationAnalysisDTO> diagnosiss) {
		this.diagnosiss = diagnosiss;
	}

	/**
	 * Same sharing as getDiagnosiss: the returned list is the stored list itself, and the result
	 * is null when it has not been set.
	 */
	public List<PlatDrugSpecificationAnalysisDTO> getContraindications() {
		return contraindications;
	}

	/**
	 * Stores the given reference as it is, so the caller and this DTO share one list afterwards.
	 */
	public void setContraindications(List<PlatDrugSpecificationAnalysisDTO> contraindications) {
		this.contraindications = contraindications;
	}

	/**
	 * May return null, because the field is a wrapper type without a default.
	 */
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * Returns a Long, so comparing two SKU ids with == compares object references rather than
	 * values; equals gives the value comparison.
	 */
	public Long getSkuId() {
		return skuId;
	}

	public void setSkuId(Long skuId) {
		this.skuId = skuId;
	}

	public Long getProductManufactorId() {
		return productManufactorId;
	}

	public void setProductManufactorId(Long productManufactorId) {
		this.productManufactorId = productManufactorId;
	}

	public String getSpecificationType() {
		return specificationType;
	}

	public void setSpecificationType(String specificationType) {
		this.specificationType = specificationType;
	}

	public String getGenericName() {
		return genericName;
	}

	public void setGenericName(String genericName) {
		this.genericName = genericName;
	}

	public String getHypy() {
		return hypy;
	}

	public void setHypy(String hypy) {
		this.hypy = hypy;
	}

	public String getDrugStandardCode() {
		return drugStandardCode;
	}

	public void setDrugStandardCode(String drugStandardCode) {
		this.drugStandardCode = drugStandardCode;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getComposition() {
		return composition;
	}

	public void setComposition(String composition) {
		this.composition = composition;
	}

	public String getDrugProperties() {
		return drugProperties;
	}

	public void setDrugProperties(String drugProperties) {
		this.drugProperties = drugProperties;
	}

	public String getDose() {
		return dose;
	}

	public void setDose(String dose) {
		this.dose = dose;
	}

	public String getFunctionCategory() {
		return functionCategory;
	}

	public void setFunctionCategory(String functionCategory) {
		this.functionCategory = functionCategory;
	}

	public String getIndication() {
		return indication;
	}

	public void setIndication(String indication) {
		this.indication = indication;
	}

	/**
	 * Kept separate from usageMethod further down; they are two independent fields, and setting
	 * one leaves the other unchanged.
	 */
	public String getUsage() {
		return usage;
	}

	public void setUsage(String usage) {
		this.usage = usage;
	}

	public String getAdverseReaction() {
		return adverseReaction;
	}

	public void setAdverseReaction(String adverseReaction) {
		this.adverseReaction = adverseReaction;
	}

	/**
	 * Gives the free-text form; the structured entries come from getContraindications, and the two
	 * may disagree because nothing keeps them in step.
	 */
	public String getContraindication() {
		return contraindication;
	}

	public void setContraindication(String contraindication) {
		this.contraindication = contraindication;
	}

	/**
	 * Returns only this field; the similarly labelled caution field is read through getCaution.
	 */
	public String getPrecaution() {
		return precaution;
	}

	public void setPrecaution(String precaution) {
		this.precaution = precaution;
	}

	public String getSuitablePeople() {
		return suitablePeople;
	}

	public void setSuitablePeople(String suitablePeople) {
		this.suitablePeople = suitablePeople;
	}

	public String getNotSuitablePeople() {
		return notSuitablePeople;
	}

	public void setNotSuitablePeople(String notSuitablePeople) {
		this.notSuitablePeople = notSuitablePeople;
	}

	public String getSpecialPopulation() {
		return specialPopulation;
	}

	public void setSpecialPopulation(String specialPopulation) {
		this.specialPopulation = specialPopulation;
	}

	public String getDrugInteraction() {
		return drugInteraction;
	}

	public void setDrugInteraction(String drugInteraction) {
		this.drugInteraction = drugInteraction;
	}

	public String getPharmacologicAction() {
		return pharmacologicAction;
	}

	public void setPharmacologicAction(String pharmacologicAction) {
		this.pharmacologicAction = pharmacologicAction;
	}

	public String getApprovalNumber() {
		return approvalNumber;
	}

	public void setApprovalNumber(String approvalNumber) {
		this.approvalNumber = approvalNumber;
	}

	public String getStorageMethods() {
		return storageMethods;
	}

	public void setStorageMethods(String storageMethods) {
		this.storageMethods = storageMethods;
	}

	/**
	 * Returned as stored text; for a dosage calculation the unit fields of
	 * PlatDrugBaseInfoForDosageDTO are held separately.
	 */
	public String getPackingUnit() {
		return packingUnit;
	}

	public void setPackingUnit(String packingUnit) {
		this.packingUnit = packingUnit;
	}

	public String getGravida() {
		return gravida;
	}

	public void setGravida(String gravida) {
		this.gravida = gravida;
	}

	public String getChildren() {
		return children;
	}

	public void setChildren(String children) {
		this.children = children;
	}

	public String getOldAge() {
		return oldAge;
	}

	public void setOldAge(String oldAge) {
		this.oldAge = oldAge;
	}

	public String getClinicalTrials() {
		return clinicalTrials;
	}

	public void setClinicalTrials(String clinicalTrials) {
		this.clinicalTrials = clinicalTrials;
	}

	public String getOverdose() {
		return overdose;
	}

	public void setOverdose(String overdose) {
		this.overdose = overdose;
	}

	public String getPharmacologyAndToxicology() {
		return pharmacologyAndToxicology;
	}

	public void setPharmacologyAndToxicology(String pharmacologyAndToxicology) {
		this.pharmacologyAndToxicology = pharmacologyAndToxicology;
	}

	public String getPharmacokinetics() {
		return pharmacokinetics;
	}

	public void setPharmacokinetics(String pharmacokinetics) {
		this.pharmacokinetics = pharmacokinetics;
	}

	public String getTermOfValidity() {
		return termOfValidity;
	}

	public void setTermOfValidity(String termOfValidity) {
		this.termOfValidity = termOfValidity;
	}

	public String getExecutiveStandards() {
		return executiveStandards;
	}

	public void setExecutiveStandards(String executiveStandards) {
		this.executiveStandards = executiveStandards;
	}

	/**
	 * Returns the stored Date object itself, so a caller that changes it also changes this DTO.
	 */
	public Date getApprovalDate() {
		return approvalDate;
	}

	/**
	 * Stores the given Date reference without copying it, and null is accepted.
	 */
	public void setApprovalDate(Date approvalDate) {
		this.approvalDate = approvalDate;
	}

	/**
	 * Returns the same object that was passed to setModificationDate, with the same sharing as
	 * getApprovalDate.
	 */
	public Date getModificationDate() {
		return modificationDate;
	}

	/**
	 * Keeps the caller's Date reference, so later changes by the caller to that Date are visible
	 * here.
	 */
	public void setModificationDate(Date modificationDate) {
		this.modificationDate = modificationDate;
	}

	public String getNameOfEnterprise() {
		return nameOfEnterprise;
	}

	public void setNameOfEnterprise(String nameOfEnterprise) {
		this.nameOfEnterprise = nameOfEnterprise;
	}

	public String getBusinessAddress() {
		return businessAddress;
	}

	public void setBusinessAddress(String businessAddress) {
		this.businessAddress = businessAddress;
	}

	public String getEnterpriseTelephone() {
		return enterpriseTelephone;
	}

	public void setEnterpriseTelephone(String enterpriseTelephone) {
		this.enterpriseTelephone = enterpriseTelephone;
	}

	public String getEnterprisePostalCode() {
		return enterprisePostalCode;
	}

	public void setEnterprisePostalCode(String enterprisePostalCode) {
		this.enterprisePostalCode = enterprisePostalCode;
	}

	public String getEnterpriseFaxNumber() {
		return enterpriseFaxNumber;
	}

	public void setEnterpriseFaxNumber(String enterpriseFaxNumber) {
		this.enterpriseFaxNumber = enterpriseFaxNumber;
	}

	public String getEnterpriseRegisteredAddress() {
		return enterpriseRegisteredAddress;
	}

	public void setEnterpriseRegisteredAddress(String enterpriseRegisteredAddress) {
		this.enterpriseRegisteredAddress = enterpriseRegisteredAddress;
	}

	public String getEnterpriseWebsite() {
		return enterpriseWebsite;
	}

	public void setEnterpriseWebsite(String enterpriseWebsite) {
		this.enterpriseWebsite = enterpriseWebsite;
	}

	public String getEnterpriseRemarks() {
		return enterpriseRemarks;
	}

	public void setEnterpriseRemarks(String enterpriseRemarks) {
		this.enterpriseRemarks = enterpriseRemarks;
	}

	public String getDevicePerformance() {
		return devicePerformance;
	}

	public void setDevicePerformance(String devicePerformance) {
		this.devicePerformance = devicePerformance;
	}

	/**
	 * Reads caution only; precaution is a separate value returned by getPrecaution.
	 */
	public String getCaution() {
		return caution;
	}

	public void setCaution(String caution) {
		this.caution = caution;
	}

	public String getUsageMethod() {
		return usageMethod;
	}

	public void setUsageMethod(String usageMethod) {
		this.usageMethod = usageMethod;
	}

	public String getRegistrationNo() {
		return registrationNo;
	}

	public void setRegistrationNo(String registrationNo) {
		this.registrationNo = registrationNo;
	}

	/**
	 * Returns the Integer wrapper, so assigning the result straight to an int throws
	 * NullPointerException when the category was never set.
	 */
	public Integer getDeviceCategory() {
		return deviceCategory;
	}

	public void setDeviceCategory(Integer deviceCategory) {
		this.deviceCategory = deviceCategory;
	}

	public String getDeviceStructure() {
		return deviceStructure;
	}

	public void setDeviceStructure(String deviceStructure) {
		this.deviceStructure = deviceStructure;
	}

	public String getEffect() {
		return effect;
	}

	public void setEffect(String effect) {
		this.effect = effect;
	}

	public String getQualityGuaranteePeriod() {
		return qualityGuaranteePeriod;
	}

	public void setQualityGuaranteePeriod(String qualityGuaranteePeriod) {
		this.qualityGuaranteePeriod = qualityGuaranteePeriod;
	}

	/**
	 * The health-product fields from here on are plain text, like the drug fields, and carry no
	 * link to the device or drug sections.
	 */
	public String getHealthFunction() {
		return healthFunction;
	}

	public void setHealthFunction(String healthFunction) {
		this.healthFunction = healthFunction;
	}

	public String getEdibleMethods() {
		return edibleMethods;
	}

	public void setEdibleMethods(String edibleMethods) {
		this.edibleMethods = edibleMethods;
	}

	public String getMainRawMaterials() {
		return mainRawMaterials;
	}

	public void setMainRawMaterials(String mainRawMaterials) {
		this.mainRawMaterials = mainRawMaterials;
	}

	public String getProductEfficacy() {
		return productEfficacy;
	}

	public void setProductEfficacy(String productEfficacy) {
		this.productEfficacy = productEfficacy;
	}

	public String getSuitableSkin() {
		return suitableSkin;
	}

	public void setSuitableSkin(String suitableSkin) {
		this.suitableSkin = suitableSkin;
	}

	public String getSuitableScope() {
		return suitableScope;
	}

	public void setSuitableScope(String suitableScope) {
		this.suitableScope = suitableScope;
	}

	public String getHygieneLicense() {
		return hygieneLicense;
	}

	public void setHygieneLicense(String hygieneLicense) {
		this.hygieneLicense = hygieneLicense;
	}

	/**
	 * Returns the general remark, which is separate from enterpriseRemarks about the company.
	 */
	public String getRemark() {
		return remark;
	}

	/**
	 * As with every setter in this class, the value is stored exactly as given, with no trimming,
	 * validation or null check, so blank text and null both pass through to readers.
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}
}
