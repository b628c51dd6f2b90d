/*
 * Declares a call that returns the institution list for option configuration from a JSON string
 * and a token.
 */
package com.garneno.cloud.ba.quake.domain.rulecheckmanage.service;

import com.imedcloud.common.protocol.Result;

public interface IPrescriptionCheckConfigService {

    /**
     * 获取选项配置-机构列表
     */
    public Result getCheckOptionHospitalList(String jsonStr, String token);
    

}
