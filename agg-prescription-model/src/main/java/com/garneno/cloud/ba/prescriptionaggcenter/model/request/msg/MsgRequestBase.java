/*
 * Holds the send options shared by message requests: which ways to send, whether the request came
 * through MQ, and a request ID. Subclasses override getBusinessTag to supply their own tag.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.request.msg;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.google.common.collect.Lists;
import com.garneno.cloud.ba.prescriptionaggcenter.model.enums.SendWayEnum;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.BaseRequestVo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 消息发送请求基类
 */
@Data
@ApiModel(description = "*/")
public class MsgRequestBase extends BaseRequestVo {

    @ApiModelProperty(value = "消息发送方式,支持站内信、短信发送，不传默认同时发送短信和站内信,1=站内信 2=短信")
    private List<Integer> sendWays;

    @ApiModelProperty(value = "是否走mq",hidden = true)
    private boolean toMq;

    @ApiModelProperty(value = "reqId,mq调用，则是 msgId",hidden = true)
    private String reqId;



    /**
     * Only null is replaced, with the in-site message and SMS codes. An empty list is kept as it
     * is.
     */
    public void initWays() {
        if (sendWays == null ) {
            sendWays = Lists.newArrayList(SendWayEnum.INNER_MSG.code, SendWayEnum.SMS.code);
        }
    }

    /**
     * A non-blank reqId is returned as is. Otherwise the business channel ID is joined to a fresh
     * MyBatis-Plus IdWorker string that is not stored, so each such call returns a different ID.
     */
    public String requestId() {
        return StringUtils.isBlank(reqId) ? this.getBusinessChannelId() + "-" + IdWorker.getIdStr() : reqId;
    }

    public String getBusinessTag(){
        return "";
    }
}
