/*
 * Has the same columns as InstitutionDepartment but maps to its own table,
 * institution_department_audit, so the two sets of rows are stored apart.
 */
package com.garneno.cloud.ba.institutionCenter.domain.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import java.util.Date;
import lombok.Data;

/**
 * 审核机构科室
 */
@Data
@TableName("institution_department_audit")
public class InstitutionDepartmentAudit implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Auto-increment key separate from the id sequence of institution_department, so the two ids
     * need not match.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;
    private Long institutionId;
    private Long parentId;
    private String departmentCode;
    private String departmentName;
    private String departmentLevel;
    private Date createTime;
    private Date updateTime;
    /**
     * Logical delete: generated deletes update this flag, and generated selects exclude flagged
     * rows.
     */
    @TableLogic
    private String isDelete;
}
