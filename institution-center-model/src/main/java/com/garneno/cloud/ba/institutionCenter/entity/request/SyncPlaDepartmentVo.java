/*
 * Carries one platform department to sync, with origin code, code, name, a parent code and a text
 * isDelete flag.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request;

import java.io.Serializable;
import lombok.Data;

/**
 * 平台科室同步
 */
@Data
public class SyncPlaDepartmentVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String originCode;
    private String code;
    private String departmentName;
    private String parentCode;
    private String isDelete;
}
