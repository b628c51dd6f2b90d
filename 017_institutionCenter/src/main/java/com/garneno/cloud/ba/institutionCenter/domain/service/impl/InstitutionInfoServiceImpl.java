/*
 * Manages institution records and their honors, departments and channel-source links, and turns
 * dictionary codes into display names through the master-data API. The paged queries all follow
 * the same path: a mapper fetch, then one list of codes per coded field, then one dictionary call
 * per field through getDictNameList and queryDict, then a parallel pass that copies the matching
 * names onto each row. The detail view is built from getInstitutionDetail, then honors grouped by
 * word type, then a two-level department tree. save runs saveOrg first, because that step fixes
 * the institution id that the honor, department and channel-relation writes all need. queryPage
 * first narrows the query to the caller's application codes through setUseRoleMenu.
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
import com.imedcloud.common.protocol.Result;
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
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Isolation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 机构信息 服务实现类
 * </p>
 *
 */
@Service
public class InstitutionInfoServiceImpl extends ServiceImpl<InstitutionInfoMapper, InstitutionInfo> implements IInstitutionInfoService {
    /**
     * Holds the same class logger as the field below; getListByNameAndState writes through this
     * one and the other methods write through logger.
     */
    private static final Logger log = LoggerFactory.getLogger(InstitutionInfoServiceImpl.class);
    /**
     * Logs request and response payloads around the dictionary calls and the save and paging entry
     * points.
     */
    private static final Logger logger = LoggerFactory.getLogger(InstitutionInfoServiceImpl.class);


    /**
     * Remote dictionary service: queryDict uses its paged search, and queryDictCascade,
     * queryCityDict and getDictCityName use its hierarchical query.
     */
    @Resource
    private OpenMasterDataApi openMasterDataApi;
    @Resource
    private InstitutionInfoMapper institutionInfoMapper;
    @Resource
    private InstitutionHonorMapper institutionHonorMapper;
    @Resource
    private InstitutionDepartmentMapper institutionDepartmentMapper;

    /**
     * Holds one row per institution and application code; save inserts a row, or updates it when a
     * row already exists for that pair.
     */
    @Resource
    private InstitutionChannleRelationMapper institutionChannleRelationMapper;
    /**
     * Used only for saveBatch, inserting all honor rows in one call after saveHonorInfo has
     * removed the old ones.
     */
    @Autowired
    private IInstitutionHonorService iInstitutionHonorService;
    @Autowired
    private IInstitutionDepartmentService iInstitutionDepartmentService;

    /**
     * Used only by setUseRoleMenu to fetch the system codes of the current user.
     */
    @Resource
    private OdyUserClient odyUserClient;
    /**
     * Supplies the audit-side page in the REPORT branch of getListByNameAndState.
     */
    @Autowired
    InstitutionInfoAuditMapper institutionInfoAuditMapper;
    /**
     * Called once per audit row inside the parallel pass of getListByNameAndState to load that
     * row's honor audit records.
     */
    @Autowired
    IInstitutionHonorAuditService institutionHonorAuditService;
    @Autowired
    IInstitutionDepartmentAuditService institutionDepartmentAuditService;

    /**
     * Calls the paged dictionary search once and returns its page data, or a new empty list when
     * the response or its data is null. getDictName and getDictNameList both go through here.
     */
    @Override
    public List<OpenDataResp> queryDict(OpenMasterDataQueryReq openMasterDataQueryReq) {
        // Overwrites whatever paging the caller set, so that one call pulls up to
        // Constant.CDSS_PAGE_SIZE_MAX entries. The caller's request object is changed in place.
        openMasterDataQueryReq.setPage(1);
        openMasterDataQueryReq.setSize(Constant.CDSS_PAGE_SIZE_MAX);
        logger.info("调用cdss字典服务传入参数数据---openMasterDataQueryReq--" + openMasterDataQueryReq);
        BaseResponse<PageResponse<OpenDataResp>> baseResponse = openMasterDataApi.openPageSearch(openMasterDataQueryReq);
        logger.info("调用cdss字典服务返回数据：" + baseResponse);
        // A non-null data object is returned as its page list without further checks, so the
        // result can still be whatever getPageData holds.
        if (null != baseResponse && null != baseResponse.getData()) {
            return baseResponse.getData().getPageData();
        }
        return Lists.newArrayList();
    }

    /**
     * Same forced paging as queryDict, but it uses the hierarchical query and treats a null
     * response, null data and an empty list the same way, by returning a fresh empty list.
     */
    @Override
    public List<OpenDataResp> queryDictCascade(OpenMasterDataQueryReq openMasterDataQueryReq) {
        openMasterDataQueryReq.setPage(1);
        openMasterDataQueryReq.setSize(Constant.CDSS_PAGE_SIZE_MAX);
        logger.info("调用cdss字典服务传入参数数据---openMasterDataQueryReq--" + openMasterDataQueryReq);
        BaseResponse<List<OpenDataResp>> baseResponse = openMasterDataApi.hierarchicalQueries(openMasterDataQueryReq);
        logger.info("调用cdss字典服务返回数据--queryCityDict--：" + baseResponse);
        if (!Objects.isNull(baseResponse) && !CollectionUtils.isEmpty(baseResponse.getData())) {
            return baseResponse.getData();
        }
        return Lists.newArrayList();
    }


    /**
     * Hierarchical lookup without logging of the request. Only null data is mapped to an empty
     * list here; the response object itself is dereferenced directly.
     */
    @Override
    public List<OpenDataResp> queryCityDict(OpenMasterDataQueryReq openMasterDataQueryReq) {
        openMasterDataQueryReq.setPage(1);
        openMasterDataQueryReq.setSize(Constant.CDSS_PAGE_SIZE_MAX);
        BaseResponse<List<OpenDataResp>> baseResponse = openMasterDataApi.hierarchicalQueries(openMasterDataQueryReq);
        logger.info("调用cdss字典服务返回数据--queryCityDict--：" + baseResponse);
        // A non-null but empty data list is returned as it is, not replaced.
        if (null == baseResponse.getData()) {
            return Lists.newArrayList();
        }
        return baseResponse.getData();
    }

