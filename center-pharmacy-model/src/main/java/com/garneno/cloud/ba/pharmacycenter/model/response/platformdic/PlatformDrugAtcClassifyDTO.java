/*
 * Carries a Chinese and an English classify name beside the ATC code, with atcGrade held as an
 * Integer rather than a string.
 */
package com.garneno.cloud.ba.pharmacycenter.model.response.platformdic;

import java.io.Serializable;
import lombok.Data;

/**
 * ATC药物分类（编码、名称、级别）
 */
@Data
public class PlatformDrugAtcClassifyDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String atcCode;

    private String classifyName;

    private String classifyNameEn;

    private Integer atcGrade;
}
