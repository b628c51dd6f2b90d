/*
 * Serializable value for one institution administration-route entry. The dictionary controller
 * builds it with @Builder, copies code, name, abbreviationEn and platformCode, and turns status
 * into the statusDesc label.
 */
package com.garneno.cloud.ba.institutionCenter.entity.response;

import java.io.Serializable;
import java.util.Date;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 机构给药途径
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class OrgRouteDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String code;
    private String name;
    private String abbreviationEn;
    private String platformCode;
    private String status;
    private Date updateTime;
}
