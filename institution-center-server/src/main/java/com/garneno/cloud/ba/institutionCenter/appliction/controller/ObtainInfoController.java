/*
 * Answers the InstitutionObtainInfoClient operations by delegation: counts and paged lookups for
 * the frequency, allergy, department, disease, drug, route, crowd classification and ICD
 * libraries, plus the sync log. Nearly every method hands its request object unchanged to one
 * injected domain service. Most of them return that service's Result as it is. orgIcdCountList,
 * queryOrgIcdDiseaseDetailList, icdVersionsPullDownList and institutionConfDict instead get a bare
 * page or list and wrap it with Result.success. plaAllergyList alone skips the service layer: it
 * builds a MyBatis-Plus query on PlaAllergyMapper and maps each row to a response. The controller
 * writes none of its own fields after injection, so it carries no state from one call to the next.
 */
package com.garneno.cloud.ba.institutionCenter.appliction.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.calnevel.cloud.annotation.RestApi;
import com.garneno.cloud.ba.institutionCenter.api.InstitutionObtainInfoClient;
import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.domain.service.IOrgAllergyService;
import com.garneno.cloud.ba.institutionCenter.domain.service.IOrgCrowdClassificationService;
import com.garneno.cloud.ba.institutionCenter.domain.service.IOrgDepartmentService;
import com.garneno.cloud.ba.institutionCenter.domain.service.IOrgDiseaseService;
import com.garneno.cloud.ba.institutionCenter.domain.service.IOrgDrugService;
import com.garneno.cloud.ba.institutionCenter.domain.service.IOrgFrequencyService;
import com.garneno.cloud.ba.institutionCenter.domain.service.IOrgIcdDiseaseService;
import com.garneno.cloud.ba.institutionCenter.domain.service.IOrgIcdService;
import com.garneno.cloud.ba.institutionCenter.domain.service.IOrgRouteService;
import com.garneno.cloud.ba.institutionCenter.domain.service.IPlaDiseaseService;
import com.garneno.cloud.ba.institutionCenter.domain.service.IPlaFrequencyService;
import com.garneno.cloud.ba.institutionCenter.domain.service.IPlaIcdDiseaseService;
import com.garneno.cloud.ba.institutionCenter.domain.service.IPlaIcdService;
import com.garneno.cloud.ba.institutionCenter.domain.service.IPlaRouteService;
import com.garneno.cloud.ba.institutionCenter.domain.service.ISyncLogService;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionAllergyGetVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionDicDepartmentCountVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionDicDepartmentGetVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionDiseaseGetVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionPlaDepartmentVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgCrowdClassificationCountVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgCrowdClassificationVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgDrugCountVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgDrugDetailsVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgDrugListVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgFrequencyCountVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgFrequencyVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgIcdDiseaseDetailDTO;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgIcdDiseaseDetailVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgIcdListVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgRouteCountVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgRouteVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.PlaConcurrentListVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.PlaFrequencyVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.PlaRouteVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncLogListVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncLogVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncPlaIcdDetailsVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncPlaIcdListVo;
import com.garneno.cloud.ba.institutionCenter.entity.response.ConcurrentDiseaseDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionAllergyDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionAllergyStatisticsDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionDepartmentStatisticsDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionDicDepartmentDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionDicDiseaseDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionDiseaseStatisticsDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionPlaDepartmentDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionPlaDicDiseaseDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionPlaDiseaseGetVo;
import com.garneno.cloud.ba.institutionCenter.entity.response.OrgCrowdClassificationCountDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.OrgCrowdClassificationDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.OrgDrugCountDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.OrgDrugDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.OrgFrequencyCountDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.OrgFrequencyDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.OrgIcdCountDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.OrgRouteCountDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.OrgRouteDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.PlaFrequencyDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.PlaRouteDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.SyncIcdDiseaseDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.SyncPlaIcdDTO;
import com.garneno.cloud.ba.institutionCenter.domain.dao.PlaAllergyMapper;
import com.garneno.cloud.ba.institutionCenter.domain.entity.PlaAllergy;
import com.garneno.cloud.ba.institutionCenter.domain.service.IInstitutionConfDictService;
import com.garneno.cloud.ba.institutionCenter.entity.request.quotePlatform.InstitutionConfDictSearchReq;
import com.garneno.cloud.ba.institutionCenter.entity.request.quotePlatform.InstitutionDicPlaAllergySearchReq;
import com.garneno.cloud.ba.institutionCenter.entity.response.quotePlatform.InstitutionConfDictListResp;
import com.garneno.cloud.ba.institutionCenter.entity.response.quotePlatform.InstitutionDicPlaAllergyListResp;
import com.garneno.jk.intelligence.range.response.IcdVersionResp;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

