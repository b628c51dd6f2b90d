/*
 * Static helpers that fill RuleCheckResult objects for a prescription-review flow. They stamp each
 * result with drug identity, level, rule-type labels, result type and two-level error codes, and
 * most of them append the finished result to a list the caller supplies. hasCompositions asks the
 * platform drug-ingredient client whether a drug has linked ingredients, and the
 * setResultOfDDIOrDupRule variants record the failure when it has none. The route and frequency
 * checks scan the prescription's transcoding list for entries of one kind that match the drug; on
 * a hit they record a failure and return false so the caller can stop. Two setRuleCheckResultInfo
 * variants map item type and rule type onto result fields: one reads them from a RuleExecutor, the
 * other uses reflection on the target class of an AspectJ join point.
 */
package com.garneno.cloud.ba.quake.domain.common.util;

import com.alibaba.fastjson.JSONObject;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.DrugBaiscInfo;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.UnionPreCheckVO;
import com.garneno.cloud.ba.quake.domain.common.enums.DoseCheckEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.ErrorLevelEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.ResultTypeEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleFromType;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleItemType;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleTipsType;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleType;
import com.garneno.cloud.ba.quake.domain.common.enums.TranscodingEnum;
import com.garneno.cloud.ba.quake.domain.dic.drug.entity.Drug;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.Prescription;
import com.garneno.cloud.ba.quake.domain.result.model.RuleCheckResult;
import com.garneno.cloud.ba.quake.domain.rule.entity.ExtremeDoseRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;
import com.garneno.cloud.ba.quake.domain.rule.executor.drugexecutor.AbstractRuleExecutor;
import com.garneno.cloud.ba.quake.domain.rule.executor.drugexecutor.RuleExecutor;
import com.garneno.cloud.ba.quake.model.response.rulecheck.PrescriptionResultTranscoding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.aspectj.lang.ProceedingJoinPoint;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 * Holds only static methods and a logger, so no state is shared between calls.
 */
public class CheckRuleUtils {
    private static final Logger log = LoggerFactory.getLogger(CheckRuleUtils.class);

    /**
     * Wraps the drug's codes, name and SPU/SKU ids into a one-element request. Returns true only
     * when the platform client returns a non-empty data list; a null result or empty data gives
     * false. Only the number of returned entries is checked, never their content.
     */
    public static Boolean hasCompositions(Drug drug){
        List<UnionPreCheckVO> upcs = new ArrayList<>();
        UnionPreCheckVO unionPreCheckVO = new UnionPreCheckVO();
        unionPreCheckVO.setDrugCscCode(drug.getDrugCscCode());
        unionPreCheckVO.setDrugCoding(drug.getDrugCode());
        unionPreCheckVO.setPrescriptionNo(drug.getPrescriptionNo());
        unionPreCheckVO.setDrugName(drug.getDrugName());
        unionPreCheckVO.setSpuId(drug.getSpuId());
        unionPreCheckVO.setSkuId(drug.getSkuId());
        upcs.add(unionPreCheckVO);

        log.info("drugRefChemicalListByDrugStandardCode paraMeters：{}", JSONObject.toJSONString(upcs));
        DrugBaiscInfo drugBaiscInfo = new DrugBaiscInfo();
        drugBaiscInfo.setUpcs(upcs);
        Result result = ServiceUtils.getPlatformDrugIngredientClient()
                .getDrugRefChemicalListByDrugBasicInfos(drugBaiscInfo);

        if (ObjectUtils.isEmpty(result)){
            return false;
        }
        if (ObjectUtils.isEmpty(result.getData())){
            return false;
        }

        // The data is cast to a list of field-name-to-value maps, which is the shape a JSON list
        // of objects takes after deserialization.
        List<LinkedHashMap<String, Object>> drugRefVoS = (List<LinkedHashMap<String, Object>>)result.getData();


        log.info("drugRefChemicalListByDrugStandardCode results：{}", JSONObject.toJSONString(drugRefVoS));
        if (drugRefVoS.size()>0){
            return true;
        }
        return false;
    }

