/*
 * Serves an organisation's crowd-class records: page queries, create, update, code matching,
 * auditing and picking the next record to handle. Each method turns the incoming DTO into an
 * OrgHumanClassPo through OrgHumanClassAssembler and hands it to OrgHumanClassMapper; paged
 * methods first build a Page from the DTO's optional current and size. Code-matching and audit
 * methods pick their mapper and audit statuses from an operation string before updating. An audit
 * decision also writes a ReviewLogPo through ReviewLogMapper, in the same transaction as the
 * status update.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.util.IdGenerator;
import com.imedcloud.common.util.JsonUtil;
import com.garneno.cloud.ba.idic.application.assembler.OrgHumanClassAssembler;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.OrgHumanClassMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.ReviewLogMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.OrgHumanClassPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.ReviewLogPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IOrgHumanClassService;
import com.garneno.cloud.ba.idic.enums.ApprovalStatusEnum;
import com.garneno.cloud.ba.idic.enums.BusinessModuleEnum;
import com.garneno.cloud.ba.idic.enums.GeneralCodeTypeEnum;
import com.garneno.cloud.ba.idic.enums.MatchCodeStatusEnum;
import com.garneno.cloud.ba.idic.enums.ReviewStatusEnum;
import com.garneno.cloud.ba.idic.model.response.MatchCodeReviewStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.MatchCodeStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.OrgHumanClassDTO;
import com.garneno.cloud.ba.idic.model.response.OrgHumanStatisticsDTO;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 * 机构人群信息服务实现类
 */
