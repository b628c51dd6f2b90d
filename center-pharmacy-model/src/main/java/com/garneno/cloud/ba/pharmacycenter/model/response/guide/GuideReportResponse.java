/*
 * Declares no fields beyond serialVersionUID, so each instance carries no data.
 */
package com.garneno.cloud.ba.pharmacycenter.model.response.guide;

import java.io.Serializable;
import lombok.Data;

/**
 * 用药指导响应（无服务端实现，仅客户端类型）
 */
@Data
public class GuideReportResponse implements Serializable {
    private static final long serialVersionUID = 1L;
}
