/*
 * Serves the platform drug dictionary as a Spring REST controller that implements
 * PlatDrugBaseInfoClient. Each endpoint hands its input to one of three injected services and
 * turns the returned entities into response objects. The mapping is done by inline setter copies,
 * by PlatFormConvertor, or by the private toResponse helper. Several endpoints build their own
 * MyBatis-Plus QueryWrapper, keeping only rows whose is_deleted is "no" and ordering by id so page
 * boundaries stay stable. Paged endpoints fall back to page 1 and size 10. Null or empty list
 * input is handled differently per endpoint: some return a failure, some an empty success and some
 * a success with no data.
 */
package com.garneno.cloud.ba.centerpharmacy.controller.platformdic;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.centerpharmacy.api.platformdic.PlatDrugBaseInfoClient;
import com.garneno.cloud.ba.centerpharmacy.assembler.convert.PlatFormConvertor;
import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatDrugBaseInfo;
import com.garneno.cloud.ba.centerpharmacy.service.platformdic.IPlatDrugBaseExtService;
import com.garneno.cloud.ba.centerpharmacy.service.platformdic.IPlatDrugBaseInfoService;
import com.garneno.cloud.ba.centerpharmacy.service.platformdic.IPlatTcmBasicSkuService;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.PageVo;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.QuerySpuGroupRequest;
import com.garneno.cloud.ba.pharmacycenter.model.request.tcm.TcmBasicSkuQueryRequest;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatDrugBaseInfoDTO;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatDrugSpuDTO;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatDrugSpuInfoDTO;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.QuerySpuGroupResponse;
import com.garneno.cloud.ba.pharmacycenter.model.response.tcm.TcmBasicSkuExtra;

import io.swagger.annotations.Api;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.InjectionFluidInfoVO;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.PlatDrugBaseInfoVo;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.SKuBaseQueryConditionVo;
import com.garneno.cloud.ba.pharmacycenter.model.response.BasePageResponse;
import com.garneno.cloud.ba.pharmacycenter.model.response.CompInofsForDrugCscCodeDTO;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatDrugBaseInfoResponse;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatSpuBaseInfoDTO;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.stream.Collectors;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 *  药品基础信息控制器
 */
@Api(tags = "药品基础信息")
@RestController
public class PlatDrugBaseInfoController implements PlatDrugBaseInfoClient {

    /**
     * Used only by getDrugInfoBySpuId to log each lookup and its JSON-serialized result.
     */
    private static final Logger log = Logger.getLogger(PlatDrugBaseInfoController.class);

    /**
     * Main data source: most endpoints read through this service, either via its custom queries or
     * via the page and list calls that take a QueryWrapper.
     */
    @Autowired
    private IPlatDrugBaseInfoService iPlatDrugBaseInfoService;

    /**
     * Used only by listTcmSkusBySkuCodes.
     */
    @Autowired
    private IPlatTcmBasicSkuService tcmBasicSkuService;

    /**
     * Backs listBySpuId, listBySpuIdDup and getDrugInfoBySpuId.
     */
    @Autowired
    private IPlatDrugBaseExtService iPlatDrugBaseExtService;
    /**
     * Maps entities to PlatDrugSpuInfoDTO for getPlatDrugBaseInfoPage, findPlatDrugBaseInfoBySpuId
     * and getGroupSpuInfoByDrugCscCode, for both single rows and lists.
     */
    @Autowired
    private PlatFormConvertor platFormConvertor;


    /**
     * 获取医院常用药品库
     */
    @Override
    public Result<List<PlatDrugBaseInfoDTO>> getCommonJntdrugs(List<String> drugStandardCodes) {
        // Passes the codes straight through; any filtering or empty-list handling happens in the
        // service.
        return Result.success(iPlatDrugBaseInfoService.getCommonJntdrugs(drugStandardCodes));
    }

