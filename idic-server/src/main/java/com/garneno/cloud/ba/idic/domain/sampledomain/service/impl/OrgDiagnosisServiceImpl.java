/*
 * Implements the MyBatis-Plus service for the organisation ICD10 diagnosis table on top of
 * OrgDiagnosisMapper, with ReviewLogMapper used only for audit logs. Incoming DTOs are converted
 * to persistence objects by OrgDiagnosisAssembler, adjusted according to an operation string, and
 * passed to custom mapper queries. The matching workflow is expressed through two status fields:
 * the match status (wait, success, fail) and the audit status, which the save, unable, reset, pass
 * and reject operations rewrite. Sync methods apply changes and batches from another source, and
 * lookup methods convert rows back into DTOs keyed by code.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.util.IdGenerator;
import com.imedcloud.common.util.JsonUtil;
import com.garneno.cloud.ba.idic.application.assembler.OrgDiagnosisAssembler;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.OrgDiagnosisMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.ReviewLogMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.OrgDiagnosisPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.ReviewLogPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IOrgDiagnosisService;
import com.garneno.cloud.ba.idic.enums.ApprovalStatusEnum;
import com.garneno.cloud.ba.idic.enums.BusinessModuleEnum;
import com.garneno.cloud.ba.idic.enums.GeneralCodeTypeEnum;
import com.garneno.cloud.ba.idic.enums.MatchCodeStatusEnum;
import com.garneno.cloud.ba.idic.enums.ReviewStatusEnum;
import com.garneno.cloud.ba.idic.enums.YesOrNoEnum;
import com.garneno.cloud.ba.idic.model.response.MatchCodeReviewStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.MatchCodeStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.OrgDiagnosisDTO;
import com.garneno.cloud.ba.idic.model.response.orgdiagnosis.OrgDiagnosisCountDTO;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * <p>
 * 机构ICD10诊断表
 * </p>
 *
 */
@Service
public class OrgDiagnosisServiceImpl extends ServiceImpl<OrgDiagnosisMapper, OrgDiagnosisPo> implements IOrgDiagnosisService {

    private static final Logger log = LoggerFactory.getLogger(OrgDiagnosisServiceImpl.class);

    @Autowired
    private OrgDiagnosisMapper orgDiagnosisMapper;

    @Autowired
    private ReviewLogMapper reviewLogMapper;

    @Override
    public Page<OrgDiagnosisDTO> page(OrgDiagnosisDTO dto) {
        // Current and size are copied only when the DTO supplies them; otherwise the Page keeps
        // its defaults.
        Page page = new Page();
        if (!ObjectUtils.isEmpty(dto.getCurrent())) {
            page.setCurrent(dto.getCurrent().intValue());
        }
        if (!ObjectUtils.isEmpty(dto.getSize())) {
            page.setSize(dto.getSize().intValue());
        }
        OrgDiagnosisPo orgDiagnosisPo = OrgDiagnosisAssembler.toPo(dto);
        Page<OrgDiagnosisDTO> pages = orgDiagnosisMapper.page(page, orgDiagnosisPo);
        log.info("分页查询机构ICD10诊断表信息结果:{}",JsonUtil.toJSON(pages));
        return pages;
    }

    @Override
    public Page<MatchCodeStatisticsDTO> pageMatchCodeStatisticsByCondition(MatchCodeStatisticsDTO dto) {
        log.info("分页获取机构ICD10诊断配码统计传参:{}",JsonUtil.toJSON(dto));
        Page page = new Page();
        // Unlike page, current and size are read without a presence check, so callers must always
        // send both.
        page.setCurrent(dto.getCurrent().intValue());
        page.setSize(dto.getSize().intValue());
        OrgDiagnosisPo po = OrgDiagnosisAssembler.toMatchCodestatisticsPo(dto);
        Page<MatchCodeStatisticsDTO> pages = orgDiagnosisMapper.getPageMatchCodeStatisticsByCondition(page,po);
        log.info("分页获取机构ICD10诊断配码统计结果:{}",JsonUtil.toJSON(pages));
        return pages;
    }
    
    /**
     * @describe 分页查询机构ICD10诊断配码信息
     * @param dto
     * @return
     */
    @Override
    public Page<MatchCodeReviewStatisticsDTO> pageMatchCodeReviewByCondition(MatchCodeReviewStatisticsDTO dto) {
        log.info("分页查询机构ICD10诊断配码信息传参:{}",JsonUtil.toJSON(dto));
        Page page = new Page();
        page.setCurrent(dto.getCurrent().intValue());
        page.setSize(dto.getSize().intValue());
        OrgDiagnosisPo po = OrgDiagnosisAssembler.toMatchCodeReviewPo(dto);
        Page<MatchCodeReviewStatisticsDTO> iPage = orgDiagnosisMapper.getPageMatchCodeReviewByCondition(page,po);
        log.info("分页查询机构ICD10诊断配码信息结果:{}",JsonUtil.toJSON(iPage));
        return iPage;
    }

