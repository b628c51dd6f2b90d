/*
 * Records an institution submission for audit and manages the stored audit data.
 * addAuditInstitution checks the request against existing institutions and pending audits. In one
 * transaction it then creates an audit header through institutionAuditService and saves the
 * institution audit row, its two-level department tree and its honor rows. Automatic audits are
 * passed straight to examineInstitution. updateAuditInstitution overwrites a stored audit row and
 * replaces its honors and departments by deleting and re-inserting them. The query methods page
 * through audit rows, list channel sources, and build a detail view that sets the audit data, with
 * dictionary codes turned into names, beside the institution's current detail.
 */
package com.garneno.cloud.ba.institutionCenter.domain.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.exception.BusinessException;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.institutionCenter.domain.common.ManageRuleAssembler;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.AuditStatus;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.AuditType;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.AuditerType;
import com.garneno.cloud.ba.institutionCenter.domain.dao.InstitutionInfoAuditMapper;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionDepartmentAudit;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionHonorAudit;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionInfo;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionInfoAudit;
import com.garneno.cloud.ba.institutionCenter.domain.service.IInstitutionInfoAuditService;
import com.garneno.cloud.ba.institutionCenter.domain.service.IInstitutionInfoService;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionAuditVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionDepartmentAuditVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionHonorAuditVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionInfoAuditDetails;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionInfoAuditVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionInfoContrastDetails;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionInfoAuditChannelSource;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionInfoDetail;
import com.garneno.jk.intelligence.range.request.OpenMasterDataQueryReq;
import com.garneno.jk.intelligence.range.response.OpenDataResp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * The MyBatis-Plus ServiceImpl base supplies the save and update calls used on
 * InstitutionInfoAudit entities. The mapper field below serves the custom map-driven queries.
 */
@Service
public class InstitutionInfoAuditServiceImpl extends ServiceImpl<InstitutionInfoAuditMapper, InstitutionInfoAudit> implements IInstitutionInfoAuditService {

    private static final Logger log = LoggerFactory.getLogger(InstitutionInfoAuditServiceImpl.class);

    /**
     * The department and honor audit services are injected as concrete classes, so their batch
     * save, delete and list methods are called directly on them. Each failed boolean result is
     * turned into a BusinessException by the callers here.
     */
    @Autowired
    private InstitutionDepartmentAuditServiceImpl institutionDepartmentAuditService;
    @Autowired
    private InstitutionHonorAuditServiceImpl institutionHonorAuditService;
    /**
     * Serves getInstitutionAuditInfo, getInstitutionAuditList and getChannelSource, which take a
     * map of optional filter keys built by the methods below.
     */
    @Resource
    private InstitutionInfoAuditMapper institutionInfoAuditMapper;
    /**
     * Creates the parent audit record whose id links the institution audit row. For automatic
     * audits it is also called to examine that record.
     */
    @Autowired
    private InstitutionAuditServiceImpl institutionAuditService;

    /**
     * Used for lookups of existing institutions by code, the duplicate check, the current detail
     * shown for comparison, and dictionary name lookups.
     */
    @Autowired
    private IInstitutionInfoService institutionInfoService;