    /**
     * The service gets a new HashMap built from paramMap, so changes to its keys do not reach the
     * caller's map. The lists inside are the same objects. listByDrugScsCodeForDup reuses this
     * method and takes its data.
     */
    @Override
    public Result<List<PlatDrugBaseInfoDTO>> listByDrugScsCode(Map<String, List<String>> paramMap) {
        // Entities are copied field by field into DTOs, so a new DTO field stays empty until a
        // setter line is added here.
        List<PlatDrugBaseInfo> platDrugBaseInfoList = iPlatDrugBaseInfoService.listByDrugScsCode(new HashMap<>(paramMap));
        List<PlatDrugBaseInfoDTO> platDrugBaseInfoDTOList = new ArrayList<>();

        // The stream is sequential, so DTOs are appended in the order the service returned the
        // rows.
        platDrugBaseInfoList.stream().forEach(platDrugBaseInfo -> {
            PlatDrugBaseInfoDTO platDrugBaseInfoDTO = new PlatDrugBaseInfoDTO();
            if(platDrugBaseInfo.getId() != null){
                // The Long id is narrowed to int, so an id above 2147483647 would wrap to a
                // negative value.
                platDrugBaseInfoDTO.setId(platDrugBaseInfo.getId().intValue());
            }
            platDrugBaseInfoDTO.setApprovalNo(platDrugBaseInfo.getApprovalNo());
            platDrugBaseInfoDTO.setSpuSid(platDrugBaseInfo.getSpuSid());
            platDrugBaseInfoDTO.setSkuId(platDrugBaseInfo.getSkuId());
            platDrugBaseInfoDTO.setDrugDosageForm(platDrugBaseInfo.getDrugDosageForm());
            // drugScsCode and drugStandardCode are both filled from the entity's drugStandardCode.
            platDrugBaseInfoDTO.setDrugScsCode(platDrugBaseInfo.getDrugStandardCode());
            platDrugBaseInfoDTO.setDrugSpecifications(platDrugBaseInfo.getDrugSpecifications());
            // productName is taken from the entity's drugName.
            platDrugBaseInfoDTO.setProductName(platDrugBaseInfo.getDrugName());
            platDrugBaseInfoDTO.setDrugStandardCode(platDrugBaseInfo.getDrugStandardCode());
            platDrugBaseInfoDTO.setEnterpriseChineseName(platDrugBaseInfo.getEnterpriseCnName());

            platDrugBaseInfoDTO.setBaseDose(platDrugBaseInfo.getBaseDose());
            platDrugBaseInfoDTO.setDoseUnit(platDrugBaseInfo.getDoseUnit());
            platDrugBaseInfoDTO.setMinUnit(platDrugBaseInfo.getMinUnit());
            platDrugBaseInfoDTO.setPackageNum(platDrugBaseInfo.getPackageNum());
            platDrugBaseInfoDTO.setPackageUnit(platDrugBaseInfo.getPackageUnit());
            platDrugBaseInfoDTO.setDrugEnglishName(platDrugBaseInfo.getDrugEnglishName());
            platDrugBaseInfoDTO.setEnterpriseEnName(platDrugBaseInfo.getEnterpriseEnName());
            platDrugBaseInfoDTO.setTotalPackagingDose(platDrugBaseInfo.getTotalPackagingDose());
            platDrugBaseInfoDTO.setDrugComposition(platDrugBaseInfo.getDrugComposition());
            platDrugBaseInfoDTOList.add(platDrugBaseInfoDTO);
        });
        return Result.success(platDrugBaseInfoDTOList);
    }

