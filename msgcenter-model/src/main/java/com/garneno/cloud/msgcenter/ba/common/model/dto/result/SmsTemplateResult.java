/*
 * Carries one SMS template, with its review outcome and timestamps, to callers as a data object.
 * Lombok supplies accessors, equals/hashCode/toString, a builder and both constructors.
 */
package com.garneno.cloud.msgcenter.ba.common.model.dto.result;

import com.baomidou.mybatisplus.annotation.TableId;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SmsTemplateResult {

    /**
     * Marks templateId as the MyBatis-Plus primary key, which only has an effect when the class is
     * mapped to a table.
     */
    @TableId
    @ApiModelProperty("短信模版ID")
    private Long templateId;

    @ApiModelProperty("平台，1-阿里云；")
    private Integer platform;

    @ApiModelProperty("短信模板编码")
    private String templateCode;

    @ApiModelProperty("模版标题")
    private String templateTitle;

    @ApiModelProperty("模板内容")
    private String templateContent;

    @ApiModelProperty("是否启用")
    private Boolean isEnabled;

    @ApiModelProperty("是否审核通过")
    private Boolean auditPass;

    /**
     * Jackson writes this date and the two below as text in the given pattern at a fixed GMT+8
     * offset, so the shown time does not depend on the server's zone.
     */
    @ApiModelProperty("审核时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",
            locale = "zh", timezone = "GMT+8")
    private Date auditTime;

    @ApiModelProperty("审核信息")
    private String auditInfo;

    @ApiModelProperty("创建时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",
            locale = "zh", timezone = "GMT+8")
    private Date createTime;

    @ApiModelProperty("修改时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",
            locale = "zh", timezone = "GMT+8")
    private Date updateTime;
}