    /**
     * Looks up one code in one dictionary table and returns the name of the first entry returned,
     * or null when nothing matches. The code is put in a one-element range list as given, even
     * when it is null.
     */
    @Override
    public String getDictName(String codeTableName, String code) {
        OpenMasterDataQueryReq openMasterDataQueryReq = new OpenMasterDataQueryReq();
        List<String> rangeCodes = new ArrayList<String>();
        openMasterDataQueryReq.setCodeTableName(codeTableName);
        rangeCodes.add(code);
        openMasterDataQueryReq.setRangeCodes(rangeCodes);
        List<OpenDataResp> institutionTypeData = queryDict(openMasterDataQueryReq);

        // Only the first entry counts; if the service returned several entries for the single
        // code, the others are ignored.
        if (!CollectionUtils.isEmpty(institutionTypeData)) {
            return institutionTypeData.get(0).getName();
        }
        return null;
    }

    /**
     * Batch form of getDictName: the whole code list, nulls and duplicates included, goes to the
     * dictionary in one call. It returns null rather than an empty list on no match, and the
     * callers test the result with CollectionUtils.isEmpty, which treats null as empty.
     */
    @Override
    public List<OpenDataResp> getDictNameList(String codeTableName, List codes) {
        OpenMasterDataQueryReq openMasterDataQueryReq = new OpenMasterDataQueryReq();
        openMasterDataQueryReq.setCodeTableName(codeTableName);
        openMasterDataQueryReq.setRangeCodes(codes);
        List<OpenDataResp> institutionTypeData = queryDict(openMasterDataQueryReq);
        // Converts the empty-list result of queryDict into null, so callers must expect null here.
        if (!CollectionUtils.isEmpty(institutionTypeData)) {
            return institutionTypeData;
        }
        return null;
    }

    /**
     * Pages the institutions visible to the current user and fills in seven coded fields with
     * dictionary names, plus a source code and name taken from the comma-separated application
     * fields. The total is read back from pageRst after the mapper call, so the mapper's paging
     * step must fill that object in.
     */
    @Override
    public IPage<InstitutionInfoBo> queryPage(InstitutionInfoVO vo) throws Exception {
        logger.info("--机构列表查询---InstitutionInfoServiceImpl__queryPage-->InstitutionInfoVO：" + JSONObject.toJSONString(vo));
        IPage<InstitutionInfoBo> page = new Page<>();
        // Must run before the mapper call: it writes the user's application codes into vo, and
        // queryPage's mapper query receives that vo. It throws when the user service gives no data
        // object, which aborts the whole page query.
        this.setUseRoleMenu(vo);
        Page pageRst = new Page();
        // Both paging values come straight from the request; nothing here checks for a zero or
        // negative page or size.
        pageRst.setCurrent(vo.getP());
        pageRst.setSize(vo.getSize());
        // pageRst is passed as the paging argument and is also where the total comes from at the
        // end; the returned rows are a plain list, not a page object.
        List<InstitutionInfoBo> institutionInfoBoList = institutionInfoMapper.queryPage(pageRst, vo);

        //首先取出code集合
        List<String> institutionTypeList = institutionInfoBoList.stream().map(InstitutionInfoBo::getInstitutionTypeCode).collect(Collectors.toList());
        // The code lists keep one entry per row, including null and repeated codes, so a page of
        // 10 rows sends 10 codes per dictionary call.
        List<String> institutionWayList = institutionInfoBoList.stream().map(InstitutionInfoBo::getInstitutionWayCode).collect(Collectors.toList());
        List<String> hospitalTypeCodeList = institutionInfoBoList.stream().map(InstitutionInfoBo::getHospitalTypeCode).collect(Collectors.toList());
        List<String> hospitalLevelCodeList = institutionInfoBoList.stream().map(InstitutionInfoBo::getHospitalLevelCode).collect(Collectors.toList());
        List<String> fromTypeList = institutionInfoBoList.stream().map(InstitutionInfoBo::getFromTypeCode).collect(Collectors.toList());
        List<String> servicerTypeList = institutionInfoBoList.stream().map(InstitutionInfoBo::getServicerTypeCode).collect(Collectors.toList());
        List<String> relationTypeList = institutionInfoBoList.stream().map(InstitutionInfoBo::getRelationTypeCode).collect(Collectors.toList());

        //根据code集合取掉其名称

        List<OpenDataResp> institutionTypeListRst = this.getDictNameList("D0312004", institutionTypeList);
        List<OpenDataResp> institutionWayListRst = this.getDictNameList("D0312016", institutionWayList);
        // Hospital type is resolved against the same table as institution type, D0312004; each
        // field still gets its own call and its own result list.
        List<OpenDataResp> hospitalTypeCodeListRst = this.getDictNameList("D0312004", hospitalTypeCodeList);
        List<OpenDataResp> hospitalLevelCodeListRst = this.getDictNameList("D0312003", hospitalLevelCodeList);
        List<OpenDataResp> fromTypeListRst = this.getDictNameList("D0312012", fromTypeList);
        List<OpenDataResp> servicerTypeListRst = this.getDictNameList("D0312013", servicerTypeList);
        List<OpenDataResp> relationTypeListRst = this.getDictNameList("D0312014", relationTypeList);


        // 来源取applicationCode和applicationName中的第一个
        institutionInfoBoList.parallelStream().forEach(institutionInfoBo -> {
            // Each row is changed only by its own task, and the dictionary result lists are only
            // read here, which keeps the parallel pass free of shared writes.
            if (StringUtils.isNotBlank(institutionInfoBo.getApplicationCode())) {
                // Only the first comma-separated entry is kept: an application code of "A1,B2"
                // gives a source code of "A1". Blank values leave the source fields unset.
                institutionInfoBo.setSourceCode(institutionInfoBo.getApplicationCode().split(",")[0]);
            }
            if (StringUtils.isNotBlank(institutionInfoBo.getApplicationName())) {
                institutionInfoBo.setSourceName(institutionInfoBo.getApplicationName().split(",")[0]);
            }

            // The scan does not stop at the first match, so if a dictionary list holds the same
            // code twice, the last entry's name wins. A row whose code is not in the list keeps a
            // null name.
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

        });

        // The records are the same objects that were filled in above; the page carries records and
        // total only, not the current page or size.
        page.setRecords(institutionInfoBoList);
        page.setTotal(pageRst.getTotal());

        return page;
    }

