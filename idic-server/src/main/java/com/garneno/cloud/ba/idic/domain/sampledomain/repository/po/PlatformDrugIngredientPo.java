/*
 * Maps one row of the platform_drug_ingredient table, pairing a drugStandardCode with one
 * ingredient and its ingredientCode, plus an isDeleted flag held as text.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.repository.po;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Table row of PlatformDrugIngredient; fields shared with its DTO.
 */
@Data
@Accessors(chain = true)
@TableName("platform_drug_ingredient")
public class PlatformDrugIngredientPo {

    @TableId(type = IdType.AUTO)
    private Long id;

    private String drugStandardCode;

    private String ingredient;

    private String ingredientCode;

    /**
     * isDeleted is a String, not a boolean, so callers compare its text.
     */
    private String isDeleted;
}