/**
 * None of the overrides declares its own request mapping. Their signatures are fixed by
 * InstitutionObtainInfoClient, so changing a parameter or return type here also means changing
 * that interface.
 */
@RestApi
@RestController
public class ObtainInfoController implements InstitutionObtainInfoClient {

    /**
     * Log4j 2 API logger for this class, whereas the other controllers in this package obtain
     * theirs through SLF4J.
     */
    private static final Logger log = LogManager.getLogger(ObtainInfoController.class);

    @Autowired
    IOrgFrequencyService orgFrequencyService;

    @Autowired
    IPlaFrequencyService plaFrequencyService;

    @Autowired
    private IOrgAllergyService iOrgAllergyService;

    @Autowired
    private IOrgDepartmentService iOrgDepartmentService;

    @Autowired
    private IOrgDiseaseService iOrgDiseaseService;

    @Autowired
    private IOrgDrugService iOrgDrugService;

    @Autowired
    private ISyncLogService iSyncLogService;

    @Autowired
    IOrgRouteService orgRouteService;

    @Autowired
    IPlaRouteService plaRouteService;

    @Autowired
    IOrgCrowdClassificationService orgCrowdClassificationService;

    @Autowired
    private IPlaIcdService iPlaIcdService;

    @Autowired
    private IPlaDiseaseService iPlaDiseaseService;
    
    @Autowired
    private IOrgIcdDiseaseService orgIcdDiseaseService;

    @Autowired
    private IOrgIcdService orgIcdService;
    
    @Autowired
    private IPlaIcdDiseaseService iPlaIcdDiseaseService;


    /**
     * 频次字典统计
     * @return
     */
    @Override
    public Result<IPage<OrgFrequencyCountDTO>> frequencyCountList(OrgFrequencyCountVo orgFrequencyCountVo) {
        // Returns the service's Result untouched, so how success or failure is reported is decided
        // by orgFrequencyService, not here.
        return orgFrequencyService.frequencyCountList(orgFrequencyCountVo);
    }

    /**
     * 机构二级库-分页查询频率字典
     * @param orgFrequencyVo
     * @return
     */
    @Override
    public Result<IPage<OrgFrequencyDTO>> pageOrgFrequency(OrgFrequencyVo orgFrequencyVo) {
        return orgFrequencyService.pageOrgFrequency(orgFrequencyVo);
    }

    /**
     * 平台一级库-分页查询频率字典
     * @param plaFrequencyVo
     * @return
     */
    @Override
    public Result<IPage<PlaFrequencyDTO>> pagePlaFrequency(PlaFrequencyVo plaFrequencyVo) {
        return plaFrequencyService.pagePlaFrequency(plaFrequencyVo);
    }

    /**
     * 过敏字典统计
     * @return
     */
    @Override
    public Result<IPage<InstitutionAllergyStatisticsDTO>> AllergyCountList(InstitutionDicDepartmentCountVO param) {
        // The upper-case method name and the parameter type InstitutionDicDepartmentCountVO, which
        // the department and disease counts share, are dictated by the interface. The call itself
        // goes to the service's lower-case allergyCountList.
        return iOrgAllergyService.allergyCountList(param);
    }

    /**
     * 过敏库id分页查询
     * @param param
     * @return
     */
    @Override
    public Result<IPage<InstitutionAllergyDTO>> getAllergy(InstitutionAllergyGetVO param){
        return iOrgAllergyService.getAll(param);
    }

    /**
     * 部门-科室字典统计
     * @return
     */
    @Override
    public Result<IPage<InstitutionDepartmentStatisticsDTO>> OrgDepartmentCountList(InstitutionDicDepartmentCountVO param) {
        return iOrgDepartmentService.DepartmentCountList(param);
    }

    /**
     * 部门-部门字典统计
     * @return
     */
    @Override
    public Result<IPage<InstitutionPlaDepartmentDTO>> PlaDepartmentCountList(InstitutionPlaDepartmentVO param) {
        // The platform department count also goes through iOrgDepartmentService; no separate
        // platform department service is injected here.
        return iOrgDepartmentService.PlaDepartmentCountList(param);
    }

    /**
     * 分页查询科室管理库
     * @return
     */
    @Override
    public Result<InstitutionDicDepartmentDTO> orgDepartmentPage(InstitutionDicDepartmentGetVO param){
        // Unlike the other paged lookups, the result type is a single InstitutionDicDepartmentDTO
        // rather than an IPage, matching what getAll on the department service returns.
        return iOrgDepartmentService.getAll(param);
    }

    /**
     * 诊断字典统计
     * @return
     */
    @Override
    public Result<IPage<InstitutionDiseaseStatisticsDTO>> diseaseCountList(InstitutionDicDepartmentCountVO param){
        // Disease statistics come from the method named allergyCountList, and it is called on
        // iOrgDiseaseService, not on iOrgAllergyService.
        return iOrgDiseaseService.allergyCountList(param);
    }

