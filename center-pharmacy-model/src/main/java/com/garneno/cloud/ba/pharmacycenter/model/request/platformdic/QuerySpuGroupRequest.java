/*
 * Request carrying the drug standard code used for an SPU group query.
 */
package com.garneno.cloud.ba.pharmacycenter.model.request.platformdic;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

import lombok.Data;

@Data
@ApiModel("spu分组查询入参")
public class QuerySpuGroupRequest {

  /**
   * Bean validation rejects a null, empty or whitespace-only code with the given message.
   */
  @ApiModelProperty(value = "药品本位码")
  @NotBlank(message = "本位码不能为空")
  private String drugCdsCode;
}
