/*
 * Serves the organisation disease records: paged queries, code-matching and review workflow
 * updates, single and batch lookups, and pages enriched with linked diagnoses. Most paged methods
 * share one pattern: copy the optional current and size from the request into a MyBatis-Plus Page,
 * convert the DTO to a persistence object with OrgDiseaseAssembler, then call the matching
 * OrgDiseaseMapper query. Review changes also write a ReviewLogPo through ReviewLogMapper in the
 * same transaction. The diagnosis mapper is used only to attach diagnosis codes and names to
 * disease pages.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.util.IdGenerator;
import com.imedcloud.common.util.JsonUtil;
import com.garneno.cloud.ba.idic.application.assembler.OrgDiseaseAssembler;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.OrgDiagnosisMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.OrgDiseaseMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.ReviewLogMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.OrgDiseasePo;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.ReviewLogPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IOrgDiseaseService;
import com.garneno.cloud.ba.idic.enums.ApprovalStatusEnum;
import com.garneno.cloud.ba.idic.enums.BusinessModuleEnum;
import com.garneno.cloud.ba.idic.enums.GeneralCodeTypeEnum;
import com.garneno.cloud.ba.idic.enums.MatchCodeStatusEnum;
import com.garneno.cloud.ba.idic.enums.ReviewStatusEnum;
import com.garneno.cloud.ba.idic.model.response.DiseaseAndDiagnosisDTO;
import com.garneno.cloud.ba.idic.model.response.MatchCodeReviewStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.MatchCodeStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.OrgDiagnosisDTO;
import com.garneno.cloud.ba.idic.model.response.OrgDiseaseDTO;
import com.garneno.cloud.ba.idic.model.response.orgdisease.CountDTO;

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
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 * <p>
 * 机构疾病表  服务实现类
 * </p>
 *
 */
@Service
public class OrgDiseaseServiceImpl extends ServiceImpl<OrgDiseaseMapper, OrgDiseasePo> implements IOrgDiseaseService {
    private static final Logger log = LoggerFactory.getLogger(OrgDiseaseServiceImpl.class);
    @Autowired
    private OrgDiseaseMapper orgDiseaseMapper;
    @Autowired
    private OrgDiagnosisMapper orgDiagnosisMapper;

    /**
     * Used only by updateReviewStatus, which writes one audit entry for each status change.
     */
    @Autowired
    private ReviewLogMapper reviewLogMapper;

    /**
     * 分页查询机构疾病表信息
     *
     * @param dto 分页参数
     * @return
     */
    @Override
    public Page<OrgDiseaseDTO> page(OrgDiseaseDTO dto) {
        // When the request has no current or size, the Page keeps the MyBatis-Plus defaults of
        // page 1 and 10 rows.
        Page page = new Page();
        if (!ObjectUtils.isEmpty(dto.getCurrent())) {
            page.setCurrent(dto.getCurrent().intValue());
        }
        if (!ObjectUtils.isEmpty(dto.getSize())) {
            page.setSize(dto.getSize().intValue());
        }
        OrgDiseasePo orgDiseasePo = OrgDiseaseAssembler.toPo(dto);
        Page<OrgDiseaseDTO> pages = orgDiseaseMapper.page(page, orgDiseasePo);
        log.info("分页查询机构疾病表信息结果:{}", JsonUtil.toJSON(pages));
        return pages;
    }

    /**
     * 分页查询机构疾病统计
     *
     * @param dto 分页参数
     * @return
     */
    @Override
    public Page<CountDTO> pageCount(CountDTO dto) {
        Page page = new Page();
        if (!ObjectUtils.isEmpty(dto.getCurrent())) {
            page.setCurrent(dto.getCurrent().intValue());
        }
        if (!ObjectUtils.isEmpty(dto.getSize())) {
            page.setSize(dto.getSize().intValue());
        }
        // Uses the count-specific assembler method, so the filter fields differ from those used by
        // page.
        OrgDiseasePo orgDiseasePo = OrgDiseaseAssembler.toCountPo(dto);
        Page<CountDTO> pages = orgDiseaseMapper.pageCount(page, orgDiseasePo);
        log.info("分页查询机构疾病统计结果:{}", JsonUtil.toJSON(pages));
        return pages;
    }

