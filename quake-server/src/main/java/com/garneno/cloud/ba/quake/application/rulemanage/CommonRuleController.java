/*
 * Serves the common drug rule management endpoints. It pages drug content records and enriches
 * them with rule counts, drug details, rule versions, component names and sku ids taken from other
 * services and platform dictionary clients. It imports standard codes from an Excel sheet,
 * validates them, and inserts them as records to be edited. When validation fails, the error rows
 * are parked in Redis under a generated key; the client later passes that key to downloaderror to
 * get them back as a spreadsheet. It also audits pending records and triggers an SPU rule update
 * by code when an audit passes. The remaining endpoints hand refresh and fill work to the rule
 * relation service. The controller keeps no state of its own beyond its injected services.
 */
package com.garneno.cloud.ba.quake.application.rulemanage;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelWriter;
import com.alibaba.excel.metadata.CellData;
import com.alibaba.excel.metadata.Sheet;
import com.alibaba.excel.support.ExcelTypeEnum;
import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.calnevel.cloud.annotation.RestApi;
import com.imedcloud.common.protocol.Result;
import com.imedcloud.common.util.IdGenerator;
import com.imedcloud.common.util.JsonUtil;
import com.garneno.cloud.ba.pharmacycenter.model.response.CompInofsForDrugCscCodeDTO;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatDrugBaseInfoDTO;
import com.garneno.cloud.ba.quake.api.manage.rule.CommonRuleClient;
import com.garneno.cloud.ba.quake.api.user.annotate.OperateInfoAnt;
import com.garneno.cloud.ba.quake.application.assembler.DrugContentAssembler;
import com.garneno.cloud.ba.quake.domain.common.enums.CommonRuleOperatEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.CommonRuleStateEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.FunctionalModuleEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleFromType;
import com.garneno.cloud.ba.quake.domain.common.util.AssertUtil;
import com.garneno.cloud.ba.quake.domain.common.util.RuleRedisUtils;
import com.garneno.cloud.ba.quake.domain.common.util.UserThreadLocal;
import com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity.AllDrugRulesItems;
import com.garneno.cloud.ba.quake.domain.feign.centerpharmacy.PlatformDictFeign;
import com.garneno.cloud.ba.quake.domain.feign.centerpharmacy.PlatformDrugIngredientProxy;
import com.garneno.cloud.ba.quake.domain.log.entity.ReviewLogPo;
import com.garneno.cloud.ba.quake.domain.log.service.IReviewLogService;
import com.garneno.cloud.ba.quake.domain.rule.entity.OrganRelation;
import com.garneno.cloud.ba.quake.domain.rule.service.IOrganRelationService;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.CommonJntdrugsPo;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.DrugContentPo;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ErrorExcelData;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ExcelData;
import com.garneno.cloud.ba.quake.domain.rulemanage.excel.DataListener;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.ICommonJntdrugsService;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.IDrugContentService;
import com.garneno.cloud.ba.quake.domain.rulerelation.service.IRuleOrganRelationService;
import com.garneno.cloud.ba.quake.domain.spu.dto.UpdateSpuByCsCodeDto;
import com.garneno.cloud.ba.quake.domain.spu.service.ISpuRuleManagerService;
import com.garneno.cloud.ba.quake.exception.ErrorCode;
import com.garneno.cloud.ba.quake.model.request.dic.AuditVO;
import com.garneno.cloud.ba.quake.model.request.dic.DrugContentVO;
import com.garneno.cloud.ba.quake.model.request.rule.ManualRuleVO;
import com.garneno.cloud.ba.quake.model.request.userInfo.OperateInfo;
import com.garneno.cloud.ba.quake.model.response.dic.CommonJntdrugsDTO;
import com.garneno.cloud.ba.quake.model.response.dic.DrugContentDTO;
import com.garneno.cloud.ba.quake.model.response.dic.RuleNumOfCscCode;
import com.garneno.cloud.ba.quake.model.response.rule.RuleCountDTO;
import com.garneno.jk.common.error.BusinessException;

import io.swagger.annotations.Api;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * @desc 审方引擎审方接口
 */
@RestApi
@RestController
@Api(tags="审方引擎审方接口")
public class CommonRuleController implements CommonRuleClient {

    private static final Logger log = LoggerFactory.getLogger(CommonRuleController.class);

    /**
     * Used only by pageCommonRule, for a component lookup made once per record on the page.
     */
    @Autowired
    private PlatformDrugIngredientProxy platformDrugIngredientProxy;

    /**
     * Used only by audit, to push rule changes for a code once an audit passes.
     */
    @Autowired
    private ISpuRuleManagerService iSpuRuleManagerService;

    @Autowired
    private IReviewLogService reviewLogService;

    /**
     * Backs paging, the import's check for existing codes, the bulk insert of imported records,
     * and the audit itself.
     */
    @Autowired
    private IDrugContentService drugContentService;

    /**
     * Provides the drug display details in pageCommonRule and the check that a code exists during
     * upload.
     */
    @Autowired
    private ICommonJntdrugsService commonJntdrugsService;

    /**
     * Supplies rule counts and performs every refresh and auto-fill operation this controller
     * exposes.
     */
    @Autowired
    private IRuleOrganRelationService iRuleOrganRelationService;

    /**
     * Read only by getDrugInfoOfMainDataForRules to build each record's current rule version
     * string.
     */
    @Autowired
    private IOrganRelationService organRelationService;

