package com.garneno.cloud.ba.pharmacycenter.model.response.tcm;

import java.util.Date;

import lombok.Data;

/**
 * <p>
 * 中药平台sku库
 * </p>
 *
 */
@Data
public class PlatTcmBasicSkuDto {

    private Long id;
    /** 小类编码 */
    private String smallCategoryCode;
    /** 分类编码 */
    private String categoryCode;
    /** 创建时间 */
    private Date createTime;
    /** 更新时间 */
    private Date updateTime;
    /** 是否删除 0：否，1：是 */
    private String isDeleted;
    /** 线上中西成药，线上配方编码 */
    private String drugStandardCode;
    /** skuId */
    private String skuId;
    /** 重复的skuId */
    private String duplicateSku;
    /** 批准文号 */
    private String approvalNo;
    /** 药品名称 */
    private String drugName;
    /** 药品名称英文 */
    private String drugEnglishName;
    /** 生产厂家中文名称 */
    private String enterpriseCnName;
    /** 生产厂家英文名称 */
    private String enterpriseEnName;
    /** 药品规格 规格包装 */
    private String drugSpecifications;
    /** 基准剂量, 饮片1剂药品中有效成分的量 */
    private String baseDose;
    /** 基准剂量单位  饮片1剂药品中有效成分的单位  g、尺、分、钱、         剂 */
    private String doseUnit;
    /** 最小包装数量 */
    private String packageNum;
    /** 最小包装单位： 袋、瓶、个、包、毫升 */
    private String minUnit;
    /** 包装单位 小袋、小瓶、小盒 */
    private String packageUnit;
    /** 容量数值 5、25、7、70 */
    private String capacityValue;
    /** 容量单位 g、剂、克、支、溶液剂.支、溶液剂.瓶 */
    private String capacityUnit;
    /** 服用频率： 日一次、日2次、日3次、日4次等 */
    private String drugFrequency;
    /** 服用方法 如口服、鼻胃管、静脉给药、静脉麻醉用药、外用内服、外用、肛肠给药、直肠点滴、灌肠捐赠等 */
    private String drugUsage;
    /** 剂型  配方颗粒.颗粒、精制.片剂 */
    private String drugDosageForm;
    /** 医保名称  医保分区名称，医保分区编码为空则默认是自费 */
    private String medicalName;
    /** 给药途径字典项：1，口服，2，外用，3，吸入，4，注射，5肛肠给药，6灌肠，7鼻胃管 */
    private String drugRoute;
    /** 品类： 中药饮片、中成药 */
    private String productType;
    /** 平台药品编码 */
    private String platformDrugCode;
    /** 条形码  */
    private String barCode;
    /** 品牌 */
    private String brandName;
    /** 药品分类分类1：西药，2：中药，3：中成药，4：新药，5：外用药 */
    private String drugType;
    /** 药品处方属性 处方药、单轨：0非处方、1处方等 */
    private String prescriptionAttribute;
    /** 中药产地 安徽、河北、山东等 */
    private String chineseMedicinalPlaceOfOrigin;
    /** 注册证编号 Z12020032、0123456等 */
    private String registrationNo;
    /** 特殊管理药品 精神药品等 */
    private String managementOfSpecialDrug;
    /** 上市许可持有人 */
    private String mah;
    /** 储存条件。阴凉干燥、常温等等  */
    private String storageCondition;
    /** 是否兴奋剂 是 */
    private String isAnaleptic;
    /** 是否保健品 0：否，1：是 */
    private Integer healthcareFlag;
    /** 保健品编码 */
    private String healthcareCode;
    /** 保健品分类   */
    private String healthcareType;
    /** 保健品备注  */
    private String healthcareRemark;
    /** CDSS字段 */
    private String cdss;
    /** 对应的SPUID */
    private Long spuSid;
}
