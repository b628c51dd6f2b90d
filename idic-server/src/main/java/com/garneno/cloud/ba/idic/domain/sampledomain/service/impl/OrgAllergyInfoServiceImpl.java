/*
 * Serves the institution allergy dictionary. Each public method converts the incoming DTO into an
 * OrgAllergyInfoPo through OrgAllergyInfoAssembler and passes it to OrgAllergyInfoMapper, which
 * runs the query or write. The paged queries share one setup: a Page built from the DTO's optional
 * current and size. The match-code and review methods pick status codes from enum constants,
 * chosen by an operation string. Review status changes also write a ReviewLogPo through
 * ReviewLogMapper inside the same transaction, and the sync and lookup methods work by business
 * code rather than by database id.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.util.IdGenerator;
import com.imedcloud.common.util.JsonUtil;
import com.garneno.cloud.ba.idic.application.assembler.OrgAllergyInfoAssembler;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.OrgAllergyInfoMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.ReviewLogMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.OrgAllergyInfoPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.ReviewLogPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IOrgAllergyInfoService;
import com.garneno.cloud.ba.idic.enums.ApprovalStatusEnum;
import com.garneno.cloud.ba.idic.enums.BusinessModuleEnum;
import com.garneno.cloud.ba.idic.enums.GeneralCodeTypeEnum;
import com.garneno.cloud.ba.idic.enums.MatchCodeStatusEnum;
import com.garneno.cloud.ba.idic.enums.ReviewStatusEnum;
import com.garneno.cloud.ba.idic.model.response.MatchCodeReviewStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.MatchCodeStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.OrgAllergyInfoDTO;
import com.garneno.cloud.ba.idic.model.response.OrgAllergyStatisticsDTO;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 * <p>
 * 机构过敏史服务实现类
 * </p>
 */
@Service
public class OrgAllergyInfoServiceImpl extends ServiceImpl<OrgAllergyInfoMapper, OrgAllergyInfoPo> implements IOrgAllergyInfoService {

    private static final Logger log = LoggerFactory.getLogger(OrgAllergyInfoServiceImpl.class);

    /**
     * Runs both the custom queries and the plain CRUD calls; the batch insert in syncIncrementData
     * instead goes through the inherited ServiceImpl saveBatch.
     */
    @Autowired
    private OrgAllergyInfoMapper orgAllergyInfoMapper;

    /**
     * Receives one audit log row for each call to updateReviewStatus.
     */
    @Autowired
    private ReviewLogMapper reviewLogMapper;
    /**
     * 分页查询机构过敏史字典
     *
     * @param dto 机构过敏史信息搜索
     * @return 返回机构过敏史信息分页列表
     */
    @Override
    public Page<OrgAllergyInfoDTO> page(OrgAllergyInfoDTO dto) {
        // Starts from the MyBatis-Plus Page defaults, which are the first page with 10 rows.
        // Current and size override them only when the DTO supplies non-empty values.
        Page page = new Page();
        if (!ObjectUtils.isEmpty(dto.getCurrent())) {
            page.setCurrent(dto.getCurrent());
        }
        if (!ObjectUtils.isEmpty(dto.getSize())) {
            page.setSize(dto.getSize());
        }
        OrgAllergyInfoPo orgAllergyInfoPo = OrgAllergyInfoAssembler.toPo(dto);
        // The mapper returns DTO rows directly, so no toDTO conversion happens here.
        Page<OrgAllergyInfoDTO> pages = orgAllergyInfoMapper.page(page, orgAllergyInfoPo);
        log.info("分页查询机构过敏史信息结果:{}", JsonUtil.toJSON(pages));
        return pages;
    }

    /**
     * 分页查询过敏史机构信息
     *
     * @param dto 机构使用信息统计搜索
     * @return 返回机构信息分页列表
     */
    @Override
    public Page<OrgAllergyStatisticsDTO> getHospitals(OrgAllergyStatisticsDTO dto) {
        Page page = new Page();
        if (!ObjectUtils.isEmpty(dto.getCurrent())) {
            page.setCurrent(dto.getCurrent());
        }
        if (!ObjectUtils.isEmpty(dto.getSize())) {
            page.setSize(dto.getSize());
        }
        // Same paging setup as page, but the filter comes from toHospitalPo, which reads the
        // statistics search DTO.
        OrgAllergyInfoPo orgAllergyInfoPo = OrgAllergyInfoAssembler.toHospitalPo(dto);
        return orgAllergyInfoMapper.getHospitals(page, orgAllergyInfoPo);
    }

