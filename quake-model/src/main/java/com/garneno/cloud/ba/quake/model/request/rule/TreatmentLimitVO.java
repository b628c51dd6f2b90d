/*
 * Describes a treatment-limit rule: code, content, warning level and state with display names,
 * plus owning organisation, timestamps and two integer duration settings.
 */
package com.garneno.cloud.ba.quake.model.request.rule;

import com.imedcloud.common.base.ToString;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString for the fields declared here.
 */
@Data
public class TreatmentLimitVO extends ToString {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("主键")
    private Long id;

    @ApiModelProperty("编码")
    private String code;

    @ApiModelProperty("规则类型（1.基础规则）")
    private String ruleTypeName;

    /**
     * Display name paired with ruleState, whose codes are 0 disabled, 1 enabled, 2 forced
     * interception.
     */
    @ApiModelProperty("规则状态（0.停用 1.启用 2.强制拦截）")
    private String ruleStateName;

    @ApiModelProperty("规则内容")
    private String ruleContent;

    /**
     * 预警等级
     */
    @ApiModelProperty("警告级别")
    private String warningLevel;
    /**
     * 预警等级提示
     */
    @ApiModelProperty("警告级别告示")
    private String warningLevelName;

    /**
     * 提示内容
     */
    @ApiModelProperty("提示内容")
    private String promptContent;

    /**
     * 规则状态 0/未启用 1/启用 2/强制拦截
     */
    @ApiModelProperty("0 未启用 1 启用 2 强制拦截")
    private String ruleState;

    @ApiModelProperty("添加时间")
    private Date createTime;

    /**
     * This field is a Date, while lastModifyTime holds a modification time as text; nothing here
     * derives one from the other.
     */
    @ApiModelProperty("修改时间")
    private Date updateTime;

    @ApiModelProperty("修改时间")
    private String lastModifyTime;

    @ApiModelProperty("所属机构")
    private String organCode;

    @ApiModelProperty("最长用量时间")
    private Integer maximumUsageTime;

    @ApiModelProperty("重复给药判定时长")
    private Integer repeatedTime;

}
