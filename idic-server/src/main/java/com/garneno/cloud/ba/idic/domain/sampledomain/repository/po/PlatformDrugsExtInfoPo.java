/*
 * Maps one row of the platform_drugs_ext_info table, a wide set of per-drug attributes carrying
 * drugStandardCode and platformDrugCode. Apart from the key and the BigDecimal ddd every field is
 * a String, so yes-or-no flags such as isToxic reach callers as raw text.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.repository.po;

import java.math.BigDecimal;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Table row of PlatformDrugsExtInfo; fields shared with its DTO.
 */
@Data
@Accessors(chain = true)
@TableName("platform_drugs_ext_info")
public class PlatformDrugsExtInfoPo {

    @TableId(type = IdType.AUTO)
    private Long id;

    private String drugStandardCode;

    private String platformDrugCode;

    private String drugName;

    private String isBaseDrug;

    private String isMenstruum;

    private String isAnesthetic;

    private String isPsychotropic;

    private String drugAttr;

    private String isInjection;

    private String isCostly;

    private String isToxic;

    private String isBiological;

    private String isPrecursor;

    private String isMedicareSpecial;

    private String isMonitor;

    private String antiType;

    private String antiLevel;

    private String antiFlag;

    private String attrFlag;

    /**
     * ddd is a BigDecimal, so Lombok's equals depends on scale: 1.5 and 1.50 make two objects
     * unequal even when every other field matches.
     */
    private BigDecimal ddd;

    private String dddUnit;

    private String pharmacologyClass;

    private String pharmacologySubClass;

    private String pharmacologyMinorClass;

    private String isTna;

    private String tnaType;

    private String remarks;

    private String drugType;

    private String prescriptionDrugAttr;

    private String createTime;

    private String updateTime;

    private String isDeleted;
}
