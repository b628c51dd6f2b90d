/*
 * Converts a hospital's prescription drugs, administration frequencies and routes into platform
 * dictionary entries, and checks that the platform dictionaries know the codes on an incoming
 * prescription. drugsTransHisToDur goes through each drug and validates its required fields. It
 * then resolves the drug in one of three dictionary modes, chosen by the organisation's dictionary
 * settings, and resolves frequency and route through getPlaFrequency/getPlaRoute or the platform
 * proxies, gathering converted drugs and per-drug errors into one DrugTransResp. checkDrugDetail
 * and checkPrescriptionDicDetail run their lookups as tasks on the shared taskExecutor, collect
 * results in CopyOnWriteArrayLists and wait on a CountDownLatch for at most five seconds. Lookups
 * try RuleRedisUtils first under keys built from "custdrug", "jntdrug", "plaDrugRouteCache" or
 * "plaDrugFrequencyCache" plus a code, so route entries written by one method are read by the
 * others.
 */
package com.garneno.cloud.ba.quake.domain.platformdic.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.prirovio.api.pojo.durprescription.DrugErrorInfo;
import com.prirovio.api.pojo.hisprescription.OrgDictionarySettingsInfo;
import com.imedcloud.common.protocol.BaseErrorCode;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.centerpharmacy.api.platformdic.PlatDrugBaseInfoClient;
import com.garneno.cloud.ba.centerpharmacy.api.platformdic.PlatformAllergyInfoClient;
import com.garneno.cloud.ba.centerpharmacy.api.platformdic.PlatformHumanClassClient;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatDrugBaseInfoDTO;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatDrugSpuDTO;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatformAllergyInfoDTO;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatformHumanClassDTO;
import com.garneno.cloud.ba.quake.application.assembler.PlatDrugBaseInfoAssembler;
import com.garneno.cloud.ba.quake.domain.common.enums.DictConfigEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.DrugDictConfigEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleTipsType;
import com.garneno.cloud.ba.quake.domain.common.enums.TranscodingEnum;
import com.garneno.cloud.ba.quake.domain.common.util.RuleRedisUtils;
import com.garneno.cloud.ba.quake.domain.dic.diagnosis.service.IPlatformDiagnosisService;
import com.garneno.cloud.ba.quake.domain.feign.centerpharmacy.PlatformUseDrugRouteProxy;
import com.garneno.cloud.ba.quake.domain.platformdic.dao.OrgUseDrugFrequencyMapper;
import com.garneno.cloud.ba.quake.domain.platformdic.dao.OrgUseDrugRouteMapper;
import com.garneno.cloud.ba.quake.domain.platformdic.entity.OrgDrugCache;
import com.garneno.cloud.ba.quake.domain.platformdic.entity.OrgUseDrugFrequency;
import com.garneno.cloud.ba.quake.domain.platformdic.entity.OrgUseDrugRoute;
import com.garneno.cloud.ba.quake.domain.platformdic.entity.PlaDrugCache;
import com.garneno.cloud.ba.quake.domain.platformdic.service.PlatformDicSevice;
import com.garneno.cloud.ba.quake.domain.rulemanage.dao.CommonCustdrugsMapper;
import com.garneno.cloud.ba.quake.fegin.PlatformUseDrugFrequencyProxy;
import com.garneno.cloud.ba.quake.model.request.platformdic.dto.PlaDrugDTO;
import com.garneno.cloud.ba.quake.model.request.platformdic.dto.PlaDrugFrequencyDTO;
import com.garneno.cloud.ba.quake.model.request.platformdic.dto.PlaDrugRouteDTO;
import com.garneno.cloud.ba.quake.model.request.platformdic.po.DrugTransResp;
import com.garneno.cloud.ba.quake.model.request.platformdic.vo.DrugTransVO;
import com.garneno.cloud.ba.quake.model.request.platformdic.vo.OrgDrugVO;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionAllergy;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionDrugVO;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionHumanClasses;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionVO;
import com.garneno.cloud.ba.quake.model.response.prescription.RuleResultResponse;
import com.garneno.cloud.ba.quake.model.response.rulecheck.PrescriptionResultTranscoding;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

/**
 * 平台字典
 */
@Service
public class PlatformDicServiceImpl implements PlatformDicSevice {
    private static final Logger log = LoggerFactory.getLogger(PlatformDicServiceImpl.class);

    /**
     * Platform route lookup by platform route code. Its results are cached under
     * "plaDrugRouteCache" + code by drugsTransHisToDur, getPlaRoute and getPlatDrugRoute alike.
     */
    @Autowired
    private PlatformUseDrugRouteProxy platformUseDrugRouteProxy;

    /**
     * Platform frequency lookup by platform frequency code. It is called directly in
     * platform-dictionary mode and in checkPrescriptionDicDetail, and after the
     * organisation-to-platform mapping in getPlaFrequency.
     */
    @Autowired
    private PlatformUseDrugFrequencyProxy platformUseDrugFrequencyProxy;

    /**
     * Organisation drug mapper. selectForCheck(hospitalCode, drugCode) returns the OrgDrugCache
     * row carrying the linked platform drug code, specification, manufacturer name and package
     * count used in organisation-dictionary mode.
     */
    @Autowired
    private CommonCustdrugsMapper orgDrugBaseInfoMapper;

    /**
     * Maps an organisation frequency code of a hospital to its platform code; only getPlaFrequency
     * reads it.
     */
    @Autowired
    private OrgUseDrugFrequencyMapper orgUseDrugFrequencyMapper;

    /**
     * Maps an organisation route code of a hospital to its platform code; only getPlaRoute reads
     * it.
     */
    @Autowired
    private OrgUseDrugRouteMapper orgUseDrugRouteMapper;

    @Autowired
    private IPlatformDiagnosisService platformDiagnosisService;
    /**
     * Takes a list of allergy codes and returns the platform entries it knows;
     * checkPrescriptionDicDetail flags every submitted code missing from that answer.
     */
    @Autowired
    private PlatformAllergyInfoClient platformAllergyInfoClient;
    /**
     * Same contract as the allergy client, for population (human class) codes.
     */
    @Autowired
    private PlatformHumanClassClient platformHumanClassClient;
    /**
     * Platform drug client. listByDrugScsCode takes a map {"skuId": [codes]} and returns a list,
     * listBySpuId takes a single SPU id, and getAllDrugStandardCodeBySpuId takes a list of SPU ids
     * and returns standard codes.
     */
    @Autowired
    private PlatDrugBaseInfoClient platDrugBaseInfoClient;

