/*
 * Declares Feign calls to the quake service for common drug rules, covering paged searches,
 * lookups by SPU, file transfer, audit, counts, data refresh jobs and automatic rule filling. Each
 * method maps to one HTTP request. Optional filters are plain query parameters that may be null,
 * and paged searches take current and size. The three paged searches share nearly the same filter
 * set but call different paths, so the method a caller picks decides which endpoint answers, not
 * the arguments passed.
 */
package com.garneno.cloud.ba.quake.api.manage.rule;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatDrugBaseInfoDTO;
import com.garneno.cloud.ba.quake.api.user.annotate.OperateInfoAnt;
import com.garneno.cloud.ba.quake.constant.ApiVersion;
import com.garneno.cloud.ba.quake.model.request.dic.AuditVO;
import com.garneno.cloud.ba.quake.model.request.rule.ManualRuleVO;
import com.garneno.cloud.ba.quake.model.request.userInfo.OperateInfo;
import com.garneno.cloud.ba.quake.model.response.dic.DrugContentDTO;
import com.garneno.cloud.ba.quake.model.response.dic.RuleNumOfCscCode;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 通用药品规则管理
 * </p>
 */
@Api(tags = "合理用药-审方规则-通用规则管理", description = "通用药品规则管理")
@FeignClient(value = "quake", fallbackFactory = JustThrowFallbackFactory.class)
public interface CommonRuleClient {

    /**
     * Returns a MyBatis-Plus Page of DrugContentDTO wrapped in Result. Every filter, including
     * current and size, is optional and may be left null.
     */
    @GetMapping("/commonRule/page")
    @ApiOperation(value = "分页获取通用药品规则列表", notes = "分页获取通用药品规则列表")
    Result<Page<DrugContentDTO>> page(@RequestParam(required = false) String name,
                                      @RequestParam(required = false) String code,
                                      @RequestParam(required = false) String category,
                                      @RequestParam(required = false) String type,
                                      @RequestParam(required = false) String status,
                                      @RequestParam(required = false) String spuId,
                                      @RequestParam(required = false) String skuId,
                                      @RequestParam(required = false) String organCode,
                                      @RequestParam(required = false) Integer current,
                                      @RequestParam(required = false) Integer size);

    /**
     * Has the same parameter list and return type as page but a different path. Swapping one for
     * the other changes only the endpoint called, not how the arguments are sent.
     */
    @GetMapping("/commonRule/pageCommonRule")
    @ApiOperation(value = "分页获取通用药品规则列表", notes = "分页获取通用药品规则列表")
    Result<Page<DrugContentDTO>> pageCommonRule(@RequestParam(required = false) String name,
                                      @RequestParam(required = false) String code,
                                      @RequestParam(required = false) String category,
                                      @RequestParam(required = false) String type,
                                      @RequestParam(required = false) String status,
                                      @RequestParam(required = false) String spuId,
                                      @RequestParam(required = false) String skuId,
                                      @RequestParam(required = false) String organCode,
                                      @RequestParam(required = false) Integer current,
                                      @RequestParam(required = false) Integer size);

    /**
     * Takes the same filters as page except organCode, so the client does not scope this search to
     * an organ.
     */
    @GetMapping("/commonRule/getDrugInfoOfMainDataForRules")
    @ApiOperation(value = "分页获取通用药品规则列表", notes = "分页获取通用药品规则列表")
    Result<Page<DrugContentDTO>> getDrugInfoOfMainDataForRules(@RequestParam(required = false) String name,
                                                               @RequestParam(required = false) String code,
                                                               @RequestParam(required = false) String category,
                                                               @RequestParam(required = false) String type,
                                                               @RequestParam(required = false) String status,
                                                               @RequestParam(required = false) String spuId,
                                                               @RequestParam(required = false) String skuId,
                                                               @RequestParam(required = false) Integer current,
                                                               @RequestParam(required = false) Integer size);




    /**
     * Takes only an optional spuId and returns a plain list of RuleNumOfCscCode rather than a
     * Page, so it has no current or size parameters.
     */
    @GetMapping("/commonRule/getDrugInfoBySpuId")
    @ApiOperation(value = "分页获取通用药品规则列表", notes = "分页获取通用药品规则列表")
    Result<List<RuleNumOfCscCode>> getDrugInfoBySpuId(@RequestParam(required = false) String spuId);


