/*
 * Declares three hidden POST endpoints. One turns the sharded tables on or off, one copies a date
 * range of existing data into them, and one checks migrated data. Every argument travels as a
 * query parameter, and each method is in version group v1.4.0. Unlike the other clients here, the
 * interface carries no @FeignClient annotation.
 */
package com.garneno.cloud.ba.prescriptionCenter.api.prescription;

import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.prescriptionCenter.api.eums.ApiVersion;
import com.garneno.cloud.ba.prescriptionCenter.api.eums.ApiVersionConstant;

import io.swagger.annotations.ApiOperation;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * <p>
 * 分表API
 * </p>
 *
 */
public interface IShardingTableClient {


    @PostMapping(value = "/prescriptionCenter/setShardingStatus")
    @ApiOperation(value = "设置分表生效开关", notes = "设置分表生效开关", hidden = true)
    @ApiVersion(group = ApiVersionConstant.AVersion1_4_0)
    Result setShardingStatus(@RequestParam(value = "status") String status);

    /**
     * The range goes out as two plain strings named startDate and endTime; no format is enforced
     * at this interface.
     */
    @PostMapping(value = "/prescriptionCenter/syncShardingData")
    @ApiOperation(value = "同步指定历史数据到分表", notes = "同步指定历史数据到分表", hidden = true)
    @ApiVersion(group = ApiVersionConstant.AVersion1_4_0)
    Result syncShardingData(@RequestParam(value = "startDate") String startDate, @RequestParam(value = "endTime") String endTime);

    /**
     * Only a start time is sent; there is no end bound in this call.
     */
    @PostMapping(value = "/prescriptionCenter/prescriptionConsistent")
    @ApiOperation(value = "数据迁移校验迁移数据", notes = "数据迁移校验迁移数据", hidden = true)
    @ApiVersion(group = ApiVersionConstant.AVersion1_4_0)
    Result prescriptionConsistent(@RequestParam(value = "startTime") String startTime);





}
