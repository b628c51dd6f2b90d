/*
 * Manages the standard institution records. It pages and looks up institutions, saves an
 * institution together with its honours, departments and channel relation, and runs duplicate and
 * existence checks. Code columns such as institution type, hospital level and region are turned
 * into display names through the master-data dictionary service, and every such request asks for
 * page 1 at Constant.CDSS_PAGE_SIZE_MAX. The paged list methods collect each code column of a
 * page, make one dictionary call per column, and then fill names row by row in a parallel stream.
 * save runs in one transaction and calls saveOrg first, because every child row takes the
 * institution id that saveOrg sets. getListByNameAndState reads either the standard table or the
 * audit table, depending on the requested check state.
 */
package com.garneno.cloud.ba.institutionCenter.domain.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.beust.jcommander.internal.Lists;
import com.imedcloud.common.exception.BusinessException;
import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.domain.client.OdyUserClient;
import com.garneno.cloud.ba.institutionCenter.domain.common.Constant;
import com.garneno.cloud.ba.institutionCenter.domain.common.ManageRuleAssembler;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.AuditStatus;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.HonorWordType;
import com.garneno.cloud.ba.institutionCenter.domain.dao.InstitutionChannleRelationMapper;
import com.garneno.cloud.ba.institutionCenter.domain.dao.InstitutionDepartmentMapper;
import com.garneno.cloud.ba.institutionCenter.domain.dao.InstitutionHonorMapper;
import com.garneno.cloud.ba.institutionCenter.domain.dao.InstitutionInfoAuditMapper;
import com.garneno.cloud.ba.institutionCenter.domain.dao.InstitutionInfoMapper;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionChannleRelation;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionDepartment;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionDepartmentAudit;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionHonor;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionHonorAudit;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionInfo;
import com.garneno.cloud.ba.institutionCenter.domain.entity.OdyUser;
import com.garneno.cloud.ba.institutionCenter.domain.service.IInstitutionDepartmentAuditService;
import com.garneno.cloud.ba.institutionCenter.domain.service.IInstitutionDepartmentService;
import com.garneno.cloud.ba.institutionCenter.domain.service.IInstitutionHonorAuditService;
import com.garneno.cloud.ba.institutionCenter.domain.service.IInstitutionHonorService;
import com.garneno.cloud.ba.institutionCenter.domain.service.IInstitutionInfoService;
import com.garneno.cloud.ba.institutionCenter.entity.request.DictInfoVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionDepartmentAuditChildVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionDepartmentAuditVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionDepartmentVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionHonorAuditChildVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionHonorAuditVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionHonorVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionInfoAuditDetails;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionInfoAuditVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionInfoVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionQueryVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.PageInstitutionInfoInSuccessdVo;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionInfoAuditDetailsDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionInfoBo;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionInfoDetail;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionInfoRst;
import com.garneno.cloud.ba.institutionCenter.util.PageResponseUtil;
import com.garneno.jk.common.api.BaseResponse;
import com.garneno.jk.common.api.PageResponse;
import com.garneno.jk.intelligence.range.api.OpenMasterDataApi;
import com.garneno.jk.intelligence.range.request.OpenMasterDataQueryReq;
import com.garneno.jk.intelligence.range.response.OpenDataResp;
import com.garneno.jk.ouser.api.UserContainer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.apache.curator.shaded.com.google.common.collect.Maps;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Isolation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * 医疗机构信息---标准库
 */
@Service
public class InstitutionInfoServiceImpl extends ServiceImpl<InstitutionInfoMapper, InstitutionInfo> implements IInstitutionInfoService {

    /**
     * log and logger are both created from this class, so they write under the same logger name;
     * methods below use either one.
     */
    private static final Logger log  = LoggerFactory.getLogger(InstitutionInfoServiceImpl.class);
    private static final Logger logger = LoggerFactory.getLogger(InstitutionInfoServiceImpl.class);

    /**
     * Remote master-data client. Every dictionary lookup in this class goes through it: the paged
     * search, the hierarchical query, and the medical-institution tree.
     */
    @Resource
    private OpenMasterDataApi openMasterDataApi;

    /**
     * Custom queries on the institution table: the paged list queries, code lookup by name, the
     * largest code number used to mint new codes, and the code/source count. Plain single-table
     * reads and writes go through the ServiceImpl base instead.
     */
    @Resource
    private InstitutionInfoMapper institutionInfoMapper;

    /**
     * Reads the honour types and the honour rows for the detail view. It also deletes honours by
     * institution id before save inserts the new set.
     */
    @Resource
    private InstitutionHonorMapper institutionHonorMapper;

    /**
     * Used by save to delete an institution's departments and insert top-level ones one at a time,
     * and by queryDepartmentBy to read them back for the tree.
     */
    @Resource
    private InstitutionDepartmentMapper institutionDepartmentMapper;

    /**
     * Holds the link between an institution and the application (channel) it came from; save
     * inserts or updates one row per code and institution pair.
     */
    @Resource
    private InstitutionChannleRelationMapper institutionChannleRelationMapper;

    /**
     * Used only for the batch insert of honours in saveHonorInfo.
     */
    @Autowired
    private IInstitutionHonorService iInstitutionHonorService;

    /**
     * Used only for the batch insert of child departments in saveDeptInfo.
     */
    @Autowired
    private IInstitutionDepartmentService iInstitutionDepartmentService;

    /**
     * User-system client; setUseRoleMenu asks it for the current user's system codes as a JSON
     * string.
     */
    @Resource
    private OdyUserClient odyUserClient;

    /**
     * Pages the audit table for the REPORT and FAIL branches of getListByNameAndState.
     */
    @Autowired
    InstitutionInfoAuditMapper institutionInfoAuditMapper;

    /**
     * Loads the audit honour rows of one audit record, keyed by the audit id as a string.
     */
    @Autowired
    IInstitutionHonorAuditService institutionHonorAuditService;

    /**
     * Loads the audit department rows of one audit record, keyed the same way as the honours.
     */
    @Autowired
    IInstitutionDepartmentAuditService institutionDepartmentAuditService;


    /**
     * A JSON object mapping channel source codes to names, read in save. An empty value skips the
     * source check.
     */
    @Value("${channelSource}")
    private String channelSource;


    /**
     * The caller's request object is changed in place. Any page or size it carried is overwritten,
     * so reusing the same object later keeps page 1 and the maximum size.
     */
    @Override
    public List<OpenDataResp> queryDict(OpenMasterDataQueryReq openMasterDataQueryReq) {
        //设置分页信息
        openMasterDataQueryReq.setPage(1);
        // Only page 1 with 2000 entries is requested and no further pages are fetched, so entries
        // beyond the first 2000 are never returned.
        openMasterDataQueryReq.setSize(Constant.CDSS_PAGE_SIZE_MAX);
        // The request is logged through its toString before the remote call, and the response
        // after it, which shows both sides when a lookup returns nothing.
        logger.info("调用cdss字典服务传入参数数据---openMasterDataQueryReq--" + openMasterDataQueryReq);
        //返回字典数据
        BaseResponse<PageResponse<OpenDataResp>> baseResponse = openMasterDataApi.openPageSearch(openMasterDataQueryReq);
        logger.info("调用cdss字典服务返回数据：" + baseResponse);
        // A null response or null data yields an empty list, never null.
        if(null != baseResponse && null != baseResponse.getData()){
            // Only the records of the page are passed on; the total count in the PageResponse is
            // dropped.
            return baseResponse.getData().getPageData();
        }else{
            return Lists.newArrayList();
        }
    }

    /**
     * Same request handling as queryDict, but it calls the hierarchical endpoint, whose data is a
     * plain list rather than a page wrapper.
     */
    @Override
    public List<OpenDataResp> queryDictCascade(OpenMasterDataQueryReq openMasterDataQueryReq) {
        //设置分页信息
        openMasterDataQueryReq.setPage(1);
        openMasterDataQueryReq.setSize(Constant.CDSS_PAGE_SIZE_MAX);
        logger.info("调用cdss字典服务传入参数数据---openMasterDataQueryReq--" + openMasterDataQueryReq);
        //返回字典数据
        BaseResponse<List<OpenDataResp>> baseResponse = openMasterDataApi.hierarchicalQueries(openMasterDataQueryReq);
        logger.info("调用cdss字典服务返回数据--queryCityDict--：" + baseResponse);
        // A null response or empty data yields an empty list.
        if (Objects.isNull(baseResponse) || CollectionUtils.isEmpty(baseResponse.getData())) {
            return Lists.newArrayList();
        }
        return baseResponse.getData();
    }

    /**
     * A hierarchical lookup like queryDictCascade. Here only null data is replaced with a new
     * list; an empty list from the service is returned as it is.
     */
    @Override
    public List<OpenDataResp> queryCityDict(OpenMasterDataQueryReq openMasterDataQueryReq) {
        //设置分页信息
        openMasterDataQueryReq.setPage(1);
        openMasterDataQueryReq.setSize(Constant.CDSS_PAGE_SIZE_MAX);

        //返回字典数据
        BaseResponse<List<OpenDataResp>> baseResponse = openMasterDataApi.hierarchicalQueries(openMasterDataQueryReq);
        logger.info("调用cdss字典服务返回数据--queryCityDict--：" + baseResponse);
        if (null == baseResponse.getData()) {
            return Lists.newArrayList();
        } else {
            return baseResponse.getData();
        }
    }

