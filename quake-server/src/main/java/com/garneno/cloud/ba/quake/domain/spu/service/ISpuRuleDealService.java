/*
 * Per-rule-type contract to look up the rule ids for SPUs and to delete an SPU's rules.
 */
package com.garneno.cloud.ba.quake.domain.spu.service;

import java.util.List;

public interface ISpuRuleDealService {

    List<Long> getSpuRuleId(List<String> spuIds);

    String getRuleType();

    boolean deleteSpuRules(String spuId);
}
