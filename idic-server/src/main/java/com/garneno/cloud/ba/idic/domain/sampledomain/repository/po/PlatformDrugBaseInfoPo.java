/*
 * Maps one row of the platform_drug_base_info table holding a drug's identifiers, packaging, dose,
 * frequency and route details as columns. The last four fields are not columns; antiFlag and
 * attrFlag share names with persisted columns of platform_drugs_ext_info but are held only in
 * memory here.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.repository.po;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.math.BigDecimal;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Table row of PlatformDrugBaseInfo; fields shared with its DTO.
 */
@Data
@Accessors(chain = true)
@TableName("platform_drug_base_info")
public class PlatformDrugBaseInfoPo {

    @TableId(type = IdType.AUTO)
    private Long id;

    private String skuId;

    private String platformDrugCode;

    private String drugStandardCode;

    private String drugName;

    private String medicalName;

    private String approvalNo;

    private String drugDosageForm;

    private String drugSpecifications;

    private String packageSpecifications;

    private String packageUnit;

    private String baseDose;

    private String doseUnit;

    /**
     * packageNum is a BigDecimal, so Lombok's equals uses BigDecimal.equals and treats 2.0 and
     * 2.00 as different values.
     */
    private BigDecimal packageNum;

    private String minUnit;

    private String capacityValue;

    private String capacityUnit;

    private String drugFrequency;

    private String drugRoute;

    private String singleDose;

    private String enterpriseCnName;

    private String productType;

    private String nmpaStatus;

    private String createTime;

    private String updateTime;

    private String isDeleted;

    /**
     * This field and the three below are exist = false: MyBatis-Plus skips them in generated SQL,
     * so they hold values only when code or a custom query sets them.
     */
    @TableField(exist = false)
    private String isBaseDrug;

    @TableField(exist = false)
    private String antiFlag;

    @TableField(exist = false)
    private String attrFlag;

    @TableField(exist = false)
    private String menstruumCode;
}
