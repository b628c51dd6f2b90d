/*
 * Serves the drug rule endpoints. Two query methods fetch a drug's rules through
 * DrugRulesService.selectDrugRules: one takes the organ code from the thread-local user, and the
 * other takes it from its parameters. Two save methods parse a JSON body into AllDrugRulesItems
 * and call saveDrugRules. The aggregation save first asks the platform drug client whether the SKU
 * is an injection fluid, and for a non-injection SKU it refuses three injection-only rule lists.
 * updateRulesInDB loads every rule of thirteen kinds and rewrites each stored condition expression
 * through updateConditionExpressionRules, so that Indication entries lacking a type get type 1.
 */
package com.garneno.cloud.ba.quake.application.rulemanage;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calnevel.cloud.annotation.RestApi;
import com.imedcloud.common.protocol.Result;
import com.imedcloud.common.web.template.service.ServiceCallback;
import com.imedcloud.common.web.template.service.ServiceTemplate;
import com.garneno.cloud.ba.centerpharmacy.api.platformdic.PlatDrugBaseInfoClient;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.InjectionFluidInfoVO;
import com.garneno.cloud.ba.quake.api.manage.rule.DrugRulesClient;
import com.garneno.cloud.ba.quake.application.assembler.AllDrugRulesItemsConvert;
import com.garneno.cloud.ba.quake.domain.common.util.AssertUtil;
import com.garneno.cloud.ba.quake.domain.common.util.ServiceUtils;
import com.garneno.cloud.ba.quake.domain.common.util.UserThreadLocal;
import com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity.AllDrugRulesItems;
import com.garneno.cloud.ba.quake.domain.dic.drugruleitem.service.impl.DrugRulesService;
import com.garneno.cloud.ba.quake.domain.rule.entity.AgeRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.AllergyRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.CompatibilityconcRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.ContraindicationRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.DosageRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.ExtremeDoseRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.FrequencyRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.GenderRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.HumanclassifyRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.IncompatibilityRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.InstillationspeedRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.RouteRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.TreatmentRule;
import com.garneno.cloud.ba.quake.model.request.userInfo.OperateInfo;

import io.swagger.annotations.Api;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RestController;

@RestApi
@Api(tags = "合理用药-审方规则-药品规则")
@RestController
public class DrugRulesController implements DrugRulesClient {

    private final static Logger log = LogManager.getLogger(DrugRulesController.class);

    @Autowired
    private ServiceTemplate serviceTemplate;
    @Autowired
    private DrugRulesService drugRulesService;
    @Autowired
    private AllDrugRulesItemsConvert allDrugRulesItemsConvert;
    @Autowired
    private PlatDrugBaseInfoClient platDrugBaseInfoClient;

    @Override
    public Result drugRulesDetails(String drugType, String drugCscCode, String departmentCode, String ruleDetailType, String skuId) {
        StringBuffer buf = new StringBuffer();
        return serviceTemplate.execute(new ServiceCallback<Object>() {

            @Override
            public void check() {
                AssertUtil.isBlank(drugCscCode);
                log.info("本位码为:{}", drugCscCode);
            }

            @Override
            public Object executeService() {
                // UserThreadLocal.get() must return a user here. A null user fails on
                // getOrganCode().
                OperateInfo userInfo = UserThreadLocal.get();
                String organCode = userInfo.getOrganCode();
                return  drugRulesService.selectDrugRules(organCode, drugType, drugCscCode, departmentCode, ruleDetailType, skuId);
            }
        });
    }


    @Override
    public Result drugRulesCenterDetails(String drugType, String drugCscCode, String departmentCode, String organCode, String ruleDetailType) {
        StringBuffer buf = new StringBuffer();
        return serviceTemplate.execute(new ServiceCallback<Object>() {

            @Override
            public void check() {
                AssertUtil.isBlank(drugCscCode);
                log.info("本位码为:{}", drugCscCode);
            }

            @Override
            public Object executeService() {

                return  drugRulesService.selectDrugRules(organCode, drugType, drugCscCode, departmentCode, ruleDetailType, null);
            }
        });
    }