    /**
     * 修改机构过敏字典信息
     * @param dto 机构过敏字典信息
     */
    @Override
    public Integer update(OrgAllergyInfoDTO dto) {
        OrgAllergyInfoPo orgAllergyInfoPo = OrgAllergyInfoAssembler.toPo(dto);
        // updateById matches on the primary key id of the converted PO. The returned count is the
        // number of rows changed, which is 0 when no row has that id.
        return orgAllergyInfoMapper.updateById(orgAllergyInfoPo);
    }

    /**
     * 新增机构过敏字典信息
     * @param dto 机构过敏字典信息
     */
    @Override
    public OrgAllergyInfoDTO insert(OrgAllergyInfoDTO dto) {
        OrgAllergyInfoPo orgAllergyInfoPo = OrgAllergyInfoAssembler.toPo(dto);
        // The business code is always generated here, with the OGM code type passed to
        // IdGenerator, and it overwrites any code the DTO carried.
        orgAllergyInfoPo.setCode(IdGenerator.getNewId(GeneralCodeTypeEnum.OGM.code()));
        int result = orgAllergyInfoMapper.insert(orgAllergyInfoPo);
        // After a successful insert MyBatis-Plus fills the generated id into the PO. It is copied
        // back along with the code, so the caller gets the saved identity. An insert that affects
        // no rows yields null.
        if (result > 0) {
            //获取新增对象的id
            dto.setId(orgAllergyInfoPo.getId());
            dto.setCode(orgAllergyInfoPo.getCode());
            return dto;
        }
        return null;
    }

    /**
     * 分页获取机构过敏史配码统计
     * @param dto 机构过敏史配码统计搜索
     */
    @Override
    public Page<MatchCodeStatisticsDTO> pageMatchCodeStatisticsByCondition(MatchCodeStatisticsDTO dto) {
        log.info("分页获取机构过敏史配码统计传参:{}", JsonUtil.toJSON(dto));
        Page page = new Page();
        if (!ObjectUtils.isEmpty(dto.getCurrent())) {
            page.setCurrent(dto.getCurrent());
        }
        if (!ObjectUtils.isEmpty(dto.getSize())) {
            page.setSize(dto.getSize());
        }
        // The statistics search fields are mapped onto the PO that serves as the filter for the
        // match-code statistics query.
        OrgAllergyInfoPo po = OrgAllergyInfoAssembler.toMatchCodestatisticsPo(dto);
        Page<MatchCodeStatisticsDTO> pages = orgAllergyInfoMapper.getPageMatchCodeStatisticsByCondition(page,po);
        log.info("分页获取机构过敏史配码统计结果:{}", JsonUtil.toJSON(pages));
        return pages;
    }

    /**
     * 分页查询机构过敏史配码信息
     *
     * @param dto 机构过敏史配码搜索
     * @return MatchCodeReviewStatisticsDTO 分页机构过敏史配码信息
     */
    @Override
    public Page<MatchCodeReviewStatisticsDTO> pageMatchCodeReviewByCondition(MatchCodeReviewStatisticsDTO dto) {
        log.info("分页查询机构过敏史配码信息传参:{}", JsonUtil.toJSON(dto));
        Page page = new Page();
        if (!ObjectUtils.isEmpty(dto.getCurrent())) {
            page.setCurrent(dto.getCurrent());
        }
        if (!ObjectUtils.isEmpty(dto.getSize())) {
            page.setSize(dto.getSize());
        }
        // The review search is mapped into a PO filter the same way, and the paging setup matches
        // the other page queries.
        OrgAllergyInfoPo po = OrgAllergyInfoAssembler.toMatchCodeReviewPo(dto);
        Page<MatchCodeReviewStatisticsDTO> iPage = orgAllergyInfoMapper.getPageMatchCodeReviewByCondition(page,po);
        log.info("分页查询机构过敏史配码信息结果:{}", JsonUtil.toJSON(iPage));
        return iPage;
    }

