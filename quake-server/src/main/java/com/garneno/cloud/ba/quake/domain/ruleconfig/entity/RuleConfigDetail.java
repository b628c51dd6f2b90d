/*
 * Maps one row of engine_config_rule_check_config_detail, which links a rule setting
 * (baseConfigId) to a dictionary entry (configDicId, dicType) with its own on/off status and
 * soft-delete flag. Chained accessors let setters return the object for fluent building. Name and
 * ruleItemType are marked as non-columns, so inserts and updates ignore them and they only carry
 * display data. The ids are primitive longs, so an unset one is 0, never null, and MyBatis-Plus's
 * not-null rule still writes it.
 */
package com.garneno.cloud.ba.quake.domain.ruleconfig.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.Date;

/**
 * description: RuleConfigDetail 基本规则设置关联字典表实体
 *
 */
@TableName("engine_config_rule_check_config_detail")
@Data
@Accessors(chain = true)
@ToString
@ApiModel(value = "RuleCheckConfigDetail对象", description = "")
public class RuleConfigDetail implements Serializable {
    /**
     * Fixed so serialized instances stay readable while the field set is compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 物理主键
     */
    @ApiModelProperty(value = "物理主键")
    @TableId(value = "id", type = IdType.AUTO)
    private long id;
    /**
     * 平台唯一编码
     */
    @ApiModelProperty(value = "平台唯一编码")
    private String code;
    /**
     * 机构编码
     */
    @ApiModelProperty(value = "机构编码")
    private String organCode;
    /**
     * 关联上级配置主键
     */
    @ApiModelProperty(value = "关联上级配置主键")
    private long baseConfigId;
    /**
     * 详情id
     */
    @ApiModelProperty(value = "详情id")
    private long configDicId;
    /**
     * 详情类型
     */
    @ApiModelProperty(value = "详情类型")
    private String dicType;
    /**
     * 启用状态(on启用off禁用)
     */
    @ApiModelProperty(value = "启用状态(on启用off禁用)")
    private String status;
    /**
     * 逻辑删除
     */
    @TableLogic
    @ApiModelProperty(value = "逻辑删除")
    private String isDelete;
    /**
     * 更新时间
     */
    @ApiModelProperty(value = "更新时间")
    private Date updateTime;
    /**
     * 创建时间
     */
    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    /**
     * 名称
     */
    @ApiModelProperty(value = "细则名称")
    @TableField(exist = false)
    private String name;

    /**
     * 细则类型
     */
    @ApiModelProperty(value = "细则类型")
    @TableField(exist = false)
    private String ruleItemType;

}
