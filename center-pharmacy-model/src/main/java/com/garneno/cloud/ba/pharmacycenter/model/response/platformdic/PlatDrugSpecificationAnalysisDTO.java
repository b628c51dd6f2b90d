/*
 * One parsed rule item: a code and a name, the rule type, and the names of the tables that hold
 * the code and the name.
 */
package com.garneno.cloud.ba.pharmacycenter.model.response.platformdic;

import java.io.Serializable;
import lombok.Data;

/**
 * 说明书解析结果（适应症/禁忌症）
 */
@Data
public class PlatDrugSpecificationAnalysisDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String code;

    private String name;

    private String ruleType;

    private String codeTableName;

    private String nameTableName;
}