    /**
     * Accepts a non-negative decimal with at most five fractional digits: "2", "2.5" and "0.12345"
     * match, while "1.123456", "-1", ".5" and "1,5" do not. Both once dose and drug quantity are
     * checked against it.
     */
    private static String onceDoseRegexp = "^[0-9]+(\\.[0-9]{1,5})?$";

    /**
     * Turns the first PlatDrugBaseInfoDTO of a sku lookup into the PlaDrugCache that is stored
     * under the "jntdrug" key.
     */
    @Autowired
    private PlatDrugBaseInfoAssembler platDrugBaseInfoAssembler;

    /**
     * Pool shared by checkDrugDetail (one task per drug) and checkPrescriptionDicDetail (three
     * tasks). Tasks that have not finished when the five-second wait ends are not reflected in the
     * list at the moment it is returned.
     */
    @Autowired
    @Qualifier("taskExecutor")
    private Executor executor;

    /**
     * Validates each HIS drug and maps it, with its frequency and route, to platform codes.
     * Converted drugs go to resp.drugList and per-drug problems to resp.msg. The mapping path for
     * drug, frequency and route is chosen separately from the organisation's dictionary settings.
     */
    @Override
    public DrugTransResp drugsTransHisToDur(DrugTransVO drugTransVO) {
        log.info("==drugsTransHisToDur : {}", JSONObject.toJSONString(drugTransVO));
        // getDrug picks the drug mode (organisation, sku or spu), while getDrugFrequency and
        // getDrugRoute pick organisation or platform dictionaries. They are unboxed with intValue,
        // so a null setting throws, and the outer catch turns that into successful=false.
        OrgDictionarySettingsInfo orgDictionarySettingsInfo = drugTransVO.getOrgDictionarySettingsInfo();
        List<DrugErrorInfo> drugErrorInfoList = new ArrayList<>();
        DrugTransResp resp = new DrugTransResp();
        // Starts as true. Every failed check below sets it to false and nothing resets it, so one
        // bad drug fails the whole response while the remaining drugs are still processed.
        resp.setSuccessful(true);
        try {
            List<PlaDrugDTO> durDrugList = new ArrayList<>();
            for (OrgDrugVO orgDrugVO : drugTransVO.getDrugList()) {
                DrugErrorInfo drugErrorInfo = new DrugErrorInfo();
                PlaDrugDTO plaDrugDTO = new PlaDrugDTO();
                // Missing fields and badly formatted fields are collected separately, because each
                // list becomes its own message and either list being non-empty blocks the
                // dictionary lookup.
                List<String> parameterRequiredList = new ArrayList<>();
                List<String> parameterValidList = new ArrayList<>();
                if(StringUtils.isEmpty(orgDrugVO.getOrgDrugCode())) {
                    parameterRequiredList.add("药品编码");
                }
                if(StringUtils.isEmpty(orgDrugVO.getProductName())) {
                    parameterRequiredList.add("药品名称");
                }
                if(StringUtils.isEmpty(orgDrugVO.getDrugFrequency())) {
                    parameterRequiredList.add("药品给药频次");
                }
                if(StringUtils.isEmpty(orgDrugVO.getMedicationFrequencyCode())) {
                    parameterRequiredList.add("药品给药频次编码");
                }
                if(StringUtils.isEmpty(orgDrugVO.getDrugRoute())) {
                    parameterRequiredList.add("药品给药途径");
                }
                if(StringUtils.isEmpty(orgDrugVO.getDrugRouteCode())) {
                    parameterRequiredList.add("药品给药途径编码");
                }
                // Only the exact string "0.0" counts as a zero dose. "0" or "0.00" go on to the
                // regex and match, so they are accepted.
                if (StringUtils.isEmpty(orgDrugVO.getOnceDose()) || "0.0".equals(orgDrugVO.getOnceDose())) {
                    parameterRequiredList.add("药品单次用药数量");
                }else if(!orgDrugVO.getOnceDose().matches(onceDoseRegexp)) {
                    parameterValidList.add("药品单次用药数量");
                }
                if (StringUtils.isEmpty(orgDrugVO.getDrugQty())|| "0.0".equals(orgDrugVO.getDrugQty())) {
                    parameterRequiredList.add("药品数量");
                }else if(!orgDrugVO.getDrugQty().matches(onceDoseRegexp)) {
                    parameterValidList.add("药品数量");
                }
                if(StringUtils.isEmpty(orgDrugVO.getOnceUnit())) {
                    parameterRequiredList.add("药品单次用药单位");
                }
                if(StringUtils.isEmpty(orgDrugVO.getDrugQtyUnit())) {
                    parameterRequiredList.add("药品单位");
                }
                // Names are joined with "、" and given a suffix; for example, missing code and name
                // give "药品编码、药品名称必填".
                if(!CollectionUtils.isEmpty(parameterRequiredList)) {
                    drugErrorInfo.setDrugParameterRequired(parameterRequiredList.stream().collect(Collectors.joining("、"))+"必填");
                }
                if(!CollectionUtils.isEmpty(parameterValidList)) {
                    drugErrorInfo.setDrugParameterValid(parameterValidList.stream().collect(Collectors.joining("、"))+"格式不正确");
                }
                //查询出平台视图的相关字典
                if(DrugDictConfigEnum.ORG_DICT.getCode()==orgDictionarySettingsInfo.getDrug().intValue()){//1.机构字典
                    //平台st信息
                    OrgDrugCache orgDrugCache;
                    // The cache key joins hospital and drug code, e.g. hospital H01 and drug D9
                    // give "custdrugH01_D9". On a miss the mapper result is stored, and expire is
                    // called with 30*60 = 1800.
                    String orgDrugCacheKey="custdrug"+drugTransVO.getHospitalCode()+"_"+orgDrugVO.getOrgDrugCode();
                    if (Objects.isNull(orgDrugCache=(OrgDrugCache)RuleRedisUtils.get(orgDrugCacheKey))) {
                        orgDrugCache=orgDrugBaseInfoMapper.selectForCheck(drugTransVO.getHospitalCode(),orgDrugVO.getOrgDrugCode());
                        // set is called with whatever selectForCheck returned, whether or not it
                        // is null.
                        RuleRedisUtils.set(orgDrugCacheKey, orgDrugCache);
                        RuleRedisUtils.expire(orgDrugCacheKey,30*60);
                    }
                    // In organisation mode the code and name are recorded before the field checks,
                    // so even a drug with missing fields reports them; sku mode records them only
                    // after the checks pass.
                    drugErrorInfo.setDrugCode(orgDrugVO.getOrgDrugCode());
                    drugErrorInfo.setDrugName(orgDrugVO.getProductName());
                    plaDrugDTO.setDrugName(orgDrugVO.getProductName());
                    // Dictionary lookups run only when every field is present and well formed;
                    // otherwise the error entry carries just the parameter messages.
                    if(CollectionUtils.isEmpty(parameterRequiredList) && CollectionUtils.isEmpty(parameterValidList)){
                        // StringUtils.isEmpty passed the code earlier, so this branch catches a
                        // whitespace-only code such as "  ", which isBlank rejects.
                        if(StringUtils.isBlank(orgDrugVO.getOrgDrugCode())){
                            drugErrorInfo.setCustDrugInfo(String.format("机构药品(%s)%s，药品编码不存在，转码失败",orgDrugVO.getOrgDrugCode(), orgDrugVO.getProductName()));
                            log.info(String.format("机构药品%s，药品编码不存在，转码失败", orgDrugVO.getProductName()));
                            resp.setSuccessful(false);
                        }else if(Objects.isNull(orgDrugCache)) {
                            drugErrorInfo.setCustDrugInfo(String.format("机构药品(%s)%s不存在", orgDrugVO.getOrgDrugCode(),orgDrugVO.getProductName()));
                            log.info(String.format("机构药品%s_%s不存在", orgDrugVO.getOrgDrugCode(),orgDrugVO.getProductName()));
                            resp.setSuccessful(false);
                        }else{
                            plaDrugDTO.setDrugSpecifications(orgDrugCache.getSpecifications());
                            plaDrugDTO.setEnterpriseCnName(orgDrugCache.getEnterpriseCnName());
                            // In this mode the platform sku id is the platform drug code held on
                            // the organisation row.
                            plaDrugDTO.setSkuId(orgDrugCache.getPlatformDrugCode());

                            PlaDrugCache plaDrugCache;
                            String plaDrugCacheKey="jntdrug"+orgDrugCache.getPlatformDrugCode();
                            plaDrugCache = (PlaDrugCache) RuleRedisUtils.get(plaDrugCacheKey);
                            // The platform is queried only on a cache miss with a non-blank
                            // platform code. A blank platform code leaves plaDrugCache null, which
                            // is reported as not mapped.
                            if(Objects.isNull(plaDrugCache) && StringUtils.isNotBlank(orgDrugCache.getPlatformDrugCode())){
                                Map<String,List<String>> platFormDrugCode = new LinkedHashMap<>();
                                List<String> skuIds = new ArrayList<>();
                                skuIds.add(orgDrugCache.getPlatformDrugCode());
                                platFormDrugCode.put("skuId", skuIds);
                                Result<List<PlatDrugBaseInfoDTO>> result = platDrugBaseInfoClient.listByDrugScsCode(platFormDrugCode);
                                log.info("==获取机构药品信息listByDrugScsCode==", JSONObject.toJSONString(result));
                                // A hit needs a non-null Result, a code whose string equals
                                // BaseErrorCode.SUCCESS.code() and non-empty data. Only the first
                                // element is converted.
                                if(result!= null && result.getCode().toString().equals(BaseErrorCode.SUCCESS.code()) && CollectionUtils.isNotEmpty(result.getData())){
                                    plaDrugCache = platDrugBaseInfoAssembler.toPlatDrugCache(result.getData().get(0));
                                }else{
                                    plaDrugCache =null;
                                }
                            }
                            // There are three outcomes: no platform drug (not mapped), a platform
                            // drug without a standard code, or success. Each failure sets
                            // jntDrugInfo, not custDrugInfo.
                            if(Objects.isNull(plaDrugCache)) {
                                drugErrorInfo.setJntDrugInfo(String.format("机构药品%s(%s)未配码", orgDrugVO.getProductName(), orgDrugVO.getOrgDrugCode()));
                                log.info(String.format("机构药品%s(%s)未配码", orgDrugVO.getProductName(), orgDrugVO.getOrgDrugCode()));
                                resp.setSuccessful(false);
                            }else if(StringUtils.isBlank(plaDrugCache.getDrugStandardCode())){
                                drugErrorInfo.setJntDrugInfo(String.format("平台药品%s没有本位码" ,plaDrugCache.getDrugName()));
                                log.info(String.format("平台药品%s没有本位码", plaDrugCache.getDrugName()));
                                resp.setSuccessful(false);
                            }else{
                                // The platform drug is cached only on success, so drugs that are
                                // unmapped or lack a standard code are queried again on every
                                // call.
                                RuleRedisUtils.set(plaDrugCacheKey,plaDrugCache);
                                RuleRedisUtils.expire(plaDrugCacheKey,60*30);
                                // In organisation mode the package count comes from the
                                // organisation row, not from the platform record.
                                plaDrugDTO.setPackageNum(orgDrugCache.getPackageNum());
                                plaDrugDTO.setDrugStandardCode(plaDrugCache.getDrugStandardCode());
                                plaDrugDTO.setDrugName_HDY(plaDrugCache.getDrugName());
                            }
                        }
                    }

                }else if(DrugDictConfigEnum.SKU_DICT.getCode()==orgDictionarySettingsInfo.getDrug().intValue()){//2.sku字典
                    // In sku mode the submitted organisation drug code is itself the platform
                    // skuId, so no organisation mapping or cache is consulted.
                    if(CollectionUtils.isEmpty(parameterRequiredList) && CollectionUtils.isEmpty(parameterValidList)){
                        drugErrorInfo.setDrugCode(orgDrugVO.getOrgDrugCode());
                        drugErrorInfo.setDrugName(orgDrugVO.getProductName());

                        plaDrugDTO.setDrugName(orgDrugVO.getProductName());

                        if(StringUtils.isBlank(orgDrugVO.getOrgDrugCode())){
                            drugErrorInfo.setCustDrugInfo(String.format("sku药品(%s) %s，sku不存在", orgDrugVO.getOrgDrugCode(), orgDrugVO.getProductName()));
                            log.info(String.format("sku药品%s，sku不存在", orgDrugVO.getProductName()));
                            resp.setSuccessful(false);
                        }else {
                            Map<String,List<String>> params = new HashMap<>();
                            List<String> skuIds = new ArrayList<>();
                            skuIds.add(orgDrugVO.getOrgDrugCode());
                            params.put("skuId", skuIds);
                            // The request map has the same {"skuId": [code]} shape as in
                            // organisation mode. Only the first returned entry is used.
                            Result<List<PlatDrugBaseInfoDTO>> result = platDrugBaseInfoClient.listByDrugScsCode(params);
                            log.info("==根据平台skuId获取listByDrugScsCode==", JSONObject.toJSONString(result));
                            List<PlatDrugBaseInfoDTO> data = result.getData();
                            if(!CollectionUtils.isEmpty(data)){
                                PlatDrugBaseInfoDTO platDrugBaseInfoDTO = data.get(0);

                                if(StringUtils.isNotBlank(platDrugBaseInfoDTO.getPackageNum())) {
                                    // The package count arrives as a string and is parsed to
                                    // BigDecimal. A non-numeric value throws, and the outer catch
                                    // marks the response failed and stops processing the remaining
                                    // drugs.
                                    plaDrugDTO.setPackageNum(new BigDecimal(platDrugBaseInfoDTO.getPackageNum()));
                                }
                                plaDrugDTO.setDrugStandardCode(platDrugBaseInfoDTO.getDrugStandardCode());
                                plaDrugDTO.setDrugName_HDY(platDrugBaseInfoDTO.getProductName());
                                // Unlike organisation mode, the skuId is taken from the platform
                                // response rather than from a mapping row.
                                plaDrugDTO.setSkuId(platDrugBaseInfoDTO.getSkuId());
                                plaDrugDTO.setDrugSpecifications(platDrugBaseInfoDTO.getDrugSpecifications());
                                plaDrugDTO.setEnterpriseCnName(platDrugBaseInfoDTO.getEnterpriseChineseName());

                            }else{
                                drugErrorInfo.setCustDrugInfo(String.format("sku药品(%s) %s，药品不存在，转码失败", orgDrugVO.getOrgDrugCode(),orgDrugVO.getProductName()));
                                log.info(String.format("sku药品%s，药品不存在，转码失败", orgDrugVO.getProductName()));
                                resp.setSuccessful(false);
                            }
                        }
                    }
                }else if(DrugDictConfigEnum.SPU_DICT.getCode()==orgDictionarySettingsInfo.getDrug().intValue()){//3.spu字典
                    // As in organisation mode, the code and name are recorded before the field
                    // checks pass.
                    drugErrorInfo.setDrugCode(orgDrugVO.getOrgDrugCode());
                    drugErrorInfo.setDrugName(orgDrugVO.getProductName());
                    plaDrugDTO.setDrugName(orgDrugVO.getProductName());
                    if(CollectionUtils.isEmpty(parameterRequiredList) && CollectionUtils.isEmpty(parameterValidList)) {
                        if (StringUtils.isBlank(orgDrugVO.getOrgDrugCode())) {
                            drugErrorInfo.setCustDrugInfo(String.format("spu药品(%s) %s，spu不存在", orgDrugVO.getOrgDrugCode(), orgDrugVO.getProductName()));
                            log.info(String.format("spu药品%s，spu不存在", orgDrugVO.getProductName()));
                            resp.setSuccessful(false);
                        }else{
                            // The code is treated as an SPU id and fetched as a single object.
                            // ObjectUtils.isEmpty treats a null result as not found.
                            Result<PlatDrugSpuDTO> result = platDrugBaseInfoClient.listBySpuId(orgDrugVO.getOrgDrugCode());
                            log.info("==根据spu获取spu信息==", JSONObject.toJSONString(result));
                            PlatDrugSpuDTO platDrugSpuDTO = result.getData();
                            if(!ObjectUtils.isEmpty(platDrugSpuDTO)){
                                if(StringUtils.isNotBlank(platDrugSpuDTO.getPackageNum())) {
                                    plaDrugDTO.setPackageNum(new BigDecimal(platDrugSpuDTO.getPackageNum()));
                                }
                                // SPU mode sets spuId and leaves skuId and the standard code unset
                                // on the converted drug.
                                plaDrugDTO.setSpuId(platDrugSpuDTO.getSpuId());
                                plaDrugDTO.setDrugName_HDY(platDrugSpuDTO.getProductName());
                                plaDrugDTO.setDrugSpecifications(platDrugSpuDTO.getDrugSpecifications());
                                plaDrugDTO.setEnterpriseCnName(platDrugSpuDTO.getEnterpriseChineseName());
                            }else{
                                drugErrorInfo.setCustDrugInfo(String.format("spu药品(%s) %s，药品不存在，转码失败", orgDrugVO.getOrgDrugCode(),orgDrugVO.getProductName()));
                                log.info(String.format("spu药品%s，药品不存在，转码失败", orgDrugVO.getProductName()));
                                resp.setSuccessful(false);
                            }
                        }

                    }
                }
                // 查询出平台视图的相关字典值
                PlaDrugFrequencyDTO plaFrequency = new PlaDrugFrequencyDTO();
                // The frequency and route steps run for every drug, even one that already failed a
                // field check or the drug lookup, so all of its problems land in one error entry.
                log.info("给药频次");
                // If the frequency setting is neither ORG_DICT nor PLAT_DICT, plaFrequency stays
                // the fresh empty DTO with a blank code, and the check below reports it as not
                // mapped.
                if(DictConfigEnum.ORG_DICT.getCode() == orgDictionarySettingsInfo.getDrugFrequency().intValue()){
                    // Goes through the organisation frequency mapping and then the platform
                    // dictionary; returns null when either step fails.
                    plaFrequency = getPlaFrequency(drugTransVO.getHospitalCode(),orgDrugVO.getMedicationFrequencyCode());
                }else if (DictConfigEnum.PLAT_DICT.getCode()==orgDictionarySettingsInfo.getDrugFrequency().intValue()){
                    // Platform mode passes the submitted code straight to the proxy with no cache,
                    // unlike the route branch below.
                    plaFrequency = platformUseDrugFrequencyProxy.getPlaUseFrequencyByCode(orgDrugVO.getMedicationFrequencyCode());
                    if(plaFrequency == null || StringUtils.isBlank(plaFrequency.getCode()) || StringUtils.isBlank(plaFrequency.getName())){
                        log.info(String.format("平台给药频次%s不存在,请检查是否已存在", orgDrugVO.getMedicationFrequencyCode()));
                    }
                }
                // A single check covers a null result and an entry with a blank code or name,
                // whichever path produced it.
                if(Objects.isNull(plaFrequency) || StringUtils.isBlank(plaFrequency.getCode()) || StringUtils.isBlank(plaFrequency.getName())){
                    drugErrorInfo.setDrugFrequency(String.format("给药频次%s(%s)未配码",orgDrugVO.getDrugFrequency(),orgDrugVO.getMedicationFrequencyCode()));
                    resp.setSuccessful(false);
                }else{
                    plaDrugDTO.setDrugFrequency(plaFrequency.getName());
                    plaDrugDTO.setDrugFrequencyCode(plaFrequency.getCode());
                }
                log.info("给药途径");
                PlaDrugRouteDTO plaRoute = new PlaDrugRouteDTO();
                if(DictConfigEnum.ORG_DICT.getCode() == orgDictionarySettingsInfo.getDrugRoute().intValue()){
                    // Organisation route codes go through getPlaRoute, which may return a non-null
                    // entry with blank fields; the check below rejects it.
                    plaRoute = getPlaRoute(drugTransVO.getHospitalCode(),orgDrugVO.getDrugRouteCode());
                }else if(DictConfigEnum.PLAT_DICT.getCode()==orgDictionarySettingsInfo.getDrugRoute().intValue()){
                    // Platform mode reads the shared route cache first. Only complete entries are
                    // written back, and no expire call is made for them.
                    String key = "plaDrugRouteCache"+orgDrugVO.getDrugRouteCode();
                    plaRoute = (PlaDrugRouteDTO) RuleRedisUtils.get(key);
                    if(plaRoute == null || StringUtils.isBlank(plaRoute.getCode()) || StringUtils.isBlank(plaRoute.getName())){
                        plaRoute = platformUseDrugRouteProxy.getPlaUseRouteByCode(orgDrugVO.getDrugRouteCode());
                        if(plaRoute != null && StringUtils.isNotBlank(plaRoute.getCode()) && StringUtils.isNotBlank(plaRoute.getName())){
                            RuleRedisUtils.set(key,plaRoute);
                        }
                    }
                    if(plaRoute == null || StringUtils.isBlank(plaRoute.getCode()) || StringUtils.isBlank(plaRoute.getName())){
                        log.info(String.format("平台给药途径%s不存在,请检查是否已存在", orgDrugVO.getDrugRouteCode()));
                    }
                }
                if(Objects.isNull(plaRoute) || StringUtils.isBlank(plaRoute.getCode()) || StringUtils.isBlank(plaRoute.getName())){
                    drugErrorInfo.setDrugRoute(String.format("给药途径%s(%s)未配码",orgDrugVO.getDrugRoute(),orgDrugVO.getDrugRouteCode()));
                    resp.setSuccessful(false);
                }else{
                    plaDrugDTO.setDrugRoute(plaRoute.getName());
                    plaDrugDTO.setDrugRouteCode(plaRoute.getCode());
                }
                // Inclusion depends only on custDrugInfo and the parameter lists. A drug whose
                // only problem is jntDrugInfo, frequency or route still enters durDrugList with
                // those fields unset, while it also appears in the error list and the response is
                // false.
                if (StringUtils.isEmpty(drugErrorInfo.getCustDrugInfo())&& CollectionUtils.isEmpty(parameterRequiredList) && CollectionUtils.isEmpty(parameterValidList)) {
                    // 如果没有配码，平台st都是空的，添加到result中
                    durDrugList.add(plaDrugDTO);
                }
                // An error entry is added only when at least one message was set. A fully
                // converted drug leaves no entry.
                if(StringUtils.isNotBlank(drugErrorInfo.getCustDrugInfo()) || StringUtils.isNotBlank(drugErrorInfo.getJntDrugInfo()) || StringUtils.isNotBlank(drugErrorInfo.getDrugFrequency()) || StringUtils.isNotBlank(drugErrorInfo.getDrugRoute())
                || !CollectionUtils.isEmpty(parameterRequiredList) || !CollectionUtils.isEmpty(parameterValidList)){
                    drugErrorInfoList.add(drugErrorInfo);
                }
                // The same two list objects are set on every pass, so their final contents match
                // the end of the loop. With an empty drug list neither setter is called.
                resp.setMsg(drugErrorInfoList);
                resp.setDrugList(durDrugList);
                log.info("完成药品转换");
            }
        } catch (Exception e) {
            // Any exception ends the loop early. resp keeps the lists from the last completed pass
            // and is marked failed.
            log.error("drugsTransHisToDur error", e);
            resp.setSuccessful(false);
        }
        return  resp;
    }

