/*
 * Carries one drug SKU's full detail for admin-facing responses: master-data identity, naming,
 * packaging and dosage, regulatory status, medical-insurance attributes, and a closing group of
 * SPU-level fields. It holds no logic of its own. Lombok's @Data generates the accessors, equals,
 * hashCode and toString, and the Swagger annotations only describe each field in the generated API
 * documentation. Most flags and codes are strings, so callers must compare text such as "0", "1",
 * "yes" or "no". catalogStatus and healthcareFlag are the exceptions and are Integer.
 */
package com.garneno.cloud.ba.pharmacycenter.model.response.admin;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
@ApiModel(description="*/")
public class AdminSkuDetail implements Serializable {
    /**
     * A fixed serialVersionUID lets Java serialization read older serialized instances after
     * compatible field additions; changing this value makes those instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Long, so null means the record has no database ID yet rather than ID zero.
     */
    @ApiModelProperty(value = "自增ID")
    private Long id;


    @ApiModelProperty(value = "药品本位码")
    private String drugStandardCode;


    /**
     * Unlike id, this identifier is a String, so matches against master data must use string
     * equality, not numeric comparison.
     */
    @ApiModelProperty(value = "主数据商品id")
    private String skuId;


    /**
     * Points to the SPU extension row; the fields annotated with the SPU table note at the end of
     * the class describe that row rather than the SKU itself.
     */
    @ApiModelProperty(value = "平台药品扩展信息表id")
    private Long spuSid;


    @ApiModelProperty(value = "sku关联主id")
    private String duplicateSku;

    /**
     * 批准文号
     */
    @ApiModelProperty(value = "批准文号")
    private String approvalNo;

    @ApiModelProperty(value = "药品名称")
    private String drugName;

    @ApiModelProperty(value = "药品英文名称")
    private String drugEnglishName;

    @ApiModelProperty(value = "生产企业名称（中文）")
    private String enterpriseCnName;

    @ApiModelProperty(value = "生产企业名称（英文）")
    private String enterpriseEnName;

    @ApiModelProperty(value = "药品规格")
    private String drugSpecifications;


    /**
     * 基本剂量
     */
    @ApiModelProperty(value = "基本剂量")
    private String baseDose;

    /**
     * 剂量单位
     */
    @ApiModelProperty(value = "剂量单位")
    private String doseUnit;

    /**
     * 包装数量
     */
    @ApiModelProperty(value = "包装数量")
    private String packageNum;

    /**
     * 最小单位
     */
    @ApiModelProperty(value = "最小单位")
    private String minUnit;

    /**
     * 包装单位
     */
    @ApiModelProperty(value = "包装单位")
    private String packageUnit;

    /**
     * 容量数值
     */
    @ApiModelProperty(value = "容量数值")
    private String capacityValue;

    /**
     * 容量单位
     */
    @ApiModelProperty(value = "容量单位")
    private String capacityUnit;

    /**
     * 频次
     */
    @ApiModelProperty(value = "频次")
    private String drugFrequency;

    /**
     * 用法
     */
    @ApiModelProperty(value = "用法")
    private String drugUsage;

    /**
     * 剂型
     */
    @ApiModelProperty(value = "剂型")
    private String drugDosageForm;

    /**
     * 商品名称
     */
    @ApiModelProperty(value = "商品名称")
    private String medicalName;

    /**
     * 给药途径
     */
    @ApiModelProperty(value = "给药途径")
    private String drugRoute;

    /**
     * 商品类型 0、中西成药；1、中药；2、器械；3、保健食品；4、食品百货；5、化妆品；6、消毒用品；7、进口其他；8、原料药
     */
    @ApiModelProperty(value = "商品类型 0、中西成药；1、中药；2、器械；3、保健食品；4、食品百货；5、化妆品；6、消毒用品；7、进口其他；8、原料药")
    private String productType;
    /**
     * NMPA状态(yes:可查询，no:不可查询)
     */
    @ApiModelProperty(value = "NMPA状态(yes:可查询，no:不可查询)")
    private String nmpaStatus;
    /**
     * 标品是否删除,枚举备注: 标品是否删除:0-否；1-是
     */
    @ApiModelProperty(value = "标品是否删除，枚举备注: 标品是否删除:0-否；1-是")
    private String bpIsDeleted;

