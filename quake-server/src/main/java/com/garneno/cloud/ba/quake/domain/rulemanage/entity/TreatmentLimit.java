/*
 * Maps one row of the engine_rule_treatment_limit table through MyBatis-Plus, with Lombok
 * generating accessors and setters that chain by returning the object; a row holds a rule's code,
 * content, warning level, prompt text, state, organization and two integer durations.
 */
package com.garneno.cloud.ba.quake.domain.rulemanage.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.Date;

@Data
@Accessors(chain = true)
@TableName("engine_rule_treatment_limit")
@ApiModel(value="TreatmentLimit对象", description="疗程限制规则")
public class TreatmentLimit implements Serializable {

    private static final long serialVersionUID=1L;

    @ApiModelProperty(value = "主键")
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    @ApiModelProperty(value = "编码")
    private String code;

    @ApiModelProperty(value = "规则内容")
    private String ruleContent;

    @ApiModelProperty(value = "警告级别")
    private String warningLevel;

    @ApiModelProperty(value = "提示内容")
    private String promptContent;

    /**
     * The state is kept as a string code, 0, 1 or 2, not as a number or an enum.
     */
    @ApiModelProperty(value = "0 未启用 1 启用 2 强制拦截")
    private String ruleState;

    @ApiModelProperty(value = "添加时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createTime;

    @ApiModelProperty(value = "修改时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date updateTime;

    @ApiModelProperty(value = "所属机构")
    private String organCode;

    @ApiModelProperty(value = "最长用量时间")
    private Integer maximumUsageTime;
    
	@ApiModelProperty("重复给药判定时长")
	private Integer repeatedTime;

    /**
     * MyBatis-Plus turns deletes into an update of this column and adds a filter on it to the
     * queries it generates.
     */
    @TableLogic
    private String isDelete;
}
