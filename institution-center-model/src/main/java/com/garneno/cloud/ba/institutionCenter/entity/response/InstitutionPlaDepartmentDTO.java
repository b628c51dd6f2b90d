/*
 * Serializable @Data node of the platform department tree with code, name, parent code and type.
 * list holds child nodes of the same type, and updateTime is text rather than a Date.
 */
package com.garneno.cloud.ba.institutionCenter.entity.response;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

/**
 * 平台科室（树）
 */
@Data
public class InstitutionPlaDepartmentDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String code;
    private String departmentName;
    private String parentCode;
    private String type;
    private String updateTime;
    private List<InstitutionPlaDepartmentDTO> list;
}
