/*
 * Paging and filter values for a prescription check configuration query, with accessors generated
 * by Lombok's @Data and no validation constraints.
 */
package com.garneno.cloud.ba.quake.model.request.rulecheck;

import com.imedcloud.common.base.ToString;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Data
public class PrescriptionCheckConfigVO extends ToString {

    /**
     * Both p and current are described as the current page; as int fields they default to zero
     * when absent.
     */
    @ApiModelProperty("当前页")
    private int p;

    @ApiModelProperty("当前页")
    private int current;

    @ApiModelProperty("每页数值")
    private int size;

    @ApiModelProperty("医院名称")
    private String sourceHospitalName;

    @ApiModelProperty("医院名称")
    private String checkHospitalName;

    @ApiModelProperty("机构编码")
    private String organCode;

    @ApiModelProperty("状态")
    private String status;
}