    /**
     * Values are read with ObjectUtils.isEmpty, so a null or empty-string value counts as missing.
     * An Integer 0 is not empty and is used as given. For example, {"size": 20} yields current 1
     * and size 20.
     */
    @Override
    public Result<Page<PlatDrugBaseInfoDTO>> pageByParam(Map<String, Object> paramMap) {

        // Raw Page. current defaults to 1 and size to 10 when the key is missing or its value is
        // empty.
        Page page = new Page();
        if(!ObjectUtils.isEmpty(paramMap.get("current"))){
            // The map value must be an Integer. A Long or a String here throws ClassCastException.
            page.setCurrent((Integer) paramMap.get("current"));
        }else{
            page.setCurrent(1);
        }

        if(!ObjectUtils.isEmpty(paramMap.get("size"))){
            // Same Integer requirement as current.
            page.setSize((Integer) paramMap.get("size"));
        }else{
            page.setSize(10);
        }
        // The whole map goes to the service as well, so it carries the query filters alongside the
        // paging keys.
        Page<PlatDrugBaseInfo> platDrugBaseInfoList = iPlatDrugBaseInfoService.pageByParam(page,paramMap);
        List<PlatDrugBaseInfoDTO> platDrugBaseInfoDTOList = new ArrayList<>();

        // Only the current page's records are mapped. The total count comes from the service's
        // page and is carried over below.
        platDrugBaseInfoList.getRecords().stream().forEach(platDrugBaseInfo -> {
            PlatDrugBaseInfoDTO platDrugBaseInfoDTO = new PlatDrugBaseInfoDTO();
            if(platDrugBaseInfo.getId() != null){
                platDrugBaseInfoDTO.setId(platDrugBaseInfo.getId().intValue());
            }
            platDrugBaseInfoDTO.setApprovalNo(platDrugBaseInfo.getApprovalNo());
            platDrugBaseInfoDTO.setSpuSid(platDrugBaseInfo.getSpuSid());
            platDrugBaseInfoDTO.setSkuId(platDrugBaseInfo.getSkuId());
            platDrugBaseInfoDTO.setDrugDosageForm(platDrugBaseInfo.getDrugDosageForm());
            platDrugBaseInfoDTO.setDrugScsCode(platDrugBaseInfo.getDrugStandardCode());
            platDrugBaseInfoDTO.setDrugSpecifications(platDrugBaseInfo.getDrugSpecifications());
            platDrugBaseInfoDTO.setProductName(platDrugBaseInfo.getDrugName());
            platDrugBaseInfoDTO.setDrugStandardCode(platDrugBaseInfo.getDrugStandardCode());
            platDrugBaseInfoDTO.setEnterpriseChineseName(platDrugBaseInfo.getEnterpriseCnName());

            platDrugBaseInfoDTO.setBaseDose(platDrugBaseInfo.getBaseDose());
            platDrugBaseInfoDTO.setDoseUnit(platDrugBaseInfo.getDoseUnit());
            platDrugBaseInfoDTO.setMinUnit(platDrugBaseInfo.getMinUnit());
            platDrugBaseInfoDTO.setPackageNum(platDrugBaseInfo.getPackageNum());
            platDrugBaseInfoDTO.setPackageUnit(platDrugBaseInfo.getPackageUnit());
            platDrugBaseInfoDTO.setDrugEnglishName(platDrugBaseInfo.getDrugEnglishName());
            platDrugBaseInfoDTO.setEnterpriseEnName(platDrugBaseInfo.getEnterpriseEnName());
            platDrugBaseInfoDTO.setTotalPackagingDose(platDrugBaseInfo.getTotalPackagingDose());
            platDrugBaseInfoDTO.setDrugComposition(platDrugBaseInfo.getDrugComposition());
            // Unlike listByDrugScsCode, this mapping also fills drugName, manufacturer and
            // specification. drugName and productName both come from the entity's drugName.
            platDrugBaseInfoDTO.setDrugName(platDrugBaseInfo.getDrugName());
            platDrugBaseInfoDTO.setManufacturer(platDrugBaseInfo.getManufacturer());
            platDrugBaseInfoDTO.setSpecification(platDrugBaseInfo.getSpecification());
            platDrugBaseInfoDTOList.add(platDrugBaseInfoDTO);
        });
        // A new typed Page is built from the service result's current, size and total. Callers
        // therefore see the paging values the query actually used, not necessarily the ones
        // requested.
        Page<PlatDrugBaseInfoDTO> platDrugBaseInfoDTOPage = new Page<>(platDrugBaseInfoList.getCurrent(), platDrugBaseInfoList.getSize(), platDrugBaseInfoList.getTotal());
        platDrugBaseInfoDTOPage.setRecords(platDrugBaseInfoDTOList);
        return Result.success(platDrugBaseInfoDTOPage);
    }