    /**
     * Like queryPage, but it does not filter by the user's application codes, it reads through
     * selectPageUsable, it also resolves province, city and area names, and it does not set the
     * source code and name.
     */
    @Override
    public IPage<InstitutionInfoBo> queryPageUsableOrg(InstitutionInfoVO vo) {
        logger.info("===InstitutionInfoServiceImpl__queryPageUsableOrg---->InstitutionInfoVO =" + JSONObject.toJSONString(vo));

        IPage<InstitutionInfoBo> page = new Page<>();

        Page pageRst = new Page();
        pageRst.setCurrent(vo.getP());
        pageRst.setSize(vo.getSize());
        // The total on the returned page again comes from pageRst, which the mapper's paging must
        // fill.
        List<InstitutionInfoBo> institutionInfoBoList = institutionInfoMapper.selectPageUsable(pageRst, vo);

        //首先取出code集合
        List<String> institutionTypeList = institutionInfoBoList.stream().map(InstitutionInfoBo::getInstitutionTypeCode).collect(Collectors.toList());
        List<String> institutionWayList = institutionInfoBoList.stream().map(InstitutionInfoBo::getInstitutionWayCode).collect(Collectors.toList());
        List<String> hospitalTypeCodeList = institutionInfoBoList.stream().map(InstitutionInfoBo::getHospitalTypeCode).collect(Collectors.toList());
        List<String> hospitalLevelCodeList = institutionInfoBoList.stream().map(InstitutionInfoBo::getHospitalLevelCode).collect(Collectors.toList());
        List<String> fromTypeList = institutionInfoBoList.stream().map(InstitutionInfoBo::getFromTypeCode).collect(Collectors.toList());
        List<String> servicerTypeList = institutionInfoBoList.stream().map(InstitutionInfoBo::getServicerTypeCode).collect(Collectors.toList());
        List<String> relationTypeList = institutionInfoBoList.stream().map(InstitutionInfoBo::getRelationTypeCode).collect(Collectors.toList());
        List<String> provinceCodeList = institutionInfoBoList.stream().map(InstitutionInfoBo::getProvinceCode).collect(Collectors.toList());
        List<String> cityCodeList = institutionInfoBoList.stream().map(InstitutionInfoBo::getCityCode).collect(Collectors.toList());
        List<String> areaCodeList = institutionInfoBoList.stream().map(InstitutionInfoBo::getAreaCode).collect(Collectors.toList());
        //根据code集合取掉其名称

        List<OpenDataResp> institutionTypeListRst = this.getDictNameList("D0312004", institutionTypeList);
        List<OpenDataResp> institutionWayListRst = this.getDictNameList("D0312016", institutionWayList);
        List<OpenDataResp> hospitalTypeCodeListRst = this.getDictNameList("D0312004", hospitalTypeCodeList);
        List<OpenDataResp> hospitalLevelCodeListRst = this.getDictNameList("D0312003", hospitalLevelCodeList);
        List<OpenDataResp> fromTypeListRst = this.getDictNameList("D0312012", fromTypeList);
        List<OpenDataResp> servicerTypeListRst = this.getDictNameList("D0312013", servicerTypeList);
        List<OpenDataResp> relationTypeListRst = this.getDictNameList("D0312014", relationTypeList);
        // Province, city and area codes are all resolved against the single table D0303002, in
        // three separate calls.
        List<OpenDataResp> provinceTypeListRst = this.getDictNameList("D0303002", provinceCodeList);
        List<OpenDataResp> cityTypeListRst = this.getDictNameList("D0303002", cityCodeList);
        List<OpenDataResp> areaTypeListRst = this.getDictNameList("D0303002", areaCodeList);

        // Same per-row name filling as queryPage, with three extra region lookups; every lookup
        // list is read-only inside the parallel pass.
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
        page.setTotal(pageRst.getTotal());

        return page;
    }

    /**
     * Builds the full detail view: base fields with dictionary names, then honor groups, then the
     * department tree. The lookup is by code only; the name argument does not take part in finding
     * the record.
     */
    @Override
    public InstitutionInfoDetail queryDetail(String institutionCode, String institutionName) throws Exception {
        InstitutionInfoDetail institutionInfoDetail = new InstitutionInfoDetail();
        // Returns the entity so that its id can drive the honor and department queries below; the
        // detail object is filled as a side effect.
        InstitutionInfo institutionInfo = this.getInstitutionDetail(institutionCode, institutionName, institutionInfoDetail);
        List<InstitutionHonorVO> institutionHonorVOList = Lists.newArrayList();
        // The method adds to the list passed in rather than returning one; when no honor types
        // exist, the list stays empty.
        this.queryByInstitutionCode(institutionInfo.getId(), institutionHonorVOList);
        institutionInfoDetail.setInstitutionHonorAuditVOList(institutionHonorVOList);
        List<InstitutionDepartmentVO> institutionDepartmentAuditVOList = Lists.newArrayList();
        // Adds only top-level departments, each carrying its direct children, to the list passed
        // in.
        this.queryDepartmentBy(institutionInfo.getId(), institutionDepartmentAuditVOList);
        institutionInfoDetail.setInstitutionDepartmentAuditVOList(institutionDepartmentAuditVOList);

        return institutionInfoDetail;
    }

