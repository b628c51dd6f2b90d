/*
 * Stores, updates and looks up institution service rows (institution code, source code, service
 * code), validating each batch as a whole before writing. save and update first run a check that
 * collects one error DTO per bad input. If any input fails, nothing is written and the error list
 * is returned; on success they return null. Every lookup goes through queryList, which always
 * excludes soft-deleted rows. Each row written also yields a SyncLogVo from buildSaveLog, and the
 * whole batch of log entries goes to the sync log service after the rows are written.
 */
package com.garneno.cloud.ba.institutionCenter.domain.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.conditions.query.LambdaQueryChainWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.exception.BusinessException;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.AuditerType;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.InstitutionDicType;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.IsDelete;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.LogDataType;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.StatusType;
import com.garneno.cloud.ba.institutionCenter.domain.dao.InstitutionServiceMapper;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionService;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionServiceIns;
import com.garneno.cloud.ba.institutionCenter.domain.scope.InstitutionServiceScope;
import com.garneno.cloud.ba.institutionCenter.domain.service.IInstitutionInfoService;
import com.garneno.cloud.ba.institutionCenter.domain.service.IInstitutionServiceInsService;
import com.garneno.cloud.ba.institutionCenter.domain.service.IInstitutionServiceService;
import com.garneno.cloud.ba.institutionCenter.domain.service.ISyncLogService;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncLogVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.service.InstitutionServicePageQueryVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.service.InstitutionServiceSaveVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.service.InstitutionServiceUpdateVO;
import com.garneno.cloud.ba.institutionCenter.entity.response.service.InstitutionServiceDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.service.InstitutionServicePageQueryDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.service.InstitutionServiceQueryDTO;
import com.garneno.cloud.ba.institutionCenter.util.ObjectContrastUtil;
import com.garneno.cloud.ba.institutionCenter.util.PageResponseUtil;
import com.garneno.cloud.ba.institutionCenter.util.ValidList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Gets save, updateBatchById and lambdaQuery from the MyBatis-Plus ServiceImpl bound to
 * InstitutionServiceMapper, so this.save(entity) is the single-row insert, not the batch save
 * below.
 */
@Service
public class InstitutionServiceServiceImpl extends ServiceImpl<InstitutionServiceMapper, InstitutionService> implements IInstitutionServiceService {

    private static final Logger log = LoggerFactory.getLogger(InstitutionServiceServiceImpl.class);
    /**
     * Consulted only while validating a save batch, to confirm that an institution and source pair
     * exists.
     */
    @Resource
    private IInstitutionInfoService institutionInfoService;
    /**
     * Holds the per institution and source records: save writes them and servicePageQuery reads
     * one by id to find what to page over.
     */
    @Resource
    private IInstitutionServiceInsService institutionServiceInsService;
    /**
     * Receives one log entry per inserted or updated row, always after the rows themselves are
     * written.
     */
    @Resource
    private ISyncLogService iSyncLogService;


