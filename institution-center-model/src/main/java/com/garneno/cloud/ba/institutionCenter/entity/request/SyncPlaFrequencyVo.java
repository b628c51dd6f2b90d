/*
 * Carries one platform frequency to sync: origin code, code, name, English abbreviation,
 * frequency, interval and a text isDelete flag, with no institution fields.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request;

import java.io.Serializable;
import lombok.Data;

/**
 * 平台频次同步
 */
@Data
public class SyncPlaFrequencyVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String originCode;
    private String code;
    private String name;
    private String abbreviationEn;
    private String frequency;
    private String interval;
    private String isDelete;
}
