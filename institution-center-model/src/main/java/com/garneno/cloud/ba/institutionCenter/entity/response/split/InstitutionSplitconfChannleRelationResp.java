/*
 * Describes one link between a split configuration and an application source, returned to API
 * callers. It keeps the MyBatis-Plus mapping of an auto-increment id and snake_case columns, so it
 * lines up with the relation table's columns.
 */
package com.garneno.cloud.ba.institutionCenter.entity.response.split;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.io.Serializable;

/**
 * equals and hashCode use only this class's own fields, and the chained setters return this, so
 * several setters can be called in one expression.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@ApiModel(value="InstitutionSplitconfChannleRelation返回对象", description="流程来源关联表返回对象")
public class InstitutionSplitconfChannleRelationResp implements Serializable {

    private static final long serialVersionUID=1L;

    @TableId(value = "id", type = IdType.AUTO)
    @ApiModelProperty(value = "主键id")
    private Long id;

    @TableField("splitconf_id")
    @ApiModelProperty(value = "流程配置id")
    private Long splitconfId;

    @TableField("application_code")
    @ApiModelProperty(value = "应用code")
    private String applicationCode;

    @TableField("application_name")
    @ApiModelProperty(value = "应用名称")
    private String applicationName;


}
