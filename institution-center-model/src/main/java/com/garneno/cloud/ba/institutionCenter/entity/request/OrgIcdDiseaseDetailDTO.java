/*
 * Describes one institution ICD disease row: code, disease name, orgIcdCode, owning institution
 * and application, update time, and a status held as text rather than as an integer.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

/**
 * 机构ICD疾病明细
 */
@Data
public class OrgIcdDiseaseDetailDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String code;
    private String diseaseName;
    private String orgIcdCode;
    private String institutionCode;
    private String applicationCode;
    private String status;
    private Date updateTime;
}