    /**
     * 通用审方标准药品规则分页查询
     *
     * @return
     */
    @Override
    public Result<Page<DrugContentDTO>> page(@RequestParam(required = false) String drugCSCCode,
                                             @RequestParam(required = false) String approvalNo,
                                             @RequestParam(required = false) String drugName,
                                             @RequestParam(required = false) String manufacturer,
                                             @RequestParam(required = false) String componentName,
                                             @RequestParam(required = false) String drugState,
                                             @RequestParam(required = false) String operatorName,
                                             @RequestParam(required = false) String auditionName,
                                             @RequestParam(required = false) Integer current,
                                             @RequestParam(required = false) Integer size) {
        // approvalNo, drugName, manufacturer and componentName are accepted but never copied into
        // the VO, so only code, state, operator, audition name and paging reach the query.
        DrugContentVO vo = new DrugContentVO();
        vo.setDrugCscCode(drugCSCCode);
        vo.setDrugState(drugState);
        vo.setOperatorName(operatorName);
        vo.setAuditionName(auditionName);
        vo.setCurrent(current);
        vo.setSize(size);
        DrugContentDTO dto = DrugContentAssembler.toDTO(vo);

        log.info("分页获取通用药品规则:{}", JsonUtil.toJSON(vo));
        return Result.success(drugContentService.page(dto));
    }

    /**
     * 通用审方标准药品规则分页查询
     *
     * @return
     */
    @Override
    public Result<Page<DrugContentDTO>> pageCommonRule(@RequestParam(required = false) String drugCscCode,
                                                       @RequestParam(required = false) String approvalNo,
                                                       @RequestParam(required = false) String drugName,
                                                       @RequestParam(required = false) String manufacturer,
                                                       @RequestParam(required = false) String componentName,
                                                       @RequestParam(required = false) String drugState,
                                                       @RequestParam(required = false) String operatorName,
                                                       @RequestParam(required = false) String auditionName,
                                                       @RequestParam(required = false) Integer current,
                                                       @RequestParam(required = false) Integer size) {
        // As in page, the name, manufacturer, approval number and component parameters are not
        // copied into the VO, so they do not filter the query.
        DrugContentVO vo = new DrugContentVO();
        vo.setDrugCscCode(drugCscCode);
        vo.setDrugState(drugState);
        vo.setOperatorName(operatorName);
        vo.setAuditionName(auditionName);
        vo.setCurrent(current);
        vo.setSize(size);
        DrugContentDTO dto = DrugContentAssembler.toDTO(vo);

        log.info("分页获取通用药品规则:{}", JsonUtil.toJSON(vo));
        Page<DrugContentDTO> drugContentDTOPages =  drugContentService.page(dto);
        // A page whose total is zero is returned unchanged, which skips every remote call below.
        if (drugContentDTOPages != null && drugContentDTOPages.getTotal() == 0) {
            return Result.success(drugContentDTOPages);
        }

        List<String> drugCSCCodeList = drugContentDTOPages.getRecords().stream().map(item -> item.getDrugCscCode()).collect(Collectors.toList());

        //调服务获取规则数量（来自平台）
        List<RuleCountDTO> ruleCounts = iRuleOrganRelationService.getRuleCountByCscs(drugCSCCodeList, RuleFromType.PLATFORM.getType());

        List<String> drugCscCodes = drugContentDTOPages.getRecords().stream().map(DrugContentDTO::getDrugCscCode).collect(Collectors.toList());
        List<CommonJntdrugsPo> mapCds = new ArrayList<>();
        // The total can be nonzero while the current page has no records, for example when current
        // is past the last page. This guard skips the lookup in that case and leaves mapCds empty.
        if (!CollectionUtils.isEmpty(drugCscCodes)) {
            Map<String, List<String>> paramMap = new HashMap<>(1);
            paramMap.put("drugCscCodes", drugCscCodes);
            mapCds = commonJntdrugsService.listByDrugScsCode(paramMap);
        }

        // The lambda below can capture only effectively final locals, and mapCds is reassigned
        // above, so an unchanging alias is taken.
        List<CommonJntdrugsPo> finalMapCds = mapCds;
        drugContentDTOPages.getRecords().forEach(item -> {
            // Every jntdrugs row whose standard code equals the record's code overwrites the
            // display fields. When several rows match, the last one wins, and any null source
            // field is stored as an empty string.
            for (CommonJntdrugsPo commonJntdrugsPo : finalMapCds) {
                if (StringUtils.isNotEmpty(commonJntdrugsPo.getDrugStandardCode()) && StringUtils.isNotEmpty(item.getDrugCscCode()) && item.getDrugCscCode().equals(commonJntdrugsPo.getDrugStandardCode())) {
                    item.setApprovalNo(commonJntdrugsPo.getApprovalNo() == null ? "" : commonJntdrugsPo.getApprovalNo());
                    item.setDrugName(commonJntdrugsPo.getDrugName() == null ? "" : commonJntdrugsPo.getDrugName());
                    item.setSpecifications(commonJntdrugsPo.getDrugSpecifications() == null ? "" : commonJntdrugsPo.getDrugSpecifications());
                    item.setDosageFormName(commonJntdrugsPo.getDrugDosageForm() == null ? "" : commonJntdrugsPo.getDrugDosageForm());
                    item.setManufacturer(commonJntdrugsPo.getEnterpriseCnName() == null ? "" : commonJntdrugsPo.getEnterpriseCnName());
                }
            }
            setRuleCountByCscCode(ruleCounts,item);

            // The ingredient proxy is called with a one-element list for each record, so a page of
            // N records makes N calls. The returned map is keyed by code.
            List<String> drugStandardCode = new ArrayList<>();
            drugStandardCode.add(item.getDrugCscCode());
            Map<String, String> map = platformDrugIngredientProxy.listByDrugStandardCode(drugStandardCode);
            // A null map leaves componentName as the paging query returned it. A map without this
            // code sets componentName to null.
            if (null!=map) {
                String componentName1 = map.get(item.getDrugCscCode());
                item.setComponentName((componentName1 == null ? null : componentName1));
            }
        });

        return Result.success(drugContentDTOPages);
    }