    /**
     * Resolves a single code. Returns the first match's name, or null when nothing is found.
     */
    @Override
    public String getDictName(String codeTableName, String code) {
        OpenMasterDataQueryReq openMasterDataQueryReq = new OpenMasterDataQueryReq();
        //根据码表code查询当前码表的数据 比如查询D0312003 医院等级
        List<String> rangeCodes = new ArrayList<>();
        openMasterDataQueryReq.setCodeTableName(codeTableName);
        // The range holds exactly this one code, so only matches for it come back. queryDict then
        // forces page 1 at the maximum size.
        rangeCodes.add(code);
        openMasterDataQueryReq.setRangeCodes(rangeCodes);
        //返回字典数据
        List<OpenDataResp> institutionTypeData = this.queryDict(openMasterDataQueryReq);
        if (!CollectionUtils.isEmpty(institutionTypeData)) {
            // If the service returns several entries for the code, the first one in the service's
            // order is used.
            return institutionTypeData.get(0).getName();
        }
        return null;
    }

    /**
     * Returns the matching entries, or null, not an empty list, when none match, so callers must
     * handle null.
     */
    @Override
    public List<OpenDataResp> getDictNameList(String codeTableName, List codes) {
        // codes is an untyped List handed straight to setRangeCodes. The list pages here pass
        // columns of String codes that may hold nulls and repeated values.
        OpenMasterDataQueryReq openMasterDataQueryReq = new OpenMasterDataQueryReq();
        //根据码表code查询当前码表的数据 比如查询D0312003 医院等级
        openMasterDataQueryReq.setCodeTableName(codeTableName);
        openMasterDataQueryReq.setRangeCodes(codes);
        //返回字典数据
        List<OpenDataResp> institutionTypeData = this.queryDict(openMasterDataQueryReq);
        if (!CollectionUtils.isEmpty(institutionTypeData)) {
            return institutionTypeData;
        }
        return null;
    }

    /**
     * Lists the institutions visible to the current user, with every code column resolved to its
     * name. The order is: narrow by the user's applications, run the paged mapper query, batch the
     * dictionary lookups, then fill names in parallel. vo.getP() and vo.getSize() must be
     * non-null, because they are unboxed below.
     */
    @Override
    public IPage<InstitutionInfoBo> queryPage(InstitutionInfoVO vo) throws Exception {
        logger.info("--机构列表查询---InstitutionInfoServiceImpl__queryPage-->InstitutionInfoVO："+ JSONObject.toJSONString(vo));
        // page is the result handed back to the caller; the mapper never sees it, and only its
        // records and total are set at the end.
        IPage<InstitutionInfoBo> page = new Page<>();
        //设置当前用户可见的应用编码
        setUseRoleMenu(vo);

        // pageRst carries the requested page number and size into the mapper query and receives
        // the total row count back.
        Page pageRst = new Page();
        pageRst.setCurrent(vo.getP().intValue());
        pageRst.setSize(vo.getSize().intValue());
        // The total is read from pageRst only after this call, so the query has to run first.
        List<InstitutionInfoBo> institutionInfoBoList = institutionInfoMapper.queryPage(pageRst, vo);
        // Codes are collected per column with nulls and repeats kept. Each column then costs one
        // dictionary call for the whole page rather than one per row.
        List<String> institutionTypeList = institutionInfoBoList.stream().map(InstitutionInfoBo::getInstitutionTypeCode).collect(Collectors.toList());
        List<String> institutionWayList = institutionInfoBoList.stream().map(InstitutionInfoBo::getInstitutionWayCode).collect(Collectors.toList());
        List<String> hospitalTypeCodeList = institutionInfoBoList.stream().map(InstitutionInfoBo::getHospitalTypeCode).collect(Collectors.toList());
        List<String> hospitalLevelCodeList = institutionInfoBoList.stream().map(InstitutionInfoBo::getHospitalLevelCode).collect(Collectors.toList());
        List<String> fromTypeList = institutionInfoBoList.stream().map(InstitutionInfoBo::getFromTypeCode).collect(Collectors.toList());
        List<String> servicerTypeList = institutionInfoBoList.stream().map(InstitutionInfoBo::getServicerTypeCode).collect(Collectors.toList());
        List<String> relationTypeList = institutionInfoBoList.stream().map(InstitutionInfoBo::getRelationTypeCode).collect(Collectors.toList());
        // Institution type and hospital type are both looked up in table D0312004. Each lookup
        // returns null, not an empty list, when nothing matches; the isEmpty checks below cover
        // that.
        List<OpenDataResp> institutionTypeListRst = getDictNameList("D0312004", institutionTypeList);
        List<OpenDataResp> institutionWayListRst = getDictNameList("D0312016", institutionWayList);
        List<OpenDataResp> hospitalTypeCodeListRst = getDictNameList("D0312004", hospitalTypeCodeList);
        // Each call sends the whole column. A page of 20 rows therefore costs seven dictionary
        // requests of 20 codes each, instead of 140 single-code requests.
        List<OpenDataResp> hospitalLevelCodeListRst = getDictNameList("D0312003", hospitalLevelCodeList);
        List<OpenDataResp> fromTypeListRst = getDictNameList("D0312012", fromTypeList);
        List<OpenDataResp> servicerTypeListRst = getDictNameList("D0312013", servicerTypeList);
        List<OpenDataResp> relationTypeListRst = getDictNameList("D0312014", relationTypeList);
        // Rows are filled in parallel. Each task writes only its own row and only reads the shared
        // dictionary lists. When several entries share a code the last one wins, and a row whose
        // code is not found keeps a null name.
        institutionInfoBoList.parallelStream().forEach(institutionInfoBo -> {
            //将来源id、来源名称进行分割
            if(StringUtils.isNotBlank(institutionInfoBo.getApplicationCode())){
                // Only the first comma-separated entry is kept; e.g. "A1,B2" gives A1.
                institutionInfoBo.setSourceCode(institutionInfoBo.getApplicationCode().split(",")[0]);
            }
            // The name is split the same way as the code. The two stay paired only if both comma
            // lists name the applications in the same order.
            if(StringUtils.isNotBlank(institutionInfoBo.getApplicationName())){
                institutionInfoBo.setSourceName(institutionInfoBo.getApplicationName().split(",")[0]);
            }
            if (!CollectionUtils.isEmpty(institutionTypeListRst)) {
                for (OpenDataResp openDataResp : institutionTypeListRst) {
                    // equals is called on the dictionary entry's code with the row's code as
                    // argument, so a row whose code is null never matches and keeps a null name.
                    if (openDataResp.getCode().equals(institutionInfoBo.getInstitutionTypeCode())) {
                        institutionInfoBo.setInstitutionTypeName(openDataResp.getName());
                    }
                }
            }
            if (!CollectionUtils.isEmpty(institutionWayListRst)) {
                for (OpenDataResp openDataResp : institutionWayListRst) {
                    if (openDataResp.getCode().equals(institutionInfoBo.getInstitutionWayCode())) {
                        institutionInfoBo.setInstitutionWayName(openDataResp.getName());
                    }
                }
            }
            if (!CollectionUtils.isEmpty(hospitalTypeCodeListRst)) {
                for (OpenDataResp openDataResp : hospitalTypeCodeListRst) {
                    // Hospital type is matched against the D0312004 result fetched with the
                    // hospital type codes. This is a separate result from the institution type
                    // one, even though both use the same table.
                    if (openDataResp.getCode().equals(institutionInfoBo.getHospitalTypeCode())) {
                        institutionInfoBo.setHospitalTypeName(openDataResp.getName());
                    }
                }
            }
            if (!CollectionUtils.isEmpty(hospitalLevelCodeListRst)) {
                for (OpenDataResp openDataResp : hospitalLevelCodeListRst) {
                    if (openDataResp.getCode().equals(institutionInfoBo.getHospitalLevelCode())) {
                        institutionInfoBo.setHospitalLevelName(openDataResp.getName());
                    }
                }
            }
            if (!CollectionUtils.isEmpty(fromTypeListRst)) {
                for (OpenDataResp openDataResp : fromTypeListRst) {
                    if (openDataResp.getCode().equals(institutionInfoBo.getFromTypeCode())) {
                        institutionInfoBo.setFromTypeName(openDataResp.getName());
                    }
                }
            }
            if (!CollectionUtils.isEmpty(servicerTypeListRst)) {
                for (OpenDataResp openDataResp : servicerTypeListRst) {
                    if (openDataResp.getCode().equals(institutionInfoBo.getServicerTypeCode())) {
                        institutionInfoBo.setServicerTypeName(openDataResp.getName());
                    }
                }
            }
            if (!CollectionUtils.isEmpty(relationTypeListRst)) {
                for (OpenDataResp openDataResp : relationTypeListRst) {
                    if (openDataResp.getCode().equals(institutionInfoBo.getRelationTypeCode())) {
                        institutionInfoBo.setRelationTypeName(openDataResp.getName());
                    }
                }
            }
        });
        // The records are the same row objects that were enriched above.
        page.setRecords(institutionInfoBoList);
        // The total comes from pageRst, which the mapper query filled; the returned page gets it
        // copied here.
        page.setTotal(pageRst.getTotal());
        return page;
    }

