/*
 * Keeps pending institution submissions that wait for audit: one basic-info row, two levels of
 * department rows and honor rows, all tied to a parent audit record. addAuditInstitution chooses
 * between a new institution and a change to an existing one by whether an institution code is
 * present. For a change it stores a JSON snapshot of the current institution, and it refuses a
 * submission when a REPORT-status duplicate or a matching existing institution is found. It then
 * creates the parent audit record, saves the info row under that audit id, and saves the children
 * under the info row id, examining auto audits at once. The query methods filter and page the info
 * rows, or build a detail view with dictionary names and the old snapshot. The update method
 * overwrites the info row and replaces the child rows by delete-then-insert, and the transactional
 * methods roll back on any exception.
 */
package com.garneno.cloud.ba.institutionCenter.domain.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.exception.BusinessException;
import com.garneno.cloud.ba.institutionCenter.common.Result;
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
import com.garneno.cloud.ba.institutionCenter.util.ObsUtil;
import com.garneno.cloud.ba.institutionCenter.util.PageResponseUtil;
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
 * <p>
 * 机构信息审核表 服务实现类
 * </p>
 *
 */
@Service
public class InstitutionInfoAuditServiceImpl extends ServiceImpl<InstitutionInfoAuditMapper, InstitutionInfoAudit> implements IInstitutionInfoAuditService {

