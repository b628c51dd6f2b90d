/*
 * Carries one platform administration route to sync: origin code, code, name, English
 * abbreviation, a text isBlood flag, remark and a text isDelete flag.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request;

import java.io.Serializable;
import lombok.Data;

/**
 * 平台给药途径同步
 */
@Data
public class SyncPlaRouteVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String originCode;
    private String code;
    private String name;
    private String abbreviationEn;
    private String isBlood;
    private String remark;
    private String isDelete;
}
