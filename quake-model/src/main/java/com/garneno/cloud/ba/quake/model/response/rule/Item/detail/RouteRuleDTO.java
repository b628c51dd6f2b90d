/*
 * Adds a contain flag to the RuleInfo list that the sibling rule DTOs carry. Equals, hashCode and
 * toString are written out by hand and cover exactly these two fields, not those inherited from
 * RuleDTO. No explicit constructor is declared, so the implicit no-argument one is used.
 */
package com.garneno.cloud.ba.quake.model.response.rule.Item.detail;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class RouteRuleDTO extends RuleDTO {

	/**
	 * Per its annotation, tells whether the administration route is included. It is a String, so
	 * equals compares the text exactly and values such as "1" and "true" differ.
	 */
	@ApiModelProperty(value = "是否包含给药途径")
	private String contain;

	private List<RuleInfo> ruleInfoList;


	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof RouteRuleDTO)) return false;
		final RouteRuleDTO other = (RouteRuleDTO) o;
		if (!other.canEqual((Object) this)) return false;
		final Object this$contain = this.getContain();
		final Object other$contain = other.getContain();
		if (this$contain == null ? other$contain != null : !this$contain.equals(other$contain)) return false;
		final Object this$ruleInfoList = this.getRuleInfoList();
		final Object other$ruleInfoList = other.getRuleInfoList();
		if (this$ruleInfoList == null ? other$ruleInfoList != null : !this$ruleInfoList.equals(other$ruleInfoList))
			return false;
		return true;
	}

	@Override
	protected boolean canEqual(final Object other) {
		return other instanceof RouteRuleDTO;
	}

	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $contain = this.getContain();
		// Fields are folded in the order contain, then ruleInfoList. With both null the hash is
		// (59 + 43) * 59 + 43 = 6061.
		result = result * PRIME + ($contain == null ? 43 : $contain.hashCode());
		final Object $ruleInfoList = this.getRuleInfoList();
		result = result * PRIME + ($ruleInfoList == null ? 43 : $ruleInfoList.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "RouteRuleDTO(contain=" + this.getContain() + ", ruleInfoList=" + this.getRuleInfoList() + ")";
	}
}
