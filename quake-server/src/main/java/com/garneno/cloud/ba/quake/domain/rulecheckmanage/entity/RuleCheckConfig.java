/*
 * Maps one row of engine_config_rule_check_config, an organization's basic rule setting. Lombok
 * generates accessors, chained setters returning this, equals, hashCode and toString. MyBatis-Plus
 * reads the annotations for table name, auto-increment key and logical delete.
 */
package com.garneno.cloud.ba.quake.domain.rulecheckmanage.entity;

import com.baomidou.mybatisplus.annotation.IdType;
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
 * @Description: 基本规则设置
 */
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode
@TableName("engine_config_rule_check_config")
@ApiModel(value = "基本规则设置", description = "基本规则设置")
public class RuleCheckConfig implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Filled by database auto-increment on insert, so a new object holds null until saved.
	 */
	@ApiModelProperty("物理主键")
	@TableId(value = "id",type = IdType.AUTO)
	private Long id;

	@ApiModelProperty("逻辑主键")
	private String code;

	@ApiModelProperty("机构编码")
	private String organCode;

	@ApiModelProperty("配置名称")
	private String cfgName;

	@ApiModelProperty("配置类型(drug_rule药品规则,manage_rule管理规则)")
	private String cfgType;

	@ApiModelProperty("描述")
	private String settingDesc;

	@ApiModelProperty("状态(on开启,off关闭)")
	private String settingStatus;

	@ApiModelProperty("创建时间")
	private Date createTime;

	@ApiModelProperty("更新时间")
	private Date updateTime;

	/**
	 * Logical delete flag: deletes through the mapper update this column, and generated queries
	 * skip marked rows instead of removing them.
	 */
	@ApiModelProperty("逻辑删除")
	@TableLogic
	private String isDelete;

}
