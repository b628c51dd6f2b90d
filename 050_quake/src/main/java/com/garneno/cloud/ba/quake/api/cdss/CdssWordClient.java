package com.garneno.cloud.ba.quake.api.cdss;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.constant.ApiVersion;
import com.garneno.cloud.ba.quake.model.request.cdss.CdssWordQueryVo;
import com.garneno.cloud.ba.quake.model.request.cdss.CdssWordVo;
import com.garneno.jk.intelligence.entity.request.RangeQueryReq;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.multipart.MultipartFile;

/**
 * cdss服务调用接口
 */
@Api(value="诊断新词提报客户端")
@FeignClient(value="quake", fallbackFactory = JustThrowFallbackFactory.class)
public interface CdssWordClient {

    /**
     * 保存新词提报
     */
    @ApiOperation(value = "保存新词提报", notes = "保存新词提报")
    @PostMapping(value = "cdss/word/save")
    @ApiVersion(group = "V2.5.1")
    Result save(@RequestBody @Valid CdssWordVo cdssWordVo) throws Exception;

    /**
     * 分页查询数据列表
     *
     * @param cdssWordQueryVo
     * @return
     */
    @ApiOperation(value = "获取新词提报数据列表", notes = "获取新词提报数据列表")
    @PostMapping("/cdss/word/queryPage")
    @ApiVersion(group = "V2.5.1")
    Result<IPage> queryPage(@RequestBody CdssWordQueryVo cdssWordQueryVo);


    /**
     * 查询icd版本
     */
    @ApiOperation(value = "查询icd版本", notes = "查询icd版本")
    @GetMapping(value = "/cdss/word/queryIcdVersion")
    @ApiVersion(group = "V2.5.1")
    Result queryIcdVersion(@RequestParam(value = "channelCode")String channelCode);

    /**
     * 保存上传信息
     *
     * @param file
     */
    @ApiOperation(value = "cdss数据批量同步", notes = "cdss数据批量同步")
    @PostMapping(value = "/cdss/word/upload", consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    @ApiVersion(group = "V2.5.1")
    Result upload(@RequestParam(value = "channelCode") String channelCode, @RequestParam(value = "icdVersion") String icdVersion,
                  @RequestParam(value = "fileName") String fileName, @RequestParam(value = "remark") String remark,
                  @RequestPart(value = "file") MultipartFile file) throws Exception;


    /**
     * 批量上传数据模板
     */
    @ApiOperation(value = "批量新词提报模板下载", notes = "批量新词提报模板下载")
    @GetMapping(value = "cdss/word/downloadTemplated")
    @ApiVersion(group = "V2.5.1")
    void downloadTemplated(@RequestParam("channelCode") String channelCode);


    /**
     * 查询建议词分类
     *
     */
    @ApiOperation(value = "查询建议词分类", notes = "查询建议词分类")
    @GetMapping(value = "/cdss/word/querySuggestTypes")
    @ApiVersion(group = "V2.5.1")
    Result querySuggestTypes();

    /**
     * 获取建议词
     *
     * @param req
     * @return
     */
    @ApiOperation(value = "获取建议词", notes = "获取建议词")
    @PostMapping("/cdss/word/getSuggests")
    @ApiVersion(group = "V2.5.1")
    Result getSuggests(@RequestBody RangeQueryReq req);

    /**
     * 更新新词提报状态
     */
    @ApiOperation(value = "更新新词提报状态", notes = "保存新词提报")
    @PostMapping(value = "cdss/word/updateCdssWordByIcdCode")
    @ApiVersion(group = "V2.5.1")
    Result updateCdssWordByIcdCode(@RequestBody CdssWordVo cdssWordVo) throws Exception;

    /**
     * 导出新词提报问题数据
     */
    @ApiOperation(value = "导出新词提报问题数据", notes = "cdss新词提报异常模板下载")
    @GetMapping("/cdss/word/downloadErrorImportData")
    @ApiVersion(group = "V2.5.1")
    void downloadErrorImportData(String channelCode) throws IOException;
}
