/*
 * Serves the institution dictionary client. Every query except institutionByPlaDepartment filters
 * one dictionary table by institution code and application code, then either builds a department
 * tree or returns a page. Department results get platform department names through a code-to-name
 * map, and institutionByPlaDepartment adds institution names one department at a time. The paged
 * queries add optional filters only when the request field is non-blank or non-null, order by id,
 * and go through the shared page helper, which converts entities to DTOs. Frequency, route,
 * allergy and crowd-classification statuses become labels through statusDesc, while drug and ICD
 * statuses are returned as the stored value in text form.
 */
package com.garneno.cloud.ba.institutionCenter.appliction.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.calnevel.cloud.annotation.RestApi;
import com.garneno.cloud.ba.institutionCenter.api.InstitutionOrgDictClient;
import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionInfo;
import com.garneno.cloud.ba.institutionCenter.domain.entity.OrgAllergy;
import com.garneno.cloud.ba.institutionCenter.domain.entity.OrgCrowdClassification;
import com.garneno.cloud.ba.institutionCenter.domain.entity.OrgDepartment;
import com.garneno.cloud.ba.institutionCenter.domain.entity.OrgDrug;
import com.garneno.cloud.ba.institutionCenter.domain.entity.OrgFrequency;
import com.garneno.cloud.ba.institutionCenter.domain.entity.OrgIcdDisease;
import com.garneno.cloud.ba.institutionCenter.domain.entity.OrgRoute;
import com.garneno.cloud.ba.institutionCenter.domain.entity.PlaDepartment;
import com.garneno.cloud.ba.institutionCenter.domain.service.IInstitutionInfoService;
import com.garneno.cloud.ba.institutionCenter.domain.service.IOrgAllergyService;
import com.garneno.cloud.ba.institutionCenter.domain.service.IOrgCrowdClassificationService;
import com.garneno.cloud.ba.institutionCenter.domain.service.IOrgDepartmentService;
import com.garneno.cloud.ba.institutionCenter.domain.service.IOrgDrugService;
import com.garneno.cloud.ba.institutionCenter.domain.service.IOrgFrequencyService;
import com.garneno.cloud.ba.institutionCenter.domain.service.IOrgIcdDiseaseService;
import com.garneno.cloud.ba.institutionCenter.domain.service.IOrgRouteService;
import com.garneno.cloud.ba.institutionCenter.domain.service.IPlaDepartmentService;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionAllergyGetVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionOrgDepartmentVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgCrowdClassificationVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgDrugListVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgFrequencyVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgIcdDiseaseDetailDTO;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgIcdDiseaseDetailVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgRouteVo;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionAllergyDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionInfoByDepartmentDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionOrgDepartmentDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.OrgCrowdClassificationDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.OrgDrugDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.OrgFrequencyDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.OrgRouteDTO;
import com.garneno.cloud.ba.institutionCenter.util.PageResponseUtil;
import com.garneno.jk.common.api.PageResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.RestController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.StatusType;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * 对外机构字典查询：按机构、来源（及编码、名称、状态）查询机构字典，编码字段按存储值返回
 */
@RestApi
@RestController
public class InstitutionOrgDictController implements InstitutionOrgDictClient {

    /**
     * Services are injected by field. The six passed to page (drug, frequency, route, ICD disease,
     * allergy, crowd classification) must be IService implementations for their entity, as the
     * helper's signature requires.
     */
    @Autowired
    private IOrgDepartmentService orgDepartmentService;
    @Autowired
    private IPlaDepartmentService plaDepartmentService;
    @Autowired
    private IInstitutionInfoService institutionInfoService;
    @Autowired
    private IOrgDrugService orgDrugService;
    @Autowired
    private IOrgFrequencyService orgFrequencyService;
    @Autowired
    private IOrgRouteService orgRouteService;
    @Autowired
    private IOrgIcdDiseaseService orgIcdDiseaseService;
    @Autowired
    private IOrgAllergyService orgAllergyService;
    @Autowired
    private IOrgCrowdClassificationService orgCrowdClassificationService;

