/*
 * Exposes platform drug dictionary lookups over REST by implementing PlatDrugBaseInfoClient,
 * handing each call to one of three injected services and wrapping the outcome in Result.success.
 * Entity results reach callers in two ways: listByDrugScsCode and pageByParam copy fields into
 * PlatDrugBaseInfoDTO by hand, while the spu-info methods pass entities through PlatFormConvertor.
 * Only findPlatDrugBaseInfoBySpuId and getAllDrugStandardCodeBySpuId check their input, answering
 * with Result.failure instead of calling a service. The controller holds no state beyond the
 * injected beans, so its methods can be called in any order.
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
 * <p>
 * 平台药品基础信息
 * </p>
 */
@Api(tags = "药品基础信息")
@RestController
public class PlatDrugBaseInfoController implements PlatDrugBaseInfoClient {

    /**
     * Log4j logger, used only by getDrugInfoBySpuId to record the spu id and the map it got back.
     */
    private static final Logger log = Logger.getLogger(PlatDrugBaseInfoController.class);

    @Autowired
    private IPlatDrugBaseInfoService iPlatDrugBaseInfoService;

    /**
     * Backs listTcmSkusBySkuCodes only.
     */
    @Autowired
    private IPlatTcmBasicSkuService tcmBasicSkuService;

    /**
     * Serves the two spu lookups that return a PlatDrugSpuDTO or a raw attribute map, listBySpuId
     * and getDrugInfoBySpuId.
     */
    @Autowired
    private IPlatDrugBaseExtService iPlatDrugBaseExtService;

    /**
     * Maps PlatDrugBaseInfo entities, singly or as lists, to PlatDrugSpuInfoDTO for the paged,
     * single-spu and same-group queries.
     */
    @Autowired
    private PlatFormConvertor platFormConvertor;

    /**
     * 公用接口
     * @param drugStandardCodes
     * @return
     */
    @Override
    public Result<List<PlatDrugBaseInfoDTO>> getCommonJntdrugs(List<String> drugStandardCodes) {
        // The service already returns DTOs, so the list is passed through without any mapping
        // here.
        return Result.success(iPlatDrugBaseInfoService.getCommonJntdrugs(drugStandardCodes));
    }