@Service
public class OrgHumanClassServiceImpl extends
        ServiceImpl<OrgHumanClassMapper, OrgHumanClassPo> implements IOrgHumanClassService {

    private static final Logger log = LoggerFactory.getLogger(OrgHumanClassServiceImpl.class);

    /**
     * Serves both the custom queries (page, getHospitals, nextData, the match-code and review
     * queries) and the inherited MyBatis-Plus calls insert, updateById and selectList.
     */
    @Autowired
    private OrgHumanClassMapper orgHumanClassMapper;

    /**
     * Used only by updateReviewStatus, which logs every audit decision it handles.
     */
    @Autowired
    private ReviewLogMapper reviewLogMapper;

    @Override
    public Page<OrgHumanClassDTO> page(OrgHumanClassDTO dto) {
        // When the DTO leaves current or size empty, the Page keeps the library's default for that
        // value.
        Page page = new Page();
        if(!ObjectUtils.isEmpty(dto.getCurrent())){
            page.setCurrent(dto.getCurrent());
        }
        if(!ObjectUtils.isEmpty(dto.getSize())){
            page.setSize(dto.getSize());
        }
        OrgHumanClassPo orgHumanClassPo = OrgHumanClassAssembler.toPo(dto);
        // The mapper fills the page with OrgHumanClassDTO rows directly, so no assembler call is
        // needed on the way back.
        Page<OrgHumanClassDTO> pages = orgHumanClassMapper.page(page,orgHumanClassPo);
        log.info("分页查询机构人群信息结果:{}", JsonUtil.toJSON(pages));
        return pages;
    }

    @Override
    public Page<OrgHumanStatisticsDTO> getHospitals(OrgHumanStatisticsDTO dto) {
        Page page = new Page();
        if(!ObjectUtils.isEmpty(dto.getCurrent())){
            page.setCurrent(dto.getCurrent());
        }
        if(!ObjectUtils.isEmpty(dto.getSize())){
            page.setSize(dto.getSize());
        }
        // Uses the hospital-specific assembler method, so the filter fields come from an
        // OrgHumanStatisticsDTO rather than a class DTO.
        OrgHumanClassPo orgHumanClassPo = OrgHumanClassAssembler.toHospitalPo(dto);
        return orgHumanClassMapper.getHospitals(page, orgHumanClassPo);
    }

    @Override
    public OrgHumanClassDTO insert(OrgHumanClassDTO dto) {
        OrgHumanClassPo orgHumanClassPo = OrgHumanClassAssembler.toPo(dto);
        // Any code supplied in the DTO is replaced by a fresh id from IdGenerator for the ORQ code
        // type.
        orgHumanClassPo.setCode(IdGenerator.getNewId(GeneralCodeTypeEnum.ORQ.code()));
        int result = orgHumanClassMapper.insert(orgHumanClassPo);
        // On success the id that insert set on the po and the generated code are copied back onto
        // the caller's DTO; when no row is inserted the method returns null rather than the DTO.
        if(result > 0){
            dto.setId(orgHumanClassPo.getId());
            dto.setCode(orgHumanClassPo.getCode());
            return dto;
        }
        return null;
    }

    @Override
    public Integer update(OrgHumanClassDTO dto) {
        OrgHumanClassPo orgHumanClassPo = OrgHumanClassAssembler.toPo(dto);
        // Returns the affected row count, so 0 means no row matched the id carried in the DTO.
        return orgHumanClassMapper.updateById(orgHumanClassPo);
    }

    @Override
    public Page<MatchCodeStatisticsDTO> pageMatchCodeStatisticsByCondition(MatchCodeStatisticsDTO dto) {
        log.info("分页获取机构人群分类配码统计传参:{}", JsonUtil.toJSON(dto));
        Page page = new Page();
        if(!ObjectUtils.isEmpty(dto.getCurrent())){
            page.setCurrent(dto.getCurrent());
        }
        if(!ObjectUtils.isEmpty(dto.getSize())){
            page.setSize(dto.getSize());
        }
        // The assembler copies only the match-code statistics filter fields from the DTO into the
        // po used as the query condition.
        OrgHumanClassPo po = OrgHumanClassAssembler.toMatchCodestatisticsPo(dto);
        Page<MatchCodeStatisticsDTO> pages = orgHumanClassMapper.getPageMatchCodeStatisticsByCondition(page, po);
        log.info("分页获取机构人群分类配码统计结果:{}",JsonUtil.toJSON(pages));
        return pages;
    }

    @Override
    public Page<MatchCodeReviewStatisticsDTO> pageMatchCodeReviewByCondition(MatchCodeReviewStatisticsDTO dto) {
        log.info("分页查询机构人群分类配码信息传参:{}", JsonUtil.toJSON(dto));
        Page page = new Page();
        if(!ObjectUtils.isEmpty(dto.getCurrent())){
            page.setCurrent(dto.getCurrent());
        }
        if(!ObjectUtils.isEmpty(dto.getSize())){
            page.setSize(dto.getSize());
        }
        OrgHumanClassPo po = OrgHumanClassAssembler.toMatchCodeReviewPo(dto);
        Page<MatchCodeReviewStatisticsDTO> iPage = orgHumanClassMapper.getPageMatchCodeReviewByCondition(page, po);
        log.info("分页查询机构人群分类配码信息结果:{}",JsonUtil.toJSON(iPage));
        return iPage;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public int updateReviewStatus(OrgHumanClassDTO dto) {
        log.info("修改机构人群分类审核状态传参:{}", JsonUtil.toJSON(dto));
        OrgHumanClassPo po = OrgHumanClassAssembler.toPo(dto);
        ReviewLogPo reviewLogPo = new ReviewLogPo();
        String operation = dto.getAuditOperating();
        // A null operation throws NullPointerException from the string switch. Any value other
        // than Pass or Reject leaves the audit status and the log state unset, yet the log is
        // still written.
        switch (operation){
            case "Pass":
                po.setAuditStatus(ReviewStatusEnum.Pass.code());//审核成功
                reviewLogPo.setServiceStates(ReviewStatusEnum.Pass.code());
                reviewLogPo.setNotes(ReviewStatusEnum.Pass.message());
                break;
            case "Reject":
                po.setAuditStatus(ReviewStatusEnum.Reject.code());//审核驳回
                reviewLogPo.setServiceStates(ReviewStatusEnum.Reject.code());
                reviewLogPo.setNotes(ReviewStatusEnum.Reject.message());
                // A non-empty remark replaces the default reject message as the log note; a blank
                // remark keeps the enum message.
                if (!ObjectUtils.isEmpty(dto.getRemarks())) {
                    reviewLogPo.setNotes(dto.getRemarks());
                }

                break;
        }

        // The log is linked to the record through its business code, not its numeric id.
        reviewLogPo.setParentId(dto.getCode());
        reviewLogPo.setOperaModule(BusinessModuleEnum.Crowd.code());
        // Because of rollbackFor = Exception.class, an exception from the status update below
        // rolls back this log insert too.
        reviewLogMapper.insert(reviewLogPo);
        int page = orgHumanClassMapper.updateReviewStatus(po);
        log.info("修改机构人群分类审核状态结果:{}",JsonUtil.toJSON(page));
        return page;
    }

    @Override
    public Integer pageMatchCodeOperationCondition(OrgHumanClassDTO dto) {
        log.info("机构人群分类配码操作传参:{}", JsonUtil.toJSON(dto));
        // Only the org code and record code are copied, so the update sees just these identifiers
        // plus the fields the chosen case sets.
        OrgHumanClassPo po = new OrgHumanClassPo();
        po.setOrgCode(dto.getOrgCode());
        po.setCode(dto.getCode());
        String operation = dto.getOperatingType();
        // A null operating type throws NullPointerException. An unknown value leaves the status
        // and platform fields null on the po.
        switch (operation){
            //保存
            case "Save":
                po.setAuditStatus(ReviewStatusEnum.Check.code());
                // Save marks the match as successful and takes the chosen platform class code and
                // name from the DTO.
                po.setMapperStatus(MatchCodeStatusEnum.Success.code());//配码成功
                po.setAuditStatus(ApprovalStatusEnum.Check.code());
                po.setPlatformClassCode(dto.getPlatformClassCode());
                po.setPlatformClassName(dto.getPlatformClassName());
                break;
                //无法配码
            case "Unable":
                // Unable and Reset both return the audit status to Maintain and blank the platform
                // class with empty strings. They differ only in the mapper status: Fail here, Wait
                // under Reset.
                po.setAuditStatus(ReviewStatusEnum.Maintain.code());
                po.setMapperStatus(MatchCodeStatusEnum.Fail.code());//配码失败
                po.setPlatformClassCode("");
                po.setPlatformClassName("");
                break;
                //重置
            case "Reset":
                po.setAuditStatus(ReviewStatusEnum.Maintain.code());
                po.setMapperStatus(MatchCodeStatusEnum.Wait.code());//未配码
                po.setPlatformClassCode("");
                po.setPlatformClassName("");
                break;
        }

        Integer page = orgHumanClassMapper.matchCodeOperationCondition(po);
        log.info("机构人群分类配码操作结果:{}",JsonUtil.toJSON(page));
        return page;
    }

    @Override
    public OrgHumanClassDTO nextData(OrgHumanClassDTO dto) {
        log.info("审核配码下一条数据:{}", JsonUtil.toJSON(dto));
        OrgHumanClassDTO page = new OrgHumanClassDTO();
        OrgHumanClassPo po = OrgHumanClassAssembler.toPo(dto);
        String operation = dto.getFunctionOperation();
        // MatchCode limits candidates to records still waiting to be matched, and Review to
        // records waiting for a check. Other values add no status filter, and null throws
        // NullPointerException.
        switch (operation){
            case "MatchCode":
                po.setMapperStatus(MatchCodeStatusEnum.Wait.code());
                break;
            case "Review":
                po.setAuditStatus(ReviewStatusEnum.Check.code());
                break;
        }

        List<OrgHumanClassDTO> pages = orgHumanClassMapper.nextData(po);
        // 多条时取id最大的一条，若恰为当前数据则改取其它数据中的第一条
        if(pages.size() > 1){
            // Example: candidate ids 5, 9 and 12. With current id 12, the maximum equals the
            // current record, so the first other row in mapper order is returned, here 5. With
            // current id 7, 12 is returned. A null id in the list throws NullPointerException from
            // comparingLong.
            Optional<OrgHumanClassDTO> maxData = pages.stream().max(Comparator.comparingLong(OrgHumanClassDTO::getId));
            page = maxData.get();
            if(page.getId().equals(po.getId())){
                Optional<OrgHumanClassDTO> first = pages.stream().filter(f -> !f.getId().equals(po.getId())).findFirst();
                if(first.isPresent()){
                    page = first.get();
                }
            }
        }else{
            // Zero or one candidate: a single row is returned even if it is the current record. No
            // rows returns the empty DTO created at the start, never null.
            Optional<OrgHumanClassDTO> first = pages.stream().findFirst();
            if(first.isPresent()){
                page = first.get();
            }
        }
        log.info("审核配码下一条数据:{}",JsonUtil.toJSON(dto));
        return page;
    }

    @Override
    public List<OrgHumanClassDTO> getByCodes(List<String> codes) {
        // A null or empty code list returns null. So does a query with no matches, so callers must
        // check for null rather than an empty list.
        if (CollectionUtils.isEmpty(codes)) {
            return null;
        }
        List<OrgHumanClassDTO> result = new ArrayList<>();
        // A single IN query on the code column. Each matching po is then converted to a DTO in
        // mapper order.
        List<OrgHumanClassPo> list = orgHumanClassMapper.selectList(new QueryWrapper<OrgHumanClassPo>().in("code",codes));
        if (CollectionUtils.isEmpty(list)){
            return null;
        }
        for (OrgHumanClassPo po: list){
            OrgHumanClassDTO dto = OrgHumanClassAssembler.toDTO(po);
            result.add(dto);
        }
        return result;
    }

    @Override
    public List<OrgHumanClassDTO> getByOrgCodeAndNames(String orgCode, List<String> names) {
        // Returns null both for an empty or null name list and when nothing matches, the same
        // convention as getByCodes.
        if (CollectionUtils.isEmpty(names)) {
            return null;
        }
        List<OrgHumanClassDTO> result = new ArrayList<>();
        // Matches names only within the given org_code, so equal names under other organisations
        // are excluded.
        List<OrgHumanClassPo> list = orgHumanClassMapper.selectList(new QueryWrapper<OrgHumanClassPo>()
                .eq("org_code",orgCode).in("name",names));
        if (CollectionUtils.isEmpty(list)){
            return null;
        }
        for (OrgHumanClassPo po: list){
            OrgHumanClassDTO dto = OrgHumanClassAssembler.toDTO(po);
            result.add(dto);
        }
        return result;
    }
}
