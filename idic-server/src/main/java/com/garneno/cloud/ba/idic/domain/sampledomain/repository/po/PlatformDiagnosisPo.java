/*
 * Maps one row of the platform_diagnosis table, which has parentNode and selfNode columns and an
 * Integer leavel, plus three non-persisted values, diseaseCode, diseaseName and ids, carried with
 * the row.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.repository.po;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.util.Set;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Table row of PlatformDiagnosis; fields shared with its DTO.
 */
@Data
@Accessors(chain = true)
@TableName("platform_diagnosis")
public class PlatformDiagnosisPo {

    @TableId(type = IdType.AUTO)
    private Long id;

    private String code;

    private String createTime;

    @TableField(exist = false)
    private String diseaseCode;

    @TableField(exist = false)
    private String diseaseName;

    private String extCode;

    private String icd10Code;

    /**
     * ids is a Set held only in memory and excluded from generated SQL; a null set and an empty
     * set are distinct states, so callers must check for both.
     */
    @TableField(exist = false)
    private Set<String> ids;

    private String isDeleted;

    private Integer leavel;

    private String name;

    private String originalCode;

    private String parentNode;

    private String platformDiseaseCode;

    private String selfNode;

    private String status;

    private String updateTime;

    private String useStatus;
}
