/*
 * Carries one platform disease to sync: origin code, code, name, concurrent name and a text
 * isDelete flag.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request;

import java.io.Serializable;
import lombok.Data;

/**
 * 平台疾病同步
 */
@Data
public class SyncPlaDiseaseVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String originCode;
    private String code;
    private String name;
    private String concurrentName;
    private String isDelete;
}
