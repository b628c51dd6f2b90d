/*
 * Exposes the CdssWordClient operations as a REST controller and hands each one to the injected
 * ICdssWordService, the only state it holds besides the logger. Save, upload and the synonym
 * lookup first check required string fields with StringUtils.isBlank in a fixed order and stop at
 * the first blank one, so a request gets a single failure message even when several fields are
 * missing. Most queries wrap the service's return value in Result.success. The tree, relationship
 * and synonym calls, along with save and upload, pass the service's own Result back unchanged.
 */
package com.garneno.cloud.ba.quake.application.cdss;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.api.cdss.CdssWordClient;
import com.garneno.cloud.ba.quake.domain.cdss.service.ICdssWordService;
import com.garneno.cloud.ba.quake.model.request.cdss.CdssWordVo;
import com.garneno.cloud.ba.quake.model.request.cdss.SynonymVO;
import com.garneno.cloud.ba.quake.model.request.cdss.UploadCdssWordFileVo;
import com.garneno.cloud.ba.quake.model.response.cdss.CdssWordDTO;
import com.garneno.cloud.ba.quake.model.response.cdss.SynonymDTO;
import com.garneno.jk.intelligence.modeling.range.request.MasterJdsReq;

import io.swagger.annotations.Api;

import java.io.IOException;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@Api(tags = "cdss数据同步入口")
@RestController
public class CdssWordController implements CdssWordClient {


    private static final Logger log = LoggerFactory.getLogger(CdssWordController.class);
    @Autowired
    private ICdssWordService iCdssWordService;

    /**
     * The request is logged as JSON before validation, so rejected input is logged too. vo must
     * not be null, because its getters are called right away. The checks run in this order: word
     * name, channel name, channel code, reporter id, reporter name, dictionary type. For example,
     * a request with both the word name and the reporter id blank gets only the word-name failure.
     */
    @Override
    public Result save(CdssWordVo vo) throws Exception {

        log.info( "保存新词提报请求入参:" + JSONObject.toJSONString( vo ));
        if (StringUtils.isBlank( vo.getWordName() )) {
            return Result.failure( "诊断名称不能为空" );
        }
        if (StringUtils.isBlank( vo.getBusinessChannel() )) {
            return Result.failure( "内部来源名称不能为空" );
        }
        if (StringUtils.isBlank( vo.getBusinessChannelId() )) {
            return Result.failure( "内部来源编码不能为空" );
        }
        if (StringUtils.isBlank( vo.getReporterId() )) {
            return Result.failure( "题词人编码不能为空" );
        }
        if (StringUtils.isBlank( vo.getReporterName() )) {
            return Result.failure( "题词人姓名不能为空" );
        }
        if (StringUtils.isBlank( vo.getDictionaryType() )) {
            return Result.failure( "建议词类别不能为空" );
        }
        return iCdssWordService.save( vo );
    }

    /**
     * Filter and paging values are forwarded unchecked. Null or blank filters and null current or
     * size are left to the service.
     */
    @Override
    public Result<IPage> queryPage(String wordName, String organCode, String organName, String wordStatus, String businessChannelId, Integer current, Integer size) {
        return Result.success( iCdssWordService.queryPage( wordName, organCode, organName, wordStatus, businessChannelId, current, size ) );

    }

    @Override
    public Result queryIcdVersion(String channelCode) {
        return Result.success( iCdssWordService.queryIcdVersion( channelCode ) );
    }