    @Override
    public Result saveRules(String allDrugRulesItems) {
        // Fields missing from the JSON text stay null on the parsed object, and saveDrugRules
        // receives it as is.
        AllDrugRulesItems drugRulesItems = JSON.parseObject(allDrugRulesItems, AllDrugRulesItems.class);
        // The organ code comes from the thread-bound user, as in drugRulesDetails, not from the
        // body.
        OperateInfo userInfo = UserThreadLocal.get();
        String organCode = userInfo.getOrganCode();
        boolean result = drugRulesService.saveDrugRules(organCode , drugRulesItems);
        if (result) {
            return Result.success();
        }
        return Result.failure("保存失败!");
    }

    @Override
    public Result saveRulesForAggregation(String allDrugRulesItems) {
        AllDrugRulesItems drugRulesItems = JSON.parseObject(allDrugRulesItems, AllDrugRulesItems.class);
        // The injection check runs only when a skuId is present. Without one, the rules are saved
        // with no injection check.
        if(!StringUtils.isEmpty(drugRulesItems.getSkuId())) {
            Result<List<InjectionFluidInfoVO>> res = platDrugBaseInfoClient.getInjectionFluidInfoBySkuIds(Arrays.asList(drugRulesItems.getSkuId()));
            // The check is skipped, and the rules are saved, unless the client answers code "200"
            // with non-empty data. A failed or empty lookup therefore does not block the save.
            if ("200".equals(res.getCode()) && !ObjectUtils.isEmpty(res) && !ObjectUtils.isEmpty(res.getData())) {
                List<InjectionFluidInfoVO> fluidInfoVOS = res.getData();
                if (fluidInfoVOS.size() > 0) {
                    // Only the first entry of the answer is consulted, since a single SKU was
                    // sent.
                    InjectionFluidInfoVO injectionFluidInfoVO = fluidInfoVOS.get(0);
                    if (!injectionFluidInfoVO.isInjectionFluid()) {
                        // The three lists are tested in this order: incompatibility, instillation
                        // speed, then compatibility concentration. For a non-injection SKU with
                        // both incompatibility and speed rules, only the incompatibility message
                        // is returned.
                        if (!CollectionUtils.isEmpty(drugRulesItems.getRules().getIncompatibilityRuleItemList()) && drugRulesItems.getRules().getIncompatibilityRuleItemList().size() > 0) {
                            return Result.failure("非注射剂不能保存配伍禁忌");
                        } else if(!CollectionUtils.isEmpty(drugRulesItems.getRules().getInstillationSpeedRuleList()) && drugRulesItems.getRules().getInstillationSpeedRuleList().size() > 0) {
                            return Result.failure("非注射剂不能保存注射速度");
                        } else if(!CollectionUtils.isEmpty(drugRulesItems.getRules().getCompatibilityconcRuleList()) && drugRulesItems.getRules().getCompatibilityconcRuleList().size() > 0) {
                            return Result.failure("非注射剂不能保存配伍浓度");
                        }
                    }
                }
            }
        }
        // Reached when the SKU is an injection fluid, when no SKU is given or when the lookup
        // returned nothing usable. A false result from the service becomes a save failure.
        boolean result = drugRulesService.saveDrugRules(drugRulesItems.getOrganCode() , drugRulesItems);
        if (result) {
            return Result.success();
        }
        return Result.failure("保存失败!");
    }