    /**
     * 创建时间
     */
    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    /**
     * 更新时间
     */
    @ApiModelProperty(value = "更新时间")
    private Date updateTime;

    /**
     * 是否删除(yes:已删除，no:未删除)
     */
    @ApiModelProperty(value = "是否删除(yes:已删除，no:未删除)")
    private String isDeleted;

    /**
     * 目录状态 0 目录内  1目录外
     */
    @ApiModelProperty(value = "目录状态 0 目录内  1目录外")
    private Integer catalogStatus;

    /**
     * 平台药品编码
     */
    @ApiModelProperty(value = "平台药品编码")
    private String platformDrugCode;

    /**
     * 条形码
     */
    @ApiModelProperty(value = "条形码")
    private String barCode;

    /**
     * 品牌
     */
    @ApiModelProperty(value = "品牌")
    private String brandName;

    /**
     * The codes 1 to 4 are held as text, so a check for prescription drugs compares against "1",
     * not the integer 1.
     */
    @ApiModelProperty(value = "药品类型：1=处方药；2=OTC甲；3=OTC乙；4=其他")
    private String drugType;

    /**
     * Stored as the text "0" or "1", matching the string convention used by drugType.
     */
    @ApiModelProperty("处方药属性: 0=单轨处方药；1=双轨处方药")
    private String prescriptionAttribute;


    @ApiModelProperty("中药产地")
    private String chineseMedicinalPlaceOfOrigin;



    @ApiModelProperty("器械注册证号")
    private String registrationNo;



    @ApiModelProperty(value = "特药管理")
    private String managementOfSpecialDrug;

    @ApiModelProperty(value = "上市许可证持有人")
    private String mah;


    /**
     * 存储条件
     */
    @ApiModelProperty(value = "存储条件")
    private String storageCondition;

    /**
     * 是否兴奋剂
     */
    @ApiModelProperty(value = "是否兴奋剂")
    private String isAnaleptic;

    /**
     * 是否医保（0 否 (默认),1 是）
     */
    @ApiModelProperty(value = "是否医保（0 否 (默认),1 是")
    private Integer healthcareFlag;

    /**
     * 医保药品代码
     */
    @ApiModelProperty(value = "医保药品代码")
    private String healthcareCode;

    /**
     * 医保甲乙类别
     */
    @ApiModelProperty(value = "医保甲乙类别")
    private String healthcareType;

    /**
     * 医保备注
     */
    @ApiModelProperty(value = "医保备注")
    private String healthcareRemark;


    @ApiModelProperty(value = "cdss 疾病病症")
    private String cdss;

    /**
     * This field and the five after it carry notes marking them as SPU table data. They are
     * populated from that table, not from the SKU record, so they may be null when spuSid is null.
     */
    @ApiModelProperty(value = "包装总剂量",notes = "spu表")
    private String totalPackagingDose;
    @ApiModelProperty(value = "包装总剂量单位",notes = "spu表")
    private String totalPackagingDoseUnit;
    @ApiModelProperty(value = "药品成分",notes = "spu表")
    private String drugComposition;
    @ApiModelProperty(value = "包装规格",notes = "spu表")
    private String spuSpecification;
    @ApiModelProperty(value = "单次用量",notes = "spu表")
    private String consumption;
    /**
     * Pairs with consumption: the amount and its unit are separate strings, so both must be read
     * together to get a meaningful single dose.
     */
    @ApiModelProperty(value = "单次用量单位",notes = "spu表")
    private String consumptionUnit;
}
