/*
 * Maps one plat_drug_ingredient row that ties a drug standard code and a platform drug code to its
 * ingredient text and ingredient codes.
 */
package com.garneno.cloud.ba.centerpharmacy.entity.platformdic;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * 平台药品成分：本位码对应的成分编码（多个以;分隔）
 */
@Data
@TableName("plat_drug_ingredient")
public class PlatformDrugIngredientPo implements Serializable {
    private static final long serialVersionUID = 1L;

    @TableId(type = IdType.AUTO)
    private Long id;

    private String drugStandardCode;

    private String platformDrugCode;

    private String drugName;

    private String ingredient;

    private String ingredientCode;

    private String updateTime;

    /**
     * beginTime and endTime are not columns. They only carry a requested updateTime range into
     * queries and are never written to the table.
     */
    @TableField(exist = false)
    private String beginTime;

    @TableField(exist = false)
    private String endTime;
}
