/*
 * Unit conversion formula entry with the same fields as PlatformUnitConversionFormulaVo: a single
 * formula string beside a formulaList, common units, a remark, string audit fields and Integer
 * paging fields.
 */
package com.garneno.cloud.ba.pharmacycenter.model.response.platformdic;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

@Data
public class PlatformUnitConversionFormulaDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    private String ucfNo;

    private String ucfName;

    private String formula;

    private String commonUnits;

    private String remark;

    private String isDeleted;

    private String createTime;

    private String updateTime;

    private Integer current;

    private Integer size;

    private List<String> formulaList;

    private String createUser;
}
