/*
 * Holds one load result for checking: rule lists keyed by rule type, the rule–organ relations, and
 * the source type that startDataCheck requires.
 */
package com.garneno.cloud.ba.quake.domain.rule.data.check.dto;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Maps;
import com.garneno.cloud.ba.quake.domain.rulerelation.entity.RuleOrganRelation;
import com.garneno.cloud.ba.quake.model.response.rule.Item.detail.Rule;

import java.util.List;
import java.util.Map;

import lombok.Data;

@Data
public class RuleDataRootDto {
    /**
     * Starts as an empty map, so a fresh DTO checks nothing instead of failing.
     */
    private Map<String, List<Rule>> ruleDataMap = Maps.newHashMap();
    private List<RuleOrganRelation> ruleOrganRelations;
    private String ruleFromType;

    public String toJSONString(){
        return JSON.toJSONString(this);
    }
}
