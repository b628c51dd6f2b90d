/*
 * Maps one row of the platform_unit_conversion_formula table; the formula column is a single
 * string, while formulaList carries FormulaDTO objects only in memory.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.repository.po;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garneno.cloud.ba.idic.model.response.FormulaDTO;
import java.util.List;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Table row of PlatformUnitConversionFormula; fields shared with its DTO.
 */
@Data
@Accessors(chain = true)
@TableName("platform_unit_conversion_formula")
public class PlatformUnitConversionFormulaPo {

    @TableId(type = IdType.AUTO)
    private Long id;

    private String commonUnits;

    private String createTime;

    private String createUser;

    private String formula;

    /**
     * MyBatis-Plus ignores formulaList in generated SQL, so saving stores only the formula string,
     * and a list set here is gone after a reload.
     */
    @TableField(exist = false)
    private List<FormulaDTO> formulaList;

    private String isDeleted;

    private String remark;

    private String ucfName;

    private String ucfNo;

    private String updateTime;
}
