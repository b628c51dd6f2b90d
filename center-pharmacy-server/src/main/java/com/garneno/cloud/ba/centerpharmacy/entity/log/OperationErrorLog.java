/*
 * Plain Lombok data holder for one interface error record. It carries no table mapping, so
 * MyBatis-Plus does not bind it to any table.
 */
package com.garneno.cloud.ba.centerpharmacy.entity.log;

import java.util.Date;
import lombok.Data;

/**
 * 接口异常日志（只写入日志，不落库）
 */
@Data
public class OperationErrorLog {

    private String application;

    private String applicationId;

    private String channel;

    private String channelId;

    private String businessChannel;

    private String businessChannelId;

    private String errorMsg;

    private String requestParam;

    private String requestUrl;

    private Date createTime;
}
