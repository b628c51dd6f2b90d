/*
 * Checks lists of rules for data problems and saves each problem found as a recheck record.
 * checkRule first compares platform rules pairwise for duplicates. It then runs an emptiness check
 * on every rule, driven by the static column map, and collects the failing rules in a shared list.
 * Only platform rules that are not in that list go on to the existence and integrity checks
 * against the remote frequency and route dictionaries. Each failure becomes an
 * EngineRuleRecheckRecord through genEngineRuleRecheckRecord and is saved by the record service;
 * nothing is returned to the caller.
 */
package com.garneno.cloud.ba.quake.domain.rule.data.check.handler;

import cn.hutool.core.util.ReflectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.PropertyFilter;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.google.common.collect.Lists;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.centerpharmacy.api.platformdic.PlatformUseDrugFrequencyClient;
import com.garneno.cloud.ba.idic.model.response.PlatformUseDrugRouteDTO;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatUseDrugFrequencyDTO;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleFromType;
import com.garneno.cloud.ba.quake.domain.feign.centerpharmacy.PlatformUseDrugRouteProxy;
import com.garneno.cloud.ba.quake.domain.rule.data.check.entity.EngineRuleRecheckRecord;
import com.garneno.cloud.ba.quake.domain.rule.data.check.service.EngineRuleRecheckRecordService;
import com.garneno.cloud.ba.quake.domain.rule.data.check.util.RuleDataCheckUtil;
import com.garneno.cloud.ba.quake.domain.rule.data.check.util.RuleFailEnum;
import com.garneno.cloud.ba.quake.domain.rulerelation.dao.RuleOrganRelationMapper;
import com.garneno.cloud.ba.quake.domain.rulerelation.entity.RuleOrganRelation;
import com.garneno.cloud.ba.quake.model.response.rule.Item.detail.FrequencyRuleDTO;
import com.garneno.cloud.ba.quake.model.response.rule.Item.detail.RouteRuleDTO;
import com.garneno.cloud.ba.quake.model.response.rule.Item.detail.Rule;
import com.garneno.cloud.ba.quake.model.response.rule.Item.detail.RuleInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.core.util.Assert;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 规则-数据-检测 处理
 */
@Service
public class RuleDataCheckHandler implements IRuleDataCheckHandler {

    private final static Logger log = LoggerFactory.getLogger(RuleDataCheckHandler.class);

    /**
     * Used by checkFrequencyData, which reads the result only when the response code is 200.
     */
    @Autowired
    private PlatformUseDrugFrequencyClient platformUseDrugFrequencyClient;

    /**
     * Looks up route codes in the route branch of checkExitsAndIntegrity.
     */
    @Autowired
    private PlatformUseDrugRouteProxy platformUseDrugRouteProxy;

    @Autowired
    private EngineRuleRecheckRecordService engineRuleRecheckRecordService;

    /**
     * Queried only for organization-source rules, to find the organ code for a record.
     */
    @Autowired
    private RuleOrganRelationMapper relationMapper;

    /**
     * Maps a rule class's simple name to the fields that must be non-empty; the "common" key
     * applies to every rule whatever its class.
     */
    private final static Map<String, List<String>> checkColumnsMap = new HashMap<>();

    /**
     * Through the "common" entry, a FrequencyRuleDTO is checked for these three fields plus its
     * two frequency codes.
     */
    private final static List<String> commonCheckColumns = Lists.newArrayList("description", "warningLevel", "conditionExpressionString");

    static {
        // 基类校验
        checkColumnsMap.put("common", commonCheckColumns);
        // 频次校验
        checkColumnsMap.put(FrequencyRuleDTO.class.getSimpleName(), Lists.newArrayList("minFrequencyCode", "maxFrequencyCode"));
        // 医嘱用药途径
        checkColumnsMap.put(RouteRuleDTO.class.getSimpleName(), Lists.newArrayList("contain", "ruleInfoList"));
    }

    /**
     * The record is logged before it is saved, so it appears in the log even if the save fails.
     */
    public void recordData(EngineRuleRecheckRecord recheckRecord) {
        log.info("记录检测出的异常规则：{}", JSON.toJSONString(recheckRecord));
        engineRuleRecheckRecordService.save(recheckRecord);
    }

