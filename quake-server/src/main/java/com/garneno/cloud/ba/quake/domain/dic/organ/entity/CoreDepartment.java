/*
 * Maps one department row for MyBatis-Plus, binding each field to the column named in its
 * @TableField; Lombok setters return this because of chain = true, e.g. new
 * CoreDepartment().setName(n).setCode(c).
 */
package com.garneno.cloud.ba.quake.domain.dic.organ.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@ApiModel(value="CoreDepartment对象", description="")
public class CoreDepartment implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * IdType.AUTO leaves the key to the database's auto-increment on insert, so id is normally
     * left unset before inserting.
     */
    @TableId(value = "ID", type = IdType.AUTO)
    private String id;

    @TableField("Name")
    private String Name;
    /**
     * The Swagger label only documents this field in the API model; it does not affect the column
     * mapping.
     */
    @ApiModelProperty(value = "部门负责人")
    @TableField("ManagerId")
    private String ManagerId;

    @TableField("ParentDepartId")
    private String ParentDepartId;

    @TableField("CustCode")
    private String CustCode;

    @TableField("Code")
    private String Code;

    @TableField("OperatorID")
    private String OperatorID;

    @TableField("CreateTime")
    private Date CreateTime;

    @TableField("LastModifyTime")
    private Date LastModifyTime;

    @TableField("DepartType")
    private Integer DepartType;

    @TableField("ParentCode")
    private String ParentCode;

    @TableField("Source")
    private String Source;
}
