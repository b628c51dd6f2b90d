/*
 * Translates the codes on a prescription into platform dictionary codes and names, using paged
 * dictionary lookups against the institution center. Each of the five query methods walks every
 * page of one dictionary (drug, allergy, crowd classification, route, frequency) and collects the
 * rows into one list. The transcode methods call those queries, and they take a settings list of
 * InstitutionConfDictListResp. For each dictionary type, that list decides whether to copy the
 * original value into the Hyd/Hdy field or to look the code up. A lookup by the caller's
 * application code that returns nothing is retried once with DEAFULE_APPLICATION_CODE_MYY.
 * getInstiSetting fetches such a configuration for a prescription, and externalSplitconfDetail
 * reads the split configuration through a separate client.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.garneno.cloud.ba.centerpharmacy.api.platformdic.PlatDrugBaseInfoClient;
import com.garneno.cloud.ba.institutionCenter.api.InstitutionSpiltConfClient;
import com.garneno.cloud.ba.institutionCenter.api.InstitutionSyncConfClient;
import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionAllergyGetVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgCrowdClassificationVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgDrugListVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgFrequencyVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgRouteVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.quotePlatform.InstitutionConfDictQueryReq;
import com.garneno.cloud.ba.institutionCenter.entity.request.split.SplitconfExternalSearchReq;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionAllergyDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.OrgCrowdClassificationDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.OrgDrugDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.OrgFrequencyDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.OrgRouteDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.quotePlatform.InstitutionConfDictListResp;
import com.garneno.cloud.ba.institutionCenter.entity.response.split.InstitutionSplitconfSpecificResp;
import com.garneno.cloud.ba.prescriptionCenter.model.response.GetOnePrescriptionInfoResponse;
import com.garneno.cloud.ba.prescriptionaggcenter.common.enums.TransEnum;
import com.garneno.cloud.ba.prescriptionaggcenter.common.enums.ValidStatusEnum;
import com.garneno.cloud.ba.prescriptionaggcenter.feign.InstitutionCenterOrgDictClient;
import com.garneno.cloud.ba.prescriptionaggcenter.service.IInstitutionCenterService;
import com.garneno.cloud.ba.prescriptionaggcenter.util.ResultException;
import com.garneno.cloud.ba.prescriptionaggcenter.util.StringUtils;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionAllergy;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionDrugVO;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionHumanClasses;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionVO;
import com.garneno.jk.common.api.PageResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 * @ Description  机构管理api
 */
@Service
public class InstitutionCenterServiceImpl implements IInstitutionCenterService {

    /**
     * Every remote call below logs its request and its full response as fastjson JSON, so each
     * page of a paged dictionary appears in the log.
     */
    private static final Logger log = LoggerFactory.getLogger(InstitutionCenterServiceImpl.class);

    /**
     * Serves all five paged dictionary queries, and through them the transcode methods.
     */
    @Autowired
    private InstitutionCenterOrgDictClient institutionCenterOrgDictClient;

    /**
     * Used only by externalSplitconfDetail.
     */
    @Autowired
    private InstitutionSpiltConfClient institutionSpiltConfClient;

    /**
     * Used only by getInstiSetting to read the institution's dictionary configuration.
     */
    @Autowired
    private InstitutionSyncConfClient institutionSyncConfClient;

    @Autowired
    private PlatDrugBaseInfoClient platDrugBaseInfoClient;

    /**
     * 默认应用编码，机构字典查不到时用于回查
     */
    public static final String DEAFULE_APPLICATION_CODE_MYY = "myy";

    /**
     * 获取机构的药品字典数据
     *
     * @param orgDrugListVo queryParam
     * @return List<OrgDrugDTO>
     */
    @Override
    public List<OrgDrugDTO> queryOrgDrugList(OrgDrugListVo orgDrugListVo) {
        // A null maxSize disables the cap check, so every page is fetched.
        return queryOrgDrugList(orgDrugListVo, null);
    }

