/*
 * Maps one common_jntdrugs row through MyBatis-Plus, describing a drug by sku, standard code,
 * approval number, names, manufacturer, specification, dose, units and dosage form.
 */
package com.garneno.cloud.ba.quake.domain.rulemanage.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import java.util.Date;
import lombok.Data;

@Data
@TableName("common_jntdrugs")
public class CommonJntdrugsPo implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    private String skuId;
    private String drugStandardCode;
    private String approvalNo;
    private String drugName;
    private String drugEnglishName;
    private String enterpriseCnName;
    private String enterpriseEnName;
    private String drugSpecifications;
    private String baseDose;
    private String doseUnit;
    /**
     * The only decimal field; dose and total packaging dose are held as strings instead.
     */
    private java.math.BigDecimal packageNum;
    private String minUnit;
    private String packageUnit;
    private String totalPackagingDose;
    private String drugDosageForm;
    private Date createTime;
    private Date updateTime;
    /**
     * Logical-delete flag: delete calls mark this column, and generated queries skip marked rows.
     */
    @TableLogic
    private String isDelete;
}