    /**
     * 分页获取机构人群分类配码统计
     *
     * @param dto 查询条件
     * @return
     */
    @Override
    public Page<MatchCodeStatisticsDTO> pageMatchCodeStatisticsByCondition(MatchCodeStatisticsDTO dto) {
        log.info("分页获取机构人群分类配码统计传参:{}", JsonUtil.toJSON(dto));
        Page page = new Page();
        if (!ObjectUtils.isEmpty(dto.getCurrent())) {
            page.setCurrent(dto.getCurrent().intValue());
        }
        if (!ObjectUtils.isEmpty(dto.getSize())) {
            page.setSize(dto.getSize().intValue());
        }
        // The statistics query gets its own PO conversion, so which filters reach the mapper
        // depends on this assembler method.
        OrgDiseasePo po = OrgDiseaseAssembler.toMatchCodestatisticsPo(dto);
        Page<MatchCodeStatisticsDTO> pages = orgDiseaseMapper.getPageMatchCodeStatisticsByCondition(page, po);
        log.info("分页获取机构人群分类配码统计结果:{}", JsonUtil.toJSON(pages));
        return pages;
    }

    /**
     * 分页查询机构人群分类配码信息
     *
     * @param dto 查询条件
     * @return
     */
    @Override
    public Page<MatchCodeReviewStatisticsDTO> pageMatchCodeReviewByCondition(MatchCodeReviewStatisticsDTO dto) {
        log.info("分页查询机构人群分类配码信息传参:{}", JsonUtil.toJSON(dto));
        Page page = new Page();
        if (!ObjectUtils.isEmpty(dto.getCurrent())) {
            page.setCurrent(dto.getCurrent().intValue());
        }
        if (!ObjectUtils.isEmpty(dto.getSize())) {
            page.setSize(dto.getSize().intValue());
        }
        OrgDiseasePo po = OrgDiseaseAssembler.toMatchCodeReviewPo(dto);
        Page<MatchCodeReviewStatisticsDTO> iPage = orgDiseaseMapper.getPageMatchCodeReviewByCondition(page, po);
        log.info("分页查询机构人群分类配码信息结果:{}", JsonUtil.toJSON(iPage));
        return iPage;
    }

    /**
     * 修改机构人群分类审核状态
     *
     * @param dto 修改条件
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public int updateReviewStatus(OrgDiseaseDTO dto) {
        log.info("修改机构人群分类审核状态传参:{}", JsonUtil.toJSON(dto));
        OrgDiseasePo po = OrgDiseaseAssembler.toPo(dto);
        ReviewLogPo reviewLogPo = new ReviewLogPo();
        String operation = dto.getAuditOperating();
        // The operation string must not be null, since a switch on a null String throws
        // NullPointerException. An unrecognised value leaves both the audit status and the log
        // state unset, but the log row is still inserted and the update still runs.
        switch (operation) {
            case "Pass":
                po.setAuditStatus(ReviewStatusEnum.Pass.code());
                // 审核日志相关填写
                reviewLogPo.setServiceStates(ReviewStatusEnum.Pass.code());
                reviewLogPo.setNotes(ReviewStatusEnum.Pass.message());

                break;
            case "Reject":
                po.setAuditStatus(ReviewStatusEnum.Reject.code());
                // 审核日志相关填写
                reviewLogPo.setServiceStates(ReviewStatusEnum.Reject.code());
                reviewLogPo.setNotes(ReviewStatusEnum.Reject.message());
                // For a rejection, a non-empty remark replaces the default reject message as the
                // log note. For example, the remark "code mismatch" is stored instead of
                // ReviewStatusEnum.Reject.message().
                if (!ObjectUtils.isEmpty(dto.getRemarks())) {
                    reviewLogPo.setNotes(dto.getRemarks());
                }
                break;
            default:
                break;
        }
        // The log is tied to the disease by its business code, not its database id, and is tagged
        // with the Disease module.
        reviewLogPo.setParentId(dto.getCode());
        reviewLogPo.setOperaModule(BusinessModuleEnum.Disease.code());
        // 审核日志表入库
        reviewLogMapper.insert(reviewLogPo);

        // The log insert comes first, and the method is transactional with rollbackFor Exception.
        // If this update throws, the log row is rolled back as well.
        int result = orgDiseaseMapper.updateReviewStatus(po);
        log.info("修改机构人群分类审核状态结果:{}", JsonUtil.toJSON(result));
        return result;
    }

    /**
     * 机构人群分类配码操作
     *
     * @param dto 修改条件
     * @return
     */
    @Override
    public Integer pageMatchCodeOperationCondition(OrgDiseaseDTO dto) {
        log.info("机构人群分类配码操作传参:{}", JsonUtil.toJSON(dto));
        // Starts from an empty PO rather than the assembler, so only orgCode, code and the fields
        // set by the chosen operation reach the mapper.
        OrgDiseasePo po = new OrgDiseasePo();
        po.setOrgCode(dto.getOrgCode());
        po.setCode(dto.getCode());
        String operation = dto.getOperatingType();
        // As in updateReviewStatus, the operation must be non-null, and an unknown value sends
        // just orgCode and code to the mapper.
        switch (operation) {
            case "Save":
                po.setAuditStatus(ReviewStatusEnum.Check.code());
                po.setMapperStatus(MatchCodeStatusEnum.Success.code());
                po.setAuditStatus(ApprovalStatusEnum.Check.code());
                po.setPlatformDiseaseCode(dto.getPlatformDiseaseCode());
                po.setPlatformDiseaseName(dto.getPlatformDiseaseName());
                break;
            // Unable and Reset both clear the platform disease code and name to empty strings.
            // They differ only in the mapper status: Fail for Unable, Wait for Reset.
            case "Unable":
                po.setAuditStatus(ReviewStatusEnum.Maintain.code());
                po.setMapperStatus(MatchCodeStatusEnum.Fail.code());
                po.setPlatformDiseaseCode("");
                po.setPlatformDiseaseName("");
                break;
            case "Reset":
                po.setAuditStatus(ReviewStatusEnum.Maintain.code());
                po.setMapperStatus(MatchCodeStatusEnum.Wait.code());
                po.setPlatformDiseaseCode("");
                po.setPlatformDiseaseName("");
                break;
            default:
                break;
        }
        Integer result = orgDiseaseMapper.matchCodeOperationCondition(po);
        log.info("机构人群分类配码操作结果:{}", JsonUtil.toJSON(result));
        return result;
    }