    /**
     * Builds a two-level tree for one institution and application. Departments with a null
     * parentCode become tops, and each top gets its direct children, found by matching parentCode
     * to the top's code. A department whose parent is itself a child is attached to no top and is
     * not returned. Loading in id order keeps tops and children in id order.
     */
    @Override
    public Result<List<InstitutionOrgDepartmentDTO>> department(InstitutionOrgDepartmentVO request) {
        List<OrgDepartment> departments = orgDepartmentService.list(new LambdaQueryWrapper<OrgDepartment>()
                .eq(OrgDepartment::getInstitutionCode, request.getInstitutionCode())
                .eq(OrgDepartment::getApplicationCode, request.getApplicationCode())
                .orderByAsc(OrgDepartment::getId));
        // Collects the linked platform codes and skips nulls; duplicates are kept and do no harm
        // inside the IN list.
        List<String> plaCodes = departments.stream().map(OrgDepartment::getPlaDepartmentCode).filter(Objects::nonNull).collect(Collectors.toList());
        // The platform query is skipped when no department is linked, so no empty IN list is sent.
        // If a platform code appears twice, the merge function keeps the first name, so toMap does
        // not throw IllegalStateException.
        Map<String, String> plaNames = plaCodes.isEmpty() ? new HashMap<>() : plaDepartmentService.list(new LambdaQueryWrapper<PlaDepartment>()
                .in(PlaDepartment::getCode, plaCodes)).stream()
                .collect(Collectors.toMap(PlaDepartment::getCode, PlaDepartment::getDepartmentName, (a, b) -> a));
        List<InstitutionOrgDepartmentDTO> tops = new ArrayList<>();
        for (OrgDepartment department : departments) {
            // A non-null parentCode marks a child; children are gathered under their top below,
            // not here.
            if (department.getParentCode() != null) {
                continue;
            }
            InstitutionOrgDepartmentDTO top = toDepartmentDTO(department, plaNames);
            // Scans every department for each top, so the work grows with tops times departments:
            // 5 tops over 200 rows means 1000 comparisons.
            top.setList(departments.stream().filter(d -> department.getCode().equals(d.getParentCode()))
                    .map(d -> toDepartmentDTO(d, plaNames)).collect(Collectors.toList()));
            // Both filters must hold, and a blank filter always passes. The code filter is an
            // exact match on the top or any child, and the name filter is a substring match on the
            // top or any child. A hit on one child returns the whole top with all its children:
            // code "A02" under top "A" yields A with every child, not just A02.
            boolean matches = (StringUtils.isBlank(request.getCode()) || request.getCode().equals(top.getCode())
                    || top.getList().stream().anyMatch(d -> request.getCode().equals(d.getCode())))
                    && (StringUtils.isBlank(request.getName()) || top.getName().contains(request.getName())
                    || top.getList().stream().anyMatch(d -> d.getName().contains(request.getName())));
            if (matches) {
                tops.add(top);
            }
        }
        return Result.success(tops);
    }

    /**
     * Lists every institution department linked to the given platform department code, one row
     * each, across all institutions and applications. Each row makes a separate institution query,
     * so 3 departments in 2 institutions make 3 lookups.
     */
    @Override
    public Result<List<InstitutionInfoByDepartmentDTO>> institutionByPlaDepartment(String plaDepartmentCode) {
        List<OrgDepartment> departments = orgDepartmentService.list(new LambdaQueryWrapper<OrgDepartment>()
                .eq(OrgDepartment::getPlaDepartmentCode, plaDepartmentCode));
        List<InstitutionInfoByDepartmentDTO> list = new ArrayList<>();
        for (OrgDepartment department : departments) {
            InstitutionInfoByDepartmentDTO dto = new InstitutionInfoByDepartmentDTO();
            dto.setInstitutionCode(department.getInstitutionCode());
            dto.setApplicationCode(department.getApplicationCode());
            dto.setDepartmentCode(department.getCode());
            dto.setDepartmentName(department.getName());
            // The false argument makes getOne return the first match, rather than throw, when
            // several institutions share the code. It returns null when none matches, which leaves
            // institutionName null.
            InstitutionInfo info = institutionInfoService.getOne(new LambdaQueryWrapper<InstitutionInfo>()
                    .eq(InstitutionInfo::getInstitutionCode, department.getInstitutionCode()), false);
            dto.setInstitutionName(info == null ? null : info.getInstitutionName());
            list.add(dto);
        }
        return Result.success(list);
    }