    /**
     * 修改机构过敏史审核状态
     *
     * @param dto 机构过敏史信息搜索
     * @return 修改结果
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public int updateReviewStatus(OrgAllergyInfoDTO dto) {
        log.info("修改机构过敏史审核状态传参:{}", JsonUtil.toJSON(dto));
        OrgAllergyInfoPo po = OrgAllergyInfoAssembler.toPo(dto);
        ReviewLogPo reviewLogPo = new ReviewLogPo();
        // The operation must be non-null, because a switch on a null String throws
        // NullPointerException. Values other than Pass and Reject set no audit status here and
        // leave the log row's status and notes unset, though the log row is still inserted.
        String operation = dto.getAuditOperating();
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
                // A non-empty remark replaces the default Reject message as the log note. For
                // example, the remark "wrong mapping" is stored instead of the enum message.
                if (!ObjectUtils.isEmpty(dto.getRemarks())) {
                    reviewLogPo.setNotes(dto.getRemarks());
                }
                break;
            default:
                break;
        }
        // The log row points to the record by its business code, not its id, and is tagged with
        // the allergy module code.
        reviewLogPo.setParentId(dto.getCode());
        reviewLogPo.setOperaModule(BusinessModuleEnum.Allergy.code());
        // The log is inserted before the status update. Because of rollbackFor = Exception.class,
        // an exception from either write rolls both back.
        reviewLogMapper.insert(reviewLogPo);
        int page = orgAllergyInfoMapper.updateReviewStatus(po);
        log.info("修改机构过敏史审核状态结果:{}", JsonUtil.toJSON(page));
        return page;
    }

    /**
     * 机构过敏史配码操作
     *
     * @param dto 机构过敏史信息搜索
     */
    @Override
    public Integer pageMatchCodeOperationCondition(OrgAllergyInfoDTO dto) {
        log.info("机构过敏史配码操作传参:{}", JsonUtil.toJSON(dto));
        // A fresh PO carries only org code and code as keys, so every field not set below stays
        // null when matchCodeOperationCondition runs.
        OrgAllergyInfoPo po = new OrgAllergyInfoPo();
        po.setOrgCode(dto.getOrgCode());
        po.setCode(dto.getCode());
        String operation = dto.getOperatingType();
        // Save stores the platform mapping and marks mapping success; of its two audit status
        // writes, the later one from ApprovalStatusEnum.Check is kept. Unable and Reset both clear
        // the platform code and name to empty strings and set audit back to Maintain. They differ
        // only in mapping status: Fail for Unable, Wait for Reset. Any other value sends the PO
        // with no status set, and a null value throws at the switch.
        switch (operation) {
            case "Save":
                po.setAuditStatus(ReviewStatusEnum.Check.code());
                po.setMapperStatus(MatchCodeStatusEnum.Success.code());
                po.setAuditStatus(ApprovalStatusEnum.Check.code());
                po.setPlatformAllergyCode(dto.getPlatformAllergyCode());
                po.setPlatformAllergyName(dto.getPlatformAllergyName());
                break;
            case "Unable":
                po.setAuditStatus(ReviewStatusEnum.Maintain.code());
                po.setMapperStatus(MatchCodeStatusEnum.Fail.code());
                po.setPlatformAllergyCode("");
                po.setPlatformAllergyName("");
                break;
            case "Reset":
                po.setAuditStatus(ReviewStatusEnum.Maintain.code());
                po.setMapperStatus(MatchCodeStatusEnum.Wait.code());
                po.setPlatformAllergyCode("");
                po.setPlatformAllergyName("");
                break;
            default:
                break;
        }
        Integer page = orgAllergyInfoMapper.matchCodeOperationCondition(po);
        log.info("机构过敏史配码操作结果:{}", JsonUtil.toJSON(page));
        return page;
    }

    /**
     * 获取审核配码下一条未处理的数据
     *
     * @param dto 机构过敏史信息搜索
     * @return 机构过敏史信息
     */
    @Override
    public OrgAllergyInfoDTO nextData(OrgAllergyInfoDTO dto) {
        log.info("审核配码下一条数据:{}", JsonUtil.toJSON(dto));
        OrgAllergyInfoDTO page = new OrgAllergyInfoDTO();
        OrgAllergyInfoPo po = OrgAllergyInfoAssembler.toPo(dto);
        // MatchCode limits candidates to mappings still waiting, and Review limits them to records
        // awaiting check. Other values add no status filter, and a null operation throws at the
        // switch.
        String operation = dto.getFunctionOperation();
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
        // If the mapper returns no rows, the method returns the empty DTO created above rather
        // than null.
        List<OrgAllergyInfoDTO> pages = orgAllergyInfoMapper.nextData(po);
        //匹配数据大于1  && 匹配数据是当前的值  取maxId的数据
        if (pages.size() > 1) {
            Optional<OrgAllergyInfoDTO> maxData = pages.stream().max(Comparator.comparingLong(OrgAllergyInfoDTO::getId));
            page = maxData.get();
            if (page.getId().equals(po.getId())) {
                //取去掉maxId的数据
                Optional<OrgAllergyInfoDTO> first = pages.stream().filter(f -> !f.getId().equals(po.getId())).findFirst();
                if (first.isPresent()) {
                    //取第一条数据
                    page = first.get();
                }
            }
        } else {
            // With exactly one candidate, that record is returned even when it is the current one.
            Optional<OrgAllergyInfoDTO> first = pages.stream().findFirst();
            if (first.isPresent()) {
                page = first.get();
            }
        }
        log.info("审核配码下一条数据:{}", JsonUtil.toJSON(dto));
        return page;
    }

