/*
 * Describes one invocation log for a prescription: the calling channel, service type, result,
 * error message, image URL, creation time and the list of process steps.
 */
package com.garneno.cloud.ba.prescriptionCenter.model.response;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.imedcloud.common.base.ToString;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
@ApiModel
public class PictureInvokeLogDetailDTO extends ToString {
    @ApiModelProperty("平台的统一处方编号")
    private String jztClaimNo;

    @ApiModelProperty("内部调用方")
    private String bussinessChannel;

    @ApiModelProperty("服务类型")
    private String serviceType;

    @ApiModelProperty("调用结果")
    private String invokeResult;

    @ApiModelProperty("错误信息")
    private String errorMsg;

    @ApiModelProperty("图片地址")
    private String imgUrl;

    @ApiModelProperty("更新时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private Date createTime;

    @ApiModelProperty("流程列表")
    private List<PictureInvokeLogProcessDTO> processDTOList;

}
