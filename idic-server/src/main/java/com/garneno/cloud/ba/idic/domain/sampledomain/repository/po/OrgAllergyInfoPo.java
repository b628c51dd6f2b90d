/*
 * Maps one row of the org_allergy_info table plus one non-persisted value carried beside the
 * columns; Lombok setters return this for chaining.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.repository.po;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Table row of OrgAllergyInfo; fields shared with its DTO.
 */
@Data
@Accessors(chain = true)
@TableName("org_allergy_info")
public class OrgAllergyInfoPo {

    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * exist = false keeps allergyNum out of every SQL statement MyBatis-Plus generates, but
     * Lombok's equals and hashCode still compare it, so two objects for the same row can be
     * unequal.
     */
    @TableField(exist = false)
    private String allergyNum;

    private String auditStatus;

    private String code;

    private String extCode;

    private String isDeleted;

    private String mapperStatus;

    private String name;

    private String orgCode;

    private String orgName;

    private String platformAllergyCode;

    private String platformAllergyName;

    private String remarks;

    private String updateTime;
}