    public void recordDatas(List<EngineRuleRecheckRecord> recheckRecords) {
        log.info("记录检测出的异常规则：{}", JSON.toJSONString(recheckRecords));
        engineRuleRecheckRecordService.saveBatch(recheckRecords);
    }

    /**
     * Order matters: emptyCheck fills emptyList, and the stream that follows reads it, so
     * integrity checks never run on rules with missing required fields. Non-platform sources get
     * only the empty check.
     */
    @Override
    public void checkRule(List<Rule> rules, String ruleFromType) {
        // 理论上只需要在平台规则做重复即可
        if (RuleFromType.PLATFORM.getType().equalsIgnoreCase(ruleFromType) && rules.size() > 1) {
            repeatCheck(rules, ruleFromType);
        }

        // 空值校验需要区分规则类型
        List<Rule> emptyList = new ArrayList<>();
        for (Rule rule : rules) {
            this.emptyCheck(ruleFromType, emptyList, rule);
        }
        // 完整性、校验对象是否存在、校验 只需要在平台维度校验即可，且非空的对象才需要再次校验
        rules.stream().filter(rule -> !emptyList.contains(rule)).forEach(rule -> {
            // The source test sits inside the loop, so for other sources the stream runs but does
            // nothing.
            if (RuleFromType.PLATFORM.getType().equalsIgnoreCase(ruleFromType)) {
                checkExitsAndIntegrity(rule, ruleFromType);
            }
        });

    }

    /**
     * 校验是否重复
     *
     * @param rules
     * @param ruleFromType
     */
    private void repeatCheck(List<Rule> rules, String ruleFromType) {
        // Every pair of rules is compared once. Each equal pair writes two REPEAT records, one per rule.
        for (int i = 0; i < rules.size(); i++) {
            for (int j = i + 1; j < rules.size(); j++) {
                Rule r1 = rules.get(i);
                Rule r2 = rules.get(j);
                // A rule equal to three others is part of three pairs and so gets three REPEAT
                // records.
                if (RuleDataCheckUtil.eq(r1, r2)) {
                    String tips = "重复性校验不通过";
                    log.info(tips);
                    List<EngineRuleRecheckRecord> list = Lists.newArrayList();
                    list.add(genEngineRuleRecheckRecord(r1, RuleFailEnum.REPEAT, ruleFromType, tips));
                    list.add(genEngineRuleRecheckRecord(r2, RuleFailEnum.REPEAT, ruleFromType, tips));
                    recordDatas(list);
                }
            }
        }
    }

    /**
     * 非空校验
     *
     * @param ruleFromType
     * @param emptyList
     * @param rule
     */
    private void emptyCheck(String ruleFromType, List<Rule> emptyList, Rule rule) {
        StringBuilder tips = new StringBuilder();
        // A RouteRuleDTO matches both the common entry and its own entry, so it is checked for
        // description, warningLevel, conditionExpressionString, contain and ruleInfoList.
        checkColumnsMap.forEach((name, columns) -> {
            if (rule.getClass().getSimpleName().equals(name) || name.equals("common")) {
                for (String checkColumn : columns) {
                    Object fieldValue = ReflectUtil.getFieldValue(rule, checkColumn);
                    // log4j's Assert.isEmpty treats null, empty strings, collections, maps and
                    // arrays as empty, so an empty ruleInfoList ends up here rather than in the
                    // List branch.
                    if (Assert.isEmpty(fieldValue)
                            || (fieldValue instanceof String && StrUtil.isEmpty((String) fieldValue))) {
                        tips.append(StrUtil.format("{} 字段为空;", checkColumn));
                        // A rule may be added once for each empty field; later code only tests
                        // whether it is in the list.
                        emptyList.add(rule);
                    } else if (fieldValue instanceof List) {
                        try {
                            // The cast is unchecked, so an element that is not a RuleInfo fails
                            // only when the loop assigns it, and that ClassCastException is caught
                            // and logged below.
                            List<RuleInfo> ruleInfoList = (List<RuleInfo>) fieldValue;
                            for (RuleInfo ruleInfo : ruleInfoList) {
                                if (StrUtil.isEmpty(ruleInfo.getCode())) {
                                    tips.append(StrUtil.format("ruleInfo code字段为空,ruleInfoId={};", ruleInfo.getId()));
                                    emptyList.add(rule);
                                }
                            }
                        } catch (Exception e) {
                            log.info("强转失败。((List<RuleInfo>) fieldValue" + JSON.toJSONString(fieldValue));
                        }
                    }
                }
            }
        });
        // Since every tip also adds the rule to emptyList, a record is written exactly when this
        // rule produced tips.
        if (!emptyList.isEmpty() && StrUtil.isNotEmpty(tips)) {
            tips.append(StrUtil.format(",ruleId={},ruleType={}", rule.getId(), ReflectUtil.getFieldValue(rule, "ruleType")));
            recordData(genEngineRuleRecheckRecord(rule, RuleFailEnum.EMPTY, ruleFromType, tips.toString()));
        }
    }

