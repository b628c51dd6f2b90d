/*
 * Carries the fields for adding or updating a category rule as one request body. Bean Validation
 * rejects a blank code, name or warning level, a null rule type, status, source or operator, and
 * an empty taboo list before any handler runs. Swagger annotations describe each field for the API
 * docs.
 */
package com.garneno.cloud.ba.quake.model.request.tcm;

import com.garneno.cloud.ba.quake.model.vo.tcm.OperatorVo;
import com.garneno.cloud.ba.quake.model.vo.tcm.TaboosVo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString, so the constraints only need
 * to sit on the fields.
 */
@Data
@ApiModel("大类新增 or 更新")
public class TcmAddOrModifyCategoryRequest {

    /**
     * Has no constraint, so a request without an id still passes validation.
     */
    @ApiModelProperty("有id 更新 无id 新增")
    private Long id;

    /**
     * NotBlank rejects null, empty and whitespace-only strings, so a code of "  " fails here.
     */
    @ApiModelProperty(value = "大类编码",required = true)
    @NotBlank(message = "大类编码不能为空")
    private String categoryCode;

    @ApiModelProperty(value = "大类编码名称",required = true)
    @NotBlank(message = "大类编码名称不能为空")
    private String categoryName;

    /** 规则类型*/
    @ApiModelProperty(value = "规则类型",required = true)
    @NotNull(message = "规则类型不能为空")
    private Integer ruleType;

    /** 规则状态*/
    @ApiModelProperty(value = "规则状态,不通按钮对状态：保存=暂存 ,提交审核=待审核 ",required = true)
    @NotNull(message = "规则状态不能为空")
    private Integer ruleStatus;

    /** 警告级别*/
    @ApiModelProperty(value = "警告级别",required = true)
    @NotBlank(message = "警告级别不能为空")
    private String warnLevel;

    /** 警告信息*/
    @ApiModelProperty(value = "警告信息",required = false)
    private String warnMsg;

    /** 规则来源*/
    @ApiModelProperty(value = "规则来源",required = true)
    @NotNull(message = "规则来源不能为空")
    private Integer ruleFrom;

    /** 禁忌中药*/
    @ApiModelProperty(value = "禁忌中药",required = true)
    @NotEmpty(message = "禁忌中药不能为空")
    private List<TaboosVo> taboos;

    @ApiModelProperty(value = "操作人信息",required = true)
    @NotNull(message = "操作人信息不能为空")
    private OperatorVo operatorVo;
}