    /**
     * 获取中药信息
     */
    @Override
    public Result<List<TcmBasicSkuExtra>> listTcmSkusBySkuCodes(TcmBasicSkuQueryRequest request) {
        // request must not be null. Its skuCodes are passed on unchecked.
        return Result.success(tcmBasicSkuService.listBySkuCodes(request.getSkuCodes()));
    }

    @Override
    public Result<PlatDrugSpuDTO> listBySpuId(String spiId) {
        // The parameter is passed on as the SPU id.
        return Result.success(iPlatDrugBaseExtService.listBySpuId(spiId));
    }

    @Override
    public Result<Map<String, Object>> getDrugInfoBySpuId(String spuId) {
        Map<String, Object> map = iPlatDrugBaseExtService.getDrugInfoBySpuId(spuId);
        // The whole result map is serialized with fastjson on every call, whatever its size.
        log.info("getDrugInfoBySpuId id=" + spuId + " result={}" + JSONObject.toJSONString(map));
        return Result.success(map);
    }

    @Override
    public Result<Page<PlatDrugSpuInfoDTO>> getPlatDrugBaseInfoPage(PageVo page) {
        // PageVo is cast to Page, so the argument must be a Page at runtime or a
        // ClassCastException is thrown.
        Page platDrugBaseInfoPage = iPlatDrugBaseInfoService.getPlatDrugBaseInfoPage((Page) page);
        // The records are still entities here. The raw Page type lets this list be read and
        // replaced without generic checks.
        List<PlatDrugSpuInfoDTO> platDrugBaseInfoFullDTOS = platFormConvertor.toPlatDrugBaseInfoDTO(platDrugBaseInfoPage.getRecords());
        // Records are swapped in place from entities to DTOs. The raw Page type allows this, and
        // the same page keeps its paging values from the query.
        platDrugBaseInfoPage.setRecords(platDrugBaseInfoFullDTOS);
        return Result.success(platDrugBaseInfoPage);
    }

    @Override
    public Result<PlatDrugSpuInfoDTO> findPlatDrugBaseInfoBySpuId(String spuId) {
        // A null, empty or whitespace-only spuId returns a failure without querying.
        if (StringUtils.isNotBlank(spuId)) {
            // The lookup is by spuId alone, so only the single row the service picks is returned.
            PlatDrugBaseInfo drugBaseInfoBySpuId = iPlatDrugBaseInfoService.findDrugBaseInfoBySpuId(spuId);
            // The converter receives whatever the service returns, including a missing row.
            PlatDrugSpuInfoDTO platDrugSpuInfoDTO = platFormConvertor.toPlatDrugBaseInfoDTO(drugBaseInfoBySpuId);
            return Result.success(platDrugSpuInfoDTO);
        }
        // The message is returned to the caller inside the failure Result.
        return Result.failure("spuId 不能为空");
    }

    /**
     * The whole request object goes to the service, which decides the grouping and filtering. This
     * method only converts and wraps the rows.
     */
    @Override
    public Result<QuerySpuGroupResponse> getGroupSpuInfoByDrugCscCode(QuerySpuGroupRequest request) {
        List<PlatDrugBaseInfo> list = iPlatDrugBaseInfoService.getGroupSpuInfoByDrugCscCode(request);
        // The converted list is wrapped in QuerySpuGroupResponse rather than returned directly.
        List<PlatDrugSpuInfoDTO> platDrugBaseInfoFullDTOS = platFormConvertor.toPlatDrugBaseInfoDTO(list);
        QuerySpuGroupResponse querySpuGroupResponse = new QuerySpuGroupResponse();
        querySpuGroupResponse.setSpuGroupInfos(platDrugBaseInfoFullDTOS);

        return Result.success(querySpuGroupResponse);
    }

