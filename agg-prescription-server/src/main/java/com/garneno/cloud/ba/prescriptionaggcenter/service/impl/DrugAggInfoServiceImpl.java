/*
 * Aggregates drug, store, price and stock data for prescriptions by calling the institution
 * center, the pharmacy platform, the product center, the merchant center, the search center and
 * the employee center. Drug search resolves institution drugs to sku ids, then adds per-store
 * price and stock plus platform dose and package data. Store queries resolve store ids from a
 * channel code, an institution split config or the request, and then build per-store stock,
 * delivery, distance and fence results. The channel-code lookup leaves a store-name map in
 * StoreThreadLocal that buildStoreName reads later, so the public entry points clear that
 * thread-local before use, and some clear it again after use. countDrugData resolves a sku and a
 * frequency coefficient, then derives days taken from a drug count, or a drug count from days
 * taken.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.NumberUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.HashBiMap;
import com.google.common.collect.Lists;
import com.imedcloud.common.exception.BusinessException;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.centerpharmacy.api.platformdic.PlatDrugBaseInfoClient;
import com.garneno.cloud.ba.centerpharmacy.api.platformdic.PlatformUseDrugFrequencyClient;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgDrugListVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgFrequencyVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.split.SplitconfExternalSearchReq;
import com.garneno.cloud.ba.institutionCenter.entity.response.OrgDrugDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.OrgFrequencyDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.split.InstitutionSplitconfDetailResp;
import com.garneno.cloud.ba.institutionCenter.entity.response.split.InstitutionSplitconfSpecificResp;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.PlatUseDrugFrequencyVo;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatDrugBaseInfoResponse;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatUseDrugFrequencyDTO;
import com.garneno.cloud.ba.prescriptionaggcenter.common.Constants;
import com.garneno.cloud.ba.prescriptionaggcenter.common.annotation.PrintLog;
import com.garneno.cloud.ba.prescriptionaggcenter.common.assembler.DrugAggInfoDto2PoConvert;
import com.garneno.cloud.ba.prescriptionaggcenter.common.assembler.PresciptionInfoAssembler;
import com.garneno.cloud.ba.prescriptionaggcenter.common.enums.OpenCloseEnum;
import com.garneno.cloud.ba.prescriptionaggcenter.domain.storedrugquery.QuerySkuProxy;
import com.garneno.cloud.ba.prescriptionaggcenter.domain.storedrugquery.dto.StoreId;
import com.garneno.cloud.ba.prescriptionaggcenter.model.enums.DrugTypeEnum;
import com.garneno.cloud.ba.prescriptionaggcenter.model.enums.IsApartEnum;
import com.garneno.cloud.ba.prescriptionaggcenter.model.enums.OpenStatusEnum;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.drug.CountDrugDataRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.drug.DrugInfoRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.drug.DrugStoreRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.drug.PrescriptionRightSignRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.drug.StoreDrugQueryRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.drug.CountDrugDataDTO;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.drug.DrugInfoDTO;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.drug.DrugPriceStockInfoDTO;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.drug.PrescriptionRightAndSignDTO;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.drug.StoreDTO;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.drug.StoreDrugQueryResponse;
import com.garneno.cloud.ba.prescriptionaggcenter.service.IDrugAggInfoService;
import com.garneno.cloud.ba.prescriptionaggcenter.service.IInstitutionCenterService;
import com.garneno.cloud.ba.prescriptionaggcenter.service.IMerchantCenterService;
import com.garneno.cloud.ba.prescriptionaggcenter.service.IProductCenterService;
import com.garneno.cloud.ba.prescriptionaggcenter.service.ISearchCenterService;
import com.garneno.cloud.ba.prescriptionaggcenter.util.GeoUtil;
import com.garneno.cloud.ba.prescriptionaggcenter.util.StoreThreadLocal;
import com.garneno.jk.center.employee.api.EmployeeCloudApi;
import com.garneno.jk.center.employee.model.QueryPrescriptionRightReq;
import com.garneno.jk.center.employee.model.QueryPrescriptionRightResp;
import com.garneno.jk.dto.geolocation.CheckPointsByFenderReq;
import com.garneno.jk.dto.storesku.ChannelSkuInfo;
import com.garneno.jk.dto.storesku.SearchItemReq;
import com.garneno.jk.dto.storesku.enums.CommonSearchType;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;

import java.awt.geom.Point2D;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import ody.soa.merchant.StoreService;
import ody.soa.merchant.request.MerchantDeliveryByMerchantIdsRequest;
import ody.soa.merchant.request.StoreQueryBasicInfoPageByRequest;
import ody.soa.merchant.request.StoreQueryStoreInfoByStoreIdsRequest;
import ody.soa.merchant.response.MerchantDeliveryRuleResponse;
import ody.soa.merchant.response.StoreQueryStoreBasicInfoPageResponse;
import ody.soa.merchant.response.StoreQueryStoreInfoByStoreIdsResponse;
import ody.soa.product.backend.request.StoreProductQueryRequest;
import ody.soa.product.backend.response.ProductMediaDTO;
import ody.soa.product.backend.response.StoreProductResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;

/**
 * Spring service bean; it keeps no mutable state of its own, and per-request store names live only
 * in StoreThreadLocal.
 */
@Service
public class DrugAggInfoServiceImpl implements IDrugAggInfoService {
    private static final Logger log = LoggerFactory.getLogger(DrugAggInfoServiceImpl.class);

    /**
     * Store-id source used only by queryStoreDrug; its StoreId results are reduced to their
     * storeId values.
     */
    @Resource
    QuerySkuProxy querySkuProxy;

    /**
     * Used for institution split-config lookups and for the size-limited drug list query;
     * institutionCenterService below has the same interface type and serves the unpaged drug and
     * frequency queries in countDrugData.
     */
    @Autowired
    private IInstitutionCenterService iInstitutionCenterService;

    /**
     * Merchant store service used only by buildStoreName, and only when the thread-local
     * store-name map is empty.
     */
    @Autowired
    private StoreService storeService;

    @Autowired
    private DrugAggInfoDto2PoConvert drugAggInfoDto2PoConvert;

    @Autowired
    private PlatDrugBaseInfoClient platDrugBaseInfoClient;

    @Autowired
    private EmployeeCloudApi employeeCloudApi;

    @Autowired
    private IInstitutionCenterService institutionCenterService;

    @Resource
    private PlatformUseDrugFrequencyClient platformUseDrugFrequencyClient;

    @Autowired
    private IProductCenterService iProductCenterService;

    @Autowired
    private IMerchantCenterService iMerchantCenterService;

    @Autowired
    private ISearchCenterService searchCenterService;

    @Autowired
    private PresciptionInfoAssembler presciptionInfoAssembler;


    /**
     * Chooses the stock source in queryStoreDrugInfoList: 1, the default when product.searchType
     * is unset, queries the search center index, and any other value queries the product center
     * through queryStoreProductList.
     */
    @Value("${product.searchType:1}")
    private int SEARCH_TYPE;

