/*
 * Maps one row of the org_diagnosis table; all sixteen non-key fields are persisted String
 * columns, and each row holds both org-side and platform-side codes and names.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.repository.po;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Table row of OrgDiagnosis; fields shared with its DTO.
 */
@Data
@Accessors(chain = true)
@TableName("org_diagnosis")
public class OrgDiagnosisPo {

    @TableId(type = IdType.AUTO)
    private Long id;

    private String auditStatus;

    private String code;

    private String createTime;

    private String extCode;

    /**
     * With MyBatis-Plus's default camel-to-underscore naming this maps to icd10_code, because only
     * capital letters start a new segment.
     */
    private String icd10Code;

    private String isDeleted;

    private String mapperStatus;

    private String name;

    private String orgCode;

    private String orgDiseaseCode;

    private String orgName;

    private String platformDiagnosisCode;

    private String platformDiagnosisExtCode;

    private String platformDiagnosisName;

    private String remarks;

    private String status;
}
