/*
 * Lets static code reach a Spring-managed unit conversion formula service. At startup the
 * container-built instance stores itself in a static field, and the static methods go through that
 * field. The methods convert a prescription drug's dose units, turn a stored formula record into
 * its info form with the JSON formula parsed, and record why a dose conversion failed on a rule
 * check result. Every static call that uses the service needs init to have run first; before that
 * the static field is null and the call throws a NullPointerException.
 */
package com.garneno.cloud.ba.quake.domain.common.util;

import com.alibaba.fastjson.JSON;
import com.garneno.cloud.ba.quake.domain.common.enums.DoseCheckEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.ErrorLevelEnum;
import com.garneno.cloud.ba.quake.domain.dic.drug.entity.Drug;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.Prescription;
import com.garneno.cloud.ba.quake.domain.dic.unitconvert.entity.UnitConversionFormula;
import com.garneno.cloud.ba.quake.domain.dic.unitconvert.entity.UnitConversionFormulaInfo;
import com.garneno.cloud.ba.quake.domain.dic.unitconvert.entity.UnitConvertInfo;
import com.garneno.cloud.ba.quake.domain.dic.unitconvert.service.IUnitConversionFormulaService;
import com.garneno.cloud.ba.quake.domain.result.model.RuleCheckResult;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;

import java.util.List;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * @project: quake
 * @description: 静态调用
 */
@Component
public class UnitConvertUtils {
    @Autowired
    private IUnitConversionFormulaService unitConversionFormulaService;
    public static UnitConvertUtils unitConvertUtils;

    /**
     * Runs once, after the service has been injected into this container-built instance.
     * Publishing it here lets the static helpers below reach that injected service.
     */
    @PostConstruct
    public void init() {
        //将spring管理的service赋给自定义的配置类
        unitConvertUtils = this;
        unitConvertUtils.unitConversionFormulaService = this.unitConversionFormulaService;
    }

    /**
     * @描述 转换
     */
    public static Boolean convertUnitForCombinationUnit(Prescription px, Rule rule, Drug drug) {
        // Passes the arguments straight to the service as prescription, rule, drug and returns its
        // Boolean as is.
        return unitConvertUtils.unitConversionFormulaService.convertCombinationUnit(px, rule, drug);
    }

    /**
     * @描述 转换成基本单位
     */
    public static Boolean convertUnitForBasicUnit(Prescription px, Rule rule, Drug drug) {
        // The argument order here is rule, drug, prescription, unlike the combination call, and
        // the fourth argument is always null.
        return unitConvertUtils.unitConversionFormulaService.convertBasicUnit(rule, drug, px, null);
    }

    /**
     * 对象转换为info
     * @param record
     * @return
     */
    public static UnitConversionFormulaInfo convert2Info(UnitConversionFormula record) {
        // A null record gives a null info instead of an exception, so callers must check the
        // result.
        if (null == record) {
            return null;
        }
        UnitConversionFormulaInfo info = new UnitConversionFormulaInfo();
        info.setCommonUnits(record.getCommonUnits());
        info.setUcfName(record.getUcfName());
        info.setUcfNo(record.getUcfNo());
        // The stored formula is JSON array text, and each element becomes a UnitConvertInfo.
        // Nothing here catches parse errors, so malformed text fails the whole conversion.
        List<UnitConvertInfo> ucs = JSON.parseArray(record.getFormula(), UnitConvertInfo.class);
        info.setFormula(ucs);
        return info;
    }

    /**
     * 单位转换失败,记录错误信息
     * @param drug
     * @param ruleCheckResult
     */
    public static void setCheckErrorLevelInfoForDoseOrExtre(Drug drug, RuleCheckResult ruleCheckResult) {
        // Each matched reason writes CHECK_PRESCRIPTION_FAIL as the first code and a
        // reason-specific second code. Any other reason, including null, leaves the result
        // unchanged. A null drug throws.
        if (DoseCheckEnum.CONVERT_EMPTY.equals(drug.getDoseCheckFail())) {
            CheckRuleUtils.setInvokeLogErrorType(ruleCheckResult, ErrorLevelEnum.CHECK_PRESCRIPTION_FAIL.getCode(),
                    ErrorLevelEnum.UNIT_CONVERT_FAIL.getCode());
            return;
        } else if (DoseCheckEnum.HEIGHT_EMPTY.equals(drug.getDoseCheckFail())) {
            CheckRuleUtils.setInvokeLogErrorType(ruleCheckResult, ErrorLevelEnum.CHECK_PRESCRIPTION_FAIL.getCode(),
                    ErrorLevelEnum.NONE_HEIGHT_INFO.getCode());
            return;
        } else if (DoseCheckEnum.WEIGHT_EMPTY.equals(drug.getDoseCheckFail())) {
            CheckRuleUtils.setInvokeLogErrorType(ruleCheckResult, ErrorLevelEnum.CHECK_PRESCRIPTION_FAIL.getCode(),
                    ErrorLevelEnum.NONE_WEIGHT_INFO.getCode());
            return;
        }
    }
}
