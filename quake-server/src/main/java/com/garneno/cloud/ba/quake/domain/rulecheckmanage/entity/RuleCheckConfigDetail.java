/*
 * Maps one row of engine_config_rule_check_config_detail, linking a parent rule check config to a
 * dictionary entry. It also carries two display fields that are not table columns.
 */
package com.garneno.cloud.ba.quake.domain.rulecheckmanage.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * @Description: RuleCheckConfigDetail实体类
 */
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode
@TableName("engine_config_rule_check_config_detail")
@ApiModel(value = "RuleCheckConfigDetail对象", description = "")
public class RuleCheckConfigDetail implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Primitive long, so an unsaved object reads 0 rather than null, unlike the boxed id in
	 * RuleCheckConfig.
	 */
	@ApiModelProperty("物理主键")
	@TableId(value = "id",type = IdType.AUTO)
	private long id;

	@ApiModelProperty("逻辑主键")
	private String code;

	@ApiModelProperty("机构编码")
	private String organCode;

	/**
	 * Holds the parent config's id; being primitive, it defaults to 0 when never set.
	 */
	@ApiModelProperty("关联上级配置主键")
	private long baseConfigId;

	/**
	 * Refers to a dictionary entry by id; it is also 0 when unset.
	 */
	@ApiModelProperty("详情id")
	private long configDicId;

	@ApiModelProperty("详情类型")
	private String dicType;

	@ApiModelProperty("启用状态(on启用off禁用)")
	private String status;

	/**
	 * Logical delete flag; mapper deletes mark the row and generated selects filter it out.
	 */
	@ApiModelProperty("逻辑删除")
	@TableLogic
	private String isDelete;

	@ApiModelProperty("更新时间")
	private Date updateTime;


	@ApiModelProperty("创建时间")
	private Date createTime;

	/**
	 * exist = false keeps this out of generated SQL, so only a custom query mapping this column
	 * fills it. Lombok still includes it in equals and hashCode, so rows differing only by name
	 * compare unequal.
	 */
	@ApiModelProperty("细则名称")
	@TableField(exist = false)
	private String name;

	/**
	 * Also excluded from generated SQL and left null unless a custom result mapping sets it.
	 */
	@ApiModelProperty("细则类型")
	@TableField(exist = false)
	private String ruleItemType;

}