    /**
     * Fuzzy-searches institution drugs by name or mnemonic code, then attaches per-store price and
     * stock and platform dose data when store ids can be resolved; it returns a failure result
     * only when no sku id is found.
     */
    @Override
    public Result<List<DrugInfoDTO>> queryAggregationDrugInfoList(DrugInfoRequest request) {
        // Clears any store-name map left on this thread, because buildStoreName would otherwise
        // use store names from an earlier request.
        StoreThreadLocal.clearThreadLocal();
        // 参数校验
        checkParam(request);
        //搜索机构中心 机构药品接口
        // 1.模糊查询出来 orgDrugInfoList 集合，获取skuID集合
        //根据orgDrugInfoList的skuID集合调用商品中心查询商品有下架无库存等信息
        //根据orgDrugInfoList的skuID集合批量调用药事中心查询商品药品基本信息
        List<DrugInfoDTO> drugInfoDTOList = queryOrgDrugInfoList(request);

        //获取查询到的SkuID
        List<String> skuIds = Optional.ofNullable(drugInfoDTOList)
                .orElse(Lists.newArrayList())
                .stream()
                .filter(v -> StringUtils.isNotEmpty(v.getSkuId()))
                .map(DrugInfoDTO::getSkuId)
                .distinct()
                .collect(Collectors.toList());
        // This also covers queryOrgDrugInfoList returning null, because the Optional above turns
        // null into an empty list.
        if (CollectionUtil.isEmpty(skuIds)) {
            log.error("查询机构中心标品ID和药品基本信息失败,drugInfoDTOList={}", JSON.toJSONString(drugInfoDTOList));
            return Result.failure("查询机构中心标品ID和药品基本信息失败");
        }

        List<PlatDrugBaseInfoResponse> drugInfoBySkuIds = Lists.newArrayList();
        List<DrugPriceStockInfoDTO> drugPriceStockInfoDTOList = Lists.newArrayList();

        // Stays null when searchType is null or outside 1 to 3; the drug list is then returned
        // without price, stock or platform dose data.
        List<Long> storeIds = null;
        //库存类型（1:渠道编码，2:店铺ID，3:机构编码）
        if (request.getSearchType() != null) {
            switch (request.getSearchType()) {
                // This lookup also puts a storeId to storeName map in StoreThreadLocal, so
                // buildStoreName can skip a second merchant-center call.
                case 1:
                    // 渠道编码
                    storeIds = queryStoreIdsByChannelCode(Collections.singletonList(request.getChannelCode()));
                    break;
                case 2:
                    // 店铺ID
                    storeIds = request.getStoreIds();
                    break;
                // Uses the institution split config for the org code and channel code; each
                // entry's drugStoreId becomes a store id.
                case 3:
                    // 机构编码
                    SplitconfExternalSearchReq splitconfExternalSearchReq = new SplitconfExternalSearchReq();
                    splitconfExternalSearchReq.setInstitutionCode(request.getOrgCode());
                    splitconfExternalSearchReq.setChannelCode(request.getChannelCode());
                    InstitutionSplitconfSpecificResp institutionSplitconfSpecificResp = iInstitutionCenterService.externalSplitconfDetail(splitconfExternalSearchReq);
                    if (institutionSplitconfSpecificResp != null && institutionSplitconfSpecificResp.getList() != null) {
                        // Entries whose drugStoreId is not numeric are dropped, so Long.valueOf
                        // only ever sees number strings.
                        storeIds = institutionSplitconfSpecificResp.getList().stream().filter(e -> NumberUtil.isNumber(e.getDrugStoreId())).map(e -> Long.valueOf(e.getDrugStoreId())).collect(Collectors.toList());
                    }
                    break;
            }
        }

        // The finally block clears the thread-local even when a remote call throws, such as
        // getDrugInfoBySkuIds failing.
        try {
            //商品中心查询商品有下架无库存等信息
            //去重过滤
            storeIds = Optional.ofNullable(storeIds).orElse(Lists.newArrayList()).stream().distinct().collect(Collectors.toList());
            // Platform base info is only fetched inside this guard, so with no stores the DTOs get
            // neither price lists nor dose fields.
            if (CollectionUtil.isNotEmpty(storeIds) && CollectionUtil.isNotEmpty(skuIds)) {
                drugPriceStockInfoDTOList = queryStoreProductList(storeIds, skuIds);
                //获取药事中心药品信息
                drugInfoBySkuIds = getDrugInfoBySkuIds(skuIds);
            }
            //添加至机构药品信息
            buildDrugInfoDTOByPlatDrugBase(drugInfoDTOList, drugInfoBySkuIds, drugPriceStockInfoDTOList);
        } finally {
            //清除ThreadLocal数据，否则会内存泄漏
            StoreThreadLocal.clearThreadLocal();
        }

        return Result.success(drugInfoDTOList);
    }

    /**
     * Validates queryStoreDrugInfoList input per flow type; type 1 and a null type pass without
     * checks here.
     */
    private void storeDrugCheckParam(DrugStoreRequest request) {
        //流向类型（2:店铺ID，3:机构编码）
        if (request.getSearchType() != null) {
            switch (request.getSearchType()) {
                // A list that holds only blank ids, such as [" ", ""], is rejected the same way as
                // an empty list.
                case 2:
                    // 店铺ID
                    if (CollectionUtils.isEmpty(request.getStoreIds()) || CollectionUtils.isEmpty(request.getStoreIds().stream().filter(StringUtils::isNotBlank).collect(Collectors.toList()))) {
                        throw new BusinessException("流向类型为 2 的时候,storeIds 店铺ID集合必填");
                    }
                    break;
                case 3:
                    //机构编码
                    if (StringUtils.isBlank(request.getOrgCode())) {
                        throw new BusinessException("流向类型为 3 的时候,orgCode 机构编码必填");
                    }
                    break;
            }
        }
    }

    /**
     * Throws RuntimeException before any remote call when both drug name and mnemonic code are
     * empty, or when the id required by the stock type is missing.
     */
    private void checkParam(DrugInfoRequest request) {
        //药品名称与助记码二选一必填
        if (StringUtils.isEmpty(request.getDrugName()) && StringUtils.isEmpty(request.getMnemonicCode())) {
            throw new RuntimeException("药品名称和助记码二选一必填");
        }

        //库存类型（1:渠道编码，2:店铺ID，3:机构编码）
        if (request.getSearchType() != null) {
            switch (request.getSearchType()) {
                case 1:
                    // 渠道编码
                    if (StringUtils.isBlank(request.getChannelCode())) {
                        throw new RuntimeException("库存类型为 1 的时候 渠道编码不能为空");
                    }
                    break;
                case 2:
                    // 店铺ID
                    if (CollectionUtils.isEmpty(request.getStoreIds())) {
                        throw new RuntimeException("库存类型为 2 的时候 店铺id组不能为空");
                    }
                    break;
                // For type 3 only the channel code is checked here; the org code goes to the
                // split-config request as it is.
                case 3:
                    //机构编码
                    if (StringUtils.isBlank(request.getChannelCode())) {
                        throw new RuntimeException("库存类型为 3 的时候 渠道编码不能为空");
                    }
                    break;
            }
        }
    }

    /**
     * Merges platform dose data and per-store price and stock lists into the institution drug DTOs
     * in place, matching every source on skuId.
     */
    private void buildDrugInfoDTOByPlatDrugBase(List<DrugInfoDTO> drugInfoDTOList,
                                                List<PlatDrugBaseInfoResponse> drugInfoBySkuIds,
                                                List<DrugPriceStockInfoDTO> drugPriceStockInfoDTOList) {
        if (CollectionUtil.isEmpty(drugInfoDTOList)) {
            return;
        }
        //转map，标品ID为key
        Map<String, PlatDrugBaseInfoResponse> platDrugMap = new HashMap<>();
        if (CollectionUtil.isNotEmpty(drugInfoBySkuIds)) {
            // If the platform returns the same skuId twice, the first entry wins instead of toMap
            // throwing on the duplicate key.
            platDrugMap = drugInfoBySkuIds.stream().collect(Collectors.toMap(PlatDrugBaseInfoResponse::getSkuId, Function.identity(), (k1, k2) -> k1));
        }

        Map<String, List<DrugPriceStockInfoDTO>> drugPriceStockMap = new HashMap<>();
        if (CollectionUtil.isNotEmpty(drugPriceStockInfoDTOList)) {
            // One list per sku, holding that sku's rows from every queried store.
            drugPriceStockMap = drugPriceStockInfoDTOList.stream().collect(Collectors.groupingBy(DrugPriceStockInfoDTO::getSkuId));
        }

        for (DrugInfoDTO drugInfoDTO : drugInfoDTOList) {
            PlatDrugBaseInfoResponse platDrugBaseInfoResponse = platDrugMap.get(drugInfoDTO.getSkuId());
            if (null != platDrugBaseInfoResponse) {
                drugInfoDTO.setDoseValue(platDrugBaseInfoResponse.getBaseDose());
                drugInfoDTO.setDoseUnit(platDrugBaseInfoResponse.getDoseUnit());
                drugInfoDTO.setMinUnit(platDrugBaseInfoResponse.getMinUnit());
                drugInfoDTO.setPackageUnit(platDrugBaseInfoResponse.getPackageUnit());
                drugInfoDTO.setPackageValue(platDrugBaseInfoResponse.getPackageNum());
                drugInfoDTO.setPackageTotalDose(platDrugBaseInfoResponse.getTotalPackagingDose());
            }

            // DTOs that share a skuId get the same list instance, so changing one DTO's list
            // changes the others.
            List<DrugPriceStockInfoDTO> infoDTOList = drugPriceStockMap.get(drugInfoDTO.getSkuId());
            if (null != infoDTOList) {
                drugInfoDTO.setDrugPriceStockInfoList(infoDTOList);
            }
        }
    }