    private final static Logger log = LoggerFactory.getLogger(InstitutionInfoAuditServiceImpl.class);
    @Autowired
    private InstitutionDepartmentAuditServiceImpl institutionDepartmentAuditService;
    @Autowired
    private InstitutionHonorAuditServiceImpl institutionHonorAuditService;
    /**
     * Used for the custom queries getInstitutionAuditInfo, getInstitutionAuditList and
     * getChannelSource, while plain save and update go through the inherited ServiceImpl methods.
     */
    @Resource
    private InstitutionInfoAuditMapper institutionInfoAuditMapper;
    /**
     * Owns the parent audit record: it returns the generated audit id that every info row stores,
     * and it runs the examination for auto audits.
     */
    @Autowired
    private InstitutionAuditServiceImpl institutionAuditService;
    @Autowired
    private IInstitutionInfoService institutionInfoService;
    /**
     * 添加待审核机构信息
     *
     * @param institutionInfoAuditDetails
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Result addAuditInstitution(InstitutionInfoAuditDetails institutionInfoAuditDetails) throws Exception {
        // The submission's info VO must be non-null. An empty code marks a new institution (SAVE)
        // and a present code marks a change (UPDATE), and the type is written back into the VO so
        // the assembler and the audit record below see it.
        String institutionCode = institutionInfoAuditDetails.getInstitutionInfoAuditVO().getInstitutionCode();
        if (StringUtils.isEmpty(institutionCode)) {
            institutionInfoAuditDetails.getInstitutionInfoAuditVO().setAuditerType(AuditerType.SAVE.getType());
        }else {
            institutionInfoAuditDetails.getInstitutionInfoAuditVO().setAuditerType(AuditerType.UPDATE.getType());
        }
        String auditerType = institutionInfoAuditDetails.getInstitutionInfoAuditVO().getAuditerType();
        InstitutionInfoDetail institutionInfoDetail = null;
        // Only a change needs the current institution, looked up by code and name; if it is absent
        // the submission is rejected before anything is written.
        if (AuditerType.UPDATE.getType().equals(auditerType)) {
            //查询机构信息
            institutionInfoDetail = institutionInfoService.queryDetail(institutionCode, institutionInfoAuditDetails.getInstitutionInfoAuditVO().getInstitutionName());
            if (ObjectUtils.isEmpty(institutionInfoDetail)) {
                throw new BusinessException("不存在机构信息,不能进行机构修改操作");
            }
        }
        //保存机构基本信息
        InstitutionInfoAudit institutionInfoAudit = new InstitutionInfoAudit();
        // The info row is built from the VO by the assembler, so every field the audit row stores
        // comes from there except the snapshot, pictures and ids set below.
        institutionInfoAudit = ManageRuleAssembler.toInfoAudit(institutionInfoAuditDetails.getInstitutionInfoAuditVO());
        if (!ObjectUtils.isEmpty(institutionInfoDetail)) {
            // The snapshot is written only for changes; queryAuditInstitutionDetails parses it
            // back as the "old" side of its comparison, and new-institution rows leave it empty.
            institutionInfoAudit.setUpdateJson(JSONObject.toJSONString(institutionInfoDetail));
        }
        // The picture fields are rewritten in place before the duplicate check and the save, so
        // the stored row holds the upload results.
        changePicInfo(institutionInfoAudit);//判断证件信息是否为流图片
        Map<String, Object> paramMap = new HashMap<>();
        // The channel source code must be non-null here; it is split on commas into a list, e.g.
        // "A,B" becomes ["A","B"], for the mapper query.
        paramMap.put("channelSourceCode", Arrays.asList(institutionInfoAuditDetails.getInstitutionInfoAuditVO().getChannelSourceCode().split(",")));
        paramMap.put("institutionName", institutionInfoAuditDetails.getInstitutionInfoAuditVO().getInstitutionName());
        paramMap.put("serviceLicenceNo", institutionInfoAuditDetails.getInstitutionInfoAuditVO().getServiceLicenceNo());
        if (!StringUtils.isEmpty(institutionCode)) {
            paramMap.put("institutionCode", institutionCode);
        }
        // Only rows in REPORT status are searched, together with channel list, name, licence
        // number and, for changes, the code; any row returned blocks the new submission.
        paramMap.put("auditStatus", AuditStatus.REPORT.getType());
        List<InstitutionInfoAudit> institutionAuditList = institutionInfoAuditMapper.getInstitutionAuditInfo(paramMap);
        if (!CollectionUtils.isEmpty(institutionAuditList) && institutionAuditList.size() > 0) {
            throw new BusinessException("已存在待审核数据，不能重复提交");
        }
        // Throws if the institution service finds any institution for this name, licence number
        // and code, or if that lookup itself fails.
        checkInstitutionInfo(institutionInfoAuditDetails.getInstitutionInfoAuditVO().getInstitutionName(), institutionInfoAuditDetails.getInstitutionInfoAuditVO().getServiceLicenceNo(),institutionCode);
        //保存机构审核基本信息
        InstitutionAuditVO institutionAuditVO = new InstitutionAuditVO();
        // The parent audit record copies auditer type, channel source code and name and audit type
        // from the submission.
        institutionAuditVO.setAuditerType(institutionInfoAuditDetails.getInstitutionInfoAuditVO().getAuditerType());
        institutionAuditVO.setSourceCode(institutionInfoAuditDetails.getInstitutionInfoAuditVO().getChannelSourceCode());
        institutionAuditVO.setSourceName(institutionInfoAuditDetails.getInstitutionInfoAuditVO().getChannelSourceName());
        institutionAuditVO.setAuditType(institutionInfoAuditDetails.getInstitutionInfoAuditVO().getAuditType());
        // An auto audit marks the parent record SUCCESS up front; any other audit type leaves it
        // REPORT, which is the status the duplicate check above looks for.
        if (AuditType.AUTO.getType() == (institutionInfoAuditDetails.getInstitutionInfoAuditVO().getAuditType())) {
            institutionAuditVO.setAuditStatus(AuditStatus.SUCCESS.getType());
        } else {
            institutionAuditVO.setAuditStatus(AuditStatus.REPORT.getType());
        }
        // The parent record must exist first because its generated id is the link stored on the
        // info row.
        Long auditId = institutionAuditService.addAuditInstitution(institutionAuditVO);
        institutionInfoAudit.setAuditId(auditId);
        // A false save throws, so the transaction rolls back the work done so far.
        boolean saveFlag = this.save(institutionInfoAudit);
        if (!saveFlag) {
            throw new BusinessException("保存机构信息数据失败");
        }
        // The id generated by save is read back from the entity; department and honor rows point
        // to this info row id, not to the audit id.
        long id = institutionInfoAudit.getId();
        if (StringUtils.isEmpty(id)) {
            throw new BusinessException("保存机构信息数据失败");
        }
        // Each top-level department is saved one at a time with parent id 0 so its generated id
        // exists before its children are built; e.g. a top-level row saved as 57 gives every child
        // parentId 57 and the same institutionId.
        if (!CollectionUtils.isEmpty(institutionInfoAuditDetails.getInstitutionDepartmentAuditVOList())) {
            for (InstitutionDepartmentAuditVO institutionDepartmentAuditVO : institutionInfoAuditDetails.getInstitutionDepartmentAuditVOList()) {
                //保存机构科室信息
                InstitutionDepartmentAudit institutionDepartmentAudit = ManageRuleAssembler.toDeptAudit(institutionDepartmentAuditVO);
                institutionDepartmentAudit.setInstitutionId(id);
                institutionDepartmentAudit.setParentId(0L);
                boolean deptAuditFlag = institutionDepartmentAuditService.save(institutionDepartmentAudit);
                if (!deptAuditFlag) {
                    log.info("添加机构审核部门信息失败" + institutionDepartmentAudit);
                    throw new BusinessException("添加机构审核部门信息失败");
                }
                List<InstitutionDepartmentAudit> institutionDepartmentAuditChildList = ManageRuleAssembler.toDeptAuditChildList(institutionDepartmentAuditVO.getInstitutionDepartmentVOList());
                institutionDepartmentAuditChildList.forEach(data -> data.setParentId(institutionDepartmentAudit.getId()));
                institutionDepartmentAuditChildList.forEach(data -> data.setInstitutionId(institutionDepartmentAudit.getInstitutionId()));

                //保存机构子科室信息
                boolean deptAuditChildFlag = institutionDepartmentAuditService.saveDepartmentAudits(institutionDepartmentAuditChildList);
                if (!deptAuditChildFlag) {
                    throw new BusinessException("添加机构审核部门信息失败");
                }
            }
        }
        //保存机构荣誉信息
        if (!CollectionUtils.isEmpty(institutionInfoAuditDetails.getInstitutionHonorAuditVOList())) {
            // Honors are flat: every honor row only gets the info row id.
            List<InstitutionHonorAudit> institutionHonorAuditList = ManageRuleAssembler.toHonorAuditList(institutionInfoAuditDetails.getInstitutionHonorAuditVOList());
            institutionHonorAuditList.forEach(data -> data.setInstitutionId(id));
            boolean honorAuditFlag = institutionHonorAuditService.saveHonorAudits(institutionHonorAuditList);
            if (!honorAuditFlag) {
                throw new BusinessException("添加机构审核荣誉信息失败");
            }
        }
        // The examination runs only after the info, department and honor rows are saved, so it
        // sees the whole submission; it receives the parent audit id and the test flag.
        if (AuditType.AUTO.getType().equals(institutionInfoAuditDetails.getInstitutionInfoAuditVO().getAuditType())) {
            institutionAuditVO.setId(auditId);
            institutionAuditVO.setIsTest(institutionInfoAuditDetails.getInstitutionInfoAuditVO().getIsTest());
            institutionAuditService.examineInstitution(institutionAuditVO);
        }
        return Result.success("机构信息保存成功");
    }

    /**
     * 判断证件信息是否为流图片
     *
     * @param institutionInfoAudit
     */
    public void changePicInfo(InstitutionInfoAudit institutionInfoAudit) {
        // Each of the four picture fields goes through ObsUtil.upLoadPic; a non-empty return
        // replaces the field, and an empty or null return leaves the field as it was.
        String businessLicensePic = ObsUtil.upLoadPic(institutionInfoAudit.getBusinessLicensePic());
        String netHospitalLicensePic = ObsUtil.upLoadPic(institutionInfoAudit.getNetHospitalLicensePic());
        String practiceLincensePic = ObsUtil.upLoadPic(institutionInfoAudit.getPracticeLincensePic());
        String otherLincesePic = ObsUtil.upLoadPic(institutionInfoAudit.getOtherLincesePic());
        if (!StringUtils.isEmpty(businessLicensePic)) {
            institutionInfoAudit.setBusinessLicensePic(businessLicensePic);
        }
        if (!StringUtils.isEmpty(netHospitalLicensePic)) {
            institutionInfoAudit.setNetHospitalLicensePic(netHospitalLicensePic);
        }
        if (!StringUtils.isEmpty(practiceLincensePic)) {
            institutionInfoAudit.setPracticeLincensePic(practiceLincensePic);
        }
        if (!StringUtils.isEmpty(otherLincesePic)) {
            institutionInfoAudit.setOtherLincesePic(otherLincesePic);
        }
    }