    /**
     * 保存机构信息接口
     *
     * @return
     * @throws Exception
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Result addAuditInstitution(InstitutionInfoAuditDetails institutionInfoAuditDetails) throws Exception {
        // auditerType selects SAVE or UPDATE. getInstitutionInfoAuditVO() is dereferenced
        // repeatedly without a check, so the request must carry it.
        String auditerType = institutionInfoAuditDetails.getInstitutionInfoAuditVO().getAuditerType();
        String institutionCode = institutionInfoAuditDetails.getInstitutionInfoAuditVO().getInstitutionCode();
        //机构Code已存在,是保存操作
        if (!StringUtils.isEmpty(institutionCode) && AuditerType.SAVE.getType().equals(auditerType)) {
            throw new BusinessException("已存在机构code数据信息，不能重复提交");
        }
        if (StringUtils.isEmpty(institutionCode) && AuditerType.UPDATE.getType().equals(auditerType)) {
            throw new BusinessException("不存在机构code,不能进行机构修改操作");
        }
        if (AuditerType.UPDATE.getType().equals(auditerType)) {
            InstitutionInfo institutionInfo = institutionInfoService.getByCode(institutionCode);
            // Spring's StringUtils.isEmpty(Object) is true for null or the empty string, so this
            // rejects a missing institution for the given code.
            if (StringUtils.isEmpty(institutionInfo)) {
                throw new BusinessException("不存在机构信息,不能进行机构修改操作");
            }
        }
        // Builds the filter for the pending-audit duplicate check, with status fixed to REPORT.
        // The channel source code is split on commas, so "A,B" becomes ["A","B"]. split is called
        // on it directly, so that field must be present. The code key is added only when the
        // request carries one.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("channelSourceCode", Arrays.asList(institutionInfoAuditDetails.getInstitutionInfoAuditVO().getChannelSourceCode().split(",")));
        paramMap.put("institutionName", institutionInfoAuditDetails.getInstitutionInfoAuditVO().getInstitutionName());
        paramMap.put("serviceLicenceNo", institutionInfoAuditDetails.getInstitutionInfoAuditVO().getServiceLicenceNo());
        if (!StringUtils.isEmpty(institutionCode)) {
            paramMap.put("institutionCode", institutionCode);
        }
        paramMap.put("auditStatus", AuditStatus.REPORT.getType());
        List<InstitutionInfoAudit> institutionAuditList = institutionInfoAuditMapper.getInstitutionAuditInfo(paramMap);
        // Any row that matches these filters while still in REPORT status blocks the submission.
        // Nothing has been written yet, so a rejection leaves no trace.
        if (!CollectionUtils.isEmpty(institutionAuditList) && institutionAuditList.size() > 0) {
            throw new BusinessException("已存在待审核数据，不能重复提交");
        }
        //先校验基本信息是否存在,参数在组装业务主体信息审核数据中
        checkInstitutionInfo(institutionInfoAuditDetails.getInstitutionInfoAuditVO().getInstitutionName(), institutionInfoAuditDetails.getInstitutionInfoAuditVO().getServiceLicenceNo(), institutionCode);
        // The audit header copies the type, source and audit mode from the request. Its initial
        // status is SUCCESS when the mode equals AUTO, otherwise REPORT.
        InstitutionAuditVO institutionAuditVO = new InstitutionAuditVO();
        institutionAuditVO.setAuditerType(institutionInfoAuditDetails.getInstitutionInfoAuditVO().getAuditerType());
        institutionAuditVO.setSourceCode(institutionInfoAuditDetails.getInstitutionInfoAuditVO().getChannelSourceCode());
        institutionAuditVO.setSourceName(institutionInfoAuditDetails.getInstitutionInfoAuditVO().getChannelSourceName());
        institutionAuditVO.setAuditType(institutionInfoAuditDetails.getInstitutionInfoAuditVO().getAuditType());
        if (AuditType.AUTO.getType() == institutionInfoAuditDetails.getInstitutionInfoAuditVO().getAuditType()) {
            institutionAuditVO.setAuditStatus(AuditStatus.SUCCESS.getType());
        } else {
            institutionAuditVO.setAuditStatus(AuditStatus.REPORT.getType());
        }
        // The returned header id is stored on the info row below. It is reused later as the id to
        // examine for automatic audits.
        Long auditId = institutionAuditService.addAuditInstitution(institutionAuditVO);
        InstitutionInfoAudit institutionInfoAudit = new InstitutionInfoAudit();
        // The instance created on the line above is replaced here. The assembler's result is the
        // entity that gets saved.
        institutionInfoAudit = ManageRuleAssembler.toInfoAudit(institutionInfoAuditDetails.getInstitutionInfoAuditVO());
        institutionInfoAudit.setAuditId(auditId);
        // After save, the code reads getId() from the same entity, so it relies on the insert
        // writing the generated id back. A false result throws, which rolls back this method's
        // transaction.
        boolean saveFlag = this.save(institutionInfoAudit);
        if (!saveFlag) {
            throw new BusinessException("保存机构信息数据失败");
        }
        // This id becomes the institutionId of every department and honor row saved below.
        long id = institutionInfoAudit.getId();
        if (StringUtils.isEmpty(id)) {
            throw new BusinessException("保存机构信息数据失败");
        }
        // The department tree has two levels. Each top-level VO is saved alone with parentId 0 to
        // mark it as a root, and its child VOs are then saved in one batch. The root must be saved
        // first, because its generated id becomes the children's parentId. Example: two roots with
        // three children each give two single saves and two batch calls covering six child rows.
        for (InstitutionDepartmentAuditVO institutionDepartmentAuditVO : institutionInfoAuditDetails.getInstitutionDepartmentAuditVOList()) {
            InstitutionDepartmentAudit institutionDepartmentAudit = ManageRuleAssembler.toDeptAudit(institutionDepartmentAuditVO);
            institutionDepartmentAudit.setInstitutionId(id);
            institutionDepartmentAudit.setParentId(0L);
            boolean deptAuditFlag = institutionDepartmentAuditService.save(institutionDepartmentAudit);
            if (!deptAuditFlag) {
                // The failed entity is logged before throwing. The exception rolls back everything
                // this transaction has written so far.
                log.info("添加机构审核部门信息失败" + institutionDepartmentAudit);
                throw new BusinessException("添加机构审核部门信息失败");
            }
            List<InstitutionDepartmentAudit> institutionDepartmentAuditChildList = ManageRuleAssembler.toDeptAuditChildList(institutionDepartmentAuditVO.getInstitutionDepartmentVOList());
            institutionDepartmentAuditChildList.forEach(l -> l.setParentId(institutionDepartmentAudit.getId()));
            // Children inherit the root's institutionId, which equals the id saved above, so the
            // whole tree shares one parent audit row.
            institutionDepartmentAuditChildList.forEach(l -> l.setInstitutionId(institutionDepartmentAudit.getInstitutionId()));
            boolean deptAuditChildFlag = institutionDepartmentAuditService.saveDepartmentAudits(institutionDepartmentAuditChildList);
            if (!deptAuditChildFlag) {
                throw new BusinessException("添加机构审核部门信息失败");
            }
        }

        // All honor rows are saved in a single batch call. Its failure aborts the whole
        // submission.
        List<InstitutionHonorAudit> institutionHonorAuditList = ManageRuleAssembler.toHonorAuditList(institutionInfoAuditDetails.getInstitutionHonorAuditVOList());
        //为荣誉审核信息设置机构id
        if (!StringUtils.isEmpty(institutionInfoAudit.getId())) {
            institutionHonorAuditList.forEach(l -> l.setInstitutionId(id));
        }
        boolean honorAuditFlag = institutionHonorAuditService.saveHonorAudits(institutionHonorAuditList);
        if (!honorAuditFlag) {
            throw new BusinessException("添加机构审核荣誉信息失败");
        }
        //如果是自动审核直接发起通过操作
        if (AuditType.AUTO.getType() == institutionInfoAuditDetails.getInstitutionInfoAuditVO().getAuditType()) {
            //自动审核调用审核通过方法
            institutionAuditVO.setId(auditId);
            institutionAuditService.examineInstitution(institutionAuditVO);
        }
        return Result.success("机构信息保存成功");
    }

    /**
     * 审核机构信息查询
     *
     * @return
     */
    @Override
    public Result queryAuditInstitutionInfo(InstitutionInfoAuditVO institutionInfoAuditVO, Integer current, Integer size) {
        // MyBatis-Plus Page defaults to current 1 and size 10, and those defaults stay when the
        // caller passes null for either value.
        Page pageConf = new Page();
        if (!ObjectUtils.isEmpty(current)) {
            pageConf.setCurrent(current);
        }
        if (!ObjectUtils.isEmpty(size)) {
            pageConf.setSize(size);
        }
        // A filter key is added only when its value is non-empty. Channel code, institution code
        // and licence number are split on commas into lists, so "C1,C2" becomes ["C1","C2"]. Name,
        // times, type and status are passed as single values.
        Map<String, Object> paramMap = new HashMap();
        if (!StringUtils.isEmpty(institutionInfoAuditVO.getChannelSourceCode())) {
            paramMap.put("channelSourceCode", Arrays.asList(institutionInfoAuditVO.getChannelSourceCode().split(",")));
        }
        if (!StringUtils.isEmpty(institutionInfoAuditVO.getChannelSourceName())) {
            paramMap.put("channelSourceName", institutionInfoAuditVO.getChannelSourceName());
        }
        if (!StringUtils.isEmpty(institutionInfoAuditVO.getInstitutionCode())) {
            paramMap.put("institutionCode", Arrays.asList(institutionInfoAuditVO.getInstitutionCode().split(",")));
        }
        if (!StringUtils.isEmpty(institutionInfoAuditVO.getServiceLicenceNo())) {
            paramMap.put("serviceLicenceNo", Arrays.asList(institutionInfoAuditVO.getServiceLicenceNo().split(",")));
        }
        if (!StringUtils.isEmpty(institutionInfoAuditVO.getInstitutionName())) {
            paramMap.put("institutionName", institutionInfoAuditVO.getInstitutionName());
        }
        if (!StringUtils.isEmpty(institutionInfoAuditVO.getStartTime())) {
            paramMap.put("startTime", institutionInfoAuditVO.getStartTime());
        }
        if (!StringUtils.isEmpty(institutionInfoAuditVO.getEndTime())) {
            paramMap.put("endTime", institutionInfoAuditVO.getEndTime());
        }
        if (!StringUtils.isEmpty(institutionInfoAuditVO.getAuditerType())) {
            paramMap.put("auditerType", institutionInfoAuditVO.getAuditerType());
        }
        if (!StringUtils.isEmpty(institutionInfoAuditVO.getAuditStatus())) {
            paramMap.put("auditStatus", institutionInfoAuditVO.getAuditStatus());
        }

        // pageConf goes to the mapper, and its total is read back afterwards. So the paged query
        // is expected to fill in the count on that object.
        List<InstitutionInfoAudit> institutionAuditList = institutionInfoAuditMapper.getInstitutionAuditList(pageConf, paramMap);
        // An empty page returns a plain empty list rather than a Page. Callers therefore receive
        // two different result shapes.
        if (CollectionUtils.isEmpty(institutionAuditList)) {
            return Result.success(new ArrayList());
        }
        // A second Page with the same current and size carries the records and the total taken
        // from the query's page.
        Page pageVOConf = new Page();
        if (!ObjectUtils.isEmpty(current)) {
            pageVOConf.setCurrent(current);
        }
        if (!ObjectUtils.isEmpty(size)) {
            pageVOConf.setSize(size);
        }
        pageVOConf.setRecords(institutionAuditList);
        pageVOConf.setTotal(pageConf.getTotal());
        return Result.success(pageVOConf);
    }

