package com.garneno.cloud.ba.prescriptionCenter.model.request.prescription;

import com.imedcloud.common.base.ToString;

/**
 *  基础请求参数类
 *
 */
public class BasicRequest extends ToString {
}