    /**
     * @param dto
     * @return 机构ICD10诊断表ID数
     * @describe 修改机构ICD10诊断表审核状态,审核通过,审核驳回
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public int updateReviewStatus(OrgDiagnosisDTO dto) {
        log.info("修改机构ICD10诊断审核状态传参:{}",JsonUtil.toJSON(dto));
        OrgDiagnosisPo po = OrgDiagnosisAssembler.toPo(dto);
        ReviewLogPo reviewLogPo = new ReviewLogPo();
        String operation = dto.getAuditOperating();
        // Only the codes "Pass" and "Reject" change anything; any other value leaves the audit
        // status and the log's state and notes unset, but the log row is still written and the
        // update still runs.
        switch (operation) {
            case "Pass":
                po.setAuditStatus(ReviewStatusEnum.Pass.code());
                reviewLogPo.setServiceStates(ReviewStatusEnum.Pass.code());
                reviewLogPo.setNotes(ReviewStatusEnum.Pass.message());
                break;
            case "Reject":
                po.setAuditStatus(ReviewStatusEnum.Reject.code());
                reviewLogPo.setServiceStates(ReviewStatusEnum.Reject.code());
                reviewLogPo.setNotes(ReviewStatusEnum.Reject.message());
                // A non-empty remark on a rejection replaces the default reject message in the
                // log, so the stored note is the reviewer's reason.
                if (!StringUtils.isEmpty(dto.getRemarks())) {
                    reviewLogPo.setNotes(dto.getRemarks());
                }
                break;
            default:
                break;
        }
        // The log links to the diagnosis through its business code rather than its database id.
        reviewLogPo.setParentId(dto.getCode());
        reviewLogPo.setOperaModule(BusinessModuleEnum.ICD.code());
        // The log is written before the status update, and both run in one transaction that rolls
        // back on any exception, so a failed update also removes the log row.
        reviewLogMapper.insert(reviewLogPo);
        int result=orgDiagnosisMapper.updateReviewStatus(po);
        log.info("修改机构ICD10诊断审核状态结果:{}",JsonUtil.toJSON(result));
        return result;
    }

    /**
     * @param dto
     * @return
     * @describe 操作机构ICD10诊断表，保存,无法转换,撤回重配
     */
    @Override
    public Integer pageMatchCodeOperationCondition(OrgDiagnosisDTO dto) {
        log.info("机构ICD10诊断配码操作传参:{}",JsonUtil.toJSON(dto));
        // A fresh object is built so that only the org code, code and the fields set below reach
        // the update, rather than everything the DTO carries.
        OrgDiagnosisPo po = new OrgDiagnosisPo();
        po.setOrgCode(dto.getOrgCode());
        po.setCode(dto.getCode());
        String operation = dto.getOperatingType();
        switch (operation) {
            case "Save":
                // Both status setters run here, so the audit status that is saved is whatever the
                // second setter sets.
                po.setAuditStatus(ReviewStatusEnum.Check.code());
                po.setMapperStatus(MatchCodeStatusEnum.Success.code());
                po.setAuditStatus(ApprovalStatusEnum.Check.code());
                po.setPlatformDiagnosisCode(dto.getPlatformDiagnosisCode());
                po.setPlatformDiagnosisName(dto.getPlatformDiagnosisName());
                po.setPlatformDiagnosisExtCode(dto.getPlatformDiagnosisExtCode());
                break;
            // Marking a code as unconvertible and resetting it both clear the three platform
            // diagnosis fields to empty strings; they differ only in the match status, which is
            // fail here and wait for Reset.
            case "Unable":
                po.setAuditStatus(ReviewStatusEnum.Maintain.code());
                po.setMapperStatus(MatchCodeStatusEnum.Fail.code());
                po.setPlatformDiagnosisCode("");
                po.setPlatformDiagnosisName("");
                po.setPlatformDiagnosisExtCode("");
                break;
            case "Reset":
                po.setAuditStatus(ReviewStatusEnum.Maintain.code());
                po.setMapperStatus(MatchCodeStatusEnum.Wait.code());
                po.setPlatformDiagnosisCode("");
                po.setPlatformDiagnosisName("");
                po.setPlatformDiagnosisExtCode("");
                break;
            default:
                break;
        }
        Integer result=orgDiagnosisMapper.matchCodeOperationCondition(po);
        log.info("机构ICD10诊断配码操作结果:{}",JsonUtil.toJSON(result));
        return result;
    }

