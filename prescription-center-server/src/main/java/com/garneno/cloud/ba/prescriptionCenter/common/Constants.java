/*
 * Declares the fixed sets of codes accepted for prescription fields: check-result codes and
 * messages, signing flag, inpatient codes, order, payment, pharmacist-review and validity states,
 * source, type, system category, age unit, flow status and allergy type.
 */
package com.garneno.cloud.ba.prescriptionCenter.common;

import com.google.common.collect.Lists;

import java.util.List;

/**
 * Each list is public static final but is built with Lists.newArrayList, so it is a mutable
 * ArrayList shared by the whole process, and final fixes only the reference. Most ranges hold
 * Strings, but the signing, type, system-category and flow-status ranges hold Integers, so a
 * contains check must pass a value of the matching type.
 */
public class Constants {

    // 检验结果范围
    public static final List<String> ACTION_CODE_RANGE = Lists.newArrayList("OK", "R", "I", "FAIL", "SERVER_ERR");
    // 检验结果编码对应的信息范围
    public static final List<String> ACTION_MSG_RANGE = Lists.newArrayList("通过", "禁用", "慎用", "提示", "暂无结果", "服务调用失败");
    // 重复签名添加范围
    public static final List<Integer> DOUBLE_SIGN_RANGE = Lists.newArrayList(0, 1);

    // 住院范围
    public static final List<String> IN_HOSPITAL_RANGE = Lists.newArrayList("30", "40");

    // 处方单状态
    public static final List<String> ORDER_STATE_RANGE = Lists.newArrayList("0", "1", "2");

    // 缴费状态
    public static final List<String> PAYMENT_STATUS_RANGE = Lists.newArrayList("0", "1", "2");

    // 药师审核结果状态
    public static final List<String> PHARMACIST_CHECK_RESULT_RANGE = Lists.newArrayList("0", "1", "2", "3");

    // 处方有效性
    public static final List<String> VALID_STATE_RANGE = Lists.newArrayList("0", "1", "2");

    // 医疗机构要求的处方来源
    public static final List<String> PRESCRIPTION_SOURCE_RANGE = Lists.newArrayList("1", "2", "3");

    // 处方类型范围(0-中药 1-西药 2-中成药 3-西药+中成药 4-中药颗粒)
    public static final List<Integer> PRESCRIPTION_TYPE_RANGE = Lists.newArrayList(0, 1, 2, 3, 4);

    // 处方系统分类范围（1-西药 2-中成药 3-草药）
    public static final List<Integer> PRESCRIPTION_SYSTEM_TYPE_RANGE =Lists.newArrayList(1, 2, 3);

    // 人员年龄单位
    public static final List<String> AGE_UNIT_RANGE = Lists.newArrayList("D", "M", "Y");

    //处方流转状态
    public static final List<Integer> PRESCRIPTION_STATUS_RANGE = Lists.newArrayList(0,1, 2, 3, 4, 5);

    //过敏信息(过敏物质类型（0：中药类 1：西药类 2：中成药）)
    public static final List<String> ALLERGY_INFORMATION_TYPE_RANGE = Lists.newArrayList("0","1", "2");
}