    /**
     * Returns one price and stock row per store product, with thumbnail and store name set; it
     * keeps only the first 60 store ids and the first 50 sku ids, and returns an empty list when
     * either input is empty.
     */
    public List<DrugPriceStockInfoDTO> queryStoreProductList(List<Long> storeIds, List<String> skuIds) {
        if (CollectionUtils.isEmpty(storeIds) || CollectionUtils.isEmpty(skuIds)) {
            return Lists.newArrayList();
        }
        //不能超过60家店铺,超过取前60家
        storeIds = storeIds.stream().limit(60).collect(Collectors.toList());

        //不能超过50个SKU，超过时取前50个SKU
        skuIds = skuIds.stream().limit(50).collect(Collectors.toList());
        // Example: 70 stores and 80 skus become 60 stores and 50 skus before any request is built.
        List<StoreProductResponse> data = null;
        //店铺超过20家，启动多线程查询
        if (storeIds.size() > 20) {
            // Over 20 stores the ids are split into batches of 20 that the product service runs on
            // threads, so 45 stores give batches of 20, 20 and 5, each with the full sku list.
            List<StoreProductQueryRequest> storeProductQueryRequests = splitStoreProductQueryRequest(storeIds, skuIds);
            data = iProductCenterService.storeProductPageByThread(storeProductQueryRequests);
        } else {
            // With 20 stores or fewer, a single request carries all stores and skus.
            StoreProductQueryRequest req = new StoreProductQueryRequest();
            req.setStoreIdList(storeIds);
            req.setCodeList(skuIds);
            data = iProductCenterService.storeProductPage(req);
        }
        // A null or empty product response gives an empty list, and buildStoreName is not called.
        if (!CollectionUtil.isNotEmpty(data)) {
            return Lists.newArrayList();
        }
        List<DrugPriceStockInfoDTO> resultList = new ArrayList<>();
        for (StoreProductResponse storeProductRespons : data) {
            DrugPriceStockInfoDTO result = drugAggInfoDto2PoConvert.toDrugPriceStockInfoDTO(storeProductRespons);
            // The loop does not break, so when several pictures are marked main, the last one's
            // URL becomes the thumbnail.
            for (ProductMediaDTO productMediaDTO : Optional.ofNullable(storeProductRespons.getPictureList()).orElse(new ArrayList<>())) {
                if (productMediaDTO.getIsMainPicture() == 1) {
                    result.setThumbnailPic(productMediaDTO.getPictureUrl());
                }
            }
            resultList.add(result);
        }
        // Store names are filled only after every product is converted, so a failed name lookup
        // still leaves the price and stock rows intact.
        this.buildStoreName(resultList);

        return resultList;
    }

    /**
     * Builds one product query per 20-store batch; every request shares the same skuIds list
     * object.
     */
    private List<StoreProductQueryRequest> splitStoreProductQueryRequest(List<Long> storeIds, List<String> skuIds) {
        List<StoreProductQueryRequest> resultList = Lists.newArrayList();

        List<List<Long>> parts = Lists.partition(storeIds, 20);
        parts.stream().forEach(v -> {
            StoreProductQueryRequest request = new StoreProductQueryRequest();
            request.setStoreIdList(v);
            request.setCodeList(skuIds);
            resultList.add(request);
        });

        return resultList;
    }

    /**
     * Fills storeName on each row, first from the thread-local map filled by
     * queryStoreIdsByChannelCode and otherwise from one merchant store lookup.
     */
    private void buildStoreName(List<DrugPriceStockInfoDTO> dtoList) {
        if (CollectionUtils.isEmpty(dtoList)) {
            return;
        }
        // A non-empty thread-local map is used as it is; stores missing from it get a null name,
        // and no remote fallback is made.
        Map<Long, String> storeIdNameMap = StoreThreadLocal.getStoreNameMap();
        if (CollectionUtil.isEmpty(storeIdNameMap)) {
            // Store ids are collected per row without removing duplicates, so a store with several
            // products appears several times in the request.
            List<Long> storeIds = dtoList.stream().map(DrugPriceStockInfoDTO::getStoreId).collect(Collectors.toList());
            InputDTO<StoreQueryStoreInfoByStoreIdsRequest> inputDTO = new InputDTO<>();
            StoreQueryStoreInfoByStoreIdsRequest request = new StoreQueryStoreInfoByStoreIdsRequest();
            request.setStoreIds(storeIds);
            inputDTO.setData(request);
            log.info("调用【商家中心】根据店铺id获取店铺名称参数:{}", JSONObject.toJSONString(inputDTO));
            OutputDTO<List<StoreQueryStoreInfoByStoreIdsResponse>> outputDTO = storeService.queryStoreInfoByStoreIdsList(inputDTO);
            // Only code "0" with non-null data counts as success; any other answer leaves every
            // storeName unset.
            if (null == outputDTO || null == outputDTO.getData() || !"0".equals(outputDTO.getCode())) {
                log.error("调用【商家中心】根据店铺id获取店铺名称失败:{}", JSONObject.toJSONString(outputDTO));
                //不影响正常返回，只丢失店铺名称
                return;
            }
            log.info("调用【商家中心】根据店铺id获取店铺名称返回:{}", JSONObject.toJSONString(outputDTO));
            List<StoreQueryStoreInfoByStoreIdsResponse> storeInfoList = outputDTO.getData();
            // Duplicate store ids in the reply keep the first name.
            storeIdNameMap = Optional.ofNullable(storeInfoList).orElse(Lists.newArrayList())
                    .stream()
                    .collect(Collectors.toMap(StoreQueryStoreInfoByStoreIdsResponse::getStoreId
                            , StoreQueryStoreInfoByStoreIdsResponse::getStoreName, (k1, k2) -> k1));
        }

        // Rows whose store is absent from the map get storeName null.
        for (DrugPriceStockInfoDTO drugPriceStockInfoDTO : dtoList) {
            String storeName = storeIdNameMap.get(drugPriceStockInfoDTO.getStoreId());
            drugPriceStockInfoDTO.setStoreName(storeName);
        }
    }

    /**
     * Finds up to 60 open stores for the given channel codes under the fixed merchant company id,
     * and caches their names in StoreThreadLocal for buildStoreName.
     */
    public List<Long> queryStoreIdsByChannelCode(List<String> channelCodes) {
        //一次最多查询60家店铺
        log.info("根据渠道编码查询店铺ID请求开始:{}", channelCodes);
        StoreQueryBasicInfoPageByRequest request = new StoreQueryBasicInfoPageByRequest();
        request.setChannelCodeList(channelCodes);
        request.setCompanyId(Constants.MERCHANT_CENTER_COMPANY_ID);
        request.setStoreStatus(OpenCloseEnum.OPEN.getCode());
        request.setPageSize(60);
        // The value 60 is passed both as page size and to the merchant service call, in line with
        // queryStoreProductList's cap of 60 stores.
        List<StoreQueryStoreBasicInfoPageResponse> data = iMerchantCenterService.queryStoreBasicInfoPageByParams(request, 60);
        log.info("根据渠道编码查询店铺ID请求成功:{}", JSON.toJSONString(data));

        if (CollectionUtil.isNotEmpty(data)) {
            // Stores repeated in the reply keep their first name.
            Map<Long, String> storeMap = data.stream().collect(Collectors.toMap(StoreQueryStoreBasicInfoPageResponse::getStoreId,
                    StoreQueryStoreBasicInfoPageResponse::getStoreName, (k1, k2) -> k1));
            //存在ThreadLocal种，用于后续获取店铺名称
            StoreThreadLocal.setStoreNameMap(storeMap);
            // Ids come from a HashMap key set, so their order does not follow the merchant-center
            // reply.
            return Lists.newArrayList(storeMap.keySet());
        }
        return Lists.newArrayList();
    }

    /**
     * Fetches platform base info for the skus; an empty input returns an empty list without a
     * call, and any failed call throws instead of returning empty.
     */
    public List<PlatDrugBaseInfoResponse> getDrugInfoBySkuIds(List<String> skuIds) {
        if (CollectionUtil.isEmpty(skuIds)) {
            return Lists.newArrayList();
        }
        log.info("调用【药事中心】获取药品信息请求参数:{}", skuIds);
        Result<List<PlatDrugBaseInfoResponse>> listResult = platDrugBaseInfoClient.selectDrugInfoBySkuIds(skuIds);

        // A null Result is handled as a failed call, not as "no drugs".
        if (null == listResult) {
            throw new RuntimeException("调用【药事中心】获取药品信息接口失败");
        }

        // Success needs code 200 and non-null data; an empty list with code 200 is still returned
        // as success.
        if (listResult.getCode().equals(HttpStatus.OK.value()) && null != listResult.getData()) {
            log.info("调用【药事中心】获取药品信息请成功:{}", JSON.toJSONString(listResult.getData()));
            return listResult.getData();
        } else {
            log.error("调用【药事中心】获取药品信息失败:{}", JSON.toJSONString(listResult));
            throw new RuntimeException(listResult.getMessage());
        }
    }