    /**
     * 审核配码下一条数据
     *
     * @param dto
     * @return 机构ICD10诊断表对象
     */
    @Override
    public OrgDiagnosisDTO nextData(OrgDiagnosisDTO dto) {
        log.info("审核配码下一条数据:{}",JsonUtil.toJSON(dto));
        OrgDiagnosisDTO next = new OrgDiagnosisDTO();
        OrgDiagnosisPo po = OrgDiagnosisAssembler.toPo(dto);
        String operation = dto.getFunctionOperation();
        // "MatchCode" narrows the candidates to rows still waiting to be matched, and "Review"
        // narrows them to rows awaiting review; other values add no status filter.
        switch (operation) {
            case "MatchCode":
                po.setMapperStatus(MatchCodeStatusEnum.Wait.code());
                break;
            case "Review":
                po.setAuditStatus(ReviewStatusEnum.Check.code());
                break;
            default:
                break;
        }
        List<OrgDiagnosisDTO> pages = orgDiagnosisMapper.nextData(po);
        // With several candidates the row with the highest id is chosen, unless that row is the
        // current one, in which case the first other row in mapper order is taken. Example: ids 5,
        // 9, 12 with current id 12 gives 5; with current id 7 it gives 12.
        if (pages.size() > 1) {
            Optional<OrgDiagnosisDTO> maxData = pages.stream().max(Comparator.comparingLong(OrgDiagnosisDTO::getId));
            next = maxData.get();
            if (next.getId().equals(po.getId())) {
                Optional<OrgDiagnosisDTO> first = pages.stream().filter(f -> !f.getId().equals(po.getId())).findFirst();
                if (first.isPresent()) {
                    next = first.get();
                }
            }
        } else {            
            // With one candidate it is returned even if it is the current row; with none, the
            // empty DTO created above is returned.
            Optional<OrgDiagnosisDTO> first = pages.stream().findFirst();
            if (first.isPresent()) {
                next = first.get();
            }
        }
        log.info("审核配码下一条数据:{}",JsonUtil.toJSON(next));
        return next;
    }

    /**
     * @describe 新增机构ICD10诊断
     * @param dto
     * @return
     */
    @Override
    public OrgDiagnosisDTO insert(OrgDiagnosisDTO dto) {
        OrgDiagnosisPo orgDiagnosisPo = OrgDiagnosisAssembler.toPo(dto);
        // The business code is always generated here with the OICD code type, overriding any code
        // the caller sent.
        orgDiagnosisPo.setCode(IdGenerator.getNewId(GeneralCodeTypeEnum.OICD.code()));
        int result = orgDiagnosisMapper.insert(orgDiagnosisPo);
        if (result > 0) {
            // The id is read back from the persistence object after the insert, so the caller gets
            // its own DTO filled with the new id and code; null means no row was inserted.
            dto.setId(orgDiagnosisPo.getId());
            dto.setCode(orgDiagnosisPo.getCode());
            return dto;
        }
        return null;
    }

    /**
     * @describe 更新或修改机构ICD10诊断
     * @param dto
     * @return
     */
    @Override
    public int update(OrgDiagnosisDTO dto) {
        OrgDiagnosisPo orgDiagnosisPo = OrgDiagnosisAssembler.toPo(dto);
        // Updates by primary key, so the DTO must carry the id.
        return orgDiagnosisMapper.updateById(orgDiagnosisPo);
    }

    @Override
    public List<OrgDiagnosisDTO> selectByMap(Map<String, Object> params){
        List<OrgDiagnosisDTO> list = new ArrayList<>();
        List<OrgDiagnosisPo> orgDiagnosisPos = orgDiagnosisMapper.selectByMap(params);
        if(!CollectionUtils.isEmpty(orgDiagnosisPos)){
            orgDiagnosisPos.forEach(v -> list.add(OrgDiagnosisAssembler.toDTO(v)));
        }
        return list;
    }

    @Override
    public Page<OrgDiagnosisCountDTO> pageCount(OrgDiagnosisCountDTO dto) {
        // Same optional paging as page, but the DTO is converted with the count-specific assembler
        // method.
        Page page = new Page();
        if (!ObjectUtils.isEmpty(dto.getCurrent())) {
            page.setCurrent(dto.getCurrent().intValue());
        }
        if (!ObjectUtils.isEmpty(dto.getSize())) {
            page.setSize(dto.getSize().intValue());
        }
        OrgDiagnosisPo orgDiagnosisPo = OrgDiagnosisAssembler.toCountPo(dto);
        return orgDiagnosisMapper.pageCount(page, orgDiagnosisPo);
    }

