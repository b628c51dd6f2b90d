/*
 * Request for a prescription's details by its encoded claim number. The three NotBlank fields must
 * be filled before validation passes, and the overrides supply values to the IOperationLog
 * contract. Lombok's Data generates the accessors, equals and hashCode.
 */
package com.garneno.cloud.ba.prescriptionCenter.model.request.prescription;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

import lombok.Data;
import org.apache.commons.lang.StringUtils;

/**
 * 根据加密后的处方编码查询处方详情入参
 */
@ApiModel
@Data
public class GetDetailInfoByEncodeKeyRequest extends BasicRequest implements IOperationLog {

    /**
     * 加密后的平台的统一处方编号
     */
    @ApiModelProperty(value = "加密后的平台的统一处方编号")
    @NotBlank(message = "处方号不能为空")
    private String jztClaimNo;

    /**
     * 调用来源
     */
    @ApiModelProperty(value = "调用来源名称",required = true)
    @NotBlank(message = "调用来源名称不能为空")
    private String bussinessChannel;

    /**
     * 调用来源ID
     */
    @ApiModelProperty(value = "调用来源",required = true)
    @NotBlank(message = "调用来源不能为空")
    private String bussinessChannelId;

    /**
     * 调用应用名称
     */
    @ApiModelProperty(value = "调用应用名称  （ 接入方请和产品、架构确认，请勿自定义）")
    private String application;

    /**
     * 调用应用编码
     */
    @ApiModelProperty(value = "调用应用编码 （ 接入方请和产品、架构确认，请勿自定义）")
    private String applicationId;

    /**
     * 调用渠道名称
     */
    @ApiModelProperty(value = "调用渠道名称 （ 接入方请和产品、架构确认，请勿自定义）")
    private String channel;

    /**
     * 调用渠道编码
     */
    @ApiModelProperty(value = "调用渠道编码 （ 接入方请和产品、架构确认，请勿自定义）")
    private String channelId;


    @Override
    public String getChannelStr() {
        // Returns the channel name, not channelId.
        return this.channel;
    }

    @Override
    public String getErrType() {
        // Fixed tag marking every log from this request as a read (query) operation.
        return "select";
    }

    @Override
    public String getJztClaimNoStr() {
        // A blank or null number returns null. Otherwise only the text before the first comma is
        // kept, so "a1,b2" yields "a1" and a value without commas is returned whole.
        if (StringUtils.isNotBlank(jztClaimNo)) {
            return jztClaimNo.split(",")[0];
        }
        return null;
    }
}