    /**
     * 分页获取主数据药品信息及其规则数量、规则版本、成分和SkuId
     */
    @Override
    public Result<Page<DrugContentDTO>> getDrugInfoOfMainDataForRules(
            String drugCscCode,
            String drugName,
            String manufacturer,
            String componentName,
            String drugState,
            String operatorName,
            String auditionName,
            Integer current,
            Integer size
    ) {
        // drugName and manufacturer do reach the query here, because getDrugBaseInfo copies them
        // into the VO. The arguments follow that method's order, which puts them last.
        // componentName is accepted but not used.
        Page<DrugContentDTO> drugContentDTOPages = getDrugBaseInfo(
                drugCscCode,
                drugState,
                operatorName,
                auditionName,
                current,
                size,
                drugName,
                manufacturer);
        if (drugContentDTOPages != null && drugContentDTOPages.getTotal() == 0) {
            return Result.success(drugContentDTOPages);
        }

        List<String> drugCSCCodeList = drugContentDTOPages.getRecords().stream().map(item -> item.getDrugCscCode()).collect(Collectors.toList());

        //调服务获取规则数量（来自平台）
        List<RuleCountDTO> ruleCounts = iRuleOrganRelationService.getRuleCountByCscs(drugCSCCodeList, RuleFromType.PLATFORM.getType());

        //调接口获取对应的药品信息
        Result<List<CompInofsForDrugCscCodeDTO>> compInfos =
                PlatformDictFeign.platformDrugIngredientClient().getCompInfosByDrugCscCode(drugCSCCodeList);
        // For a non-collection object, ObjectUtils.isEmpty is true only for null. So a null Feign
        // result skips this whole block, and records are then left without a rule version, a rule
        // count or component names.
        if (!ObjectUtils.isEmpty(compInfos)) {
            if (!CollectionUtils.isEmpty(compInfos.getData())) {
            }
            drugContentDTOPages.getRecords().forEach(item -> {
                // Relations are found by the record's exact code, and only platform-sourced
                // relations count.
                List<OrganRelation> organRelations = organRelationService.list(new QueryWrapper<OrganRelation>()
                        .eq("rule_from_type", "platform")
                        .eq("drug_csc_code", item.getDrugCscCode()));
                // Among the platform relations for the code, the last one returned that has both
                // fields non-blank gives the version "versionDate-ruleVersion". For example, "A"
                // and "7" give "A-7". With no such relation the version is the empty string.
                String currentRuleVersion = "";
                for (OrganRelation organRelation : organRelations) {
                    if (StringUtils.isNotBlank(organRelation.getVersionDate())
                            && StringUtils.isNotBlank(organRelation.getRuleVersion())) {
                        currentRuleVersion = organRelation.getVersionDate() + '-' + organRelation.getRuleVersion();
                    }
                }
                item.setCurrentRuleVersion(currentRuleVersion);

                setRuleCountByCscCode(ruleCounts,item);


                // The match is a substring test, so the record's code only needs to contain the
                // component's code. A record code "111,222" matches component entries for "111"
                // and for "222", and a short code that is part of a longer one also matches.
                List<CompInofsForDrugCscCodeDTO> filterCompInfos = CollectionUtils.isEmpty(compInfos.getData()) ? new ArrayList<>() : compInfos.getData().stream().filter(e -> item.getDrugCscCode().contains(e.getDrugCscCode())).collect(Collectors.toList());
                String componentNames = "";
                if (!CollectionUtils.isEmpty(filterCompInfos)) {
                    // Null entries are dropped first so that the method reference in the next step
                    // never runs on a null element.
                    filterCompInfos.removeAll(Collections.singleton(null));
                    List<String> cns = filterCompInfos.stream().map(CompInofsForDrugCscCodeDTO::getCompName).collect(Collectors.toList());
                    if (!org.springframework.util.CollectionUtils.isEmpty(cns)) {
                        cns.removeAll(Collections.singleton(null));
                        // Null names are removed, then duplicates, and the rest are joined with
                        // commas. For example, [A, null, A, B] becomes "A,B".
                        componentNames = cns.stream().distinct().collect(Collectors.joining(","));
                    }

                }
                item.setComponentName(componentNames == "" ? "" : componentNames);
            });
        }

        //调接口获取对应的SkuId信息
        Result<List<CompInofsForDrugCscCodeDTO>> baseInfos =
                PlatformDictFeign.platDrugBaseInfoClient().selectSkuIdByDrugCscCodes(drugCSCCodeList);
        if (!ObjectUtils.isEmpty(baseInfos)) {
            if (!org.springframework.util.CollectionUtils.isEmpty(baseInfos.getData())) {
                // Records are matched with the same substring test as the component names. The
                // first matching entry's skuId is used, and records with no match keep whatever
                // skuId they already had.
                drugContentDTOPages.getRecords().forEach(item -> {
                    List<CompInofsForDrugCscCodeDTO> filterCompInfos = baseInfos.getData().stream().filter(e -> item.getDrugCscCode().contains(e.getDrugCscCode())).collect(Collectors.toList());
                    if (!org.springframework.util.CollectionUtils.isEmpty(filterCompInfos)) {
                        item.setSkuId(filterCompInfos.get(0).getSkuId());
                    }
                });
            }
        }

        return Result.success(drugContentDTOPages);
    }

