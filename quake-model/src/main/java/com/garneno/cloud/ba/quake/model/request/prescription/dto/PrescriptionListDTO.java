package com.garneno.cloud.ba.quake.model.request.prescription.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @ClassName PrescriptionListDTO.java
 */
@ApiModel(value = "中心运营平台-审方服务记录返回模型")
@Data
public class PrescriptionListDTO {

    /**
     * 审方编号
     */
    @ApiModelProperty("审方编号")
    private String jztClaimNo;

    /**
     * 内部调用方
     */
    @ApiModelProperty("内部调用方")
    private String businessChannel;

    /**
     * 内部调用方id
     */
    @ApiModelProperty("内部调用方id")
    private String businessChannelId;

    /**
     * 调用场景
     */
    @ApiModelProperty("调用场景")
    private String invokeWay;

    /**
     * 处方开具机构编码
     */
    @ApiModelProperty("处方开具机构编码")
    private String orgCode;

    /**
     * 处方开机机构名称
     */
    @ApiModelProperty("处方开机机构名称")
    private String orgName;

    /**
     * 处方中心处方编号
     */
    @ApiModelProperty("处方中心处方编号")
    private String prescriptionCenterJztClaimNo;

    /**
     * 原始处方号
     */
    @ApiModelProperty("原始处方号")
    private String prescriptionNo;

    /**
     * 调用时间
     */
    @ApiModelProperty("调用时间")
    private String createTime;
}