    /**
     * Pages one institution's drugs for an application. code (exact) and codeList (IN) are
     * independent and combine with AND, so when both are set the code must also be in the list.
     * name and mnemonics use like, which matches the text anywhere in the column. drugSourceName
     * is matched exactly, and status is applied when it is non-null.
     */
    @Override
    public Result<PageResponse<OrgDrugDTO>> queryOrgDrugList(OrgDrugListVo request) {
        LambdaQueryWrapper<OrgDrug> wrapper = new LambdaQueryWrapper<OrgDrug>()
                .eq(OrgDrug::getInstitutionCode, request.getInstitutionCode())
                .eq(OrgDrug::getApplicationCode, request.getApplicationCode())
                .eq(StringUtils.isNotBlank(request.getCode()), OrgDrug::getCode, request.getCode())
                .in(!CollectionUtils.isEmpty(request.getCodeList()), OrgDrug::getCode, request.getCodeList())
                .like(StringUtils.isNotBlank(request.getName()), OrgDrug::getName, request.getName())
                .like(StringUtils.isNotBlank(request.getMnemonics()), OrgDrug::getMnemonics, request.getMnemonics())
                .eq(StringUtils.isNotBlank(request.getDrugSourceName()), OrgDrug::getDrugSourceName, request.getDrugSourceName())
                .eq(request.getStatus() != null, OrgDrug::getStatus, request.getStatus())
                .orderByAsc(OrgDrug::getId);
        return page(orgDrugService, request.getP(), request.getSize(), wrapper, drug -> {
            OrgDrugDTO dto = new OrgDrugDTO();
            // copyProperties fills the matching properties first. The two setters below then
            // overwrite status and isApart with their string form, so 1 becomes "1".
            BeanUtils.copyProperties(drug, dto);
            dto.setStatus(Objects.toString(drug.getStatus(), null));
            dto.setIsApart(Objects.toString(drug.getIsApart(), null));
            return dto;
        });
    }

    /**
     * Same institution and application scope as the other queries: code exact, name substring,
     * status applied when non-null. Unlike the drug list, the returned status is the statusDesc
     * label, not the stored value.
     */
    @Override
    public Result<PageResponse<OrgFrequencyDTO>> queryOrgFrequencyList(OrgFrequencyVo request) {
        LambdaQueryWrapper<OrgFrequency> wrapper = new LambdaQueryWrapper<OrgFrequency>()
                .eq(OrgFrequency::getInstitutionCode, request.getInstitutionCode())
                .eq(OrgFrequency::getApplicationCode, request.getApplicationCode())
                .eq(StringUtils.isNotBlank(request.getCode()), OrgFrequency::getCode, request.getCode())
                .like(StringUtils.isNotBlank(request.getName()), OrgFrequency::getName, request.getName())
                .eq(request.getStatus() != null, OrgFrequency::getStatus, request.getStatus())
                .orderByAsc(OrgFrequency::getId);
        // The DTO is built field by field rather than copied, so a new entity property reaches the
        // result only when it is added to this builder chain.
        return page(orgFrequencyService, request.getP(), request.getSize(), wrapper, f -> OrgFrequencyDTO.builder().id(f.getId())
                .code(f.getCode()).name(f.getName()).abbreviationEn(f.getAbbreviationEn()).frequency(f.getFrequency())
                .interval(f.getInterval()).platformCode(f.getPlatformCode()).status(statusDesc(f.getStatus()))
                .updateTime(f.getUpdateTime()).build());
    }

    /**
     * Mirrors the frequency query for routes, with the same filters and the status label from
     * statusDesc.
     */
    @Override
    public Result<PageResponse<OrgRouteDTO>> queryOrgRouteList(OrgRouteVo request) {
        LambdaQueryWrapper<OrgRoute> wrapper = new LambdaQueryWrapper<OrgRoute>()
                .eq(OrgRoute::getInstitutionCode, request.getInstitutionCode())
                .eq(OrgRoute::getApplicationCode, request.getApplicationCode())
                .eq(StringUtils.isNotBlank(request.getCode()), OrgRoute::getCode, request.getCode())
                .like(StringUtils.isNotBlank(request.getName()), OrgRoute::getName, request.getName())
                .eq(request.getStatus() != null, OrgRoute::getStatus, request.getStatus())
                .orderByAsc(OrgRoute::getId);
        return page(orgRouteService, request.getP(), request.getSize(), wrapper, r -> OrgRouteDTO.builder().id(r.getId())
                .code(r.getCode()).name(r.getName()).abbreviationEn(r.getAbbreviationEn()).platformCode(r.getPlatformCode())
                .status(statusDesc(r.getStatus())).updateTime(r.getUpdateTime()).build());
    }

    /**
     * Pages ICD disease mappings by orgIcdCode and code (exact) and by diseaseName (substring).
     * There is no status filter, and the returned status is the stored value as text.
     */
    @Override
    public Result<PageResponse<OrgIcdDiseaseDetailDTO>> queryOrgIcdDiseaseDetail(OrgIcdDiseaseDetailVo request) {
        LambdaQueryWrapper<OrgIcdDisease> wrapper = new LambdaQueryWrapper<OrgIcdDisease>()
                .eq(OrgIcdDisease::getInstitutionCode, request.getInstitutionCode())
                .eq(OrgIcdDisease::getApplicationCode, request.getApplicationCode())
                .eq(StringUtils.isNotBlank(request.getOrgIcdCode()), OrgIcdDisease::getOrgIcdCode, request.getOrgIcdCode())
                .eq(StringUtils.isNotBlank(request.getCode()), OrgIcdDisease::getCode, request.getCode())
                .like(StringUtils.isNotBlank(request.getDiseaseName()), OrgIcdDisease::getDiseaseName, request.getDiseaseName())
                .orderByAsc(OrgIcdDisease::getId);
        return page(orgIcdDiseaseService, request.getP(), request.getSize(), wrapper, d -> {
            OrgIcdDiseaseDetailDTO dto = new OrgIcdDiseaseDetailDTO();
            BeanUtils.copyProperties(d, dto);
            dto.setStatus(Objects.toString(d.getStatus(), null));
            return dto;
        });
    }