    /**
     * Returns a DTO holding only the electronic signature URL from the employee center; a null
     * request gives null, and a failed call gives a DTO whose URL is null.
     */
    @Override
    public PrescriptionRightAndSignDTO queryPrescriptionRightAndSignImg(PrescriptionRightSignRequest request) {
        if (null == request) {
            return null;
        }
        QueryPrescriptionRightReq req = drugAggInfoDto2PoConvert.toPrescriptionRightReq(request);
        log.info("【从业人员中心】查询处方开方权益和签名图片请求参数:{}", JSON.toJSONString(req));
        PrescriptionRightAndSignDTO dto = new PrescriptionRightAndSignDTO();
        // supplyAsync without an executor runs on the common ForkJoinPool; the join below makes
        // the method synchronous anyway.
        CompletableFuture<QueryPrescriptionRightResp> signatureUrlRespFuture = CompletableFuture.supplyAsync(() -> employeeCloudApi.queryElectronicSignatureUrl(req))
                .whenComplete((signatureUrlResp, exception) -> {
                    // whenComplete runs on both success and failure; on failure signatureUrlResp
                    // is null, so the DTO is left unchanged.
                    if (exception != null) {
                        log.error("【从业人员中心】查询处方权 异常:{}", exception);
                    }
                    log.info("【从业人员中心】查询数字签名信息:{}", JSON.toJSONString(signatureUrlResp));
                    if (null != signatureUrlResp) {
                        dto.setElectronicSignatureUrl(signatureUrlResp.getElectronicSignatureUrl());
                    }
                })
                .exceptionally(exception -> null);

        // exceptionally above turns a failure into a null result, so this join does not throw for
        // a remote-call error.
        CompletableFuture<Void> completableFuture = CompletableFuture.allOf(signatureUrlRespFuture);
        completableFuture.join();
        log.info("【从业人员中心】查询处方开方权益和签名图片返回:{}", JSON.toJSONString(dto));
        return dto;
    }

    /**
     * Validates inputs, resolves the sku and the platform frequency code by falling back through
     * the institution center, loads dose data and the frequency coefficient, then delegates the
     * arithmetic to countData.
     */
    @Override
    public Result<CountDrugDataDTO> countDrugData(CountDrugDataRequest request) {
        //校验singleDoseValue是否为数值
        checkNumber(request.getSingleDoseValue(), "singleDoseValue");

        //获取标品id和频次
        String skuId = request.getSkuId();

        // The institution drug lookup runs only when skuId is empty and a drug code is given; with
        // both empty, the empty-sku failure below is returned.
        if (StringUtils.isEmpty(request.getSkuId()) && !StringUtils.isEmpty(request.getDrugCode())) {

            //调用【机构中心】 获取药品基本信息和推荐用法接口
            OrgDrugListVo orgDrugListVo = new OrgDrugListVo();
            orgDrugListVo.setCode(request.getDrugCode());
            orgDrugListVo.setApplicationCode(request.getApplicationId());
            orgDrugListVo.setInstitutionCode(request.getInstitutionCode());
            orgDrugListVo.setName(request.getDrugName());
            orgDrugListVo.setStatus(OpenStatusEnum.OPEN.getCode());
            log.info("调用机构中心查询药品信息入参:{}", JSONObject.toJSONString(orgDrugListVo));
            List<OrgDrugDTO> orgDrugDTOS = institutionCenterService.queryOrgDrugList(orgDrugListVo);

            // 判断返回是否数据为空 没有数据时改用myy查询
            if (CollectionUtils.isEmpty(orgDrugDTOS)) {
                // If the caller's application code finds nothing, the query is repeated with the
                // fixed application code "myy" and otherwise unchanged fields.
                orgDrugListVo.setApplicationCode("myy");
                log.info("调用机构中心查询药品信息入参:{}", JSONObject.toJSONString(orgDrugListVo));
                orgDrugDTOS = institutionCenterService.queryOrgDrugList(orgDrugListVo);
            }

            log.info("调用机构中心查询药品信息出参:{}", JSONObject.toJSONString(orgDrugDTOS));

            if (CollectionUtil.isEmpty(orgDrugDTOS)) {
                return Result.failure("机构中心药品信息不存在");
            }
            // Only the first match is used; its drugPrimaryId serves as the sku id.
            OrgDrugDTO orgDrugDTO = orgDrugDTOS.get(0);
            skuId = orgDrugDTO.getDrugPrimaryId();
        }

        if (StringUtils.isEmpty(skuId)) {
            return Result.failure("获取skuId数据为空");
        }

        //调用【药事中心】 批量获取药品基本信息 基本剂量和基本剂量单位
        List<String> skuIds = new ArrayList<>();
        skuIds.add(skuId);
        // getDrugInfoBySkuIds throws on a failed call, so that case escapes as an exception rather
        // than a failure Result.
        List<PlatDrugBaseInfoResponse> drugInfoBySkuIds = getDrugInfoBySkuIds(skuIds);

        if (CollectionUtil.isEmpty(drugInfoBySkuIds)) {
            return Result.failure("查询药事中心药品数据为空");
        }

        PlatDrugBaseInfoResponse platDrugBaseInfoResponse = drugInfoBySkuIds.get(0);

        // totalPackagingDose is checked below even on the split path, which does not use it, so a
        // missing or non-positive package dose fails every request with a RuntimeException.
        if (ObjectUtil.isEmpty(platDrugBaseInfoResponse.getBaseDose()) || ObjectUtil.isEmpty(platDrugBaseInfoResponse.getDoseUnit())) {
            log.info("药师中心基本剂量和基本剂量单位数据为空:{}", JSONObject.toJSONString(platDrugBaseInfoResponse));
            return Result.failure("药师中心基本剂量和基本剂量单位数据为空");
        }

        //校验baseDose是否为数值
        checkNumber(platDrugBaseInfoResponse.getBaseDose(), "baseDose");

        //校验totalPackagingDose是否为数值
        checkNumber(platDrugBaseInfoResponse.getTotalPackagingDose(), "totalPackagingDose");

        // A platform frequency code from the request is used directly; otherwise the institution
        // frequency code is mapped to a platform code.
        String platformCode = request.getPlaFrequencyCode();
        if (StringUtils.isEmpty(platformCode) && !StringUtils.isEmpty(request.getFrequencyCode())) {
            //调用【机构中心】 查询给药频次
            OrgFrequencyVo orgFrequencyVo = new OrgFrequencyVo();
            orgFrequencyVo.setApplicationCode(request.getApplicationId());
            orgFrequencyVo.setInstitutionCode(request.getInstitutionCode());
            orgFrequencyVo.setCode(request.getFrequencyCode());
            orgFrequencyVo.setName(request.getFrequency());
            log.info("调用机构中心查询给药频次入参:{}", JSONObject.toJSONString(orgFrequencyVo));
            List<OrgFrequencyDTO> orgFrequencyDTOS = institutionCenterService.queryOrgFrequencyList(orgFrequencyVo);
            if (CollectionUtils.isEmpty(orgFrequencyDTOS)) {
                // Same fallback to application code "myy" as the drug lookup above.
                orgFrequencyVo.setApplicationCode("myy");
                orgFrequencyDTOS = institutionCenterService.queryOrgFrequencyList(orgFrequencyVo);
            }
            log.info("调用机构中心查询给药频次出参:{}", JSONObject.toJSONString(orgFrequencyDTOS));
            if (CollectionUtil.isEmpty(orgFrequencyDTOS)) {
                return Result.failure("查询三方给药频次信息失败");
            }
            // The first frequency match supplies the platform code.
            OrgFrequencyDTO orgFrequencyDTO = orgFrequencyDTOS.get(0);
            platformCode = orgFrequencyDTO.getPlatformCode();
        }
        if (StringUtils.isEmpty(platformCode)) {
            return Result.failure("平台给药频次编码不存在");
        }

        //调用【药事中心】获取频次系数
        PlatUseDrugFrequencyVo platUseDrugFrequencyVo = new PlatUseDrugFrequencyVo();
        platUseDrugFrequencyVo.setCode(platformCode);
        log.info("调用药事中心查询给药频次入参:{}", JSONObject.toJSONString(platUseDrugFrequencyVo));
        // The client receives only the code string; the VO built above is used just for the log
        // line.
        Result<PlatUseDrugFrequencyDTO> drugFrequencyResult = platformUseDrugFrequencyClient.getByCode(platformCode);
        log.info("调用药事中心查询给药频次出参:{}", JSONObject.toJSONString(drugFrequencyResult));
        // Any code other than 200 fails here, even when data is present.
        if (200 != drugFrequencyResult.getCode().intValue()) {
            return Result.failure("药事中心频次数据查询失败");
        }

        PlatUseDrugFrequencyDTO platUseDrugFrequencyDTO = drugFrequencyResult.getData();

        if (ObjectUtil.isEmpty(platUseDrugFrequencyDTO)) {
            return Result.failure("药事中心频次数据查询为空");
        }

        String coefficient = platUseDrugFrequencyDTO.getCoefficient();
        if (ObjectUtil.isEmpty(coefficient)) {
            return Result.failure("药事中心频次数据系数查询为空");
        }
        //校验coefficient是否为数值
        checkNumber(platUseDrugFrequencyDTO.getCoefficient(), "coefficient");

        // singleDoseValue, baseDose, totalPackagingDose and coefficient have all passed
        // checkNumber, so every divisor in countData is positive and non-zero.
        return Result.success(countData(request, platDrugBaseInfoResponse, platUseDrugFrequencyDTO));
    }

