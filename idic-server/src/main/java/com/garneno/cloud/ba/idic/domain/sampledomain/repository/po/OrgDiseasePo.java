/*
 * Maps one row of the org_disease table, holding the org's own code and name beside the platform
 * disease code and name in one record.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.repository.po;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Table row of OrgDisease; fields shared with its DTO.
 */
@Data
@Accessors(chain = true)
@TableName("org_disease")
public class OrgDiseasePo {

    @TableId(type = IdType.AUTO)
    private Long id;

    private String auditStatus;

    private String code;

    private String createTime;

    private String extCode;

    private String mapperStatus;

    private String name;

    private String orgCode;

    private String orgName;

    private String platformDiseaseCode;

    private String platformDiseaseName;

    private String remarks;
}
