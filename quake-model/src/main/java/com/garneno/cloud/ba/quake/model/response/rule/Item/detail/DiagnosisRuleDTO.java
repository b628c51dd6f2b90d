/*
 * Wraps a RuleInfo list under RuleDTO, with explicit equals, hashCode and toString that look only
 * at that list and ignore every inherited field.
 */
package com.garneno.cloud.ba.quake.model.response.rule.Item.detail;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@NoArgsConstructor
@Data
public class DiagnosisRuleDTO extends RuleDTO {

	private List<RuleInfo> ruleInfoList;

	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof DiagnosisRuleDTO)) return false;
		final DiagnosisRuleDTO other = (DiagnosisRuleDTO) o;
		if (!other.canEqual((Object) this)) return false;
		final Object this$ruleInfoList = this.getRuleInfoList();
		final Object other$ruleInfoList = other.getRuleInfoList();
		// Delegates to List.equals, so element order and each RuleInfo's own equals decide the
		// outcome, and two null lists count as equal.
		if (this$ruleInfoList == null ? other$ruleInfoList != null : !this$ruleInfoList.equals(other$ruleInfoList))
			return false;
		return true;
	}

	@Override
	protected boolean canEqual(final Object other) {
		return other instanceof DiagnosisRuleDTO;
	}

	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $ruleInfoList = this.getRuleInfoList();
		// An empty list has List.hashCode 1, giving 1 * 59 + 1 = 60; a null list gives 102.
		result = result * PRIME + ($ruleInfoList == null ? 43 : $ruleInfoList.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "DiagnosisRuleDTO(ruleInfoList=" + this.getRuleInfoList() + ")";
	}

}