    /**
     * 获取机构的药品字典数据
     *
     * @param orgDrugListVo
     */
    @Override
    public List<OrgDrugDTO> queryOrgDrugList(OrgDrugListVo orgDrugListVo, Integer maxSize) {
        // Rows from every fetched page are appended here in page order, and duplicates across
        // pages are kept.
        List<OrgDrugDTO> orgDrugDTOList = new ArrayList<>();

        // Null marks the first pass, so the first request goes out with whatever page number the
        // caller already set on the VO.
        PageResponse.PageInfo pageInfo = null;

        try {
            do {
                if (pageInfo != null) {
                    // The caller's VO is mutated, so after the call its p holds the last page
                    // requested, not the page it started with.
                    orgDrugListVo.setP((int) pageInfo.getCurrentPage());
                }
                log.info("查询机构药品目录入参:{}", JSONObject.toJSONString(orgDrugListVo));
                Result<PageResponse<OrgDrugDTO>> pageResponseResult = institutionCenterOrgDictClient.queryOrgDrugList(orgDrugListVo);
                log.info("查询机构药品目录返回结果:{}", JSONObject.toJSONString(pageResponseResult));
                // A non-success code stops paging at once and discards the rows gathered so far.
                if (Result.SUCCESS_CODE != pageResponseResult.getCode()) {
                    throw new ResultException("查询机构药品目录出错" + pageResponseResult.getMessage());
                }

                // The whole page is added before the cap is checked. With a maxSize of 10 and a
                // first page of 20 rows, all 20 rows come back.
                orgDrugDTOList.addAll(pageResponseResult.getData().getPageData());

                // The check runs only after a page has been added, so at least one page is always
                // fetched even when maxSize is 0.
                if (null != maxSize && orgDrugDTOList.size() >= maxSize) {
                    // 达到上限后不再进行循环查询
                    return orgDrugDTOList;
                }

                // The PageInfo object from the response itself is advanced and then compared with
                // totalPage. If the first reply says currentPage 1 and totalPage 3, pages 2 and 3
                // are requested, and the counter reaching 4 ends the loop.
                pageInfo = pageResponseResult.getData().getPageInfo();
                pageInfo.setCurrentPage(pageInfo.getCurrentPage() + 1);
            } while (pageInfo.getCurrentPage() <= pageInfo.getTotalPage());
            return orgDrugDTOList;
        } catch (Exception e) {
            // The ResultException thrown above is caught here as well, so a failure code surfaces
            // with the prefix twice. A null data or pageInfo also ends up here, as a
            // NullPointerException message.
            throw new ResultException("查询机构药品目录出错：" + e.getMessage());
        }
    }


    /**
     * 获取医院的过敏字典数据
     *
     * @param institutionAllergyGetVO
     */
    @Override
    public List<InstitutionAllergyDTO> queryOrgAllergy(InstitutionAllergyGetVO institutionAllergyGetVO) {
        // Uses the same page-walking loop as queryOrgDrugList but has no size cap, so all pages
        // are always read.
        List<InstitutionAllergyDTO> allergyDTOList = new ArrayList<>();

        PageResponse.PageInfo pageInfo = null;

        try {
            do {
                // Pages after the first are requested by writing the advanced counter into the
                // caller's VO.
                if (pageInfo != null) {
                    institutionAllergyGetVO.setP((int) pageInfo.getCurrentPage());
                }
                log.info("查询机构过敏目录入参:{}", JSONObject.toJSONString(institutionAllergyGetVO));
                Result<PageResponse<InstitutionAllergyDTO>> pageResponseResult = institutionCenterOrgDictClient.queryOrgAllergy(institutionAllergyGetVO);
                log.info("查询机构过敏返回结果:{}", JSONObject.toJSONString(pageResponseResult));
                // Any failure here, or a null pageData rejected by ArrayList.addAll, is rethrown
                // by the catch below with this prefix added again.
                if (Result.SUCCESS_CODE != pageResponseResult.getCode()) {
                    throw new ResultException("查询机构过敏信息报错:" + pageResponseResult.getMessage());
                }

                allergyDTOList.addAll(pageResponseResult.getData().getPageData());
                // The page counter lives on the response's PageInfo, so totalPage comes from the
                // latest reply on every pass.
                pageInfo = pageResponseResult.getData().getPageInfo();
                pageInfo.setCurrentPage(pageInfo.getCurrentPage() + 1);
            } while (pageInfo.getCurrentPage() <= pageInfo.getTotalPage());
            return allergyDTOList;
        } catch (Exception e) {
            throw new ResultException("查询机构过敏信息报错:" + e.getMessage());

        }
    }

