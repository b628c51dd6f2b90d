/*
 * Holds a list of RuleInfo entries beneath RuleDTO. Its explicit equals, hashCode and toString use
 * that list alone, and Lombok's @Data keeps these three as written while still generating the
 * accessors.
 */
package com.garneno.cloud.ba.quake.model.response.rule.Item.detail;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@NoArgsConstructor
@Data
public class ContraindicationRuleDTO extends RuleDTO {

	private List<RuleInfo> ruleInfoList;


	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof ContraindicationRuleDTO)) return false;
		final ContraindicationRuleDTO other = (ContraindicationRuleDTO) o;
		// The reverse canEqual call stops a subclass that narrows canEqual from being equal to
		// this class in one direction only.
		if (!other.canEqual((Object) this)) return false;
		final Object this$ruleInfoList = this.getRuleInfoList();
		final Object other$ruleInfoList = other.getRuleInfoList();
		if (this$ruleInfoList == null ? other$ruleInfoList != null : !this$ruleInfoList.equals(other$ruleInfoList))
			return false;
		return true;
	}

	@Override
	protected boolean canEqual(final Object other) {
		return other instanceof ContraindicationRuleDTO;
	}

	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $ruleInfoList = this.getRuleInfoList();
		// A null list hashes to 1 * 59 + 43 = 102.
		result = result * PRIME + ($ruleInfoList == null ? 43 : $ruleInfoList.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "ContraindicationRuleDTO(ruleInfoList=" + this.getRuleInfoList() + ")";
	}
}