    /**
     * 生成规则记录
     *
     * @param rule
     * @param ruleFailEnum
     * @param ruleFromType
     * @param tips
     * @return
     */
    private EngineRuleRecheckRecord genEngineRuleRecheckRecord(Rule rule, RuleFailEnum ruleFailEnum, String ruleFromType, String tips) {
        // A missing failure type defaults to REPEAT, and a missing source defaults to the platform
        // type.
        if (ruleFailEnum == null) {
            ruleFailEnum = RuleFailEnum.REPEAT;
        }
        EngineRuleRecheckRecord record = new EngineRuleRecheckRecord();
        record.setEntityId(rule.getDrugCscCode());
        // String.valueOf turns a null ruleType into the text "null", and that text is also used in
        // the relation query below.
        record.setRuleType(String.valueOf(ReflectUtil.getFieldValue(rule, "ruleType")));
        record.setRuleId(rule.getId());
        record.setInvalidType(ruleFailEnum.name());
        record.setRuleFromType(ruleFromType == null ? RuleFromType.PLATFORM.getType() : ruleFromType);
        record.setInvalidRuleJson(customToJson(rule));
        record.setRecheckStatus(0);
        record.setTips(tips);
        record.setDataCreateTime((Date) ReflectUtil.getFieldValue(rule, "createTime"));
        record.setDataUpdateTime((Date) ReflectUtil.getFieldValue(rule, "updateTime"));
        // The organ code stays empty unless an organization-source rule has a matching relation
        // that is not deleted.
        record.setOrganCode("");
        if (RuleFromType.ORG.getType().equals(ruleFromType)) {
            LambdaQueryWrapper<RuleOrganRelation> query = new LambdaQueryWrapper<>();
            query.eq(RuleOrganRelation::getDrugCscCode, record.getEntityId());
            query.eq(RuleOrganRelation::getRuleId, record.getRuleId());
            query.eq(RuleOrganRelation::getRuleFromType, ruleFromType);
            query.eq(RuleOrganRelation::getRuleType, record.getRuleType());
            query.eq(RuleOrganRelation::getIsDelete, "no");
            // selectOne expects at most one relation matching drug code, rule id, source, type and
            // the "no" delete flag.
            RuleOrganRelation ruleOrganRelation = relationMapper.selectOne(query);
            if(ruleOrganRelation != null) {
                record.setOrganCode(ruleOrganRelation.getOrganCode());
                record.setRuleRelationId((long) ruleOrganRelation.getId().intValue());
            }
        }
        return record;
    }

    /**
     * Drops the listed properties and keeps every other one, so fields added to rule classes later
     * are serialized without changes here.
     */
    private String customToJson(Rule rule) {
        // 不需要展示的字段
        final ArrayList<Object> notFillJson = Lists.newArrayList("id", "spuId", "ruleSpecificationDTO", "conditionExpression", "createTime", "updateTime", "ruleFromType", "ruleType");
        // 序列化时 按照存在的字段进行序列化，避免 遗漏的字段
        PropertyFilter propertyFilter = new PropertyFilter() {
            @Override
            public boolean apply(Object object, String name, Object value) {
                if (!notFillJson.contains(name)) {
                    return true;
                }
                return false;
            }
        };
        return JSON.toJSONString(rule, propertyFilter);
    }