    /**
     * Checks which stores can supply the requested drugs in the requested amounts; third-party
     * drug codes are first mapped to sku ids through the institution center.
     */
    @PrintLog("storeDrugQuery接口")
    @Override
    public com.garneno.cloud.ba.prescriptionaggcenter.model.response.base.Result<StoreDrugQueryResponse> queryStoreDrug(StoreDrugQueryRequest request) {
        // a store-name map left on this pooled thread by an earlier request must not be reused
        StoreThreadLocal.clearThreadLocal();
        List<String> skuIds = Lists.newArrayList();
        HashBiMap<String, String> thirdSkuMap = HashBiMap.create();
        // drugType is unboxed, so the request must carry one.
        boolean isThirdDrug = request.getDrugType().intValue() == DrugTypeEnum.THIRD_DATA.code.intValue();

        if (isThirdDrug) {
            // 三方药
            DrugInfoRequest param = new DrugInfoRequest();
            // The third-party codes become the drug-code filter for queryOrgDrugInfoList; name and
            // mnemonic stay empty, so only the codes, org code and channel narrow the search.
            param.setDrugCodes(request.getDrugSimpleInfos().stream().map(StoreDrugQueryRequest.DrugSimpleInfo::getDrugCode).collect(Collectors.toList()));
            param.setStoreIds(request.getStoreIds());
            param.setOrgCode(request.getOrgCode());
            param.setBusinessChannelId(request.getBusinessChannelId());

            // 根据三方机构中心查询药品信息
            List<DrugInfoDTO> drugInfoDTOS = queryOrgDrugInfoList(param);
            if (CollUtil.isEmpty(drugInfoDTOS)) {
                throw new BusinessException("从机构中心查询三方药品编码查询不到");
            }

            // The bimap links sku id to third-party drug code both ways; Guava's HashBiMap.put
            // throws IllegalArgumentException when two sku ids map to the same drug code.
            drugInfoDTOS.stream().forEach(e -> thirdSkuMap.put(e.getSkuId(), e.getDrugCode()));

            //获取查询到的SkuID
            skuIds = drugInfoDTOS.stream()
                    .map(DrugInfoDTO::getSkuId)
                    .collect(Collectors.toList());

            //校验返回的标品是否齐全
            List<StoreDrugQueryRequest.DrugSimpleInfo> notFoundSkus = request.getDrugSimpleInfos()
                    .stream()
                    .filter(e -> !thirdSkuMap.containsValue(e.getDrugCode()))
                    .collect(Collectors.toList());

            // The failure message lists every request entry whose drug code matched no institution
            // drug, using the entries' toString.
            if (CollUtil.isNotEmpty(notFoundSkus)) {
                return com.garneno.cloud.ba.prescriptionaggcenter.model.response.base.Result.fail("存在未匹配到的三方药品，药品编码：" + notFoundSkus);
            }
        } else {
            // For non-third-party drugs the request's drug codes are used directly as sku ids.
            skuIds = request.getDrugSimpleInfos().stream()
                    .map(StoreDrugQueryRequest.DrugSimpleInfo::getDrugCode)
                    .collect(Collectors.toList());
        }

        //查询店铺id
        List<Long> storeIds = querySkuProxy.querySku(request)
                .stream()
                .map(StoreId::storeId)
                .collect(Collectors.toList());

        // The store ids come from querySkuProxy using the whole request; dedupe follows so that no
        // store is queried twice.
        log.info("查询店铺id返回结果={}", JSON.toJSONString(storeIds));

        //去重过滤
        storeIds = Optional.ofNullable(storeIds)
                .orElse(Lists.newArrayList())
                .stream()
                .distinct()
                .collect(Collectors.toList());
        List<DrugPriceStockInfoDTO> drugPriceStockInfoDTOList = Lists.newArrayList();

        // queryStoreProductList still caps this at 60 stores and 50 skus, so skus beyond the first
        // 50 never have stock to compare.
        if (CollectionUtil.isNotEmpty(storeIds) && CollectionUtil.isNotEmpty(skuIds)) {
            drugPriceStockInfoDTOList = queryStoreProductList(storeIds, skuIds);
        }

        log.info("商品中心查询商品信息，入参:storeIds={},skuIds={}，返回结果：{}", JSON.toJSONString(storeIds), JSON.toJSONString(skuIds),
                JSON.toJSONString(drugPriceStockInfoDTOList));

        // 筛选拼装返回
        StoreDrugQueryResponse storeDrugQueryResponse = new StoreDrugQueryResponse();
        // Stores that returned no matching products have no key here and so no stock detail in the
        // response.
        Map<Long, List<DrugPriceStockInfoDTO>> map = drugPriceStockInfoDTOList.stream()
                .collect(Collectors.groupingBy(DrugPriceStockInfoDTO::getStoreId));

        // When a drug code repeats in the request, the later entry and its required number win.
        Map<String, StoreDrugQueryRequest.DrugSimpleInfo> reqSkuMap = request.getDrugSimpleInfos().stream().collect(Collectors.toMap(StoreDrugQueryRequest.DrugSimpleInfo::getDrugCode, Function.identity(), (k1, k2) -> k2));

        // This sku list is the required set: a store is "all in store" only if it has enough stock
        // of each one.
        List<String> finalSkuIds = skuIds;
        fillResponse(thirdSkuMap, storeDrugQueryResponse, map, reqSkuMap, finalSkuIds, isThirdDrug);

        return com.garneno.cloud.ba.prescriptionaggcenter.model.response.base.Result.succeed(storeDrugQueryResponse);
    }

