/*
 * Maps one row of institution_service to a Lombok @Data bean, with three extra in-memory fields
 * that never reach the table.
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
 * 机构服务订阅
 */
@Data
@TableName("institution_service")
public class InstitutionService implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Auto-increment key, filled back into the object by MyBatis-Plus after insert.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;
    private String sourceCode;
    private String institutionCode;
    private String serviceCode;
    private String serviceName;
    private Integer status;
    private Date createTime;
    private Date updateTime;
    /**
     * Logical-delete flag: generated deletes update it, and generated selects filter on it.
     */
    @TableLogic
    private String isDelete;
    /**
     * The three exist = false fields are left out of every generated insert, update and select, so
     * they only travel with the object in memory.
     */
    @TableField(exist = false)
    private String json;
    @TableField(exist = false)
    private String operateType;
    @TableField(exist = false)
    private String operateApp;
}
