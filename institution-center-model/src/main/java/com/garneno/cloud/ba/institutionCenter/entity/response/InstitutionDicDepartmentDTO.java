/*
 * Serializable @Data node of an institution department tree. It holds the department's codes, its
 * parent code, the HIS code, and the linked platform department code and name, plus type, status
 * and update time.
 */
package com.garneno.cloud.ba.institutionCenter.entity.response;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import lombok.Data;

/**
 * 机构科室（树）
 */
@Data
public class InstitutionDicDepartmentDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String code;
    private String name;
    private String parentCode;
    private String hisCode;
    private String plaDepartmentCode;
    private String plaDepartmentName;
    private String type;
    private String status;
    private Date updateTime;
    /**
     * Child nodes of the same type; the depth of the tree depends on whoever fills it.
     */
    private List<InstitutionDicDepartmentDTO> list;
}