    /**
     * Creates or updates an institution together with its honors, departments and channel relation
     * in one transaction that rolls back on any exception, so a duplicate name or licence number
     * found in saveOrg leaves nothing written.
     */
    @Override
    @Transactional(isolation = Isolation.READ_UNCOMMITTED, rollbackFor = Exception.class)
    public void save(InstitutionInfoAuditDetails institutionInfoAuditDetails) throws Exception {
        logger.info("----InstitutionInfoServiceImpl--->save====" + JSONObject.toJSONString(institutionInfoAuditDetails));

        InstitutionInfo institutionInfo = new InstitutionInfo();
        InstitutionInfoAuditVO institutionInfoAuditVO = institutionInfoAuditDetails.getInstitutionInfoAuditVO();
        // Copies only the properties that match by name and type from the audit VO onto a new
        // entity; a present institution code later selects the update path in saveOrg.
        BeanUtils.copyProperties(institutionInfoAuditVO, institutionInfo);

        // 保存机构信息
        this.saveOrg(institutionInfo);

        // 荣誉信息
        List<InstitutionHonor> institutionHonorList = Lists.newArrayList();
        // Each honor group carries a list of child entries; these are flattened into one list and
        // every entry is tied to the institution id fixed by saveOrg.
        List<InstitutionHonorAuditVO> institutionHonorAuditVOList = institutionInfoAuditDetails.getInstitutionHonorAuditVOList();
        // With no honor groups, the existing honors are left untouched.
        if (!CollectionUtils.isEmpty(institutionHonorAuditVOList)) {
        for (InstitutionHonorAuditVO institutionHonorAuditVO : institutionHonorAuditVOList) {
            List<InstitutionHonorAuditChildVO> childList = institutionHonorAuditVO.getInstitutionHonorVOList();
            // Groups with no children add nothing, but the honors are still replaced as long as
            // the outer list is non-empty.
            if (CollectionUtils.isEmpty(childList)) continue;
            for (InstitutionHonorAuditChildVO vo : childList) {
                InstitutionHonor institutionHonor = new InstitutionHonor();
                BeanUtils.copyProperties(vo, institutionHonor);
                // The id is only known after saveOrg: it is reused from the stored row on update,
                // and taken from the inserted entity on create.
                institutionHonor.setInstitutionId(institutionInfo.getId());
                institutionHonorList.add(institutionHonor);
            }
        }
        // 保存荣誉信息
        this.saveHonorInfo(institutionHonorList);
        }
        // 科室信息
        List<InstitutionDepartment> deptChild = Lists.newArrayList();
        List<InstitutionDepartmentAuditVO> institutionDepartmentAuditVOList = institutionInfoAuditDetails.getInstitutionDepartmentAuditVOList();
        // A null department list ends save here, so neither the department rows nor the channel
        // relation further down are written; an empty list still clears the departments and goes
        // on.
        if (Objects.isNull(institutionDepartmentAuditVOList)) return; // 无科室信息不存入数据

        // 修改机构信息，科室是全量覆盖，所以需要先清除科室。
        QueryWrapper<InstitutionDepartment> deptQueryWrapper = new QueryWrapper<>();
        deptQueryWrapper.eq("institution_id",institutionInfo.getId());
        // Deletes every department of the institution, parents and children alike, before the new
        // tree is inserted.
        institutionDepartmentMapper.delete(deptQueryWrapper);
        for (InstitutionDepartmentAuditVO vo : institutionDepartmentAuditVOList) {
            InstitutionDepartment institutionDepartment = new InstitutionDepartment();
            BeanUtils.copyProperties(vo, institutionDepartment);
            institutionDepartment.setInstitutionId(institutionInfo.getId());
            institutionDepartment.setIsDelete("no");
            // A missing parent id is stored as 0, which is the value queryDepartmentBy uses to
            // recognise a top-level department.
            if(vo.getParentId()==null){
                institutionDepartment.setParentId(0L);
            }
            // Parents are inserted one by one so that each gets its own id before its children are
            // built; those children read that id as their parent id.
            institutionDepartmentMapper.insert(institutionDepartment);

            List<InstitutionDepartmentAuditChildVO> childVOList = vo.getInstitutionDepartmentVOList();
            // Children take only the institution id, code, name and level; nothing else from the
            // child VO is copied.
            for (InstitutionDepartmentAuditChildVO c : childVOList) {
                InstitutionDepartment child = new InstitutionDepartment();
                child.setInstitutionId(institutionInfo.getId());
                child.setDepartmentCode(c.getDepartmentCode());
                child.setDepartmentName(c.getDepartmentName());
                child.setDepartmentLevel(c.getDepartmentLevel());
                // Links each child to the parent row inserted just above; all children are stored
                // later in one batch through saveDeptInfo.
                child.setParentId(institutionDepartment.getId());
                deptChild.add(child);
            }
        }

        // 保存科室信息
        this.saveDeptInfo(deptChild);

        //保存渠道来源关系信息
        InstitutionChannleRelation institutionChannleRelation = new InstitutionChannleRelation();
        //机构id
        institutionChannleRelation.setInstitutionId(institutionInfo.getId());
        //来源code

        institutionChannleRelation.setApplicationCode(institutionInfoAuditVO.getChannelSourceCode());
        //来源name

        institutionChannleRelation.setApplicationName(institutionInfoAuditVO.getChannelSourceName());

        // The relation is keyed by the channel source code together with the institution id, so
        // one institution can hold one row per source.
        final QueryWrapper<InstitutionChannleRelation> queryWrapper_app = new QueryWrapper<>();
        queryWrapper_app.eq("application_code", institutionInfoAuditVO.getChannelSourceCode());
        queryWrapper_app.eq("institution_id", institutionInfo.getId());
        List<InstitutionChannleRelation> listFlag = institutionChannleRelationMapper.selectList(queryWrapper_app);
        // No existing row means insert; otherwise the matching rows are updated through the same
        // wrapper, with the update time set to now.
        if (Objects.isNull(listFlag) || listFlag.isEmpty()) {
            institutionChannleRelationMapper.insert(institutionChannleRelation);
        } else {
            institutionChannleRelation.setUpdateTime(new Date());
            institutionChannleRelationMapper.update(institutionChannleRelation, queryWrapper_app);
        }
    }


