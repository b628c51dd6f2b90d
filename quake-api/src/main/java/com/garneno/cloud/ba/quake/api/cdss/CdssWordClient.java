/*
 * Declares the calls other services make to the quake service for reported new diagnosis words,
 * the ICD and suggestion lookups behind them, and range-tree matching. Spring Cloud OpenFeign
 * turns each method into one HTTP request and maps the reply to the declared Result type. The
 * annotations on each method set its path, its query parameters, its multipart parts or its JSON
 * body. The interface holds no state, so no call depends on another being made first. Swagger
 * annotations only document the operations and play no part in the request, while ApiVersion tags
 * most methods with a version group.
 */
package com.garneno.cloud.ba.quake.api.cdss;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.constant.ApiVersion;
import com.garneno.cloud.ba.quake.model.request.cdss.CdssWordVo;
import com.garneno.cloud.ba.quake.model.response.cdss.CdssWordDTO;
import com.garneno.jk.intelligence.modeling.range.request.MasterJdsReq;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.IOException;
import java.util.List;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import com.garneno.cloud.ba.quake.model.request.cdss.SynonymVO;
import com.garneno.cloud.ba.quake.model.response.cdss.SynonymDTO;

/**
 * The client is bound by the service name quake rather than a fixed URL, so the target host is
 * resolved by name, and JustThrowFallbackFactory is named as its fallback factory. In queryPage
 * only businessChannelId is required, and the ApiParam text lists REPORT, SUCCESS and FAIL as
 * wordStatus values. getSuggests sends directoryEntityModelIds as a repeated query parameter. get
 * takes a primitive long, so an id is always sent and can never be null. upload sends four
 * optional request parameters plus an optional part named file. downloadTemplated and
 * downloadErrorImportData return void, so no reply content reaches the caller.
 */
@Api(value = "客户端诊断新词提报")
@FeignClient(value = "quake", fallbackFactory = JustThrowFallbackFactory.class)
public interface CdssWordClient {


    /**
     * 保存新词提报
     *
     * @param cdssWordList
     * @return
     */
    @ApiOperation(value = "保存新词提报", notes = "保存新词提报")
    @PostMapping("cdss/word/save")
    @ApiVersion(group="V2.5.1")
    Result save(@RequestBody @Valid CdssWordVo cdssWordList) throws Exception;

    /**
     * 获取新词提报数据列表
     *
     * @param wordName
     * @param organCode
     * @param organName
     * @return
     */
    @ApiOperation(value = "获取新词提报数据列表", notes = "获取新词提报数据列表")
    @GetMapping("cdss/word/queryPage")
    @ApiVersion(group="V2.5.1")
    Result<IPage> queryPage(
            @RequestParam(value = "wordName", required = false) @ApiParam(value = "题词") String wordName,
            @ApiParam(value = "所属机构编码") @RequestParam(value = "organCode", required = false) String organCode,
            @ApiParam(value = "所属机构名称") @RequestParam(value = "organName", required = false) String organName,
            @ApiParam(value = "状态（REPORT待审核 SUCCESS审核通过 FAIL已驳回 ）") @RequestParam(value = "wordStatus", required = false) String wordStatus,
            @ApiParam(value = "内部来源id") @RequestParam(value = "businessChannelId") String businessChannelId,
            @ApiParam(value = "当前页") @RequestParam(value = "current", required = false) Integer current,
            @ApiParam(value = "条数") @RequestParam(value = "size", required = false) Integer size);

    /**
     * 查询icd版本
     * @param channelCode
     * @return
     */
    @ApiOperation(value = "查询icd版本", notes = "查询icd版本")
    @GetMapping("cdss/word/queryIcdVersion")
    @ApiVersion(group="V2.5.1")
    Result queryIcdVersion(@RequestParam(value = "channelCode") String channelCode);