    /**
     * 通过SPUID查询本位码和规则数量
     *
     * @param skuId
     * @return
     */
    @Override
    public Result<List<RuleNumOfCscCode>> getDrugInfoBySpuId(String skuId) {

        // The lookup goes to the platform base-info client under the key skuId. Each standard code
        // found is then reported with its rule count as a string.
        List<RuleNumOfCscCode> res = new ArrayList<>();

        // A null or empty id is rejected with ARGS_VALIDATE_FAILED before any remote call is made.
        if (org.springframework.util.StringUtils.isEmpty(skuId)) {
            return Result.failure(ErrorCode.ARGS_VALIDATE_FAILED);
        }

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("skuId", skuId);
        Result<Page<PlatDrugBaseInfoDTO>> result = PlatformDictFeign.platDrugBaseInfoClient().pageByParam(paramMap);
        // A null page, or a page with no records, gives a success result with no data rather than
        // an empty list.
        if (ObjectUtils.isEmpty(result.getData())) {
            return Result.success();
        }
        if (CollectionUtils.isEmpty(result.getData().getRecords())) {
            return Result.success();
        }

        // drugStandardCode can hold several codes separated by commas. They are split, flattened
        // and deduplicated so that each code is counted once. For example, records "A,B" and "B"
        // give [A, B].
        List<String> resultCscCode = result.getData().getRecords().stream().map(PlatDrugBaseInfoDTO::getDrugStandardCode).collect(Collectors.toList());
        resultCscCode.removeAll(Collections.singleton(null));
        List<String> exchangeCodes = new ArrayList<>();

        resultCscCode.stream().forEach(code -> {
            List<String> codes = Arrays.asList(code.split(","));
            exchangeCodes.addAll(codes);
        });
        List<String> filterCodes = exchangeCodes.stream().distinct().collect(Collectors.toList());

        List<RuleNumOfCscCode> ruleCountForCscCodes = iRuleOrganRelationService.getRuleCountForCscCodes(filterCodes);
        // With no counts at all, every code of every record is reported with "0". A code that
        // appears in several records is reported once for each record.
        if (CollectionUtils.isEmpty(ruleCountForCscCodes)) {
            result.getData().getRecords().stream().forEach(d -> {
                if (d.getDrugStandardCode() == null) {
                    return;
                }
                List<String> codes = Arrays.asList(d.getDrugStandardCode().split(","));
                for (String code : codes) {
                    RuleNumOfCscCode ruleNumOfCscCode = new RuleNumOfCscCode();
                    ruleNumOfCscCode.setDrugCscCode(code);
                    ruleNumOfCscCode.setRuleNum("0");
                    res.add(ruleNumOfCscCode);
                }
            });

        } else {
            result.getData().getRecords().stream().forEach(d -> {
                if (d.getDrugStandardCode() == null) {
                    return;
                }
                List<String> codes = Arrays.asList(d.getDrugStandardCode().split(","));
                // String.split drops trailing empty strings, so a value made only of commas, such
                // as ",,", splits to an empty array. That value is then reported whole with "0".
                if (CollectionUtils.isEmpty(codes)) {
                    RuleNumOfCscCode ruleNumOfCscCode = new RuleNumOfCscCode();
                    ruleNumOfCscCode.setDrugCscCode(d.getDrugStandardCode());
                    ruleNumOfCscCode.setRuleNum("0");
                    res.add(ruleNumOfCscCode);
                } else {

                    for (String code : codes) {

                        // This is a linear scan over the counts. A match adds the count and
                        // breaks, and the match test runs before the last-index test, so a match
                        // at the last position is never also reported as "0". For example, counts
                        // [{A,5}] with codes [A, C] give A→5 and C→0.
                        for (int i = 0; i < ruleCountForCscCodes.size(); i++) {

                            if (ruleCountForCscCodes.get(i).getDrugCscCode().equals(code)) {
                                RuleNumOfCscCode ruleNumOfCscCode = new RuleNumOfCscCode();
                                ruleNumOfCscCode.setDrugCscCode(code);
                                ruleNumOfCscCode.setRuleNum(ruleCountForCscCodes.get(i).getRuleNum());
                                res.add(ruleNumOfCscCode);
                                break;
                            }

                            if (i == ruleCountForCscCodes.size() - 1) {
                                RuleNumOfCscCode ruleNumOfCscCode = new RuleNumOfCscCode();
                                ruleNumOfCscCode.setDrugCscCode(code);
                                ruleNumOfCscCode.setRuleNum("0");
                                res.add(ruleNumOfCscCode);


                            }
                        }
                    }
                }
            });

        }


        return Result.success(res);
    }

