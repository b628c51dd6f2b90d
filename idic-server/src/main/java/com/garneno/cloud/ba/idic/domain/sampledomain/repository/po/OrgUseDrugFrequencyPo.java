/*
 * Maps one row of the org_use_drug_frequency table, pairing the org's code, name and abbreviation
 * with the platform ones, plus one non-persisted count field.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.repository.po;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Table row of OrgUseDrugFrequency; fields shared with its DTO.
 */
@Data
@Accessors(chain = true)
@TableName("org_use_drug_frequency")
public class OrgUseDrugFrequencyPo {

    @TableId(type = IdType.AUTO)
    private Long id;

    private String abbreviation;

    private String auditStatus;

    private String code;

    /**
     * coefficient is text, so any arithmetic on it needs parsing by the caller; this class does no
     * numeric check.
     */
    private String coefficient;

    private String createTime;

    private String extCode;

    /**
     * exist = false leaves this out of generated SQL; it only holds a value set in code or mapped
     * by a custom query.
     */
    @TableField(exist = false)
    private String frequencyNum;

    private String isDeleted;

    private String mapperStatus;

    private String name;

    private String orgCode;

    private String orgName;

    private String platformAbbreviation;

    private String platformCode;

    private String platformName;

    private String remarks;

    private String status;

    private String syncCode;

    private String updateTime;
}
