/*
 * Pairs RuleDTO with a RuleInfo list. Hand-written equals, hashCode and toString are kept in place
 * of Lombok's versions, and they consider the list field only.
 */
package com.garneno.cloud.ba.quake.model.response.rule.Item.detail;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@NoArgsConstructor
@Data
public class HumanclassifyRuleDTO extends RuleDTO {

	private List<RuleInfo> ruleInfoList;

	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof HumanclassifyRuleDTO)) return false;
		final HumanclassifyRuleDTO other = (HumanclassifyRuleDTO) o;
		if (!other.canEqual((Object) this)) return false;
		final Object this$ruleInfoList = this.getRuleInfoList();
		final Object other$ruleInfoList = other.getRuleInfoList();
		if (this$ruleInfoList == null ? other$ruleInfoList != null : !this$ruleInfoList.equals(other$ruleInfoList))
			return false;
		return true;
	}

	@Override
	protected boolean canEqual(final Object other) {
		// Checked from the other side in equals, so both objects must accept each other's type
		// before their lists are compared.
		return other instanceof HumanclassifyRuleDTO;
	}

	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $ruleInfoList = this.getRuleInfoList();
		result = result * PRIME + ($ruleInfoList == null ? 43 : $ruleInfoList.hashCode());
		return result;
	}

	@Override
	public String toString() {
		// Prints only the list, so inherited RuleDTO values do not appear in this method's output.
		return "HumanclassifyRuleDTO(ruleInfoList=" + this.getRuleInfoList() + ")";
	}

}
