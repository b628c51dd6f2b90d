/*
 * Row with an institution and application, their names and a count. count is a primitive int, so
 * an unset row reports 0, never null.
 */
package com.garneno.cloud.ba.institutionCenter.entity.response;

import java.io.Serializable;
import lombok.Data;

/**
 * 机构给药途径统计
 */
@Data
public class OrgRouteCountDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String institutionCode;
    private String institutionName;
    private String applicationCode;
    private String applicationName;
    private int count;
}