    /**
     * 获取医院的人群字典数据
     *
     * @param orgCrowdClassificationVo
     */
    @Override
    public List<OrgCrowdClassificationDTO> queryOrgCrowdClassification(OrgCrowdClassificationVo orgCrowdClassificationVo) {
        // Reads every page of the crowd classification dictionary for the VO's filters, the same
        // way as queryOrgAllergy.
        List<OrgCrowdClassificationDTO> crowdClassificationDTOList = new ArrayList<>();

        PageResponse.PageInfo pageInfo = null;

        try {
            do {
                if (pageInfo != null) {
                    // Only pages after the first overwrite p. The first request uses the caller's
                    // page number.
                    orgCrowdClassificationVo.setP((int) pageInfo.getCurrentPage());
                }
                log.info("查询机构人群信息入参:{}", JSONObject.toJSONString(orgCrowdClassificationVo));
                Result<PageResponse<OrgCrowdClassificationDTO>> pageResponseResult = institutionCenterOrgDictClient.queryOrgCrowdClassification(orgCrowdClassificationVo);
                log.info("查询机构人群信息返回结果:{}", JSONObject.toJSONString(pageResponseResult));
                if (Result.SUCCESS_CODE != pageResponseResult.getCode()) {
                    throw new ResultException("查询机构人群信息报错:" + pageResponseResult.getMessage());
                }

                crowdClassificationDTOList.addAll(pageResponseResult.getData().getPageData());
                pageInfo = pageResponseResult.getData().getPageInfo();
                pageInfo.setCurrentPage(pageInfo.getCurrentPage() + 1);
            } while (pageInfo.getCurrentPage() <= pageInfo.getTotalPage());
            return crowdClassificationDTOList;
        } catch (Exception e) {
            throw new ResultException("查询机构人群信息报错:" + e.getMessage());
        }
    }

    /**
     * 获取医院的给药途径字典数据
     *
     * @param orgRouteVo
     */
    @Override
    public List<OrgRouteDTO> queryOrgRouteList(OrgRouteVo orgRouteVo) {
        // Collects all route dictionary rows across pages, and any error becomes a
        // ResultException.
        List<OrgRouteDTO> orgRouteDTOList = new ArrayList<>();

        PageResponse.PageInfo pageInfo = null;

        try {
            do {
                if (pageInfo != null) {
                    // The loop ends once the advanced page number exceeds totalPage from the last
                    // reply.
                    orgRouteVo.setP((int) pageInfo.getCurrentPage());
                }
                log.info("查询机构给药途径目录入参:{}", JSONObject.toJSONString(orgRouteVo));
                Result<PageResponse<OrgRouteDTO>> pageResponseResult = institutionCenterOrgDictClient.queryOrgRouteList(orgRouteVo);
                log.info("查询机构给药途径返回结果:{}", JSONObject.toJSONString(pageResponseResult));
                if (Result.SUCCESS_CODE != pageResponseResult.getCode()) {
                    throw new ResultException("查询机构给药途径报错:" + pageResponseResult.getMessage());
                }
                orgRouteDTOList.addAll(pageResponseResult.getData().getPageData());
                pageInfo = pageResponseResult.getData().getPageInfo();
                pageInfo.setCurrentPage(pageInfo.getCurrentPage() + 1);
            } while (pageInfo.getCurrentPage() <= pageInfo.getTotalPage());
            return orgRouteDTOList;
        } catch (Exception e) {
            throw new ResultException("查询机构给药途径报错:" + e.getMessage());
        }
    }

    /**
     * 获取医院的给药频率字典数据
     *
     * @param orgFrequencyVo
     */
    @Override
    public List<OrgFrequencyDTO> queryOrgFrequencyList(OrgFrequencyVo orgFrequencyVo) {
        // Collects all frequency dictionary rows across pages, and any error becomes a
        // ResultException.
        List<OrgFrequencyDTO> orgFrequencyDTOList = new ArrayList<>();

        PageResponse.PageInfo pageInfo = null;

        try {
            do {
                if (pageInfo != null) {
                    // The caller's VO keeps the last page number after return.
                    orgFrequencyVo.setP((int) pageInfo.getCurrentPage());
                }
                log.info("查询机构给药频率目录入参:{}", JSONObject.toJSONString(orgFrequencyVo));
                Result<PageResponse<OrgFrequencyDTO>> pageResponseResult = institutionCenterOrgDictClient.queryOrgFrequencyList(orgFrequencyVo);
                log.info("查询机构给药频率返回结果:{}", JSONObject.toJSONString(pageResponseResult));
                if (Result.SUCCESS_CODE != pageResponseResult.getCode()) {
                    throw new ResultException("查询机构给药频率报错:" + pageResponseResult.getMessage());
                }
                orgFrequencyDTOList.addAll(pageResponseResult.getData().getPageData());
                pageInfo = pageResponseResult.getData().getPageInfo();
                pageInfo.setCurrentPage(pageInfo.getCurrentPage() + 1);
            } while (pageInfo.getCurrentPage() <= pageInfo.getTotalPage());
            return orgFrequencyDTOList;
        } catch (Exception e) {
            throw new ResultException("查询机构给药频率报错:" + e.getMessage());
        }
    }

