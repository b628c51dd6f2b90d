/*
 * A serializable type with no fields that stands for the mini-program jump data of a template
 * message.
 */
package com.garneno.cloud.msgcenter.ba.common.model.dto.bean;

import lombok.Data;

import java.io.Serializable;

/**
 * 公众号模板消息跳小程序所需数据
 */
@Data
public class WxMiniProgram implements Serializable {

    private static final long serialVersionUID = 1L;
}
