/*
 * Carries one ATC drug classification row (grade, parent node, code, names, update time) plus
 * query-only fields that Jackson keeps out of JSON; Lombok's chained setters return the object, so
 * calls can be strung together.
 */
package com.garneno.cloud.ba.pharmacycenter.model.response.platformdic;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.imedcloud.common.base.ToString;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Set;

/** 
 * <p>
 * ATC药物分类表
 * </p>
*/
@Data
@Accessors(chain = true)
@ApiModel(value = "PlatformDrugAtc对象", description = "平台药品ATC药物分类表")
public class PlatformDrugAtcDTO extends ToString{

	 @ApiModelProperty(value = "主键id")
	 private Long id;

	 @ApiModelProperty(value = "ATC级别")
	 private Integer atcGrade;

	 @ApiModelProperty(value = "父节点")
	 private String parentNode;

	 @ApiModelProperty(value = "ATC编码")
	 private String atcCode;

	 @ApiModelProperty(value = "分类名称（英文）")
	 private String classifyNameEn;

	 @ApiModelProperty(value = "分类名称")
	 private String classifyName;

	 /**
	  * Held as text, so Jackson applies no date format to it.
	  */
	 @ApiModelProperty(value = "更新时间")
	 private String updateTime;

	// 当前页码
	 @JsonIgnore
	 @ApiModelProperty(value = "当前页码")
	 private Integer current;

	 // 每页显示数量
	 @JsonIgnore
	 @ApiModelProperty(value = "每页显示数量")
	 private Integer size;

	 @JsonIgnore
	 @ApiModelProperty(value = "开始时间")
	 private String beginTime;

	 @JsonIgnore
	 @ApiModelProperty(value = "结束时间")
	 private String endTime;

	 @JsonIgnore
	 @ApiModelProperty(value = "点击ATC编码：传递ATC编码")
	 private String atcCodeByClick;

	@JsonIgnore
	private Set<String> atcCodes;

}