    /**
     * Same enrichment as queryPage, plus province, city and area names. It does not call
     * setUseRoleMenu, so the query is not narrowed to the current user's applications, and it does
     * not split source codes and names.
     */
    @Override
    public IPage<InstitutionInfoBo> queryPageUsableOrg(InstitutionInfoVO vo) {
        logger.info("===InstitutionInfoServiceImpl__queryPageUsableOrg---->InstitutionInfoVO =" + JSONObject.toJSONString(vo));
        IPage<InstitutionInfoBo> page = new Page<>();
        Page pageRst = new Page();
        pageRst.setCurrent(vo.getP().intValue());
        pageRst.setSize(vo.getSize().intValue());
        // selectPageUsable fills pageRst with the total, which is read after the enrichment.
        List<InstitutionInfoBo> institutionInfoBoList = institutionInfoMapper.selectPageUsable(pageRst, vo);
        List<String> institutionTypeList = institutionInfoBoList.stream().map(InstitutionInfoBo::getInstitutionTypeCode).collect(Collectors.toList());
        List<String> institutionWayList = institutionInfoBoList.stream().map(InstitutionInfoBo::getInstitutionWayCode).collect(Collectors.toList());
        List<String> hospitalTypeCodeList = institutionInfoBoList.stream().map(InstitutionInfoBo::getHospitalTypeCode).collect(Collectors.toList());
        List<String> hospitalLevelCodeList = institutionInfoBoList.stream().map(InstitutionInfoBo::getHospitalLevelCode).collect(Collectors.toList());
        List<String> fromTypeList = institutionInfoBoList.stream().map(InstitutionInfoBo::getFromTypeCode).collect(Collectors.toList());
        List<String> servicerTypeList = institutionInfoBoList.stream().map(InstitutionInfoBo::getServicerTypeCode).collect(Collectors.toList());
        List<String> relationTypeList = institutionInfoBoList.stream().map(InstitutionInfoBo::getRelationTypeCode).collect(Collectors.toList());
        // Province, city and area codes are all resolved against table D0303002, each level in its
        // own call. That makes ten dictionary calls per page in total.
        List<String> provinceCodeList = institutionInfoBoList.stream().map(InstitutionInfoBo::getProvinceCode).collect(Collectors.toList());
        List<String> cityCodeList = institutionInfoBoList.stream().map(InstitutionInfoBo::getCityCode).collect(Collectors.toList());
        List<String> areaCodeList = institutionInfoBoList.stream().map(InstitutionInfoBo::getAreaCode).collect(Collectors.toList());
        List<OpenDataResp> institutionTypeListRst = getDictNameList("D0312004", institutionTypeList);
        List<OpenDataResp> institutionWayListRst = getDictNameList("D0312016", institutionWayList);
        List<OpenDataResp> hospitalTypeCodeListRst = getDictNameList("D0312004", hospitalTypeCodeList);
        List<OpenDataResp> hospitalLevelCodeListRst = getDictNameList("D0312003", hospitalLevelCodeList);
        List<OpenDataResp> fromTypeListRst = getDictNameList("D0312012", fromTypeList);
        List<OpenDataResp> servicerTypeListRst = getDictNameList("D0312013", servicerTypeList);
        List<OpenDataResp> relationTypeListRst = getDictNameList("D0312014", relationTypeList);
        List<OpenDataResp> provinceTypeListRst = getDictNameList("D0303002", provinceCodeList);
        List<OpenDataResp> cityTypeListRst = getDictNameList("D0303002", cityCodeList);
        List<OpenDataResp> areaTypeListRst = getDictNameList("D0303002", areaCodeList);
        // Same parallel fill as queryPage. Each task writes only its own row and reads the shared
        // result lists.
        institutionInfoBoList.parallelStream().forEach(institutionInfoBo -> {
            if (!CollectionUtils.isEmpty(institutionTypeListRst)) {
                for (OpenDataResp openDataResp : institutionTypeListRst) {
                    if (openDataResp.getCode().equals(institutionInfoBo.getInstitutionTypeCode())) {
                        institutionInfoBo.setInstitutionTypeName(openDataResp.getName());
                    }
                }
            }
            if (!CollectionUtils.isEmpty(institutionWayListRst)) {
                for (OpenDataResp openDataResp : institutionWayListRst) {
                    if (openDataResp.getCode().equals(institutionInfoBo.getInstitutionWayCode())) {
                        institutionInfoBo.setInstitutionWayName(openDataResp.getName());
                    }
                }
            }
            if (!CollectionUtils.isEmpty(hospitalTypeCodeListRst)) {
                for (OpenDataResp openDataResp : hospitalTypeCodeListRst) {
                    if (openDataResp.getCode().equals(institutionInfoBo.getHospitalTypeCode())) {
                        institutionInfoBo.setHospitalTypeName(openDataResp.getName());
                    }
                }
            }
            if (!CollectionUtils.isEmpty(hospitalLevelCodeListRst)) {
                for (OpenDataResp openDataResp : hospitalLevelCodeListRst) {
                    if (openDataResp.getCode().equals(institutionInfoBo.getHospitalLevelCode())) {
                        institutionInfoBo.setHospitalLevelName(openDataResp.getName());
                    }
                }
            }
            if (!CollectionUtils.isEmpty(fromTypeListRst)) {
                for (OpenDataResp openDataResp : fromTypeListRst) {
                    if (openDataResp.getCode().equals(institutionInfoBo.getFromTypeCode())) {
                        institutionInfoBo.setFromTypeName(openDataResp.getName());
                    }
                }
            }
            if (!CollectionUtils.isEmpty(servicerTypeListRst)) {
                for (OpenDataResp openDataResp : servicerTypeListRst) {
                    if (openDataResp.getCode().equals(institutionInfoBo.getServicerTypeCode())) {
                        institutionInfoBo.setServicerTypeName(openDataResp.getName());
                    }
                }
            }
            if (!CollectionUtils.isEmpty(relationTypeListRst)) {
                for (OpenDataResp openDataResp : relationTypeListRst) {
                    if (openDataResp.getCode().equals(institutionInfoBo.getRelationTypeCode())) {
                        institutionInfoBo.setRelationTypeName(openDataResp.getName());
                    }
                }
            }
            // Each region level is matched only against the entries fetched for that level's
            // codes. A city code therefore cannot fill the province name even though both come
            // from the same table.
            if (!CollectionUtils.isEmpty(provinceTypeListRst)) {
                for (OpenDataResp openDataResp : provinceTypeListRst) {
                    if (openDataResp.getCode().equals(institutionInfoBo.getProvinceCode())) {
                        institutionInfoBo.setProvinceName(openDataResp.getName());
                    }
                }
            }
            if (!CollectionUtils.isEmpty(cityTypeListRst)) {
                for (OpenDataResp openDataResp : cityTypeListRst) {
                    if (openDataResp.getCode().equals(institutionInfoBo.getCityCode())) {
                        institutionInfoBo.setCityName(openDataResp.getName());
                    }
                }
            }
            if (!CollectionUtils.isEmpty(areaTypeListRst)) {
                for (OpenDataResp openDataResp : areaTypeListRst) {
                    if (openDataResp.getCode().equals(institutionInfoBo.getAreaCode())) {
                        institutionInfoBo.setAreaName(openDataResp.getName());
                    }
                }
            }
        });
        page.setRecords(institutionInfoBoList);
        // The total was written into pageRst by the mapper query above.
        page.setTotal(pageRst.getTotal());
        return page;
    }


    /**
     * The lookup goes by code alone, so institutionCode must be non-blank. An unknown code throws
     * "机构信息不存在！".
     */
    @Override
    public InstitutionInfoDetail queryDetail(String institutionCode, String institutionName) throws Exception {
        InstitutionInfoDetail institutionInfoDetail = new InstitutionInfoDetail();
        // getInstitutionDetail stores the institution VO in institutionInfoDetail as a side
        // effect. It returns the entity, whose id keys the honour and department reads below.
        InstitutionInfo institutionInfo = getInstitutionDetail(institutionCode, institutionName, institutionInfoDetail);
        List<InstitutionHonorVO> institutionHonorVOList = Lists.newArrayList();
        // The helper fills institutionHonorVOList in place with one group per honour type.
        queryByInstitutionCode(institutionInfo.getId(), institutionHonorVOList);
        institutionInfoDetail.setInstitutionHonorAuditVOList(institutionHonorVOList);
        List<InstitutionDepartmentVO> institutionDepartmentAuditVOList = Lists.newArrayList();
        // Departments come back as a two-level tree: top-level entries, each with its child list.
        queryDepartmentBy(institutionInfo.getId(), institutionDepartmentAuditVOList);
        institutionInfoDetail.setInstitutionDepartmentAuditVOList(institutionDepartmentAuditVOList);
        return institutionInfoDetail;
    }