    @Override
    public Result<List<String>> getAllDrugStandardCodeBySpuId(@RequestBody List<String> spuIds) {
        // A null or empty list is rejected with a failure, not answered with an empty list.
        if(CollectionUtils.isEmpty(spuIds)){
            return Result.failure("spuId 不能为空");
        }
        // The result is a single flat list of codes with no link back to the spuId each came from.
        // getDrugStandardCodeBySpuId keeps that link.
        return Result.success(iPlatDrugBaseInfoService.getAllDrugStandardCodeBySpuId(spuIds));
    }
    /**
     * 基本信息查询 根据cscCode查询
     */
    @Override
    public Result<List<PlatDrugBaseInfoDTO>> selectDrugInfoByDrugCscCodes(List<String> cscCodes) {
        // A null or empty list skips the service and returns Result.success() with no argument.
        // This differs from getAllDrugStandardCodeBySpuId, which fails.
        if(CollectionUtils.isEmpty(cscCodes)){
            // Result.success() without an argument carries no data, so callers must handle absent
            // data rather than an empty list.
            return Result.success();
        }
        List<PlatDrugBaseInfoDTO> list = iPlatDrugBaseInfoService.selectDrugInfoByDrugCscCodes(cscCodes);
        return Result.success(list);
    }
    /**
     * 基本信息查询 根据cscCode查询
     */
    @Override
    public Result<List<PlatDrugBaseInfoDTO>> selectDrugInfoByDrugCscCodesWithExtInfo(List<String> cscCodes) {
        // Same short-circuit as selectDrugInfoByDrugCscCodes. Only the service call differs,
        // adding extension info.
        if(CollectionUtils.isEmpty(cscCodes)){
            return Result.success();
        }
        List<PlatDrugBaseInfoDTO> list = iPlatDrugBaseInfoService.selectDrugInfoByDrugCscCodesWithExtInfo(cscCodes);
        return Result.success(list);
    }
    /**
     * 根据cscCode查询skuId
     */
    @Override
    public Result<List<CompInofsForDrugCscCodeDTO>> selectSkuIdByDrugCscCodes(List<String> cscCodes) {
        // Same short-circuit for null or empty input before the skuId lookup.
        if(CollectionUtils.isEmpty(cscCodes)){
            return Result.success();
        }
        // The service returns base info rows, and the requested codes are matched back to each
        // row's drugScsCode below.
        List<PlatDrugBaseInfoDTO> list = iPlatDrugBaseInfoService.selectSkuIdByDrugCscCodes(cscCodes);
        // One entry per requested code and sku; a row may hold several comma-joined codes.
        List<CompInofsForDrugCscCodeDTO> compInfos = new ArrayList<>();
        for (PlatDrugBaseInfoDTO dto : list) {
            // The comma split is exact, with no trimming. A stored value "A, B" yields " B", which
            // does not match a requested "B".
            List<String> rowCodes = Arrays.asList(dto.getDrugScsCode().split(","));
            // Matches follow the order of cscCodes. For example, a row "A,B" with skuId 7 and a
            // request [B, C, A] give (B,7) then (A,7). A code listed twice in the request gives
            // two entries.
            cscCodes.stream().filter(rowCodes::contains).forEach(code -> {
                CompInofsForDrugCscCodeDTO compInfo = new CompInofsForDrugCscCodeDTO();
                compInfo.setDrugCscCode(code);
                compInfo.setSkuId(dto.getSkuId());
                compInfos.add(compInfo);
            });
        }
        return Result.success(compInfos);
    }

