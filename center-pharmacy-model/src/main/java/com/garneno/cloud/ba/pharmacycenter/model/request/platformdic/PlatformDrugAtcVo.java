/*
 * Carries one entry of the platform ATC drug classification as a request object, with fields such
 * as its code, grade, parent node and names. Lombok generates accessors with chainable setters,
 * equals, hashCode and toString, and equality ignores inherited AbstractBaseEntity state. Four
 * text fields are limited to 50 characters when Bean Validation runs on the object.
 */
package com.garneno.cloud.ba.pharmacycenter.model.request.platformdic;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.imedcloud.common.model.AbstractBaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.hibernate.validator.constraints.Length;

/**
 * @Description 药品atc药物分类表
 **/
@Data
@ApiModel(value="PlatformDrugAtc对象", description="平台药品ATC药物分类表")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@ToString
public class PlatformDrugAtcVo extends AbstractBaseEntity {

    @ApiModelProperty(value = "主键id")
    private Long id;

    @ApiModelProperty(value = "ATC级别")
    private Integer atcGrade;

    @Length(max = 50, message = "长度不能超过50个字符")
    @ApiModelProperty(value = "父节点")
    private String parentNode;

    @Length(max = 50, message = "长度不能超过50个字符")
    @ApiModelProperty(value = "ATC编码")
    private String atcCode;

    /**
     * This field is separate from atcCode and has no length limit.
     */
    @ApiModelProperty("点击ATC编码：传递ATC编码")
    private String atcCodeByClick;

    @Length(max = 50, message = "长度不能超过50个字符")
    @ApiModelProperty(value = "分类名称（英文）")
    private String classifyNameEn;

    @Length(max = 50, message = "长度不能超过50个字符")
    @ApiModelProperty(value = "分类名称")
    private String classifyName;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @ApiModelProperty(value = "开始时间")
    private String beginTime;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @ApiModelProperty(value = "结束时间")
    private String endTime;

}
