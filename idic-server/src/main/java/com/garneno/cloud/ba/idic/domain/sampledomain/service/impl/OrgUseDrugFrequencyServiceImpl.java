/*
 * Manages organisation-level drug frequency records: paged lookups, create and update, sync
 * operations keyed by org_code plus sync_code, a match-code workflow, review decisions and
 * stepping to the next record to work on. Reads from the org table are enriched from the platform
 * frequency table by matching the stored platform code against either its code or its sync_code,
 * then adopting the platform row's own code, name, abbreviation and coefficient. Review decisions
 * also write a review log row in the same transaction as the status change. The mappers are
 * injected singletons, and no mutable state is kept between calls.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.util.IdGenerator;
import com.imedcloud.common.util.JsonUtil;
import com.garneno.cloud.ba.idic.application.assembler.OrgUseDrugFrequencyAssembler;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.OrgUseDrugFrequencyMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.PlatformUseDrugFrequencyMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.ReviewLogMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.OrgUseDrugFrequencyPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformUseDrugFrequencyPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.ReviewLogPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IOrgUseDrugFrequencyService;
import com.garneno.cloud.ba.idic.enums.ApprovalStatusEnum;
import com.garneno.cloud.ba.idic.enums.BusinessModuleEnum;
import com.garneno.cloud.ba.idic.enums.GeneralCodeTypeEnum;
import com.garneno.cloud.ba.idic.enums.MatchCodeStatusEnum;
import com.garneno.cloud.ba.idic.enums.ReviewStatusEnum;
import com.garneno.cloud.ba.idic.enums.YesOrNoEnum;
import com.garneno.cloud.ba.idic.model.response.MatchCodeReviewStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.MatchCodeStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.OrgFrequencyStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.OrgUseDrugFrequencyDTO;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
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

@Service
public class OrgUseDrugFrequencyServiceImpl extends ServiceImpl<OrgUseDrugFrequencyMapper, OrgUseDrugFrequencyPo> implements IOrgUseDrugFrequencyService {

    private static final Logger log = LoggerFactory.getLogger(OrgUseDrugFrequencyServiceImpl.class);

    @Autowired
    private OrgUseDrugFrequencyMapper orgUseDrugFrequencyMapper;

    @Autowired
    private PlatformUseDrugFrequencyMapper platformUseDrugFrequencyMapper;

    @Autowired
    private ReviewLogMapper reviewLogMapper;

    @Override
    public Page<OrgUseDrugFrequencyDTO> pageByCondition(OrgUseDrugFrequencyDTO dto) {
        log.info("分页查询平台药品剂型信息传参:{}", JsonUtil.toJSON(dto));
        // Current and size are copied only when present, so a missing value leaves Page's own
        // default in place.
        Page page = new Page();
        if(!ObjectUtils.isEmpty(dto.getCurrent())){
            page.setCurrent(dto.getCurrent());
        }
        if(!ObjectUtils.isEmpty(dto.getSize())){
            page.setSize(dto.getSize());
        }
        OrgUseDrugFrequencyPo orgUseDrugFrequencyPo = OrgUseDrugFrequencyAssembler.toPo(dto);
        Page<OrgUseDrugFrequencyDTO> pages = orgUseDrugFrequencyMapper.pageByCondition(page, orgUseDrugFrequencyPo);
        if (!ObjectUtils.isEmpty(pages) && !CollectionUtils.isEmpty(pages.getRecords())) {
            // The platform code on a record may be either a platform code or a platform sync code,
            // so one query over both columns fetches every candidate for the page at once instead
            // of querying per record.
            List<String> platformCodes = pages.getRecords().stream().map(OrgUseDrugFrequencyDTO::getPlatformCode).collect(Collectors.toList());
            List<PlatformUseDrugFrequencyPo> platformUseDrugFrequencyPos = platformUseDrugFrequencyMapper.selectList(new QueryWrapper<PlatformUseDrugFrequencyPo>().in("code", platformCodes).or().in("sync_code", platformCodes));
            if (!CollectionUtils.isEmpty(platformUseDrugFrequencyPos)) {
                for (OrgUseDrugFrequencyDTO record : pages.getRecords()) {
                    if (!StringUtils.isEmpty(record.getPlatformCode())) {
                        // Example: a record holding "S1" matches a platform row whose sync_code is
                        // "S1" and code is "P9"; the record then shows "P9" with that row's name,
                        // abbreviation and coefficient. Records with no match keep their values
                        // unchanged.
                        Optional<PlatformUseDrugFrequencyPo> first = platformUseDrugFrequencyPos.stream().filter(
                                v->record.getPlatformCode().equals(v.getCode()) || record.getPlatformCode().equals(v.getSyncCode())).findFirst();
                        if (first.isPresent()) {
                            record.setPlatformCode(first.get().getCode());
                            record.setPlatformName(first.get().getName());
                            record.setPlatformAbbreviation(first.get().getAbbreviation());
                            record.setCoefficient(first.get().getCoefficient());
                        }
                    }
                }
            }
        }
        log.info("分页查询平台药品剂型信息结果:{}", JsonUtil.toJSON(pages));
        return pages;
    }

    @Override
    public int update(OrgUseDrugFrequencyDTO dto) {
        OrgUseDrugFrequencyPo orgUseDrugFrequencyPo = OrgUseDrugFrequencyAssembler.toPo(dto);
        // Updates by the id carried in the DTO, and returns the affected row count (0 when no row
        // has that id).
        return orgUseDrugFrequencyMapper.updateById(orgUseDrugFrequencyPo);
    }

    @Override
    public OrgUseDrugFrequencyDTO save(OrgUseDrugFrequencyDTO dto) {
        OrgUseDrugFrequencyPo orgUseDrugFrequencyPo = OrgUseDrugFrequencyAssembler.toPo(dto);
        // A fresh business code of type OPC is generated for every insert; any code the caller
        // passed in is overwritten.
        orgUseDrugFrequencyPo.setCode(IdGenerator.getNewId(GeneralCodeTypeEnum.OPC.code()));
        int result = this.orgUseDrugFrequencyMapper.insert(orgUseDrugFrequencyPo);
        // The generated id and code are copied back to the caller's DTO. Null means no row was
        // inserted.
        if (result > 0) {
            dto.setId(orgUseDrugFrequencyPo.getId());
            dto.setCode(orgUseDrugFrequencyPo.getCode());
            return dto;
        }
        return null;
    }

    @Override
    public Page<OrgFrequencyStatisticsDTO> getHospitals(OrgFrequencyStatisticsDTO dto) {
        log.info("获取机构列表:{}",JsonUtil.toJSON(dto));
        Page page = new Page();
        if(!ObjectUtils.isEmpty(dto.getCurrent())){
            page.setCurrent(dto.getCurrent());
        }
        if(!ObjectUtils.isEmpty(dto.getSize())){
            page.setSize(dto.getSize());
        }
        OrgUseDrugFrequencyPo orgUseDrugFrequencyPo = OrgUseDrugFrequencyAssembler.toHospitalPo(dto);
        Page<OrgFrequencyStatisticsDTO> pages = orgUseDrugFrequencyMapper.getHospitals(page, orgUseDrugFrequencyPo);
        log.info("获取机构列表:{}",JsonUtil.toJSON(pages));
        return pages;
    }

    @Override
    public int syncChangeData(OrgUseDrugFrequencyDTO dto) {
        OrgUseDrugFrequencyPo po = OrgUseDrugFrequencyAssembler.toPo(dto);
        // Matches on org_code and sync_code rather than id, so the call can touch zero, one or
        // several rows; the return is the count.
        return orgUseDrugFrequencyMapper.update(po,new UpdateWrapper<OrgUseDrugFrequencyPo>().eq("org_code",po.getOrgCode()).eq("sync_code",po.getSyncCode()));
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public boolean syncIncrementData(List<OrgUseDrugFrequencyDTO> data) {
        List<OrgUseDrugFrequencyPo> list = new ArrayList<>();
        boolean result = true;
        // Each incoming row gets a newly generated code before the whole list is written in one
        // batch.
        try {
            for (OrgUseDrugFrequencyDTO dto : data) {
                OrgUseDrugFrequencyPo po = OrgUseDrugFrequencyAssembler.toPo(dto);
                po.setCode(IdGenerator.getNewId(GeneralCodeTypeEnum.OPC.code()));
                list.add(po);
            }
            result = saveBatch(list);
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
            //数据回滚
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
        }finally {
            // Returning from finally makes the method always return normally with the current
            // result.
            return result;
        }
    }

    @Override
    public int syncDeleteData(String orgCode, String attrCode) {
        // Soft delete: no entity is passed, so only the set clauses are written, flagging
        // is_deleted as YES and status as NO for rows matching org_code and sync_code.
        return orgUseDrugFrequencyMapper.update(null,new UpdateWrapper<OrgUseDrugFrequencyPo>().eq("org_code",orgCode).eq("sync_code",attrCode).set("is_deleted", YesOrNoEnum.YES.code()).set("status",YesOrNoEnum.NO.code()));

    }

    @Override
    public OrgUseDrugFrequencyDTO getByCode(String code) {
        // The code is matched against both code and sync_code; selectOne expects at most one row,
        // and null is returned when none is found.
        OrgUseDrugFrequencyPo po = orgUseDrugFrequencyMapper.selectOne(new QueryWrapper<OrgUseDrugFrequencyPo>().eq("code", code).or().eq("sync_code", code).or());
        if (!ObjectUtils.isEmpty(po)) {
            if (!StringUtils.isEmpty(po.getPlatformCode())) {
                List<PlatformUseDrugFrequencyPo> pos = platformUseDrugFrequencyMapper.selectList(new QueryWrapper<PlatformUseDrugFrequencyPo>().eq("code", po.getPlatformCode()).or().eq("sync_code", po.getPlatformCode()));
                // Only the first platform row returned is used, and the stored platform code is
                // replaced by that row's code, as in pageByCondition.
                Optional<PlatformUseDrugFrequencyPo> optional = pos.stream().findFirst();
                if (optional.isPresent()) {
                    po.setPlatformCode(optional.get().getCode());
                    po.setPlatformName(optional.get().getName());
                    po.setCoefficient(optional.get().getCoefficient());
                    po.setPlatformAbbreviation(optional.get().getAbbreviation());
                }
            }
            return OrgUseDrugFrequencyAssembler.toDTO(po);
        }
        return null;
    }

    @Override
    public Page<MatchCodeStatisticsDTO> pageMatchCodeByCondition(MatchCodeStatisticsDTO dto) {
        log.info("频次配码信息传参:{}",JsonUtil.toJSON(dto));
        Page page = new Page();
        // Unlike pageByCondition, current and size are always copied from the request, without an
        // emptiness check.
        page.setCurrent(dto.getCurrent());
        page.setSize(dto.getSize());
        OrgUseDrugFrequencyPo orgUseDrugFrequencyPo = OrgUseDrugFrequencyAssembler.toMatchCodePo(dto);
        Page<MatchCodeStatisticsDTO> iPage = orgUseDrugFrequencyMapper.getPageMatchCodeByCondition(page,orgUseDrugFrequencyPo);
        log.info("频次配码信息结果:{}",JsonUtil.toJSON(iPage));
        return iPage;
    }

    @Override
    public Integer pageMatchCodeOperationCondition(OrgUseDrugFrequencyDTO dto) {
        log.info("频次配码操作传参:{}",JsonUtil.toJSON(dto));
        // Only org code, code and the fields set by the chosen operation are placed on the record
        // handed to the mapper.
        OrgUseDrugFrequencyPo po = new OrgUseDrugFrequencyPo();
        po.setOrgCode(dto.getOrgCode());
        po.setCode(dto.getCode());
        String operation = dto.getOperatingType();
        // Switching on a null operating type throws NullPointerException; an unknown type falls
        // through with only org code and code set.
        switch (operation) {
            case "Save":
                po.setAuditStatus(ReviewStatusEnum.Check.code());
                po.setMapperStatus(MatchCodeStatusEnum.Success.code());
                po.setAuditStatus(ApprovalStatusEnum.Check.code());
                po.setPlatformCode(dto.getPlatformCode());
                po.setPlatformName(dto.getPlatformName());
                po.setPlatformAbbreviation(dto.getPlatformAbbreviation());
                break;
            case "Unable":
                // Unable and Reset both clear the platform fields with empty strings and set the
                // review status back to Maintain; they differ only in the match status, Fail
                // versus Wait.
                po.setAuditStatus(ReviewStatusEnum.Maintain.code());
                po.setMapperStatus(MatchCodeStatusEnum.Fail.code());
                po.setPlatformCode("");
                po.setPlatformName("");
                po.setPlatformAbbreviation("");
                break;
            case "Reset":
                po.setAuditStatus(ReviewStatusEnum.Maintain.code());
                po.setMapperStatus(MatchCodeStatusEnum.Wait.code());
                po.setPlatformCode("");
                po.setPlatformName("");
                po.setPlatformAbbreviation("");
                break;
            default:
                break;
        }
        Integer page = orgUseDrugFrequencyMapper.matchCodeOperationCondition(po);
        log.info("频次配码操作结果:{}",JsonUtil.toJSON(page));
        return page;
    }

    @Override
    public Page<MatchCodeReviewStatisticsDTO> pageMatchCodeReviewByCondition(MatchCodeReviewStatisticsDTO dto) {
        log.info("频次配码审核信息传参:{}",JsonUtil.toJSON(dto));
        Page page = new Page();
        page.setCurrent(dto.getCurrent());
        page.setSize(dto.getSize());
        OrgUseDrugFrequencyPo po = OrgUseDrugFrequencyAssembler.toMatchCodeReviewPo(dto);
        Page<MatchCodeReviewStatisticsDTO> iPage = orgUseDrugFrequencyMapper.getPageMatchCodeReviewByCondition(page,po);
        log.info("频次配码审核信息结果:{}",JsonUtil.toJSON(iPage));
        return iPage;
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public int updateReviewStatus(OrgUseDrugFrequencyDTO dto) {
        OrgUseDrugFrequencyPo po = OrgUseDrugFrequencyAssembler.toPo(dto);
        ReviewLogPo reviewLogPo = new ReviewLogPo();
        String operation = dto.getAuditOperating();
        // A null audit operation throws NullPointerException from the switch; any other unknown
        // value still writes a log row, but with no state or notes set.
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
                // The log note defaults to the Reject status message and is replaced by the
                // reviewer's remarks when these are non-empty.
                if (!StringUtils.isEmpty(dto.getRemarks())) {
                    reviewLogPo.setNotes(dto.getRemarks());
                }
                break;
            default:
                break;
        }
        // The log row is tied to the record by its business code, not its id, and tagged with the
        // Frequency module.
        reviewLogPo.setParentId(dto.getCode());
        reviewLogPo.setOperaModule(BusinessModuleEnum.Frequency.code());
        // The log insert and the status update share the method's transaction, so an exception
        // from the update also undoes the log row.
        reviewLogMapper.insert(reviewLogPo);
        int page = orgUseDrugFrequencyMapper.updateReviewStatus(po);
        log.info("频次配码操作结果:{}",JsonUtil.toJSON(page));
        return page;
    }

    @Override
    public OrgUseDrugFrequencyDTO nextData(OrgUseDrugFrequencyDTO dto) {
        log.info("审核配码下一条数据:{}",JsonUtil.toJSON(dto));
        OrgUseDrugFrequencyDTO page = new OrgUseDrugFrequencyDTO();
        OrgUseDrugFrequencyPo po = OrgUseDrugFrequencyAssembler.toPo(dto);
        String operation = dto.getFunctionOperation();
        // MatchCode narrows the candidates to rows still waiting for a match and Review to rows
        // awaiting review; other values add no status filter.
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
        List<OrgUseDrugFrequencyDTO> pages = orgUseDrugFrequencyMapper.nextData(po);
        // With several candidates the one with the highest id is chosen unless it is the current
        // record, in which case the first other candidate in list order is used. Example: ids 5,
        // 7, 9 with current id 9 gives 5; with current id 3 gives 9.
        if (pages.size() > 1) {
            Optional<OrgUseDrugFrequencyDTO> maxData = pages.stream().max(Comparator.comparingLong(OrgUseDrugFrequencyDTO::getId));
            page = maxData.get();
            if (page.getId().equals(po.getId())) {
                Optional<OrgUseDrugFrequencyDTO> first = pages.stream().filter(f -> !f.getId().equals(po.getId())).findFirst();
                if (first.isPresent()) {
                    page = first.get();
                }
            }
        } else {
            // With exactly one candidate it is returned even if it is the current record; with
            // none, an empty DTO is returned rather than null.
            Optional<OrgUseDrugFrequencyDTO> first = pages.stream().findFirst();
            if (first.isPresent()) {
                page = first.get();
            }
        }
        log.info("审核配码下一条数据:{}",JsonUtil.toJSON(dto));
        return page;
    }
}
