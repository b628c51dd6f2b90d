/*
 * Declares the quake service calls for manual prescription-check rules, organised as
 * major-category rules with minor-category rules beneath them. Listing, create-or-edit, audit,
 * detail and existence checks each post a validated request body, and the last call fetches minor
 * rules without any input. List and detail calls return typed results. Writes and the existence
 * check return a raw Result.
 */
package com.garneno.cloud.ba.quake.api.tcm;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.constant.ApiVersion;
import com.garneno.cloud.ba.quake.model.request.tcm.CheckSmallCategoryRequest;
import com.garneno.cloud.ba.quake.model.request.tcm.TcmAddOrModifyCategoryRequest;
import com.garneno.cloud.ba.quake.model.request.tcm.TcmAddOrModifySmallCategoryRequest;
import com.garneno.cloud.ba.quake.model.request.tcm.TcmAuditRequest;
import com.garneno.cloud.ba.quake.model.request.tcm.TcmCategoryListRequest;
import com.garneno.cloud.ba.quake.model.request.tcm.TcmSmallCategoryDetailRequest;
import com.garneno.cloud.ba.quake.model.request.tcm.TcmSmallCategoryListRequest;
import com.garneno.cloud.ba.quake.model.response.tcm.TcmCategoryListResponse;
import com.garneno.cloud.ba.quake.model.response.tcm.TcmSmallCategoryDetailResponse;
import com.garneno.cloud.ba.quake.model.response.tcm.TcmSmallCategoryListResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@Api(tags = {"中药审方人工规则"}, description = "人工规则")
@FeignClient(value = "quake", fallbackFactory = JustThrowFallbackFactory.class)
public interface TcmManualRuleConfigClient {

    @ApiVersion(group = "TCM-V0.1.0")
    @ApiOperation("大类规则列表")
    @PostMapping(value = "/tcm/rule/category/list")
    Result<TcmCategoryListResponse> categoryList(@RequestBody @Valid TcmCategoryListRequest request);

    @ApiVersion(group = "TCM-V0.1.0")
    @ApiOperation("小类规则列表")
    @PostMapping(value = "/tcm/rule/smallCategory/list")
    Result<TcmSmallCategoryListResponse> smallCategoryList(@RequestBody @Valid TcmSmallCategoryListRequest request);

    @ApiVersion(group = "TCM-V0.1.0")
    @ApiOperation("大类规则新增or编辑")
    @PostMapping("/tcm/rule/category/addOrEdit")
    Result addOrModifyCategoryRule(@RequestBody @Valid TcmAddOrModifyCategoryRequest request);

    // Its description says one audit call serves both major and minor rules, although the path
    // sits under the category segment.
    @ApiVersion(group = "TCM-V0.1.0")
    @ApiOperation("大类/小类规则审核")
    @PostMapping("/tcm/rule/category/audit")
    Result audit(@RequestBody @Valid TcmAuditRequest request);

    // As the operation name states, the single add path handles both creating and editing a minor
    // rule.
    @ApiVersion(group = "TCM-V0.1.0")
    @ApiOperation("小类规则新增or编辑")
    @PostMapping(value = "/tcm/rule/smallCategory/add")
    Result addOrModifySmallCategoryRule(@RequestBody @Valid TcmAddOrModifySmallCategoryRequest request);

    @ApiVersion(group = "TCM-V0.1.0")
    @ApiOperation("小类规则详情")
    @PostMapping(value = "/tcm/rule/smallCategory/detail")
    Result<TcmSmallCategoryDetailResponse> smallCategoryDetail(@RequestBody @Valid TcmSmallCategoryDetailRequest request);

    // The outcome travels in an untyped Result, so callers read the existence answer from the
    // payload without compile-time typing.
    @ApiVersion(group = "TCM-V0.1.0")
    @ApiOperation("是否存在小类规则")
    @PostMapping(value = "/tcm/rule/smallCategory/checkExists")
    Result checkExistsSmallCategoryRule(@RequestBody @Valid CheckSmallCategoryRequest request);

    // The method takes no argument, so the POST carries no body, and the reply is a list of
    // strings.
    @ApiVersion(group = "TCM-V0.1.0")
    @ApiOperation("是否存在小类规则")
    @PostMapping(value = "/tcm/rule/smallCategory/getAllSmallRules")
    Result<List<String>> getAllSmallRules();

}