    /**
     * Resolves a hospital's frequency code in two steps: the organisation mapping row supplies a
     * platform code, and the platform entry is then read from cache or proxy. Returns null when
     * there is no mapping row or when the platform entry lacks a code or name.
     */
    public PlaDrugFrequencyDTO getPlaFrequency(String orgCode,String code){
        OrgUseDrugFrequency orgUseDrugFrequency = orgUseDrugFrequencyMapper.getOrgFrequencyByCode(orgCode,code);
        String plaFreCode = "";
        if(!Objects.isNull(orgUseDrugFrequency)){
            plaFreCode = orgUseDrugFrequency.getPlatformCode();
        }else if(StringUtils.isBlank(plaFreCode) || Objects.isNull(orgUseDrugFrequency)){
            log.info(String.format("给药频次%s_%s不存在", orgCode,code));
            return null;
        }

        // Key example: platform code F01 gives "plaDrugFrequencyCacheF01". The prefix differs from
        // the route cache, so the two never collide.
        String key = "plaDrugFrequencyCache" + plaFreCode;
        PlaDrugFrequencyDTO plaDrugFrequencyDTO = (PlaDrugFrequencyDTO) RuleRedisUtils.get(key);
        // A cached entry missing its code or name counts as a miss and is fetched again from the
        // proxy.
        if (ObjectUtils.isEmpty(plaDrugFrequencyDTO) || StringUtils.isBlank(plaDrugFrequencyDTO.getCode()) || StringUtils.isBlank(plaDrugFrequencyDTO.getName())) {
            plaDrugFrequencyDTO = platformUseDrugFrequencyProxy.getPlaUseFrequencyByCode(plaFreCode);
            if (!ObjectUtils.isEmpty(plaDrugFrequencyDTO) && !StringUtils.isBlank(plaDrugFrequencyDTO.getCode()) && !StringUtils.isBlank(plaDrugFrequencyDTO.getName())) {
                // Only complete entries are cached, and no expire call is made, so they remain as
                // long as the cache keeps them.
                RuleRedisUtils.set(key, plaDrugFrequencyDTO);
            }
        }
        // Repeats the completeness check after a possible refetch, so callers get either a full
        // entry or null.
        if (ObjectUtils.isEmpty(plaDrugFrequencyDTO) || StringUtils.isBlank(plaDrugFrequencyDTO.getCode()) || StringUtils.isBlank(plaDrugFrequencyDTO.getName())) {
            log.info(String.format("平台给药频次%s不存在,请检查是否已存在", plaFreCode));
            return null;
        }
        return plaDrugFrequencyDTO;
    }