    /**
     * 处理前置规则条件表达式
     * 对之前的历史数据进行处理
     */
    @Override
    public Result updateRulesInDB() {
        // Each of the thirteen blocks below reads the full rule list of one kind and rewrites its
        // condition expression. They run one after another with no transaction visible here, so a
        // failure midway leaves earlier kinds already updated.
        log.info("处理前置规则历史数据");
        // 禁忌症
        List<ContraindicationRule> contraindicationRuleList = ServiceUtils.getIContraindicationService().getContraindicationRuleList();
        for (ContraindicationRule contraindicationRule : contraindicationRuleList) {
            String conditionExpressionString = contraindicationRule.getConditionExpressionString();
            // Blank expressions and the literal text "null" are skipped, so those rules are
            // neither parsed nor written back.
            if (com.torrorex.platform.StringUtils.isNotBlank(conditionExpressionString) && !"null".equals(conditionExpressionString)) {
                JSONObject object = JSONObject.parseObject(conditionExpressionString);
                // An expression that parses to an empty object is not transformed, yet the update
                // below still writes the rule back unchanged.
                if (null != object && !object.isEmpty()) {
                    JSONObject jsonObject = updateConditionExpressionRules(object);
                    contraindicationRule.setConditionExpressionString(JSON.toJSONString(jsonObject));
                }
                // The update runs for every rule with a non-blank expression, whether or not the
                // expression changed.
                ServiceUtils.getIContraindicationService().updateContraindicationRule(contraindicationRule);
            }
        }
        log.info("刷新禁忌症前置规则数据完成");
        // 剂量
        List<DosageRule> dosageRuleList = ServiceUtils.getRuleOrganIDosageService().getDosageRuleList();
        for (DosageRule dosageRule : dosageRuleList) {
            String conditionExpressionString = dosageRule.getConditionExpressionString();
            if (com.torrorex.platform.StringUtils.isNotBlank(conditionExpressionString) && !"null".equals(conditionExpressionString)) {
                JSONObject object = JSONObject.parseObject(conditionExpressionString);
                if (null != object && !object.isEmpty()) {
                    JSONObject jsonObject = updateConditionExpressionRules(object);
                    dosageRule.setConditionExpressionString(JSON.toJSONString(jsonObject));
                }
                ServiceUtils.getRuleOrganIDosageService().updateDosageRule(dosageRule);
            }
        }
        log.info("刷新剂量规则前置规则数据完成");
        // 频次规则
        List<FrequencyRule> frequencyRuleList = ServiceUtils.getIFrequencyRuleService().getFrequencyRuleList();
        for (FrequencyRule frequencyRule : frequencyRuleList) {
            String conditionExpressionString = frequencyRule.getConditionExpressionString();
            if (com.torrorex.platform.StringUtils.isNotBlank(conditionExpressionString) && !"null".equals(conditionExpressionString)) {
                JSONObject object = JSONObject.parseObject(conditionExpressionString);
                if (null != object && !object.isEmpty()) {
                    JSONObject jsonObject = updateConditionExpressionRules(object);
                    frequencyRule.setConditionExpressionString(JSON.toJSONString(jsonObject));
                }
                ServiceUtils.getIFrequencyRuleService().updateFrequencyRule(frequencyRule);
            }
        }
        log.info("刷新频次规则前置规则数据完成");
        // 极量
        List<ExtremeDoseRule> extremeDoseRuleList = ServiceUtils.getIExtremeDoseRuleService().getExtremeDoseRuleList();
        for (ExtremeDoseRule extremeDoseRule : extremeDoseRuleList) {
            String conditionExpressionString = extremeDoseRule.getConditionExpressionString();
            if (com.torrorex.platform.StringUtils.isNotBlank(conditionExpressionString) && !"null".equals(conditionExpressionString)) {
                JSONObject object = JSONObject.parseObject(conditionExpressionString);
                if (null != object && !object.isEmpty()) {
                    JSONObject jsonObject = updateConditionExpressionRules(object);
                    extremeDoseRule.setConditionExpressionString(JSON.toJSONString(jsonObject));
                }
                ServiceUtils.getIExtremeDoseRuleService().updateExtremeDoseRule(extremeDoseRule);
            }
        }
        // 途径
        List<RouteRule> routeRuleRuleList = ServiceUtils.getIRouteService().getRouteRuleList();
        for (RouteRule routeRuleRule : routeRuleRuleList) {
            String conditionExpressionString = routeRuleRule.getConditionExpressionString();
            if (com.torrorex.platform.StringUtils.isNotBlank(conditionExpressionString) && !"null".equals(conditionExpressionString)) {
                JSONObject object = JSONObject.parseObject(conditionExpressionString);
                if (null != object && !object.isEmpty()) {
                    JSONObject jsonObject = updateConditionExpressionRules(object);
                    routeRuleRule.setConditionExpressionString(JSON.toJSONString(jsonObject));
                }
                ServiceUtils.getIRouteService().updateRouteRule(routeRuleRule);
            }
        }
        log.info("刷新给药途径前置规则数据完成");
        // 疗程天数
        List<TreatmentRule> treatmentRuleList = ServiceUtils.getITreatmentRuleService().getTreatmentRuleList();
        for (TreatmentRule treatmentRule : treatmentRuleList) {
            String conditionExpressionString = treatmentRule.getConditionExpressionString();
            if (com.torrorex.platform.StringUtils.isNotBlank(conditionExpressionString) && !"null".equals(conditionExpressionString)) {
                JSONObject object = JSONObject.parseObject(conditionExpressionString);
                if (null != object && !object.isEmpty()) {
                    JSONObject jsonObject = updateConditionExpressionRules(object);
                    treatmentRule.setConditionExpressionString(JSON.toJSONString(jsonObject));
                }
                ServiceUtils.getITreatmentRuleService().updateTreatmentRule(treatmentRule);
            }
        }
        log.info("刷新用药疗程前置规则数据完成");
        // 年龄
        List<AgeRule> ageRuleList = ServiceUtils.getIAgeService().getAgeRuleList();
        for (AgeRule ageRule : ageRuleList) {
            String conditionExpressionString = ageRule.getConditionExpressionString();
            if (com.torrorex.platform.StringUtils.isNotBlank(conditionExpressionString) && !"null".equals(conditionExpressionString)) {
                JSONObject object = JSONObject.parseObject(conditionExpressionString);
                if (null != object && !object.isEmpty()) {
                    JSONObject jsonObject = updateConditionExpressionRules(object);
                    ageRule.setConditionExpressionString(JSON.toJSONString(jsonObject));
                }
                ServiceUtils.getIAgeService().updateAgeRule(ageRule);
            }
        }
        log.info("刷新年龄前置规则数据完成");
        // 性别
        List<GenderRule> genderRuleList = ServiceUtils.getIGenderService().getGenderRuleList();
        for (GenderRule genderRule : genderRuleList) {
            String conditionExpressionString = genderRule.getConditionExpressionString();
            if (com.torrorex.platform.StringUtils.isNotBlank(conditionExpressionString) && !"null".equals(conditionExpressionString)) {
                JSONObject object = JSONObject.parseObject(conditionExpressionString);
                if (null != object && !object.isEmpty()) {
                    JSONObject jsonObject = updateConditionExpressionRules(object);
                    genderRule.setConditionExpressionString(JSON.toJSONString(jsonObject));
                }
                ServiceUtils.getIGenderService().updateGenderRule(genderRule);
            }
        }
        log.info("刷新性别前置规则数据完成");
        // 过敏
        List<AllergyRule> allergyRuleList = ServiceUtils.getIAllergyService().getAllergyRuleList();
        for (AllergyRule allergyRule : allergyRuleList) {
            String conditionExpressionString = allergyRule.getConditionExpressionString();
            if (com.torrorex.platform.StringUtils.isNotBlank(conditionExpressionString) && !"null".equals(conditionExpressionString)) {
                JSONObject object = JSONObject.parseObject(conditionExpressionString);
                if (null != object && !object.isEmpty()) {
                    JSONObject jsonObject = updateConditionExpressionRules(object);
                    allergyRule.setConditionExpressionString(JSON.toJSONString(jsonObject));
                }
                ServiceUtils.getIAllergyService().updateAllergyRule(allergyRule);
            }
        }
        log.info("刷新过敏前置规则数据完成");
        // 人群分类
        List<HumanclassifyRule> humanclassifyRuleList = ServiceUtils.getIHumanclassifyService().getHumanclassifyRuleList();
        for (HumanclassifyRule humanclassifyRule : humanclassifyRuleList) {
            String conditionExpressionString = humanclassifyRule.getConditionExpressionString();
            if (com.torrorex.platform.StringUtils.isNotBlank(conditionExpressionString) && !"null".equals(conditionExpressionString)) {
                JSONObject object = JSONObject.parseObject(conditionExpressionString);
                if (null != object && !object.isEmpty()) {
                    JSONObject jsonObject = updateConditionExpressionRules(object);
                    humanclassifyRule.setConditionExpressionString(JSON.toJSONString(jsonObject));
                }
                ServiceUtils.getIHumanclassifyService().updateHumanclassifyRule(humanclassifyRule);
            }
        }
        log.info("刷新人群分类前置规则数据完成");
        // 配伍浓度
        List<CompatibilityconcRule> compatibilityconcRuleList = ServiceUtils.getICompatibilityconcService().getCompatibilityconcRuleList();
        for (CompatibilityconcRule compatibilityconcRule : compatibilityconcRuleList) {
            String conditionExpressionString = compatibilityconcRule.getConditionExpressionString();
            if (com.torrorex.platform.StringUtils.isNotBlank(conditionExpressionString) && !"null".equals(conditionExpressionString)) {
                JSONObject object = JSONObject.parseObject(conditionExpressionString);
                if (null != object && !object.isEmpty()) {
                    JSONObject jsonObject = updateConditionExpressionRules(object);
                    compatibilityconcRule.setConditionExpressionString(JSON.toJSONString(jsonObject));
                }
                ServiceUtils.getICompatibilityconcService().updateCompatibilityconcRule(compatibilityconcRule);
            }
        }
        log.info("刷新配伍浓度前置规则数据完成");
        // 配伍禁忌
        List<IncompatibilityRule> incompatibilityRuleList = ServiceUtils.getIIncompatibilityService().getIncompatibilityRuleList();
        for (IncompatibilityRule incompatibilityRule : incompatibilityRuleList) {
            String conditionExpressionString = incompatibilityRule.getConditionExpressionString();
            if (com.torrorex.platform.StringUtils.isNotBlank(conditionExpressionString) && !"null".equals(conditionExpressionString)) {
                JSONObject object = JSONObject.parseObject(conditionExpressionString);
                if (null != object && !object.isEmpty()) {
                    JSONObject jsonObject = updateConditionExpressionRules(object);
                    incompatibilityRule.setConditionExpressionString(JSON.toJSONString(jsonObject));
                }
                ServiceUtils.getIIncompatibilityService().updateIncompatibilityRule(incompatibilityRule);
            }
        }
        log.info("刷新配伍禁忌前置规则数据完成");
        // 注射速度
        List<InstillationspeedRule> instillationspeedRuleList = ServiceUtils.getIInstillationspeedService().getInstillationspeedRuleList();
        for (InstillationspeedRule instillationspeedRule : instillationspeedRuleList) {
            String conditionExpressionString = instillationspeedRule.getConditionExpressionString();
            if (com.torrorex.platform.StringUtils.isNotBlank(conditionExpressionString) && !"null".equals(conditionExpressionString)) {
                JSONObject object = JSONObject.parseObject(conditionExpressionString);
                if (null != object && !object.isEmpty()) {
                    JSONObject jsonObject = updateConditionExpressionRules(object);
                    instillationspeedRule.setConditionExpressionString(JSON.toJSONString(jsonObject));
                }
                ServiceUtils.getIInstillationspeedService().updateInstillationspeedRule(instillationspeedRule);
            }
        }
        log.info("刷新注射速度前置规则数据完成");
        log.info("处理前置规则历史数据完成");
        return Result.success("更新成功!");
    }


