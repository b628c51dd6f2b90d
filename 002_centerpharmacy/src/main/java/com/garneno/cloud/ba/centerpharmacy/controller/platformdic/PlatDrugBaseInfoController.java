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

import java.util.ArrayList;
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

    private static final Logger log = Logger.getLogger(PlatDrugBaseInfoController.class);

    @Autowired
    private IPlatDrugBaseInfoService iPlatDrugBaseInfoService;

    @Autowired
    private IPlatTcmBasicSkuService tcmBasicSkuService;

    @Autowired
    private IPlatDrugBaseExtService iPlatDrugBaseExtService;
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

    @Override
    public Result<List<PlatDrugBaseInfoDTO>> listByDrugScsCode(Map<String, Object> paramMap) {
        // Entities are copied field by field into DTOs, so a new DTO field stays empty until a
        // setter line is added here.
        List<PlatDrugBaseInfo> platDrugBaseInfoList = iPlatDrugBaseInfoService.listByDrugScsCode(paramMap);
        List<PlatDrugBaseInfoDTO> platDrugBaseInfoDTOList = new ArrayList<>();

        platDrugBaseInfoList.stream().forEach(platDrugBaseInfo -> {
            PlatDrugBaseInfoDTO platDrugBaseInfoDTO = new PlatDrugBaseInfoDTO();
            if(platDrugBaseInfo.getSkuId() != null){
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

        platDrugBaseInfoList.getRecords().stream().forEach(platDrugBaseInfo -> {
            PlatDrugBaseInfoDTO platDrugBaseInfoDTO = new PlatDrugBaseInfoDTO();
            if(platDrugBaseInfo.getSkuId() != null){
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
            platDrugBaseInfoDTO.setDrugName(platDrugBaseInfo.getDrugName());
            platDrugBaseInfoDTO.setManufacturer(platDrugBaseInfo.getManufacturer());
            platDrugBaseInfoDTO.setSpecification(platDrugBaseInfo.getSpecification());
            platDrugBaseInfoDTOList.add(platDrugBaseInfoDTO);
        });
        return Result.success(platDrugBaseInfoList);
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
        log.info("getDrugInfoBySpuId id=" + spuId + " result={}" + JSONObject.toJSONString(map));
        return Result.success(map);
    }

    @Override
    public Result<Page<PlatDrugSpuInfoDTO>> getPlatDrugBaseInfoPage(PageVo page) {
        // PageVo is cast to Page, so the argument must be a Page at runtime or a
        // ClassCastException is thrown.
        Page platDrugBaseInfoPage = iPlatDrugBaseInfoService.getPlatDrugBaseInfoPage((Page) page);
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
            PlatDrugBaseInfo drugBaseInfoBySpuId = iPlatDrugBaseInfoService.findDrugBaseInfoBySpuId(spuId);
            // The converter receives whatever the service returns, including a missing row.
            PlatDrugSpuInfoDTO platDrugSpuInfoDTO = platFormConvertor.toPlatDrugBaseInfoDTO(drugBaseInfoBySpuId);
            return Result.success(platDrugSpuInfoDTO);
        }
        return Result.failure("spuId 不能为空");
    }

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
    public Result<List<PlatDrugBaseInfoDTO>> selectSkuIdByDrugCscCodes(List<String> cscCodes) {
        // Same short-circuit for null or empty input before the skuId lookup.
        if(CollectionUtils.isEmpty(cscCodes)){
            return Result.success();
        }
        List<PlatDrugBaseInfoDTO> list = iPlatDrugBaseInfoService.selectSkuIdByDrugCscCodes(cscCodes);
        return Result.success(list);
    }

}
