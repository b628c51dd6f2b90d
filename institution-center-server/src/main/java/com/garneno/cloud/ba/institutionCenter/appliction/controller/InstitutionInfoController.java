/*
 * Serves institution master data: dictionary, city and cascade lookups, a tree, name and state
 * lists, paged lists, detail queries, and a filtered detail page. Most endpoints pass their input
 * to IInstitutionInfoService and wrap the return value in Result.success.
 * getPageInstitutionInfoInSuccessd instead returns the service's own Result.
 * queryInstitutionPageDetail builds its MyBatis-Plus query here and can narrow it by channel
 * source through the channel relation table. refreshInstitutionDisease always returns a failure.
 */
package com.garneno.cloud.ba.institutionCenter.appliction.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.calnevel.cloud.annotation.RestApi;
import com.garneno.cloud.ba.institutionCenter.api.InstitutionInfoClient;
import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.domain.service.IInstitutionInfoService;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionChannleRelation;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionInfo;
import com.garneno.cloud.ba.institutionCenter.domain.service.IInstitutionChannleRelationService;
import com.garneno.cloud.ba.institutionCenter.entity.request.DictInfoVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionDetailVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionDiseaseRefreshVo;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionDetailDTO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionInfoVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionQueryVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.PageInstitutionInfoInSuccessdVo;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionInfoBo;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionInfoDetail;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionInfoRst;
import com.garneno.cloud.ba.institutionCenter.util.PageResponseUtil;
import com.garneno.jk.common.api.PageResponse;
import com.garneno.jk.intelligence.range.request.OpenMasterDataQueryReq;
import com.garneno.jk.intelligence.range.response.OpenDataResp;

import java.util.List;
import java.util.stream.Collectors;

import javax.validation.Valid;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

/**
 * @className: InstitutionInfoController
 */
@RestApi
@RestController
public class InstitutionInfoController implements InstitutionInfoClient {
    private static final Logger log = LoggerFactory.getLogger(InstitutionInfoController.class);

    @Autowired
    private IInstitutionInfoService institutionInfoService;

    /**
     * Used only by queryInstitutionPageDetail, to turn a source code into a list of institution
     * ids.
     */
    @Autowired
    private IInstitutionChannleRelationService institutionChannleRelationService;

    /**
     * The three dictionary endpoints pass the request through unchanged and differ only in which
     * service method handles it.
     */
    @Override
    public Result queryDict(OpenMasterDataQueryReq openMasterDataQueryReq){
        return Result.success(institutionInfoService.queryDict(openMasterDataQueryReq));
    }

    @Override
    public Result queryCityDict(OpenMasterDataQueryReq openMasterDataQueryReq){
        return Result.success(institutionInfoService.queryCityDict(openMasterDataQueryReq));
    }
    @Override
    public Result queryDictCascade(OpenMasterDataQueryReq openMasterDataQueryReq){
        return Result.success(institutionInfoService.queryDictCascade(openMasterDataQueryReq));
    }

    @Override
    public Result getDictInfo(DictInfoVo dictInfoVo){
        // The request and the returned list are both logged at info level, around the service
        // call.
        log.info("getDictInfo--入参:{}", dictInfoVo);
        List<OpenDataResp> list=institutionInfoService.getDictInfo(dictInfoVo);
        log.info("getDictInfo--出参:{}", list);
        return Result.success(list);
    }
    @Override
    public Result<InstitutionInfoRst> getListByNameAndState(InstitutionQueryVo queryVo) throws Exception{
        // The request is logged as JSON. Any exception from the service propagates to the caller.
        log.info("getListByNameAndState入参--：{}", JSONObject.toJSONString(queryVo));
        InstitutionInfoRst institutionInfoRst=institutionInfoService.getListByNameAndState(queryVo);
        return Result.success(institutionInfoRst);
    }
    @Override
    public Result tree(){
        // The service's tree list is returned as it is, as success data.
        List<OpenDataResp> openDataResps=institutionInfoService.tree();
        return Result.success(openDataResps);
    }

    /**
     * @param vo 查询条件
     * @return Result<IPage < InstitutionInfoBo>> 机基本信息DTO
     */
    @Override
    public Result<IPage<InstitutionInfoBo>> queryPage(@Valid InstitutionInfoVO vo) throws Exception {
        // The service's IPage is returned directly, unlike queryPageUsableOrg, which converts it
        // to a PageResponse.
        return Result.success(institutionInfoService.queryPage(vo));
    }
    /**
     * @param vo 查询条件
     * @return Result<PageResponse<InstitutionInfoBo>> 机基本信息DTO
     */
    @Override
    public Result<PageResponse<InstitutionInfoBo>> queryPageUsableOrg(@Valid InstitutionInfoVO vo) {

        // Unlike queryPage, the service page is converted to a PageResponse here, so callers get
        // that shape instead of an IPage.
        return Result.success(PageResponseUtil.getPageResponse(institutionInfoService.queryPageUsableOrg(vo)));
    }