    /**
     * Records that a drug has no linked ingredients. The error codes are CHECK_PRESCRIPTION_FAIL /
     * NONE_COMPOSITON_INFO, and the result is labelled as a FAIL platform rule (TYGZ, PTGZ) before
     * it is appended to the list.
     */
    public static void setResultOfDDIOrDupRule(List<RuleCheckResult> ruleCheckResults, RuleCheckResult result, Drug drug,
                                               RuleItemType ruleItemType){

        StringBuffer sb = new StringBuffer();
        // Compares by type code: UNION_DDI gets the interaction-rule message, and
        // UNION_DUPLICATE_THERAPY or any other item type gets the duplicate-therapy message.
        if (ruleItemType.getType().equals(RuleItemType.UNION_DDI.getType())){
            sb.append("该药品无关联成分，无法审查相互作用规则");
        }else{
            sb.append("该药品无关联成分，无法审查重复用药规则");
        }
        CheckRuleUtils.setInvokeLogErrorType(result, ErrorLevelEnum.CHECK_PRESCRIPTION_FAIL.getCode(), ErrorLevelEnum.NONE_COMPOSITON_INFO.getCode());

        result.setRuleType(ResultTypeEnum.TYGZ.getIndex());
        result.setResultType(ResultTypeEnum.PTGZ.getIndex());
        result.setRuleTypeText(ResultTypeEnum.TYGZ.getName());
        // The item type is stored as given, so a UNION_* type stays UNION_* here.
        // setRuleCheckResultInfo, by contrast, maps those types to DDI or DUPLICATE_THERAPY.
        result.setDrugResultType(ruleItemType);
        result.setSkuId(drug.getSkuId());
        result.setSpuId(drug.getSpuId());
        result.setLevel(RuleTipsType.FAIL);
        result.setRuleMsgText(sb.toString());
        result.setMsg(sb.toString());
        result.setDrugName(drug.getDrugName());
        result.setDrugSpec(drug.getDrugSpec());
        ruleCheckResults.add(result);
    }

    /**
     * Same labelling as the overload above, but the caller supplies the message text, and the
     * second-level code is NONE_IN_BLOOD_INFO instead of NONE_COMPOSITON_INFO.
     */
    public static void setResultOfDDIOrDupRule(List<RuleCheckResult> ruleCheckResults, RuleCheckResult result, Drug drug,
                                               RuleItemType ruleItemType, StringBuffer sb){

        CheckRuleUtils.setInvokeLogErrorType(result, ErrorLevelEnum.CHECK_PRESCRIPTION_FAIL.getCode(), ErrorLevelEnum.NONE_IN_BLOOD_INFO.getCode());


        result.setRuleType(ResultTypeEnum.TYGZ.getIndex());
        result.setResultType(ResultTypeEnum.PTGZ.getIndex());
        result.setRuleTypeText(ResultTypeEnum.TYGZ.getName());
        result.setDrugResultType(ruleItemType);
        result.setLevel(RuleTipsType.FAIL);
        result.setRuleMsgText(sb.toString());
        result.setMsg(sb.toString());
        result.setDrugName(drug.getDrugName());
        result.setDrugSpec(drug.getDrugSpec());
        result.setSkuId(drug.getSkuId());
        result.setSpuId(drug.getSpuId());
        ruleCheckResults.add(result);
    }

    /**
     * Both codes are overwritten, so a later call replaces whatever codes an earlier call set.
     */
    public static void setInvokeLogErrorType(RuleCheckResult ruleCheckResult, String firstTypeCode, String secondTypeCode){
        ruleCheckResult.setFirstLeverErrorCode(firstTypeCode);
        ruleCheckResult.setSecondLeverErrorCode(secondTypeCode);
    }

