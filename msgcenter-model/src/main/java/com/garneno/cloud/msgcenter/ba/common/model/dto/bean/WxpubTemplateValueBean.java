/*
 * Holds one template parameter: its text and an optional color, both strings. The all-args
 * constructor takes value first and then color, in field order.
 */
package com.garneno.cloud.msgcenter.ba.common.model.dto.bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * 公众号模板参数值：value 内容，color 字体颜色（不填默认为黑色）
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class WxpubTemplateValueBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String value;

    private String color;
}
