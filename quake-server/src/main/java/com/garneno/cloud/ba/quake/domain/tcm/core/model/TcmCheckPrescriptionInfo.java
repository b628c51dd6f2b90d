/*
 * Holds one prescription review request: the prescription to check and the selected rule types,
 * with ruleTypes hidden from the Swagger docs.
 */
package com.garneno.cloud.ba.quake.domain.tcm.core.model;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
@ApiModel("中药审方请求数据")
public class TcmCheckPrescriptionInfo {

    /**
     * 处方信息
     */
    private TcmPrescription tcmPrescription;

    /**
     * 选定的规则类型
     */
    @ApiModelProperty(value = "选定规则执行器",hidden = true)
    private List<Integer> ruleTypes;

}