    /**
     * 处方人群分类字典转码
     *
     * @param prescriptionHumanClasses
     * @param businessChannelId
     */
    @Override
    public void humanClassesTranscode(List<PrescriptionHumanClasses> prescriptionHumanClasses, String businessChannelId, String institutionCode, List<InstitutionConfDictListResp> settings) {
        //判断医院设置是否为“不使用平台字典码”
        boolean isPlatInstitution = settings.stream()
                .filter(s -> s.getDicType().equals(TransEnum.PEOPLECLASSIFFICATION.getType()))
                .filter(s -> s.getIsUsePlatDict().toString().equals(ValidStatusEnum.INVALID.getIndex()))
                .findFirst().isPresent();
        //1. 如果该医院配置了人群字典且使用平台字典码，则沿用原编码
        if (!isPlatInstitution && !CollectionUtils.isEmpty(settings) && settings.stream()
                .filter(s -> s.getDicType().equals(TransEnum.PEOPLECLASSIFFICATION.getType()))
                .findFirst().isPresent()) {
            // Reached only when settings holds a PEOPLECLASSIFFICATION entry and no such entry has
            // isUsePlatDict equal to the INVALID index. Settings must be non-null because it is
            // streamed before the emptiness check. A null prescription list is skipped in both
            // branches.
            Optional.ofNullable(prescriptionHumanClasses).ifPresent(prescriptionHumanClassesList -> {
                for (PrescriptionHumanClasses humanClasses : prescriptionHumanClassesList) {
                    //处方人群经过转码
                    humanClasses.setHumanClassesHyd(humanClasses.getHumanClasses());
                    humanClasses.setHumanClassesCodeHyd(humanClasses.getHumanClassesCode());
                }
            });
            //2. 如果不使用平台字典码或缺省设置，则转换为平台码
        } else {
            // Reached when settings is empty, has no PEOPLECLASSIFFICATION entry, or flags that
            // entry INVALID. Each item costs one or two full paged remote lookups.
            Optional.ofNullable(prescriptionHumanClasses).ifPresent(prescriptionHumanClassesList -> {
                for (PrescriptionHumanClasses humanClasses : prescriptionHumanClassesList) {
                    // A fresh query per item filters the dictionary by that item's own code.
                    OrgCrowdClassificationVo orgCrowdClassificationVo = new OrgCrowdClassificationVo();
                    orgCrowdClassificationVo.setApplicationCode(businessChannelId);
                    orgCrowdClassificationVo.setInstitutionCode(institutionCode);
                    orgCrowdClassificationVo.setCode(humanClasses.getHumanClassesCode());
                    List<OrgCrowdClassificationDTO> crowdClassificationDTOS = queryOrgCrowdClassification(orgCrowdClassificationVo);
                    // The same VO is reused for the retry, so only the application code changes
                    // and the institution and code filters stay.
                    if (CollectionUtils.isEmpty(crowdClassificationDTOS)) {
                        orgCrowdClassificationVo.setApplicationCode(DEAFULE_APPLICATION_CODE_MYY);
                        crowdClassificationDTOS = queryOrgCrowdClassification(orgCrowdClassificationVo);
                    }

                    // Only rows whose status is "启用" count, and the first of them supplies both
                    // the name and the platformCode. If no row qualifies, the Hyd fields keep
                    // whatever they held before.
                    List<OrgCrowdClassificationDTO> orgCrowdClassificationDTOS
                            = crowdClassificationDTOS.stream().filter(e -> "启用".equals(e.getStatus())).collect(Collectors.toList());
                    if (!CollectionUtils.isEmpty(orgCrowdClassificationDTOS)) {
                        //处方人群经过转码
                        humanClasses.setHumanClassesHyd(orgCrowdClassificationDTOS.get(0).getName());
                        humanClasses.setHumanClassesCodeHyd(orgCrowdClassificationDTOS.get(0).getPlatformCode());
                    }

                }
            });
        }

    }