    /**
     * 查询审核机构信息
     *
     * @param institutionInfoAuditVO
     * @return
     */
    @Override
    public Result queryAuditInstitutionInfo(InstitutionInfoAuditVO institutionInfoAuditVO, Integer current, Integer size) {
        // A null current or size leaves the library's default paging in place.
        Page pageConf = new Page();
        if (!ObjectUtils.isEmpty(current)) {
            pageConf.setCurrent(current);
        }
        if (!ObjectUtils.isEmpty(size)) {
            pageConf.setSize(size);
        }
        // Only non-empty filters are sent. Channel source code, institution code and licence
        // number are split on commas into lists, e.g. "C1,C2" matches either code, while name,
        // times, auditer type and status go as single strings.
        Map<String, Object> paramMap = new HashMap<>();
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
        // pageConf is passed to the paged query and its total is copied into the result below, so
        // the count comes from this query.
        List<InstitutionInfoAudit> institutionAuditList = institutionInfoAuditMapper.getInstitutionAuditList(pageConf, paramMap);
        if (CollectionUtils.isEmpty(institutionAuditList)) {
            // An empty page yields a Page with no records.
            return Result.success(PageResponseUtil.pageContent(pageConf, new ArrayList<>()));
        }
        // A second page object carries the same current and size, the entity rows as records and
        // the total taken from the query's page.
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
     * 查询审核机构详情信息
     *
     * @param institutionId
     * @return
     */
    @Override
    public Result queryAuditInstitutionDetails(String institutionId) {
        Map<String, Object> paramMap = new HashMap<>();
        // The argument is the info row id; the same string is used below to load honors and
        // departments, whose institutionId holds this id.
        paramMap.put("id", institutionId);
        List<InstitutionInfoAudit> institutionAuditList = institutionInfoAuditMapper.getInstitutionAuditInfo(paramMap);
        // An unknown id gives a failure result rather than an exception.
        if (CollectionUtils.isEmpty(institutionAuditList)) {
            return Result.failure("查询审核机构详情信息失败，不存在机构信息");
        }
        InstitutionInfoAuditDetails institutionInfoAuditDetails = new InstitutionInfoAuditDetails();
        if (CollectionUtils.isEmpty(institutionAuditList)) {
            return Result.success(new ArrayList<>());
        }
        // Only the first matching row is used.
        InstitutionInfoAudit institutionInfoAudit = institutionAuditList.get(0);
        //查询机构对应名称
        getDicInfo(institutionInfoAudit);
        InstitutionInfoAuditVO institutionInfoAuditVO = ManageRuleAssembler.toInfo(institutionInfoAudit);
            //机构状态为空,查询机构信息
            if (StringUtils.isEmpty(institutionInfoAuditVO.getIsTest())) {
                try {
                    List<InstitutionInfo> institutionInfos = institutionInfoService.queryInstitutionInfo(institutionInfoAuditVO.getInstitutionName(), institutionInfoAuditVO.getServiceLicenceNo(), "");
                    if (!CollectionUtils.isEmpty(institutionInfos)) {
                        //查询到具体的机构状态
                        institutionInfoAuditVO.setIsTest(institutionInfos.get(0).getIsTest());
                    }
                } catch (Exception e) {
                    log.info("查询待审核记录详情信息时查询机构信息失败");
                }
            }
        institutionInfoAuditDetails.setInstitutionInfoAuditVO(institutionInfoAuditVO);
        //查询机构审核荣誉信息
        List<InstitutionHonorAudit> institutionHonorAuditList = institutionHonorAuditService.queryHonorAuditList(institutionId);
        if (!CollectionUtils.isEmpty(institutionHonorAuditList)) {
            List<InstitutionHonorAuditVO> institutionHonorAuditVOList = ManageRuleAssembler.toHonorList(institutionHonorAuditList);
            institutionInfoAuditDetails.setInstitutionHonorAuditVOList(institutionHonorAuditVOList);
        }
        //查询机构审核科室信息
        List<InstitutionDepartmentAudit> institutionDepartmentAudits = institutionDepartmentAuditService.queryDepartmentAuditList(institutionId);
        if (!CollectionUtils.isEmpty(institutionDepartmentAudits)) {
            List<InstitutionDepartmentAuditVO> institutionDepartmentAuditVOList = ManageRuleAssembler.toDeptList(institutionDepartmentAudits);
            institutionInfoAuditDetails.setInstitutionDepartmentAuditVOList(institutionDepartmentAuditVOList);
        }
        // The result pairs the submitted data ("new") with the snapshot taken at submission
        // ("old"); the old side is null for new-institution submissions, which store no snapshot.
        InstitutionInfoContrastDetails institutionInfoContrastDetails = new InstitutionInfoContrastDetails();
        institutionInfoContrastDetails.setNewInstitutionInfoAuditDetails(institutionInfoAuditDetails);
        if (ObjectUtils.isEmpty(institutionInfoAudit.getUpdateJson())) {
            institutionInfoContrastDetails.setOldInstitutionInfoDetail(null);
        } else {
            // The snapshot JSON is parsed with fastjson back into the same detail type it was
            // written from.
            InstitutionInfoDetail oldInstitutionInfoDetail = JSONObject.toJavaObject(JSONObject.parseObject(institutionInfoAudit.getUpdateJson())
                    , InstitutionInfoDetail.class);
            institutionInfoContrastDetails.setOldInstitutionInfoDetail(oldInstitutionInfoDetail);
        }
        return Result.success(institutionInfoContrastDetails);
    }

    //对具体字典表获取对应的字段名称
    public String getDicName(String institutionTypeCode, String code) {
        // One request is built against the named dictionary table with a single range code; the
        // name of the first entry returned is the result, and null when nothing comes back.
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

    //查询机构公用字段转化对象
    public InstitutionInfoAudit getDicInfo(InstitutionInfoAudit institutionInfoAudit) {
        //根据具体code查找对应的字段名称
        /*机构类型*/
        String institutionTypeName = getDicName("D0312004", institutionInfoAudit.getInstitutionTypeCode());
        // Each lookup is one dictionary call, ten per row, and a name is set only when the lookup
        // gives a non-empty value, so an unmatched code keeps the current name. Institution type
        // and hospital type use the same table code.
        if (!StringUtils.isEmpty(institutionTypeName)) {
            institutionInfoAudit.setInstitutionTypeName(institutionTypeName);
        }
        /*医院类型*/
        String hospitalTypeName = getDicName("D0312004", institutionInfoAudit.getHospitalTypeCode());
        if (!StringUtils.isEmpty(hospitalTypeName)) {
            institutionInfoAudit.setHospitalTypeName(hospitalTypeName);
        }
        //医疗级别
        String hospitalLevelName = getDicName("D0312003", institutionInfoAudit.getHospitalLevelCode());
        if (!StringUtils.isEmpty(hospitalLevelName)) {
            institutionInfoAudit.setHospitalLevelName(hospitalLevelName);
        }
        /*来源类型*/
        String fromTypeName = getDicName("D0312012", institutionInfoAudit.getFromTypeCode());
        if (!StringUtils.isEmpty(fromTypeName)) {
            institutionInfoAudit.setFromTypeName(fromTypeName);
        }
        //服务商类型
        String servicerTypeName = getDicName("D0312013", institutionInfoAudit.getServicerTypeCode());
        if (!StringUtils.isEmpty(servicerTypeName)) {
            institutionInfoAudit.setServicerTypeName(servicerTypeName);
        }
        //机构方式
        String institutionWayName = getDicName("D0312016", institutionInfoAudit.getInstitutionWayCode());
        if (!StringUtils.isEmpty(institutionWayName)) {
            institutionInfoAudit.setInstitutionWayName(institutionWayName);
        }
        /*关系类型*/
        String relationTypeName = getDicName("D0312014", institutionInfoAudit.getRelationTypeCode());
        if (!StringUtils.isEmpty(relationTypeName)) {
            institutionInfoAudit.setRelationTypeName(relationTypeName);
        }
        /*机构所在地省代码*/
        String provinceName = getDicName("D0303002", institutionInfoAudit.getProvinceCode());
        // Province, city and area codes are all looked up in one shared table.
        if (!StringUtils.isEmpty(provinceName)) {
            institutionInfoAudit.setProvinceName(provinceName);
        }
        /*机构所在地市*/
        String cityName = getDicName("D0303002", institutionInfoAudit.getCityCode());
        if (!StringUtils.isEmpty(cityName)) {
            institutionInfoAudit.setCityName(cityName);
        }
        /*机构所在地区*/
        String areaName = getDicName("D0303002", institutionInfoAudit.getAreaCode());
        if (!StringUtils.isEmpty(areaName)) {
            institutionInfoAudit.setAreaName(areaName);
        }
        return institutionInfoAudit;
    }

    /**
     * Replaces a pending submission found by institution code: the info fields are overwritten,
     * then honors and departments are deleted and inserted again from the request, all in one
     * transaction.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Result updateAuditInstitution(InstitutionInfoAuditDetails institutionInfoAuditDetails) throws BusinessException {
        //查询待修改的机构审核信息
        Map<String, Object> paramMap = new HashMap<>();
        // The lookup uses only the institution code, with no status filter; the first row's id is
        // the one whose child rows get replaced.
        paramMap.put("institutionCode", institutionInfoAuditDetails.getInstitutionInfoAuditVO().getInstitutionCode());
        List<InstitutionInfoAudit> institutionAuditList = institutionInfoAuditMapper.getInstitutionAuditInfo(paramMap);
        if (CollectionUtils.isEmpty(institutionAuditList)) {
            return Result.failure("修改机构审核信息失败，未查询到机构信息");
        }
        //更新机构信息
        InstitutionInfoAudit institutionInfoAudit = new InstitutionInfoAudit();
        institutionInfoAudit = ManageRuleAssembler.toInfoAudit(institutionInfoAuditDetails.getInstitutionInfoAuditVO());
        // The update matches on the institution_code column, so every info row with that code
        // receives the new values.
        boolean flag = this.update(institutionInfoAudit, new QueryWrapper<InstitutionInfoAudit>().eq("institution_code", institutionInfoAudit.getInstitutionCode()));
        //更新机构信息失败
        if (!flag) {
            throw new BusinessException("更新机构基本信息失败");
        }
        //修改机构荣誉信息,先删除数据库内机构荣誉信息,再进行插入操作
        boolean delHonorAudit = institutionHonorAuditService.deleteHonorAudits(institutionAuditList.get(0).getId().toString());
        if (!delHonorAudit) {
            throw new BusinessException("删除荣誉信息失败");
        }
        List<InstitutionHonorAudit> institutionHonorAuditList = ManageRuleAssembler.toHonorAuditList(institutionInfoAuditDetails.getInstitutionHonorAuditVOList());
        institutionHonorAuditList.forEach(data -> data.setInstitutionId(institutionAuditList.get(0).getId()));
        boolean honorAuditFlag = institutionHonorAuditService.saveHonorAudits(institutionHonorAuditList);
        if (!honorAuditFlag) {
            throw new BusinessException("添加机构审核荣誉信息失败");
        }
        //修改机构部门信息,先删除数据库内机构部门信息,再进行插入操作
        boolean delDepartmentAudit = institutionDepartmentAuditService.deleteDepartmentAudit(institutionAuditList.get(0).getId().toString());
        if (!delDepartmentAudit) {
            throw new BusinessException("删除机构审核部门信息失败");
        }
        // The department list is iterated without an empty check, so the request must supply a
        // non-null list.
        for (InstitutionDepartmentAuditVO institutionDepartmentAuditVO : institutionInfoAuditDetails.getInstitutionDepartmentAuditVOList()) {
            InstitutionDepartmentAudit institutionDepartmentAudit = ManageRuleAssembler.toDeptAudit(institutionDepartmentAuditVO);
            institutionDepartmentAudit.setInstitutionId(institutionAuditList.get(0).getId());
            institutionDepartmentAudit.setParentId(0L);
            if (!institutionDepartmentAuditService.save(institutionDepartmentAudit)) {
                throw new BusinessException("添加机构审核部门信息失败");
            }
            List<InstitutionDepartmentAudit> institutionDepartmentAudits = ManageRuleAssembler.toDeptAuditChildList(institutionDepartmentAuditVO.getInstitutionDepartmentVOList());
            institutionDepartmentAudits.forEach(data -> data.setParentId(institutionDepartmentAudit.getId()));
            institutionDepartmentAudits.forEach(data -> data.setInstitutionId(institutionDepartmentAudit.getInstitutionId()));
            boolean deptAuditFlag = institutionDepartmentAuditService.saveDepartmentAudits(institutionDepartmentAudits);
            if (!deptAuditFlag) {
                throw new BusinessException("添加机构审核部门信息失败");
            }
        }
        return Result.success("更新机构信息成功");
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean updateAuditIsTestInfo(Integer isTest, Long id) throws BusinessException {
        // The id argument is the parent audit id, matched against the audit_id column; every info
        // row under that audit gets the given test flag, and the result is the update's success
        // flag.
        InstitutionInfoAudit institutionInfoAudit = new InstitutionInfoAudit();
        institutionInfoAudit.setIsTest(isTest);
        institutionInfoAudit.setAuditId(id);
        return this.update(institutionInfoAudit, new QueryWrapper<InstitutionInfoAudit>().eq("audit_id", institutionInfoAudit.getAuditId()));
    }

    /**
     * 查询应用来源信息
     *
     * @return
     */
    @Override
    public Result getChannelSource() {
        // Turns the mapper's rows into channel code and name pairs; the rows come back as the
        // mapper returns them, with no further merging here.
        List<InstitutionInfoAudit> institutionInfoAudits = institutionInfoAuditMapper.getChannelSource();
        if (CollectionUtils.isEmpty(institutionInfoAudits)) {
            log.info("查询应用来源信息数据为空");
            return Result.success(new ArrayList<>());
        }
        List<InstitutionInfoAuditChannelSource> institutionInfoAuditChannelSourceList = new ArrayList<>();
        institutionInfoAudits.stream().forEach(data -> {
            InstitutionInfoAuditChannelSource institutionInfoAuditChannelSource = new InstitutionInfoAuditChannelSource();
            // Returning inside the lambda skips only this row, so rows with an empty channel code
            // are left out of the result.
            if (StringUtils.isEmpty(data.getChannelSourceCode())) {
                return;
            }
            institutionInfoAuditChannelSource.setChannelSourceCode(data.getChannelSourceCode());
            institutionInfoAuditChannelSource.setChannelSourceName(data.getChannelSourceName());
            institutionInfoAuditChannelSourceList.add(institutionInfoAuditChannelSource);
        });
        // If every row was skipped, an empty list is returned as success rather than a failure.
        if (CollectionUtils.isEmpty(institutionInfoAuditChannelSourceList)) {
            log.info("组装应用来源信息数据失败");
            return Result.success(new ArrayList<>());
        }
        return Result.success(institutionInfoAuditChannelSourceList);
    }

    /**
     * 检查机构信息,是否和已有机构信息一致
     *
     * @param institutionName
     * @param serviceLicenceNo
     * @throws BusinessException
     */
 @Override
 public List<InstitutionInfo> checkInstitutionInfo(String institutionName, String serviceLicenceNo,String institutionCode) throws BusinessException {
     // Any lookup failure is rethrown as a BusinessException carrying its message, and any match
     // throws, so a normal return only ever yields the empty or null lookup result.
     List<InstitutionInfo> info=new ArrayList<>();
        try {
             info = institutionInfoService.queryInstitutionInfo(institutionName, serviceLicenceNo,institutionCode);
        }catch (Exception e){
            throw new BusinessException(e.getMessage());
        }
        if(!CollectionUtils.isEmpty(info)){
            throw new BusinessException("已存在相同机构信息,不允许修改审核");
        }
        return info;
    }

}
