/*
 * Serializable value for one institution disease entry with id, code, name, status and update
 * time. @Builder and both constructors allow fluent building as well as no-argument creation.
 */
package com.garneno.cloud.ba.institutionCenter.entity.response;

import java.io.Serializable;
import java.util.Date;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 机构疾病
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class InstitutionDicDiseaseDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String code;
    private String name;
    private String status;
    private Date updateTime;
}
