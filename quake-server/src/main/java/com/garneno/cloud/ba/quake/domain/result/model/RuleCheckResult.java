/*
 * Holds the outcome of one rule check, with drug, department, rule and error-code fields, and is
 * read and written through Lombok getters and setters. Equality and toString come from Lombok, and
 * equality ignores the ToString superclass. The no-argument constructor starts every instance as a
 * passed result at level OK with no interception. The two factories then only choose the level.
 * Both timestamps default to the construction time and are formatted to milliseconds by fastjson.
 * Both prescription-number lists start empty rather than null.
 */
package com.garneno.cloud.ba.quake.domain.result.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.common.collect.Lists;
import com.imedcloud.common.base.ToString;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleItemType;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleTipsType;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import java.util.Date;
import java.util.List;

/**
 * @description 规则校验结果结果实体
 */
@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
@lombok.ToString
public class RuleCheckResult extends ToString {

    /**
     * 药品编码（3.0，无法3.0，我方提供）
     */
    private String drugCscCode;

    /**
     * 药品名
     */
    private String drugName;

    /**
     * 药品推荐码
     */
    private String drugCoding;

    /**
     * 规则code
     */
    private String ruleCode;

    /**
     * 药品规格
     */
    private String drugSpec;

    /**
     * 组织映射编码，无需映射，默认填0
     */
    private String ruleOrganCode;

    /**
     * 医院端结果集 科室编号
     */
    private String hisEpCode;

    /**
     * 类型为study_stop有效，平台端科室编号
     */
    private String hisEpPlatCode;

    /**
     * 与药品推荐码一致
     */
    private String hisDrugCscCode;

    /**
     * 于his医院端结果集
     */
    private String hisDrugName;

    /**
     * 提示消息
     */
    private String msg;

    /**
     * 规则触发提示消息
     */
    private String ruleMsgText;

    /**
     * 规则登记
     */
    private RuleTipsType level;

    /**
     * 规则名称
     */
    private String ruleName;

    /**
     * 规则描述
     */
    private String ruleDesc;

    /**
     * 科室的描述
     */
    private String epDesc;

    /**
     * 是否通过
     */
    private boolean passedFlag;

    /**
     * 红色规则（拦截/提醒）
     * 关联属性：level ， ruleTipsType
     */
    private boolean forcedInterception;

    /**
     * 条件满足false
     */
    private boolean conditionalSatisfactioned;

    /**
     * 结果类型 01 重复用药 ，31判疗关系 ，38 辅助诊断，51 禁忌 ，86 24小时用量 ，86新型 限定用量 ，86新型 妊娠期用量 ，
     * 86新型 哺乳期用量 ，100 说明书用法用量 ，101 特殊人群规则 ，19 配伍类， 146 ICD编码超字典限制
     */
    private int resultType;

    /**
     * 结果类型 枚举
     */
    private RuleItemType drugResultType;

    /**
     * 规则类型(按规则类型查询时，需要查这个 rule_cds_set)
     * 可选范围:1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29
     *    1 无红色警示规则, 2 超限用量 , 3 配伍症状冲突, 4重复用药2, 5重复用药3 , 6重复用药4-6分类, 7重复用药4-新药品类别
     *    8 超限联合用药 , 9 老年人特殊规则 , 10 循证规则11儿童特殊规则 , 12新生儿特殊规则 ,13 儿童年龄禁忌规则
     **   18高血压患者重点用药规则提示, 19冠心病患者重点用药规则提示,  20糖尿病患者重点用药规则提示 ,21(孤儿药药品)质量标准符合性提示
     *    23两个药组的药品临床药物重复(限相同组、相同商品名、适合于一些特定组, 特殊病人重点用药提示规则)
     */
    private Integer ruleType;

    /**
     * 规则类型的描述
     */
    private String ruleTypeText;

    /**
     * 一级错误编码
     */
    private String firstLeverErrorCode;

    /**
     * 二级错误编码
     */
    private String secondLeverErrorCode;

    /**
     * 时间范围（重复用药中才有，3天,5天,7天,15天,1个月、3个月、一段时间,用药时间间隔规则有时间范围字段）
     */
    private String scopeOfTime;

    /**
     * 规则类型、为38和42时返回skuid
     */
    private String skuId;

    /**
     * 规则类型、为38和42时返回spuid
     */
    private String spuId;

    /**
     * 本次结果所包含的重复用药处方号
     */
    private List<String> hisDupPresptsNos = Lists.newArrayList();

    /**
     * 本次结果所包含的DDI处方号
     */
    private List<String> hisDDiPresptsNos = Lists.newArrayList();

    /**
     * 当前结果开始检测时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss.SSS")
    private Date beginTime = new Date();

    /**
     * 当前结果结束检测时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss.SSS")
    private Date endTime = new Date();

    /**
     * 规则引擎内部使用
     * 知识版本
     */
    private String infoSource;

    /**
     * 关联药品名称
     */
    private String relatedDrugName;

    /**
     * Builds a passing result. The constructor already sets level OK, passedFlag true and
     * forcedInterception false, so the explicit setLevel only restates that default.
     */
    public static RuleCheckResult ok(){
        RuleCheckResult result = new RuleCheckResult();
        result.setLevel(RuleTipsType.OK);
        return result;
    }

    /**
     * Builds a result at level RuleTipsType.I but keeps the constructor's passedFlag true and
     * forcedInterception false. A caller that needs a failing or intercepting result must set
     * those flags itself.
     */
    public static RuleCheckResult I(){
        RuleCheckResult result = new RuleCheckResult();
        result.setLevel(RuleTipsType.I);
        return result;
    }

    /**
     * Takes the sort order from the level enum, so results can be ranked by severity. level is
     * non-null after construction, but setLevel(null) followed by this call throws
     * NullPointerException.
     */
    public int getOrder(){
        return level.getOrder();
    }

    /**
     * Sets the defaults that both factories rely on. Until a caller sets beginTime or endTime,
     * both hold the creation instant, so endTime minus beginTime is about zero milliseconds.
     */
    public RuleCheckResult() {
        this.level = RuleTipsType.OK;
        this.passedFlag = true;
        this.forcedInterception = false;
        this.conditionalSatisfactioned = false;
    }
}
