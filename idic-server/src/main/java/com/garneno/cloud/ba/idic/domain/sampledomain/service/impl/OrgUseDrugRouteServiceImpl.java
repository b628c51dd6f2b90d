/*
 * Serves an organization's drug-route records: paged lists and statistics, matching each record to
 * a platform drug route, auditing that match, and applying records pushed in by sync. Paged
 * methods build a MyBatis-Plus Page from the DTO's current and size, convert the DTO to a PO with
 * OrgUseDrugRouteAssembler and pass both to a custom OrgUseDrugRouteMapper query. Platform fields
 * are resolved through PlatformUseDrugRouteMapper, where a stored platform code may equal either a
 * platform row's code or its sync_code. An audit writes a ReviewLogPo before it updates the
 * record, inside one transaction.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.util.IdGenerator;
import com.imedcloud.common.util.JsonUtil;
import com.garneno.cloud.ba.idic.application.assembler.OrgUseDrugRouteAssembler;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.OrgUseDrugRouteMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.PlatformUseDrugRouteMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.ReviewLogMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.OrgUseDrugRoutePo;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformUseDrugRoutePo;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.ReviewLogPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IOrgUseDrugRouteService;
import com.garneno.cloud.ba.idic.enums.ApprovalStatusEnum;
import com.garneno.cloud.ba.idic.enums.BusinessModuleEnum;
import com.garneno.cloud.ba.idic.enums.GeneralCodeTypeEnum;
import com.garneno.cloud.ba.idic.enums.MatchCodeStatusEnum;
import com.garneno.cloud.ba.idic.enums.ReviewStatusEnum;
import com.garneno.cloud.ba.idic.enums.YesOrNoEnum;
import com.garneno.cloud.ba.idic.model.response.MatchCodeReviewStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.MatchCodeStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.OrgRouteStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.OrgUseDrugRouteDTO;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

@Service
public class OrgUseDrugRouteServiceImpl extends ServiceImpl<OrgUseDrugRouteMapper, OrgUseDrugRoutePo> implements IOrgUseDrugRouteService {

    private static final Logger log = LoggerFactory.getLogger(OrgUseDrugRouteServiceImpl.class);
    @Autowired @Lazy
    private IOrgUseDrugRouteService orgUseDrugRouteService;
    @Autowired
    private OrgUseDrugRouteMapper orgUseDrugRouteMapper;

    @Autowired
    private PlatformUseDrugRouteMapper platformUseDrugRouteMapper;

    @Autowired
    private ReviewLogMapper reviewLogMapper;

    @Override
    public Page<OrgUseDrugRouteDTO> pageByCondition(OrgUseDrugRouteDTO dto) {
        log.info("分页查询给药途径信息表传参:{}", JsonUtil.toJSON(dto));
        // If the DTO leaves current or size empty, the Page keeps its MyBatis-Plus defaults of
        // page 1 and size 10.
        Page page=new Page();
        if(!ObjectUtils.isEmpty(dto.getCurrent())){
            page.setCurrent(dto.getCurrent());
        }
        //设置查询的size
        if(!ObjectUtils.isEmpty(dto.getSize())){
            page.setSize(dto.getSize());
        }
        OrgUseDrugRoutePo orgUseDrugRoutePo = OrgUseDrugRouteAssembler.toPo(dto);
        Page<OrgUseDrugRouteDTO> iPage = orgUseDrugRouteMapper.pageByCondition(page,orgUseDrugRoutePo);
        if(!ObjectUtils.isEmpty(iPage) && !CollectionUtils.isEmpty(iPage.getRecords())){
            // Codes from the whole page go into one IN query that checks both code and sync_code,
            // so all platform rows are fetched in a single call rather than one per record.
            List<String> platformCodes = iPage.getRecords().stream().map(v -> v.getPlatformCode()).collect(Collectors.toList());

            List<PlatformUseDrugRoutePo> platformUseDrugRoutePos = platformUseDrugRouteMapper.selectList(
                    new QueryWrapper<PlatformUseDrugRoutePo>()
                            .in("code", platformCodes).or()
                            .in("sync_code", platformCodes)
            );
            if(!CollectionUtils.isEmpty(platformUseDrugRoutePos)){
                for (OrgUseDrugRouteDTO record : iPage.getRecords()) {
                    if(!StringUtils.isEmpty(record.getPlatformCode())){
                        // The first platform row whose code or sync_code equals the record's
                        // platform code wins. Its own code then replaces the stored value. For
                        // example, a record holding "S1" that matches a row with code "P9" and
                        // sync_code "S1" is shown as "P9", with that row's name and abbreviation.
                        // Records with no match keep their stored values.
                        Optional<PlatformUseDrugRoutePo> first = platformUseDrugRoutePos.stream().filter(v -> (record.getPlatformCode().equals(v.getCode()) || record.getPlatformCode().equals(v.getSyncCode()))).findFirst();
                        if(first.isPresent()){
                            record.setPlatformCode(first.get().getCode());
                            record.setPlatformName(first.get().getName());
                            record.setPlatformAbbreviation(first.get().getAbbreviation());
                        }
                    }
                }
            }
        }
        log.info("分页查询给药途径信息表结果:{}",JsonUtil.toJSON(iPage));
        return iPage;
    }

    @Override
    public Page<OrgRouteStatisticsDTO> getHospitals(OrgRouteStatisticsDTO dto){
        log.info("统计各个机构给药途径数量:{}", JsonUtil.toJSON(dto));
        Page page=new Page();
        if(!ObjectUtils.isEmpty(dto.getCurrent())){
            page.setCurrent(dto.getCurrent());
        }
        //设置查询的size
        if(!ObjectUtils.isEmpty(dto.getSize())){
            page.setSize(dto.getSize());
        }
        // Uses a separate assembler method from the paged record query, so the PO carries the
        // fields this per-organization count query needs.
        OrgUseDrugRoutePo orgUseDrugRoutePo = OrgUseDrugRouteAssembler.toHositalPo(dto);
        return orgUseDrugRouteMapper.getHospitals(page,orgUseDrugRoutePo);
    }

    @Override
    public Page<MatchCodeStatisticsDTO> pageMatchCodeStatisticsByCondition(MatchCodeStatisticsDTO dto)  {
        log.info("分页获取机构给药途径配码统计传参:{}", JsonUtil.toJSON(dto));
        Page page=new Page();
        if(!ObjectUtils.isEmpty(dto.getCurrent())){
            page.setCurrent(dto.getCurrent());
        }
        //设置查询的size
        if(!ObjectUtils.isEmpty(dto.getSize())){
            page.setSize(dto.getSize());
        }
        OrgUseDrugRoutePo po = OrgUseDrugRouteAssembler.toMatchCodestatisticsPo(dto);
        Page<MatchCodeStatisticsDTO> pages = orgUseDrugRouteMapper.getPageMatchCodeStatisticsByCondition(page,po);
        log.info("分页获取机构给药途径配码统计结果:{}",JsonUtil.toJSON(pages));
        return pages;
    }

    @Override
    public Page<MatchCodeReviewStatisticsDTO> pageMatchCodeReviewByCondition(MatchCodeReviewStatisticsDTO dto)  {
        log.info("分页查询机构给药途径配码信息传参:{}",JsonUtil.toJSON(dto));
        Page page=new Page();
        if(!ObjectUtils.isEmpty(dto.getCurrent())){
            page.setCurrent(dto.getCurrent());
        }
        //设置查询的size
        if(!ObjectUtils.isEmpty(dto.getSize())){
            page.setSize(dto.getSize());
        }
        OrgUseDrugRoutePo po = OrgUseDrugRouteAssembler.toMatchCodeReviewPo(dto);
        Page<MatchCodeReviewStatisticsDTO> iPage = orgUseDrugRouteMapper.getPageMatchCodeReviewByCondition(page,po);
        log.info("分页查询机构给药途径配码信息结果:{}",JsonUtil.toJSON(iPage));
        return  iPage;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public int updateReviewStatus(OrgUseDrugRouteDTO dto)  {
        log.info("修改机构给药途径审核状态传参:{}",JsonUtil.toJSON(dto));
        OrgUseDrugRoutePo po = OrgUseDrugRouteAssembler.toPo(dto);
        ReviewLogPo reviewLogPo = new ReviewLogPo();
        String operation = dto.getAuditOperating();
        // A switch on a String throws NullPointerException when auditOperating is null. Any value
        // other than "Pass" or "Reject" leaves the audit status and the log state unset.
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
                // A non-empty remark replaces the default Reject message in the log notes.
                if (!StringUtils.isEmpty(dto.getRemarks())) {
                    reviewLogPo.setNotes(dto.getRemarks());
                }
                break;
        }
        // The log row points to the record by its code and is tagged with the drug-route business
        // module.
        reviewLogPo.setParentId(dto.getCode());
        reviewLogPo.setOperaModule(BusinessModuleEnum.Way.code());
        reviewLogMapper.insert(reviewLogPo);
        // The log is inserted first. If this update throws, the transaction rolls back and the log
        // row is removed as well. The mapper's affected-row count is returned.
        int page = orgUseDrugRouteMapper.updateReviewStatus(po);
        log.info("修改机构给药途径审核状态结果:{}",JsonUtil.toJSON(page));
        return page;
    }


    @Override
    public  Integer pageMatchCodeOperationCondition(OrgUseDrugRouteDTO dto) {
        log.info("机构机构给药途径操作传参:{}",JsonUtil.toJSON(dto));
        OrgUseDrugRoutePo po = new OrgUseDrugRoutePo();
        po.setOrgCode(dto.getOrgCode());
        po.setCode(dto.getCode());
        String operation = dto.getOperatingType();
        // A null operatingType throws NullPointerException, and any other unmatched value sends
        // the PO with only orgCode and code set.
        switch (operation) {
            case "Save":
                // For "Save", the audit status is assigned twice. The later value from
                // ApprovalStatusEnum is the one kept.
                po.setAuditStatus(ReviewStatusEnum.Check.code());
                po.setMapperStatus(MatchCodeStatusEnum.Success.code());
                po.setAuditStatus(ApprovalStatusEnum.Check.code());
                po.setPlatformCode(dto.getPlatformCode());
                po.setPlatformName(dto.getPlatformName());
                po.setPlatformAbbreviation(dto.getPlatformAbbreviation());
                break;
            case "Unable":
                // "Unable" and "Reset" both put the record back to maintenance and clear the
                // platform fields to empty strings. They differ only in the match status: Fail for
                // "Unable" and Wait for "Reset".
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
        }
        Integer page = orgUseDrugRouteMapper.matchCodeOperationCondition(po);
        log.info("机构给药途径配码操作结果:{}",JsonUtil.toJSON(page));
        return page;
    }

    @Override
    public OrgUseDrugRouteDTO nextData(OrgUseDrugRouteDTO dto)  {
        log.info("审核配码下一条数据:{}",JsonUtil.toJSON(dto));
        OrgUseDrugRouteDTO page = new OrgUseDrugRouteDTO();
        OrgUseDrugRoutePo po = OrgUseDrugRouteAssembler.toPo(dto);
        String operation = dto.getFunctionOperation();
        // "MatchCode" looks for records still waiting to be matched, and "Review" looks for
        // records awaiting a check. A null functionOperation throws NullPointerException.
        switch (operation) {
            case "MatchCode":
                po.setMapperStatus(MatchCodeStatusEnum.Wait.code());
                break;
            case "Review":
                po.setAuditStatus(ReviewStatusEnum.Check.code());
                break;
        }
        List<OrgUseDrugRouteDTO> pages = orgUseDrugRouteMapper.nextData(po);
        // With several candidates, the one with the highest id is chosen. If that is the current
        // record, the first other candidate in mapper order is used instead. For example, ids [5,
        // 7, 9] with current id 9 give 5. A null candidate id makes comparingLong throw while
        // unboxing.
        if (pages.size() > 1) {
            Optional<OrgUseDrugRouteDTO> maxData = pages.stream().max(Comparator.comparingLong(OrgUseDrugRouteDTO::getId));
            page = maxData.get();
            if (page.getId().equals(po.getId())) {
                Optional<OrgUseDrugRouteDTO> first = pages.stream().filter(f -> !f.getId().equals(po.getId())).findFirst();
                if (first.isPresent()) {
                    page = first.get();
                }
            }
        } else {
            Optional<OrgUseDrugRouteDTO> first = pages.stream().findFirst();
            if (first.isPresent()) {
                page = first.get();
            }
        }
        log.info("审核配码下一条数据:{}",JsonUtil.toJSON(dto));
        return page;
    }

    /**
     * 更新
     */
    @Override
    public int update(OrgUseDrugRouteDTO dto) {
        OrgUseDrugRoutePo orgUseDrugRoutePo= OrgUseDrugRouteAssembler.toPo(dto);
        // Updates by primary key, so the DTO must carry the id. Under MyBatis-Plus's default field
        // strategy, null fields are left unchanged.
        return orgUseDrugRouteMapper.updateById(orgUseDrugRoutePo);
    }

    /**
     * 新增数据
     */
    @Override
    public OrgUseDrugRouteDTO save(OrgUseDrugRouteDTO dto) {
        OrgUseDrugRoutePo orgUseDrugRoutePo = OrgUseDrugRouteAssembler.toPo(dto);
        // Every new record gets a freshly generated code of the OTJ type. Any code sent by the
        // caller is overwritten.
        orgUseDrugRoutePo.setCode(IdGenerator.getNewId(GeneralCodeTypeEnum.OTJ.code()));
        int result = orgUseDrugRouteMapper.insert(orgUseDrugRoutePo);
        if(result > 0){
            // 新增完成后需要返回id给前台，回显
            dto.setId(orgUseDrugRoutePo.getId());
            dto.setCode(orgUseDrugRoutePo.getCode());
            return dto;
        }else{
            // A zero insert count returns null instead of the DTO.
            return null;
        }
    }

    @Override
    public int syncChangeData(OrgUseDrugRouteDTO dto) {
        OrgUseDrugRoutePo po = OrgUseDrugRouteAssembler.toPo(dto);
        // Synced rows are identified by the pair of org_code and sync_code rather than by id.
        // Every row matching both values is updated with the PO's non-null fields.
        return orgUseDrugRouteMapper.update(po,new UpdateWrapper<OrgUseDrugRoutePo>()
                .eq("org_code",po.getOrgCode())
                .eq("sync_code",po.getSyncCode())
        );
    }

    /**
     * @Description: 同步增量数据
     * @param data
     * @return boolean
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean syncIncrementData(List<OrgUseDrugRouteDTO> data) {
        List<OrgUseDrugRoutePo> list =new ArrayList<>();
        boolean result = true;
        try {
            for (OrgUseDrugRouteDTO dto : data){
                OrgUseDrugRoutePo po = OrgUseDrugRouteAssembler.toPo(dto);
                // Each incoming record gets its own newly generated code. The sync identity is
                // carried in the DTO's other fields.
                po.setCode(IdGenerator.getNewId(GeneralCodeTypeEnum.OTJ.code()));
                list.add(po);
            }
            // saveBatch inserts through the service's batch path rather than issuing one mapper
            // insert per record.
            result = this.saveBatch(list);
        }catch (Exception e) {
            e.printStackTrace();
            result = false;
            // The exception is caught rather than rethrown, so the transaction is marked
            // rollback-only by hand. The caller gets false and nothing from the batch is
            // committed.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
        }finally {
            return result;
        }
    }

    @Override
    public int syncDeleteData(String orgCode, String attrCode) {
        // Soft delete: the null entity means only the wrapper's set clauses are written, marking
        // the row deleted and its status off. Every row matching the organization and sync code is
        // affected.
        return orgUseDrugRouteMapper.update(null,
                new UpdateWrapper<OrgUseDrugRoutePo>()
                        .eq("org_code",orgCode)
                        .eq("sync_code",attrCode)
                        .set("is_deleted", YesOrNoEnum.YES.code())
                        .set("status", YesOrNoEnum.NO.code())
        );
    }

    @Override
    public OrgUseDrugRouteDTO getByCode(String code) {
        // The value is matched against either code or sync_code. MyBatis-Plus selectOne throws if
        // more than one row matches, and yields null when none does, in which case null is
        // returned.
        OrgUseDrugRoutePo po = orgUseDrugRouteMapper.selectOne(
                new QueryWrapper<OrgUseDrugRoutePo>()
                        .eq("code", code)
                        .or()
                        .eq("sync_code", code)

        );

        if(!ObjectUtils.isEmpty(po)){
            if(!StringUtils.isEmpty(po.getPlatformCode())){
                List<PlatformUseDrugRoutePo> pos = platformUseDrugRouteMapper.selectList(
                        new QueryWrapper<PlatformUseDrugRoutePo>()
                                .eq("code", po.getPlatformCode()).or()
                                .eq("sync_code", po.getPlatformCode())
                );
                // Only the first platform row found is used. Its code replaces the stored platform
                // code, the same way as in pageByCondition.
                Optional<PlatformUseDrugRoutePo> optional = pos.stream().findFirst();

                if (optional.isPresent()) {
                    po.setPlatformCode(optional.get().getCode());
                    po.setPlatformName(optional.get().getName());
                    po.setPlatformAbbreviation(optional.get().getAbbreviation());
                }
            }
            return OrgUseDrugRouteAssembler.toDTO(po);
        }
        return null;
    }

}
