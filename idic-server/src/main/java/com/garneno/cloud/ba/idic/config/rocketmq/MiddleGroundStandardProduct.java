package com.garneno.cloud.ba.idic.config.rocketmq;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field. All fields
 * are Strings, so counts and flags such as smallPackages or consumption ("0"/"1") stay text and
 * must be compared as strings.
 */
@Data
public class MiddleGroundStandardProduct {
    private String code;
    /**
     * 药品通用名称  对应mdm  goods_name
     */
    private String medicalGeneralName;
    /**
     * 批准文号   对应mdm  NUMBER
     */
    private String medicalApprovalNumber;
    /**
     * adic商品名称   对应mdm  adic_standard_drugs字段下 EXT_FIELD_VALUE  字段
     */
    private String medicalName;
    /**
     * 标准商品编码  如：YBC0001  对应mdm 的drug_standard_code
     */
    private String drugStandardCode;
    /**
     * 药品剂型编码   对应 dosageform_code
     */
    private String medicalPotionType;
    /**
     * 药品剂型名称   对应form
     */
    private String medicalPotionTypeLabel;
    /**
     * 小包装  对应 small_length
     */
    private String smallDose;
    /**
     * 小包装单位code  对应 min_prod_unit_code
     */
    private String smallDoseUnit;
    /**
     * 小包装单位名称    对应 min_prod_unit_name
     */
    private String smallDoseUnitLabel;
    /**
     * 药品规格    对应  PRODUCT_STYLE
     */
    private String totalDose;
    /**
     * 药品包装单位code   对应 big_prod_unit_code
     */
    private String saleCalcUnitCode;
    /**
     * 药品包装单位名称  对应 big_prod_unit_name
     */
    private String saleCalcUnitCodeLabel;
    /**
     * 小包装数量    对应是 small_packages
     */
    private String smallPackages;
    /**
     * 每次使用剂量 dose_num
     */
    private String smallDosageFrom;
    /**
     * dosage_freq_code
     */
    private String frequency;
    /**
     * Display name paired with the frequency code above, following the code/label pattern of the
     * other field pairs.
     */
    private String frequencyLabel;
    /**
     * 给药途径编码  usage_code
     */
    private String administration;
    /**
     * 给药途径  usage_name
     */
    private String administrationLabel;
    /**
     * 是否需要皮试  0:不需要;1:需要
     */
    private String consumption;
    /**
     * 生产厂家   对应 CORP_NAME
     */
    private String medicalManufacturer;
    /**
     * 处方依据
     */
    private String medicalType;
    /**
     * Name paired with the medicalType code. The same code/label pairing holds for the two pairs
     * below.
     */
    private String medicalTypeLabel;
    /**
     * 甲乙类
     */
    private String medicalOtcType;
    private String medicalOtcTypeLabel;
    /**
     * 商品分类
     */
    private String medicalProductType;
    private String medicalProductTypeLabel;

}
