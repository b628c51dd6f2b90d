/*
 * Lombok data object for a PlatformUnitConversionFormula record, with setters that chain. It holds
 * the formula both as one String and as a list of FormulaDTO entries.
 */
package com.garneno.cloud.ba.idic.model.request;

import java.util.List;
import com.garneno.cloud.ba.idic.model.response.FormulaDTO;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Data object of PlatformUnitConversionFormula; fields shared with its counterparts.
 */
@Data
@Accessors(chain = true)
public class PlatformUnitConversionFormulaVo {

    private Long id;

    private String commonUnits;

    private String createTime;

    private String createUser;

    private Long current;

    private String formula;

    /**
     * The element type comes from the response package. The getter returns this List itself, which
     * is null until set.
     */
    private List<FormulaDTO> formulaList;

    private String isDeleted;

    private String remark;

    private Long size;

    private String ucfName;

    private String ucfNo;

    private String updateTime;
}