    /**
     * Picks which failure marker to read by rule class: an ExtremeDoseRule uses the drug's
     * extreme-check marker, and every other rule uses the ordinary dose marker. Only the two error
     * codes are touched; level and message are left to the caller.
     */
    public static void  setDoseCheckFailInfo(Drug drug, RuleCheckResult ruleCheckResult, Rule rule){

        String checkStr = "";
        if (rule instanceof ExtremeDoseRule){
            checkStr = drug.getExtremeCheckFail();
        }else{
            checkStr = drug.getDoseCheckFail();
        }

        // A null or empty marker, or one that matches none of the three DoseCheckEnum types,
        // leaves the result's codes unchanged.
        if(!org.springframework.util.StringUtils.isEmpty(checkStr)) {
            if(checkStr.equals(DoseCheckEnum.WEIGHT_EMPTY.getType()) ) {
                CheckRuleUtils.setInvokeLogErrorType(ruleCheckResult, ErrorLevelEnum.CHECK_PRESCRIPTION_FAIL.getCode(), ErrorLevelEnum.NONE_WEIGHT_INFO.getCode());
            }
            if(checkStr.equals(DoseCheckEnum.HEIGHT_EMPTY.getType()) ){
                CheckRuleUtils.setInvokeLogErrorType(ruleCheckResult, ErrorLevelEnum.CHECK_PRESCRIPTION_FAIL.getCode(), ErrorLevelEnum.NONE_HEIGHT_INFO.getCode());
            }
            if(checkStr.equals(DoseCheckEnum.CONVERT_EMPTY.getType()) ) {
                CheckRuleUtils.setInvokeLogErrorType(ruleCheckResult, ErrorLevelEnum.CHECK_PRESCRIPTION_FAIL.getCode(), ErrorLevelEnum.UNIT_CONVERT_FAIL.getCode());
            }
        }
    }

    /**
     * Builds a FAIL platform-rule result for a dictionary conversion failure, appends it, and
     * returns the same list it was given. The item type arrives as a type-code string. The code of
     * UNION_DDI maps to UNION_DDI, and any other value, including null, maps to DUPLICATE_THERAPY.
     */
    public static List<RuleCheckResult> setConvertResInfo(RuleCheckResult ruleCheckResult,  Drug drug,
             List<RuleCheckResult> ruleCheckResults, String msg, String ruleItemType) {
        ruleCheckResult.setDrugName(drug.getDrugName());
        ruleCheckResult.setDrugSpec(drug.getDrugSpec());
        ruleCheckResult.setDrugCoding(drug.getDrugCode());
        ruleCheckResult.setLevel(RuleTipsType.FAIL);
        ruleCheckResult.setRuleType(ResultTypeEnum.TYGZ.getIndex());
        ruleCheckResult.setResultType(ResultTypeEnum.PTGZ.getIndex());
        ruleCheckResult.setRuleTypeText(ResultTypeEnum.TYGZ.getName());
        ruleCheckResult.setSkuId(drug.getSkuId());
        ruleCheckResult.setSpuId(drug.getSpuId());

        if (RuleItemType.UNION_DDI.getType().equals(ruleItemType)){
            ruleCheckResult.setDrugResultType(RuleItemType.UNION_DDI);
        }else{
            ruleCheckResult.setDrugResultType(RuleItemType.DUPLICATE_THERAPY);
        }
        ruleCheckResult.setRuleMsgText(msg);
        ruleCheckResult.setMsg(msg);
        ruleCheckResults.add(ruleCheckResult);
        return ruleCheckResults;
    }

    /**
     * Creates a new FAIL result for a drug with no review content or no proper review setup.
     * Unlike the other helpers, it sets no rule type, result type, msg or error codes, and it adds
     * nothing to a list; those steps are left to the caller.
     */
    public static RuleCheckResult setRuleCheckResultInfoForFail(Drug drug){
        RuleCheckResult ruleCheckResult = new RuleCheckResult();
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("该药品无审方内容或未能正确配置审方设置");
        ruleCheckResult.setDrugName(drug.getDrugName());
        ruleCheckResult.setDrugSpec(drug.getDrugSpec());
        ruleCheckResult.setLevel(RuleTipsType.FAIL);
        ruleCheckResult.setSkuId(drug.getSkuId());
        ruleCheckResult.setSpuId(drug.getSpuId());
        ruleCheckResult.setRuleMsgText(stringBuffer.toString());

        return ruleCheckResult;
    }