    /**
     * @describe 根据机构ICD10诊断编码集合获得ICD诊断数据
     * @param diseaseCodes
     * @return
     */
    @Override
    public LinkedHashMap<String, List<OrgDiagnosisDTO>> listByDiseaseCodes(List<String> diseaseCodes) {
        List<OrgDiagnosisDTO> orgDiagnosisDTOS = orgDiagnosisMapper.listByDiseaseCodes(diseaseCodes);
        // No matches gives null rather than an empty map, so callers must check for null.
        if(CollectionUtils.isEmpty(orgDiagnosisDTOS)){
            return null;
        }
        // Rows are grouped by organisation disease code, and the LinkedHashMap keeps keys in the
        // order they first appear in the mapper result.
        LinkedHashMap<String, List<OrgDiagnosisDTO>> map =
                orgDiagnosisDTOS.stream().collect(Collectors.groupingBy(OrgDiagnosisDTO::getOrgDiseaseCode,LinkedHashMap::new,Collectors.toList()));
        return map;
    }
    
    /**
     * 同步数据，修改删除状态
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public int syncChangeData(OrgDiagnosisDTO dto) {
        OrgDiagnosisPo po = OrgDiagnosisAssembler.toPo(dto);
        if (!StringUtils.isEmpty(dto.getStatus())) {
            // The incoming status is inverted into the delete flag: a status equal to the YES code
            // gives isDeleted NO, and any other non-empty value gives YES. With no status, the
            // delete flag is whatever the assembler produced.
            String status = YesOrNoEnum.YES.code().equals(dto.getStatus()) ? YesOrNoEnum.NO.code() : YesOrNoEnum.YES.code();
            po.setIsDeleted(status);
        }
        // Rows are matched by business code, not id, since synced data is identified by code.
        return orgDiagnosisMapper.updateByCode(po);
    }

    /**
     * 批量保存同步数据
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean syncIncrementData(List<OrgDiagnosisDTO> data) {
        List<OrgDiagnosisPo> list = new ArrayList<>();
        boolean result = true;
        try {
            // Any exception while converting or saving marks the surrounding transaction
            // rollback-only and returns false instead of propagating, so callers learn of failure
            // only from the return value.
            try {
                for (OrgDiagnosisDTO dto : data) {
                    OrgDiagnosisPo po = OrgDiagnosisAssembler.toPo(dto);
                    list.add(po);
                }
                result = this.saveBatch(list);
            } catch (Exception e) {
                e.printStackTrace();
                result = false;
                TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            }
        } finally {
            return result;
        }
    }
    
    @Override
    public OrgDiagnosisDTO getByCode(String code) {
        // Null when no row has this code.
        OrgDiagnosisPo po = orgDiagnosisMapper.selectOne(new QueryWrapper<OrgDiagnosisPo>().eq("code",code));
        if(!ObjectUtils.isEmpty(po)) {
            return OrgDiagnosisAssembler.toDTO(po); 
        }
        return null;
    }
    
    @Override
    public List<OrgDiagnosisDTO> getByCodes(List<String> codes) {
        // Both an empty input and a query with no matches give null, unlike getByOrgCodeAndCodes,
        // which gives an empty list.
        if (CollectionUtils.isEmpty(codes)) {
            return null;
        }
        List<OrgDiagnosisDTO> result=new ArrayList<OrgDiagnosisDTO>();
        List<OrgDiagnosisPo> list=orgDiagnosisMapper.selectList(new QueryWrapper<OrgDiagnosisPo>().in("code",codes));
        if(CollectionUtils.isEmpty(list)) {
            return null;
        }
        for(OrgDiagnosisPo po:list) {
            OrgDiagnosisDTO dto=OrgDiagnosisAssembler.toDTO(po);
            result.add(dto);
        }
        return result;
    }

    @Override
    public List<OrgDiagnosisDTO> getByOrgCodeAndCodes(String orgCode, List<String> icd10Codes) {
        // Empty input returns an empty list without querying, which also avoids building an IN
        // condition with no values.
        if (CollectionUtils.isEmpty(icd10Codes)) {
            return new ArrayList<>();
        }
        return orgDiagnosisMapper.selectListByIcd10CodeAndOrgCode(orgCode,icd10Codes);
    }

}
