/*
 * MyBatis-Plus entity for table institution_service_ins, pairing a source code with an institution
 * code plus create and update times. Lombok generates setters that return this for chaining, and
 * two fields travel with the object without being stored.
 */
package com.garneno.cloud.ba.institutionCenter.domain.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * <p>
 * 服务订阅机构表
 * </p>
 *
 */
@Getter
@Setter
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
@TableName("institution_service_ins")
@ApiModel(value="InstitutionServiceIns对象", description="服务订阅机构表")
public class InstitutionServiceIns implements Serializable {

    private static final long serialVersionUID=1L;

    /**
     * IdType.AUTO leaves this value to the database's auto-increment column.
     */
    @ApiModelProperty("主键id")
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    @ApiModelProperty("来源编码")
    private String sourceCode;

    @ApiModelProperty("机构编码")
    private String institutionCode;

    @ApiModelProperty("创建时间，首次订阅时间")
    private Date createTime;

    @ApiModelProperty("更新时间")
    private Date updateTime;

    @ApiModelProperty("逻辑删除：yes，是；no，否")
    @TableLogic
    private String isDelete;

    /**
     * exist = false keeps this field and operateApp out of all generated SQL, so they live only in
     * memory.
     */
    @TableField(exist = false)
    @ApiModelProperty("修改数据")
    private String json;

    @TableField(exist = false)
    @ApiModelProperty("操作来源信息")
    private String operateApp;
}