    /**
     * Only the four channel and reporter strings are validated here; the file itself is not
     * checked. After validation they are packed with the file into one UploadCdssWordFileVo for
     * the service.
     */
    @Override
    public Result upload(String businessChannelId, String businessChannel, String reporterId, String reporterName, MultipartFile file) throws Exception {
        if (StringUtils.isBlank( businessChannel )) {
            return Result.failure( "内部来源名称不能为空" );
        }
        if (StringUtils.isBlank( businessChannelId )) {
            return Result.failure( "内部来源编码不能为空" );
        }
        if (StringUtils.isBlank( reporterId )) {
            return Result.failure( "题词人编码不能为空" );
        }
        if (StringUtils.isBlank( reporterName )) {
            return Result.failure( "题词人姓名不能为空" );
        }
        UploadCdssWordFileVo uploadCdssWordFileVo = new UploadCdssWordFileVo();
        uploadCdssWordFileVo.setBusinessChannelId( businessChannelId );
        uploadCdssWordFileVo.setBusinessChannel( businessChannel );
        uploadCdssWordFileVo.setReporterId( reporterId );
        uploadCdssWordFileVo.setReporterName( reporterName );
        uploadCdssWordFileVo.setFile( file );
        return iCdssWordService.upload( uploadCdssWordFileVo, iCdssWordService );
    }

    @Override
    public void downloadTemplated(String channelCode) {
        // Any failure is logged and rethrown unchecked, so the caller sees an error from this endpoint.
        try {
            iCdssWordService.downloadTemplated( channelCode );
        } catch (Exception e) {
            log.error( "导出模板失败------------+ " + e.getMessage(), e );
            throw new RuntimeException( e );
        }
    }

    /**
     * The service's list of suggestion types is wrapped in success with no filtering.
     */
    @Override
    public Result querySuggestTypes() {
        return Result.success( iCdssWordService.querySuggestTypes() );
    }

    @Override
    public Result getSuggests(List<Long> directoryEntityModelIds, String suggestWord, Integer current, Integer size) {
        log.info( "获取建议词请求入参: directoryEntityModelIds:" + JSONObject.toJSONString( directoryEntityModelIds ) + "suggestWord" + JSONObject.toJSONString( suggestWord ) );
        return Result.success( iCdssWordService.getSuggests( directoryEntityModelIds, suggestWord, current, size ) );
    }

    /**
     * The service's boolean alone decides the outcome: false becomes a failure Result, and true
     * becomes an empty success.
     */
    @Override
    public Result updateCdssWordByIcdCode(CdssWordVo cdssWordVo) throws Exception {
        boolean flag = iCdssWordService.updateCdssWordByIcdCode( cdssWordVo );
        if (!flag) {
            return Result.failure( "更新失败!" );
        }
        return Result.success();
    }

    @Override
    public void downloadErrorImportData(String key) throws IOException {
        iCdssWordService.downloadErrorImportData( key );
    }


    /**
     * The detail from getDetailById is wrapped in success as is. No not-found check happens here,
     * so callers must inspect the payload.
     */
    @Override
    public Result<CdssWordDTO> get(long id) {
        return Result.success( iCdssWordService.getDetailById( id ) );
    }

    /**
     * Unlike the query methods above, this returns the service's Result directly instead of
     * wrapping it.
     */
    @Override
    public Result getTreeOfTreatmentInfo(String rangeCode, String codeTableName) {
        return iCdssWordService.getTreeOfTreatmentInfo( rangeCode, codeTableName );
    }

    @Override
    public Result hasRelationShipInRangCode(MasterJdsReq masterJdsReq) {
        return iCdssWordService.hasRelationShipInRangCode( masterJdsReq );
    }

    /**
     * synonymVO must not be null, since its getters are called after logging. The code table name,
     * range code and range name are required and checked in that order.
     */
    @Override
    public Result<SynonymDTO> getSynonymAndTreeOfTreatmentInfo(SynonymVO synonymVO) {
        log.info( "获取同义词及层级关系请求入参: {}", JSONObject.toJSONString( synonymVO ) );
        if (StringUtils.isBlank( synonymVO.getCodeTableName() )) {
            return Result.failure( "值域表名不能为空" );
        }
        if (StringUtils.isBlank( synonymVO.getRangeCode() )) {
            return Result.failure( "疾病编码不能为空" );
        }
        if (StringUtils.isBlank( synonymVO.getRangeName() )) {
            return Result.failure( "疾病名称不能为空" );
        }
        return iCdssWordService.getSynonymAndTreeOfTreatmentInfo( synonymVO );
    }
}