    @Override
    public Result<PageResponse<InstitutionInfoBo>> getPageInstitutionInfoInSuccessd(PageInstitutionInfoInSuccessdVo pageInstitutionInfoInSuccessdVo){
        // p and size are unboxed with intValue. If either is null, this throws before the query
        // runs.
        Page pageRst = new Page(pageInstitutionInfoInSuccessdVo.getP().intValue(),pageInstitutionInfoInSuccessdVo.getSize().intValue());
        // The service builds the complete Result itself, so it is returned without any further
        // wrapping.
        return institutionInfoService.getPageInstitutionInfoInSuccessd(pageRst,pageInstitutionInfoInSuccessdVo);
    }


    @Override
    public Result<InstitutionInfoDetail> queryDetail(InstitutionInfoVO vo) throws Exception {
        // The lookup uses code and name together. The detail is placed under the key currentDate,
        // so callers must read that field instead of finding the detail at the top level.
        InstitutionInfoDetail institutionInfoDetail=institutionInfoService.queryDetail(vo.getInstitutionCode(),vo.getInstitutionName());
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("currentDate",institutionInfoDetail);
        return Result.success(jsonObject);
    }

    @Override
    public Result queryCityDictV2(OpenMasterDataQueryReq openMasterDataQueryReq) {
        // Calls the same queryCityDict as queryCityDict, so both endpoints give the same data for
        // the same request.
        return Result.success(institutionInfoService.queryCityDict(openMasterDataQueryReq));
    }

    /**
     * 按机构简介解析擅长疾病：本版本无此服务（无解析引擎与疾病表），如实返回失败
     */
    @Override
    public Result<String> refreshInstitutionDisease(InstitutionDiseaseRefreshVo institutionInfo) {
        // The input is never read, and every call gets this failure result.
        return Result.failure("机构擅长疾病刷新未在本版本提供");
    }

    @Override
    public Result<PageResponse<InstitutionDetailDTO>> queryInstitutionPageDetail(InstitutionDetailVo vo) {
        // Each condition is added only when its flag is true, and like matches the name fragment
        // anywhere in the name. With all four inputs empty or blank, these conditions leave the
        // query unfiltered.
        LambdaQueryWrapper<InstitutionInfo> wrapper = new LambdaQueryWrapper<InstitutionInfo>()
                .in(!CollectionUtils.isEmpty(vo.getInstitutionCodes()), InstitutionInfo::getInstitutionCode, vo.getInstitutionCodes())
                .like(StringUtils.isNotBlank(vo.getInstitutionNameLike()), InstitutionInfo::getInstitutionName, vo.getInstitutionNameLike())
                .eq(StringUtils.isNotBlank(vo.getInstitutionTypeCode()), InstitutionInfo::getInstitutionTypeCode, vo.getInstitutionTypeCode())
                .eq(StringUtils.isNotBlank(vo.getInstitutionWayCode()), InstitutionInfo::getInstitutionWayCode, vo.getInstitutionWayCode());
        // A non-blank source code limits the page to institutions that have a relation row whose
        // applicationCode equals it.
        if (StringUtils.isNotBlank(vo.getSourceCode())) {
            List<Long> institutionIds = institutionChannleRelationService.list(new LambdaQueryWrapper<InstitutionChannleRelation>()
                    .eq(InstitutionChannleRelation::getApplicationCode, vo.getSourceCode()))
                    .stream().map(InstitutionChannleRelation::getInstitutionId).collect(Collectors.toList());
            // Without a matching relation the id list would be empty. Adding -1 keeps the IN
            // condition present, so the page is empty, assuming no institution has id -1, rather
            // than unfiltered.
            if (institutionIds.isEmpty()) {
                institutionIds.add(-1L);
            }
            wrapper.in(InstitutionInfo::getId, institutionIds);
        }
        // Page number p and size are taken from the VO as they are.
        Page<InstitutionInfo> page = institutionInfoService.page(new Page<>(vo.getP(), vo.getSize()), wrapper);
        // convert keeps the page's totals and maps each entity to a DTO. copyProperties fills DTO
        // properties whose names and types match the entity's, and the rest keep their defaults.
        IPage<InstitutionDetailDTO> detailPage = page.convert(info -> {
            InstitutionDetailDTO dto = new InstitutionDetailDTO();
            BeanUtils.copyProperties(info, dto);
            return dto;
        });
        // The converted page is wrapped as a PageResponse, in the same shape as
        // queryPageUsableOrg.
        return Result.success(PageResponseUtil.getPageResponse(detailPage));
    }
}