    /**
     * 审核机构详情查询
     *
     * @param institutionId
     * @return
     */
    @Override
    public Result queryAuditInstitutionDetails(String institutionId) {
        // The argument is matched against the audit row's "id" key. The same string then keys the
        // honor and department lookups below.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", institutionId);
        List<InstitutionInfoAudit> institutionAuditList = institutionInfoAuditMapper.getInstitutionAuditInfo(paramMap);
        if (CollectionUtils.isEmpty(institutionAuditList)) {
            return Result.failure("查询审核机构详情信息失败，不存在机构信息");
        }

        InstitutionInfoAuditDetails institutionInfoAuditDetails = new InstitutionInfoAuditDetails();
        if (CollectionUtils.isEmpty(institutionAuditList)) {
            return Result.success(new ArrayList());
        }
        // Only the first matching row is used. getDicInfo fills its name fields in place before it
        // is converted to the VO.
        InstitutionInfoAudit institutionInfoAudit = institutionAuditList.get(0);
        getDicInfo(institutionInfoAudit);
        InstitutionInfoAuditVO institutionInfoAuditVO = ManageRuleAssembler.toInfo(institutionInfoAudit);
        institutionInfoAuditDetails.setInstitutionInfoAuditVO(institutionInfoAuditVO);
        //查询机构荣誉审核信息返回
        List<InstitutionHonorAudit> institutionHonorAuditList = institutionHonorAuditService.queryHonorAuditList(institutionId);
        if (!CollectionUtils.isEmpty(institutionHonorAuditList)) {
            List<InstitutionHonorAuditVO> institutionHonorAuditVOList = ManageRuleAssembler.toHonorList(institutionHonorAuditList);
            institutionInfoAuditDetails.setInstitutionHonorAuditVOList(institutionHonorAuditVOList);
        }
        // 查询机构审核部门信息返回
        List<InstitutionDepartmentAudit> institutionDepartmentAudits = institutionDepartmentAuditService.queryDepartmentAuditList(institutionId);
        if (!CollectionUtils.isEmpty(institutionDepartmentAudits)) {
            List<InstitutionDepartmentAuditVO> institutionDepartmentAuditVOList = ManageRuleAssembler.toDeptList(institutionDepartmentAudits);
            institutionInfoAuditDetails.setInstitutionDepartmentAuditVOList(institutionDepartmentAuditVOList);
        }
        // The contrast object holds the audit data as the new side and the current institution
        // detail, looked up by the row's code and name, as the old side.
        InstitutionInfoContrastDetails institutionInfoContrastDetails = new InstitutionInfoContrastDetails();
        institutionInfoContrastDetails.setNewInstitutionInfoAuditDetails(institutionInfoAuditDetails);
        // Any exception from the current-detail lookup is only logged. The old side stays unset
        // and the audit details are still returned.
        try {
            InstitutionInfoDetail institutionInfoDetail = institutionInfoService.queryDetail(institutionInfoAudit.getInstitutionCode(), institutionInfoAudit.getInstitutionName());
            institutionInfoContrastDetails.setOldInstitutionInfoDetail(institutionInfoDetail);
        } catch (Exception e) {
            log.info("数据为空");
        }
        return Result.success(institutionInfoContrastDetails);
    }

