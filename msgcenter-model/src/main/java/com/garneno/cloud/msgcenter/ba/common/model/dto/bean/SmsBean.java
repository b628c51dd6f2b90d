package com.garneno.cloud.msgcenter.ba.common.model.dto.bean;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.experimental.SuperBuilder;

import java.util.Date;

/**
 * @Description: 短信实体类
 */
@Data
@EqualsAndHashCode(callSuper = true)
@SuperBuilder
@AllArgsConstructor
@NoArgsConstructor
public class SmsBean extends MsgBean {

    // 短信发送平台
    @ApiModelProperty(value = "短信发送平台，值：[yzs、umc、umcx、md、mdx]")
    private String platform;
    // 短信标题
    @ApiModelProperty(value = "短信标题")
    private String msgTitle;
    // 短信字符数
    @ApiModelProperty(value = "短信字符数")
    private Integer msgChars;
    // 短信内容，有模板则发送模板内容
    @ApiModelProperty(value = "短信内容，有模板则发送模板内容")
    private String msgContent;
    // 是否营销 0:否 1:是
    @ApiModelProperty(value = "是否营销(0:否 1:是)")
    @Builder.Default
    private Boolean isMarket = false;
    // 定时发送时间
    @ApiModelProperty(value = "定时发送时间，至少比当前时间大5分钟")
    private Date sendTime;
    // 用户ID
    @ApiModelProperty(value = "用户ID")
    private Long userId;
}