    /**
     * 处方过敏信息字典转码
     *
     * @param prescriptionAllergyList
     * @param businessChannelId
     */
    @Override
    public void allergyInfoTranscode(List<PrescriptionAllergy> prescriptionAllergyList, String businessChannelId, String institutionCode, List<InstitutionConfDictListResp> settings) {
        //判断医院设置是否为“不使用平台字典码”
        boolean isPlatInstitution = settings.stream()
                .filter(s -> s.getDicType().equals(TransEnum.ALLERGY.getType()))
                .filter(s -> s.getIsUsePlatDict().toString().equals(ValidStatusEnum.INVALID.getIndex()))
                .findFirst().isPresent();
        //1. 如果该医院配置了过敏字典且使用平台字典码，则沿用原编码
        if (!isPlatInstitution && !CollectionUtils.isEmpty(settings) && settings.stream()
                .filter(s -> s.getDicType().equals(TransEnum.ALLERGY.getType()))
                .findFirst().isPresent()) {
            // Follows the same rule as humanClassesTranscode, keyed on the ALLERGY dictionary
            // type. With a configured, non-INVALID allergy entry the original information and code
            // are copied unchanged.
            Optional.ofNullable(prescriptionAllergyList).ifPresent(prescriptionHumanClassesList -> {
                for (PrescriptionAllergy allergy : prescriptionAllergyList) {
                    //处方过敏信息经过转码
                    allergy.setAllergyInformationHdy(allergy.getAllergyInformation());
                    allergy.setAllergyInformationCodeHyd(allergy.getAllergyInformationCode());
                }
            });
            //2. 如果不使用平台字典码或缺省设置，则转换为平台码
        } else {
            // Reached when settings is empty, has no ALLERGY entry, or marks it INVALID, so each
            // allergy code is resolved remotely.
            Optional.ofNullable(prescriptionAllergyList).ifPresent(prescriptionHumanClassesList -> {
                for (PrescriptionAllergy allergy : prescriptionAllergyList) {
                    InstitutionAllergyGetVO institutionAllergyGetVO = new InstitutionAllergyGetVO();
                    institutionAllergyGetVO.setApplicationCode(businessChannelId);
                    institutionAllergyGetVO.setInstitutionCode(institutionCode);
                    institutionAllergyGetVO.setCode(allergy.getAllergyInformationCode());
                    List<InstitutionAllergyDTO> institutionAllergyDTOS = queryOrgAllergy(institutionAllergyGetVO);

                    // Retries under the default application code only when the first lookup
                    // returned no rows at all. A list holding only disabled rows does not trigger
                    // the retry.
                    if (CollectionUtils.isEmpty(institutionAllergyDTOS)) {
                        institutionAllergyGetVO.setApplicationCode(DEAFULE_APPLICATION_CODE_MYY);
                        institutionAllergyDTOS = queryOrgAllergy(institutionAllergyGetVO);
                    }
                    // Rows are kept only if their status is "启用", and the first one wins.
                    // Otherwise the Hdy/Hyd fields are left untouched.
                    List<InstitutionAllergyDTO> institutionAllergyDTOList = institutionAllergyDTOS.stream().filter(e -> "启用".equals(e.getStatus())).collect(Collectors.toList());
                    if (!CollectionUtils.isEmpty(institutionAllergyDTOList)) {
                        //处方过敏信息经过转码
                        allergy.setAllergyInformationHdy(institutionAllergyDTOList.get(0).getName());
                        allergy.setAllergyInformationCodeHyd(institutionAllergyDTOList.get(0).getPlatformCode());
                    }
                }
            });
        }
    }