    /**
     * Queries the dictionary table named by the first argument for the single code given. It
     * returns the name of the first result, or null when nothing comes back. A null code is sent
     * as a one-element list holding null.
     */
    public String getDicName(String institutionTypeCode, String code) {
        List<String> ranfeCodes = new ArrayList<>();
        OpenMasterDataQueryReq institutionType = new OpenMasterDataQueryReq();
        institutionType.setCodeTableName(institutionTypeCode);
        ranfeCodes.add(code);
        institutionType.setRangeCodes(ranfeCodes);
        List<OpenDataResp> institutionTypeData = institutionInfoService.queryDict(institutionType);
        if (!CollectionUtils.isEmpty(institutionTypeData)) {
            return institutionTypeData.get(0).getName();
        }
        return null;
    }

    /**
     * 设置字典翻译
     *
     * @param institutionInfoAudit
     * @return
     */
    public InstitutionInfoAudit getDicInfo(InstitutionInfoAudit institutionInfoAudit) {
        //机构分类
        String institutionTypeName = getDicName("D0312004", institutionInfoAudit.getInstitutionTypeCode());
        // Each code field costs its own queryDict call, ten per detail view. A name field is
        // overwritten only when the lookup returns a non-empty name, so a miss keeps whatever name
        // the row already had. Institution and hospital type share one table, and province, city
        // and area share another.
        if (!StringUtils.isEmpty(institutionTypeName)) {
            institutionInfoAudit.setInstitutionTypeName(institutionTypeName);
        }
        //医院分类
        String hospitalTypeName = getDicName("D0312004", institutionInfoAudit.getHospitalTypeCode());
        if (!StringUtils.isEmpty(hospitalTypeName)) {
            institutionInfoAudit.setHospitalTypeName(hospitalTypeName);
        }
        //医院级别
        String hospitalLevelName = getDicName("D0312003", institutionInfoAudit.getHospitalLevelCode());
        if (!StringUtils.isEmpty(hospitalLevelName)) {
            institutionInfoAudit.setHospitalLevelName(hospitalLevelName);
        }
        //发展类型
        String fromTypeName = getDicName("D0312012", institutionInfoAudit.getFromTypeCode());
        if (!StringUtils.isEmpty(fromTypeName)) {
            institutionInfoAudit.setFromTypeName(fromTypeName);
        }
        //服务方
        String servicerTypeName = getDicName("D0312013", institutionInfoAudit.getServicerTypeCode());
        if (!StringUtils.isEmpty(servicerTypeName)) {
            institutionInfoAudit.setServicerTypeName(servicerTypeName);
        }
        //接入方式
        String institutionWayName = getDicName("D0312016", institutionInfoAudit.getInstitutionWayCode());
        if (!StringUtils.isEmpty(institutionWayName)) {
            institutionInfoAudit.setInstitutionWayName(institutionWayName);
        }
        //合作模式
        String relationTypeName = getDicName("D0312014", institutionInfoAudit.getRelationTypeCode());
        if (!StringUtils.isEmpty(relationTypeName)) {
            institutionInfoAudit.setRelationTypeName(relationTypeName);
        }
        //归属省
        String provinceName = getDicName("D0303002", institutionInfoAudit.getProvinceCode());
        if (!StringUtils.isEmpty(provinceName)) {
            institutionInfoAudit.setProvinceName(provinceName);
        }
        //归属市
        String cityName = getDicName("D0303002", institutionInfoAudit.getCityCode());
        if (!StringUtils.isEmpty(cityName)) {
            institutionInfoAudit.setCityName(cityName);
        }
        //归属区/县
        String areaName = getDicName("D0303002", institutionInfoAudit.getAreaCode());
        if (!StringUtils.isEmpty(areaName)) {
            institutionInfoAudit.setAreaName(areaName);
        }
        // Returns the same instance it was given, now with the names filled in.
        return institutionInfoAudit;
    }