    /**
     * Any exception, including one from the single-row inserts or the log write, rolls back the
     * rows this method has inserted; validation errors are returned, not thrown, so they roll back
     * nothing.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public List<InstitutionServiceDTO> save(ValidList<InstitutionServiceSaveVO> institutionServiceSaveVOs) {
        // Validation covers the whole list first, so a single bad entry blocks the whole batch and
        // no row is inserted.
        List<InstitutionServiceDTO> errorList = checkInstitutionServiceSaveVO(institutionServiceSaveVOs);
        if(!errorList.isEmpty()){
            return errorList;
        }
        List<InstitutionService> addList = new ArrayList<>();
        List<InstitutionServiceIns> addInsList = new ArrayList<>();
        // Keys of the form institutionCode_sourceCode, used to add only one InstitutionServiceIns
        // per pair even when the batch holds several services for it; e.g. three services under
        // A_X give one Ins record.
        Set<String> insFlag = new HashSet<>();
        institutionServiceSaveVOs.forEach(e -> {
            InstitutionService institutionService = new InstitutionService();
            BeanUtils.copyProperties(e, institutionService);
            // Records the non-null fields of the input as JSON, which later becomes the updateJson
            // of the log entry.
            institutionService.setJson(ObjectContrastUtil.contrastNoNullJson(e));
            institutionService.setOperateType(AuditerType.SAVE.getType());
            addList.add(institutionService);

            String key = e.getInstitutionCode() + "_" + e.getSourceCode();
            if (insFlag.add(key)) {
                InstitutionServiceIns institutionServiceIns = new InstitutionServiceIns();
                BeanUtils.copyProperties(e, institutionServiceIns);
                addInsList.add(institutionServiceIns);
            }
        });
        List<SyncLogVo> logList = new ArrayList<>();
        // Rows are inserted one at a time before their log entries are built, because buildSaveLog
        // reads getId() and calls toString() on it.
        for (InstitutionService service : addList) {
            this.save(service);
            logList.add(buildSaveLog(service));
        }
        // Saves the deduplicated Ins list in one call, after all service rows are inserted.
        institutionServiceInsService.save(addInsList);
        iSyncLogService.saveDicLog(logList);
        return null;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<InstitutionServiceDTO> update(ValidList<InstitutionServiceUpdateVO> institutionServiceUpdateVOS) {
        List<InstitutionService> updateList = new ArrayList<>();
        // The check both validates and fills updateList with entities that already carry the
        // stored row's id.
        List<InstitutionServiceDTO> errorList = checkInstitutionServiceUpdateVO(institutionServiceUpdateVOS,updateList);
        if(!errorList.isEmpty()){
            return errorList;
        }
        // Log entries are built before the batch update; this works because the ids were copied
        // from the existing rows during the check.
        List<SyncLogVo> logList = updateList.stream().map(this::buildSaveLog).collect(Collectors.toList());
        updateBatchById(updateList);
        iSyncLogService.saveDicLog(logList);
        return null;
    }

    @Override
    public List<InstitutionServiceQueryDTO> query(String sourceCode, String institutionCode) {
        if(StringUtils.isEmpty(sourceCode)){
           throw  new BusinessException("来源编码sourceCode不能为空");
        }
        InstitutionServiceScope scope = InstitutionServiceScope.builder().institutionCode(institutionCode)
                .sourceCode(sourceCode).build();
        return queryList(scope).stream().map(e -> {
            InstitutionServiceQueryDTO dto = new InstitutionServiceQueryDTO();
            BeanUtils.copyProperties(e, dto);
            return dto;
        }).collect(Collectors.toList());
    }


    @Override
    public IPage<InstitutionServicePageQueryDTO> servicePageQuery(InstitutionServicePageQueryVO queryVO) {
        InstitutionServiceIns serviceIns = institutionServiceInsService.getById(queryVO.getId());
        if(ObjectUtils.isEmpty(serviceIns)){
            throw  new BusinessException("该机构还未订阅服务");
        }
        // The same page object is passed to queryList, where wrapper.page fills in its total, so
        // the DTO page must be built only after the query.
        Page<InstitutionService> page = PageResponseUtil.pagePaging(queryVO.getP(), queryVO.getSize());
        InstitutionServiceScope scope = InstitutionServiceScope.builder()
                .sourceCode(serviceIns.getSourceCode())
                .institutionCode(serviceIns.getInstitutionCode())
                .serviceNameLike(queryVO.getServiceName())
                .serviceCodeLike(queryVO.getServiceCode())
                .status(queryVO.getStatus())
                .build();
        // orderBy true sorts newest updates first; the name and code filters are partial (LIKE)
        // matches and are skipped when empty.
        IPage<InstitutionService> serviceIPage = this.queryList(scope, page, true);
        Page<InstitutionServicePageQueryDTO> dtoPage = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        dtoPage.setRecords(serviceIPage.getRecords().stream().map(e -> {
            InstitutionServicePageQueryDTO dto = new InstitutionServicePageQueryDTO();
            BeanUtils.copyProperties(e, dto);
            // Replaces the numeric status with its description for display.
            dto.setStatus(StatusType.getByType(e.getStatus()).getDesc());
            return dto;
        }).collect(Collectors.toList()));
        return dtoPage;
    }

    /**
     * Builds one error DTO for each invalid entry, with all its problems joined in one message;
     * valid entries add nothing.
     */
    private List<InstitutionServiceDTO> checkInstitutionServiceSaveVO(List<InstitutionServiceSaveVO> institutionServiceSaveVOs) {
        List<InstitutionServiceDTO> errorList = new ArrayList<>();
        // Caches the existence result per institution and source pair, so a batch of ten services
        // for one pair calls checkInstitutionAndSource once, not ten times.
        Map<String, Boolean> insSourceFlags = new HashMap<>();
        Set<String> serviceKeys = new HashSet<>();
        for (InstitutionServiceSaveVO serviceSaveVO : institutionServiceSaveVOs) {
            String message = "";
            String key = serviceSaveVO.getInstitutionCode() + "_" + serviceSaveVO.getSourceCode();
            Boolean flag = insSourceFlags.get(key);
            if (flag == null) {
                flag = institutionInfoService.checkInstitutionAndSource(serviceSaveVO.getInstitutionCode(), serviceSaveVO.getSourceCode());
                insSourceFlags.put(key, flag);
            }
            if (!flag) {
                message = String.format("机构{%s}来源{%s}在机构中心不存在；", serviceSaveVO.getInstitutionCode(), serviceSaveVO.getSourceCode());
            }
            // A status value with no StatusType match is rejected.
            if (StatusType.getByType(serviceSaveVO.getStatus()) == null) {
                message = message + String.format("机构{%s}来源{%s}服务编码{%s}的状态值{%d}不对；", serviceSaveVO.getInstitutionCode(), serviceSaveVO.getSourceCode(), serviceSaveVO.getServiceCode(), serviceSaveVO.getStatus());

            }
            // Blocks a second live row with the same institution, source and service code.
            // Soft-deleted rows are excluded by queryList and do not block. A repeat of the same
            // key within the batch is also rejected.
            List<InstitutionService> institutionServices = this.queryList(InstitutionServiceScope.builder()
                    .institutionCode(serviceSaveVO.getInstitutionCode())
                    .sourceCode(serviceSaveVO.getSourceCode())
                    .serviceCode(serviceSaveVO.getServiceCode())
                    .build());
            // serviceKeys.add returns false on the second occurrence of a key, so the first entry
            // in the batch passes and later repeats are flagged.
            if (!institutionServices.isEmpty() || !serviceKeys.add(key + "_" + serviceSaveVO.getServiceCode())) {
                message = message + String.format("机构{%s}来源{%s}服务编码{%s}已存在；", serviceSaveVO.getInstitutionCode(), serviceSaveVO.getSourceCode(), serviceSaveVO.getServiceCode());
            }
            // An empty message means every check passed; messages are only ever appended, so one
            // entry can report several faults.
            if (StringUtils.isNotEmpty(message)) {
                InstitutionServiceDTO dto = new InstitutionServiceDTO();
                BeanUtils.copyProperties(serviceSaveVO, dto);
                dto.setMessage(message);
                errorList.add(dto);
                log.error(message);
            }
        }
        return errorList;
    }

