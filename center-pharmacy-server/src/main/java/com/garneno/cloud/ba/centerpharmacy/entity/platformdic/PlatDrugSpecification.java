/*
 * Maps one plat_drug_specification row: a structured product leaflet with one String column per
 * section, plus sku, manufacturer and approval dates. Besides drug sections it has device fields
 * (deviceCategory, devicePerformance, deviceStructure, registrationNo), health-function fields and
 * skin and hygiene fields, so one row may leave many columns null.
 */
package com.garneno.cloud.ba.centerpharmacy.entity.platformdic;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableField;
import java.util.Date;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * 药品说明书（结构化），delete_status 0 有效
 */
@Data
@TableName("plat_drug_specification")
public class PlatDrugSpecification implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Database-generated key. skuId below is a separate Long reference.
     */
    @TableId(type = IdType.AUTO)
    private Long id;

    private Long skuId;

    private Long productManufactorId;

    private Integer deviceCategory;

    /**
     * Date-typed, unlike the String update times on several other entities in this package.
     */
    private Date approvalDate;

    private Date modificationDate;

    /** 0 有效 */
    private Integer deleteStatus;

    private String specificationType;

    private String genericName;

    private String hypy;

    private String drugStandardCode;

    private String source;

    private String composition;

    private String drugProperties;

    private String dose;

    private String functionCategory;

    private String indication;

    /**
     * The column name is wrapped in backticks so the database does not read usage as a keyword.
     * This mapping holds only while the annotation stays on the field.
     */
    @TableField("`usage`")
    private String usage;

    private String adverseReaction;

    private String contraindication;

    private String precaution;

    private String suitablePeople;

    private String notSuitablePeople;

    private String specialPopulation;

    private String drugInteraction;

    private String pharmacologicAction;

    private String approvalNumber;

    private String storageMethods;

    private String packingUnit;

    private String gravida;

    private String children;

    private String oldAge;

    private String clinicalTrials;

    private String overdose;

    private String pharmacologyAndToxicology;

    private String pharmacokinetics;

    private String termOfValidity;

    private String executiveStandards;

    /**
     * Enterprise contact details (name, addresses, phone, postal code, fax, website) are stored
     * flat on this row, not in a separate table.
     */
    private String nameOfEnterprise;

    private String businessAddress;

    private String enterpriseTelephone;

    private String enterprisePostalCode;

    private String enterpriseFaxNumber;

    private String enterpriseRegisteredAddress;

    private String enterpriseWebsite;

    private String enterpriseRemarks;

    private String devicePerformance;

    private String caution;

    private String usageMethod;

    private String registrationNo;

    private String deviceStructure;

    private String effect;

    private String qualityGuaranteePeriod;

    private String healthFunction;

    private String edibleMethods;

    private String mainRawMaterials;

    private String productEfficacy;

    private String suitableSkin;

    private String suitableScope;

    private String hygieneLicense;

    private String remark;
}
