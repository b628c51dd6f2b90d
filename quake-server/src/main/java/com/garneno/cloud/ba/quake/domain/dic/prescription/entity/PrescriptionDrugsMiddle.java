/*
 * Maps one drug line of a settlement claim to a MyBatis-Plus table row, carrying the prescriber,
 * department and prescription source of the claim alongside the drug's code, quantity, unit price
 * and classification flags. Lombok @Data generates the accessors. For boolean fields already named
 * with "is", Lombok keeps that prefix on the getter and drops it from the setter, so isBasic gets
 * isBasic() and setBasic().
 */
package com.garneno.cloud.ba.quake.domain.dic.prescription.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Every column below is named explicitly, so the camelCase column names are used as written rather
 * than MyBatis-Plus's default underscore mapping; drugStandCode is stored in column standardCode.
 */
@TableName(value = "t_prescription_drugs_middle")
@Data
public class PrescriptionDrugsMiddle {
    /**
     * Being a primitive int, an id that was never set holds 0 rather than null.
     */
    @TableId
    private int id;

    /**
     * 结算单据号
     */
    @TableField(value = "jztClaimNo")
    private String jztClaimNo;

    /**
     * 医师编码
     */
    @TableField(value = "doctorCode")
    private String doctorCode;

    /**
     * 医师职称
     */
    @TableField(value = "doctorTitle")
    private String doctorTitle;

    /**
     * 科室编码
     */
    @TableField(value = "deptCode")
    private String deptCode;

    /**
     * 处方来源
     */
    @TableField(value = "prescriptionSource")
    private String prescriptionSource;

    /**
     * 处方时间
     */
    @TableField(value = "prescriptionTime")
    private String prescriptionTime;

    /**
     * 药品细项信息
     * 药品国家编码
     */
    @TableField(value="standardCode")
    private String drugStandCode;
    /**
     * 药品数量
     */
    @TableField(value = "drugQty")
    private double drugQty;
    /**
     * 药品数量单位
     */
    @TableField(value="drugQtyUnit")
    private String drugQtyUnit;

    /**
     * 药品单价
     */
    @TableField(value="drugUnitPrice")
    private BigDecimal drugUnitPrice;

    /**
     * 是否抗菌
     */
    @TableField(value = "isAntiBacter")
    private boolean isAntiBacter;
    /**
     * 是否基本药物
     */
    @TableField(value = "isBasic")
    private boolean isBasic;
    /**
     * 是否注射
     */
    @TableField(value = "isInjection")
    private boolean isInjection;
    /**
     * 是否麻醉
     */
    @TableField(value = "isAnesthetic")
    private boolean isAnesthetic;
    /**
     * 是否精麻药品  0非精麻药品 1麻醉药品 2第一类精神药品 3第二类精神药品
     */
    @TableField(value = "isPsychotropic")
    private int isPsychotropic;
    /**
     * 是否贵重
     */
    @TableField(value = "isCostly")
    private boolean isCostly;
    /**
     * 是否毒性药品
     */
    @TableField(value = "isToxic")
    private boolean isToxic;
    /**
     * 是否生物制品
     */
    @TableField(value = "isBiological")
    private boolean isBiological;
    /**
     * 是否易制毒
     */
    @TableField(value = "isPrecursor")
    private boolean isPrecursor;
    /**
     * 是否医保特需
     */
    @TableField(value = "isMedicareSpecial")
    private boolean isMedicareSpecial;
    /**
     * 是否监控药品
     */
    @TableField(value = "isMonitor")
    private boolean isMonitor;

    /**
     * Fastjson writes this field with the pattern, and Spring uses the same pattern to parse
     * incoming form or query values, so both directions agree.
     */
    @TableField(value = "createTime")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;
    /**
     * Uses the same pattern as createTime, so both timestamps round-trip in one text form.
     */
    @TableField(value = "lastModifyTime")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date lastModifyTime;
}
