/*
 * Maps one row of the platform_drug_chemical_composition table: a generated key with atcCode,
 * code, cnName and enName, all persisted as strings.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.repository.po;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Table row of PlatformDrugChemicalComposition; fields shared with its DTO.
 */
@Data
@Accessors(chain = true)
@TableName("platform_drug_chemical_composition")
public class PlatformDrugChemicalCompositionPo {

    /**
     * The key is null before insert and is filled in by MyBatis-Plus afterwards.
     */
    @TableId(type = IdType.AUTO)
    private Long id;

    private String atcCode;

    private String cnName;

    private String code;

    private String enName;
}