    /**
     * getLevel() is dereferenced, so the result must already carry a level. The level is replaced
     * only when it is OK and the rule has a warning level. That text must match a RuleTipsType
     * constant name exactly, or valueOf throws IllegalArgumentException.
     */
    public static void setRuleCheckResultInfo(RuleCheckResult ruleCheckResult, Drug drug, Rule rule, RuleExecutor ruleExecutor){
        ruleCheckResult.setDrugName(drug.getDrugName());
        ruleCheckResult.setDrugSpec(drug.getDrugSpec());
        ruleCheckResult.setSkuId(drug.getSkuId());
        ruleCheckResult.setSpuId(drug.getSpuId());
        ruleCheckResult.setRuleMsgText(rule.gtDescription());
        ruleCheckResult.setMsg(rule.gtDescription());

        if (ruleCheckResult.getLevel().getCode().equals(RuleTipsType.OK.getCode()) &&
                !org.springframework.util.StringUtils.isEmpty(rule.gtWarningLevel())){
            ruleCheckResult.setLevel(RuleTipsType.valueOf(rule.gtWarningLevel()));
        }
        // Union item types are reported as their single-drug counterparts: UNION_DDI becomes DDI,
        // and UNION_DUPLICATE_THERAPY becomes DUPLICATE_THERAPY. Every other item type is copied
        // as is.
        if (ruleExecutor.getItemType().getType().equals(RuleItemType.UNION_DDI.getType())){
            ruleCheckResult.setDrugResultType(RuleItemType.DDI);
        }else if(ruleExecutor.getItemType().getType().equals(RuleItemType.UNION_DUPLICATE_THERAPY.getType())){
            ruleCheckResult.setDrugResultType(RuleItemType.DUPLICATE_THERAPY);
        }else{
            ruleCheckResult.setDrugResultType(ruleExecutor.getItemType());
        }

        // For UNION_CHECK, the result type is taken from the type code of RuleType.DRUG_RULE, and
        // no rule-type label is set. For DRUG_RULE, the label depends on the rule source: ORG
        // gives ZDYGZ, PLATFORM gives TYGZ, DEPARTMENT gives KSGZ, and any other source leaves the
        // label unset. MANAGER_CHECK sets the GLGZ label but no result type.
        if (ruleExecutor.getRuleType().getType().equals(RuleType.UNION_CHECK.getType())){
            ruleCheckResult.setResultType(RuleType.DRUG_RULE.getType());
            return;
        }else if (ruleExecutor.getRuleType().getType().equals(RuleType.DRUG_RULE.getType())){
            ruleCheckResult.setResultType(ResultTypeEnum.PTGZ.getIndex());
            // getRuleFromType() is the receiver of equals, so it must be non-null whenever the
            // executor's rule type is DRUG_RULE.
            if (rule.getRuleFromType().equals(RuleFromType.ORG.getType())){
                ruleCheckResult.setRuleType(ResultTypeEnum.ZDYGZ.getIndex());
                ruleCheckResult.setRuleTypeText(ResultTypeEnum.ZDYGZ.getName());
                return;
            }
            else if (rule.getRuleFromType().equals(RuleFromType.PLATFORM.getType())){
                ruleCheckResult.setRuleType(ResultTypeEnum.TYGZ.getIndex());
                ruleCheckResult.setRuleTypeText(ResultTypeEnum.TYGZ.getName());
                return;
            }
            else if (rule.getRuleFromType().equals(RuleFromType.DEPARTMENT.getType())){
                ruleCheckResult.setRuleType(ResultTypeEnum.KSGZ.getIndex());
                ruleCheckResult.setRuleTypeText(ResultTypeEnum.KSGZ.getName());
                return;
            }

        }else if(ruleExecutor.getRuleType().getType().equals(RuleType.MANAGER_CHECK.getType())){
            ruleCheckResult.setRuleType(ResultTypeEnum.GLGZ.getIndex());
            ruleCheckResult.setRuleTypeText(ResultTypeEnum.GLGZ.getName());
            return;
        }
    }