    /**
     * Resolves a hospital's route code through the organisation mapping, then the shared
     * "plaDrugRouteCache" entry or the proxy. Returns null when the mapping row is missing or its
     * platform code is blank.
     */
    public PlaDrugRouteDTO getPlaRoute(String orgCode,String code){
        OrgUseDrugRoute orgUseDrugRoutePo = orgUseDrugRouteMapper.getOrgRouteByCode(orgCode,code);
        if(!Objects.isNull(orgUseDrugRoutePo)) {
            String plaRouteCode = orgUseDrugRoutePo.getPlatformCode();
            if (StringUtils.isBlank(plaRouteCode)) {
                log.info(String.format("给药途径%s_%s不存在", orgCode, code));
                return null;
            }

            String key = "plaDrugRouteCache" + plaRouteCode;
            PlaDrugRouteDTO plaDrugRouteDTO = (PlaDrugRouteDTO) RuleRedisUtils.get(key);
            // A cached entry is returned only when both code and name are present; otherwise the
            // proxy is asked again.
            if (!Objects.isNull(plaDrugRouteDTO) && StringUtils.isNotBlank(plaDrugRouteDTO.getCode()) && StringUtils.isNotBlank(plaDrugRouteDTO.getName())) {
                return plaDrugRouteDTO;
            } else {
                plaDrugRouteDTO = platformUseDrugRouteProxy.getPlaUseRouteByCode(plaRouteCode);
                // Any non-null proxy result is cached, even one with blank fields. Callers check
                // the code and name themselves, and later reads treat such an entry as a miss.
                if (plaDrugRouteDTO != null) {
                    RuleRedisUtils.set(key, plaDrugRouteDTO);
                }
                return plaDrugRouteDTO;
            }
        }else{
            return null;
        }
    }

