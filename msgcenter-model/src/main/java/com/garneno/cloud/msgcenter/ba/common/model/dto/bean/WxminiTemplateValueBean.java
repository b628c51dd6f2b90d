/*
 * Holds one template parameter as a single string. It can be built empty and filled later, or
 * built directly as new WxminiTemplateValueBean("text").
 */
package com.garneno.cloud.msgcenter.ba.common.model.dto.bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * 小程序模板参数值
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class WxminiTemplateValueBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String value;
}
