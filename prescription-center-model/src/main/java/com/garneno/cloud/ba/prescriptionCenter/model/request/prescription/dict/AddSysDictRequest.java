/*
 * Holds the input for adding a system dictionary type: a type code, a Chinese description and
 * optional remarks, serializable with a fixed serialVersionUID.
 */
package com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.dict;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotEmpty;

@Data
@ApiModel
public class AddSysDictRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "字典类型，英文名称", required = true)
    @NotEmpty(message = "dictType为空")
    private String dictType;

    @ApiModelProperty(value = "字典中文描述", required = true)
    @NotEmpty(message = "dictDesc为空")
    private String dictDesc;

    @ApiModelProperty(value = "备注说明")
    private String remarks;
}
