/*
 * Serializable @Data result for one saved department, pairing its code and name with a free-text
 * message about the outcome.
 */
package com.garneno.cloud.ba.institutionCenter.entity.response;

import java.io.Serializable;
import lombok.Data;

/**
 * 机构科室保存结果
 */
@Data
public class InstitutionDicDepartmentSaveDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String code;
    private String name;
    private String message;
}
