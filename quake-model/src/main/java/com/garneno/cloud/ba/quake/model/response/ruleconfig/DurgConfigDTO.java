/*
 * A drug config for one organ, app, channel and business channel, with its status, timestamps and
 * its detail rows.
 */
package com.garneno.cloud.ba.quake.model.response.ruleconfig;

import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
public class DurgConfigDTO {

    private Long id;
    private String code;
    private String organCode;
    private String organName;
    private String preAppCode;
    private String preAppName;
    private String channelCode;
    private String channelName;
    private String bussinessChannel;
    private String bussinessChannelId;
    private String status;
    private Date createTime;
    private Date updateTime;
    /**
     * Null until set, since Lombok adds no default value.
     */
    private List<DurgConfigDetailDTO> durgConfigDetailDTOList;
}
