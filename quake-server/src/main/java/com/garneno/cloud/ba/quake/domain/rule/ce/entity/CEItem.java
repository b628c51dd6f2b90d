/*
 * Holds one condition of a rule check together with the patient's current value, and renders it as
 * a bracketed Chinese message chosen by condition type.
 */
package com.garneno.cloud.ba.quake.domain.rule.ce.entity;

import com.imedcloud.common.base.ToString;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Data
public class CEItem extends ToString implements Cloneable{

    private static final Logger log = LoggerFactory.getLogger(CEItem.class);

    // 类型 Weight  / HumanClassify
    private  String ceType;

    // 数据类型  / int,string,list
    private  String dataType;

    // 操作符 / range ,ps,contain
    private  String operator;

    // value1
    private String value1;
    /**
     * Upper bound of the Age range, paired with value1 as the lower bound.
     */
    private String value2;
    // 单位:annual ...
    private String value3;

    // 表示listValue情况
    private List<ValueItem> listValue;

    // 证型 Indication 或者 人群 HumanClassify 的相应code
    private String humanCode;
    //判断包含 Indication 或者 HumanClassify
    private String contain;
    /**
     * Condition text printed in the Indication, HumanClassify, Route and Inspection messages.
     */
    private String conditionValueString;
    // 当前值
    private  String curValue;



    /**
     * 根据 规则触发的不同类型 拼接显示语句
     */
    public String getConditionStr() {
        // ceType must be non-null, because a switch on a null String throws NullPointerException;
        // any unmatched type returns this empty string.
        String conditionStr = "";
        //讨论 规则命中的 各个类型
        switch (ceType) {
            // For example, value1 "2", value2 "12", value3 "annual" and curValue "15" give 【 年龄条件：
            // 2 至 12 annual 患者年龄： 15 annual】.
            case "Age":
                //匹配  年龄段的 conditionValue
                conditionStr = String.format("【 年龄条件： %s 至 %s %s 患者年龄： %s %s】", value1, value2, value3, curValue, value3);
                break;
            // Weight ignores all stored values and always yields the same fixed message.
            case "Weight":
                //匹配  体重段的 conditionValue
                conditionStr = String.format("【 患者体重不符合范围】");
                break;
            case "Indication":
                //匹配  证型的 conditionValue
                conditionStr = String.format("【 适应症条件：%s 当前诊断： %s】", conditionValueString, curValue);
                break;
            case "HumanClassify":
                //匹配 人群 conditionValue
                conditionStr = String.format("【 人群条件：%s 当前人群： %s】", conditionValueString, curValue);
                break;
            case "Route":
                //匹配 给药途径 conditionValue
                conditionStr = String.format("【 给药途径条件：%s 当前给药途径： %s】", conditionValueString, curValue);
                break;
            case "Inspection":
                //匹配 检验 conditionValue
                conditionStr = String.format("【 检验条件：%s 当前 检验值 ： %s】", conditionValueString, curValue);
                break;

            default:
                break;
        }
        return conditionStr;
    }


    /**
     * Object.clone makes a shallow copy, so the clone shares the same listValue list with the
     * original.
     */
    @Override
    public CEItem clone() throws CloneNotSupportedException {
        return (CEItem) super.clone();
    }


    /**
     * Collects the names in listValue in order; listValue must be non-null or the loop throws.
     */
    private List<String> getValues() {
        List<String> stringList = new ArrayList<>();
        for (ValueItem valueItem : listValue) {
            stringList.add(valueItem.getName());
        }
        return stringList;
    }

}