    /**
     * A null or FALSE duplicateSku returns the list from listByDrugScsCode unchanged. Only TRUE
     * triggers the skuId collapse.
     */
    @Override
    public Result<List<PlatDrugBaseInfoDTO>> listByDrugScsCodeForDup(Map<String, List<String>> params, Boolean duplicateSku) {
        List<PlatDrugBaseInfoDTO> list = listByDrugScsCode(params).getData();
        if (Boolean.TRUE.equals(duplicateSku)) {
            // 处理重复sku：同一skuId只保留第一条
            Map<String, PlatDrugBaseInfoDTO> bySku = new LinkedHashMap<>();
            // LinkedHashMap keeps the first row seen for each skuId in arrival order. For example,
            // skus A1, B2, A3 become A1, B2. Rows with a null skuId share the null key, so only
            // the first of them survives.
            list.forEach(dto -> bySku.putIfAbsent(dto.getSkuId(), dto));
            list = new ArrayList<>(bySku.values());
        }
        return Result.success(list);
    }

    /**
     * Same service call and result as listBySpuId.
     */
    @Override
    public Result<PlatDrugSpuDTO> listBySpuIdDup(String spiId) {
        return Result.success(iPlatDrugBaseExtService.listBySpuId(spiId));
    }

    /**
     * Unlike getAllDrugStandardCodeBySpuId, the codes are grouped per spuId. The cost is one
     * service call per element.
     */
    @Override
    public Result<Map<String, List<String>>> getDrugStandardCodeBySpuId(List<String> spuIds) {
        if (CollectionUtils.isEmpty(spuIds)) {
            return Result.failure("spuId 不能为空");
        }
        Map<String, List<String>> codesBySpu = new LinkedHashMap<>();
        // For a repeated spuId the service is called again and the key's value is replaced, but
        // the key keeps its first position. For example, [s1, s2, s1] makes three calls and yields
        // two keys.
        for (String spuId : spuIds) {
            codesBySpu.put(spuId, iPlatDrugBaseInfoService.getAllDrugStandardCodeBySpuId(Collections.singletonList(spuId)));
        }
        return Result.success(codesBySpu);
    }

    @Override
    public Result<Page<PlatSpuBaseInfoDTO>> spuDrugCscCodeList(PlatDrugBaseInfoVo vo) {
        // A null current or size falls back to 1 or 10. Other values, including 0 or negatives, go
        // to the page unchanged.
        Page<PlatDrugBaseInfo> page = new Page<>(vo.getCurrent() == null ? 1 : vo.getCurrent(), vo.getSize() == null ? 10 : vo.getSize());
        // The service fills this page object in place with records and total, which is why the
        // return value is not kept. The spu_sid condition is added only when spuId is not blank,
        // so a blank spuId pages over all rows that have a non-empty drug_standard_code.
        iPlatDrugBaseInfoService.page(page, new QueryWrapper<PlatDrugBaseInfo>()
                .eq("is_deleted", "no")
                .isNotNull("drug_standard_code")
                .ne("drug_standard_code", "")
                .eq(StringUtils.isNotBlank(vo.getSpuId()), "spu_sid", vo.getSpuId())
                .orderByAsc("id"));
        // The DTO page copies the paging values of the filled entity page, so its total reflects
        // the filters above.
        Page<PlatSpuBaseInfoDTO> result = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        // Only seven identifying and descriptive fields are copied, with no dose or packaging
        // data.
        result.setRecords(page.getRecords().stream().map(info -> {
            PlatSpuBaseInfoDTO dto = new PlatSpuBaseInfoDTO();
            dto.setDrugStandardCode(info.getDrugStandardCode());
            dto.setSpuSid(info.getSpuSid());
            dto.setApprovalNo(info.getApprovalNo());
            dto.setDrugName(info.getDrugName());
            dto.setEnterpriseCnName(info.getEnterpriseCnName());
            dto.setDrugSpecifications(info.getDrugSpecifications());
            dto.setDrugDosageForm(info.getDrugDosageForm());
            return dto;
        }).collect(Collectors.toList()));
        return Result.success(result);
    }