    /**
     * Marks a rule check as failed with custom text. The text is written into the rule first so
     * that setRuleCheckResultInfo copies it. FAIL is forced after that call because the call may
     * have set the level from the rule's warning level. The Rule object keeps the new description
     * after this method returns.
     */
    public static List<RuleCheckResult> setRuleCheckResultInfoForFail(AbstractRuleExecutor abstractRuleExecutor, Rule rule, RuleCheckResult ruleCheckResult, Drug drug,
                                                List<RuleCheckResult> ruleCheckResults, String desc) {
        rule.stDescription(desc);
        setRuleCheckResultInfo(ruleCheckResult, drug, rule, abstractRuleExecutor);
        ruleCheckResult.setLevel(RuleTipsType.FAIL);
        ruleCheckResult.setRuleMsgText(desc);
        ruleCheckResult.setMsg(desc);
        ruleCheckResult.setSkuId(drug.getSkuId());
        ruleCheckResult.setSpuId(drug.getSpuId());
        ruleCheckResults.add(ruleCheckResult);
        return ruleCheckResults;

    }

    /**
     * Returns false and appends a FAIL result when the prescription's transcoding list holds a
     * ROUTE entry for this drug. Returns true otherwise, including when the list is null or empty.
     */
    public static boolean checkRouteConvertFail(Drug drug, Prescription px, RuleCheckResult result, List<RuleCheckResult> ruleCheckResults, String ruleItemType){
        List<PrescriptionResultTranscoding> pr = null;
        if(!CollectionUtils.isEmpty(px.getResultTranscodingList())) {
            pr = px.getResultTranscodingList().stream().filter(t->TranscodingEnum.ROUTE.getCode().equals(t.getTitleValue())).collect(Collectors.toList());
            // An entry matches when its SKU id equals the drug's SKU id or its SPU id equals the
            // drug's SPU id; a null id on the entry is read as an empty string. Example: an entry
            // with ROUTE's code, skuId null and spuId equal to the drug's SPU id is kept, so the
            // method fails.
            pr = pr.stream().filter(t-> (Optional.ofNullable(t.getSkuId()).orElse("")).equals(drug.getSkuId()) || (Optional.ofNullable(t.getSpuId()).orElse("")).equals(drug.getSpuId())).collect(Collectors.toList()); 
        }
        // pr stays null when the transcoding list is empty, and CollectionUtils.isEmpty treats
        // null as empty, so that case falls through to true.
        if(!CollectionUtils.isEmpty(pr)) {
            StringBuffer sb = new StringBuffer();
            sb.append("给药途径未能正确匹配平台字典！");
            // The error codes are set first because setConvertResInfo does not touch them and
            // appends the result immediately.
            CheckRuleUtils.setInvokeLogErrorType(result, ErrorLevelEnum.PARAM_ILLEGAL.getCode(), ErrorLevelEnum.PLAT_CHECK_FAIL.getCode());
            CheckRuleUtils.setConvertResInfo(result, drug,  ruleCheckResults,sb.toString(),ruleItemType);
            return false;
        }
        return true;
    }

    /**
     * Frequency counterpart of checkRouteConvertFail, keeping FREQUENCY entries with the same
     * SKU/SPU match. On a hit it takes the join-point failure path, so the result's item type and
     * rule type come from the class of the advised executor.
     */
    public static boolean checkFrequencyConvertFail(Drug drug,Prescription px,RuleCheckResult ruleCheckResult,List<RuleCheckResult> ruleCheckResults,ProceedingJoinPoint pjp,Rule rule) {
        List<PrescriptionResultTranscoding> pr = null;
        if (!CollectionUtils.isEmpty(px.getResultTranscodingList())) {
            pr = px.getResultTranscodingList().stream().filter(t -> TranscodingEnum.FREQUENCY.getCode().equals(t.getTitleValue())).collect(Collectors.toList());
			pr = pr.stream().filter(t-> (Optional.ofNullable(t.getSkuId()).orElse("")).equals(drug.getSkuId()) || (Optional.ofNullable(t.getSpuId()).orElse("")).equals(drug.getSpuId())).collect(Collectors.toList());			
        }
        if (!CollectionUtils.isEmpty(pr)) {
            StringBuilder sb = new StringBuilder();
            sb.append("给药频次未能正确匹配平台字典！");
            CheckRuleUtils.setInvokeLogErrorType(ruleCheckResult, ErrorLevelEnum.PARAM_ILLEGAL.getCode(), ErrorLevelEnum.PLAT_CHECK_FAIL.getCode());
            CheckRuleUtils.setRuleCheckResultInfoForFail(rule, ruleCheckResult, drug, ruleCheckResults, sb.toString(), pjp);
            return false;
        }
        return true;
    }