    /**
     * Fills updateList only for entries that pass, and only the error list decides whether the
     * caller writes anything.
     */
    private List<InstitutionServiceDTO> checkInstitutionServiceUpdateVO(List<InstitutionServiceUpdateVO> institutionServiceUpdateVOS,List<InstitutionService> updateList) {
        List<InstitutionServiceDTO> errorList = new ArrayList<>();
        for (InstitutionServiceUpdateVO serviceUpdateVO : institutionServiceUpdateVOS) {
            String message = "";
            // A null status is allowed here, unlike in save; only a non-null value with no
            // StatusType match is an error.
            if (serviceUpdateVO.getStatus() != null && StatusType.getByType(serviceUpdateVO.getStatus()) == null) {
                message = message + String.format("机构{%s}来源{%s}服务编码{%s}的状态值{%d}不对；", serviceUpdateVO.getInstitutionCode(), serviceUpdateVO.getSourceCode(), serviceUpdateVO.getServiceCode(), serviceUpdateVO.getStatus());
            }
            List<InstitutionService> institutionServices = this.queryList(InstitutionServiceScope.builder()
                    .institutionCode(serviceUpdateVO.getInstitutionCode())
                    .sourceCode(serviceUpdateVO.getSourceCode())
                    .serviceCode(serviceUpdateVO.getServiceCode())
                    .build());
            // The target must already exist as a live row matching all three codes; a soft-deleted
            // row counts as missing.
            if (institutionServices.isEmpty()) {
                message = message + String.format("机构{%s}来源{%s}服务编码{%s}不存在；", serviceUpdateVO.getInstitutionCode(), serviceUpdateVO.getSourceCode(), serviceUpdateVO.getServiceCode());
            }
            if (StringUtils.isNotEmpty(message)) {
                InstitutionServiceDTO dto = new InstitutionServiceDTO();
                BeanUtils.copyProperties(serviceUpdateVO, dto);
                dto.setMessage(message);
                errorList.add(dto);
                log.error(message);
            } else {
                InstitutionService service = new InstitutionService();
                BeanUtils.copyProperties(serviceUpdateVO,service);
                // The first match supplies the id to update and the stored values to compare
                // against.
                InstitutionService institutionService = institutionServices.get(0);
                service.setId(institutionService.getId());
                // The diff between the stored row and the input becomes the JSON sent to the sync
                // log, not the full input as in save.
                Map<String, Object> map = ObjectContrastUtil.contrastUtil(institutionService, serviceUpdateVO);
                service.setJson(ObjectContrastUtil.contrastNoNullJson(map));
                service.setOperateType(AuditerType.UPDATE.getType());
                updateList.add(service);
            }

        }
        return errorList;
    }

