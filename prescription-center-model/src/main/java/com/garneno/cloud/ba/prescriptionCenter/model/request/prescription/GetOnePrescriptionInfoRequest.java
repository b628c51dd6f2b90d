package com.garneno.cloud.ba.prescriptionCenter.model.request.prescription;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

import lombok.Data;
import lombok.ToString;

import org.hibernate.validator.constraints.Range;

/**
 * 获取一条处方请求参数
 */
@ApiModel
@Data
@ToString
public class GetOnePrescriptionInfoRequest extends BasicRequest {

    /**
     *   平台的统一处方编号
     */
    @ApiModelProperty(value = "平台的统一处方编号,和原始处方号两者必选其一,建议使用此字段",required = true)
    private String jztClaimNo;

    /**
     *   原始处方编号
     */
    @ApiModelProperty(value = "原始处方编号")
    private String prescriptionNo;

    /**
     *   存入处方渠道名称
     */
    @ApiModelProperty(value = "存入处方渠道", required = true, notes = "参考：https://wiki.example/pages/viewpage.action?pageId=82191671")
    @NotBlank(message = "处方渠道不能为空")
    private String bussinessChannel;

    /**
     *  存入处方渠道id
     */
    @ApiModelProperty(value = "存入处方渠道id", required = true)
    @NotBlank(message = "存入处方渠道id不能为空")
    private String bussinessChannelId;

    /**
     *   存入三方渠道id
     */
    @ApiModelProperty(value = "存入三方渠道id")
    private String channelId;

    /**
     *   存入三方渠道id
     */
    @ApiModelProperty(value = "存入三方渠道id")
    private String channel;

    /**
     *   返回的数据类型
     */
    @ApiModelProperty(value = "1=返回处方基本信息 2=返回 处方信息+药品信息 3=返回处方信息+诊断信息  不传既(=null)则返回 处方信息+药品信息+诊断信息", example = "1")
    @Range(min = 1, max = 3, message = "入参字段【fillDataType】值不在【1,2,3】范围内")
    private Integer fillDataType;

    /** 调用渠道id */
    @ApiModelProperty(value = "调用渠道id 参考：https://wiki.example/pages/viewpage.action?pageId=82191671", required = true)
    private String invokeChannelId;

    /** 调用渠道名称 */
    @ApiModelProperty(value = "调用渠道名称", required = true)
    private String invokeChannelName;
}