    /**
     * 处方药品方字典转码
     */
    @Override
    public void drugInfoTranscode(PrescriptionDrugVO prescriptionDrugVO, String businessChannelId, String institutionCode, List<InstitutionConfDictListResp> setting, PrescriptionVO intelligentPrescriptionVO) {
        // 判断是否sku推荐
        boolean sku = setting.stream()
                .filter(s -> s.getDicType().equals(TransEnum.DRUG.getType()))
                .filter(s -> s.getIsUsePlatDict().toString().equals(ValidStatusEnum.VALID.getIndex()))
                .findFirst().isPresent();
        // Taken when a DRUG entry has isUsePlatDict equal to the VALID index. The drug code
        // doubles as the skuId, and the prescription is marked as sku.
        if (sku) {
            prescriptionDrugVO.setDrugCodeHdy(prescriptionDrugVO.getDrugCode());
            prescriptionDrugVO.setDrugNameHdy(prescriptionDrugVO.getDrugName());
            prescriptionDrugVO.setSkuId(prescriptionDrugVO.getDrugCode());
            intelligentPrescriptionVO.setDrugType("sku");
            log.info("sku_cvt:{}", JSONObject.toJSONString(prescriptionDrugVO));
        }
        boolean spu = setting.stream()
                .filter(s -> s.getDicType().equals(TransEnum.DRUGSPU.getType()))
                .filter(s -> s.getIsUsePlatDict().toString().equals(ValidStatusEnum.VALID.getIndex()))
                .findFirst().isPresent();
        // Taken when a DRUGSPU entry is VALID. This runs after the sku branch, so when both are
        // flagged, drugType ends as "spu".
        if (spu) {
            prescriptionDrugVO.setDrugCodeHdy(prescriptionDrugVO.getDrugCode());
            prescriptionDrugVO.setDrugNameHdy(prescriptionDrugVO.getDrugName());
            prescriptionDrugVO.setSpuId(prescriptionDrugVO.getSpuId());
            intelligentPrescriptionVO.setDrugType("spu");
            log.info("spu_cvt:{}", JSONObject.toJSONString(prescriptionDrugVO));
        }

        // A dictionary lookup happens only when settings is empty, or when the DRUG and DRUGSPU
        // entries present are all flagged INVALID with no VALID counterpart for the other type. If
        // settings holds only a ROUTE entry, no clause holds, and the drug Hdy fields are left
        // untouched.
        if (CollectionUtils.isEmpty(setting) ||
                //商品配置存在且非启用，说明不为sku/spu推荐且为平台但是未配置spu
                (setting.stream()
                        .filter(s -> s.getDicType().equals(TransEnum.DRUG.getType()))
                        .filter(s -> s.getIsUsePlatDict().toString().equals(ValidStatusEnum.INVALID.getIndex()))
                        .findFirst().isPresent()
                        && !setting.stream()
                        .filter(s -> s.getDicType().equals(TransEnum.DRUGSPU.getType()))
                        .findFirst().isPresent()) ||
                //spu配置存在且没有启用，说明不为sku/spu推荐且为平台但是未配置商品
                (setting.stream()
                        .filter(s -> s.getDicType().equals(TransEnum.DRUGSPU.getType()))
                        .filter(s -> s.getIsUsePlatDict().toString().equals(ValidStatusEnum.INVALID.getIndex()))
                        .findFirst().isPresent()
                        && !setting.stream()
                        .filter(s -> s.getDicType().equals(TransEnum.DRUG.getType()))
                        .findFirst().isPresent()) ||
                //均没有启用
                (setting.stream()
                        .filter(s -> s.getDicType().equals(TransEnum.DRUG.getType()))
                        .filter(s -> s.getIsUsePlatDict().toString().equals(ValidStatusEnum.INVALID.getIndex()))
                        .findFirst().isPresent()
                        && setting.stream()
                        .filter(s -> s.getDicType().equals(TransEnum.DRUGSPU.getType()))
                        .filter(s -> s.getIsUsePlatDict().toString().equals(ValidStatusEnum.INVALID.getIndex()))
                        .findFirst().isPresent())) {
            // Status 1 is sent as a filter with the drug code. No maxSize is passed, so every
            // matching page is read.
            OrgDrugListVo orgDrugListVo = new OrgDrugListVo();
            orgDrugListVo.setApplicationCode(businessChannelId);
            orgDrugListVo.setInstitutionCode(institutionCode);
            orgDrugListVo.setCode(prescriptionDrugVO.getDrugCode());
            orgDrugListVo.setStatus(1);
            List<OrgDrugDTO> orgDrugDTOList = queryOrgDrugList(orgDrugListVo);
            // The retry happens only when the first query returned nothing, and it reuses the same
            // filters.
            if (CollectionUtils.isEmpty(orgDrugDTOList)) {
                //设置默认的入参，去查询平台的药品数据
                orgDrugListVo.setApplicationCode(DEAFULE_APPLICATION_CODE_MYY);
                orgDrugDTOList = queryOrgDrugList(orgDrugListVo);
            }
            // Once both lookups come back empty, the code field is cleared and the original name
            // is kept, so downstream sees an explicit empty code.
            if (CollectionUtils.isEmpty(orgDrugDTOList)) {
                prescriptionDrugVO.setDrugCodeHdy("");
                prescriptionDrugVO.setDrugNameHdy(prescriptionDrugVO.getDrugName());
            }
            // Only a row whose code exactly matches the prescription's drug code is used. If rows
            // exist but none match, the Hdy fields keep their earlier values. The platform value
            // taken is drugPrimaryId, not a platformCode.
            orgDrugDTOList.stream().filter(e -> e.getCode().equals(prescriptionDrugVO.getDrugCode())).findFirst().ifPresent(orgDrugDTO -> {
                prescriptionDrugVO.setDrugCodeHdy(orgDrugDTO.getDrugPrimaryId());
                prescriptionDrugVO.setDrugNameHdy(orgDrugDTO.getName());
            });
        }


        //判断给药途径是否配置为不使用平台字典码
        boolean isRoutePlatInstitution = setting.stream()
                .filter(s -> s.getDicType().equals(TransEnum.ROUTE.getType()))
                .filter(s -> s.getIsUsePlatDict().toString().equals(ValidStatusEnum.INVALID.getIndex()))
                .findFirst().isPresent();
        // 如果配置了给药途径且使用平台码，则沿用原字段
        if (!isRoutePlatInstitution && !CollectionUtils.isEmpty(setting) && setting.stream()
                .filter(s -> s.getDicType().equals(TransEnum.ROUTE.getType()))
                .findFirst().isPresent()) {
            // A configured ROUTE entry not flagged INVALID means the institution's own route code
            // and name are passed through.
            prescriptionDrugVO.setDrugRouteCodeHdy(prescriptionDrugVO.getDrugRouteCode());
            prescriptionDrugVO.setDrugRouteHdy(prescriptionDrugVO.getDrugRoute());
        } else {
            // A blank route code skips the remote lookup and copies the original, possibly blank,
            // values.
            if (StringUtils.isBlank(prescriptionDrugVO.getDrugRouteCode())) {
                prescriptionDrugVO.setDrugRouteCodeHdy(prescriptionDrugVO.getDrugRouteCode());
                prescriptionDrugVO.setDrugRouteHdy(prescriptionDrugVO.getDrugRoute());
            } else {
                OrgRouteVo orgRouteVo = new OrgRouteVo();
                orgRouteVo.setApplicationCode(businessChannelId);
                orgRouteVo.setInstitutionCode(institutionCode);
                orgRouteVo.setCode(prescriptionDrugVO.getDrugRouteCode());
                // Route rows for this code are fetched across all pages, and the default
                // application code is the single fallback.
                List<OrgRouteDTO> orgRouteDTOList = queryOrgRouteList(orgRouteVo);

                if (CollectionUtils.isEmpty(orgRouteDTOList)) {
                    orgRouteVo.setApplicationCode(DEAFULE_APPLICATION_CODE_MYY);
                    orgRouteDTOList = queryOrgRouteList(orgRouteVo);

                }
                //给药途径经过转码
                orgRouteDTOList.stream().filter(e ->
                        "启用".equals(e.getStatus())
                ).findFirst().ifPresent(orgRouteDTO -> {
                    // The first enabled route row supplies platformCode and name. Without one, the
                    // Hdy fields stay unset by this method.
                    prescriptionDrugVO.setDrugRouteCodeHdy(orgRouteDTO.getPlatformCode());
                    prescriptionDrugVO.setDrugRouteHdy(orgRouteDTO.getName());

                });
            }

        }

        //判断给药频次是否配置为不使用平台字典码
        boolean isFrequencyPlatInstitution = setting.stream()
                .filter(s -> s.getDicType().equals(TransEnum.FREQUENCY.getType()))
                .filter(s -> s.getIsUsePlatDict().toString().equals(ValidStatusEnum.INVALID.getIndex()))
                .findFirst().isPresent();
        //如果配置了给药频次且使用平台数据，则使用原字段
        if (!isFrequencyPlatInstitution && !CollectionUtils.isEmpty(setting) && setting.stream()
                .filter(s -> s.getDicType().equals(TransEnum.FREQUENCY.getType()))
                .findFirst().isPresent()) {
            // A FREQUENCY entry that is present and not INVALID passes the original frequency code
            // and name through.
            prescriptionDrugVO.setMedicationFrequencyCodeHdy(prescriptionDrugVO.getMedicationFrequencyCode());
            prescriptionDrugVO.setMedicationFrequencyNameHdy(prescriptionDrugVO.getMedicationFrequencyName());
        } else {
            // Blank frequency codes are copied as-is, which avoids a lookup with an empty code
            // filter.
            if (StringUtils.isBlank(prescriptionDrugVO.getMedicationFrequencyCode())) {
                prescriptionDrugVO.setMedicationFrequencyCodeHdy(prescriptionDrugVO.getMedicationFrequencyCode());
                prescriptionDrugVO.setMedicationFrequencyNameHdy(prescriptionDrugVO.getMedicationFrequencyName());
            } else {
                OrgFrequencyVo orgFrequencyVo = new OrgFrequencyVo();
                orgFrequencyVo.setApplicationCode(businessChannelId);
                orgFrequencyVo.setInstitutionCode(institutionCode);
                orgFrequencyVo.setCode(prescriptionDrugVO.getMedicationFrequencyCode());
                // A lookup under the caller's application code comes first, and
                // DEAFULE_APPLICATION_CODE_MYY is tried only if that returns no rows.
                List<OrgFrequencyDTO> orgFrequencyDTOS = queryOrgFrequencyList(orgFrequencyVo);

                if (CollectionUtils.isEmpty(orgFrequencyDTOS)) {
                    orgFrequencyVo.setApplicationCode(DEAFULE_APPLICATION_CODE_MYY);
                    orgFrequencyDTOS = queryOrgFrequencyList(orgFrequencyVo);
                }
                //给药频次经过转码
                orgFrequencyDTOS.stream().filter(e ->
                        "启用".equals(e.getStatus())
                ).findFirst().ifPresent(orgFrequencyDTO -> {
                    // Only a row with status "启用" is applied, and the first such row wins.
                    prescriptionDrugVO.setMedicationFrequencyCodeHdy(orgFrequencyDTO.getPlatformCode());
                    prescriptionDrugVO.setMedicationFrequencyNameHdy(orgFrequencyDTO.getName());

                });

            }
        }
    }

