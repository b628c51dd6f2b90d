/*
 * Carries a list of RuleInfo entries on top of what RuleDTO holds. Its hand-written equals,
 * hashCode and toString replace the ones Lombok's @Data would generate, so ruleInfoList alone
 * decides equality and the hash.
 */
package com.garneno.cloud.ba.quake.model.response.rule.Item.detail;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@NoArgsConstructor
@Data
public class AllergyRuleDTO extends RuleDTO {

	private List<RuleInfo> ruleInfoList;


	/**
	 * Inherited RuleDTO fields are not compared, so instances with equal lists but different
	 * inherited values are equal.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof AllergyRuleDTO)) return false;
		final AllergyRuleDTO other = (AllergyRuleDTO) o;
		if (!other.canEqual((Object) this)) return false;
		final Object this$ruleInfoList = this.getRuleInfoList();
		final Object other$ruleInfoList = other.getRuleInfoList();
		if (this$ruleInfoList == null ? other$ruleInfoList != null : !this$ruleInfoList.equals(other$ruleInfoList))
			return false;
		return true;
	}

	@Override
	protected boolean canEqual(final Object other) {
		return other instanceof AllergyRuleDTO;
	}

	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $ruleInfoList = this.getRuleInfoList();
		// With a null list the result is 1 * 59 + 43 = 102.
		result = result * PRIME + ($ruleInfoList == null ? 43 : $ruleInfoList.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "AllergyRuleDTO(ruleInfoList=" + this.getRuleInfoList() + ")";
	}
}
