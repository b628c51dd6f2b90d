/*
 * Holds one row of the org_drug_base_info table as a mutable object that MyBatis-Plus reads and
 * writes, with Swagger metadata describing each column for API documentation. Lombok's @Data and
 * chained @Accessors are present, but the getters and chained setters are written out by hand;
 * Lombok skips any method that already exists, so these hand-written versions are the ones in
 * effect. Status-like columns are plain strings whose allowed values appear only in the annotation
 * text, so nothing here rejects an unexpected value. Each setter returns the same instance, so one
 * record can be filled in a single expression.
 */
package com.garneno.cloud.ba.quake.domain.rulemanage.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 机构药品表 实体类
 */
@Data
@Accessors(chain = true)
@ApiModel(value = "CommonCustdrugs对象", description = "机构药品表")
@TableName("org_drug_base_info")
public class CommonCustdrugs implements Serializable {

    /**
     * Fixed so that serialized copies stay compatible as long as the field layout is unchanged;
     * adding or removing fields without bumping it can make older serialized data fail to read
     * correctly.
     */
    private static final long serialVersionUID = 1L;

    /**
     * IdType.AUTO leaves the key to the database's auto-increment, so a new record is normally
     * built without an id and receives one only when it is inserted.
     */
    @ApiModelProperty(value = "主键id")
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    @ApiModelProperty(value = "药品本位码")
    private String drugStandardCode;

    @ApiModelProperty(value = "平台药品编码")
    private String platformDrugCode;

    @ApiModelProperty(value = "机构编码")
    private String orgCode;

    @ApiModelProperty(value = "机构名称")
    private String orgName;

    /**
     * Compared as a string against wait, success or fail; since it is not an enum, a value in the
     * wrong case or with a typo is stored as given.
     */
    @ApiModelProperty(value = "配码状态(wait：未配码  success:成功，fail：失败)")
    private String mapperStatus;

    /**
     * The maintain default named in the annotation is not set on the Java field, which stays null
     * on a new object until a setter or the database fills it.
     */
    @ApiModelProperty(value = "（审核状态）：check-待审核，reject-已驳回，pass-已通过，maintain-待维护\ndefault:maintain")
    private String auditStatus;

    @ApiModelProperty(value = "药品编码")
    private String orgDrugCode;

    @ApiModelProperty(value = "批准文号")
    private String approvalNo;

    @ApiModelProperty(value = "药品名称")
    private String productName;

    @ApiModelProperty(value = "药品英文名称")
    private String productEnglishName;

    @ApiModelProperty(value = "生产企业名称（中文）")
    private String enterpriseCnName;

    @ApiModelProperty(value = "生产企业名称（英文）")
    private String enterpriseEnName;

    @ApiModelProperty(value = "药品规格")
    private String specifications;

    @ApiModelProperty(value = "包装规格")
    private String packageSpecifications;

    @ApiModelProperty(value = "基本剂量")
    private String baseDose;

    @ApiModelProperty(value = "剂量单位")
    private String doseUnit;

    /**
     * Package count and unit price are BigDecimal, while dose and capacity values are strings.
     * Compare these with compareTo rather than equals, because equals also checks scale: 1.0 and
     * 1.00 are unequal under equals but compareTo returns 0.
     */
    @ApiModelProperty(value = "包装数量")
    private BigDecimal packageNum;

    @ApiModelProperty(value = "最小单位")
    private String minUnit;

    @ApiModelProperty(value = "包装单位")
    private String packageUnit;

    /**
     * Stored as text, so numeric checks on capacity require parsing first, and a blank or
     * non-numeric value must be handled by the caller.
     */
    @ApiModelProperty(value = "容量数值")
    private String capacityValue;

    @ApiModelProperty(value = "容量单位")
    private String capacityUnit;

    @ApiModelProperty(value = "单价")
    private BigDecimal drugUnitPrice;

    @ApiModelProperty(value = "频次")
    private String drugFrequency;

    @ApiModelProperty(value = "用法")
    private String drugUsage;

    @ApiModelProperty(value = "剂型")
    private String drugDosageForm;

    @ApiModelProperty(value = "种类(西药 中药 中成药 生物制剂)")
    private String drugNature;

    @ApiModelProperty(value = " 存储类型(常温 冷藏 阴凉")
    private String drugStorage;

    /**
     * A yes/no string rather than a boolean, so a null value is distinct from no and conditions
     * must test for the exact literal.
     */
    @ApiModelProperty(value = "是否医保目录yes/no ")
    private String isMedicalDirectory;

