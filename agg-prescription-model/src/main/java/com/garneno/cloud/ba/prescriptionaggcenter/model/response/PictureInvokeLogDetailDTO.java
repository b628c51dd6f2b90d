/*
 * Response model for the detail of one logged image-service call on a platform prescription. It
 * holds the outcome and the image location, plus nested process-step records from the
 * prescription-center model.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.response;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.garneno.cloud.ba.prescriptionCenter.model.response.PictureInvokeLogProcessDTO;
import com.imedcloud.common.base.ToString;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
@ApiModel
public class PictureInvokeLogDetailDTO extends ToString {

    @ApiModelProperty(value = "平台的统一处方编号")
    private String jztClaimNo;
    @ApiModelProperty(value = "内部调用方")
    private String bussinessChannel;
    @ApiModelProperty(value = "服务类型")
    private String serviceType;
    @ApiModelProperty(value = "调用结果")
    private String invokeResult;
    @ApiModelProperty(value = "错误信息")
    private String errorMsg;
    @ApiModelProperty(value = "图片地址")
    private String imgUrl;
    /**
     * Jackson writes this date as yyyy-MM-dd HH:mm:ss in GMT+8, whatever the server's time zone.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone= "GMT+8")
    @ApiModelProperty(value = "更新时间")
    private Date createTime;

    /**
     * Each element is a prescription-center process DTO, so its shape follows that module.
     */
    @ApiModelProperty(value = "流程列表")
    private List<PictureInvokeLogProcessDTO> processDTOList;
}
