/*
 * Holds one official-account template message request: the sending app, the recipient openid, the
 * template, an optional link or mini-program jump, and the values keyed by placeholder name.
 * Lombok generates accessors, equality, both constructors and a builder.
 */
package com.garneno.cloud.msgcenter.ba.common.model.dto.bean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Map;

@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
@ApiModel("WxpubBean")
public class WxpubBean {

    @ApiModelProperty(value = "应用id")
    private String appid;

    @ApiModelProperty(value = "接收者（用户）的 openid")
    private String openid;

    @ApiModelProperty(value = "wx模版ID")
    private String templateIdWx;

    /**
     * The required flag only shapes the generated API docs; nothing in this class checks whether
     * url or miniprogram is set.
     */
    @ApiModelProperty(value = "模板跳转链接（海外帐号没有跳转能力） 非必传", required = false)
    private String url;

    @ApiModelProperty(value = "跳小程序所需数据，不需跳小程序可不用传该数据", required = false)
    private WxMiniProgram miniprogram;

    @ApiModelProperty(value = "模板参数,eg:姓名: {{name01.DATA}},Map传参key:name01," +
            "value:{'value':'张医生','color':'#173177'}; color模板内容字体颜色，不填默认为黑色")
    private Map<String, WxpubTemplateValueBean> templateParams;


}
