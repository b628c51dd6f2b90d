/*
 * Request DTO for a diagnosis-repeat rule, extending BaseRule with a list of DiagnosisRuleInfoItem
 * settings plus code, warning level, source, standard drug code, organization, state, group links
 * and timestamps. Lombok @Data generates the accessors, equals, hashCode and toString. Spring
 * binds updateTime and createTime from text in the form year-month-day hour:minute:second, and
 * ruleState holds "0", "1" or "2" as text, not a number.
 */
package com.garneno.cloud.ba.quake.model.request.rule.dto.item;

import com.garneno.cloud.ba.quake.model.request.rule.dto.BaseRule;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * <p>
 * 诊断重复设置项
 * </p>
 *
 */

@Data
public class DiagnosisRuleItem extends BaseRule{
    /**
     * 设置项列表
     */
    private List<DiagnosisRuleInfoItem> diagnosisInfoItemList;

    /**
     * Fixed id for Java serialization. Changing it makes instances serialized under the old value
     * fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 编码
     */
    @ApiModelProperty(value = "编码")
    private String code;

    /**
     * 警告级别
     */
    @ApiModelProperty(value = "警告级别")
    private String warningLevel;

    /**
     * 规则信息来源
     */
    @ApiModelProperty(value = "规则信息来源")
    private String infoSource;

    /**
     * 本位码
     */
    @ApiModelProperty(value = "本位码")
    private String drugCscCode;

    /**
     * 所属机构
     */
    @ApiModelProperty(value = "所属机构")
    private String organCode;

    /**
     * 规则说明
     */
    @ApiModelProperty(value = "规则说明")
    private String description;

    /**
     * 0 未启用 1 启用 2 删除
     */
    @ApiModelProperty(value = "0 未启用 1 启用 2 删除")
    private String ruleState;


    /**
     * 规则分组标识
     */
    @ApiModelProperty(value = "规则分组标识")
    private Integer groupId;

    /**
     * 规则组ID
     */
    @ApiModelProperty(value = "规则组ID 外键")
    private String ruleGroupId;

    /**
     * 修改时间
     */
    @ApiModelProperty(value = "修改时间")

    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    private Date updateTime;
    /**
     * 创建时间
     */
    @ApiModelProperty(value = "创建时间")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    private Date createTime;

}