    /**
     * Builds one StockDetail per store that returned products and sets existsAllInStore when at
     * least one store covers every required sku.
     */
    private void fillResponse(HashBiMap<String, String> thirdSkuMap, StoreDrugQueryResponse storeDrugQueryResponse, Map<Long, List<DrugPriceStockInfoDTO>> map, Map<String, StoreDrugQueryRequest.DrugSimpleInfo> reqSkuMap, List<String> reqSkuIds, boolean isThirdDrug) {
        List<StoreDrugQueryResponse.StockDetail> storeDetails = Lists.newArrayList();
        map.forEach((storeId, drugPriceStockInfoDTOS) -> {
            //过滤获取库存满足要求的skuid
            List<String> centerStoreSkuIds = drugPriceStockInfoDTOS.stream().filter(centerDrugInfo -> {
                        StoreDrugQueryRequest.DrugSimpleInfo reqDrugInfo = null;
                        // Third-party rows go from sku id to drug code through the bimap, then to
                        // the request entry; own-drug rows look up the request entry by sku id
                        // directly.
                        if (isThirdDrug) {
                            String skuId = thirdSkuMap.get(centerDrugInfo.getSkuId());
                            reqDrugInfo = reqSkuMap.get(skuId);
                        } else {
                            reqDrugInfo = reqSkuMap.get(centerDrugInfo.getSkuId());
                        }
                        // Example: need 2 with stock 3 qualifies; need 2 with stock 1 does not; a
                        // sku not in the request never qualifies.
                        return reqDrugInfo != null
                                && reqDrugInfo.getSkuNeedNumber() <= centerDrugInfo.getStoreStock();
                    }
            ).map(DrugPriceStockInfoDTO::getSkuId).collect(Collectors.toList());


            StoreDrugQueryResponse.StockDetail e = new StoreDrugQueryResponse.StockDetail();
            e.setStoreId(storeId);
            // Example: required [A,B] with qualifying [A,B,C] gives true, and qualifying [A] gives
            // false; an empty required list always gives true.
            if (centerStoreSkuIds.containsAll(reqSkuIds)) {
                storeDrugQueryResponse.setExistsAllInStore(true);
                e.setAllInStore(true);
            }
            // The name comes from the first row, since every row in this group belongs to the same
            // store.
            e.setStoreName(drugPriceStockInfoDTOS.get(0).getStoreName());

            List<StoreDrugQueryResponse.Drug> drugs = Lists.newArrayList();
            // Every product row is listed, including those whose stock is below the needed amount.
            for (DrugPriceStockInfoDTO infoDTO : drugPriceStockInfoDTOS) {
                StoreDrugQueryResponse.Drug drug = new StoreDrugQueryResponse.Drug();
                // Third-party rows report the caller's drug code; own rows report the sku id as
                // the code.
                drug.setDrugCode(thirdSkuMap.get(infoDTO.getSkuId()) == null ? infoDTO.getSkuId() : thirdSkuMap.get(infoDTO.getSkuId()));
                // Long.valueOf means every sku id here must be a numeric string.
                drug.setSkuId(Long.valueOf(infoDTO.getSkuId()));
                drug.setPrice(infoDTO.getPrice());
                drug.setCostPrice(infoDTO.getCostPrice());
                drug.setStoreStock(infoDTO.getStoreStock());
                drug.setDrugName(infoDTO.getMedicalGeneralName());
                drugs.add(drug);
            }
            e.setDrugs(drugs);
            storeDetails.add(e);
        });
        storeDrugQueryResponse.setStockDetails(storeDetails);
    }