    /**
     * Fills a default type of 1 into each Indication entry of the expression's ceList. Example:
     * {"ceList":[{"ceType":"Indication","listValue":[{"code":"A"},{"code":"B","type":2}]}]}
     * becomes the same object with "type":1 added to the first entry, while the second keeps type
     * 2.
     */
    private JSONObject updateConditionExpressionRules(JSONObject object) {
        // An expression without a ceList key gets null here and is returned untouched.
        List<Map<String, Object>> ceList = (List<Map<String, Object>>) object.get("ceList");
        if (ceList != null && !ceList.isEmpty() && 0 != ceList.size()) {
            for (Map<String, Object> ce : ceList) {
                // Only entries whose ceType is exactly "Indication" are changed. Other condition
                // types pass through as they are.
                if ("Indication".equals(ce.get("ceType"))) {
                    List<Map<String, Object>> listValue = (List<Map<String, Object>>) ce.get("listValue");
                    // An Indication entry without a listValue is skipped rather than failing the
                    // whole expression.
                    if (listValue == null) {
                        continue;
                    }
                    for (Map<String, Object> indication : listValue) {
                        // 缺少type或type为空时默认设为1
                        if (indication.get("type") == null || indication.get("type").toString().isEmpty()) {
                            indication.put("type", 1);
                        }
                    }
                }
            }
        }
        // The same JSONObject is changed in place and returned, so the caller's object and the
        // result are one instance.
        return object;
    }

}