    /**
     * 下一条数据
     *
     * @param dto 修改条件
     * @return
     */
    @Override
    public OrgDiseaseDTO nextData(OrgDiseaseDTO dto) {
        log.info("审核配码下一条数据:{}", JsonUtil.toJSON(dto));
        OrgDiseaseDTO result = new OrgDiseaseDTO();
        OrgDiseasePo po = OrgDiseaseAssembler.toPo(dto);
        // The function operation decides which queue is searched. MatchCode looks for records
        // still waiting for a code match, Review looks for records awaiting review, and any other
        // value filters only on the assembled request fields.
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
        List<OrgDiseaseDTO> pages = orgDiseaseMapper.nextData(po);
        // With several candidates, the highest id is chosen. If that is the record currently open,
        // the first other record in mapper order is used instead. For example, with ids [5, 9, 12]
        // and current id 12, the result is 5; with current id 7, the result is 12.
        if (pages.size() > 1) {
            Optional<OrgDiseaseDTO> maxData = pages.stream().max(Comparator.comparingLong(OrgDiseaseDTO::getId));
            result = maxData.get();
            if (result.getId().equals(po.getId())) {
                Optional<OrgDiseaseDTO> first =
                        pages.stream().filter(f -> !f.getId().equals(po.getId())).findFirst();
                if (first.isPresent()) {
                    result = first.get();
                }
            }
        } else {
            // Zero or one candidate: returns that one row, or the fresh empty OrgDiseaseDTO when
            // nothing matched. The method never returns null.
            Optional<OrgDiseaseDTO> first = pages.stream().findFirst();
            if (first.isPresent()) {
                result = first.get();
            }
        }
        log.info("审核配码下一条数据:{}", JsonUtil.toJSON(dto));
        return result;
    }

    @Override
    public OrgDiseaseDTO insert(OrgDiseaseDTO dto) {
        OrgDiseasePo orgDiseasePo = OrgDiseaseAssembler.toPo(dto);
        // A new business code is generated with the OJB code type before insert and overwrites any
        // code the caller supplied.
        orgDiseasePo.setCode(IdGenerator.getNewId(GeneralCodeTypeEnum.OJB.code()));
        int result = orgDiseaseMapper.insert(orgDiseasePo);
        if (result > 0) {
            // The id is read back from the PO after insert and copied with the generated code onto
            // the caller's DTO, which is returned. If no row was inserted, the method returns
            // null.
            dto.setId(orgDiseasePo.getId());
            dto.setCode(orgDiseasePo.getCode());
            return dto;
        }
        return null;
    }

    @Override
    public int update(OrgDiseaseDTO dto) {
        OrgDiseasePo orgDiseasePo = OrgDiseaseAssembler.toPo(dto);
        // Updates by the primary key of the assembled PO, so the DTO must carry an id. The
        // affected row count is returned.
        return orgDiseaseMapper.updateById(orgDiseasePo);
    }

    @Override
    public List<OrgDiseaseDTO> selectByMap( Map<String, Object> params) {
        List<OrgDiseaseDTO> list=new ArrayList<>();
        // The map keys are passed straight to selectByMap as column-equality conditions. The
        // result is an empty list, never null, when nothing matches.
        List<OrgDiseasePo> orgDiseasePos = orgDiseaseMapper.selectByMap(params);
        if(!CollectionUtils.isEmpty(orgDiseasePos)){
            orgDiseasePos.forEach(v-> list.add(OrgDiseaseAssembler.toDTO(v)));
        }
        return list;
    }

