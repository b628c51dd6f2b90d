/*
 * Carries one disease entry to sync for an institution and application: id, code, name, integer
 * status and operating app, but no platform code.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request;

import java.io.Serializable;
import lombok.Data;

/**
 * 机构疾病同步
 */
@Data
public class InstitutionDiseaseSaveVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String code;
    private String name;
    private String institutionCode;
    private String applicationCode;
    private Integer status;
    private String operateApp;
}
