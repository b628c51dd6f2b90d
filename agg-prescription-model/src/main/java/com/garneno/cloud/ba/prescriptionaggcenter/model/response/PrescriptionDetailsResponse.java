/*
 * Carries the identifiers of one stored prescription: its record id, both prescription numbers,
 * the caller's application and channel, the channel the prescription was stored through, and the
 * hospital code. Lombok generates the accessors.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.response;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 处方明细接口返回
 *
 */

@Data
@ApiModel
public class PrescriptionDetailsResponse {

    @ApiModelProperty(value = "主键id")
    private String id;

    @ApiModelProperty(value = "加密后的平台的统一处方编号")
    private String jztClaimNo;

    @ApiModelProperty(value = "原始处方编号 （用于处方唯一性校验）")
    private String prescriptionNo;

    @ApiModelProperty(value = "应用id( 接入方请和产品、架构确认，请勿自定义）")
    private String applicationId;

    @ApiModelProperty(value = "渠道id （ 接入方请和产品、架构确认，请勿自定义）")
    private String channelId;

    @ApiModelProperty(value = "渠道 （ 接入方请和产品、架构确认，请勿自定义）")
    private String channel;

    /**
     * The required flag only marks the field in the generated Swagger docs, and nothing in this
     * class checks that it is set.
     */
    @ApiModelProperty(value = "存入处方渠道",required = true)
    private String bussinessChannel;

    @ApiModelProperty(value = "存入处方渠道id",required = true)
    private String bussinessChannelId;

    /**
     * Plain string with no format check here.
     */
    @ApiModelProperty(value = "医院编码")
    private String hosCode;



}
