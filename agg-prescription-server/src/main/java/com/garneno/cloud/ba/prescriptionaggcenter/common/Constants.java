package com.garneno.cloud.ba.prescriptionaggcenter.common;

import com.google.common.collect.Lists;

import java.util.List;

/**
 * 常量池
 */
public class Constants {

    /**
     * 服务调用参考码
     */
    public static final List<String> ACTION_CODE_RANGE = Lists.newArrayList("OK", "R", "I", "FAIL", "SERVER_ERR");

    /**
     * 服务调用参考信息
     */
    public static final List<String> ACTION_MSG_RANGE = Lists.newArrayList("通过", "禁用", "慎用", "提示", "暂无结果", "服务调用失败");

    /**
     * 是否双签返回码
     */
    public static final List<Integer> DOUBLE_SIGN_RANGE = Lists.newArrayList(0, 1);

    /**
     * 住院类型
     */
    public static final List<String> IN_HOSPITAL_RANGE = Lists.newArrayList("30", "40");
    /**
     * 医嘱存储的状态码
     */
    public static final List<String> ORDER_STATE_RANGE = Lists.newArrayList("0", "1", "2");

    /**
     * 医嘱支付状态
     */
    public static final List<String> PAYMENT_STATUS_RANGE = Lists.newArrayList("0", "1", "2");

    /**
     * 医嘱审查结果
     */
    public static final List<String> PHARMACIST_CHECK_RESULT_RANGE = Lists.newArrayList("0", "1", "2", "3");

    /**
     * 有效状态
     */
    public static final List<String> VALID_STATE_RANGE = Lists.newArrayList("0", "1", "2");

    /**
     * 处方来源
     */
    public static final List<String> PRESCRIPTION_SOURCE_RANGE = Lists.newArrayList("1", "2", "3");

    /**
     * 处方类型
     */
    public static final List<Integer> PRESCRIPTION_TYPE_RANGE = Lists.newArrayList(0, 1, 2, 3, 4);

    /**
     * 处方系统类型
     */
    public static final List<Integer> PRESCRIPTION_SYSTEM_TYPE_RANGE = Lists.newArrayList(1, 2, 3);

    /**
     * 年龄单位
     */
    public static final List<String> AGE_UNIT_RANGE = Lists.newArrayList("D", "M", "Y");

    /**
     * 处方业务状态
     */
    public static final List<Integer> PRESCRIPTION_STATUS_RANGE = Lists.newArrayList(0, 1, 2, 3, 4, 5);

    /**
     * 过敏信息类型
     */
    public static final List<String> ALLERGY_INFORMATION_TYPE_RANGE = Lists.newArrayList("0", "1", "2");

    /**
     * 母子标
     */
    public static final List<Integer> IS_APART_RANGE = Lists.newArrayList(1, 2);

    /**
     * 返回状态是否成功
     */
    public static final String RESPONSE_OK = "0";

    /**
     * 医生定义基础组织ID
     */
    public static final Long MERCHANT_CENTER_COMPANY_ID = 2915L;

    /**
     * 商品中心缓存limit值
     */
    public static final int PRODUCT_CENTER_STORE_REQUEST_SIZE = 20;

    /**
     * 最大的商品请求SKU数
     */
    public static final int MAX_PRODUCT_CENTER_SKU_REQUEST_SIZE = 50;

    /**
     * 最大的商品请求SPU数
     */
    public static final int MAX_PRODUCT_CENTER_STORE_REQUEST_SIZE = 60;

    /**
     * 商品类型
     */
    public static final List<String> MEDICAL_PRODUCT_TYPE = Lists.newArrayList("0","1");

    /**
     * 用药建议医生身份Id
     */
    public static final String UUID_MEDICAL_ADVICE = "CAG";
}