    /**
     * Checks that every drug carrying a platform code exists in the platform drug dictionary,
     * querying by SPU or sku according to prescriptionVO.drugType. Missing drugs become failure
     * entries. As a side effect, each drug found gets its standard code filled in, and every drug
     * checked gets its spuId or skuId set on the caller's objects.
     */
    @Override
    public List<RuleResultResponse> checkDrugDetail(PrescriptionVO prescriptionVO) {
        log.info("start checkDrugDetail " + JSONObject.toJSONString(prescriptionVO.getDrugs()));
        // Tasks on different threads add to this list concurrently, which a copy-on-write list
        // tolerates without extra locking.
        List<RuleResultResponse> ruleResultResponseList = new CopyOnWriteArrayList<>();
        // The latch starts at the number of drugs, so each drug must count down exactly once:
        // skipped drugs do it in the loop, and submitted ones in the task's finally.
        final CountDownLatch countDownLatch = new CountDownLatch(prescriptionVO.getDrugs().size());
        try {
            for(PrescriptionDrugVO prescriptionDrugVO : prescriptionVO.getDrugs()){
                // Drugs without a platform code are skipped without producing any entry.
                if(StringUtils.isBlank(prescriptionDrugVO.getDrugCodeHdy())) {
                    // 跳过的药品不会提交任务，需在此计数
                    countDownLatch.countDown();
                    continue;
                }
                /*********************多线程校验*********************/
                executor.execute(()->{
                    try {
                        // Only the exact value "spu" selects SPU lookup; any other drugType, null
                        // included, is checked as a sku.
                        if("spu".equals(prescriptionVO.getDrugType())){
                            Result<PlatDrugSpuDTO> result = platDrugBaseInfoClient.listBySpuId(prescriptionDrugVO.getDrugCodeHdy());
                            log.info("==根据spu获取spu信息==", JSONObject.toJSONString(result));
                            if(ObjectUtils.isEmpty(result) || null == result.getData()){
                                log.info(String.format("药品信息进行校验:spu信息(%s) %s,药品信息在药事中心不存在",prescriptionDrugVO.getDrugCodeHdy(),prescriptionDrugVO.getDrugNameHdy()));
                                ruleResultResponseList.add(getRuleResultResponse("药品信息进行校验",String.format("spu药品(%s) %s，药品信息在药事中心不存在",prescriptionDrugVO.getDrugCodeHdy(), prescriptionDrugVO.getDrugNameHdy()),prescriptionDrugVO.getDrugNameHdy(),prescriptionDrugVO.getDrugCodeHdy()));
                            }else {
                                // Collects all standard codes under the SPU, joined with commas;
                                // e.g. ["A","B"] becomes "A,B". The field is left unchanged when
                                // none come back.
                                Result<List<String>> allDrugStandardCodeBySpuId = platDrugBaseInfoClient.getAllDrugStandardCodeBySpuId(Arrays.asList(prescriptionDrugVO.getDrugCodeHdy()));
                                if(allDrugStandardCodeBySpuId != null && !CollectionUtils.isEmpty(allDrugStandardCodeBySpuId.getData())){
                                    prescriptionDrugVO.setDrugStandCode(allDrugStandardCodeBySpuId.getData().stream().collect(Collectors.joining(",")));
                                }
                            }
                            // spuId is set to the submitted code even when the SPU was not found.
                            prescriptionDrugVO.setSpuId(prescriptionDrugVO.getDrugCodeHdy());
                        }else{
                            Map<String,List<String>> params = new HashMap<>();
                            List<String> skuIds = new ArrayList<>();
                            skuIds.add(prescriptionDrugVO.getDrugCodeHdy());
                            params.put("skuId", skuIds);
                            // The standard codes of every returned sku entry are joined with
                            // commas, as in SPU mode.
                            Result<List<PlatDrugBaseInfoDTO>> result = platDrugBaseInfoClient.listByDrugScsCode(params);
                            log.info("==根据平台skuId获取listByDrugScsCode==", JSONObject.toJSONString(result));
                            if(ObjectUtils.isEmpty(result) || CollectionUtils.isEmpty((result.getData()))){
                                log.info(String.format("药品信息进行校验:sku标品信息(%s) %s,药品信息在药事中心不存在",prescriptionDrugVO.getDrugCodeHdy(),prescriptionDrugVO.getDrugNameHdy()));
                                ruleResultResponseList.add(getRuleResultResponse("药品信息进行校验",String.format("sku药品(%s) %s，药品信息在药事中心不存在",prescriptionDrugVO.getDrugCodeHdy(), prescriptionDrugVO.getDrugNameHdy()),prescriptionDrugVO.getDrugNameHdy(),prescriptionDrugVO.getDrugCodeHdy()));
                            }else {
                                //sku和本位码绑定直接可以查到
                                prescriptionDrugVO.setDrugStandCode(result.getData().stream().map(PlatDrugBaseInfoDTO::getDrugStandardCode).collect(Collectors.joining(",")));
                            }
                            // skuId is set to the submitted code even when the sku was not found.
                            prescriptionDrugVO.setSkuId(prescriptionDrugVO.getDrugCodeHdy());
                        }
                    } catch (Exception e) {
                        log.error("药品检查药品信息失败 error", e);
                        // A task failure is recorded as a failure entry with rule message
                        // "drugRoute", using getDrugName rather than getDrugNameHdy.
                        ruleResultResponseList.add(getRuleResultResponse("drugRoute", "检查药品信息失败，message="+e.getMessage(),prescriptionDrugVO.getDrugName(),prescriptionDrugVO.getDrugCodeHdy()));
                    }finally {
                        // Counting down in finally keeps the latch in step even when a lookup
                        // throws.
                        countDownLatch.countDown();
                    }
                });
            }
        } catch (Exception e) {
            // This covers exceptions outside the tasks, for example when the executor refuses a
            // task. The latch then cannot reach zero, and the wait below runs its full five
            // seconds.
            log.error("checkDrugDetail error", e);
            ruleResultResponseList.add(getRuleResultResponse("药品检查药品信息失败", "检查药品信息失败，message="+e.getMessage(),"",""));
        }
        try {
            // The await returns when all drugs are counted down or after five seconds, and its
            // boolean result is ignored. Tasks still running afterwards keep appending to the list
            // already returned.
            countDownLatch.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // On interrupt the method logs and returns whatever has been collected so far.
            log.error("checkDrugDetail error", e);
        }
        log.info("end checkDrugDetail " + JSONObject.toJSONString(ruleResultResponseList));
        return ruleResultResponseList;
    }

