/*
 * Drug carries one drug order line through rule checking: its identity and dosing values, class
 * flags, and working lists and string builders for matched rule and history data. Three methods
 * turn the dose totals into a treatment span. calTreatment divides totalDose by dailyDose,
 * calEndDate adds that day count to beginDate to set endDate, and calTreatDays measures the gap
 * between the two dates through DateUtil. Call order matters: set totalDose, dailyDose and
 * beginDate, then call calEndDate before calTreatDays, unless endDate was supplied directly.
 */
package com.garneno.cloud.ba.quake.domain.dic.drug.entity;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.google.common.collect.Lists;
import com.imedcloud.common.base.ToString;
import com.garneno.cloud.ba.quake.domain.common.util.DateUtil;
import com.garneno.cloud.ba.quake.domain.rule.ce.entity.CdssMatchingDatum;
import com.garneno.cloud.ba.quake.domain.rule.entity.ContraindicationRuleInfo;
import com.garneno.cloud.ba.quake.domain.rule.entity.DiagnosisRuleInfo;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Lombok generates accessors, equals, hashCode and toString; callSuper = false keeps superclass
 * state out of equality. For primitive boolean fields named with an is prefix, Lombok drops the
 * prefix from the accessor names (isAntiBacter(), setAntiBacter()). The int isPsychotropic and the
 * Boolean inBlood keep the get prefix (getIsPsychotropic(), getInBlood()).
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class Drug extends ToString {

    private String drugCscCode;
    /**
     * 本位码
     */
    private String code;
    /**
     * 药品编码
     */
    private String drugCode;
    /**
     * 别名
     */
    private String name;
    /**
     * 药品名称
     */
    private String drugName;
    /**
     * 药品通用名称
     */
    private String genericName;
    /**
     * 规格
     */
    private String spec;

    /**
     * Kept as a separate String from spec; nothing here copies one into the other.
     */
    private String drugSpec;

    /**
     * 剂型
     */
    private String dosageForm;
    /**
     * 用药途径编码
     */
    private String drugRouteCode;
    /**
     * 用药途径名称
     */
    private String route;

    /**
     * Kept as a separate String from route; nothing here copies one into the other.
     */
    private String drugRoute;
    /**
     * 用药频次编码
     */
    private String frequencyCode;
    /**
     * 用药频次名称
     */
    private String frequency;

    /**
     * 单次用量
     */
    private float onceDose;

    /**
     * 单次用量单位
     */
    private String onceUnit;
    /**
     * 每天服药量
     */
    private String perDayDrugDoseQuantity;
    /**
     * 频次系数，通过用药频次计算出来的服药次数
     */
    private String frequencyCoefficient;
    /**
     * 单次用量，规则引擎需要的换算后的数据
     */
    private float onceDoseForRule;
    /**
     * 每日剂量
     */
    private float dailyDose;
    /**
     * 每日剂量，规则引擎需要的换算后的数据
     */
    private float dailyDoseForRule;
    /**
     * 过去x天用药量
     */
    private float totalDose;
    /**
     * 过去x天用药量，规则引擎需要的换算后的数据
     */
    private float totalDoseForRule;

    /**
     * 规则引擎使用的，上限
     */
    private float onceDoseForEtRule;
    /**
     * 规则引擎使用的，上限
     */
    private float dailyDoseForEtRule;
    /**
     * 规则引擎使用的，上限
     */
    private float totalDoseForEtRule;

    /**
     * 单位（规则引擎返回的应该用药量的单位）
     */
    private String doseUnit;
    /**
     * 数量
     */
    private BigDecimal amount;
    /**
     * 规则校验结果
     */
    private String doseCheckFail;
    /**
     * 极量结果
     */
    private String extremeCheckFail;
    /**
     * 实际价格
     */
    private double drugUnitPrice;
    /**
     * 实际数量
     */
    private double drugQty;
    /**
     * 实际数量单位
     */
    private String drugQtyUnit;

    /**
     * 是否是抗菌药
     * 是：true,否：false
     */
    private boolean isAntiBacter;

    /**
     * 基础|重点 {1-基础,0-重点}
     */
    private boolean isBasic;
    /**
     * 输液 true-是
     */
    private boolean isInjection;

    /**
     * 麻醉标识 true-是
     */
    private boolean isAnesthetic;

    /**
     * 是否是“疑似精神”类药品 0-非;1-一类;2-二类;3-戒毒;4-其他
     */
    private int isPsychotropic;

    /**
     * 贵重标识 true-是
     */
    private boolean isCostly;

    /**
     * 毒药、麻药、精神药、放备药标识 true-是
     */
    private boolean isToxic;

    /**
     * 生物制剂 true-是
     */
    private boolean isBiological;

    /**
     * 麻醉精神类前体药品
     * true:是
     */
    private boolean isPrecursor;

    /**
     * 医保特殊用药标识
     * true:是
     */
    private boolean isMedicareSpecial;

    /**
     * 监控标识
     * true:是
     */
    private boolean isMonitor;

    /**
     * 是否为血制品
     * true-是
     */
    private Boolean inBlood;

    /**
     * 医嘱数量天数(单位/天)
     */
    private String medicalDays;


    /**
     * 处方编号
     */
    private String prescriptionNo;

    private String jztClaimNo;

    /**
     * The Swagger annotation only documents the field in the generated API model; it does not
     * change how the value is stored.
     */
    @ApiModelProperty("生产企业名称（中文）")
    private String enterpriseCnName;

    /**
     * This String is separate from medicalDays above, and neither one is read by the date
     * calculations below.
     */
    @ApiModelProperty("药品可用天数")
    private String medicaDays;
    //-----------------------------------以下为运算所需参数----------------------------


    /**
     * 规则数据（默认空列表）
     */
    private List<CdssMatchingDatum> ruleDataList = Lists.newArrayList();
    /**
     * his当前用药数据（默认空列表）
     */
    private List<CdssMatchingDatum> hisDataList = Lists.newArrayList();
    /**
     * 当前用药数量（包含其他药品）（默认空列表）
     */
    private List<CdssMatchingDatum> presentDataList = Lists.newArrayList();
    /**
     * 命中规则
     */
    private StringBuilder ruleMatchStr;
    /**
     * his命中的当前用药数据
     */
    private StringBuilder hisDataMatchStr;
    /**
     * 命中的，当前用药数据
     */
    private StringBuilder presentDataMatchStr;
    /**
     * 规则数据（超量的不同点，数据虽一样）
     */
    private List<CdssMatchingDatum> ruleDataListOfContra = Lists.newArrayList();
    /**
     * his当前用药数据（超量的不同点，数据虽一样）
     */
    private List<CdssMatchingDatum> hisDataListOfContra = Lists.newArrayList();
    /**
     * 上传的当前时间点（前端选择的）相比his多的（全天）,只超量使用
     */
    private List<CdssMatchingDatum> rangeAllDayDataListOfContra = Lists.newArrayList();
    /**
     * 当前用药数量（包含其他药品）（超量的不同点，数据虽一样）
     */
    private List<CdssMatchingDatum> presentDataListOfContra = Lists.newArrayList();
    /**
     * 命中规则
     */
    private StringBuilder ruleMatchStrOfContra;
    /**
     * his命中的当前用药数据
     */
    private StringBuilder hisDataMatchStrOfContra;
    /**
     * 命中的，当前用药数据
     */
    private StringBuilder presentDataMatchStrOfContra;

    /**
     * 适应症禁忌证规则信息
     */
    private List<DiagnosisRuleInfo> diagnosisRuleInfos = Lists.newArrayList();

    /**
     * 禁忌症信息
     */
    private List<ContraindicationRuleInfo> contraindicationRuleInfos = Lists.newArrayList();


    /**
     * 入参
     */
    private String skuId;
    /**
     * 入参
     */
    private String spuId;
    /**
     * 开始时间（时间字段前端传值）
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date beginDate;
    /**
     * 结束时间
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date endDate;

    //总用药量/每日用药量=用了几天
    public int calTreatment() {
        // Both values are floats, so the division is floating point and the result rounds up to
        // whole days. For example, 10 / 3 gives 3.33, and ceil makes it 4. If dailyDose is 0, the
        // quotient is Infinity, or NaN when totalDose is also 0.
        double d = Math.ceil(this.totalDose / this.dailyDose);
        // Java's narrowing cast turns Infinity into Integer.MAX_VALUE and NaN into 0, so a zero
        // dailyDose yields one of those values, not an exception.
        return (int) d;
    }

    // 结束时间 = 开始时间 + 用药天数
    public void calEndDate() {
        // The day count is recomputed on every call from the current totalDose and dailyDose; no
        // earlier result is cached.
        int treatment = calTreatment();
        // The calendar uses the JVM default time zone, not the GMT+8 zone used for JSON
        // formatting.
        Calendar c = Calendar.getInstance();
        // beginDate must be set first, because setTime dereferences the Date it is given.
        c.setTime(this.beginDate);
        // Calendar.add rolls the date into the next month or year as needed. For example, the 30th
        // of a 30-day month plus 4 days lands on the 4th of the following month, with the time of
        // day kept.
        c.add(Calendar.DATE, treatment);
        // This overwrites any endDate that was set before, so later calls to calTreatDays measure
        // the computed span.
        this.endDate = c.getTime();
    }

    /**
     * Both beginDate and endDate must be set before this is called, either directly or through
     * calEndDate.
     */
    public int calTreatDays() {
        // The result comes entirely from DateUtil.dayOffseNoTime applied to the two stored dates;
        // this method adds no adjustment of its own.
        return DateUtil.dayOffseNoTime(beginDate, endDate);
    }
}
