/*
 * Holds one institution's drug record as a flat, serializable bean. It carries identifying codes
 * (standard, platform, institution and the institution's own drug code), matching and review
 * statuses, and descriptive attributes such as names, maker, strength, packaging, price and usage.
 * Lombok's @Data supplies getters, equals, hashCode and toString over all instance fields. The
 * hand-written setters below return the instance, so several values can be set in one chained
 * expression. No field is validated or defaulted, so any of them may be null until set.
 */
package com.garneno.cloud.ba.quake.domain.platformdic.entity;

import io.swagger.annotations.ApiModel;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * <p>
 * 机构药品缓存对象
 */
@Data
@Accessors(chain = true)
@ApiModel(value = "机构科室对象", description = "机构科室对象")
public class OrgDrugCache implements Serializable {

    /**
     * Java serialization compares this value when reading an instance back. Changing it makes
     * previously serialized copies fail with InvalidClassException, while adding fields under the
     * same value keeps old copies readable, with the new fields left null.
     */
    private static final long serialVersionUID=1L;

    /**
    * 药品编码
    * */
    private String drugStandardCode;

    /**
    * 平台码
    * */
    private String platformDrugCode;

    /**
    * 机构编码
    * */
    private String orgCode;

    /**
    * 自动匹配状态
    * */
    private String mapperStatus;

    /**
    * 人工审核状态
    * */
    private String auditStatus;

    /**
    * 医院或医保内部编码
    * */
    private String orgDrugCode;

    /**
    * 批准文号
    * */
    private String approvalNo;

    /**
    * 药品商品名
    * */
    private String productName;

    /**
    * 药品商品英文名
    * */
    private String productEnglishName;

    /**
    * 注册公司中文名
    * */
    private String enterpriseCnName;

    /**
    * 注册公司英文名
    * */
    private String enterpriseEnName;

    /**
    * 药品规格
    * */
    private String specifications;

    /**
    * 包装规格
    * */
    private String packageSpecifications;

    /**
    * 基本剂量
    * */
    private String baseDose;

    /**
    * 剂量单位（e.g.，mg）
    * */
    private String doseUnit;

    /**
    * 数量包装值
    * */
    private BigDecimal packageNum;

    /**
    * 数量包装的最小单位
    * */
    private String minUnit;

    /**
    * 数量包装单位
    * */
    private String packageUnit;

    /**
    * 容量值
    * */
    private String capacityValue;

    /**
    * 容量单位
    * */
    private String capacityUnit;

    /**
    * 参考价格
    * */
    private BigDecimal drugUnitPrice;

    /**
    * 用药频次
    * */
    private String drugFrequency;

    /**
    * 用药途径
    * */
    private String drugUsage;

    /**
    * 药品剂型
    * */
    private String drugDosageForm;

    /**
    * 药品性质
    * */
    private String drugNature;

    /**
    * 药品贮藏
    * */
    private String drugStorage;

    /**
    * 是否是医保目录
    * */
    private String isMedicalDirectory;

    /**
    * 医院目录类型
    * */
    private String hospitalDirectoryType;