    /**
     * 按条件分页查询平台药品信息，并填充各本位码的规则数量
     */
    @Override
    public Result<Page<PlatDrugBaseInfoDTO>> getDrugInfoByParam(String skuId, String manufacturer, String drugName, Integer current, Integer size) {

        // Null filters are still put into the map, and paging is handled entirely by the platform
        // client.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("skuId", skuId);
        paramMap.put("manufacturer", manufacturer);
        paramMap.put("drugName", drugName);
        paramMap.put("current", current);
        paramMap.put("size", size);
        Result<Page<PlatDrugBaseInfoDTO>> result = PlatformDictFeign.platDrugBaseInfoClient().pageByParam(paramMap);
        if (ObjectUtils.isEmpty(result.getData())) {
            return Result.success();
        }

        if (CollectionUtils.isEmpty(result.getData().getRecords())) {
            return Result.success();
        }

        List<String> resultCscCode = result.getData().getRecords().stream().map(PlatDrugBaseInfoDTO::getDrugStandardCode).collect(Collectors.toList());
        resultCscCode.removeAll(Collections.singleton(null));
        List<String> exchangeCodes = new ArrayList<>();

        resultCscCode.stream().forEach(code -> {
            List<String> codes = Arrays.asList(code.split(","));
            exchangeCodes.addAll(codes);
        });

        List<String> filterCodes = exchangeCodes.stream().distinct().collect(Collectors.toList());
        // This is reached when every record's code is null or made only of commas. The platform
        // page is then returned without any rule numbers.
        if (org.springframework.util.CollectionUtils.isEmpty(filterCodes)) {
            return Result.success(result.getData());
        }
        List<RuleNumOfCscCode> ruleCountForCscCodes = iRuleOrganRelationService.getRuleCountForCscCodes(filterCodes);


        if (CollectionUtils.isEmpty(ruleCountForCscCodes)) {
            // Without any counts, each record with a non-empty code gets one "0" per code, joined
            // by commas, so "A,B" becomes "0,0". Records with an empty or null code get no
            // ruleNum.
            result.getData().getRecords().stream().forEach(d -> {

                if (!StringUtils.isEmpty(d.getDrugStandardCode())) {
                    List<String> codes = Arrays.asList(d.getDrugStandardCode().split(","));
                    List<String> countOfMatchCode = new ArrayList<>();
                    for (String code : codes) {
                        countOfMatchCode.add("0");
                    }
                    String numStr = countOfMatchCode.stream().collect(Collectors.joining(","));
                    d.setRuleNum(numStr);
                }
            });

        } else {
            result.getData().getRecords().stream().forEach(d -> {
                if (!org.springframework.util.StringUtils.isEmpty(d.getDrugStandardCode())) {
                    // ruleNum lines up position by position with the codes in drugStandardCode.
                    // For example, "A,B,C" with counts A=2 and C=4 gives "2,0,4". If a code has
                    // several count entries, the first one is used.
                    List<String> codes = Arrays.asList(d.getDrugStandardCode().split(","));
                    List<String> countOfMatchCode = new ArrayList<>();
                    // As with split elsewhere, this branch is reached only for a value made only
                    // of commas. It stores a single "0".
                    if (CollectionUtils.isEmpty(codes)) {
                        d.setRuleNum("0");
                    } else {
                        for (String code : codes) {
                            List<RuleNumOfCscCode> comparedCode = ruleCountForCscCodes.stream().filter(c -> c.getDrugCscCode().equals(code)).collect(Collectors.toList());
                            if (org.springframework.util.CollectionUtils.isEmpty(comparedCode)) {
                                countOfMatchCode.add("0");
                                continue;
                            }
                            countOfMatchCode.add(comparedCode.get(0).getRuleNum());
                        }

                        d.setRuleNum(countOfMatchCode.stream().collect(Collectors.joining(",")));
                    }
                }
            });
        }

        // The platform's own Result is returned, with its records changed in place.
        return result;
    }

