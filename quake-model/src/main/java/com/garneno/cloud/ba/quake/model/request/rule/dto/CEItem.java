/*
 * A single condition inside a ConditionExpression, holding its kind, operand values and the
 * patient's current value; getConditionStr turns these into a bracketed message picked by ceType.
 */
package com.garneno.cloud.ba.quake.model.request.rule.dto;

import com.imedcloud.common.base.ToString;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 前置条件，条件表达式，条件表达式的单条表达式
 */
@Data
public class CEItem extends ToString {
    private static final Logger log = LoggerFactory.getLogger(CEItem.class);

    /**
     * 类别
     */
    private String ceType;

    private String dataType;

    private String operator;



    private String value1;

    private String value2;

    private String value3;

    private List<ValueItem> listValue;


    /**
     * 人群使用
     */
    private String humanCode;

    private String contain;

    private String conditionValueString;

    private String curValue;


   /**
    * For Age, value1 to value2 is the range and value3 is printed after both the range and
    * curValue, so 18, 65, years with curValue 70 reads as 18 to 65 years against age 70 years.
    * Weight uses no fields, and the remaining cases pair conditionValueString with curValue. An
    * unlisted ceType yields an empty string, and a null ceType throws NullPointerException.
    */
   public String getConditionStr(){
        switch (ceType){
            case "Age" :
                return  String.format( "【 年龄条件： %s 至 %s %s 患者年龄： %s %s】", value1, value2, value3,curValue, value3);
            case "Weight" :
                return String.format( "【 患者体重不符合范围】");
            case "Indication":
                return String.format( "【 适应症条件：%s 当前诊断： %s】",conditionValueString,curValue);
            case "HumanClassify":
                return  String.format( "【 人群条件：%s 当前人群： %s】",conditionValueString,curValue);
            case "Route":
                return String.format( "【 给药途径条件：%s 当前给药途径： %s】",conditionValueString,curValue);
            case "Inspection":
                return String.format( "【 检验条件：%s 当前 检验值 ： %s】",conditionValueString,curValue);
        }
        return "";
    }


    /**
     * Collects each ValueItem's name in list order; a null listValue throws NullPointerException.
     */
    private List<String> getValues() {
        List<String> stringList = new ArrayList();
        for (ValueItem valueItem : listValue) {
            stringList.add(valueItem.getName());
        }
        return stringList;
    }
}
