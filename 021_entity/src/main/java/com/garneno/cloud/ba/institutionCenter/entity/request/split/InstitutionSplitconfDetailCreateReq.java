/*
 * Request body for creating or updating one detail row of a flow-direction configuration; Lombok
 * supplies the accessors, a builder and the constructors, and the @NotEmpty rules apply only when
 * bean validation runs on the object.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request.split;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotEmpty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 流向配置从表创建,更新请求对象
 *
 */
@ApiModel(value="InstitutionSplitconfDetail创建,更新请求对象", description="流向配置从表创建,更新请求对象")
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class InstitutionSplitconfDetailCreateReq implements Serializable {

    private static final long serialVersionUID = 1L;


	/**
	 * Has no constraint, so a request may leave it null.
	 */
	@ApiModelProperty(value = "流向配置id")
	private Long splitconfId;

	@ApiModelProperty(value = "药房ID")
	@NotEmpty(message = "药房ID不能为空")
	private String drugStoreId;

	@ApiModelProperty(value = "展示名称")
	@NotEmpty(message = "展示名称不能为空")
	private String displayName;

	@ApiModelProperty(value = "类型：1云仓，2 社会药房  3 院内药房")
	@NotEmpty(message = "药房类型不能为空")
	private String pharmacyType;

	@ApiModelProperty(value = "0 其他， 10 普通 ，20 慢病重症  " +
			"30 院内品种 40  外延品种 50  不限 60 中药 70非中药;" +
			"0 其他， 10 普通 ，20 慢病重症  30 院内品种 40  外延品种 50  不限 60 中药 70非中药")
	@NotEmpty(message = "配置类型不能为空")
	private String confType;


}