    /**
     * 机构信息--荣誉信息--科室信息 保存
     *
     * @param institutionInfoAuditDetails
     * @return
     * @throws Exception
     */
    @Override
    @Transactional(isolation = Isolation.READ_UNCOMMITTED, rollbackFor = Exception.class)
    public String save(InstitutionInfoAuditDetails institutionInfoAuditDetails) throws Exception {
        // Rolls back on any Exception, checked ones included, so the institution, its honours, its
        // departments and its channel relation are written together or not at all.
        logger.info("----InstitutionInfoServiceImpl--->save====" + JSONObject.toJSONString(institutionInfoAuditDetails));
        // A new entity. Only the properties copied from the VO below are set on it, so any field
        // the VO lacks stays null.
        InstitutionInfo institutionInfo = new InstitutionInfo();
        InstitutionInfoAuditVO institutionInfoAuditVO = institutionInfoAuditDetails.getInstitutionInfoAuditVO();
        // channelSource is a JSON object from source code to display name; e.g. {"S1":"Name1"}
        // turns code S1 into Name1. A code missing from it raises BusinessException and the
        // transaction rolls back. When either the setting or the code is empty, the caller's
        // channelSourceName is kept. The name is written onto the VO before copyProperties so the
        // copy and the channel relation both see it.
        if (org.apache.commons.lang3.StringUtils.isNotEmpty(channelSource) && org.apache.commons.lang3.StringUtils.isNotEmpty(institutionInfoAuditVO.getChannelSourceCode())) {
            // channelSource is parsed on every save. A value that is not valid JSON makes
            // parseObject throw, and the transaction rolls back.
            JSONObject json = JSONObject.parseObject(channelSource);
            String name = json.getString(institutionInfoAuditVO.getChannelSourceCode());
            if (org.apache.commons.lang3.StringUtils.isEmpty(name)) {
                throw new BusinessException("机构中心还未支持该来源编码{"+institutionInfoAuditVO.getChannelSourceCode()+"}，请联系机构中心人员添加");
            }
            institutionInfoAuditVO.setChannelSourceName(name);
        }
        // Spring's copyProperties copies properties that share a name and a compatible type. VO
        // fields with no matching InstitutionInfo property are not carried over.
        BeanUtils.copyProperties(institutionInfoAuditVO, institutionInfo);
        // saveOrg must run before any child row is built. It sets institutionInfo's id, taken from
        // the existing row on update and filled in by the insert otherwise, and every honour,
        // department and channel row below copies that id.
        String code = saveOrg(institutionInfo);
        //荣誉信息一个荣誉类型对应多个荣誉描述 所以需要一个list
        List<InstitutionHonor> institutionHonorList = Lists.newArrayList();
        List<InstitutionHonorAuditVO> institutionHonorAuditVOList = institutionInfoAuditDetails.getInstitutionHonorAuditVOList();
        // Honours are likewise replaced only when the incoming list is non-empty. A group whose
        // child list is empty adds nothing.
        if(!CollectionUtils.isEmpty(institutionHonorAuditVOList)){
            for (InstitutionHonorAuditVO institutionHonorAuditVO : institutionHonorAuditVOList) {
                // Honours arrive grouped by type. Each child carries its own fields and is
                // flattened into one list for a single batch insert.
                List<InstitutionHonorAuditChildVO> childList = institutionHonorAuditVO.getInstitutionHonorVOList();
                if(CollectionUtils.isEmpty(childList)){
                    continue;
                }
                for (InstitutionHonorAuditChildVO vo: childList) {
                    InstitutionHonor institutionHonor = new InstitutionHonor();
                    BeanUtils.copyProperties(vo, institutionHonor);
                    // institutionId is always overwritten with the saved institution's id,
                    // whatever the incoming child held.
                    institutionHonor.setInstitutionId(institutionInfo.getId());
                    institutionHonorList.add(institutionHonor);
                }
            }
            // Called once for all groups. If every group had an empty child list, it receives an
            // empty list.
            saveHonorInfo(institutionHonorList);
        }
        List<InstitutionDepartment> deptChild = Lists.newArrayList();
        List<InstitutionDepartmentAuditVO> institutionDepartmentAuditVOList = institutionInfoAuditDetails.getInstitutionDepartmentAuditVOList();
        if(!CollectionUtils.isEmpty(institutionDepartmentAuditVOList)){
            // The delete is keyed on the id saveOrg set, not on the institution code.
            QueryWrapper<InstitutionDepartment> deptQueryWrapper = new QueryWrapper<>();
            deptQueryWrapper.eq("institution_id", institutionInfo.getId());
            // Departments are replaced, not merged: every stored row for the institution is
            // deleted first. This only happens when the incoming list is non-empty, so a null or
            // empty list leaves the stored departments as they are.
            institutionDepartmentMapper.delete(deptQueryWrapper);
            for (InstitutionDepartmentAuditVO vo: institutionDepartmentAuditVOList) {
                InstitutionDepartment institutionDepartment = new InstitutionDepartment();
                BeanUtils.copyProperties(vo, institutionDepartment);
                institutionDepartment.setInstitutionId(institutionInfo.getId());
                // Only top-level rows get isDelete set here; the child rows built below are given
                // no isDelete value.
                institutionDepartment.setIsDelete("no");
                // A null parent id becomes 0, which queryDepartmentBy reads as a first-level
                // department.
                if(vo.getParentId() == null){
                    institutionDepartment.setParentId(0L);
                }
                // The parent is inserted before its children are built, because child.setParentId
                // reads the id that this insert assigns.
                institutionDepartmentMapper.insert(institutionDepartment);
                List<InstitutionDepartmentAuditChildVO> childVOList = vo.getInstitutionDepartmentVOList();
                // The child list is iterated without a null check, so each department VO must
                // carry a child list, empty if it has none.
                for (InstitutionDepartmentAuditChildVO c: childVOList) {
                    InstitutionDepartment child = new InstitutionDepartment();
                    child.setInstitutionId(institutionInfo.getId());
                    child.setDepartmentCode(c.getDepartmentCode());
                    child.setDepartmentName(c.getDepartmentName());
                    child.setDepartmentLevel(c.getDepartmentLevel());
                    // Child rows take the parent's new database id. Any parentId on the incoming
                    // child VO is not read.
                    child.setParentId(institutionDepartment.getId());
                    // Children from all parents are collected into one list and written in a
                    // single batch after the loop.
                    deptChild.add(child);
                }
            }
            saveDeptInfo(deptChild);
        }

        InstitutionChannleRelation institutionChannleRelation = new InstitutionChannleRelation();
        institutionChannleRelation.setInstitutionId(institutionInfo.getId());
        // The code and name are read from the VO after the channelSource mapping. When that
        // mapping ran, the stored name is the configured one, not the caller's.
        institutionChannleRelation.setApplicationCode(institutionInfoAuditVO.getChannelSourceCode());
        institutionChannleRelation.setApplicationName(institutionInfoAuditVO.getChannelSourceName());
        // Keeps one relation row per (application_code, institution_id). The first save inserts
        // it; later saves overwrite it with the current name and a new updateTime.
        QueryWrapper<InstitutionChannleRelation> queryWrapper_app = new QueryWrapper<>();
        queryWrapper_app.eq("application_code", institutionInfoAuditVO.getChannelSourceCode());
        queryWrapper_app.eq("institution_id", institutionInfo.getId());
        List<InstitutionChannleRelation> listFlag = institutionChannleRelationMapper.selectList(queryWrapper_app);
        // A null or empty result means no relation exists yet for this code and institution.
        if(Objects.isNull(listFlag) || listFlag.isEmpty()){
            institutionChannleRelationMapper.insert(institutionChannleRelation);
        } else {
            // updateTime is set only on this path; on insert it is left to the mapper or the
            // database.
            institutionChannleRelation.setUpdateTime(new Date());
            // The same wrapper that found the existing rows selects the rows to update, so every
            // matching row receives the new values.
            institutionChannleRelationMapper.update(institutionChannleRelation,queryWrapper_app);
        }
        // Returns the generated code for a new institution and the caller's code for an update.
        return code;
    }

