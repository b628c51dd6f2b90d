/*
 * Carries prescription query criteria: the unified and original prescription numbers, application
 * and channel, storage product line, issuing institution, a start/end time window and paging
 * values. Lombok's @Data generates the accessors, equals and hashCode.
 */
package com.garneno.cloud.ba.prescriptionCenter.model.request.prescription;

import com.imedcloud.common.base.ToString;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel
public class PrescriptionVO extends ToString{

    @ApiModelProperty("平台的统一处方编号")
    private String jztClaimNo;

    @ApiModelProperty("原始处方编号 （用于处方唯一性校验）")
    private String prescriptionNo;

    @ApiModelProperty("应用  （ 接入方请和产品、架构确认，请勿自定义）")
    private String application;

    @ApiModelProperty("渠道 （ 接入方请和产品、架构确认，请勿自定义）")
    private String channel;

    @ApiModelProperty("存储产品线")
    private String bussinessChannel;

    @ApiModelProperty("存储产品线Id")
    private String bussinessChannelId;

    @ApiModelProperty("开方机构")
    private String hosName;

    @ApiModelProperty("处方开始时间")
    private String startTime;

    @ApiModelProperty("处方结束时间")
    private String endTime;

    /**
     * Page number and page size are nullable Integers, so an unset value stays null rather than
     * defaulting to zero.
     */
    @ApiModelProperty("页码")
    private Integer p;

    @ApiModelProperty("每页条数")
    private Integer size;

}