    /**
     * Same logic as the overload above; it differs only in parameter order (Rule before the join
     * point) and in the wording of the failure message.
     */
    public static boolean checkFrequencyConvertFail(Drug drug, Prescription px, RuleCheckResult ruleCheckResult, List<RuleCheckResult> results, Rule rule, ProceedingJoinPoint pjp) {
        List<PrescriptionResultTranscoding> pr =null;
        if(!CollectionUtils.isEmpty(px.getResultTranscodingList())) {
            pr = px.getResultTranscodingList().stream().filter(t->TranscodingEnum.FREQUENCY.getCode().equals(t.getTitleValue())).collect(Collectors.toList());
            pr = pr.stream().filter(t->(Optional.ofNullable(t.getSkuId()).orElse("")).equals(drug.getSkuId()) || (Optional.ofNullable(t.getSpuId()).orElse("")).equals(drug.getSpuId())).collect(Collectors.toList());
        }
        if(!CollectionUtils.isEmpty(pr)) {
            StringBuffer sb = new StringBuffer();
            sb.append("给药频次未能匹配正确的平台编码！");
            CheckRuleUtils.setInvokeLogErrorType(ruleCheckResult, ErrorLevelEnum.PARAM_ILLEGAL.getCode(), ErrorLevelEnum.PLAT_CHECK_FAIL.getCode());
            CheckRuleUtils.setRuleCheckResultInfoForFail(rule, ruleCheckResult, drug, results,sb.toString(),pjp);
            return false;
        }
        return true;
    }

    /**
     * Join-point failure path. It writes the text into the rule, lets setRuleCheckResultInfo fill
     * labels from the advised class, then forces FAIL and sets both message fields to the text.
     * The order matters because the inner call may replace the level.
     */
    public static void setRuleCheckResultInfoForFail(Rule rule, RuleCheckResult ruleCheckResult, Drug drug, List<RuleCheckResult> results, String desc, ProceedingJoinPoint pjp) {
        rule.stDescription(desc);
        setRuleCheckResultInfo(ruleCheckResult, drug, rule, pjp);
        ruleCheckResult.setSkuId(drug.getSkuId());
        ruleCheckResult.setSpuId(drug.getSpuId());
        ruleCheckResult.setLevel(RuleTipsType.FAIL);
        ruleCheckResult.setRuleMsgText(desc);
        ruleCheckResult.setMsg(desc);
        results.add(ruleCheckResult);
    }

