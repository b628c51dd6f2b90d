/*
 * Holds one total-amount limit rule within a rule group. Lombok @Data generates getters, setters,
 * equals, hashCode and toString over every instance field, including the two package-private
 * doctor and drug lists, which start as empty ArrayLists.
 */
package com.garneno.cloud.ba.quake.model.request.rule;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * @Description 规则组 处方单总金额限制 基础规则属性
 */
@Data
public class ManageRuleDrugAmountLimitVO implements Serializable {

    /**
     * Fixing the value stops Java serialization from computing an id from the class shape.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 规则ID
     */
    private Long id;
    /**
     * 规则编码
     */
    private String code;
    /**
     * 规则组ID
     */
    private String ruleGroupId;
    /**
     * 机构编码
     */
    private String organCode;
    /**
     * 日期区间隔
     */
    private String timePeriod;
    /**
     * 运算符
     */
    private String operator;
    /**
     * 金额
     */
    private Float amount;
    /**
     * 告警级别
     */
    private String warningLevel;
    /**
     * 数据类型
     */
    private String enumType;
    /**
     * 规则描述
     */
    private String description;
    /**
     * 规则状态
     */
    private String ruleState;
    /**
     * 医生列表
     */
    List<ManageDoctorInfoVO> dalrDoctorLists = new ArrayList<>();
    /**
     * 药品目录
     */
    List<ManageDrugInfoVO> dalrDrugLists = new ArrayList<>();
}