    /**
     * 校验对象是否存在
     * 完整性校验
     *
     * @param rule
     * @param ruleFromType
     */
    protected void checkExitsAndIntegrity(Rule rule, String ruleFromType) {
        List<String> failMessage = Lists.newArrayList();
        // Only frequency and route rules have existence checks; rules of other types write no
        // record here.
        if (rule instanceof FrequencyRuleDTO) {
            FrequencyRuleDTO frequencyRuleDTO = (FrequencyRuleDTO) rule;
            // 频次规则特殊处理
            String maxTips = checkFrequencyData(rule, ruleFromType, frequencyRuleDTO.getMaxFrequencyCode());
            String minTips = checkFrequencyData(rule, ruleFromType, frequencyRuleDTO.getMinFrequencyCode());
            if (StrUtil.isNotEmpty(maxTips) || StrUtil.isNotEmpty(minTips)) {
                RuleFailEnum ruleFailEnum = RuleFailEnum.CODE_NOT_EXISTS;
                // Only the coefficient tip contains this word, so max not found plus a min
                // coefficient of 0 gives NOT_IMPERFECT for the whole record.
                if ((maxTips + minTips).contains("coefficient")) {
                    // 如果 存在coefficient为空，则可修补
                    ruleFailEnum = RuleFailEnum.NOT_IMPERFECT;
                }
                // The two tips are joined with ";" even when one is empty, so a failure on min
                // alone gives a tip that starts with ";".
                recordData(genEngineRuleRecheckRecord(rule, ruleFailEnum, ruleFromType, maxTips.concat(";").concat(minTips)));
            }
        } else if (rule instanceof RouteRuleDTO) {
            RouteRuleDTO routeRuleDTO = (RouteRuleDTO) rule;
            // 药品途径规则特殊处理
            List<RuleInfo> ruleInfoList = routeRuleDTO.getRuleInfoList();
            StringBuilder tips = new StringBuilder();
            // The empty check has already ensured this list and its codes are non-empty. Tips for
            // several missing codes are joined with no separator into one record.
            for (RuleInfo ruleInfo : ruleInfoList) {
                PlatformUseDrugRouteDTO drugRouteDTO = platformUseDrugRouteProxy.getByCode(ruleInfo.getCode());
                // A missing route is recognized by a blank code on the returned DTO.
                if (StringUtils.isBlank(drugRouteDTO.getCode())) {
                    tips.append(StrUtil.format("给药途径【code】不存在,ruleId={},code={},infoId={}", rule.getId(), ruleInfo.getCode(), ruleInfo.getId()));
                }
            }
            if (StrUtil.isNotEmpty(tips)) {
                recordData(genEngineRuleRecheckRecord(rule, RuleFailEnum.CODE_NOT_EXISTS, ruleFromType, tips.toString()));
            }
        }
    }

    private String checkFrequencyData(Rule rule, String ruleFromType, String frequencyCode) {
        // 如果为空直接写入复检
        Result<PlatUseDrugFrequencyDTO> maxDto = platformUseDrugFrequencyClient.getByCode(frequencyCode);
        if (maxDto != null && Objects.equals(maxDto.getCode(), 200)) {
            PlatUseDrugFrequencyDTO maxDtoData = maxDto.getData();
            String tips = StrUtil.format("频次未在药事中心查询到结果,code={}", frequencyCode);
            if (maxDtoData == null) {
                return tips;
            }
            String coefficient = maxDtoData.getCoefficient();
            // The coefficient must parse to a positive number: "0" gives 0.0, compareTo returns 0
            // and the rule is flagged, while "0.5" passes. A non-numeric value makes
            // Double.valueOf throw NumberFormatException.
            if (StringUtils.isBlank(coefficient) || Double.valueOf(coefficient).compareTo(0d) <= 0) {
                tips = StrUtil.format("频次【coefficient】为空，信息不完整-ruleId={},Code={}", rule.getId(), frequencyCode);
                log.info(tips);
                return tips;
            }
        }
        // An empty string means no problem, which is what the isNotEmpty tests in the caller
        // expect.
        return "";
    }
}
