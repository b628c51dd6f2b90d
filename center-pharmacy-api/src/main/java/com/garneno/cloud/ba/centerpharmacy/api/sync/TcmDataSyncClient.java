/*
 * Declares a Feign client through which master data pushes a list of Chinese medicine dictionary
 * records to center-pharmacy in one POST.
 */
package com.garneno.cloud.ba.centerpharmacy.api.sync;

import com.garneno.cloud.ba.pharmacycenter.model.request.tcm.TcmDataSyncVO;
import com.calnevel.cloud.api.JustThrowFallbackFactory;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import java.util.List;
import java.util.Map;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Resolved by service name; JustThrowFallbackFactory handles failures.
 */
@FeignClient(value = "center-pharmacy", fallbackFactory = JustThrowFallbackFactory.class)
@Api(tags = "主数据同步接口")
public interface TcmDataSyncClient {

    /**
     * The reply is a bare map, not wrapped in Result.
     */
    @PostMapping("/sync/tcmDataSync")
    @ApiOperation("主数据下发中药字典")
    Map<String, Object> tcmDataSync(@RequestBody List<TcmDataSyncVO> dataSyncVOList);
}
