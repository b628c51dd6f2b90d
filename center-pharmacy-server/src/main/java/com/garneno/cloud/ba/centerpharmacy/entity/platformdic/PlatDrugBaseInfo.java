/*
 * Maps one plat_drug_base_info row describing a drug item: identity codes, approval number,
 * manufacturer, dosage form and package figures. Numeric-looking values are all kept as Strings.
 */
package com.garneno.cloud.ba.centerpharmacy.entity.platformdic;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * 平台药品基础信息（sku），is_deleted 为 yes/no
 */
@Data
@TableName("plat_drug_base_info")
public class PlatDrugBaseInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Database-generated key. skuId is a separate String column, not this id.
     */
    @TableId(type = IdType.AUTO)
    private Long id;

    private String skuId;

    private Long spuSid;

    private String drugStandardCode;

    private String drugName;

    private String approvalNo;

    private String drugDosageForm;

    private String drugSpecifications;

    private String enterpriseCnName;

    private String enterpriseEnName;

    private String drugEnglishName;

    private String baseDose;

    private String doseUnit;

    private String minUnit;

    private String packageNum;

    private String packageUnit;

    /**
     * String here, while PlatDrugBaseExt holds totalPackagingDose as a BigDecimal, so copying
     * between the two needs a conversion.
     */
    private String totalPackagingDose;

    private String drugComposition;

    private String manufacturer;

    private String specification;

    /** 产品类型字典值 */
    private String productType;

    private String isDeleted;
}
