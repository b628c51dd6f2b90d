/*
 * One review log entry: a parent link and code, notes, the module and operator, operator and
 * service states, app, channel and business channel, a string delete flag and timestamps.
 */
package com.garneno.cloud.ba.quake.model.response.rulecheck;

import java.util.Date;

import lombok.Data;

@Data
public class ReviewLogDTO {

    private Long id;
    /**
     * parentId is a String here, though id is a Long.
     */
    private String parentId;
    private String code;
    private String notes;
    private String operaModule;
    private String operator;
    private String operatorId;
    private String operatorStates;
    private String serviceStates;
    private String preAppCode;
    private String preAppName;
    private String channelCode;
    private String channelName;
    private String bussinessChannel;
    private String bussinessChannelId;
    private String isDelete;
    private Date createTime;
    private Date updateTime;
}