    /**
     * Filters by code (exact) and name (substring) only. Status is not a filter, but it is
     * returned as its statusDesc label.
     */
    @Override
    public Result<PageResponse<InstitutionAllergyDTO>> queryOrgAllergy(InstitutionAllergyGetVO request) {
        LambdaQueryWrapper<OrgAllergy> wrapper = new LambdaQueryWrapper<OrgAllergy>()
                .eq(OrgAllergy::getInstitutionCode, request.getInstitutionCode())
                .eq(OrgAllergy::getApplicationCode, request.getApplicationCode())
                .eq(StringUtils.isNotBlank(request.getCode()), OrgAllergy::getCode, request.getCode())
                .like(StringUtils.isNotBlank(request.getName()), OrgAllergy::getName, request.getName())
                .orderByAsc(OrgAllergy::getId);
        return page(orgAllergyService, request.getP(), request.getSize(), wrapper, a -> InstitutionAllergyDTO.builder().id(a.getId())
                .code(a.getCode()).name(a.getName()).platformCode(a.getPlatformCode()).status(statusDesc(a.getStatus())).updateTime(a.getUpdateTime()).build());
    }

    @Override
    public Result<PageResponse<OrgCrowdClassificationDTO>> queryOrgCrowdClassification(OrgCrowdClassificationVo request) {
        LambdaQueryWrapper<OrgCrowdClassification> wrapper = new LambdaQueryWrapper<OrgCrowdClassification>()
                .eq(OrgCrowdClassification::getInstitutionCode, request.getInstitutionCode())
                .eq(OrgCrowdClassification::getApplicationCode, request.getApplicationCode())
                .eq(StringUtils.isNotBlank(request.getCode()), OrgCrowdClassification::getCode, request.getCode())
                .like(StringUtils.isNotBlank(request.getName()), OrgCrowdClassification::getName, request.getName())
                .orderByAsc(OrgCrowdClassification::getId);
        // Like the allergy query, every field is set explicitly in the builder, so each DTO field
        // the chain does not set stays null.
        return page(orgCrowdClassificationService, request.getP(), request.getSize(), wrapper, c -> OrgCrowdClassificationDTO.builder()
                .id(c.getId()).code(c.getCode()).name(c.getName()).platformCode(c.getPlatformCode()).status(statusDesc(c.getStatus()))
                .updateTime(c.getUpdateTime()).build());
    }

    /**
     * Runs one paged query and maps each record with convert; page.convert keeps the total,
     * current page and size of the query. The Page constructor unboxes p and size to long, so both
     * must be non-null. Pages start at 1, so p=2 and size=10 asks for rows 11 to 20 of the
     * id-ordered result.
     */
    private static <E, D> Result<PageResponse<D>> page(IService<E> service, Integer p, Integer size, LambdaQueryWrapper<E> wrapper, Function<E, D> convert) {
        IPage<E> page = service.page(new Page<>(p, size), wrapper);
        return Result.success(PageResponseUtil.getPageResponse(page.convert(convert::apply)));
    }

    /**
     * Shared by tops and children, so both levels carry the same fields; the caller sets the child
     * list on a top afterwards.
     */
    private static InstitutionOrgDepartmentDTO toDepartmentDTO(OrgDepartment department, Map<String, String> plaNames) {
        InstitutionOrgDepartmentDTO dto = new InstitutionOrgDepartmentDTO();
        BeanUtils.copyProperties(department, dto);
        // The name is null when the department has no platform code or when the code was not found
        // by the lookup.
        dto.setPlaDepartmentName(plaNames.get(department.getPlaDepartmentCode()));
        return dto;
    }

    /** the status as its label (启用/停用), as pageOrgRoute and the dictionary callers read it */
    private static String statusDesc(Integer status) {
        // null passes through as null. A status equal to StatusType.YES's type gives YES's desc,
        // and any other value, such as an unrecognized 7, gives NO's desc.
        return status == null ? null : Objects.equals(status, StatusType.YES.getType()) ? StatusType.YES.getDesc() : StatusType.NO.getDesc();
    }
}