    @Override
    public Page<DiseaseAndDiagnosisDTO> pageContainsDiagnosis(OrgDiseaseDTO dto) {
        Page page = new Page();
        if (!ObjectUtils.isEmpty(dto.getCurrent())) {
            page.setCurrent(dto.getCurrent().intValue());
        }
        if (!ObjectUtils.isEmpty(dto.getSize())) {
            page.setSize(dto.getSize().intValue());
        }
        OrgDiseasePo platformDiseasePo = OrgDiseaseAssembler.toPo(dto);
        // The page is fetched first. Diagnoses are then loaded in a single batch for the disease
        // codes on this page only, which avoids one query per record.
        Page<DiseaseAndDiagnosisDTO> result = orgDiseaseMapper.pageContainsDiagnosis(page, platformDiseasePo);
        if (!ObjectUtils.isEmpty(result) && !CollectionUtils.isEmpty(result.getRecords())) {
            List<String> diseases = result.getRecords().stream().map(DiseaseAndDiagnosisDTO::getCode).collect(Collectors.toList());
            List<OrgDiagnosisDTO> orgDiagnosisLists = orgDiagnosisMapper.listByDiseaseCodes(diseases);
            if (!CollectionUtils.isEmpty(orgDiagnosisLists)) {
                // Diagnoses are grouped by the disease code they belong to, keeping the order the
                // mapper returned them in.
                LinkedHashMap<String, List<OrgDiagnosisDTO>> hashMap = orgDiagnosisLists.stream().
                        collect(Collectors.groupingBy(OrgDiagnosisDTO::getOrgDiseaseCode, LinkedHashMap::new, Collectors.toList()));
                for (DiseaseAndDiagnosisDTO dom : result.getRecords()) {
                    List<OrgDiagnosisDTO> diagnosisList = hashMap.get(dom.getCode());
                    if (!CollectionUtils.isEmpty(diagnosisList)) {
                        // Codes and names are joined with commas in the same order, so positions
                        // line up. For example, diagnoses (A1, "x") and (B2, "y") give "A1,B2" and
                        // "x,y". Records with no diagnosis keep their fields unchanged.
                        dom.setDiagnosisCode(diagnosisList.stream().map(OrgDiagnosisDTO::getCode).collect(Collectors.joining(",")));
                        dom.setDiagnosisName(diagnosisList.stream().map(OrgDiagnosisDTO::getName).collect(Collectors.joining(",")));
                    }
                }
            }
        }
        return result;
    }

    @Override
    public OrgDiseaseDTO getByCode(String code) {
        // selectOne expects at most one row for the code. The method returns null when none is
        // found.
        OrgDiseasePo po = orgDiseaseMapper.selectOne(new QueryWrapper<OrgDiseasePo>().eq("code", code));
        if (!ObjectUtils.isEmpty(po)) {
            return OrgDiseaseAssembler.toDTO(po);
        }
        return null;
    }

    @Override
    public List<OrgDiseaseDTO> listByParams(OrgDiseaseDTO dto) {
        // The mapper returns DTOs directly, so no assembler conversion back is needed here.
        OrgDiseasePo po = OrgDiseaseAssembler.toPo(dto);
        return orgDiseaseMapper.listByParams(po);
    }

    @Override
    public List<OrgDiseaseDTO> getByCodes(List<String> codes) {
        // An empty or null code list returns null rather than an empty list. So does an input with
        // no matching rows, and callers must check for null.
        if (CollectionUtils.isEmpty(codes)) {
            return null;
        }
        List<OrgDiseaseDTO> result = new ArrayList<>();
        List<OrgDiseasePo> list = orgDiseaseMapper.selectList(new QueryWrapper<OrgDiseasePo>().in("code", codes));
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        for (OrgDiseasePo po : list) {
            OrgDiseaseDTO dto = OrgDiseaseAssembler.toDTO(po);
            result.add(dto);
        }
        return result;
    }

    @Override
    public List<OrgDiseaseDTO> getByOrgCodeAndCodes(String orgCode, List<String> codes) {
        if (CollectionUtils.isEmpty(codes)) {
            return null;
        }
        List<OrgDiseaseDTO> result = new ArrayList<>();
        QueryWrapper<OrgDiseasePo> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("org_code", orgCode);
        // The nested and(...) wraps the OR in parentheses, so a row must belong to orgCode and
        // match the list by either code or ext_code. Without it, an ext_code match from another
        // organisation would pass.
        queryWrapper.and(wrapper -> wrapper.in("code", codes).or().in("ext_code", codes));
        List<OrgDiseasePo> list = orgDiseaseMapper.selectList(queryWrapper);
        // As in getByCodes, no matching rows gives null, not an empty list.
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        for (OrgDiseasePo po : list) {
            OrgDiseaseDTO dto = OrgDiseaseAssembler.toDTO(po);
            result.add(dto);
        }
        return result;
    }
}