    public static void setRuleCheckResultInfo(RuleCheckResult ruleCheckResult, Drug drug, Rule rule, ProceedingJoinPoint pjp){
        Object target = pjp.getTarget();
        RuleItemType itemType = null;
        RuleType ruleType = null;
        // Read item type and rule type from a fresh instance of the advised executor class
        try {
            // A fresh instance of the target's class answers the two getters, so the values come
            // from that new object, not from the target's current state. The class needs an
            // accessible no-arg constructor and public getItemType and getRuleType methods.
            Object thisObject = target.getClass().newInstance();
            Method itemTypeMethod = target.getClass().getMethod("getItemType");
            Method ruleTypeMethod = target.getClass().getMethod("getRuleType");
            itemType = (RuleItemType)itemTypeMethod.invoke(thisObject);
            ruleType = (RuleType) ruleTypeMethod.invoke(thisObject);

        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        ruleCheckResult.setDrugName(drug.getDrugName());
        ruleCheckResult.setDrugSpec(drug.getDrugSpec());
        if (ruleCheckResult.getLevel().getCode().equals(RuleTipsType.OK.getCode()) &&
                !org.springframework.util.StringUtils.isEmpty(rule.gtWarningLevel())){
            ruleCheckResult.setLevel(RuleTipsType.valueOf(rule.gtWarningLevel()));
        }
        // The constant is the receiver of equals, so a null itemType reaches the else branch and
        // is stored as null.
        if (RuleItemType.UNION_DDI.equals(itemType)){
            ruleCheckResult.setDrugResultType(RuleItemType.DDI);
        }else if(RuleItemType.UNION_DUPLICATE_THERAPY.equals(itemType)){
            ruleCheckResult.setDrugResultType(RuleItemType.DUPLICATE_THERAPY);
        }else{
            ruleCheckResult.setDrugResultType(itemType);
        }

        // Same rule-type mapping as the executor variant, except that the three DRUG_RULE source
        // branches also copy the rule description into both message fields before returning.
        if (ruleType.getType().equals(RuleType.UNION_CHECK.getType())){
            ruleCheckResult.setResultType(RuleType.DRUG_RULE.getType());
        }else if (ruleType.getType().equals(RuleType.DRUG_RULE.getType())){
            ruleCheckResult.setResultType(ResultTypeEnum.PTGZ.getIndex());
            if (rule.getRuleFromType().equals(RuleFromType.ORG.getType())){
                ruleCheckResult.setRuleType(ResultTypeEnum.ZDYGZ.getIndex());
                ruleCheckResult.setRuleTypeText(ResultTypeEnum.ZDYGZ.getName());
                ruleCheckResult.setRuleMsgText(rule.gtDescription());
                ruleCheckResult.setMsg(rule.gtDescription());
                return;
            }
            else if (rule.getRuleFromType().equals(RuleFromType.PLATFORM.getType())){
                ruleCheckResult.setRuleType(ResultTypeEnum.TYGZ.getIndex());
                ruleCheckResult.setRuleTypeText(ResultTypeEnum.TYGZ.getName());
                ruleCheckResult.setRuleMsgText(rule.gtDescription());
                ruleCheckResult.setMsg(rule.gtDescription());
                return;
            }
            else if (rule.getRuleFromType().equals(RuleFromType.DEPARTMENT.getType())){
                ruleCheckResult.setRuleType(ResultTypeEnum.KSGZ.getIndex());
                ruleCheckResult.setRuleTypeText(ResultTypeEnum.KSGZ.getName());
                ruleCheckResult.setRuleMsgText(rule.gtDescription());
                ruleCheckResult.setMsg(rule.gtDescription());
                return;
            }
        }else if (ruleType.getType().equals(RuleType.MANAGER_CHECK.getType())){

            ruleCheckResult.setRuleType(ResultTypeEnum.GLGZ.getIndex());
            ruleCheckResult.setRuleTypeText(ResultTypeEnum.GLGZ.getName());
        }


        // Reached for UNION_CHECK, MANAGER_CHECK, any other rule type, and DRUG_RULE rules whose
        // source matches none of the three, so these results also get the rule description as
        // their message.
        ruleCheckResult.setRuleMsgText(rule.gtDescription());
        ruleCheckResult.setMsg(rule.gtDescription());
    }

    /**
     * Returns the values for MinUnit, DoseUnit and PackUnit in that order, with a missing key
     * giving a null element; a null or empty map gives an empty list. Nothing is written into any
     * map.
     */
    public static List<String> setConvertInfoIntoMap(Map<String, String> organDrugInfo) {
        List list = new ArrayList<String>();
        if(!ObjectUtils.isEmpty(organDrugInfo)) {
            list.add(organDrugInfo.get("MinUnit"));
            list.add(organDrugInfo.get("DoseUnit"));
            list.add(organDrugInfo.get("PackUnit"));

        }
        return  list;
    }
}