    /**
     * Holds outside or inside as text, marking whether the drug is in the hospital's catalogue or
     * outside it.
     */
    @ApiModelProperty(value = "outside院内院外 inside")
    private String hospitalDirectoryType;

    @ApiModelProperty(value = "是否删除（yes/no）")
    private String isDeleted;

    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @ApiModelProperty(value = "更新时间")
    private Date updateTime;

    @ApiModelProperty(value = "助记码")
    private String shortCutCode;

    /**
     * Tracked separately from updateTime, so a change to other columns need not move this
     * timestamp and the reverse is also true.
     */
    @ApiModelProperty(value = "配码更新时间")
    private Date mappingDateTime;

    /**
     * Free text meant to accompany the reject audit state; nothing here clears it when auditStatus
     * changes to something else.
     */
    @ApiModelProperty(value = "驳回原因")
    private String rejectReason;

    @ApiModelProperty(value = "药品图片")
    private String drugImage;


    /**
     * Each getter returns the field directly, so for the Date fields the caller receives the
     * entity's own instance and changing it changes the record.
     */
    public Long getId() {
        return id;
    }

    public String getDrugStandardCode() {
        return drugStandardCode;
    }

    public String getPlatformDrugCode() {
        return platformDrugCode;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getMapperStatus() {
        return mapperStatus;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getOrgDrugCode() {
        return orgDrugCode;
    }

    public String getApprovalNo() {
        return approvalNo;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductEnglishName() {
        return productEnglishName;
    }

    public String getEnterpriseCnName() {
        return enterpriseCnName;
    }

    public String getEnterpriseEnName() {
        return enterpriseEnName;
    }

    public String getSpecifications() {
        return specifications;
    }

    public String getPackageSpecifications() {
        return packageSpecifications;
    }

    public String getBaseDose() {
        return baseDose;
    }

    public String getDoseUnit() {
        return doseUnit;
    }

    public BigDecimal getPackageNum() {
        return packageNum;
    }

    public String getMinUnit() {
        return minUnit;
    }

    public String getPackageUnit() {
        return packageUnit;
    }

    public String getCapacityValue() {
        return capacityValue;
    }

    public String getCapacityUnit() {
        return capacityUnit;
    }

    public BigDecimal getDrugUnitPrice() {
        return drugUnitPrice;
    }

    public String getDrugFrequency() {
        return drugFrequency;
    }

    public String getDrugUsage() {
        return drugUsage;
    }

    public String getDrugDosageForm() {
        return drugDosageForm;
    }

    public String getDrugNature() {
        return drugNature;
    }

    public String getDrugStorage() {
        return drugStorage;
    }

    public String getIsMedicalDirectory() {
        return isMedicalDirectory;
    }

    public String getHospitalDirectoryType() {
        return hospitalDirectoryType;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    /**
     * createTime and updateTime are not marked for automatic filling here, so they hold whatever
     * the caller or the database supplied.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public String getShortCutCode() {
        return shortCutCode;
    }

    public Date getMappingDateTime() {
        return mappingDateTime;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public String getDrugImage() {
        return drugImage;
    }

    /**
     * Returning this lets calls chain, for example new
     * CommonCustdrugs().setOrgCode(code).setAuditStatus("check") builds a record in one
     * expression.
     */
    public CommonCustdrugs setId(Long id) {
        this.id = id;
        return this;
    }

    public CommonCustdrugs setDrugStandardCode(String drugStandardCode) {
        this.drugStandardCode = drugStandardCode;
        return this;
    }

    public CommonCustdrugs setPlatformDrugCode(String platformDrugCode) {
        this.platformDrugCode = platformDrugCode;
        return this;
    }

    public CommonCustdrugs setOrgCode(String orgCode) {
        this.orgCode = orgCode;
        return this;
    }

    public CommonCustdrugs setOrgName(String orgName) {
        this.orgName = orgName;
        return this;
    }

    /**
     * Accepts any string, including null; keeping mapperStatus within wait, success or fail is
     * left to callers.
     */
    public CommonCustdrugs setMapperStatus(String mapperStatus) {
        this.mapperStatus = mapperStatus;
        return this;
    }

    public CommonCustdrugs setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
        return this;
    }

    public CommonCustdrugs setOrgDrugCode(String orgDrugCode) {
        this.orgDrugCode = orgDrugCode;
        return this;
    }

    public CommonCustdrugs setApprovalNo(String approvalNo) {
        this.approvalNo = approvalNo;
        return this;
    }

    public CommonCustdrugs setProductName(String productName) {
        this.productName = productName;
        return this;
    }

    public CommonCustdrugs setProductEnglishName(String productEnglishName) {
        this.productEnglishName = productEnglishName;
        return this;
    }

    public CommonCustdrugs setEnterpriseCnName(String enterpriseCnName) {
        this.enterpriseCnName = enterpriseCnName;
        return this;
    }

    public CommonCustdrugs setEnterpriseEnName(String enterpriseEnName) {
        this.enterpriseEnName = enterpriseEnName;
        return this;
    }

    public CommonCustdrugs setSpecifications(String specifications) {
        this.specifications = specifications;
        return this;
    }

    public CommonCustdrugs setPackageSpecifications(String packageSpecifications) {
        this.packageSpecifications = packageSpecifications;
        return this;
    }

    public CommonCustdrugs setBaseDose(String baseDose) {
        this.baseDose = baseDose;
        return this;
    }

    public CommonCustdrugs setDoseUnit(String doseUnit) {
        this.doseUnit = doseUnit;
        return this;
    }

    /**
     * BigDecimal is immutable, so keeping the caller's reference cannot let a later change on the
     * caller's side alter the stored package count.
     */
    public CommonCustdrugs setPackageNum(BigDecimal packageNum) {
        this.packageNum = packageNum;
        return this;
    }

    public CommonCustdrugs setMinUnit(String minUnit) {
        this.minUnit = minUnit;
        return this;
    }

    public CommonCustdrugs setPackageUnit(String packageUnit) {
        this.packageUnit = packageUnit;
        return this;
    }

    public CommonCustdrugs setCapacityValue(String capacityValue) {
        this.capacityValue = capacityValue;
        return this;
    }

    public CommonCustdrugs setCapacityUnit(String capacityUnit) {
        this.capacityUnit = capacityUnit;
        return this;
    }

    /**
     * The price is stored exactly as given, without rounding or a scale check, so a value such as
     * 12.5 and one such as 12.500 remain different under equals.
     */
    public CommonCustdrugs setDrugUnitPrice(BigDecimal drugUnitPrice) {
        this.drugUnitPrice = drugUnitPrice;
        return this;
    }

    public CommonCustdrugs setDrugFrequency(String drugFrequency) {
        this.drugFrequency = drugFrequency;
        return this;
    }

    public CommonCustdrugs setDrugUsage(String drugUsage) {
        this.drugUsage = drugUsage;
        return this;
    }

    public CommonCustdrugs setDrugDosageForm(String drugDosageForm) {
        this.drugDosageForm = drugDosageForm;
        return this;
    }

    public CommonCustdrugs setDrugNature(String drugNature) {
        this.drugNature = drugNature;
        return this;
    }

    public CommonCustdrugs setDrugStorage(String drugStorage) {
        this.drugStorage = drugStorage;
        return this;
    }

    public CommonCustdrugs setIsMedicalDirectory(String isMedicalDirectory) {
        this.isMedicalDirectory = isMedicalDirectory;
        return this;
    }

    public CommonCustdrugs setHospitalDirectoryType(String hospitalDirectoryType) {
        this.hospitalDirectoryType = hospitalDirectoryType;
        return this;
    }

    /**
     * No check limits the value to yes or no, so a mistyped flag is saved and will not match
     * queries testing the exact literals.
     */
    public CommonCustdrugs setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
        return this;
    }

    /**
     * The caller's Date is stored by reference, so if the caller later calls setTime on that same
     * object the entity's createTime changes too; pass a fresh Date when that matters.
     */
    public CommonCustdrugs setCreateTime(Date createTime) {
        this.createTime = createTime;
        return this;
    }

    public CommonCustdrugs setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
        return this;
    }

    public CommonCustdrugs setShortCutCode(String shortCutCode) {
        this.shortCutCode = shortCutCode;
        return this;
    }

    /**
     * Takes the caller's Date by reference like the other time setters, so later mutation of that
     * object also moves the recorded mapping time.
     */
    public CommonCustdrugs setMappingDateTime(Date mappingDateTime) {
        this.mappingDateTime = mappingDateTime;
        return this;
    }

    /**
     * Setting a reason does not change auditStatus; callers that reject a record must set both
     * fields.
     */
    public CommonCustdrugs setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
        return this;
    }

    /**
     * The last setter in the chain also returns this, so drugImage can end a fluent build before
     * the object is passed to a MyBatis-Plus insert or update.
     */
    public CommonCustdrugs setDrugImage(String drugImage) {
        this.drugImage = drugImage;
        return this;
    }
}
