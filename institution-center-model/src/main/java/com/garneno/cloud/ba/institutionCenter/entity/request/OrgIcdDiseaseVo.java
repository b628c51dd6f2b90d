/*
 * Carries one institution ICD disease entry to sync, with an integer status and an operating app
 * in place of the detail row's text status and update time.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request;

import java.io.Serializable;
import lombok.Data;

/**
 * 机构ICD疾病同步
 */
@Data
public class OrgIcdDiseaseVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String code;
    private String diseaseName;
    private String orgIcdCode;
    private String institutionCode;
    private String applicationCode;
    private Integer status;
    private String operateApp;
}