    /**
     * Paging is controlled by the caller's pageRst. The records of the returned page are enriched
     * in place before being wrapped.
     */
    @Override
    public Result<PageResponse<InstitutionInfoBo>> getPageInstitutionInfoInSuccessd(Page pageRst, PageInstitutionInfoInSuccessdVo pageInstitutionInfoInSuccessdVo) {
        // Unlike queryPage, the mapper returns the IPage itself, so the records and the total come
        // back together from one call.
        IPage<InstitutionInfoBo> institutionInfos = institutionInfoMapper.getPageInstitutionInfoInSuccessd(pageRst, pageInstitutionInfoInSuccessdVo);
        List<InstitutionInfoBo> institutionInfoList = institutionInfos.getRecords();
        List<String> institutionTypeList = institutionInfoList.stream().map(InstitutionInfoBo::getInstitutionTypeCode).collect(Collectors.toList());
        List<String> institutionWayList = institutionInfoList.stream().map(InstitutionInfoBo::getInstitutionWayCode).collect(Collectors.toList());
        List<String> hospitalTypeCodeList = institutionInfoList.stream().map(InstitutionInfoBo::getHospitalTypeCode).collect(Collectors.toList());
        List<String> hospitalLevelCodeList = institutionInfoList.stream().map(InstitutionInfoBo::getHospitalLevelCode).collect(Collectors.toList());
        List<String> fromTypeList = institutionInfoList.stream().map(InstitutionInfoBo::getFromTypeCode).collect(Collectors.toList());
        List<String> servicerTypeList = institutionInfoList.stream().map(InstitutionInfoBo::getServicerTypeCode).collect(Collectors.toList());
        List<String> relationTypeList = institutionInfoList.stream().map(InstitutionInfoBo::getRelationTypeCode).collect(Collectors.toList());
        List<String> provinceCodeList = institutionInfoList.stream().map(InstitutionInfoBo::getProvinceCode).collect(Collectors.toList());
        List<String> cityCodeList = institutionInfoList.stream().map(InstitutionInfoBo::getCityCode).collect(Collectors.toList());
        List<String> areaCodeList = institutionInfoList.stream().map(InstitutionInfoBo::getAreaCode).collect(Collectors.toList());
        // Ten dictionary calls per page, one per code column, as in queryPageUsableOrg.
        List<OpenDataResp> institutionTypeListRst = getDictNameList("D0312004", institutionTypeList);
        List<OpenDataResp> institutionWayListRst = getDictNameList("D0312016", institutionWayList);
        List<OpenDataResp> hospitalTypeCodeListRst = getDictNameList("D0312004", hospitalTypeCodeList);
        List<OpenDataResp> hospitalLevelCodeListRst = getDictNameList("D0312003", hospitalLevelCodeList);
        List<OpenDataResp> fromTypeListRst = getDictNameList("D0312012", fromTypeList);
        List<OpenDataResp> servicerTypeListRst = getDictNameList("D0312013", servicerTypeList);
        List<OpenDataResp> relationTypeListRst = getDictNameList("D0312014", relationTypeList);
        List<OpenDataResp> provinceTypeListRst = getDictNameList("D0303002", provinceCodeList);
        List<OpenDataResp> cityTypeListRst = getDictNameList("D0303002", cityCodeList);
        List<OpenDataResp> areaTypeListRst = getDictNameList("D0303002", areaCodeList);
        // Parallel per-row fill over the page's records, matching entries by code for each of the
        // ten columns.
        institutionInfoList.parallelStream().forEach(institutionInfoBo -> {
            if (!CollectionUtils.isEmpty(institutionTypeListRst)) {
                for (OpenDataResp openDataResp : institutionTypeListRst) {
                    if (openDataResp.getCode().equals(institutionInfoBo.getInstitutionTypeCode())) {
                        institutionInfoBo.setInstitutionTypeName(openDataResp.getName());
                    }
                }
            }
            if (!CollectionUtils.isEmpty(institutionWayListRst)) {
                for (OpenDataResp openDataResp : institutionWayListRst) {
                    if (openDataResp.getCode().equals(institutionInfoBo.getInstitutionWayCode())) {
                        institutionInfoBo.setInstitutionWayName(openDataResp.getName());
                    }
                }
            }
            if (!CollectionUtils.isEmpty(hospitalTypeCodeListRst)) {
                for (OpenDataResp openDataResp : hospitalTypeCodeListRst) {
                    if (openDataResp.getCode().equals(institutionInfoBo.getHospitalTypeCode())) {
                        institutionInfoBo.setHospitalTypeName(openDataResp.getName());
                    }
                }
            }
            if (!CollectionUtils.isEmpty(hospitalLevelCodeListRst)) {
                for (OpenDataResp openDataResp : hospitalLevelCodeListRst) {
                    if (openDataResp.getCode().equals(institutionInfoBo.getHospitalLevelCode())) {
                        institutionInfoBo.setHospitalLevelName(openDataResp.getName());
                    }
                }
            }
            if (!CollectionUtils.isEmpty(fromTypeListRst)) {
                for (OpenDataResp openDataResp : fromTypeListRst) {
                    if (openDataResp.getCode().equals(institutionInfoBo.getFromTypeCode())) {
                        institutionInfoBo.setFromTypeName(openDataResp.getName());
                    }
                }
            }
            if (!CollectionUtils.isEmpty(servicerTypeListRst)) {
                for (OpenDataResp openDataResp : servicerTypeListRst) {
                    if (openDataResp.getCode().equals(institutionInfoBo.getServicerTypeCode())) {
                        institutionInfoBo.setServicerTypeName(openDataResp.getName());
                    }
                }
            }
            if (!CollectionUtils.isEmpty(relationTypeListRst)) {
                for (OpenDataResp openDataResp : relationTypeListRst) {
                    if (openDataResp.getCode().equals(institutionInfoBo.getRelationTypeCode())) {
                        institutionInfoBo.setRelationTypeName(openDataResp.getName());
                    }
                }
            }
            if (!CollectionUtils.isEmpty(provinceTypeListRst)) {
                for (OpenDataResp openDataResp : provinceTypeListRst) {
                    if (openDataResp.getCode().equals(institutionInfoBo.getProvinceCode())) {
                        institutionInfoBo.setProvinceName(openDataResp.getName());
                    }
                }
            }
            if (!CollectionUtils.isEmpty(cityTypeListRst)) {
                for (OpenDataResp openDataResp : cityTypeListRst) {
                    if (openDataResp.getCode().equals(institutionInfoBo.getCityCode())) {
                        institutionInfoBo.setCityName(openDataResp.getName());
                    }
                }
            }
            if (!CollectionUtils.isEmpty(areaTypeListRst)) {
                for (OpenDataResp openDataResp : areaTypeListRst) {
                    if (openDataResp.getCode().equals(institutionInfoBo.getAreaCode())) {
                        institutionInfoBo.setAreaName(openDataResp.getName());
                    }
                }
            }
        });
        // The conversion runs after the parallel forEach has completed, so the response holds the
        // resolved names.
        PageResponse<InstitutionInfoBo> pageResponse = PageResponseUtil.getPageResponse(institutionInfos);
        return Result.success(pageResponse);
    }

    /**
     * 根据编码查询
     *
     * @param code
     * @return
     * @throws Exception
     */
    @Override
    public InstitutionInfo getByCode(String code) throws Exception {
        // A blank code is rejected. If several rows share the code, the first returned is used;
        // none gives null.
        if (StringUtils.isBlank(code)) {
            throw new Exception("机构编码不能为空!");
        }
        // Matches institution_code exactly. No limit is applied, so every row with that code is
        // fetched before the first is taken.
        QueryWrapper<InstitutionInfo> queryWrapper = new QueryWrapper();
        queryWrapper.eq("institution_code", code);
        List<InstitutionInfo> lists = list(queryWrapper);

        return lists.size() > 0 ? lists.get(0) : null;
    }

    /**
     * 判断机构名称或执业许可证登记号 存在重复的？
     *
     * @param name
     * @param serviceLicenceNo
     * @param code  机构编码
     * @return
     * @throws Exception
     */
    @Override
    public List<InstitutionInfo> queryInstitutionInfo(String name, String serviceLicenceNo, String code) throws Exception {
        // Both name and licence number are required; either one blank throws before querying.
        if (StringUtils.isBlank(name)) {
            throw new Exception("机构名称不能为空!");
        }
        if (StringUtils.isBlank(serviceLicenceNo)) {
            throw new Exception("执业许可证登记号不能为空!");
        }
        // Builds institution_code <> code AND (institution_name = name OR service_licence_no =
        // licence). Excluding the own code lets an update keep its name and licence without
        // matching itself. A blank code checks against every row.
        QueryWrapper<InstitutionInfo> queryWrapper = new QueryWrapper();
        if(StringUtils.isNotBlank(code)){
            queryWrapper.ne("institution_code", code);
        }
        queryWrapper.and(qw->qw.eq("institution_name", name).or().eq("service_licence_no", serviceLicenceNo));
        // Any non-empty result counts as a clash; saveOrg treats a size above 0 as a duplicate.
        return list(queryWrapper);
    }

    /**
     * A pass-through: dictType names the code table. As with getDictNameList, the result is null,
     * not empty, when nothing matches.
     */
    @Override
    public List<OpenDataResp> getDictInfo(DictInfoVo dictInfoVo) {
        return getDictNameList(dictInfoVo.getDictType(), dictInfoVo.getCodes());
    }

