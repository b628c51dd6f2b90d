/*
 * Serializable @Data row for one platform ICD version entry with id, code, icdName, icdVersionCode
 * and update time.
 */
package com.garneno.cloud.ba.institutionCenter.entity.response;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

/**
 * 平台ICD版本
 */
@Data
public class SyncPlaIcdDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String code;
    private String icdName;
    private String icdVersionCode;
    private Date updateTime;
}