    /**
     * Returns store cards for pickup or delivery choice: store basics, config type, drugs with
     * stock, delivery flags, distances and an electronic-fence flag; throws BusinessException when
     * no store can be resolved.
     */
    @PrintLog("queryStoreDrugInfoList接口")
    @Override
    public List<StoreDTO> queryStoreDrugInfoList(DrugStoreRequest request) {
        StoreThreadLocal.clearThreadLocal();
        // Validation runs after the thread-local is cleared, so a rejected request leaves no
        // store-name map behind.
        storeDrugCheckParam(request);
        List<String> storeIds = request.getStoreIds();
        List<String> skuIds = request.getSkuIds();
        Map<String, List<InstitutionSplitconfDetailResp>> storeConfigType = null;
        //根据流向类型拼装店铺id
        if (Integer.valueOf(3).equals(request.getSearchType())) {
            // Type 3: the split config gives both the store ids and, per store, the confType and
            // pharmacyType copied later.
            SplitconfExternalSearchReq splitconfExternalSearchReq = new SplitconfExternalSearchReq();
            splitconfExternalSearchReq.setInstitutionCode(request.getOrgCode());
            splitconfExternalSearchReq.setChannelCode(request.getChannelCode());
            InstitutionSplitconfSpecificResp institutionSplitconfSpecificResp = iInstitutionCenterService.externalSplitconfDetail(splitconfExternalSearchReq);
            if (institutionSplitconfSpecificResp != null && institutionSplitconfSpecificResp.getList() != null) {
                // Grouping by drugStoreId keeps every config per store; only the first entry's
                // values are used further down.
                storeConfigType = institutionSplitconfSpecificResp.getList().stream().filter(e -> NumberUtil.isNumber(e.getDrugStoreId())).collect(Collectors.groupingBy(InstitutionSplitconfDetailResp::getDrugStoreId));
                storeIds = storeConfigType.keySet().stream().collect(Collectors.toList());
            }
        } else if (Integer.valueOf(1).equals(request.getSearchType())) {
            // Type 1: channel stores are turned into strings to match request store ids; this also
            // fills the thread-local name map.
            List<Long> storeIdsByChannelCode = queryStoreIdsByChannelCode(Collections.singletonList(request.getChannelCode()));
            storeIds = Optional.ofNullable(storeIdsByChannelCode).orElse(new ArrayList<>()).stream().map(Objects::toString).collect(Collectors.toList());
        }

        // Type 2, or any other type, keeps the request's store ids; the empty check runs before
        // blank ids are dropped, so a list of only blank ids in an unvalidated type reaches the
        // later steps empty.
        if (CollectionUtils.isEmpty(storeIds)) {
            throw new BusinessException("查询不到可售店铺");
        }
        //去重过滤
        storeIds = storeIds.stream().distinct().filter(StringUtils::isNotBlank).collect(Collectors.toList());

        // Drug codes are mapped to sku ids only when no sku ids were sent; at most 50 institution
        // drugs are read, and there is no "myy" fallback on this path.
        if (CollectionUtils.isEmpty(skuIds) && CollectionUtils.isNotEmpty(request.getDrugCodes())) {
            // 根据三方机构中心查询药品信息
            OrgDrugListVo vo = new OrgDrugListVo();
            vo.setInstitutionCode(request.getOrgCode());
            vo.setStatus(OpenStatusEnum.OPEN.getCode());
            vo.setApplicationCode(request.getBusinessChannelId());
            vo.setCodeList(request.getDrugCodes());
            vo.setSize(50);

            List<OrgDrugDTO> orgDrugDTOS = iInstitutionCenterService.queryOrgDrugList(vo, 50);

            //获取查询到的SkuID
            skuIds = Optional.ofNullable(orgDrugDTOS)
                    .orElse(Lists.newArrayList())
                    .stream()
                    .filter(v -> StringUtils.isNotEmpty(v.getDrugPrimaryId()))
                    .map(OrgDrugDTO::getDrugPrimaryId)
                    .distinct()
                    .collect(Collectors.toList());
        }


        Map<String, List<ChannelSkuInfo>> channelSkuInfoMap = new HashMap<>();
        // Stock comes from the search-center index when SEARCH_TYPE is 1, and otherwise from the
        // product center; with no sku ids neither runs and every store gets no drugs.
        if (SEARCH_TYPE == 1 && CollectionUtils.isNotEmpty(skuIds)) {
            //查询索引中心
            SearchItemReq searchItemReq = new SearchItemReq();
            searchItemReq.setStoreIds(storeIds);
            searchItemReq.setCommonSearchType(CommonSearchType.STORE_ID_SKU_SEARCH);
            searchItemReq.setSkuIds(skuIds);
            searchItemReq.setPageSize(50);
            searchItemReq.setChannelCodes(Collections.singletonList(request.getChannelCode()));
            // One search request carries all stores, all skus and the single channel code, with
            // page size 50.
            List<ChannelSkuInfo> channelSkuInfoPageResponse = searchCenterService.commonChannelSkuInfoSearch(searchItemReq);
            if (channelSkuInfoPageResponse != null) {
                channelSkuInfoMap = Optional.ofNullable(channelSkuInfoPageResponse).orElse(new ArrayList<>()).stream().collect(Collectors.groupingBy(ChannelSkuInfo::getStoreId));
            }
        } else if (CollectionUtils.isNotEmpty(skuIds)) {
            //查询商品中心店铺商品价格库存
            List<DrugPriceStockInfoDTO> drugPriceStockInfoDTOS = queryStoreProductList(Optional.ofNullable(storeIds).orElse(new ArrayList<>()).stream().map(Long::parseLong).collect(Collectors.toList()), skuIds);

            // Product-center rows are turned into ChannelSkuInfo so the rest of the method is the
            // same for both stock sources.
            List<ChannelSkuInfo> channelSkuInfoList = presciptionInfoAssembler.storeProductToChannelSkuInfos(drugPriceStockInfoDTOS);

            if (channelSkuInfoList != null) {
                channelSkuInfoMap = Optional.ofNullable(channelSkuInfoList).orElse(new ArrayList<>()).stream().collect(Collectors.groupingBy(ChannelSkuInfo::getStoreId));
            }
        }
        // Cleared here because buildStoreName inside queryStoreProductList was the last reader of
        // the channel store-name map.
        StoreThreadLocal.clearThreadLocal();


        //查询商家中心 店铺基础信息
        StoreQueryBasicInfoPageByRequest storeQueryBasicInfoPageByRequest = new StoreQueryBasicInfoPageByRequest();
        // Every store id must parse as a long here, so a non-numeric id from a type 2 request
        // throws NumberFormatException.
        storeQueryBasicInfoPageByRequest.setChannelCode(request.getChannelCode());
        storeQueryBasicInfoPageByRequest.setStoreIds(Optional.ofNullable(storeIds).orElse(new ArrayList<>()).stream().map(Long::parseLong).collect(Collectors.toList()));
        storeQueryBasicInfoPageByRequest.setCompanyId(Constants.MERCHANT_CENTER_COMPANY_ID);
        storeQueryBasicInfoPageByRequest.setStoreStatus(OpenCloseEnum.OPEN.getCode());
        storeQueryBasicInfoPageByRequest.setPageSize(60);

        // Only open stores under the fixed company id are returned, at most 60, so closed stores
        // drop out in the loop below.
        List<StoreQueryStoreBasicInfoPageResponse> storeQueryStoreBasicInfoPageResponses = iMerchantCenterService.queryStoreBasicInfoPageByParams(storeQueryBasicInfoPageByRequest, 60);
        Map<Long, List<StoreQueryStoreBasicInfoPageResponse>> storeBasicMap = Optional.ofNullable(storeQueryStoreBasicInfoPageResponses).orElse(new ArrayList<>()).stream().collect(Collectors.groupingBy(StoreQueryStoreBasicInfoPageResponse::getStoreId));

        // Merchant ids are not deduplicated; stores of the same merchant repeat the id in the
        // delivery request.
        List<Long> merchantIds = Optional.ofNullable(storeQueryStoreBasicInfoPageResponses).orElse(new ArrayList<>()).stream().map(StoreQueryStoreBasicInfoPageResponse::getMerchantId).collect(Collectors.toList());

        MerchantDeliveryByMerchantIdsRequest merchantDeliveryByMerchantIdsRequest = new MerchantDeliveryByMerchantIdsRequest();
        merchantDeliveryByMerchantIdsRequest.setOrgIds(merchantIds);
        List<MerchantDeliveryRuleResponse> merchantDeliveryRuleResponses = iMerchantCenterService.queryMerchantDeliveryByMerchantIds(merchantDeliveryByMerchantIdsRequest);

        // Delivery rules are keyed by orgId, which is matched against the store's merchantId in
        // the loop.
        Map<Long, List<MerchantDeliveryRuleResponse>> merchantMap = Optional.ofNullable(merchantDeliveryRuleResponses).orElse(new ArrayList<>()).stream().collect(Collectors.groupingBy(MerchantDeliveryRuleResponse::getOrgId));


        List<StoreDTO> storeDTOS = new ArrayList<>();
        // Output follows the deduped store-id order, not the merchant-center reply order.
        for (String storeId : storeIds) {
            List<StoreQueryStoreBasicInfoPageResponse> storeBasicList = storeBasicMap.get(Long.valueOf(storeId));
            // Stores that are not open or not returned by the merchant center are left out of the
            // result.
            if (CollectionUtils.isEmpty(storeBasicList)) {
                continue;
            }
            StoreDTO storeDTO = presciptionInfoAssembler.storeBasicInfoToStoreDTO(storeBasicList.get(0));
            // confType and pharmacyType are set only in type 3 flows, from the first split-config
            // entry of that store.
            if (storeConfigType != null && storeConfigType.containsKey(storeId)) {
                storeDTO.setConfType(storeConfigType.get(storeId).get(0).getConfType());
                storeDTO.setPharmacyType(storeConfigType.get(storeId).get(0).getPharmacyType());
            }

            // A store without stock entries passes null to the assembler.
            storeDTO.setStoreDrugDTOList(presciptionInfoAssembler.skuInfoToStoreDrugDTO(channelSkuInfoMap.get(storeId)));

            // Only the first delivery rule of the store's merchant supplies the four delivery
            // flags.
            List<MerchantDeliveryRuleResponse> merchantDeliveryRuleResponseList = merchantMap.get(storeBasicList.get(0).getMerchantId());

            if (CollectionUtils.isNotEmpty(merchantDeliveryRuleResponseList)) {
                storeDTO.setIsStoreDelivery(merchantDeliveryRuleResponseList.get(0).getIsStoreDelivery());
                storeDTO.setIsThirdToStore(merchantDeliveryRuleResponseList.get(0).getIsThirdToStore());
                storeDTO.setIsMerchantSpecialDelivery(merchantDeliveryRuleResponseList.get(0).getIsMerchantSpecialDelivery());
                storeDTO.setIsExpressDelivery(merchantDeliveryRuleResponseList.get(0).getIsExpressDelivery());
            }

            // Distances are computed only when the store has both coordinates; addressDistancd is
            // measured from the delivery address, and userDistance only when the caller also sends
            // a user position.
            if (StringUtils.isNotBlank(storeBasicList.get(0).getLatitude()) && StringUtils.isNotBlank(storeBasicList.get(0).getLongitude())) {
                double addressDistance = GeoUtil.getDistanceOfMeter(request.getAddressLatitude(), request.getAddressLongitude(), Double.valueOf(storeBasicList.get(0).getLatitude()), Double.valueOf(storeBasicList.get(0).getLongitude()));
                storeDTO.setAddressDistancd(addressDistance);
                if (request.getLatitude() != null && request.getLongitude() != null) {
                    double userDistance = GeoUtil.getDistanceOfMeter(request.getLatitude(), request.getLongitude(), Double.valueOf(storeBasicList.get(0).getLatitude()), Double.valueOf(storeBasicList.get(0).getLongitude()));
                    storeDTO.setUserDistance(userDistance);
                }
            }

            //根据地址校验是否在电子围栏内
            CheckPointsByFenderReq checkPointsByFenderReq = new CheckPointsByFenderReq();
            // Point2D takes x then y, so longitude goes first and latitude second.
            checkPointsByFenderReq.setPoints(Collections.singletonList(new Point2D.Double(request.getAddressLongitude(), request.getAddressLatitude())));
            checkPointsByFenderReq.setId(storeId);
            checkPointsByFenderReq.setChannelCode(Collections.singletonList(request.getChannelCode()));
            // The fence is checked with one remote call per store, so latency grows with the
            // number of stores.
            boolean points = searchCenterService.checkPointsInRange(checkPointsByFenderReq);

            storeDTO.setElectronicFence(points);

            storeDTOS.add(storeDTO);
        }
        return storeDTOS;
    }