    /**
     * 查询外部流向
     *
     * @param splitconfExternalSearchReq
     * @return
     */
    @Override
    public InstitutionSplitconfSpecificResp externalSplitconfDetail(SplitconfExternalSearchReq splitconfExternalSearchReq) {
        // Stays null unless the client reports the success code.
        InstitutionSplitconfSpecificResp institutionSplitconfSpecificResp = null;
        try {
            log.info("流向配置店铺查询入参:{}", JSONObject.toJSONString(splitconfExternalSearchReq));
            Result<InstitutionSplitconfSpecificResp> institutionSplitconfSpecificRespResult = institutionSpiltConfClient.externalSplitconfDetail(splitconfExternalSearchReq);
            log.info("流向配置店铺查询出参:{}", JSONObject.toJSONString(institutionSplitconfSpecificRespResult));
            // A non-success code is not treated as an error here. The method simply returns null,
            // unlike the dictionary queries, which throw.
            if (Result.SUCCESS_CODE == institutionSplitconfSpecificRespResult.getCode()) {
                institutionSplitconfSpecificResp = institutionSplitconfSpecificRespResult.getData();
                return institutionSplitconfSpecificResp;
            }
            return institutionSplitconfSpecificResp;
        } catch (Exception e) {
            // Transport or deserialization failures are rethrown as ResultException with the
            // original message appended.
            throw new ResultException("流向配置店铺查询报错:" + e.getMessage());
        }
    }

