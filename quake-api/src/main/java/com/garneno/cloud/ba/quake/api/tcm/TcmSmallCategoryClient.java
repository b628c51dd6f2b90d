/*
 * Mirrors the major-category client for drug minor categories. Insert, update and paged search are
 * each a Feign POST to the quake service under the tcmSmallCategory path.
 */
package com.garneno.cloud.ba.quake.api.tcm;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.constant.ApiVersion;
import com.garneno.cloud.ba.quake.model.request.tcm.category.EditroSmallVO;
import com.garneno.cloud.ba.quake.model.request.tcm.category.SearchPageVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The tag matches the major-category client's, so generated API docs list both interfaces under
 * one heading.
 */
@Api(tags = {"药品大小类管理接口"})
@FeignClient(value = "quake", fallbackFactory = JustThrowFallbackFactory.class)
public interface TcmSmallCategoryClient {

    @ApiVersion(group = "TCM-V0.1.0")
    @ApiOperation(value = "新增药品小类" , notes = "新增药品小类")
    @PostMapping("/tcmSmallCategory/insert")
    Result insert(@RequestBody EditroSmallVO editroSmallVO);

    @ApiVersion(group = "TCM-V0.1.0")
    @ApiOperation(value = "更新药品小类" , notes = "更新药品小类")
    @PostMapping("/tcmSmallCategory/update")
    Result update(@RequestBody EditroSmallVO editroSmallVO);

    // Reuses the same search object as the major-category paged query, so only the path differs.
    // The raw Result leaves the page type to the caller.
    @ApiVersion(group = "TCM-V0.1.0")
    @ApiOperation(value = "药品小类分页查询" , notes = "药品小类分页查询")
    @PostMapping("/tcmSmallCategory/selectPage")
    Result selectPage(@RequestBody SearchPageVO searchPageVO);
}