    /**
     * The outcome depends on checkState. SUCCESS reads the standard table and returns at most one
     * detail. REPORT or FAIL pages the audit table. Any other state, or a SUCCESS search that
     * finds nothing, returns null.
     */
    @Override
    public InstitutionInfoRst getListByNameAndState(InstitutionQueryVo queryVo) throws Exception {
        InstitutionInfoRst institutionInfoRst = new InstitutionInfoRst();
        // The Page is built up front, and only the REPORT/FAIL branch passes it on. p and size
        // must be non-null, because they are unboxed.
        Page page = new Page(queryVo.getP().intValue(), queryVo.getSize().intValue());
        if (AuditStatus.SUCCESS.getType().equals(queryVo.getCheckState())) {
            //如果机构中心编码不为空，将机构名称置空 ， 解决页面中机构名称有值的情况
            if(org.apache.commons.lang3.StringUtils.isNotEmpty(queryVo.getInstitutionCode())){
                queryVo.setInstitutionName("");
            }
            // Returns the matching institution codes. An empty list leaves institutionInfoDetail
            // unset, which ends in the null return below.
            List<String> codes = institutionInfoMapper.getCodeByName(queryVo.getInstitutionName(), queryVo.getInstitutionCode());
            // More than one matching code is rejected rather than picking one.
            if (codes.size() > 1) {
                throw new BusinessException("机构名称不唯一");
            }
            if (!CollectionUtils.isEmpty(codes)) {
                //查询当前机构的信息
                InstitutionInfoDetail institutionInfoDetail = queryDetail(codes.get(0), queryVo.getInstitutionName());
                // The detail is logged before getDicInfo adds the region names.
                log.info("getListByNameAndState----REPORT:{}", JSONObject.toJSONString(institutionInfoDetail));
                // getDicInfo also resolves province, city and area names, which queryDetail leaves
                // unset. It overwrites the other names only when a lookup succeeds.
                this.getDicInfo(institutionInfoDetail.getInstitutionInfoAuditVO());
                institutionInfoRst.setInstitutionInfoDetail(institutionInfoDetail);
            }

        } else if (AuditStatus.REPORT.getType().equals(queryVo.getCheckState())
        || AuditStatus.FAIL.getType().equals(queryVo.getCheckState())) {
            //如果机构中心编码不为空，将机构名称置空 ， 解决页面中机构名称有值的情况
            if(org.apache.commons.lang3.StringUtils.isNotEmpty(queryVo.getInstitutionCode())){
                queryVo.setInstitutionName("");
            }
            // The audit page is filtered by source code, name, check state and code, with page
            // carrying the paging values.
            IPage<InstitutionInfoAuditDetailsDTO> institutionInfoAuditVOs = institutionInfoAuditMapper
                    .getListBySourceCodeAndName(page,queryVo.getSourceCode(),queryVo.getInstitutionName(),queryVo.getCheckState(), queryVo.getInstitutionCode());
            log.info("getListByNameAndState----REPORT:{}", JSONObject.toJSONString(institutionInfoAuditVOs));
            List<InstitutionInfoAuditDetailsDTO> institutionInfoList = institutionInfoAuditVOs.getRecords();
            List<String> institutionTypeList = institutionInfoList.stream().map(InstitutionInfoAuditDetailsDTO::getInstitutionTypeCode).collect(Collectors.toList());
            List<String> institutionWayList = institutionInfoList.stream().map(InstitutionInfoAuditDetailsDTO::getInstitutionWayCode).collect(Collectors.toList());
            List<String> hospitalTypeCodeList = institutionInfoList.stream().map(InstitutionInfoAuditDetailsDTO::getHospitalTypeCode).collect(Collectors.toList());
            List<String> hospitalLevelCodeList = institutionInfoList.stream().map(InstitutionInfoAuditDetailsDTO::getHospitalLevelCode).collect(Collectors.toList());
            List<String> fromTypeList = institutionInfoList.stream().map(InstitutionInfoAuditDetailsDTO::getFromTypeCode).collect(Collectors.toList());
            List<String> servicerTypeList = institutionInfoList.stream().map(InstitutionInfoAuditDetailsDTO::getServicerTypeCode).collect(Collectors.toList());
            List<String> relationTypeList = institutionInfoList.stream().map(InstitutionInfoAuditDetailsDTO::getRelationTypeCode).collect(Collectors.toList());
            List<String> provinceCodeList = institutionInfoList.stream().map(InstitutionInfoAuditDetailsDTO::getProvinceCode).collect(Collectors.toList());
            List<String> cityCodeList = institutionInfoList.stream().map(InstitutionInfoAuditDetailsDTO::getCityCode).collect(Collectors.toList());
            List<String> areaCodeList = institutionInfoList.stream().map(InstitutionInfoAuditDetailsDTO::getAreaCode).collect(Collectors.toList());
            List<OpenDataResp> institutionTypeListRst = getDictNameList("D0312004", institutionTypeList);
            List<OpenDataResp> institutionWayListRst = getDictNameList("D0312016", institutionWayList);
            List<OpenDataResp> hospitalTypeCodeListRst = getDictNameList("D0312004", hospitalTypeCodeList);
            List<OpenDataResp> hospitalLevelCodeListRst = getDictNameList("D0312003", hospitalLevelCodeList);
            List<OpenDataResp> fromTypeListRst = getDictNameList("D0312012", fromTypeList);
            List<OpenDataResp> servicerTypeListRst = getDictNameList("D0312013", servicerTypeList);
            List<OpenDataResp> relationTypeListRst = getDictNameList("D0312014", relationTypeList);
            List<OpenDataResp> provinceTypeListRst = getDictNameList("D0303002", provinceCodeList);
            List<OpenDataResp> cityTypeListRst = getDictNameList("D0303002", cityCodeList);
            // The same ten lookups as the standard list, here against codes taken from the audit
            // rows.
            List<OpenDataResp> areaTypeListRst = getDictNameList("D0303002", areaCodeList);
            // Besides the dictionary names, each row costs two more service calls, for honours and
            // for departments, keyed by its audit id. These run inside the parallel stream.
            institutionInfoList.parallelStream().forEach(institutionInfoAuditDetailsDTO -> {
                if (!CollectionUtils.isEmpty(institutionTypeListRst)) {
                    for (OpenDataResp openDataResp : institutionTypeListRst) {
                        if (openDataResp.getCode().equals(institutionInfoAuditDetailsDTO.getInstitutionTypeCode())) {
                            institutionInfoAuditDetailsDTO.setInstitutionTypeName(openDataResp.getName());
                        }
                    }
                }
                if (!CollectionUtils.isEmpty(institutionWayListRst)) {
                    for (OpenDataResp openDataResp : institutionWayListRst) {
                        if (openDataResp.getCode().equals(institutionInfoAuditDetailsDTO.getInstitutionWayCode())) {
                            institutionInfoAuditDetailsDTO.setInstitutionWayName(openDataResp.getName());
                        }
                    }
                }
                if (!CollectionUtils.isEmpty(hospitalTypeCodeListRst)) {
                    for (OpenDataResp openDataResp : hospitalTypeCodeListRst) {
                        if (openDataResp.getCode().equals(institutionInfoAuditDetailsDTO.getHospitalTypeCode())) {
                            institutionInfoAuditDetailsDTO.setHospitalTypeName(openDataResp.getName());
                        }
                    }
                }
                if (!CollectionUtils.isEmpty(hospitalLevelCodeListRst)) {
                    for (OpenDataResp openDataResp : hospitalLevelCodeListRst) {
                        if (openDataResp.getCode().equals(institutionInfoAuditDetailsDTO.getHospitalLevelCode())) {
                            institutionInfoAuditDetailsDTO.setHospitalLevelName(openDataResp.getName());
                        }
                    }
                }
                if (!CollectionUtils.isEmpty(fromTypeListRst)) {
                    for (OpenDataResp openDataResp : fromTypeListRst) {
                        if (openDataResp.getCode().equals(institutionInfoAuditDetailsDTO.getFromTypeCode())) {
                            institutionInfoAuditDetailsDTO.setFromTypeName(openDataResp.getName());
                        }
                    }
                }
                if (!CollectionUtils.isEmpty(servicerTypeListRst)) {
                    for (OpenDataResp openDataResp : servicerTypeListRst) {
                        if (openDataResp.getCode().equals(institutionInfoAuditDetailsDTO.getServicerTypeCode())) {
                            institutionInfoAuditDetailsDTO.setServicerTypeName(openDataResp.getName());
                        }
                    }
                }
                if (!CollectionUtils.isEmpty(relationTypeListRst)) {
                    for (OpenDataResp openDataResp : relationTypeListRst) {
                        if (openDataResp.getCode().equals(institutionInfoAuditDetailsDTO.getRelationTypeCode())) {
                            institutionInfoAuditDetailsDTO.setRelationTypeName(openDataResp.getName());
                        }
                    }
                }
                if (!CollectionUtils.isEmpty(provinceTypeListRst)) {
                    for (OpenDataResp openDataResp : provinceTypeListRst) {
                        if (openDataResp.getCode().equals(institutionInfoAuditDetailsDTO.getProvinceCode())) {
                            institutionInfoAuditDetailsDTO.setProvinceName(openDataResp.getName());
                        }
                    }
                }
                if (!CollectionUtils.isEmpty(cityTypeListRst)) {
                    for (OpenDataResp openDataResp : cityTypeListRst) {
                        if (openDataResp.getCode().equals(institutionInfoAuditDetailsDTO.getCityCode())) {
                            institutionInfoAuditDetailsDTO.setCityName(openDataResp.getName());
                        }
                    }
                }
                if (!CollectionUtils.isEmpty(areaTypeListRst)) {
                    for (OpenDataResp openDataResp : areaTypeListRst) {
                        if (openDataResp.getCode().equals(institutionInfoAuditDetailsDTO.getAreaCode())) {
                            institutionInfoAuditDetailsDTO.setAreaName(openDataResp.getName());
                        }
                    }
                }
                //设置荣誉信息
                Long institutionId = institutionInfoAuditDetailsDTO.getId();
                // The audit id is passed as a String; a null id becomes the text "null".
                List<InstitutionHonorAudit> institutionHonorAuditList = institutionHonorAuditService.queryHonorAuditList(String.valueOf(institutionId));
                if (!CollectionUtils.isEmpty(institutionHonorAuditList)) {
                    // ManageRuleAssembler converts the flat audit honour rows into the VO list set
                    // on the row; with no rows, the field is left as it was.
                    List<InstitutionHonorAuditVO> institutionHonorAuditVOList = ManageRuleAssembler.toHonorList(institutionHonorAuditList);
                    institutionInfoAuditDetailsDTO.setInstitutionHonorAuditVOList(institutionHonorAuditVOList);
                }
                //设置科室信息
                List<InstitutionDepartmentAudit> institutionDepartmentAudits = institutionDepartmentAuditService.queryDepartmentAuditList(String.valueOf(institutionId));
                if (!CollectionUtils.isEmpty(institutionDepartmentAudits)) {
                    // Department audit rows are converted the same way and set only when some
                    // exist.
                    List<InstitutionDepartmentAuditVO> institutionDepartmentAuditVOList = ManageRuleAssembler.toDeptList(institutionDepartmentAudits);
                    institutionInfoAuditDetailsDTO.setInstitutionDepartmentAuditVOList(institutionDepartmentAuditVOList);
                }
            });
            // The forEach has finished by this point, so each row already carries its names,
            // honours and departments.
            PageResponse<InstitutionInfoAuditDetailsDTO> pageResponse = PageResponseUtil.getPageResponse(institutionInfoAuditVOs);
            // Only the audit page is set in this branch; institutionInfoDetail stays null.
            institutionInfoRst.setInstitutionInfoAuditDetails(pageResponse);
        }
        // Null is returned, rather than an empty result, when neither branch produced data.
        if (null == institutionInfoRst.getInstitutionInfoDetail() && null == institutionInfoRst.getInstitutionInfoAuditDetails()) {
            return null;
        }
        // At most one of the detail and the audit page is set, depending on the branch taken.
        return institutionInfoRst;
    }