    /**
     * 修改审核机构信息
     *
     * @param institutionInfoAuditDetails
     * @return
     * @throws BusinessException
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Result updateAuditInstitution(InstitutionInfoAuditDetails institutionInfoAuditDetails) throws BusinessException {
        // The stored audit is found by institution code. The first matching row's id keys the
        // honor and department rewrite below.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("institutionCode", institutionInfoAuditDetails.getInstitutionInfoAuditVO().getInstitutionCode());
        List<InstitutionInfoAudit> institutionAuditList = institutionInfoAuditMapper.getInstitutionAuditInfo(paramMap);
        if (CollectionUtils.isEmpty(institutionAuditList)) {
            return Result.failure("修改机构审核信息失败，未查询到机构信息");
        }
        InstitutionInfoAudit institutionInfoAudit = new InstitutionInfoAudit();
        // As in the add path, the freshly created instance is replaced by the assembler result
        // before it is used.
        institutionInfoAudit = ManageRuleAssembler.toInfoAudit(institutionInfoAuditDetails.getInstitutionInfoAuditVO());
        // The update targets rows whose institution_code equals the request's code. A false
        // result, such as no row matched, aborts and rolls back.
        boolean flag = update(institutionInfoAudit, (Wrapper) new QueryWrapper().eq("institution_code", institutionInfoAudit.getInstitutionCode()));
        if (!flag) {
            throw new BusinessException("更新机构基本信息失败");
        }
        // Honors are replaced wholesale: the rows under the stored id are deleted, then the
        // request's list is saved with that id. If a later step throws, the transaction restores
        // the deleted rows.
        boolean delHonorAudit = institutionHonorAuditService.deleteHonorAudits(institutionAuditList.get(0).getId().toString());
        if (!delHonorAudit) {
            throw new BusinessException("删除荣誉信息失败");
        }
        List<InstitutionHonorAudit> institutionHonorAuditList = ManageRuleAssembler.toHonorAuditList(institutionInfoAuditDetails.getInstitutionHonorAuditVOList());
        institutionHonorAuditList.forEach(l -> l.setInstitutionId(institutionAuditList.get(0).getId()));
        boolean honorAuditFlag = institutionHonorAuditService.saveHonorAudits(institutionHonorAuditList);
        if (!honorAuditFlag) {
            throw new BusinessException("添加机构审核荣誉信息失败");
        }
        // 删除部门审核信息
        boolean delDepartmentAudit = institutionDepartmentAuditService.deleteDepartmentAudit(institutionAuditList.get(0).getId().toString());
        if (!delDepartmentAudit) {
            throw new BusinessException("删除机构审核部门信息失败");
        }
        // 重新保存部门审核信息
        Long institutionAuditId = institutionAuditList.get(0).getId();
        for (InstitutionDepartmentAuditVO institutionDepartmentAuditVO : institutionInfoAuditDetails.getInstitutionDepartmentAuditVOList()) {
            InstitutionDepartmentAudit institutionDepartmentAudit = ManageRuleAssembler.toDeptAudit(institutionDepartmentAuditVO);
            institutionDepartmentAudit.setInstitutionId(institutionAuditId);
            institutionDepartmentAudit.setParentId(0L);
            if (!institutionDepartmentAuditService.save(institutionDepartmentAudit)) {
                throw new BusinessException("添加机构审核部门信息失败");
            }
            List<InstitutionDepartmentAudit> institutionDepartmentAudits = ManageRuleAssembler.toDeptAuditChildList(institutionDepartmentAuditVO.getInstitutionDepartmentVOList());
            institutionDepartmentAudits.forEach(l -> l.setParentId(institutionDepartmentAudit.getId()));
            institutionDepartmentAudits.forEach(l -> l.setInstitutionId(institutionAuditId));
            boolean deptAuditFlag = institutionDepartmentAuditService.saveDepartmentAudits(institutionDepartmentAudits);
            if (!deptAuditFlag) {
                throw new BusinessException("添加机构审核部门信息失败");
            }
        }
        return Result.success("更新机构信息成功");
    }

    /**
     * 查询应用来源信息
     *
     * @return
     */
    @Override
    public Result getChannelSource() {
        // The mapper supplies the source rows. Whether duplicates are removed depends on that
        // query, because no de-duplication happens here.
        List<InstitutionInfoAudit> institutionInfoAudits = institutionInfoAuditMapper.getChannelSource();
        if (CollectionUtils.isEmpty(institutionInfoAudits)) {
            log.info("查询应用来源信息数据为空");
            return Result.success(new ArrayList());
        }
        List<InstitutionInfoAuditChannelSource> institutionInfoAuditChannelSourceList = new ArrayList<>();
        institutionInfoAudits.stream().forEach(l -> {
            InstitutionInfoAuditChannelSource institutionInfoAuditChannelSource = new InstitutionInfoAuditChannelSource();
            // return inside the lambda skips only this row, acting as continue. Rows without a
            // channel code are therefore left out of the result.
            if (StringUtils.isEmpty(l.getChannelSourceCode())) {
                return;
            }
            //应用code
            institutionInfoAuditChannelSource.setChannelSourceCode(l.getChannelSourceCode());
            //应用名称
            institutionInfoAuditChannelSource.setChannelSourceName(l.getChannelSourceName());
            institutionInfoAuditChannelSourceList.add(institutionInfoAuditChannelSource);
        });
        // If every row lacked a code, the list is empty and an empty list is returned, logged as
        // an assembly failure.
        if (CollectionUtils.isEmpty(institutionInfoAuditChannelSourceList)) {
            log.info("组装应用来源信息数据失败");
            return Result.success(new ArrayList());
        }
        return Result.success(institutionInfoAuditChannelSourceList);
    }

    /**
     * 校验机构信息
     *
     * @param institutionName
     * @param serviceLicenceNo
     * @param institutionCode
     * @throws BusinessException
     */
    @Override
    public List<InstitutionInfo> checkInstitutionInfo(String institutionName, String serviceLicenceNo, String institutionCode) throws BusinessException {
        // Any exception from the lookup is rethrown as a BusinessException carrying its message. A
        // non-empty result throws as a duplicate. The method therefore returns only when the
        // lookup found nothing, giving back an empty list or null.
        List<InstitutionInfo> info = new ArrayList<>();
        try {
            info = institutionInfoService.queryInstitutionInfo(institutionName, serviceLicenceNo, institutionCode);
        } catch (Exception e) {
            throw new BusinessException(e.getMessage());
        }
        if (!CollectionUtils.isEmpty(info)) {
            throw new BusinessException("已存在相同机构信息,不允许修改审核");
        }
        return info;
    }
}
