/*
 * Records one dictionary push attempt: type and dictionary type, reason and status as text, and
 * the institution, application and operating app.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request;

import java.io.Serializable;
import lombok.Data;

/**
 * 字典推送日志
 */
@Data
public class SyncPushLogVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String type;
    private String dicType;
    private String reason;
    private String status;
    private String institutionCode;
    private String applicationCode;
    private String operateApp;
}