    /**
     * Both filters are optional. sku_id IN is applied only for a non-empty skuIds list. drug_name
     * uses MyBatis-Plus like, which matches the text anywhere in the name, and only when drugName
     * is not blank. With neither set, every non-deleted row is paged.
     */
    @Override
    public Result<BasePageResponse<PlatDrugBaseInfoResponse>> getPagesOfBaseInfoByCondition(SKuBaseQueryConditionVo condition) {
        Page<PlatDrugBaseInfo> page = new Page<>(condition.getCurrent() == null ? 1 : condition.getCurrent(), condition.getSize() == null ? 10 : condition.getSize());
        iPlatDrugBaseInfoService.page(page, new QueryWrapper<PlatDrugBaseInfo>()
                .eq("is_deleted", "no")
                .in(!CollectionUtils.isEmpty(condition.getSkuIds()), "sku_id", condition.getSkuIds())
                .like(StringUtils.isNotBlank(condition.getDrugName()), "drug_name", condition.getDrugName())
                .orderByAsc("id"));
        // Paging values are copied into BasePageResponse instead of a MyBatis-Plus Page, so this
        // response has a shape of its own.
        BasePageResponse<PlatDrugBaseInfoResponse> response = new BasePageResponse<>();
        response.setCurrent(page.getCurrent());
        response.setSize(page.getSize());
        response.setTotal(page.getTotal());
        response.setRecords(page.getRecords().stream().map(this::toResponse).collect(Collectors.toList()));
        return Result.success(response);
    }

    @Override
    public Result<List<PlatDrugBaseInfoResponse>> selectDrugInfoBySkuIds(List<String> skuIds) {
        // A null or empty list returns a success with an empty list, not a success with no data as
        // the cscCodes lookups do. It also avoids building an IN clause with no values.
        if (CollectionUtils.isEmpty(skuIds)) {
            return Result.success(new ArrayList<>());
        }
        // The query is not paged, so every non-deleted row matching any given skuId is returned. A
        // skuId with several rows yields several responses.
        return Result.success(iPlatDrugBaseInfoService.list(new QueryWrapper<PlatDrugBaseInfo>()
                .eq("is_deleted", "no").in("sku_id", skuIds)).stream().map(this::toResponse).collect(Collectors.toList()));
    }

    @Override
    public Result<List<InjectionFluidInfoVO>> getInjectionFluidInfoBySkuIds(List<String> skuIds) {
        // Same empty-input rule as selectDrugInfoBySkuIds.
        if (CollectionUtils.isEmpty(skuIds)) {
            return Result.success(new ArrayList<>());
        }
        // Each matching row becomes one skuId/value pair, with value filled from the entity's
        // productType. No other fields are carried.
        return Result.success(iPlatDrugBaseInfoService.list(new QueryWrapper<PlatDrugBaseInfo>()
                .eq("is_deleted", "no").in("sku_id", skuIds)).stream().map(info -> {
            InjectionFluidInfoVO vo = new InjectionFluidInfoVO();
            vo.setSkuId(info.getSkuId());
            vo.setValue(info.getProductType());
            return vo;
        }).collect(Collectors.toList()));
    }

    /**
     * Shared mapper for getPagesOfBaseInfoByCondition and selectDrugInfoBySkuIds. It copies the
     * sku, name and code fields plus dose and packaging values, leaving every other response field
     * unset.
     */
    private PlatDrugBaseInfoResponse toResponse(PlatDrugBaseInfo info) {
        PlatDrugBaseInfoResponse response = new PlatDrugBaseInfoResponse();
        response.setSkuId(info.getSkuId());
        response.setDrugName(info.getDrugName());
        response.setDrugStandardCode(info.getDrugStandardCode());
        response.setBaseDose(info.getBaseDose());
        response.setDoseUnit(info.getDoseUnit());
        response.setMinUnit(info.getMinUnit());
        response.setPackageNum(info.getPackageNum());
        response.setPackageUnit(info.getPackageUnit());
        response.setTotalPackagingDose(info.getTotalPackagingDose());
        return response;
    }

}