    /**
     * Returns pages of PlatDrugBaseInfoDTO from the pharmacy center model package. spuId, skuId
     * and name are all optional filters.
     */
    @GetMapping("/commonRule/getDrugInfoByParam")
    @ApiOperation(value = "查询sku药品信息", notes = "查询sku药品信息")
    Result<Page<PlatDrugBaseInfoDTO>> getDrugInfoByParam(@RequestParam(required = false) String spuId, @RequestParam(required = false) String skuId, @RequestParam(required = false) String name, @RequestParam(required = false) Integer current, @RequestParam(required = false) Integer size);
    /**
     * This POST is in version group V2.6.1. Its single argument carries no parameter annotation,
     * so Feign treats the file as the request body.
     */
    @ApiVersion(group = "V2.6.1")
    @PostMapping("/commonRule/upload")
    @ResponseBody
    Result upload(MultipartFile file);

    /**
     * This GET is in version group V2.6.1. Because the return type is void, the caller receives no
     * value from this method.
     */
    @ApiVersion(group = "V2.6.1")
    @GetMapping("/commonRule/download")
    @ResponseBody
    void download(HttpServletResponse response);

    /**
     * key is an optional query parameter. As with download, the void return passes no reply
     * content back to the caller.
     */
    @ResponseBody
    @GetMapping("/commonRule/downloaderror")
    void downloaderror(HttpServletResponse response,@RequestParam(required = false) String key);

    /**
     * name and code are both optional query parameters, and the log comes back in an untyped
     * Result.
     */
    @ApiOperation(value = "查看操作日志", notes = "查看操作日志")
    @GetMapping("/commonRule/getLog")
    Result getLog(@RequestParam(required = false) String name, @RequestParam(required = false) String code);

    /**
     * The AuditVO is sent as the JSON body, while operateInfo carries the OperateInfoAnt marker
     * rather than a Spring web annotation.
     */
    @ApiOperation(value = "审核", notes = "审核")
    @PostMapping("/commonRule/audit")
    Result audit(@OperateInfoAnt OperateInfo operateInfo, @RequestBody AuditVO auditVO);

    /**
     * Unlike the other filters in this interface, organCode is declared explicitly with
     * required=true.
     */
    @ApiOperation(value = "规则数", notes = "规则数")
    @GetMapping("/commonRule/ruleCount")
    Result ruleCount(@RequestParam(required = true) String organCode);

    /**
     * Takes no arguments, so the client places no limit on what the refresh covers.
     */
    @ApiOperation(value = "清洗规则数据", notes = "清洗规则数据")
    @GetMapping("/commonRule/refreshDataOfDicForRule")
    Result refreshDataOfDicForRule();

    /**
     * beginTime, endTime and drugCscCode are plain optional strings. The client does no format or
     * range check on them, so any parsing happens on the receiving side.
     */
    @ApiOperation(value = "清洗规则数据", notes = "清洗规则数据")
    @GetMapping("/commonRule/refreshDataOfCdss")
    Result refreshDataOfCdss(@RequestParam(required = false) String beginTime, @RequestParam(required = false) String endTime, @RequestParam(required = false) String drugCscCode);

    /**
     * Takes no parameters, like refreshDataOfDicForRule, but calls its own separate path.
     */
    @ApiOperation(value = "清洗规则数据", notes = "清洗规则数据")
    @GetMapping("/commonRule/refreshDataOfConditionExpressionString")
    Result refreshDataOfConditionExpressionString();

    /**
     * Posts drugCodes as one JSON array body. An empty list is still sent as a request.
     */
    @ApiOperation(value = "清洗规则数据", notes = "清洗规则数据")
    @PostMapping("/commonRule/refreshDataForDrugCentent")
    @ResponseBody
    Result refreshDataForDrugCentent(@RequestBody List<String> drugCodes);

    @PostMapping("/commonRule/autoFillRule")
    @ApiVersion(group = "V2.8.1")
    @ApiOperation(value = "说明书 AI解析适应症和禁忌症  自动填充", notes = "说明书 AI解析适应症和禁忌症  自动填充")
    Result autoFillRule(@RequestBody @Valid ManualRuleVO manualRuleVO);
}