    /**
     * Pages institutions through getPageInstitutionInfoInSuccessd and fills the same ten
     * dictionary names as queryPageUsableOrg. Paging is taken from the Page argument exactly as
     * given.
     */
    @Override
    public Result<PageResponse<InstitutionInfoBo>> getPageInstitutionInfoInSuccessd(Page pageRst, PageInstitutionInfoInSuccessdVo pageInstitutionInfoInSuccessdVo) {
        // The records are changed in place below, and the same page object is then converted, so
        // the filled-in names reach the response.
        IPage<InstitutionInfoBo> institutionInfos = institutionInfoMapper.getPageInstitutionInfoInSuccessd(pageRst, pageInstitutionInfoInSuccessdVo);
        List<InstitutionInfoBo> institutionInfoList = institutionInfos.getRecords();

        //首先取出code集合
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

        //根据code集合取掉其名称
        final List<OpenDataResp> institutionTypeListRst = this.getDictNameList("D0312004", institutionTypeList);
        final List<OpenDataResp> institutionWayListRst = this.getDictNameList("D0312016", institutionWayList);
        final List<OpenDataResp> hospitalTypeCodeListRst = this.getDictNameList("D0312004", hospitalTypeCodeList);
        final List<OpenDataResp> hospitalLevelCodeListRst = this.getDictNameList("D0312003", hospitalLevelCodeList);
        final List<OpenDataResp> fromTypeListRst = this.getDictNameList("D0312012", fromTypeList);
        final List<OpenDataResp> servicerTypeListRst = this.getDictNameList("D0312013", servicerTypeList);
        final List<OpenDataResp> relationTypeListRst = this.getDictNameList("D0312014", relationTypeList);
        final List<OpenDataResp> provinceTypeListRst = this.getDictNameList("D0303002", provinceCodeList);
        final List<OpenDataResp> cityTypeListRst = this.getDictNameList("D0303002", cityCodeList);
        final List<OpenDataResp> areaTypeListRst = this.getDictNameList("D0303002", areaCodeList);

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
        // Converts the page with its enriched records into the response shape; the result is
        // always wrapped as success, whatever came back.
        PageResponse<InstitutionInfoBo> pageResponse = PageResponseUtil.getPageResponse(institutionInfos);
        return Result.success(pageResponse);
    }


    /**
     * Returns the first institution with the given code, or null when there is none; a blank code
     * throws instead of querying.
     */
    @Override
    public InstitutionInfo getByCode(String code) throws Exception {
        if (StringUtils.isBlank(code)) {
            throw new Exception("机构编码不能为空!");
        }

        QueryWrapper<InstitutionInfo> queryWrapper = new QueryWrapper<InstitutionInfo>();
        queryWrapper.eq("institution_code", code);

        // Uses list rather than a single-row fetch, so duplicate codes do not cause an error; only
        // the first row is returned.
        List<InstitutionInfo> lists = this.list(queryWrapper);
        return lists.size() > 0 ? lists.get(0) : null;
    }

    /**
     * Finds institutions that clash with the given name or licence number, leaving out the row
     * with the given code when one is passed. Both name and licence number are required, and
     * either blank value throws.
     */
    @Override
    public List<InstitutionInfo> queryInstitutionInfo(String name, String serviceLicenceNo, String code) throws Exception {
        if (StringUtils.isBlank(name)) {
            throw new Exception("机构名称不能为空!");
        }
        if (StringUtils.isBlank(serviceLicenceNo)) {
            throw new Exception("执业许可证登记号不能为空!");
        }

        QueryWrapper<InstitutionInfo> queryWrapper = new QueryWrapper<InstitutionInfo>();
        // Passing the record's own code keeps an update from clashing with itself; a null code, as
        // on create, checks against all rows.
        if (StringUtils.isNotBlank(code)) {
            queryWrapper.ne("institution_code", code);
        }
        // Builds "code differs AND (name equals OR licence equals)". For example, updating H12
        // with a name already held by H7 returns H7's row, and saveOrg then rejects the save.
        queryWrapper.and(qw -> qw.eq("institution_name", name).or()
                .eq("service_licence_no", serviceLicenceNo));
        return this.list(queryWrapper);
    }

    /**
     * Passes the dictionary type and codes straight to getDictNameList, so it returns null when
     * nothing matches.
     */
    @Override
    public List<OpenDataResp> getDictInfo(DictInfoVo dictInfoVo) {
        return getDictNameList(dictInfoVo.getDictType(), dictInfoVo.getCodes());
    }