    /**
     * 同步修改机构过敏史信息
     * @param orgAllergyInfoDTO 机构过敏史信息
     */
    @Override
    public int syncChangeData(OrgAllergyInfoDTO orgAllergyInfoDTO) {
        OrgAllergyInfoPo po = OrgAllergyInfoAssembler.toPo(orgAllergyInfoDTO);
        // updateByCode uses the business code as the key, so sync callers do not need the local
        // id.
        return orgAllergyInfoMapper.updateByCode(po);
    }

    /**
     * 批量新增机构过敏史信息
     * @param data 机构过敏史信息
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean syncIncrementData(List<OrgAllergyInfoDTO> data) {
        // All DTOs are converted first and then written in one saveBatch call. Any exception,
        // including a NullPointerException from a null list, marks the surrounding transaction
        // rollback-only. The method then returns false instead of throwing, because the return in
        // finally hands back whatever result holds.
        List<OrgAllergyInfoPo> list = new ArrayList<>();
            boolean result = true;
            try {
                for (OrgAllergyInfoDTO dto : data) {
                    OrgAllergyInfoPo po = OrgAllergyInfoAssembler.toPo(dto);
                    list.add(po);
                }
                result = saveBatch(list);
            } catch (Exception e) {
                e.printStackTrace();
                result = false;
                //标记事务回滚
                TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            } finally {
                return result;
            }
    }
    /**
     * 根据code获取唯一过敏史信息
     * @param code 过敏史编码
     * @return 机构过敏史信息
     */
    @Override
    public OrgAllergyInfoDTO getByCode (String code) {
        // selectOne expects at most one row per code, and MyBatis throws when several rows match.
        // No match returns null.
        OrgAllergyInfoPo po = orgAllergyInfoMapper.selectOne(new QueryWrapper<OrgAllergyInfoPo>().eq("code", code));
        if (!ObjectUtils.isEmpty(po)) {
            return OrgAllergyInfoAssembler.toDTO(po);
        }
        return null;
    }

    /**
     * 根据codes获取唯一过敏史信息集合
     * @param codes 过敏史编码集合
     * @return 机构过敏史信息集合
     */
    @Override
    public List<OrgAllergyInfoDTO> getByCodes (List<String> codes) {
        // A null or empty code list returns null, and so does a query with no hits, never an empty
        // list. Callers must check for null.
        if (CollectionUtils.isEmpty(codes)) {
            return null;
        }
        List<OrgAllergyInfoDTO> result = new ArrayList<>();
        List<OrgAllergyInfoPo> list = orgAllergyInfoMapper.selectList(new QueryWrapper<OrgAllergyInfoPo>().in("code", codes));
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        for (OrgAllergyInfoPo po : list) {
            OrgAllergyInfoDTO dto = OrgAllergyInfoAssembler.toDTO(po);
            result.add(dto);
        }
        return result;
    }

    /**
     * 根据医疗机构编码和名字列表获取医疗机构过敏史信息
     * @param orgCode 医疗机构编码
     * @param names 过敏史名称列表
     * @return 机构过敏史信息集合，无数据时返回null
     */
    @Override
    public List<OrgAllergyInfoDTO> getByOrgCodeAndNames(String orgCode,List<String> names) {
        if (CollectionUtils.isEmpty(names)) {
            return null;
        }
        List<OrgAllergyInfoDTO> result = new ArrayList<>();
        // Filters on a single org code and any of the given names. Names that are not found are
        // simply missing from the result, and a duplicate name in the input does not duplicate
        // rows.
        List<OrgAllergyInfoPo> list = orgAllergyInfoMapper.selectList(new QueryWrapper<OrgAllergyInfoPo>().eq("org_code", orgCode).in("name", names));
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        // Each row is converted with toDTO in query order, so the result has one DTO for each
        // matched row.
        for (OrgAllergyInfoPo po : list) {
            OrgAllergyInfoDTO dto = OrgAllergyInfoAssembler.toDTO(po);
            result.add(dto);
        }
        return result;
    }
}