    /**
     * 设置通用药品规则数量
     *
     * @param ruleCounts
     * @param item
     */
    private void setRuleCountByCscCode(List<RuleCountDTO> ruleCounts, DrugContentDTO item) {
        // Every call sets commonRuleCount. It uses the first count whose code equals the record's
        // code, and otherwise sets 0. If the record's code is empty but still matches an entry, 0
        // is stored rather than that entry's count.
        List<RuleCountDTO> ruleCountList = ruleCounts.stream().filter(f -> f.getDrugCscCode().equals(item.getDrugCscCode())).collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(ruleCountList) && ruleCountList.size() > 0) {
            if (StringUtils.isEmpty(item.getDrugCscCode())) {
                item.setCommonRuleCount(Long.parseLong("0"));
            } else {
                RuleCountDTO ruleCountDTO = ruleCountList.get(0);
                item.setCommonRuleCount(ruleCountDTO.getRuleCount());
            }
        } else if (ruleCountList.size() == 0) {
            item.setCommonRuleCount(Long.parseLong("0"));
        }
    }

    /**
     * Builds the paging query for getDrugInfoOfMainDataForRules. Unlike page, it includes drugName
     * and manufacturer.
     */
    private Page<DrugContentDTO> getDrugBaseInfo(
            String drugCscCode,
            String drugState,
            String operatorName,
            String auditionName,
            Integer current,
            Integer size,
            String drugName,
            String manufacturer
    ) {

        DrugContentVO vo = new DrugContentVO();
        vo.setDrugCscCode(drugCscCode);
        vo.setDrugState(drugState);
        vo.setOperatorName(operatorName);
        vo.setAuditionName(auditionName);
        vo.setDrugName(drugName);
        vo.setManufacturer(manufacturer);
        vo.setCurrent(current);
        vo.setSize(size);
        DrugContentDTO dto = DrugContentAssembler.toDTO(vo);

        log.info("分页获取通用药品规则:{}", JsonUtil.toJSON(vo));
        return drugContentService.page(dto);
    }

    /**
     * 通用审方标准药品规则上传
     *
     * @param file
     * @return
     */
    @Override
    public Result upload(MultipartFile file) {
        // Steps: check the template header, cap the row count, gather format errors, duplicate
        // codes, unknown codes and codes already imported, then either store all the errors in
        // Redis or insert every code. Any error rejects the whole file, so nothing is ever partly
        // imported.
        try {
            log.info("药品筛选导入......fileName={}", file.getOriginalFilename());
            // An empty file and a wrong extension are only logged. The file is still parsed, and
            // it is the header check below that rejects it.
            if (file.isEmpty()) {
                log.info("导入文件为空......");
            }

            //检查文件格式
            String fileExt = file.getOriginalFilename().substring(file.getOriginalFilename().lastIndexOf(".") + 1);
            if (!"xls".equals(fileExt) && !"xlsx".equals(fileExt)) {
                log.info("模板错误，请使用系统指定上传模板");
            }

            //模版校验
            DataListener listener = new DataListener();
            // The listener's headMap, list and errorExcelDatas fields are read once doRead has
            // returned: the header cells, the parsed rows, and the rows that failed format checks.
            EasyExcel.read(file.getInputStream(), ExcelData.class, listener).sheet().doRead();
            Map<Integer, CellData> headMap = listener.headMap;
            // The template must have exactly one header column, and its text, taken from the
            // cell's toString, must equal the required title.
            if (headMap == null || headMap.size() != 1) {
                log.info("模板错误，请使用系统指定上传模板");
                return Result.failure("模板错误，请使用系统指定上传模板");
            }

            String headName = headMap.get(0).toString();
            if (!"平台药品本位码(必填)".equals(headName)) {
                log.info("模板错误，请使用系统指定上传模板");
                return Result.failure("模板错误，请使用系统指定上传模板");
            }

            //取出导入模板数据
            List<ExcelData> excelDataList = listener.list;
            // Only rows that parsed successfully count toward the limit of 1000. Rows with format
            // errors are not included.
            if (excelDataList.size() > 1000) {
                log.info("模板错误,不能超过1000条");
                return Result.failure("模板错误,不能超过1000条");
            }

            //取出模板中格式有问题的数据
            List<ErrorExcelData> errorExcelDatas = listener.errorExcelDatas;

            // A file with only bad rows is rejected at this point. The rows are stored in Redis,
            // with the expiry value 43200 passed to RuleRedisUtils, under a key built from the
            // current time in milliseconds. The client receives "?key=…" in errorAddress to pass
            // to downloaderror.
            if (excelDataList.size() == 0 && errorExcelDatas.size() > 0) {
                log.info("数据导入失败");
                String key = "quake:commonRule:import" + System.currentTimeMillis();
                RuleRedisUtils.set(key, errorExcelDatas, 43200L);
                Result result = Result.failure("数据导入失败");
                Map<String, String> map = new HashMap<>();
                map.put("errorAddress", "?key=" + key);
                result.setData(map);
                return result;
            }

            if (excelDataList.size() == 0) {
                log.info("请在模板中录入数据");
                return Result.failure("请在模板中录入数据");
            }

            //取出模板中的本位码
            List<String> drugCSCCodeList = excelDataList.stream().filter(f -> StringUtils.isNotBlank(f.getDrugCscCode())).map(x -> x.getDrugCscCode()).collect(Collectors.toList());
            if (drugCSCCodeList == null || drugCSCCodeList.size() < 1) {
                log.info("模板错误,没有正确的本位码");
                return Result.failure("模板错误,没有正确的本位码");
            }

            //去重
            List<String> reDrugCSCCode = new ArrayList<>();
            // Codes are counted so that each code seen more than once gets a single error row,
            // however many times it repeats. For example, A, A, A, B gives one error row for A.
            Map<String, Long> collect = drugCSCCodeList.stream().collect(Collectors.groupingBy(Function.identity(), Collectors.counting()));
            collect.forEach((k, v) -> {
                if (v > 1) {
                    reDrugCSCCode.add(k);
                }
            });
            if (reDrugCSCCode.size() > 0) {
                reDrugCSCCode.forEach(item -> {
                    ErrorExcelData errorExcelData = new ErrorExcelData();
                    errorExcelData.setDrugCSCCode(item);
                    errorExcelData.setErrorReason("重复" + ",");
                    errorExcelDatas.add(errorExcelData);
                });
            }
            // Deduplicating here means the existence checks and the insert each see every code
            // once.
            drugCSCCodeList = drugCSCCodeList.stream().distinct().collect(Collectors.toList());
            //判断本位码是否正确
            List<CommonJntdrugsDTO> commonJntdrugs = commonJntdrugsService.getCommonJntdrugs(drugCSCCodeList);
            List<String> drugStandardCodes = commonJntdrugs.stream().map(m -> m.getDrugScsCode()).collect(Collectors.toList());
            // These are the codes that are not in the jntdrugs table.
            List<String> reduce = drugCSCCodeList.stream().filter(item -> !drugStandardCodes.contains(item)).collect(Collectors.toList());
            if (CollectionUtils.isNotEmpty(reduce)) {
                reduce.forEach(item -> {
                    // If error rows already exist for a code, the new reason is appended to every
                    // one of them. Otherwise a new row is added. Reasons build up with trailing
                    // commas, such as "重复,该本位码不存在,".
                    List<ErrorExcelData> codes = errorExcelDatas.stream().filter(i -> item.equals(i.getDrugCSCCode())).collect(Collectors.toList());
                    if (codes.size() != 0) {
                        ErrorExcelData code = codes.get(0);
                        if (code != null) {
                            List<ErrorExcelData> sameCodeRows = errorExcelDatas.stream().filter(a -> code.getDrugCSCCode().equals(a.getDrugCSCCode())).collect(Collectors.toList());
                            sameCodeRows.stream().forEach(b -> {
                                String errorReason = b.getErrorReason();
                                b.setErrorReason(errorReason + "该本位码不存在" + ",");
                            });
                        }
                    } else {
                        ErrorExcelData errorExcelData = new ErrorExcelData();
                        errorExcelData.setDrugCSCCode(item);
                        errorExcelData.setErrorReason("该本位码不存在" + ",");
                        errorExcelDatas.add(errorExcelData);
                    }
                });
            }

            //判断本位码是否已重复存在
            List<DrugContentPo> drugCSCCodeLists = drugContentService.drugContentList(drugCSCCodeList);
            if (CollectionUtils.isNotEmpty(drugCSCCodeLists)) {
                List<String> drugCSCCodes = drugCSCCodeLists.stream().map(m -> m.getDrugCscCode()).collect(Collectors.toList());
                drugCSCCodes.forEach(item -> {
                    List<ErrorExcelData> codes = errorExcelDatas.stream().filter(i -> item.equals(i.getDrugCSCCode())).collect(Collectors.toList());
                    if (codes.size() != 0) {
                        ErrorExcelData code = codes.get(0);
                        if (code != null) {
                            List<ErrorExcelData> sameCodeRows = errorExcelDatas.stream().filter(a -> code.getDrugCSCCode().equals(a.getDrugCSCCode())).collect(Collectors.toList());
                            sameCodeRows.stream().forEach(b -> {
                                String errorReason = b.getErrorReason();
                                b.setErrorReason(errorReason + "该本位码已重复存在" + ",");
                            });
                        }
                    } else {
                        ErrorExcelData errorExcelData = new ErrorExcelData();
                        errorExcelData.setDrugCSCCode(item);
                        errorExcelData.setErrorReason("该本位码已重复存在" + ",");
                        errorExcelDatas.add(errorExcelData);
                    }
                });
            }

            // Any error rejects the whole import. The combined list is stored and handed back
            // exactly as in the all-bad case above.
            if (errorExcelDatas.size() > 0) {
                log.info("数据导入失败");
                String key = "quake:commonRule:import" + System.currentTimeMillis();
                RuleRedisUtils.set(key, errorExcelDatas, 43200L);
                Result result = Result.failure("数据导入失败");
                Map<String, String> map = new HashMap<>();
                map.put("errorAddress", "?key=" + key);
                result.setData(map);
                return result;
            }

            //导入数据
            OperateInfo userInfo = UserThreadLocal.get();
            List<DrugContentPo> pos = new ArrayList<>();
            drugCSCCodeList.forEach(item -> {
                DrugContentPo drugContentPo = new DrugContentPo();
                // Each code becomes its own record, with a new id generated using the "MED" prefix
                // and the state to be edited.
                drugContentPo.setCode(IdGenerator.getNewId("MED"));
                drugContentPo.setDrugCscCode(item);
                drugContentPo.setDrugState(CommonRuleStateEnum.TOEDITED.getType());
                drugContentPo.setOperatorName(userInfo.getName() == null ? "" : userInfo.getName());
                drugContentPo.setOperatorCode(userInfo.getUserId().intValue() == 0 ? "" : userInfo.getUserId().toString());
                pos.add(drugContentPo);
            });
            Boolean isSecces = drugContentService.addDrugContents(pos, CommonRuleStateEnum.TOEDITED.getValue(), CommonRuleOperatEnum.IMPORT.getValue(), userInfo);
            if (isSecces) {
                Integer number = drugCSCCodeList.size();
                Result result = Result.success();
                Map<String, String> map = new HashMap<>();
                map.put("successNumber", String.valueOf(number));
                result.setData(map);
                // The count is that of the deduplicated codes, and it is reported as both the
                // total and the number imported. %,d adds grouping separators, so 1000 is shown as
                // "1,000".
                result.setMessage(String.format("共导入数据%,d条，成功导入%,d条", number, number));
                return result;
            } else {
                return Result.failure("数据导入失败");
            }

        } catch (IOException exception) {
            return Result.failure("数据导入失败");
        }
    }

    /**
     * 通用审方标准药品规则模板下载
     *
     * @param response
     */
    @Override
    public void download(HttpServletResponse response) {
        try {
            log.info("导入通用药品规则模板下载");

            String fileName = "导入通用药品规则";
            response.setContentType("application/vnd.ms-excel;charset=utf-8");
            response.setCharacterEncoding("utf-8");
            // The UTF-8 bytes of the name are reinterpreted as ISO-8859-1, so that the header
            // carries the raw UTF-8 bytes of the Chinese file name.
            response.setHeader("Content-disposition", "attachment;filename=" + new String(fileName.getBytes("utf-8"), "ISO8859-1") + ".xlsx");
            // No data rows are passed, so the sheet holds only the header columns defined by
            // ExcelData. A write failure is only logged, and the response is left as it stands.
            EasyExcel.write(response.getOutputStream(), ExcelData.class).sheet("sheet1").doWrite(null);
        } catch (IOException e) {
            log.error("导入通用药品规则模板下载失败", e);
        }
    }

    /**
     * 通用审方标准药品规则导入错误日志模板下载
     *
     * @param response
     */
    @Override
    public void downloaderror(HttpServletResponse response, String key) {
        log.info("通用药品规则导入错误日志下载");
        ExcelWriter writer = null;
        OutputStream out = null;
        try {
            List<ErrorExcelData> errorExcelDatas = new ArrayList<>();
            // A missing or expired key leaves the list empty, so the client still receives a sheet
            // with the ErrorExcelData header.
            Object errorExcelData = RuleRedisUtils.get(key);
            if (errorExcelData != null) {
                // The cached value is cast without a check. It was stored as a List of
                // ErrorExcelData by upload.
                errorExcelDatas = (List<ErrorExcelData>) errorExcelData;
            }

            out = response.getOutputStream();
            writer = new ExcelWriter(out, ExcelTypeEnum.XLSX);

            String fileName = "通用药品规则导入错误日志";
            Sheet sheet = new Sheet(1, 0, ErrorExcelData.class);
            sheet.setSheetName("sheet1");
            writer.write(errorExcelDatas, sheet);
            response.setCharacterEncoding("utf-8");
            response.setContentType("application/vnd.ms-excel;charset=utf-8");
            // Unlike download, getBytes() here uses the platform default charset rather than
            // UTF-8.
            response.setHeader("Content-Disposition", "attachment;filename=" + new String((fileName + ".xlsx").getBytes(), "ISO8859-1"));
            out.flush();

        } catch (Exception e) {
            log.error("通用药品规则导入错误日志下载失败", e);
            // An error status is set only while the response is uncommitted, because once bytes
            // have been sent the status can no longer change.
            if (!response.isCommitted()) {
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        } finally {
            if (writer != null) {
                // finish completes the workbook output to out, so it runs before the stream is
                // closed. Even on failure, both steps run in that order in the finally block.
                writer.finish();
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 查询操作日志
     *
     * @param parentId
     * @return
     */
    @Override
    public Result<List<ReviewLogPo>> getLog(String parentId, String drugCscCode) {
        log.info("查询操作日志{}", parentId);
        // Logs are restricted to the common rule modify module as well as to the parent id and
        // code.
        List<ReviewLogPo> logLists = reviewLogService.getLogLists(parentId, FunctionalModuleEnum.COMMON_RULE_MODIFY.getType(), drugCscCode);
        return Result.success(logLists);
    }

    /**
     * 药品审核
     *
     * @param auditVO
     * @return
     */
    @Override
    public Result audit(@OperateInfoAnt OperateInfo operateInfo, @RequestBody AuditVO auditVO) {
        log.info("审核操作{}", JSON.toJSONString(auditVO));
        AssertUtil.isBlank(auditVO.getCode());
        AssertUtil.isBlank(auditVO.getApprovalStatus());

        // The record is loaded by its code. A missing record fails before the audit service is
        // called.
        DrugContentPo drugContentPo = drugContentService.getOne(new UpdateWrapper<DrugContentPo>().eq("code", auditVO.getCode()));
        if (drugContentPo == null) {
            return Result.failure("该数据不存在");
        }

        // Only a record pending review can be audited. This refuses a second audit of a record
        // that has already been handled.
        if (!drugContentPo.getDrugState().equals(CommonRuleStateEnum.PENDINGREVIEW.getType())) {
            return Result.failure("当前状态已不为待审核");
        }

        Boolean isAudit = drugContentService.audit(auditVO, operateInfo);
        if (isAudit) {
            // The SPU rule update runs only after the audit has succeeded and only when the status
            // is PASS. Any other status just saves the audit.
            if (auditVO.getApprovalStatus().equals(CommonRuleOperatEnum.PASS.getType())) {
                iSpuRuleManagerService.modifyRuleByCscCode(new UpdateSpuByCsCodeDto(drugContentPo.getDrugCscCode()));
            }
            return Result.success();
        } else {
            return Result.failure("审核操作失败");
        }
    }

    /**
     * 获得规则数量
     *
     * @param custCode
     * @return
     */
    @Override
    public Result ruleCount(@RequestParam(required = true) String custCode) {
        // The per-customer counts map goes back unchanged as the data of a success result.
        Map<String, Integer> count = iRuleOrganRelationService.getRuleCount(custCode);
        Result result = Result.success();
        result.setData(count);
        return result;
    }

    /**
     * 刷新一些标记字的数据
     *
     * @return
     */
    @Override
    public Result refreshDataOfDicForRule() {
        // The service builds the Result itself; the controller adds nothing.
        return iRuleOrganRelationService.refreshDataOfDicForRule();
    }

    /**
     * 生成规则表达式字段
     *
     * @return
     */
    @Override
    public Result refreshDataOfConditionExpressionString() {
        // The result of rebuilding the expression field is passed back exactly as the service
        // returns it.
        return iRuleOrganRelationService.refreshDataOfConditionExpressionString();
    }

    /**
     * 根据本位码刷新数据
     *
     * @param drugCscCodes
     * @return
     */
    @Override
    public Result refreshDataForDrugCentent(List<String> drugCscCodes) {
        // The codes are passed on to the drug content service without any check on this side.
        return drugContentService.refreshDataForDrugCentent(drugCscCodes);
    }

    /**
     * 根据某项规则无法填充的数据从主数据中自动填充提供默认值
     *
     * @return
     */
    @Override
    public Result<AllDrugRulesItems> autoFillRule(ManualRuleVO manualRuleVO) {
        AllDrugRulesItems allDrugRulesItems = null;
        // A BusinessException becomes a failure result carrying its error message. Any other
        // exception propagates.
        try {
            allDrugRulesItems = iRuleOrganRelationService.autoFillRule(manualRuleVO);
        } catch (BusinessException e) {
            return Result.failure(e.getErrorMsg());
        }
        return Result.success(allDrugRulesItems);
    }

    /**
     * 按时间范围和本位码刷新cdss数据
     *
     * @return
     */
    @Override
    public Result refreshDataOfCdss(String beginTime, String endTime, String drugCscCode) {
        // The time range and code are passed on as strings. Any parsing or validation is left to
        // the service.
        return iRuleOrganRelationService.refreshDataOfCdss(beginTime, endTime, drugCscCode);
    }
}