    /**
     * 处方字典校验
     */
    @Override
    public List<PrescriptionResultTranscoding> checkPrescriptionDicDetail(PrescriptionVO prescriptionVO) {
        // One copy-on-write list is shared by the allergy, population and drug tasks, which add to
        // it concurrently.
        List<PrescriptionResultTranscoding> prescriptionResultTranscodings =new CopyOnWriteArrayList<>();
        // The count of three matches the three tasks submitted below, each of which counts down in
        // its finally.
        final CountDownLatch countDownLatch = new CountDownLatch(3);
        executor.execute(()->{
            log.info("过敏字典数据校验");
            try{
                Optional.ofNullable(prescriptionVO.getAllergyList()).ifPresent(e->{
                    // A null allergy list skips the whole check, producing no entries.
                    List<String> allergy = e.stream().map(PrescriptionAllergy::getAllergyInformationCodeHyd).collect(Collectors.toList());
                    Result<List<PlatformAllergyInfoDTO>> platformAllergyInfoByCode = platformAllergyInfoClient.getPlatformAllergyInfoByCode(allergy);
                    List<PrescriptionAllergy> exist = e;
                    // Empty or null data flags every allergy. Otherwise only codes missing from
                    // the reply are kept; e.g. codes [A1, A2] with A1 returned leave one entry,
                    // for A2.
                    if (!CollectionUtils.isEmpty(platformAllergyInfoByCode.getData())) {
                        exist = e.stream().parallel()
                                .filter(a -> platformAllergyInfoByCode.getData().stream().noneMatch(b -> Objects.equals(a.getAllergyInformationCodeHyd(), b.getCode())))
                                .collect(Collectors.toList());
                    }
                    exist.forEach(f -> {
                        // An entry carries the prescription number and the ALLERGY title and value
                        // but not the offending code, so two missing codes give two identical
                        // entries.
                        PrescriptionResultTranscoding prescriptionResultTranscoding = new PrescriptionResultTranscoding();
                        prescriptionResultTranscoding.setPrescriptionNo(prescriptionVO.getPrescriptionNo());
                        prescriptionResultTranscoding.setTitle(TranscodingEnum.ALLERGY.getName());
                        prescriptionResultTranscoding.setTitleValue(TranscodingEnum.ALLERGY.getCode());
                        prescriptionResultTranscodings.add(prescriptionResultTranscoding);
                    });
                });
            }catch (Exception e){
                // A failure here, such as a null Result from the client, adds no entry and is only
                // logged.
                log.info("过敏字典数据校验报错:{}",e);
            }finally {
                countDownLatch.countDown();
            }
        });
        executor.execute(()->{
            log.info("人群字典数据校验");
            try{
                // Same pattern as the allergy task, using population codes and the HUMANCLASS
                // title.
                Optional.ofNullable(prescriptionVO.getHumanClassifyList()).ifPresent(e->{
                    List<String> humans = e.stream().map(PrescriptionHumanClasses::getHumanClassesCodeHyd).collect(Collectors.toList());

                    Result<List<PlatformHumanClassDTO>> byCodes = platformHumanClassClient.getByCodes(humans);
                    List<PrescriptionHumanClasses> exist = e;
                    // As with allergies, empty or null data flags every submitted population code.
                    if (!CollectionUtils.isEmpty(byCodes.getData())) {
                        exist = e.stream().parallel()
                                .filter(a -> byCodes.getData().stream().noneMatch(b -> Objects.equals(a.getHumanClassesCodeHyd(), b.getCode())))
                                .collect(Collectors.toList());
                    }
                    exist.forEach(f -> {
                        PrescriptionResultTranscoding prescriptionResultTranscoding = new PrescriptionResultTranscoding();
                        prescriptionResultTranscoding.setPrescriptionNo(prescriptionVO.getPrescriptionNo());
                        prescriptionResultTranscoding.setTitle(TranscodingEnum.HUMANCLASS.getName());
                        prescriptionResultTranscoding.setTitleValue(TranscodingEnum.HUMANCLASS.getCode());
                        prescriptionResultTranscodings.add(prescriptionResultTranscoding);
                    });
                });
            }catch (Exception e){
                // Failures are only logged, so no population entry is added for them.
                log.info("人群字典数据校验报错:{}",e);
            }finally {
                countDownLatch.countDown();
            }
        });
        executor.execute(()->{
            try{
                // Each drug has its own try, so one failing drug does not stop the checks on the
                // rest.
                prescriptionVO.getDrugs().forEach(prescriptionDrugVO -> {
                    try {
                    log.info("开始校验给药药频次");
                    // The platform frequency code is checked through the proxy directly, with no
                    // cache, unlike the route check below.
                    PlaDrugFrequencyDTO plaFrequency = platformUseDrugFrequencyProxy.getPlaUseFrequencyByCode(prescriptionDrugVO.getMedicationFrequencyCodeHdy());
                    if(Objects.isNull(plaFrequency) || StringUtils.isBlank(plaFrequency.getCode()) || StringUtils.isBlank(plaFrequency.getName())){
                        log.info(String.format("平台给药频次%s 在药事中心不存在", prescriptionDrugVO.getMedicationFrequencyCodeHdy()));
                        PrescriptionResultTranscoding prescriptionResultTranscoding = new PrescriptionResultTranscoding();
                        prescriptionResultTranscoding.setPrescriptionNo(prescriptionVO.getPrescriptionNo());
                        prescriptionResultTranscoding.setTitle(TranscodingEnum.FREQUENCY.getName());
                        prescriptionResultTranscoding.setTitleValue(TranscodingEnum.FREQUENCY.getCode());
                        // skuId and spuId are copied from the drug; checkDrugDetail is the method
                        // here that fills them in.
                        prescriptionResultTranscoding.setSkuId(prescriptionDrugVO.getSkuId());
                        prescriptionResultTranscoding.setSpuId(prescriptionDrugVO.getSpuId());
                        prescriptionResultTranscodings.add(prescriptionResultTranscoding);
                    }
                    log.info("开始校验给药途径");
                    // The route goes through getPlatDrugRoute, which shares the
                    // "plaDrugRouteCache" entries with the other route lookups.
                    PlaDrugRouteDTO getPlatDrugRoute = getPlatDrugRoute(prescriptionDrugVO.getDrugRouteCodeHdy());
                    if(Objects.isNull(getPlatDrugRoute) || StringUtils.isBlank(getPlatDrugRoute.getCode()) || StringUtils.isBlank(getPlatDrugRoute.getName())){
                        log.info(String.format("平台给药途径%s 在药事中心不存在", prescriptionDrugVO.getDrugRouteCodeHdy()));
                        PrescriptionResultTranscoding prescriptionResultTranscoding = new PrescriptionResultTranscoding();
                        prescriptionResultTranscoding.setPrescriptionNo(prescriptionVO.getPrescriptionNo());
                        prescriptionResultTranscoding.setTitle(TranscodingEnum.ROUTE.getName());
                        prescriptionResultTranscoding.setTitleValue(TranscodingEnum.ROUTE.getCode());
                        prescriptionResultTranscoding.setSkuId(prescriptionDrugVO.getSkuId());
                        prescriptionResultTranscoding.setSpuId(prescriptionDrugVO.getSpuId());
                        prescriptionResultTranscodings.add(prescriptionResultTranscoding);
                    }
                    } catch (Exception ex) {
                        log.info("药品频次,给药途径校验出错:{}",ex);
                    }
                });
            }catch (Exception e){
                // The outer catch covers failures outside the per-drug try, such as a null drug
                // list, and only logs them.
                log.info("药品频次,给药途径校验出错:{}",e);
            }finally {
                countDownLatch.countDown();
            }
        });
        try {
            // The same bounded wait as in checkDrugDetail. Entries from tasks finishing after five
            // seconds land in the list after it is returned.
            countDownLatch.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            log.error("checkDrugDetail error", e);
        }
        return prescriptionResultTranscodings;
    }

