/*
 * Request body for adding a dictionary type: callers supply an English type name and a Chinese
 * description, both checked by bean validation, plus optional remarks; getters, setters and
 * equality come from Lombok.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.dict;

import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.BasicRequest;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotEmpty;

import lombok.Data;

@ApiModel
@Data
public class AddSysDictRequest extends BasicRequest implements Serializable {

    /**
     * NotEmpty rejects null and the empty string but accepts a whitespace-only value.
     */
    @ApiModelProperty(value = "字典类型，英文名称",required = true)
    @NotEmpty(message = "dictType为空")
    private String dictType;

    @ApiModelProperty(value = "字典中文描述",required = true)
    @NotEmpty(message = "dictDesc为空")
    private String dictDesc;

    /**
     * No constraint, so null is allowed.
     */
    @ApiModelProperty(value = "备注说明")
    private String remarks;

    private static final long serialVersionUID = 1L;


}