    /**
     * 分页查询诊断管理库
     * @return
     */
    @Override
    public Result<IPage<InstitutionDicDiseaseDTO>> getOrgDisease(InstitutionDiseaseGetVo param){
        return iOrgDiseaseService.getAll(param);
    }


    /**
     * 从诊断库中分页查询平台诊断.
     */
    @Override
    public Result<IPage<InstitutionPlaDicDiseaseDTO>> getPlaDiseaseAll(InstitutionPlaDiseaseGetVo param) {

        // Platform diseases are read through the institution disease service rather than
        // iPlaDiseaseService, which in this class serves only plaConcurrentList.
        return iOrgDiseaseService.getPlaDiseaseAll(param);
    }

    /**
     * 审核-并发症
     * @return
     */
    @Override
    public Result<IPage<ConcurrentDiseaseDTO>> plaConcurrentList(PlaConcurrentListVO plaConcurrentListVO) {
        return iPlaDiseaseService.plaConcurrentList(plaConcurrentListVO);
    }


    /**
     * 药品字典统计
     * @return
     */
    @Override
    public Result<IPage<OrgDrugCountDTO>> drugCountList(OrgDrugCountVo orgDrugCountVo){
        return iOrgDrugService.drugCountList(orgDrugCountVo);
    }


    /**
     *  机构-分页查询基础西药/成药数据
     */
    @Override
    public Result<IPage<OrgDrugDTO>> queryDrugList(OrgDrugListVo orgDrugListVo) {
        // The list and the details call share iOrgDrugService with drugCountList. The list returns
        // a page of OrgDrugDTO and the details call returns a single OrgDrugDTO, so both carry the
        // same fields.
        return iOrgDrugService.queryDrugList(orgDrugListVo);
    }


    /**
     *  机构-西药/成药详情
     */
    @Override
    public Result<OrgDrugDTO> queryDrugDetails(OrgDrugDetailsVo orgDrugDetailsVo) {
        return iOrgDrugService.queryDrugDetails(orgDrugDetailsVo);
    }



    /**
     *  机构-分页查询基础库同步日志
     */
    @Override
    public Result<IPage<SyncLogVo>> queryDicLog(SyncLogListVo syncLogListVo) {
        // The page element type is SyncLogVo, a class from the request package, exactly as
        // iSyncLogService.queryDicLog returns it.
        return iSyncLogService.queryDicLog(syncLogListVo);
    }

    /**
     * 用药方式-机构二级库-分页查询基础数据
     * @param orgRouteVo
     * @return
     */
    @Override
    public Result<IPage<OrgRouteDTO>> pageOrgRoute(OrgRouteVo orgRouteVo) {
        // Route paging and route counting share orgRouteService; the platform route lookup in
        // pagePlaRoute uses plaRouteService instead.
        return orgRouteService.pageOrgRoute(orgRouteVo);
    }

    /**
     * 平台一级库-分页查询用药方式字典
     * @param plaRouteVo
     * @return
     */
    @Override
    public Result<IPage<PlaRouteDTO>> pagePlaRoute(PlaRouteVo plaRouteVo) {
        return plaRouteService.pagePlaRoute(plaRouteVo);
    }

    /**
     * 用药方式-字典统计
     * @return
     */
    @Override
    public Result<IPage<OrgRouteCountDTO>> routeCountList(OrgRouteCountVo orgRouteCountVo) {
        return orgRouteService.routeCountList(orgRouteCountVo);
    }

    /**
     * 人群分类-机构二级库-分页查询基础数据
     * @param orgCrowdClassificationVo
     * @return
     */
    @Override
    public Result<IPage<OrgCrowdClassificationDTO>> pageOrgCrowdClassification(OrgCrowdClassificationVo orgCrowdClassificationVo) {
        // Crowd classification paging and counting both go to orgCrowdClassificationService, each
        // returning that service's Result unchanged.
        return orgCrowdClassificationService.pageOrgCrowdClassification(orgCrowdClassificationVo);
    }

    /**
     * 人群分类-字典统计
     * @return
     */
    @Override
    public Result<IPage<OrgCrowdClassificationCountDTO>> crowdClassificationCountList(OrgCrowdClassificationCountVo orgCrowdClassificationCountVo) {
        return orgCrowdClassificationService.crowdClassificationCountList(orgCrowdClassificationCountVo);
    }



    /**
     * 平台一级库-分页查询icd-10基础数据
     * @param syncPlaIcdListVo
     * @return
     */
    @Override
    public Result<IPage<SyncPlaIcdDTO>> plaIcdList(SyncPlaIcdListVo syncPlaIcdListVo) {
        // The handler plaIcdList maps to the service method queryIcdList on iPlaIcdService.
        return iPlaIcdService.queryIcdList(syncPlaIcdListVo);
    }


