/*
 * Builds the Redis key strings under which rule data and rule-check settings are cached, and reads
 * cached lists back through RuleRedisUtils. The drug-level organ key is a prefix that the organ,
 * department and ultimate rule keys all extend, so they share "ORGANRULE_{organ}:{drug}:". The
 * check-settings keys follow a separate scheme, and the readers turn a missing or empty entry into
 * an empty list.
 */
package com.garneno.cloud.ba.quake.domain.rule.rulecacheinfo;

import com.garneno.cloud.ba.quake.domain.common.util.RuleRedisUtils;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;
import com.garneno.cloud.ba.quake.domain.rulecheckmanage.entity.RuleCheckConfig;
import com.garneno.cloud.ba.quake.domain.rulecheckmanage.entity.RuleCheckConfigDetail;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
@Data
public class RuleCacheRepository {
	//UNIONRULE:15F:
	public String genRedisUnionKey(String unionEnumType) {
		// A null argument is appended as the text "null", so genRedisUnionKey(null) gives
		// "UNIONRULE:null:". The same holds for every key builder here.
		return new StringBuffer().append("UNIONRULE").append(":").append(unionEnumType).append(":").toString();
	}
	//ORGANRULE_{organCode}:{drugCscCode}:
	public String genRedisOrganKey(String organCode, String drugCscCode) {
		return new StringBuffer().append("ORGANRULE").append("_").append(organCode).append(":").append(drugCscCode).append(":").toString();
	}

	public String genRedisOrganKey(String organCode) {
		return new StringBuffer().append("ORGANRULE").append("_").append(organCode).append(":").toString();
	}
	//COMMON:drugcode:
	public String genRedisCommonKey(String drugCscCode) {
		return new StringBuffer().append("COMMON").append(":").append(drugCscCode).append(":").toString();
	}

	public String genRedisManageRuleKey(String organCode) {
		// For organ "H1" this gives "ORGANRULE_H1:MANAGE:", which falls under the same
		// "ORGANRULE_H1:" prefix as the drug-level keys.
		return new StringBuffer().append(genRedisOrganKey(organCode)).append("MANAGE:").toString();
	}
	//ORGANRULE_{organCode}:{drugCscCode}:ORGAN
	public String genRedisOrganRuleKey(String organCode, String drugCscCode) {
		return new StringBuffer().append(genRedisOrganKey(organCode, drugCscCode)).append("ORGAN").toString();
	}
	//ORGANRULE_{organCode}:{drugCscCode}:DEPT:{deptCode}:DRUGCODING:{drugCoding}
	public String genRedisDeptRuleKey(String organCode, String deptCode, String drugCscCode, String drugCoding) {
		// Argument order differs from key order: (H1, D01, C9, X7) yields
		// "ORGANRULE_H1:C9:DEPT:D01:DRUGCODING:X7", with the drug code placed before the
		// department.
		return new StringBuffer()
				.append(genRedisOrganKey(organCode, drugCscCode))
				.append("DEPT:").append(deptCode).append(":")
				.append("DRUGCODING:").append(drugCoding)
				.toString();
	}

	public String genRedisCommonRuleKey(String drugCscCode) {
		// Appends nothing to the common key, so the rule key and the base key are the same string,
		// for example "COMMON:C9:".
		return new StringBuffer()
				.append(genRedisCommonKey(drugCscCode))
				.toString();
	}

	public String genRedisUltimateRuleKey(String organCode, String drugCscCode) {
		return new StringBuffer().append(genRedisOrganKey(organCode, drugCscCode))
				.append("ULTIMATE").toString();
	}

	public List<Rule> getRulesByJsonStr(String key) {
		// This is an unchecked cast. A cached value that is not a List fails here with
		// ClassCastException, while wrong element types fail only when elements are read.
		List<Rule> rules = (List<Rule>) RuleRedisUtils.get(key);
		// A null or empty entry both yield a new empty list, so callers can iterate without
		// checking for null.
		if (CollectionUtils.isEmpty(rules)) {
			return new ArrayList<>();
		}
		return rules;
	}

	public List<RuleCheckConfigDetail> getRuleCheckConfigDetailsByJsonStr(String key) {
		// Uses the same unchecked cast and null-or-empty fallback as getRulesByJsonStr.
		List<RuleCheckConfigDetail> rules = (List<RuleCheckConfigDetail>) RuleRedisUtils.get(key);
		if (CollectionUtils.isEmpty(rules)) {
			return new ArrayList<>();
		}
		return rules;
	}

	public List<RuleCheckConfig> getRuleCheckConfigsByJsonStr(String key) {
		List<RuleCheckConfig> rules = (List<RuleCheckConfig>) RuleRedisUtils.get(key);
		if (CollectionUtils.isEmpty(rules)) {
			return new ArrayList<>();
		}
		return rules;
	}
	/**
	 * 医院所有规则细则配置
	 *
	 * @param hospitalCode
	 * @return
	 */
	public String genRedisRuleCheckDetailsSettingKey(String hospitalCode) {
		// For hospital "H1" this gives "RULECHECKDETAILSSETTING:ORGAN_H1:".
		return new StringBuffer().append("RULECHECKDETAILSSETTING").append(":").append("ORGAN")
				.append("_").append(hospitalCode).append(":").toString();
	}
	/**
	 * 医院所有规则配置
	 *
	 * @param hospitalCode
	 * @return
	 */
	public String genRedisRuleCheckSettingKey(String hospitalCode) {
		return new StringBuffer().append("RULECHECKSETTING").append(":").append("ORGAN")
				.append("_").append(hospitalCode).append(":").toString();
	}
}
