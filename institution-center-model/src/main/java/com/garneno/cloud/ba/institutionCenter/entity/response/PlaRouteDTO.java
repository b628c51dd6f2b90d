/*
 * Serializable value for one platform route entry. Unlike OrgRouteDTO it has no platformCode or
 * status, and adds remark and isBlood, the latter held as a String.
 */
package com.garneno.cloud.ba.institutionCenter.entity.response;

import java.io.Serializable;
import java.util.Date;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 平台给药途径
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class PlaRouteDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String code;
    private String name;
    private String abbreviationEn;
    private String remark;
    private String isBlood;
    private Date updateTime;
}
