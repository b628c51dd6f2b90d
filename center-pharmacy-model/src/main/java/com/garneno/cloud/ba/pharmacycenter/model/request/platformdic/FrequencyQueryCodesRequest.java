/*
 * Request body listing the frequency codes to look up.
 */
package com.garneno.cloud.ba.pharmacycenter.model.request.platformdic;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotEmpty;

import lombok.Data;

/**
 * <p>
 * 频次查询条件
 * </p>
 *
 */
@ApiModel(value = "频次查询条件")
@Data
public class FrequencyQueryCodesRequest {
   
	@ApiModelProperty(value="频次编码") 
    @NotEmpty(message = "编码不能为空")
	private List<String> codes;
    
}
