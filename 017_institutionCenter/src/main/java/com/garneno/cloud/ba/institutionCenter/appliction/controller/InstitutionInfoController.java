/*
 * Exposes the institution center's read and write endpoints as a thin layer over
 * IInstitutionInfoService. Dictionary lookups, the name-and-state search and the plain page query
 * wrap whatever the service returns in a success Result. The usable-organization page is first
 * converted to a PageResponse by PageResponseUtil. The successful-onboarding page is built here as
 * a MyBatis-Plus Page and the service's own Result is returned. The detail query nests its answer
 * under a "currentDate" key.
 */
package com.garneno.cloud.ba.institutionCenter.appliction.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.calnevel.cloud.annotation.RestApi;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.institutionCenter.api.InstitutionInfoClient;
import com.garneno.cloud.ba.institutionCenter.domain.service.IInstitutionInfoService;
import com.garneno.cloud.ba.institutionCenter.entity.request.DictInfoVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionInfoAuditDetails;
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

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

/**
 * @desc 机构中心
 **/
@RestApi
@RestController
public class InstitutionInfoController implements InstitutionInfoClient {
    private static final Logger log = LoggerFactory.getLogger(InstitutionInfoController.class);
    @Autowired
    private IInstitutionInfoService institutionInfoService;

    @Override
    public Result queryDict(OpenMasterDataQueryReq openMasterDataQueryReq) {
        // The three dictionary endpoints differ only in which service method they call. Each
        // passes the range request straight through and reports success with the service's value.
        return Result.success(institutionInfoService.queryDict(openMasterDataQueryReq));
    }

    @Override
    public Result queryCityDict(OpenMasterDataQueryReq openMasterDataQueryReq) {
        return Result.success(institutionInfoService.queryCityDict(openMasterDataQueryReq));
    }

    @Override
    public Result queryDictCascade(OpenMasterDataQueryReq openMasterDataQueryReq) {
        return Result.success(institutionInfoService.queryDictCascade(openMasterDataQueryReq));
    }


    /**
     * @desc 机构中心-新增机构信息（机构档案信息）审核配置
     */
    @Override
    public Result save(InstitutionInfoAuditDetails institutionInfoAuditDetails) throws Exception {
        // Success is reported only after save returns; any exception from the service propagates
        // out of this method instead of becoming a failure Result.
        institutionInfoService.save(institutionInfoAuditDetails);
        return Result.success();
    }

    /**
     * @desc 获取机构字典信息
     */
    @Override
    public Result getDictInfo(DictInfoVo dictInfoVo) {
        // Input and output are logged around the call so the dictionary payload can be traced for
        // each request.
        log.info("getDictInfo--入参:{}",dictInfoVo);
        List<OpenDataResp> list = institutionInfoService.getDictInfo(dictInfoVo);
        log.info("getDictInfo--出参:{}",list);
        return Result.success(list);
    }


    /**
     * @desc 根据机构名称查询机构名称获取机构信息
     * @param queryVo vo
     * @return com.imedcloud.common.protocol.Result
     */
    @Override
    public Result<InstitutionInfoRst> getListByNameAndState(InstitutionQueryVo queryVo) throws Exception {
        log.info("getListByNameAndState入参--：{}", JSONObject.toJSONString(queryVo));
        // The query VO is logged as JSON before the service runs, and the service's
        // InstitutionInfoRst is returned as the success payload.
        InstitutionInfoRst institutionInfoRst = institutionInfoService.getListByNameAndState(queryVo);
        return Result.success(institutionInfoRst);
    }

    /**
     * @desc 分页查询机构详情
     * @param vo vo
     * @return com.imedcloud.common.protocol.Result<com.baomidou.mybatisplus.core.metadata.IPage>
     */
    @Override
    public Result<IPage<InstitutionInfoBo>> queryPage(@Valid InstitutionInfoVO vo) throws Exception {
        // The MyBatis-Plus IPage from the service is returned as is, unlike queryPageUsableOrg,
        // which converts its page first.
        return Result.success(institutionInfoService.queryPage(vo));
    }

    /**
     * @desc 查询可用机构列表
     * @param vo vo
     * @return com.imedcloud.common.protocol.Result<com.garneno.jk.common.api.PageResponse>
     */
    @Override
    public Result<PageResponse<InstitutionInfoBo>> queryPageUsableOrg(@Valid InstitutionInfoVO vo) {
        // PageResponseUtil turns the service's page into the shared PageResponse shape before it
        // is wrapped in a success Result.
        return Result.success(PageResponseUtil.getPageResponse(institutionInfoService.queryPageUsableOrg(vo)));
    }

    /**
     * @desc 分页查询入驻成功的机构信息
     * @param pageInstitutionInfoInSuccessdVo 分页参数
     * @return com.imedcloud.common.protocol.Result<com.garneno.jk.common.api.PageResponse>
     */
    @Override
    public Result<PageResponse<InstitutionInfoBo>> getPageInstitutionInfoInSuccessd(PageInstitutionInfoInSuccessdVo pageInstitutionInfoInSuccessdVo) {
        // The page number p and page size from the request become a MyBatis-Plus Page. For
        // example, p=2 and size=10 request the second page of ten rows.
        Page pageRst = new Page(pageInstitutionInfoInSuccessdVo.getP().intValue(), pageInstitutionInfoInSuccessdVo.getSize().intValue());
        // The service builds the whole Result itself, so its success or failure reaches the caller
        // unchanged.
        Result<PageResponse<InstitutionInfoBo>> pageResponseResult = institutionInfoService.getPageInstitutionInfoInSuccessd(pageRst, pageInstitutionInfoInSuccessdVo);
        return  pageResponseResult;
    }

    /**
     * @desc 机构详情页查询
     * @param vo vo
     * @return com.imedcloud.common.protocol.Result
     */
    @Override
    public Result<InstitutionInfoDetail> queryDetail(InstitutionInfoVO vo) throws Exception {
        // The detail is looked up by both institution code and name taken from the VO.
        InstitutionInfoDetail institutionInfoDetail = institutionInfoService.queryDetail(vo.getInstitutionCode(),vo.getInstitutionName());
        JSONObject jsonObject = new JSONObject();
        // The payload is a JSON object with the detail under the key "currentDate", so a caller
        // reads the detail from that key rather than from the top level.
        jsonObject.put("currentDate", institutionInfoDetail);
        return Result.success(jsonObject);

    }
}
