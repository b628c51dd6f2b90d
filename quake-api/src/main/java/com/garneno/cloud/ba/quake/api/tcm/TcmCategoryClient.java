/*
 * Declares the remote calls for maintaining drug major categories on the quake service: create,
 * update and paged search. Spring Cloud OpenFeign builds the implementation at runtime. It turns
 * each method into an HTTP POST whose request body is the serialized argument.
 */
package com.garneno.cloud.ba.quake.api.tcm;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.constant.ApiVersion;
import com.garneno.cloud.ba.quake.model.request.tcm.category.EditorVO;
import com.garneno.cloud.ba.quake.model.request.tcm.category.SearchPageVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@Api(tags = {"药品大小类管理接口"})
@FeignClient(value = "quake", fallbackFactory = JustThrowFallbackFactory.class)
public interface TcmCategoryClient {

    @ApiVersion(group = "TCM-V0.1.0")
    @ApiOperation(value = "新增药品大类" , notes = "新增药品大类")
    @PostMapping("/tcmCategory/insert")
    Result insert(@RequestBody EditorVO editorVO);

    @ApiVersion(group = "TCM-V0.1.0")
    @ApiOperation(value = "更新药品大类" , notes = "更新药品大类")
    @PostMapping("/tcmCategory/update")
    Result update(@RequestBody EditorVO editorVO);

    // The raw Result leaves the page payload's type unstated, so callers must know its shape. The
    // same search object type is also used by the minor-category client.
    @ApiVersion(group = "TCM-V0.1.0")
    @ApiOperation(value = "药品大类分页查询" , notes = "药品大类分页查询")
    @PostMapping("/tcmCategory/selectPage")
    Result selectPage(@RequestBody SearchPageVO searchPageVO);
}