    /**
     * 获取机构栏位设置列表
     */
    @Override
    public Result getInstiSetting(PrescriptionVO intelligentPrescriptionVO, GetOnePrescriptionInfoResponse getOnePrescriptionInfoResponse) {
        // Application and institution codes come from exactly one of the two arguments.
        InstitutionConfDictQueryReq institutionConfDictQueryReq = new InstitutionConfDictQueryReq();
        // ObjectUtils.isEmpty is true for a null PrescriptionVO, and in that case
        // getOnePrescriptionInfoResponse must be non-null.
        if (ObjectUtils.isEmpty(intelligentPrescriptionVO)) {
            institutionConfDictQueryReq.setApplicationCode(getOnePrescriptionInfoResponse.getBussinessChannelId());
            institutionConfDictQueryReq.setInstitutionCode(getOnePrescriptionInfoResponse.getMechanismCode());

        } else {
            institutionConfDictQueryReq.setApplicationCode(intelligentPrescriptionVO.getBusinessChannelId());
            institutionConfDictQueryReq.setInstitutionCode(intelligentPrescriptionVO.getMechanismCode());

        }
        log.info("org_convert_param_is:{}", JSONObject.toJSONString(institutionConfDictQueryReq));
        // The raw Result is returned without checking its code, so callers must inspect the code
        // and data themselves.
        Result result = institutionSyncConfClient.queryConfDict(institutionConfDictQueryReq
        );
        log.info("org_convert_setting_is:{}", JSONObject.toJSONString(result));
        return result;
    }
}