    @Override
    public Result<List<PlatDrugBaseInfoDTO>> listByDrugScsCode(Map<String, Object> paramMap) {
        // The service returns entities matched on the map's filters; each one is copied into a new
        // DTO in the same order, so an empty entity list gives an empty result list.
        List<PlatDrugBaseInfo> platDrugBaseInfoList = iPlatDrugBaseInfoService.listByDrugScsCode(paramMap);
        List<PlatDrugBaseInfoDTO> platDrugBaseInfoDTOList=new ArrayList<>();
        platDrugBaseInfoList.stream().forEach(platDrugBaseInfo -> {
            PlatDrugBaseInfoDTO platDrugBaseInfoDTO = new PlatDrugBaseInfoDTO();
            // intValue narrows the Long id to int; a null id leaves the DTO id unset rather than
            // failing.
            if(platDrugBaseInfo.getId()!=null){
                platDrugBaseInfoDTO.setId(platDrugBaseInfo.getId().intValue());
            }
            platDrugBaseInfoDTO.setApprovalNo(platDrugBaseInfo.getApprovalNo());    //批准文号
            platDrugBaseInfoDTO.setSpuSid(platDrugBaseInfo.getSpuSid());    //spuID
            platDrugBaseInfoDTO.setSkuId(platDrugBaseInfo.getSkuId());   //SKU_ID
            platDrugBaseInfoDTO.setDrugDosageForm(platDrugBaseInfo.getDrugDosageForm());   //剂型
            // Both drugScsCode and drugStandardCode on the DTO are filled from the entity's
            // drugStandardCode, so callers reading either field see the same code.
            platDrugBaseInfoDTO.setDrugScsCode(platDrugBaseInfo.getDrugStandardCode());    // 通用码
            platDrugBaseInfoDTO.setDrugSpecifications(platDrugBaseInfo.getDrugSpecifications());
            // The entity's drug name goes to productName here; unlike pageByParam, drugName,
            // manufacturer and specification are not copied.
            platDrugBaseInfoDTO.setProductName(platDrugBaseInfo.getDrugName());
            platDrugBaseInfoDTO.setDrugStandardCode(platDrugBaseInfo.getDrugStandardCode());    // 通用码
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
        // Paging comes from the same map that carries the filters: "current" and "size" are read
        // from it, and a null or empty value falls back to page 1 and 10 rows.
        Page page =new Page();
        if(!ObjectUtils.isEmpty((paramMap.get("current")))){
            // The value is cast to int, so callers must supply it as an Integer; for example
            // current=3 with size=20 asks for rows 41 to 60.
            page.setCurrent((int)paramMap.get("current"));
        }else{
            page.setCurrent(1L);
        }
        if(!ObjectUtils.isEmpty((paramMap.get("size")))){
            page.setSize((int)paramMap.get("size"));
        }else{
            page.setSize(10L);
        }
        // The full paramMap, still including current and size, is passed on alongside the page.
        Page<PlatDrugBaseInfo> platDrugBaseInfoList = iPlatDrugBaseInfoService.pageByParam(page,paramMap);
        List<PlatDrugBaseInfoDTO> platDrugBaseInfoDTOList=new ArrayList<>();

        // Only the records of the current page are converted; the total count stays on the
        // service's page object.
        platDrugBaseInfoList.getRecords().stream().forEach(platDrugBaseInfo -> {
            PlatDrugBaseInfoDTO platDrugBaseInfoDTO = new PlatDrugBaseInfoDTO();
            if(platDrugBaseInfo.getId()!=null){
                platDrugBaseInfoDTO.setId(platDrugBaseInfo.getId().intValue());
            }
            //批准文号
            platDrugBaseInfoDTO.setApprovalNo(platDrugBaseInfo.getApprovalNo());
            //spuID
            platDrugBaseInfoDTO.setSpuSid(platDrugBaseInfo.getSpuSid());
            //SKU_ID
            platDrugBaseInfoDTO.setSkuId(platDrugBaseInfo.getSkuId());
            //剂型
            platDrugBaseInfoDTO.setDrugDosageForm(platDrugBaseInfo.getDrugDosageForm());
            //通用码
            platDrugBaseInfoDTO.setDrugScsCode(platDrugBaseInfo.getDrugStandardCode());
            //规格
            platDrugBaseInfoDTO.setDrugSpecifications(platDrugBaseInfo.getDrugSpecifications());
            //药品名称
            platDrugBaseInfoDTO.setProductName(platDrugBaseInfo.getDrugName());
            // Same copy as in listByDrugScsCode, plus drugName, manufacturer and specification
            // further down.
            platDrugBaseInfoDTO.setDrugStandardCode(platDrugBaseInfo.getDrugStandardCode());// 通用码
            platDrugBaseInfoDTO.setEnterpriseChineseName(platDrugBaseInfo.getEnterpriseCnName());
            platDrugBaseInfoDTO.setBaseDose(platDrugBaseInfo.getBaseDose());
            platDrugBaseInfoDTO.setDoseUnit(platDrugBaseInfo.getDoseUnit());
            platDrugBaseInfoDTO.setMinUnit(platDrugBaseInfo.getMinUnit());
            //包装规格数量
            platDrugBaseInfoDTO.setPackageNum(platDrugBaseInfo.getPackageNum());
            //包装单位
            platDrugBaseInfoDTO.setPackageUnit(platDrugBaseInfo.getPackageUnit());
            platDrugBaseInfoDTO.setDrugEnglishName(platDrugBaseInfo.getDrugEnglishName());
            platDrugBaseInfoDTO.setEnterpriseEnName(platDrugBaseInfo.getEnterpriseEnName());
            //包装总剂量
            platDrugBaseInfoDTO.setTotalPackagingDose(platDrugBaseInfo.getTotalPackagingDose());
            //药品组成
            platDrugBaseInfoDTO.setDrugComposition(platDrugBaseInfo.getDrugComposition());
            // productName and drugName both carry the entity's drug name.
            platDrugBaseInfoDTO.setDrugName(platDrugBaseInfo.getDrugName());

            platDrugBaseInfoDTO.setManufacturer(platDrugBaseInfo.getManufacturer());
            platDrugBaseInfoDTO.setSpecification(platDrugBaseInfo.getSpecification());

            platDrugBaseInfoDTOList.add(platDrugBaseInfoDTO);
        });

        // A new page is built from the service page's current, size and total, so the paging
        // figures reach the caller unchanged while the records become DTOs; with total 57 and size
        // 10 the page still reports 57 though it holds at most 10 records.
        Page<PlatDrugBaseInfoDTO> platDrugBaseInfoDTOPage = new Page<>(platDrugBaseInfoList.getCurrent(), platDrugBaseInfoList.getSize(), platDrugBaseInfoList.getTotal());
        platDrugBaseInfoDTOPage.setRecords(platDrugBaseInfoDTOList);
        return Result.success(platDrugBaseInfoDTOPage);
    }

    /**
     *  查询中药智能配方通用规格信息，加工方式，毒性等
     * @param request skuCodes检索
     *
     * @return 结果
     */
    @Override
    public Result<List<TcmBasicSkuExtra>> listTcmSkusBySkuCodes(TcmBasicSkuQueryRequest request){
        // Only the sku codes are taken from the request; no other field of it is used here.
        return Result.success(tcmBasicSkuService.listBySkuCodes(request.getSkuCodes()));
    }

    /**
     * 通过spuId查询药品基础信息
     *
     * @param spiId
     * @return
     */
    @Override
    public Result<PlatDrugSpuDTO> listBySpuId(String spiId) {
        // Forwards spiId unchanged to the ext service and wraps its PlatDrugSpuDTO.
        return Result.success(iPlatDrugBaseExtService.listBySpuId(spiId));
    }

    /**
     * 根据spuId查询药品内部的属性值
     *
     * @param spuId
     * @return
     */
    @Override
    public Result<Map<String, Object>> getDrugInfoBySpuId(String spuId) {
        // The ext service's attribute map is returned as is, after being logged serialized with
        // fastjson.
        Map<String, Object> map = iPlatDrugBaseExtService.getDrugInfoBySpuId(spuId);
        log.info("getDrugInfoBySpuId id="+spuId+" result={}"+ JSONObject.toJSONString(map));
        return Result.success(map);
    }

    /**
     * 分页查询药品基础信息
     *
     * @param page
     * @return
     */
    @Override
    public Result<Page<PlatDrugSpuInfoDTO>> getPlatDrugBaseInfoPage(PageVo page) {
        // The incoming PageVo is cast to Page and passed to the service; the returned page object
        // is reused and only its entity records are replaced by converted DTOs, so current, size
        // and total are kept, and the raw type lets setRecords take the DTO list.
        Page platDrugBaseInfoPage = iPlatDrugBaseInfoService.getPlatDrugBaseInfoPage((Page) page);
        List<PlatDrugSpuInfoDTO> platDrugBaseInfoFullDTOS = platFormConvertor.toPlatDrugBaseInfoDTO(platDrugBaseInfoPage.getRecords());
        platDrugBaseInfoPage.setRecords(platDrugBaseInfoFullDTOS);
        return Result.success(platDrugBaseInfoPage);
    }

    /**
     * spuid 查询单条记录详情
     *
     * @param spuId
     * @return
     */
    @Override
    public Result<PlatDrugSpuInfoDTO> findPlatDrugBaseInfoBySpuId(String spuId) {
        // A null, empty or whitespace-only spuId returns a failure without querying the service.
        if (StringUtils.isNotBlank(spuId)){
            PlatDrugBaseInfo drugBaseInfoBySpuId = iPlatDrugBaseInfoService.findDrugBaseInfoBySpuId(spuId);
            PlatDrugSpuInfoDTO platDrugSpuInfoDTO = platFormConvertor.toPlatDrugBaseInfoDTO(drugBaseInfoBySpuId);
            return Result.success(platDrugSpuInfoDTO);
        }
        return Result.failure("spuId 不能为空");
    }

    /**
     * 根据药品编码查询所有同组商品
     *
     * @param request
     * @return
     */
    @Override
    public Result<QuerySpuGroupResponse> getGroupSpuInfoByDrugCscCode(QuerySpuGroupRequest request) {
        // The request goes to the service whole; the matched entities are converted and wrapped in
        // a QuerySpuGroupResponse under spuGroupInfos.
        List<PlatDrugBaseInfo> list = iPlatDrugBaseInfoService.getGroupSpuInfoByDrugCscCode(request);
        List<PlatDrugSpuInfoDTO> platDrugBaseInfoFullDTOS = platFormConvertor.toPlatDrugBaseInfoDTO(list);
        QuerySpuGroupResponse querySpuGroupResponse = new QuerySpuGroupResponse();
        querySpuGroupResponse.setSpuGroupInfos(platDrugBaseInfoFullDTOS);
        return Result.success(querySpuGroupResponse);
    }

    /**
     * 批量根据spuId 查询药品组编码
     *
     * @param spuIds
     * @return
     */
    @Override
    public Result<List<String>> getAllDrugStandardCodeBySpuId(@RequestBody List<String> spuIds) {

        // A null or empty list is rejected with the same message used for a blank spuId; otherwise
        // the codes come straight from the service.
        if (CollectionUtils.isEmpty(spuIds)){
            return Result.failure("spuId 不能为空");
        }
        return Result.success(iPlatDrugBaseInfoService.getAllDrugStandardCodeBySpuId(spuIds));
    }
}