    /**
     * Returns the service's medical-institution tree as it is, with no paging and no dictionary
     * mapping.
     */
    @Override
    public List<OpenDataResp> tree() {
        BaseResponse<List<OpenDataResp>> treeMedicalInstitution = openMasterDataApi.getTreeMedicalInstitution();
        // The data is returned directly, so the caller sees exactly what the service sent.
        return treeMedicalInstitution.getData();
    }

    /**
     * 公共  方法
     *
     * @param institutionCode
     * @param institutionName
     * @param institutionInfoDetail
     * @return
     */
    private InstitutionInfo getInstitutionDetail(String institutionCode, String institutionName, InstitutionInfoDetail institutionInfoDetail) throws Exception {
         // Looks up only when the code is non-blank; a blank code returns null and leaves the
         // detail untouched. The name is not used. An unknown code throws. Seven dictionary names
         // are resolved, one call each; province, city and area are not.
         InstitutionInfoVO institutionInfoVO = new InstitutionInfoVO();
        QueryWrapper<InstitutionInfo> queryWrapper = new QueryWrapper<>();
        InstitutionInfo institutionInfo;
        if (StringUtils.isNotBlank(institutionCode)) {
            queryWrapper.eq("institution_code", institutionCode);
            // getOne with a wrapper expects at most one row; under MyBatis-Plus defaults, it
            // throws when several rows share the code.
            institutionInfo = getOne(queryWrapper);
            if (Objects.isNull(institutionInfo)) {
                logger.error("InstitutionInfoServiceImpl--queryDetail-->", "机构信息不存在！");
                throw new Exception("机构信息不存在！");
            }
            //初始化机构信息
            BeanUtils.copyProperties(institutionInfo, institutionInfoVO);
            String institutionTypeName = getDictName("D0312004", institutionInfoVO.getInstitutionTypeCode());
            institutionInfoVO.setInstitutionTypeName(institutionTypeName);
            String institutionWayName = getDictName("D0312016", institutionInfoVO.getInstitutionWayCode());
            institutionInfoVO.setInstitutionWayName(institutionWayName);
            String hospitalTypeName = getDictName("D0312004", institutionInfoVO.getHospitalTypeCode());
            institutionInfoVO.setHospitalTypeName(hospitalTypeName);
            String hospitalLevelName = getDictName("D0312003", institutionInfoVO.getHospitalLevelCode());
            institutionInfoVO.setHospitalLevelName(hospitalLevelName);
            String fromTypeName = getDictName("D0312012", institutionInfoVO.getFromTypeCode());
            institutionInfoVO.setFromTypeName(fromTypeName);
            String servicerTypeName = getDictName("D0312013", institutionInfoVO.getServicerTypeCode());
            institutionInfoVO.setServicerTypeName(servicerTypeName);
            String relationTypeName = getDictName("D0312014", institutionInfoVO.getRelationTypeCode());
            institutionInfoVO.setRelationTypeName(relationTypeName);
            // Attaching the VO to the caller's detail object is how queryDetail receives the
            // institution data; only the entity is returned.
            institutionInfoDetail.setInstitutionInfoAuditVO(institutionInfoVO);
            return institutionInfo;

        }
        return null;
    }

    /**
     * Keyed by institution id. It fills the caller's list in place, adding one VO per honour type
     * that has at least one stored honour.
     */
    private void queryByInstitutionCode(Long institutionId, List<InstitutionHonorVO> institutionHonorVOList) {
        // Honour types come from selectHonorWordType; with none, the output list stays empty. Each
        // type's word is replaced by its HonorWordType description.
        List<InstitutionHonor> typeList = institutionHonorMapper.selectHonorWordType();
        if (Objects.isNull(typeList) || typeList.isEmpty()) {
            return;
        }
        typeList.forEach(item -> {
            // HonorWordType.getByType must find every type that selectHonorWordType returns, since
            // getDesc is called on its result directly.
            item.setHonorWord(HonorWordType.getByType(item.getHonorWordType()).getDesc());
        });
        QueryWrapper<InstitutionHonor> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("institution_id", institutionId);
        // All honours of the institution are loaded once, then filtered per type in memory.
        List<InstitutionHonor> institutionHonorList = institutionHonorMapper.selectList(queryWrapper);
        //遍历荣誉类型
        for (InstitutionHonor ih : typeList) {
            InstitutionHonorVO vo = new InstitutionHonorVO();
            vo.setHonorWordType(ih.getHonorWordType());
            vo.setHonorWord(ih.getHonorWord());
            List<InstitutionHonorVO> institutionHonorVOS = Lists.newArrayList();
            for (InstitutionHonor institutionHonor : institutionHonorList) {
                InstitutionHonorVO institutionHonorVO = new InstitutionHonorVO();
                institutionHonorVO.setHonorWordType(institutionHonor.getHonorWordType());
                institutionHonorVO.setHonorWord(institutionHonor.getHonorWord());
                institutionHonorVO.setInstitutionId(institutionHonor.getInstitutionId());
                // Types are compared by intValue, so both the type entry's and the honour's type
                // must be non-null.
                if (vo.getHonorWordType().intValue() == institutionHonor.getHonorWordType().intValue()) {
                    institutionHonorVOS.add(institutionHonorVO);
                }
                // The same list is set on the VO in every pass, so after the loop it holds all
                // honours of this type. If the institution has no honours, the list is never set
                // and stays null.
                vo.setInstitutionHonorVOList(institutionHonorVOS);

            }
            // Types without honours are left out. For example, two types with stored honours only
            // under the first yield one group.
            if (Objects.nonNull(vo.getInstitutionHonorVOList()) && !vo.getInstitutionHonorVOList().isEmpty()) {
                institutionHonorVOList.add(vo);
            }
        }
    }

    /**
     * Builds a two-level tree. Rows with parentId 0 become top-level entries, and rows whose
     * parentId equals a top-level id become its children. Matched rows are removed from the
     * working list and the index is stepped back, so the following element is not skipped and
     * children are not visited again as parents.
     */
    private void queryDepartmentBy(Long institutionId, List<InstitutionDepartmentVO> institutionDepartmentAuditVOList) {
        QueryWrapper<InstitutionDepartment> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("institution_id", institutionId);
        List<InstitutionDepartment> institutionDepartmentList = institutionDepartmentMapper.selectList(queryWrapper);
        //遍历当前科室数据
        for (int i = 0; i < institutionDepartmentList.size(); i++) {
            Maps.newHashMap();
            //判断科室层级是否为第一层 ，第一层 parentId = 0
            if (institutionDepartmentList.get(i).getParentId().longValue() == 0L) {
                InstitutionDepartmentVO vo = new InstitutionDepartmentVO();
                vo.setDepartmentName(institutionDepartmentList.get(i).getDepartmentName());
                vo.setId(institutionDepartmentList.get(i).getId());
                vo.setDepartmentLevel(institutionDepartmentList.get(i).getDepartmentLevel());
                List<InstitutionDepartmentVO> child = Lists.newArrayList();
                institutionDepartmentAuditVOList.add(vo);
                //遍历父级科室id获取子级科室数据
                for (int j = 0; j < institutionDepartmentList.size(); j++) {
                    //匹配到
                    if (institutionDepartmentList.get(i).getId().intValue() == institutionDepartmentList.get(j).getParentId().intValue()) {
                        InstitutionDepartmentVO childVo = new InstitutionDepartmentVO();
                        childVo.setId(institutionDepartmentList.get(j).getId());
                        childVo.setParentId(institutionDepartmentList.get(j).getParentId());
                        childVo.setDepartmentLevel(institutionDepartmentList.get(j).getDepartmentLevel());
                        childVo.setDepartmentName(institutionDepartmentList.get(j).getDepartmentName());
                        child.add(childVo);
                        institutionDepartmentList.remove(j);
                        // When the removed child sat before the parent, the parent has shifted one
                        // place left, so i follows it; this keeps remove(i) below pointing at the
                        // parent.
                        if (j < i) i--;
                        j--;
                    }
                }
                // Rows whose parent is not a top-level row in this list are never removed or
                // added, so they do not appear in the output.
                institutionDepartmentList.remove(i);
                i--;
                vo.setInstitutionDepartmentVOList(child);
            }
        }
    }


    /**
     * With a code, it updates the existing row by institution_code and fails if the code is
     * unknown. Without one, it inserts under a new code. Both paths reject a name or licence
     * number already used by another institution.
     */
    String saveOrg(InstitutionInfo institutionInfo) throws Exception {
        // A non-blank code selects the update path; a blank or null code means a new institution.
        String code = institutionInfo.getInstitutionCode();
        if (StringUtils.isNotBlank(code)) {
            // getByCode also rejects blank codes, but this branch only runs with a non-blank one.
            InstitutionInfo ii = getByCode(code);
            if(Objects.isNull(ii)){
                throw new Exception("需要更新的数据不存在!");
            }
            // The stored id is copied so that save can attach child rows to it.
            institutionInfo.setId(ii.getId());
            // The institution's own code is excluded, so keeping its current name passes, while
            // renaming it to another institution's name fails.
            List<InstitutionInfo> list = queryInstitutionInfo(institutionInfo.getInstitutionName(), institutionInfo.getServiceLicenceNo(), code);
            if (list.size() > 0) {
                throw new Exception("机构名称或执业许可证登记号重复!");
            }
            // The update time is set only on the update path.
            institutionInfo.setUpdateTime(new Date());
            QueryWrapper<InstitutionInfo> queryWrapper = new QueryWrapper<>();
            queryWrapper.eq("institution_code", code);
            // The row is updated by institution_code rather than by id. The id copied above is
            // still written, since it is now on the entity.
            update(institutionInfo, queryWrapper);
        } else {
            // With no code to exclude, the name and licence number are checked against every
            // stored institution.
            List<InstitutionInfo> list = queryInstitutionInfo(institutionInfo.getInstitutionName(), institutionInfo.getServiceLicenceNo(), null);
            if (list.size() > 0) {
                throw new Exception("机构名称或执业许可证登记号重复!");
            }
            //获取最大机构编码
            String newCode= "H"+(Long.valueOf(institutionInfoMapper.getInstitutionInfoCodeMaxNum()) + 1);
            logger.info("---InstitutionInfoServiceImpl-----saveOrg---获取的新的机构中心编码是：" + newCode);
            institutionInfo.setInstitutionCode(newCode);
            //保存机构信息
            boolean save = this.save(institutionInfo);
            // If save reports false, the blank code passed in is returned.
            if(save){
                return newCode;
            }
        }

        // On the update path this is the caller's code. On insert it is reached only when the
        // insert reports false.
        return code;
    }