    /**
     * Reads a platform route by platform code from cache, then from the proxy on a miss or an
     * incomplete entry. Only complete entries are written back, and the result may be null or
     * incomplete, so callers check code and name.
     */
    private PlaDrugRouteDTO getPlatDrugRoute(String platDrugRoute) {
        String key = "plaDrugRouteCache"+platDrugRoute;
        PlaDrugRouteDTO plaDrugRouteDTO = (PlaDrugRouteDTO) RuleRedisUtils.get(key);
        if(Objects.isNull(plaDrugRouteDTO) || StringUtils.isBlank(plaDrugRouteDTO.getCode()) || StringUtils.isBlank(plaDrugRouteDTO.getName())){
            plaDrugRouteDTO = platformUseDrugRouteProxy.getPlaUseRouteByCode(platDrugRoute);
            if(plaDrugRouteDTO != null && StringUtils.isNotBlank(plaDrugRouteDTO.getCode()) && StringUtils.isNotBlank(plaDrugRouteDTO.getName())){
                RuleRedisUtils.set(key, plaDrugRouteDTO);
            }
        }
        return plaDrugRouteDTO;
    }

    /**
     * Builds one failure entry for checkDrugDetail. The rule type is always "入参字典数据校验" and the
     * action code and message always come from RuleTipsType.FAIL; only the rule message, text and
     * product fields vary.
     */
    private RuleResultResponse getRuleResultResponse(String ruleMsg, String ruleResultMsg, String productName, String productCode) {
        RuleResultResponse ruleResultResponse = new RuleResultResponse();
        ruleResultResponse.setRuleType("入参字典数据校验");
        ruleResultResponse.setRuleMsg(ruleMsg);
        ruleResultResponse.setRuleMsgText(ruleResultMsg);
        ruleResultResponse.setProductName(productName);
        ruleResultResponse.setProductCode(productCode);
        ruleResultResponse.setActionCode(RuleTipsType.FAIL.getCode());
        ruleResultResponse.setActionMsg(RuleTipsType.FAIL.getMsg());
        return ruleResultResponse;
    }
}
