/*
 * Declares no fields of its own: the request body is only what it inherits from BasicRequest, plus
 * a fixed serialization version id.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.dict;

import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.BasicRequest;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

import lombok.Data;

/**
 * 处方中心字典项请求体（SysDictClient /dict/detail/*）
 */
@ApiModel
@Data
public class AddSysDictItemRequest extends BasicRequest implements Serializable {

    private static final long serialVersionUID = 1L;
}
