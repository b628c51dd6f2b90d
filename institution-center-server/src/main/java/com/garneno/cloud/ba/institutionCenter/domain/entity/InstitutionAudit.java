/*
 * Maps one row of institution_audit to a Lombok @Data bean that MyBatis-Plus reads and writes
 * through the generic mapper methods.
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
 * 机构审核记录
 */
@Data
@TableName("institution_audit")
public class InstitutionAudit implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * IdType.AUTO leaves the key to the database's auto-increment, and after an insert
     * MyBatis-Plus writes the generated value back into id.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;
    private String auditStatus;
    private Integer auditType;
    private String auditerType;
    private String auditerId;
    private String auditerName;
    private String sourceCode;
    private String sourceName;
    private String remark;
    private Date checkTime;
    private Date createTime;
    private Date updateTime;
    /**
     * Logical delete: MyBatis-Plus turns delete calls into an update of this column and adds a
     * not-deleted condition to the queries it generates, so rows stay in the table but are hidden.
     */
    @TableLogic
    private String isDelete;
}