    /**
     * Branches on the check state. SUCCESS returns the full detail of the single institution with
     * that name, REPORT returns a page of audit records with names, honors and departments filled
     * in, and any other state returns an empty result object.
     */
    @Override
    public InstitutionInfoRst getListByNameAndState(InstitutionQueryVo queryVo) throws Exception {
        InstitutionInfoRst institutionInfoRst = new InstitutionInfoRst();
        // This page object is used only by the REPORT branch.
        Page page = new Page(queryVo.getP(), queryVo.getSize());

        // The enum value is the receiver of equals, so a null check state falls through every
        // branch and returns an empty result.
        if (AuditStatus.SUCCESS.getType().equals(queryVo.getCheckState())) {
            List<String> codes = institutionInfoMapper.getCodeByName(queryVo.getInstitutionName());
            // Two or more institutions with the same name raise a business error; no match leaves
            // the detail unset without an error.
            if (codes.size() > 1) {
                throw new BusinessException("机构名称不唯一");
            }
            // At this point the list holds exactly one code, which is used together with the name
            // to load the detail.
            if (!CollectionUtils.isEmpty(codes)) {
                InstitutionInfoDetail institutionInfoDetail = this.queryDetail(codes.get(0), queryVo.getInstitutionName());
                log.info("getListByNameAndState----REPORT:{}", JSONObject.toJSONString(institutionInfoDetail));
                institutionInfoRst.setInstitutionInfoDetail(institutionInfoDetail);
            }
        } else if (AuditStatus.REPORT.getType().equals(queryVo.getCheckState())) {
            // Audit records are paged by source code and institution name; the records of the
            // returned page are filled in below and converted at the end.
            IPage<InstitutionInfoAuditDetailsDTO> institutionInfoAuditVOs =
                    institutionInfoAuditMapper.getListBySourceCodeAndName(page, queryVo.getSourceCode(), queryVo.getInstitutionName());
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
            //根据code集合取掉其名称
            final List<OpenDataResp> institutionTypeListRst = this.getDictNameList("D0312004", institutionTypeList);
            final List<OpenDataResp> institutionWayListRst = this.getDictNameList("D0312016", institutionWayList);
            final List<OpenDataResp> hospitalTypeCodeListRst = this.getDictNameList("D0312004", hospitalTypeCodeList);
            final List<OpenDataResp> hospitalLevelCodeListRst = this.getDictNameList("D0312003", hospitalLevelCodeList);
            final List<OpenDataResp> fromTypeListRst = this.getDictNameList("D0312012", fromTypeList);
            final List<OpenDataResp> servicerTypeListRst = this.getDictNameList("D0312013", servicerTypeList);
            final List<OpenDataResp> relationTypeListRst = this.getDictNameList("D0312014", relationTypeList);
            final List<OpenDataResp> provinceTypeListRst = this.getDictNameList("D0303002", provinceCodeList);
            final List<OpenDataResp> cityTypeListRst = this.getDictNameList("D0303002", cityCodeList);
            final List<OpenDataResp> areaTypeListRst = this.getDictNameList("D0303002", areaCodeList);

            // Besides the dictionary names, each row makes two further service calls, one for
            // honors and one for departments. These run per row inside the parallel pass, so a
            // page of n rows makes 2n calls.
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
                // The id is turned into a string for the audit services; a null id becomes the
                // string "null" through String.valueOf.
                Long institutionId = institutionInfoAuditDetailsDTO.getId();
                // Honor and department lists are set only when the audit services return records;
                // otherwise the row keeps whatever those fields already held.
                List<InstitutionHonorAudit> institutionHonorAuditList = this.institutionHonorAuditService.queryHonorAuditList(String.valueOf(institutionId));
                if (!CollectionUtils.isEmpty(institutionHonorAuditList)) {
                    List<InstitutionHonorAuditVO> institutionHonorAuditVOList = ManageRuleAssembler.toHonorList(institutionHonorAuditList);
                    institutionInfoAuditDetailsDTO.setInstitutionHonorAuditVOList(institutionHonorAuditVOList);
                }
                List<InstitutionDepartmentAudit> institutionDepartmentAudits =
                        institutionDepartmentAuditService.queryDepartmentAuditList(String.valueOf(institutionId));
                if (!CollectionUtils.isEmpty(institutionDepartmentAudits)) {
                    List<InstitutionDepartmentAuditVO> institutionDepartmentAuditVOList =
                            ManageRuleAssembler.toDeptList(institutionDepartmentAudits);
                    institutionInfoAuditDetailsDTO.setInstitutionDepartmentAuditVOList(institutionDepartmentAuditVOList);
                }
            });
            // Converts the audit page with its enriched records; the SUCCESS branch never sets
            // this field, and this branch never sets the detail.
            PageResponse<InstitutionInfoAuditDetailsDTO> pageResponse = PageResponseUtil.getPageResponse(institutionInfoAuditVOs);
            institutionInfoRst.setInstitutionInfoAuditDetails(pageResponse);
        }
        // Exactly one of the two fields is set, depending on the branch taken; for other states
        // neither is set.
        return institutionInfoRst;
    }

    /**
     * Loads an institution by code, copies it into a VO with seven dictionary names and stores
     * that VO in the given detail. It returns the entity, or null without touching the detail when
     * the code is blank; the name argument is not used.
     */
    private InstitutionInfo getInstitutionDetail(String institutionCode, String institutionName, InstitutionInfoDetail institutionInfoDetail) throws Exception {
        InstitutionInfoVO institutionInfoVO = new InstitutionInfoVO();
        QueryWrapper<InstitutionInfo> queryWrapper = new QueryWrapper<>();
        // Only a non-blank code leads to a lookup; a blank code skips straight to the null return.
        if (StringUtils.isNotBlank(institutionCode)) {
            queryWrapper.eq("institution_code", institutionCode);
            // Fetches a single row by code; a missing row is logged and raised as an exception.
            InstitutionInfo institutionInfo = this.getOne(queryWrapper);
            if (Objects.isNull(institutionInfo)) {
                logger.error("InstitutionInfoServiceImpl--queryDetail-->", "机构信息不存在！");
                throw new Exception("机构信息不存在！");
            }
            // Copying into the VO happens first so that the name lookups below read their codes
            // from the VO's fields.
            BeanUtils.copyProperties(institutionInfo, institutionInfoVO);
            //机构类型
            String institutionTypeName = this.getDictName("D0312004", institutionInfoVO.getInstitutionTypeCode());
            institutionInfoVO.setInstitutionTypeName(institutionTypeName);
            //机构性质
            String institutionWayName = this.getDictName("D0312016", institutionInfoVO.getInstitutionWayCode());
            institutionInfoVO.setInstitutionWayName(institutionWayName);
            //医院分类
            String hospitalTypeName = this.getDictName("D0312004", institutionInfoVO.getHospitalTypeCode());
            institutionInfoVO.setHospitalTypeName(hospitalTypeName);

            //医院等级
            String hospitalLevelName = this.getDictName("D0312003", institutionInfoVO.getHospitalLevelCode());
            institutionInfoVO.setHospitalLevelName(hospitalLevelName);

            //来源类型
            String fromTypeName = this.getDictName("D0312012", institutionInfoVO.getFromTypeCode());
            institutionInfoVO.setFromTypeName(fromTypeName);

            //供应商类型
            String servicerTypeName = this.getDictName("D0312013", institutionInfoVO.getServicerTypeCode());
            institutionInfoVO.setServicerTypeName(servicerTypeName);

            //关系类型
            String relationTypeName = this.getDictName("D0312014", institutionInfoVO.getRelationTypeCode());
            institutionInfoVO.setRelationTypeName(relationTypeName);

            // Each name above costs its own dictionary call, seven per detail; no province, city
            // or area names are resolved here.
            institutionInfoDetail.setInstitutionInfoAuditVO(institutionInfoVO);
            return institutionInfo;
        }
        // Reached only with a blank code; queryDetail then dereferences this null to get the id.
        return null;
    }

    /**
     * Groups an institution's honors by honor word type, following the type list from
     * selectHonorWordType. It appends one group per type that has at least one honor, in the type
     * list's order, to the list passed in.
     */
    private void queryByInstitutionCode(Long institutionId, List<InstitutionHonorVO> institutionHonorVOList) {
        // An empty or null type list ends the method before any honor query, leaving the caller's
        // list empty.
        List<InstitutionHonor> typeList = institutionHonorMapper.selectHonorWordType();
        if (Objects.isNull(typeList) || typeList.isEmpty()) {
            return;
        }
        // Replaces each type's word with its enum description, so every group's label comes from
        // HonorWordType rather than from the stored row.
        typeList.forEach(item -> {
            item.setHonorWord(HonorWordType.getByType(item.getHonorWordType()).getDesc());
        });
        QueryWrapper<InstitutionHonor> queryWrapper = new QueryWrapper<>();

        queryWrapper.eq("institution_id", institutionId);

        List<InstitutionHonor> institutionHonorList = institutionHonorMapper.selectList(queryWrapper);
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
                // Types are compared as int values; for example, with types 1 and 2 and honors
                // only of type 1, just the group for type 1 is kept.
                if (vo.getHonorWordType().intValue() == institutionHonor.getHonorWordType().intValue()) {
                    institutionHonorVOS.add(institutionHonorVO);
                }
                // The group's list is assigned inside the loop, so when the institution has no
                // honor rows it stays null, and the check below skips the group.
                vo.setInstitutionHonorVOList(institutionHonorVOS);
            }
            // Only groups that hold at least one honor are added to the caller's list.
            if (Objects.nonNull(vo.getInstitutionHonorVOList()) && !vo.getInstitutionHonorVOList().isEmpty()) {
                institutionHonorVOList.add(vo);
            }
        }
    }

    /**
     * Builds a two-level tree from the institution's departments: rows with parent id 0 become
     * top-level entries, each carrying the rows whose parent id equals its id. Rows are removed
     * from the working list as they are used.
     */
    private void queryDepartmentBy(Long institutionId, List<InstitutionDepartmentVO> institutionDepartmentAuditVOList) {
        QueryWrapper<InstitutionDepartment> queryWrapper = new QueryWrapper<>();

        queryWrapper.eq("institution_id", institutionId);
        List<InstitutionDepartment> institutionDepartmentList = institutionDepartmentMapper.selectList(queryWrapper);

        // The loop bound is re-read on each pass because rows are removed from the list inside the
        // loop.
        for (int i = 0; i < institutionDepartmentList.size(); i++) {
            Maps.newHashMap();

            // Only top-level rows start a group; a child reached here before its parent is skipped
            // for now and is picked up when the parent is processed.
            if (institutionDepartmentList.get(i).getParentId() == 0) {
                InstitutionDepartmentVO vo = new InstitutionDepartmentVO();
                vo.setDepartmentName(institutionDepartmentList.get(i).getDepartmentName());
                vo.setId(institutionDepartmentList.get(i).getId());

                vo.setDepartmentLevel(institutionDepartmentList.get(i).getDepartmentLevel());
                List<InstitutionDepartmentVO> child = Lists.newArrayList();
                institutionDepartmentAuditVOList.add(vo);

                for (int j = 0; j < institutionDepartmentList.size(); j++) {
                    // Ids are compared as int values. Rows whose parent is itself a child, or
                    // whose parent is not in the list, are never attached and are dropped from the
                    // result.
                    if (institutionDepartmentList.get(i).getId().intValue() == institutionDepartmentList.get(j).getParentId().intValue()) {
                        InstitutionDepartmentVO childVo = new InstitutionDepartmentVO();
                        childVo.setId(institutionDepartmentList.get(j).getId());
                        childVo.setParentId(institutionDepartmentList.get(j).getParentId());
                        childVo.setDepartmentLevel(institutionDepartmentList.get(j).getDepartmentLevel());
                        childVo.setDepartmentName(institutionDepartmentList.get(j).getDepartmentName());
                        child.add(childVo);
                        // Removing shifts later rows one place left; the --j below makes the loop
                        // look again at the row that now sits at j.
                        institutionDepartmentList.remove(j);
                        // If the removed child sat before the parent, the parent moved one place
                        // left, so i follows it. For example, in [C(parent 5), P(id 5, parent 0)],
                        // removing C at 0 moves P to 0 and i goes from 1 to 0.
                        if (j < i) --i;
                        --j;
                    }
                }
                // The parent is removed once its children are gathered, and --i keeps the outer
                // loop on the row that moved into its place. For [P(id 5), C(parent 5), Q(id 7)]
                // the outer loop then sees only Q.
                institutionDepartmentList.remove(i);
                --i;
                vo.setInstitutionDepartmentVOList(child);
            }
        }
    }

    /**
     * Creates or updates the base institution row and leaves its id and code on the entity for the
     * caller. With a non-blank code it updates an existing row; with a blank code it creates one
     * with a newly generated code. Both paths reject clashing names or licence numbers by
     * throwing.
     */
    void saveOrg(InstitutionInfo institutionInfo) throws Exception {
        String code = institutionInfo.getInstitutionCode();

        // A non-blank code means update: the row must already exist, otherwise an exception is
        // thrown.
        if (StringUtils.isNotBlank(code)) {
            InstitutionInfo ii = this.getByCode(code);
            if (Objects.isNull(ii)) {
                throw new Exception("需要更新的数据不存在!");
            } else {
                institutionInfo.setId(ii.getId());
                // The institution's own code is passed so that it does not count as a clash with
                // itself.
                List<InstitutionInfo> list = this.queryInstitutionInfo(institutionInfo.getInstitutionName(), institutionInfo.getServiceLicenceNo(), code);
                if (list.size() > 0) {
                    throw new Exception("机构名称或执业许可证登记号重复!");
                }

                institutionInfo.setUpdateTime(new Date());
                QueryWrapper<InstitutionInfo> queryWrapper = new QueryWrapper<InstitutionInfo>();
                queryWrapper.eq("institution_code", code);
                // The update is matched by code rather than id, and the update time is set just
                // before it.
                this.update(institutionInfo, queryWrapper);
            }
        } else {
            // On create there is no code to exclude, so any row with the same name or licence
            // number blocks the insert.
            List<InstitutionInfo> list = this.queryInstitutionInfo(institutionInfo.getInstitutionName(), institutionInfo.getServiceLicenceNo(), null);
            if (list.size() > 0) {
                throw new Exception("机构名称或执业许可证登记号重复!");
            }
            // The new code is "H" followed by the mapper's current maximum number plus one; for
            // example, a maximum of 1024 gives "H1025".
            String newCode = "H" + (institutionInfoMapper.getInstitutionInfoCodeMaxNum() + 1);
            logger.info("---InstitutionInfoServiceImpl-----saveOrg---获取的新的机构中心编码是：" + newCode);
            institutionInfo.setInstitutionCode(newCode);
            // Resolves to the inherited single-entity save of the base service, not to the
            // save(InstitutionInfoAuditDetails) method of this class, because the argument is an
            // InstitutionInfo.
            this.save(institutionInfo);
        }
    }

    /**
     * Replaces honors as a whole: first it deletes all existing honors of every institution that
     * appears in the list, then it inserts the list in one batch.
     */
    private void saveHonorInfo(List<InstitutionHonor> institutionHonorList) {
        // Entries without an institution id are left out of the delete but are still inserted by
        // the batch below.
        List<Long> orgIds = institutionHonorList.stream().filter(item -> Objects.nonNull(item.getInstitutionId())).map(InstitutionHonor::getInstitutionId).collect(Collectors.toList());
        institutionHonorMapper.delByInstitutionIds(orgIds);
        this.iInstitutionHonorService.saveBatch(institutionHonorList);
    }

    /**
     * Removes existing rows that match both a listed department name and a listed institution id,
     * then inserts the whole list in one batch.
     */
    private void saveDeptInfo(List<InstitutionDepartment> institutionDepartmentList) {
        List<String> deptNameList = institutionDepartmentList.stream().filter(item -> StringUtils.isNotBlank(item.getDepartmentName())).map(InstitutionDepartment::getDepartmentName).collect(Collectors.toList());
        List<Long> orgIds = institutionDepartmentList.stream().map(InstitutionDepartment::getInstitutionId).filter(Objects::nonNull).distinct().collect(Collectors.toList());
        // The delete runs only when there is at least one name and one id. It matches every row of
        // those institutions with a listed name, including parent rows inserted earlier in the
        // same save whose name equals a child's.
        if (!deptNameList.isEmpty() && !orgIds.isEmpty()) {
            institutionDepartmentMapper.delete(new QueryWrapper<InstitutionDepartment>().lambda()
                    .in(InstitutionDepartment::getDepartmentName, deptNameList)
                    .in(InstitutionDepartment::getInstitutionId, orgIds));
        }
        // Runs even for an empty list; in save, this is where all child departments are written.
        this.iInstitutionDepartmentService.saveBatch(institutionDepartmentList);
    }

    /**
     * Resolves one code through the hierarchical dictionary query and returns the first entry's
     * name, or an empty string when the response is null or has no entries.
     */
    private String getDictCityName(String codeTableName, String code) {
        OpenMasterDataQueryReq openMasterDataQueryReq = new OpenMasterDataQueryReq();
        openMasterDataQueryReq.setCodeTableName(codeTableName);
        List<String> rangeCodes = new ArrayList<String>();
        rangeCodes.add(code);
        openMasterDataQueryReq.setRangeCodes(rangeCodes);
        openMasterDataQueryReq.setPage(1);
        openMasterDataQueryReq.setSize(Constant.CDSS_PAGE_SIZE_MAX);
        BaseResponse<List<OpenDataResp>> baseResponse = openMasterDataApi.hierarchicalQueries(openMasterDataQueryReq);
        if (null != baseResponse && !CollectionUtils.isEmpty(baseResponse.getData())) {
            return baseResponse.getData().get(0).getName();
        }
        // Returns an empty string rather than null here, unlike getDictName.
        return "";

    }

    /**
     * Replaces the query's application codes with the current user's system codes from the user
     * service. It throws when the service reply has no data object, and leaves the codes as they
     * are when the system code is blank.
     */
    private void setUseRoleMenu(InstitutionInfoVO vo) throws Exception {
        // The user id comes from the request's user context; a null id is sent as the string
        // "null".
        Long userId = UserContainer.getUserId();
        logger.info("-----InstitutionInfoServiceImpl----queryPage-->userId：" + userId);
        OdyUser odyUser = new OdyUser();
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("userId", String.valueOf(userId));
        odyUser.setData(data);
        // The reply is a JSON string; it is parsed and cast to an object before the data field is
        // read.
        String code = odyUserClient.querySysCode(odyUser);

        // The cast assumes a JSON object at the top level of the reply.
        JSONObject jsonOb = (JSONObject) JSON.parse(code);
        logger.info("-----InstitutionInfoServiceImpl----queryPage-->jsonOb：" + jsonOb);
        JSONObject userData = jsonOb.getJSONObject("data");

        // A reply without a data object is treated as a token problem and aborts the caller's
        // query.
        if (null == userData) {
            throw new Exception("token有误");
        }
        String sysCode = userData.getString("sysCode");
        logger.info("-----InstitutionInfoServiceImpl----queryPage-->sysCode：" + sysCode);
        if (StringUtils.isNotBlank(sysCode)) {
            // Comma-separated codes become the list; "A,B" gives [A, B]. String.split keeps
            // leading empty entries but drops trailing ones, so ",A," gives ["", "A"].
            final String[] arr = sysCode.split(",");
            List<String> list = Lists.newArrayList();
            for (int i = 0; i < arr.length; i++) {
                list.add(arr[i]);
            }
            vo.setApplicationCodes(list);
        }
    }

}
