/*
 * Combines two treatment rules into one new rule that covers only their overlap. It works field by
 * field in a fixed order: description, then operator with days, then condition expression, then
 * warning level. The description and condition steps can end the merge early with null, so a
 * warning level is only set once both of those overlap. The condition step parses both expressions
 * and relies on SpuExtractUtil to intersect their items.
 */
package com.garneno.cloud.ba.quake.domain.spu.entity;

import com.alibaba.fastjson.JSONObject;
import com.garneno.cloud.ba.quake.domain.rule.ce.entity.CEItem;
import com.garneno.cloud.ba.quake.domain.rule.ce.entity.ConditionExpression;
import com.garneno.cloud.ba.quake.domain.rule.entity.TreatmentRule;
import com.garneno.cloud.ba.quake.domain.spu.util.SpuExtractUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class SpuEngineRuleTreatment extends TreatmentRule {

    /**
     * Builds and returns a new rule, and only the new object's setters are called. Any getter used
     * here that returns null makes the calls on it throw NullPointerException.
     */
    public SpuEngineRuleTreatment contains(SpuEngineRuleTreatment sd) {
        SpuEngineRuleTreatment spuEngineRuleTreatment = new SpuEngineRuleTreatment();

        // The narrower text wins: if sd's description contains this one's, this one's is kept, and
        // the reverse also holds. If neither contains the other, the rules do not overlap and null
        // is returned.
        if (sd.getDescription().contains(this.getDescription())) {
            spuEngineRuleTreatment.setDescription(this.getDescription());
        } else if (this.getDescription().contains(sd.getDescription())) {
            spuEngineRuleTreatment.setDescription(sd.getDescription());
        } else {
            return null;
        }

        // This branch covers both greater-than forms, since ">=" also contains ">", and it keeps
        // the larger day count. For example, this ">=" 7 with sd ">" 10 gives ">" 10. If one
        // operator is greater-than and the other less-than, neither the operator nor the days is
        // set on the result.
        if(sd.getOperator().contains(">")&&this.getOperator().contains(">")){

            if(sd.getDaysOfTreatment() > this.getDaysOfTreatment()) {
                spuEngineRuleTreatment.setOperator(sd.getOperator());
                spuEngineRuleTreatment.setDaysOfTreatment(sd.getDaysOfTreatment());
            } else if(sd.getDaysOfTreatment().equals(this.getDaysOfTreatment())){
                // On equal days, this operator is kept only if it lacks "="; otherwise sd's is
                // used.
                spuEngineRuleTreatment.setOperator(this.getOperator().contains("=")?sd.getOperator():this.getOperator());
                spuEngineRuleTreatment.setDaysOfTreatment(this.getDaysOfTreatment());
            }else{
                spuEngineRuleTreatment.setOperator(this.getOperator());
                spuEngineRuleTreatment.setDaysOfTreatment(this.getDaysOfTreatment());
            }

        } else if (sd.getOperator().contains("<")&&this.getOperator().contains("<")) {
            if(sd.getDaysOfTreatment() > this.getDaysOfTreatment()) {
                spuEngineRuleTreatment.setOperator(this.getOperator());
                spuEngineRuleTreatment.setDaysOfTreatment(this.getDaysOfTreatment());
            } else if(sd.getDaysOfTreatment().equals(this.getDaysOfTreatment())){
                spuEngineRuleTreatment.setOperator(this.getOperator().contains("=")?sd.getOperator():this.getOperator());
                spuEngineRuleTreatment.setDaysOfTreatment(this.getDaysOfTreatment());
            }else{
                spuEngineRuleTreatment.setOperator(sd.getOperator());
                spuEngineRuleTreatment.setDaysOfTreatment( sd.getDaysOfTreatment());
            }
        }

        // This uses the same containment test as the description, and the contained string is
        // copied as is, without parsing.
        if (sd.getConditionExpressionString().contains(this.getConditionExpressionString())) {
            spuEngineRuleTreatment.setConditionExpressionString(this.getConditionExpressionString());
        } else if (this.getConditionExpressionString().contains(sd.getConditionExpressionString())) {
            spuEngineRuleTreatment.setConditionExpressionString(sd.getConditionExpressionString());
        } else {
            // Otherwise both strings are parsed as ConditionExpression JSON. The result starts
            // with an empty ceList, so it serializes as a list even if nothing is added.
            ConditionExpression sdExpression = JSONObject.parseObject(this.getConditionExpressionString(),ConditionExpression.class);
            ConditionExpression thisExpression = JSONObject.parseObject(sd.getConditionExpressionString(),ConditionExpression.class);
            ConditionExpression newExpression = new ConditionExpression();

            List<CEItem>  newCEItems= new ArrayList<>();
            newExpression.setCeList(newCEItems);

            // Two empty condition lists count as overlap and yield a serialized empty expression
            // rather than null.
            if (CollectionUtils.isEmpty(sdExpression.getCeList())&& CollectionUtils.isEmpty(thisExpression.getCeList())) {
                spuEngineRuleTreatment.setConditionExpressionString(JSONObject.toJSONString(newExpression));
            } else {
                // newCEItems is the very list newExpression holds, so items SpuExtractUtil adds to
                // it get serialized. If the list stays empty, null is returned.
                SpuExtractUtil.extractedConditionExpress(sdExpression, thisExpression, newCEItems);
                if (CollectionUtils.isNotEmpty(newCEItems)) {
                    spuEngineRuleTreatment.setConditionExpressionString(JSONObject.toJSONString(newExpression));
                } else {
                    return null;
                }
            }

        }

        // "I" on either side wins, "D" needs both sides, and any other pair becomes "R". So "D"
        // with "R" gives "R", and "D" with "I" gives "I".
        if(sd.getWarningLevel().equals("I")||this.getWarningLevel().equals("I") ){
            spuEngineRuleTreatment.setWarningLevel("I");
        }
        else if (sd.getWarningLevel().equals("D")&&this.getWarningLevel().equals("D")){
            spuEngineRuleTreatment.setWarningLevel("D");
        }else {
            spuEngineRuleTreatment.setWarningLevel("R");
        }
        return spuEngineRuleTreatment;
    }

}
