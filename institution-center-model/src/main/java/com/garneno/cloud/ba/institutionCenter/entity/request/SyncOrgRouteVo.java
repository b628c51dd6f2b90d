/*
 * Carries one institution administration route to sync: code, name, platform code, English
 * abbreviation, institution, application, integer status and operating app.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request;

import java.io.Serializable;
import lombok.Data;

/**
 * 机构给药途径同步
 */
@Data
public class SyncOrgRouteVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String code;
    private String name;
    private String platformCode;
    private String abbreviationEn;
    private String institutionCode;
    private String applicationCode;
    private Integer status;
    private String operateApp;
}
