/*
 * Declares a Feign client for the center-pharmacy unit dictionary. It offers a paged POST search
 * whose rows arrive as maps, and a GET that looks up units by an optional name query parameter and
 * returns them as PlatDictDetailVO entries.
 */
package com.garneno.cloud.ba.centerpharmacy.api.platformdic;

import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.PlatDictDetailVO;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.PlatformUnitDicVo;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import java.util.List;
import java.util.Map;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Feign resolves center-pharmacy by name; failures go to JustThrowFallbackFactory.
 */
@FeignClient(value = "center-pharmacy", fallbackFactory = JustThrowFallbackFactory.class)
@Api(tags = "平台单位字典接口")
public interface PlatformUnitDicClient {

    /**
     * The query object is sent as the JSON body; rows are untyped maps.
     */
    @PostMapping("/platformUnitDic/page")
    @ApiOperation("分页查询平台单位字典")
    Result<Page<Map<String, Object>>> getPageByCondition(@RequestBody PlatformUnitDicVo platUnitDicVo);

    /**
     * required = false lets name be null.
     */
    @GetMapping("/platformUnitDic/getUnitInfoByParam")
    @ApiOperation("根据名称查询平台单位")
    Result<List<PlatDictDetailVO>> getUnitInfoByParam(@RequestParam(value = "name", required = false) String name);
}
