/*
 * Maps one row of the platform_drug_menstruum_info table, pairing a code with a drug given by
 * drugName, drugStandardCode and platformDrugCode.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.repository.po;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Table row of PlatformDrugMenstruumInfo; fields shared with its DTO.
 */
@Data
@Accessors(chain = true)
@TableName("platform_drug_menstruum_info")
public class PlatformDrugMenstruumInfoPo {

    /**
     * Chained setters let a row be filled in one expression, e.g. new
     * PlatformDrugMenstruumInfoPo().setCode(c).setDrugName(n).
     */
    @TableId(type = IdType.AUTO)
    private Long id;

    private String code;

    private String drugName;

    private String drugStandardCode;

    private String platformDrugCode;

    private String isDeleted;
}