    /**
     * cdss数据批量同步
     * @return
     */
    @ApiOperation(value = "cdss数据批量同步", notes = "cdss数据批量同步")
    @PostMapping(value = "cdss/word/upload",consumes = MediaType.MULTIPART_FORM_DATA_VALUE, produces = MediaType.APPLICATION_JSON_VALUE)
    @ApiVersion(group="V2.5.1")
    Result upload(@RequestParam(value = "businessChannelId",required = false ) String businessChannelId,
                  @RequestParam(value = "businessChannel",required = false) String businessChannel,
                  @RequestParam(value = "reporterId",required = false) String reporterId,
                  @RequestParam(value = "reporterName",required = false) String reporterName,
                  @RequestPart(value = "file",required = false) MultipartFile multipartFile) throws Exception;

    /**
     * 批量新词提报模板下载
     * @param channelCode
     */
    @ApiOperation(value = "批量新词提报模板下载", notes = "批量新词提报模板下载")
    @GetMapping("cdss/word/downloadTemplated")
    @ApiVersion(group="V2.5.1")
    void downloadTemplated(@RequestParam(value = "channelCode") String channelCode);

    /**
     * 查询建议词分类
     * @return
     */
    @ApiOperation(value = "查询建议词分类", notes = "查询建议词分类")
    @GetMapping("cdss/word/querySuggestTypes")
    @ApiVersion(group="V2.5.1")
    Result querySuggestTypes();

    /**
     * 获取建议词
     * @param directoryEntityModelIds
     * @param suggestWord
     * @return
     */
    @ApiOperation(value = "获取建议词", notes = "获取建议词")
    @GetMapping("cdss/word/getSuggests")
    @ApiVersion(group="V2.5.1")
    Result getSuggests(@RequestParam(value = "directoryEntityModelIds",required = false) @ApiParam("类型ids") List<Long> directoryEntityModelIds,
                       @RequestParam(value = "suggestWord",required = false) @ApiParam("建议词名称") String suggestWord,
                       @ApiParam("当前页")@RequestParam(value = "current",required = false) Integer current,
                       @ApiParam("条数") @RequestParam(value = "size",required = false) Integer size);

    /**
     * 更新状态
     * @param cdssWordVo
     * @return
     */
    @ApiOperation(value = "更新新词提报状态", notes = "更新新词提报状态")
    @PostMapping("cdss/word/updateCdssWordByIcdCode")
    @ApiVersion(group="V2.5.1")
    Result updateCdssWordByIcdCode(@RequestBody CdssWordVo cdssWordVo) throws Exception;

    /**
     * 导出新词提报异常数据
     * @param key
     */
    @ApiOperation(value = "导出新词提报问题数据", notes = "cdss新词提报异常模板下载")
    @GetMapping("cdss/word/downloadErrorImportData")
    @ApiVersion(group="V2.5.1")
    void downloadErrorImportData(@RequestParam(value = "key",required = false) String key) throws IOException;

    /**
     * 根据ID获取新词数据
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "获取新词提报数据", notes = "获取新词提报数据")
    @GetMapping("cdss/word/get")
    Result<CdssWordDTO> get(@RequestParam(value = "id") long id);
    /**
     * 获取诊断信息层级列表
     *
     * @return
     */

    @ApiOperation(value = "获取诊断信息层级关系", notes = "获取诊断信息层级关系")
    @ApiVersion(group="V2.8.1")
    @GetMapping("cdss/word/getTreeOfTreatmentInfo")
    public Result getTreeOfTreatmentInfo(@RequestParam @ApiParam(name = "疾病编码")String diseaseCode,@RequestParam @ApiParam(name = "值域表名") String valueDomainTableName);

    /**
     * 三层以内匹配关系
     * @param masterJdsReq
     * @return
     */
    @ApiOperation(value = "三层以内匹配关系", notes = "三层以内匹配关系")
    @ApiVersion(group="V2.8.1")
    @PostMapping("cdss/word/hasRelationShipInRangCode")
    @ResponseBody
    public Result hasRelationShipInRangCode(@RequestBody MasterJdsReq masterJdsReq);

    /**
     * Synonyms of a range code and its child nodes in the range tree.
     */
    @PostMapping("cdss/word/getSynonymAndTreeOfTreatmentInfo")
    Result<SynonymDTO> getSynonymAndTreeOfTreatmentInfo(@RequestBody SynonymVO synonymVO);
}
