/*
 * Converts duplicate-therapy rule entities from the rule domain into the dictionary-side
 * DuplicatetherapyRuleObj type, making one new object for each input element in input order.
 */
package com.garneno.cloud.ba.quake.application.assembler;

import com.imedcloud.common.util.BeanUtils;
import com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity.DuplicatetherapyRuleObj;
import com.garneno.cloud.ba.quake.domain.rule.entity.DuplicatetherapyRule;

import java.util.ArrayList;
import java.util.List;

public class DuplicateAssmbler {

    public static List<DuplicatetherapyRuleObj> toList(List<DuplicatetherapyRule> list){
        List<DuplicatetherapyRuleObj> duplicatetherapyRuleObjs = new ArrayList<>();
        for (DuplicatetherapyRule d:list) {
            DuplicatetherapyRuleObj duplicatetherapyRuleObj = new DuplicatetherapyRuleObj();
            // The fresh object is filled from d by property copying, so only fields present on
            // both types carry over.
            BeanUtils.copyProperties(d,duplicatetherapyRuleObj);
            duplicatetherapyRuleObjs.add(duplicatetherapyRuleObj);
        }
        return duplicatetherapyRuleObjs;
    }

}