    /**
     * 平台一级库-查询icd-10诊断明细基础数据
     * @param syncPlaIcdDetailsVo
     * @return
     */
    @Override
    public Result<IPage<SyncIcdDiseaseDTO>> plaIcdDetails(SyncPlaIcdDetailsVo syncPlaIcdDetailsVo) {
        // Details of a platform ICD entry come from iPlaIcdDiseaseService, not iPlaIcdService, and
        // they arrive as a page even though the request is a details object.
        return iPlaIcdDiseaseService.queryIcdDiseaseList(syncPlaIcdDetailsVo);
    }

    /*
     * 疾病分类-疾病分类字典统计
     * @return
     */
    @Override
    public Result<IPage<OrgIcdCountDTO>>  orgIcdCountList(OrgIcdListVo orgIcdListVo){
        // orgIcdService returns a bare IPage, so this method builds the Result itself. Any
        // exception thrown by the service is not caught here and propagates out of the method.
        IPage<OrgIcdCountDTO> list = orgIcdService.orgIcdCountList(orgIcdListVo);
        return Result.success(list);
    }

    /**
     * 疾病分类-疾病分类明细查询
     * @param orgIcdDiseaseDetailVo
     * @return
     */
    @Override
    public Result<IPage<OrgIcdDiseaseDetailDTO>> queryOrgIcdDiseaseDetailList(OrgIcdDiseaseDetailVo orgIcdDiseaseDetailVo){
        // The page from orgIcdDiseaseService is wrapped with Result.success in the same way
        // whether it holds rows or none.
        IPage<OrgIcdDiseaseDetailDTO> page = orgIcdDiseaseService.queryOrgIcdDiseaseDetailList(orgIcdDiseaseDetailVo);
        return Result.success(page);
    }

    /**
     * 获取诊断库ICD版本下拉列表
     */
    public Result icdVersionsPullDownList(String channelCode) {
        // This method lacks @Override, so the compiler does not check it against
        // InstitutionObtainInfoClient. It returns a raw Result whose payload is the List of
        // IcdVersionResp, and it passes channelCode through unchecked, even when it is null or
        // blank.
        List<IcdVersionResp> list = orgIcdDiseaseService.icdVersionsPullDownList(channelCode);
        return Result.success(list);
    }

    /**
     * These two collaborators are declared after the handlers. Their position does not affect
     * field injection, which Spring completes before the bean is used.
     */
    @Autowired
    private PlaAllergyMapper plaAllergyMapper;

    @Autowired
    private IInstitutionConfDictService institutionConfDictService;

    @Override
    public Result<IPage<InstitutionDicPlaAllergyListResp>> plaAllergyList(InstitutionDicPlaAllergySearchReq req) {
        // Each condition is added only when its flag is true. A code that is null, empty or
        // whitespace adds no equality test, and the same holds for the name's LIKE, which
        // MyBatis-Plus wraps in % on both sides. For example, with the code blank and the name
        // "pen", the query is name LIKE '%pen%' ordered by updateTime descending. With both blank,
        // every row is returned, most recently updated first.
        LambdaQueryWrapper<PlaAllergy> wrapper = new LambdaQueryWrapper<PlaAllergy>()
                .eq(StringUtils.isNotBlank(req.getCode()), PlaAllergy::getCode, req.getCode())
                .like(StringUtils.isNotBlank(req.getName()), PlaAllergy::getName, req.getName())
                .orderByDesc(PlaAllergy::getUpdateTime);
        // Page takes the current page number and the page size, with page numbers starting at 1.
        // With p = 2 and size = 10, MyBatis-Plus asks for rows 11 to 20 of the ordered result.
        IPage<PlaAllergy> page = plaAllergyMapper.selectPage(new Page<>(req.getP(), req.getSize()), wrapper);
        // convert builds a new page with the same total, current and size, but with response
        // objects as records. The lambda runs once per row, so an empty page gives an empty record
        // list.
        return Result.success(page.convert(allergy -> {
            InstitutionDicPlaAllergyListResp resp = new InstitutionDicPlaAllergyListResp();
            // Copies properties whose names and types match between PlaAllergy and the response;
            // response properties with no matching source keep their default values.
            BeanUtils.copyProperties(allergy, resp);
            return resp;
        }));
    }

    @Override
    public Result<IPage<InstitutionConfDictListResp>> institutionConfDict(InstitutionConfDictSearchReq req) {
        // pageConfDict already returns a page of response objects, so no mapping is done here and
        // the page is wrapped as it is.
        return Result.success(institutionConfDictService.pageConfDict(req));
    }
}
