/*
 * Describes a message-send request that adds send-way codes and a hidden MQ flag to the base
 * caller fields. requestId prefixes businessChannelId to a fresh IdWorker id string, so each call
 * yields a new id.
 */
package com.garneno.cloud.ba.prescriptionCenter.model.request.msg;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

@Data
@ApiModel(description = "*/")
public class MsgRequestBase extends BaseRequestVo {



    @ApiModelProperty(value = "消息发送方式,支持站内信、短信发送，不传默认同时发送短信和站内信,1=站内信 2=短信")
    private List<Integer> sendWays;

    @ApiModelProperty(value = "是否走mq",hidden = true)
    private boolean toMq;


    /**
     * String concatenation turns a null businessChannelId into the literal prefix "null" rather
     * than throwing.
     */
    public String requestId(){
        String id=this.getBusinessChannelId()+IdWorker.getIdStr();
        return id;
    }

}