    //保存荣誉信息
    private void saveHonorInfo(List<InstitutionHonor> institutionHonorList) {
        // Deletes every stored honour of the institutions referenced by the new rows, then inserts
        // the new set, so honours are replaced as a whole.
        List<Long> orgIds = institutionHonorList.stream().filter(item -> item.getInstitutionId() != null).map(InstitutionHonor::getInstitutionId).collect(Collectors.toList());
        institutionHonorMapper.delByInstitutionIds(orgIds);
        // saveBatch inserts the full list, rows without an institution id included.
        iInstitutionHonorService.saveBatch(institutionHonorList);
    }

    //保存科室信息
    private void saveDeptInfo(List<InstitutionDepartment> institutionDepartmentList) {
        List<String> deptNameList = institutionDepartmentList.stream().filter(item -> StringUtils.isNotBlank(item.getDepartmentName())).map(InstitutionDepartment::getDepartmentName).collect(Collectors.toList());
        // Only child departments go through this batch. Top-level ones are inserted one at a time
        // in save so that their ids are known first.
        iInstitutionDepartmentService.saveBatch(institutionDepartmentList);
    }


    /**
     * Uses the hierarchical query and returns an empty string, not null, when nothing matches.
     */
    private String getDictCityName(String codeTableName, String code) {
        OpenMasterDataQueryReq openMasterDataQueryReq = new OpenMasterDataQueryReq();
        // The code table is set first, then the single-code range, then the fixed paging, as in
        // queryDict.
        openMasterDataQueryReq.setCodeTableName(codeTableName);
        //根据码表code查询当前码表的数据 比如查询D0312003 医院等级
        List<String> rangeCodes = new ArrayList<>();
        rangeCodes.add(code);
        openMasterDataQueryReq.setRangeCodes(rangeCodes);
        //设置分页信息
        openMasterDataQueryReq.setPage(1);
        openMasterDataQueryReq.setSize(Constant.CDSS_PAGE_SIZE_MAX);

        //返回字典数据
        BaseResponse<List<OpenDataResp>> baseResponse = openMasterDataApi.hierarchicalQueries(openMasterDataQueryReq);

        // Only the first entry's name is returned; a null response or empty data falls through to
        // the empty string.
        if (null != baseResponse && !CollectionUtils.isEmpty(baseResponse.getData())) {
            return baseResponse.getData().get(0).getName();

        }
        return "";
    }

    /**
     * Restricts the query to the current user's applications. querySysCode must return a JSON
     * object, and a missing "data" member throws "token有误". A sysCode of "a,b" gives application
     * codes [a, b]; a blank sysCode leaves applicationCodes as the caller sent them.
     */
    private void setUseRoleMenu(InstitutionInfoVO vo) throws Exception {
        // UserContainer supplies the current user's id; String.valueOf turns a null id into
        // "null".
        Long userId = UserContainer.getUserId();
        logger.info("-----InstitutionInfoServiceImpl----queryPage-->userId：" + userId);
        OdyUser odyUser = new OdyUser();
        HashMap<String, String> data = new HashMap<>();
        data.put("userId", String.valueOf(userId));
        odyUser.setData(data);
        //这边是配置数据的权限管理  把数据权限相关的菜单id
        String code = odyUserClient.querySysCode(odyUser);
        JSONObject jsonOb = (JSONObject) JSON.parse(code);
        logger.info("-----InstitutionInfoServiceImpl----queryPage-->jsonOb：" + jsonOb);
        JSONObject userData = jsonOb.getJSONObject("data");
        if (null == userData) {
            throw new Exception("token有误");
        }
        // sysCode is read from the "data" object; a missing key gives null, which leaves
        // applicationCodes untouched.
        String sysCode = userData.getString("sysCode");
        logger.info("-----InstitutionInfoServiceImpl----queryPage-->sysCode：" + sysCode);
        if (StringUtils.isNotBlank(sysCode)) {
            // Split on commas without trimming, so "a, b" yields "a" and " b", and trailing empty
            // parts such as in "a,b," are dropped.
            String[] arr = sysCode.split(",");
            List<String> list = Lists.newArrayList();
            for (int i = 0; i < arr.length; i++) {
                list.add(arr[i]);
            }
            // Replaces whatever applicationCodes the caller sent with the user's own list.
            vo.setApplicationCodes(list);
        }
    }

    /**
     * 获取字典值
     *
     * @param institutionInfoVO
     * @return
     */
    public InstitutionInfoVO getDicInfo(InstitutionInfoVO institutionInfoVO) {
        // Each field costs one dictionary call. A name is overwritten only when its lookup returns
        // a non-empty value, so existing names survive a miss.
        String institutionTypeName = getDicName("D0312004", institutionInfoVO.getInstitutionTypeCode());
        // Spring's StringUtils.isEmpty treats both null and "" as empty; a null from getDicName
        // keeps the existing name.
        if (!org.springframework.util.StringUtils.isEmpty(institutionTypeName)) {
            institutionInfoVO.setInstitutionTypeName(institutionTypeName);
        }
        String hospitalTypeName = getDicName("D0312004", institutionInfoVO.getHospitalTypeCode());
        if (!org.springframework.util.StringUtils.isEmpty(hospitalTypeName)) {
            institutionInfoVO.setHospitalTypeName(hospitalTypeName);
        }
        String hospitalLevelName = getDicName("D0312003", institutionInfoVO.getHospitalLevelCode());
        if (!org.springframework.util.StringUtils.isEmpty(hospitalLevelName)) {
            institutionInfoVO.setHospitalLevelName(hospitalLevelName);
        }
        String fromTypeName = getDicName("D0312012", institutionInfoVO.getFromTypeCode());
        if (!org.springframework.util.StringUtils.isEmpty(fromTypeName)) {
            institutionInfoVO.setFromTypeName(fromTypeName);
        }
        String servicerTypeName = getDicName("D0312013", institutionInfoVO.getServicerTypeCode());
        if (!org.springframework.util.StringUtils.isEmpty(servicerTypeName)) {
            institutionInfoVO.setServicerTypeName(servicerTypeName);
        }
        String institutionWayName = getDicName("D0312016", institutionInfoVO.getInstitutionWayCode());
        if (!org.springframework.util.StringUtils.isEmpty(institutionWayName)) {
            institutionInfoVO.setInstitutionWayName(institutionWayName);
        }
        String relationTypeName = getDicName("D0312014", institutionInfoVO.getRelationTypeCode());
        if (!org.springframework.util.StringUtils.isEmpty(relationTypeName)) {
            institutionInfoVO.setRelationTypeName(relationTypeName);
        }
        // Province, city and area are all read from D0303002 through the paged search rather than
        // the hierarchical endpoint.
        String provinceName = getDicName("D0303002", institutionInfoVO.getProvinceCode());
        if (!org.springframework.util.StringUtils.isEmpty(provinceName)) {
            institutionInfoVO.setProvinceName(provinceName);
        }
        String cityName = getDicName("D0303002", institutionInfoVO.getCityCode());
        if (!org.springframework.util.StringUtils.isEmpty(cityName)) {
            institutionInfoVO.setCityName(cityName);
        }
        String areaName = getDicName("D0303002", institutionInfoVO.getAreaCode());
        if (!org.springframework.util.StringUtils.isEmpty(areaName)) {
            institutionInfoVO.setAreaName(areaName);
        }
        // Returns the same object it was given, changed in place, so callers may ignore the return
        // value.
        return institutionInfoVO;
    }

    /**
     * Behaves like getDictName: the first match's name, or null when none is found.
     */
    public String getDicName(String institutionTypeCode, String code) {
        //根据字典编码转————>字典名称
        List<String> rangeCodes = new ArrayList<>();
        OpenMasterDataQueryReq institutionType = new OpenMasterDataQueryReq();
        institutionType.setCodeTableName(institutionTypeCode);
        rangeCodes.add(code);
        institutionType.setRangeCodes(rangeCodes);
        // Goes through queryDict, so the request is forced to page 1 at the maximum size and a
        // null response yields an empty list.
        List<OpenDataResp> institutionTypeData = this.queryDict(institutionType);
        if (!CollectionUtils.isEmpty(institutionTypeData)) {
            return institutionTypeData.get(0).getName();
        }
        return null;
    }

    /**
     * Both arguments go to the mapper's count query unchecked.
     */
    @Override
    public boolean checkInstitutionAndSource(String institutionCode, String sourceCode) {
        // True when at least one row matches both the code and the source.
        return getBaseMapper().countByCodeAndSource(institutionCode, sourceCode) > 0;
    }

}
