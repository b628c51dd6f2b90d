package com.garneno.cloud.ba.quake.api.manage.rule;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.constant.ApiVersion;
import com.garneno.cloud.ba.quake.model.request.spu.SpuBatchRefreshRequest;
import com.garneno.cloud.ba.quake.model.request.spu.SpuRefreshRequest;
import com.garneno.cloud.ba.quake.model.request.spu.SpuRuleSearchVO;
import com.garneno.cloud.ba.quake.model.request.spu.SpuWaitedRefreshRequest;
import com.garneno.cloud.ba.quake.model.response.spu.DictEnumDTO;
import com.garneno.cloud.ba.quake.model.response.spu.PlatDrugSpuBaseInfoDTO;
import com.garneno.cloud.ba.quake.model.response.spu.PlatDrugSpuInfoDTO;
import com.garneno.cloud.ba.quake.model.response.spu.SpuRefreshResultResponse;
import com.garneno.cloud.ba.quake.model.response.spu.SpuRuleDetailDTO;
import com.garneno.cloud.ba.quake.model.response.spu.SpuWaitedRefreshCountResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * spu规则
 */
@Api(tags = "合理用药-审方规则-spu规则管理", description = "spu规则管理")
@FeignClient(value = "quake", fallbackFactory = JustThrowFallbackFactory.class)
public interface SpuRuleClient {

    /**
     * 查询规则列表
     */
    @PostMapping("/spuRule/list")
    @ApiVersion(group = "V2.11.0")
    @ApiOperation(value = "spu规则列表", notes = "spu规则列表")
    Result<IPage<PlatDrugSpuInfoDTO>> list(@RequestBody @Valid SpuRuleSearchVO searchVO);

    /**
     * 关联本位码规则列表
     */
    @PostMapping("/spuRule/spuDrugCscCodeList")
    @ApiVersion(group = "V2.8.1")
    @ApiOperation(value = "", notes = "关联本位码规则列表")
    Result<List<PlatDrugSpuBaseInfoDTO>> spuDrugCscCodeList(@RequestBody @Valid SpuRuleSearchVO searchVO);

    /**
     * 查询spu规则详情
     */
    @PostMapping("/spuRule/spuDetail")
    @ApiVersion(group = "V2.8.1")
    @ApiOperation(value = "spu规则详情", notes = "spu规则详情")
    Result<SpuRuleDetailDTO> spuDetail(@RequestBody @Valid SpuRuleSearchVO searchVO);

    /**
     * 查询字典
     */
    @GetMapping("/spuRule/getRuleDic")
    @ApiVersion(group = "V2.8.1")
    @ApiOperation(value = "规则字典数据", notes = "规则字典数据")
    Result<List<DictEnumDTO>> getRuleDic(@RequestParam(value = "type", required = false) String type);

    /**
     * spu刷新
     */
    @PostMapping("/spuRule/spuRefresh")
    @ApiVersion(group = "V2.9.0")
    @ApiOperation("spu规则刷新")
    Result spuRefresh(@RequestBody @Valid SpuRefreshRequest refreshRequest);

    /**
     * spu规则批量刷新待刷新数量统计
     */
    @PostMapping("/spuRule/spuWaitedRefreshCount")
    @ApiVersion(group = "V2.11.0")
    @ApiOperation("spu待刷新统计")
    Result<SpuWaitedRefreshCountResponse> spuWaitedRefreshCount(@RequestBody SpuWaitedRefreshRequest refreshRequest);

    /**
     * spu规则批量刷新
     */
    @PostMapping("/spuRule/spuBatchRefresh")
    @ApiVersion(group = "V2.11.0")
    @ApiOperation("spu规则批量刷新")
    Result<SpuRefreshResultResponse> spuBatchRefresh(@RequestBody @Valid SpuBatchRefreshRequest batchRefreshRequest);

}
