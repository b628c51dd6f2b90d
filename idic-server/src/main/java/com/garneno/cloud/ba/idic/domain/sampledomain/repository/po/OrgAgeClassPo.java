/*
 * Maps one row of the org_age_class table; the age bounds, unit and times are all strings, and
 * every field is a persisted column.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.repository.po;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Table row of OrgAgeClass; fields shared with its DTO.
 */
@Data
@Accessors(chain = true)
@TableName("org_age_class")
public class OrgAgeClassPo {

    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * ageMax and ageMin are text, so a string comparison puts "9" after "10"; compare them as
     * numbers only after parsing.
     */
    private String ageMax;

    private String ageMin;

    private String ageUnit;

    private String ageUnitEn;

    private String code;

    private String createTime;

    private String isDeleted;

    private String name;

    private String orgCode;

    private String orgName;

    private String updateTime;
}
