/*
 * Serializable request type without fields; its explicit serialVersionUID pins the serialized
 * version.
 */
package com.garneno.cloud.ba.pharmacycenter.model.request.guide;

import java.io.Serializable;
import lombok.Data;

/**
 * 用药指导请求数据（无服务端实现，仅客户端类型）
 */
@Data
public class SkuInfo implements Serializable {
    private static final long serialVersionUID = 1L;
}