    /**
     * Derives days taken from a drug count when daysTaken is null, and otherwise a drug count from
     * daysTaken; "split" counts in minimum units from baseDose, and otherwise packages from
     * totalPackagingDose.
     */
    public CountDrugDataDTO countData(CountDrugDataRequest request, PlatDrugBaseInfoResponse platDrugBaseInfoResponse, PlatUseDrugFrequencyDTO platUseDrugFrequencyDTO) {

        BigDecimal bigBaseDose = new BigDecimal(platDrugBaseInfoResponse.getBaseDose());
        BigDecimal bigCoefficient = new BigDecimal(platUseDrugFrequencyDTO.getCoefficient());
        BigDecimal bigSingleDoseValue = new BigDecimal(request.getSingleDoseValue());
        BigDecimal bigTotalPackagingDose = new BigDecimal(platDrugBaseInfoResponse.getTotalPackagingDose());

        CountDrugDataDTO countDrugDataDTO = new CountDrugDataDTO();
        //未传天数时，按药品数量计算服药天数
        if (ObjectUtil.isNull(request.getDaysTaken())) {


            // drugNumber must be present on this branch, since new BigDecimal with null throws.
            BigDecimal bigDrugNumber = new BigDecimal(request.getDrugNumber());
            BigDecimal days = null;
            if (IsApartEnum.YES.getCode().equals(request.getIsApart())) {
                // Example, split with the same unit: baseDose 10, count 3, single dose 5,
                // coefficient 2 gives 10*3/(5*2) = 3.00 days; with a different unit baseDose
                // cancels out, so 3/(5*2) = 0.30.
                if (request.getSingleDoseUnit().equals(platDrugBaseInfoResponse.getDoseUnit())) {
                    //拆零：天 = 药品基本剂量*药品数量/(剂量数值*系数)
                    days = bigBaseDose.multiply(bigDrugNumber).divide(bigSingleDoseValue.multiply(bigCoefficient), 2, BigDecimal.ROUND_UP);
                } else {
                    //天 = 药品基本剂量*药品数量/(剂量数值*药品基本剂量*系数)
                    days = bigBaseDose.multiply(bigDrugNumber).divide(bigSingleDoseValue.multiply(bigBaseDose).multiply(bigCoefficient), 2, BigDecimal.ROUND_UP);
                }
                // On the split path the count is in the platform's minimum unit.
                countDrugDataDTO.setDrugUnit(platDrugBaseInfoResponse.getMinUnit());
            } else {
                // Example, not split with the same unit: package dose 100, count 1, single dose 5,
                // coefficient 2 gives 100/(5*2) = 10.00 days.
                if (request.getSingleDoseUnit().equals(platDrugBaseInfoResponse.getDoseUnit())) {
                    //不拆零：天 = 药品包装规格*药品数量/(剂量数值*系数)
                    days = bigTotalPackagingDose.multiply(bigDrugNumber).divide(bigSingleDoseValue.multiply(bigCoefficient), 2, BigDecimal.ROUND_UP);
                } else {
                    //天 = 药品包装规格*药品数量/(剂量数值*药品基本剂量*系数)
                    days = bigTotalPackagingDose.multiply(bigDrugNumber).divide(bigSingleDoseValue.multiply(bigBaseDose).multiply(bigCoefficient), 2, BigDecimal.ROUND_UP);
                }
                countDrugDataDTO.setDrugUnit(platDrugBaseInfoResponse.getPackageUnit());
            }
            //大于1天时舍去小数，否则向上取整
            if (days.compareTo(new BigDecimal(1)) == 1) {
                // Above one day the fraction is dropped, so 3.70 becomes 3.
                countDrugDataDTO.setDaysTaken(days.setScale(0, BigDecimal.ROUND_DOWN));
            } else {
                // One day or less rounds up, so 0.30 or 1.00 becomes 1 and the result is never
                // zero days.
                countDrugDataDTO.setDaysTaken(days.setScale(0, BigDecimal.ROUND_UP));
            }
            // The returned count is the request's count as given.
            countDrugDataDTO.setDrugNumber(new BigDecimal(request.getDrugNumber()));
        } else {

            // Quantities are divided at scale 2 rounding up, then rounded up to whole units below.
            BigDecimal daysTaken = new BigDecimal(request.getDaysTaken());
            BigDecimal drugNumber = null;
            if (IsApartEnum.YES.getCode().equals(request.getIsApart())) {
                // Example, split with the same unit: single dose 5, coefficient 2, 7 days,
                // baseDose 10 gives 70/10 = 7.00; with a different unit baseDose cancels out, so
                // 5*2*7 = 70.00.
                if (request.getSingleDoseUnit().equals(platDrugBaseInfoResponse.getDoseUnit())) {

                    //拆零数量 == 剂量数值*系数*天/药品基本剂量（小数点后补1）
                    drugNumber = bigSingleDoseValue.multiply(bigCoefficient).multiply(daysTaken).divide(bigBaseDose, 2, BigDecimal.ROUND_UP);

                } else {
                    //否则 剂量数值*药品基本剂量*系数*天/药品基本剂量（小数点后补1）
                    drugNumber = bigSingleDoseValue.multiply(bigBaseDose).multiply(bigCoefficient).multiply(daysTaken).divide(bigBaseDose, 2, BigDecimal.ROUND_UP);
                }
                countDrugDataDTO.setDrugUnit(platDrugBaseInfoResponse.getMinUnit());
            } else {
                // Example, not split with the same unit: 5*2*7/100 = 0.70 packages, which the
                // final round-up makes 1.
                if (request.getSingleDoseUnit().equals(platDrugBaseInfoResponse.getDoseUnit())) {

                    //batchQty 不拆零 包装数量 剂量数值*系数*天/药品包装规格（小数点后补1）
                    drugNumber = bigSingleDoseValue.multiply(bigCoefficient).multiply(daysTaken).divide(bigTotalPackagingDose, 2, BigDecimal.ROUND_UP);
                } else {
                    //batchQty 不拆零 包装数量 剂量数值*药品基本剂量*系数*天/药品包装规格（小数点后补1）
                    drugNumber = bigSingleDoseValue.multiply(bigBaseDose).multiply(bigCoefficient).multiply(daysTaken).divide(bigTotalPackagingDose, 2, BigDecimal.ROUND_UP);
                }
                countDrugDataDTO.setDrugUnit(platDrugBaseInfoResponse.getPackageUnit());
            }
            // Any fraction rounds up, so 2.01 becomes 3 and the quantity covers the full course.
            countDrugDataDTO.setDrugNumber(drugNumber.setScale(0, BigDecimal.ROUND_UP));
            countDrugDataDTO.setDaysTaken(new BigDecimal(request.getDaysTaken()));
        }
        return countDrugDataDTO;
    }


    /**
     * Searches open institution drugs, at most 50, by name, mnemonic or code list, retries with
     * application code "myy" when nothing matches, and returns null rather than an empty list when
     * both searches find nothing.
     */
    public List<DrugInfoDTO> queryOrgDrugInfoList(DrugInfoRequest request) {
        OrgDrugListVo vo = new OrgDrugListVo();
        if (StringUtils.isNotEmpty(request.getDrugName())) {
            vo.setName(request.getDrugName());
        }
        if (StringUtils.isNotEmpty(request.getMnemonicCode())) {
            vo.setMnemonics(request.getMnemonicCode());
        }
        if (CollUtil.isNotEmpty(request.getDrugCodes())) {
            vo.setCodeList(request.getDrugCodes());
        }
        // When both name and mnemonic are given, the mnemonic is dropped, so only the name
        // filters.
        if (StringUtils.isNotEmpty(request.getDrugName()) && StringUtils.isNotEmpty(request.getMnemonicCode())) {
            vo.setMnemonics(null);
        }

        vo.setInstitutionCode(request.getOrgCode());
        vo.setStatus(OpenStatusEnum.OPEN.getCode());
        vo.setApplicationCode(request.getBusinessChannelId());
        //药品来源
        vo.setDrugSourceName(request.getDrugSource());
        vo.setSize(50);
        log.info("【机构中心】获取药品基本信息和推荐用法请求参数:{}", JSON.toJSONString(vo));
        // The second argument 50 matches the size set on the VO.
        List<OrgDrugDTO> orgDrugDTOS = iInstitutionCenterService.queryOrgDrugList(vo, 50);
        if (CollectionUtils.isEmpty(orgDrugDTOS)) {
            vo.setApplicationCode("myy");
            log.info("【机构中心】获取药品基本信息和推荐用法请求参数:{}", JSON.toJSONString(vo));
            orgDrugDTOS = iInstitutionCenterService.queryOrgDrugList(vo, 50);
        }
        log.info("【机构中心】获取药品基本信息和推荐用法返回参数:{}", JSON.toJSONString(orgDrugDTOS));
        List<DrugInfoDTO> drugInfoDTOList;
        if (CollectionUtil.isNotEmpty(orgDrugDTOS)) {
            //结果转换
            drugInfoDTOList = drugAggInfoDto2PoConvert.toDrugInfoDTOList(orgDrugDTOS);
        } else {
            // Callers must handle null; queryAggregationDrugInfoList and queryStoreDrug both treat
            // it as empty.
            return null;
        }

        return drugInfoDTOList;
    }


    /**
     * Passes only strictly positive plain decimals; anything else throws RuntimeException naming
     * the field, so callers stop at the first bad value.
     */
    public void checkNumber(String number, String name) {
        // Accepts an optional sign with digits and an optional fraction, or a bare fraction:
        // "1.5", "+2" and ".5" match, while "5.", "1e3" and "" do not; null is matched as "".
        Pattern pattern = Pattern.compile("^[-+]?(([0-9]+)([.]([0-9]+))?|([.]([0-9]+)))$");
        Matcher isNum = pattern.matcher(number == null ? "" : number);
        if (isNum.matches()) {
            // Signed zero and negative values match the pattern but fail here, for example "0" or
            // "-2".
            if (Double.parseDouble(number) > 0) {
                return;
            } else {
                throw new RuntimeException(name + "数值必须大于0");
            }
        } else {
            // A null input reaches this branch, and the message then shows the value as "null".
            log.info("非数值不参与计算,对应值:{}", number);
            throw new RuntimeException("非数值不参与计算,对应字段名:" + name + " 对应值:" + number);
        }
    }

}