    /**
     * Passes no page and no ordering, so every matching live row comes back in one list.
     */
    public List<InstitutionService> queryList(InstitutionServiceScope serviceScope){
        return this.queryList(serviceScope,null,false).getRecords();
    }

    /**
     * Each filter is added only when its scope value is non-empty; e.g. a scope with only
     * sourceCode "X" queries live rows where source code equals X. Exact and LIKE filters on
     * service code can both apply at once.
     */
    public IPage<InstitutionService> queryList(InstitutionServiceScope serviceScope, Page<InstitutionService> page,boolean orderBy){
        LambdaQueryChainWrapper<InstitutionService> wrapper = lambdaQuery()
                .eq(InstitutionService::getIsDelete, IsDelete.NO.getType());
        if (StringUtils.isNotEmpty(serviceScope.getInstitutionCode())) {
            wrapper.eq(InstitutionService::getInstitutionCode, serviceScope.getInstitutionCode());
        }
        if (StringUtils.isNotEmpty(serviceScope.getSourceCode())) {
            wrapper.eq(InstitutionService::getSourceCode, serviceScope.getSourceCode());
        }
        if (StringUtils.isNotEmpty(serviceScope.getServiceCode())) {
            wrapper.eq(InstitutionService::getServiceCode, serviceScope.getServiceCode());
        }
        if (StringUtils.isNotEmpty(serviceScope.getServiceCodeLike())) {
            wrapper.like(InstitutionService::getServiceCode, serviceScope.getServiceCodeLike());
        }
        if (StringUtils.isNotEmpty(serviceScope.getServiceNameLike())) {
            wrapper.like(InstitutionService::getServiceName, serviceScope.getServiceNameLike());
        }
        if (ObjectUtils.isNotEmpty(serviceScope.getStatus())) {
            wrapper.eq(InstitutionService::getStatus, serviceScope.getStatus());
        }
        if(orderBy){
            wrapper.orderByDesc(InstitutionService::getUpdateTime);
        }
        IPage<InstitutionService>institutionServices;
        // without a page, all matching rows are returned wrapped in an unpaged Page
        if(ObjectUtils.isNotEmpty(page)){
            institutionServices = wrapper.page(page);
        }else{
            // This branch runs without LIMIT, so the result holds every match; the wrapping Page
            // keeps its default current, size and total.
            List<InstitutionService> list = wrapper.list();
            institutionServices = new Page<>();
            institutionServices.setRecords(list);
        }
        return institutionServices;
    }

    /**
     * Shared by save and update; the log's type comes from the entity's operateType, which is the
     * only thing that tells the two apart.
     */
    private SyncLogVo buildSaveLog(InstitutionService service){
        SyncLogVo syncLogVo = new SyncLogVo();
        syncLogVo.setDataType(LogDataType.ORG.getType());
        syncLogVo.setType(service.getOperateType());
        syncLogVo.setOperateApp(service.getOperateApp());
        syncLogVo.setInstitutionCode(service.getInstitutionCode());
        // The service row's sourceCode is logged as the applicationCode.
        syncLogVo.setApplicationCode(service.getSourceCode());
        syncLogVo.setDicType(InstitutionDicType.SERVICE_SUB.getType());
        // Requires a non-null id, so callers must pass an entity that was inserted or already had
        // its id set.
        syncLogVo.setDicId(service.getId().toString());
        syncLogVo.setUpdateJson(service.getJson());
        return syncLogVo;
    }
}