    /**
     * Because a method with this name already exists, Lombok does not generate its own setter for
     * the field. Each setter here stores the argument as given, including null, and returns this,
     * so new OrgDrugCache().setOrgCode(a).setOrgDrugCode(b) yields one populated object.
     */
    public  OrgDrugCache setDrugStandardCode(String drugStandardCode){
        this.drugStandardCode=drugStandardCode;
        return this;
    }
    public  OrgDrugCache setPlatformDrugCode(String platformDrugCode){
        this.platformDrugCode=platformDrugCode;
        return this;
    }
    public  OrgDrugCache setOrgCode(String orgCode){
        this.orgCode=orgCode;
        return this;
    }
    /**
     * Status is kept as free text, and nothing here restricts it to a set of values, so code that
     * compares statuses must agree on the exact strings.
     */
    public  OrgDrugCache setMapperStatus(String mapperStatus){
        this.mapperStatus=mapperStatus;
        return this;
    }
    public  OrgDrugCache setAuditStatus(String auditStatus){
        this.auditStatus=auditStatus;
        return this;
    }
    public  OrgDrugCache setOrgDrugCode(String orgDrugCode){
        this.orgDrugCode=orgDrugCode;
        return this;
    }
    public  OrgDrugCache setApprovalNo(String approvalNo){
        this.approvalNo=approvalNo;
        return this;
    }
    public  OrgDrugCache setProductName(String productName){
        this.productName=productName;
        return this;
    }
    public  OrgDrugCache setProductEnglishName(String productEnglishName){
        this.productEnglishName=productEnglishName;
        return this;
    }
    public  OrgDrugCache setEnterpriseCnName(String enterpriseCnName){
        this.enterpriseCnName=enterpriseCnName;
        return this;
    }
    public  OrgDrugCache setEnterpriseEnName(String enterpriseEnName){
        this.enterpriseEnName=enterpriseEnName;
        return this;
    }
    public  OrgDrugCache setSpecifications(String specifications){
        this.specifications=specifications;
        return this;
    }
    public  OrgDrugCache setPackageSpecifications(String packageSpecifications){
        this.packageSpecifications=packageSpecifications;
        return this;
    }
    public  OrgDrugCache setBaseDose(String baseDose){
        this.baseDose=baseDose;
        return this;
    }
    public  OrgDrugCache setDoseUnit(String doseUnit){
        this.doseUnit=doseUnit;
        return this;
    }
    /**
     * BigDecimal is immutable, so keeping the caller's reference is harmless. The generated equals
     * compares with BigDecimal.equals, which counts scale, so a packageNum of 1.0 and one of 1.00
     * make two otherwise identical objects unequal.
     */
    public  OrgDrugCache setPackageNum(BigDecimal packageNum){
        this.packageNum=packageNum;
        return this;
    }
    public  OrgDrugCache setMinUnit(String minUnit){
        this.minUnit=minUnit;
        return this;
    }
    public  OrgDrugCache setPackageUnit(String packageUnit){
        this.packageUnit=packageUnit;
        return this;
    }
    public  OrgDrugCache setCapacityValue(String capacityValue){
        this.capacityValue=capacityValue;
        return this;
    }
    public  OrgDrugCache setCapacityUnit(String capacityUnit){
        this.capacityUnit=capacityUnit;
        return this;
    }
    /**
     * The price is stored without rounding or rescaling, so 12.5 keeps scale 1. Like packageNum,
     * it takes part in equals and hashCode with its scale counted.
     */
    public  OrgDrugCache setDrugUnitPrice(BigDecimal drugUnitPrice){
        this.drugUnitPrice=drugUnitPrice;
        return this;
    }
    public  OrgDrugCache setDrugFrequency(String drugFrequency){
        this.drugFrequency=drugFrequency;
        return this;
    }
    public  OrgDrugCache setDrugUsage(String drugUsage){
        this.drugUsage=drugUsage;
        return this;
    }
    public  OrgDrugCache setDrugDosageForm(String drugDosageForm){
        this.drugDosageForm=drugDosageForm;
        return this;
    }
    public  OrgDrugCache setDrugNature(String drugNature){
        this.drugNature=drugNature;
        return this;
    }
    public  OrgDrugCache setDrugStorage(String drugStorage){
        this.drugStorage=drugStorage;
        return this;
    }
    /**
     * The flag is a String rather than a boolean, so Lombok names its getter
     * getIsMedicalDirectory, matching this setter's name. Any text is accepted, not only yes or no
     * values.
     */
    public  OrgDrugCache setIsMedicalDirectory(String isMedicalDirectory){
        this.isMedicalDirectory=isMedicalDirectory;
        return this;
    }
    public  OrgDrugCache setHospitalDirectoryType(String hospitalDirectoryType){
        this.hospitalDirectoryType=hospitalDirectoryType;
        return this;
    }
}
