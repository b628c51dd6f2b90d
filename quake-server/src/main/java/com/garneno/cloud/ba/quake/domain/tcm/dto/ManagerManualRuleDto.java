/*
 * Carries one add-or-edit request for a manual rule: the rule's flags, the id it came from, its
 * conditions and condition groups, and the manual and system config entities, with accessors
 * generated by Lombok @Data.
 */
package com.garneno.cloud.ba.quake.domain.tcm.dto;

import com.garneno.cloud.ba.quake.domain.tcm.entity.TcmManualRuleConfig;
import com.garneno.cloud.ba.quake.domain.tcm.entity.TcmRuleCondition;
import com.garneno.cloud.ba.quake.domain.tcm.entity.TcmRuleConditionGroup;
import com.garneno.cloud.ba.quake.domain.tcm.entity.TcmSystemRuleConfig;
import lombok.Data;

import java.util.List;

@Data
public class ManagerManualRuleDto {

	/**
	 * Lombok drops the is prefix on primitive booleans, so the accessors are isAdd() and setAdd(),
	 * and likewise isSmallCategory() and setSmallCategory().
	 */
	private boolean isAdd;

	private boolean isSmallCategory;

	private Long originId;

	private  List<TcmRuleCondition> tcmRuleConditions;

	private List<TcmRuleConditionGroup> tcmRuleConditionGroups;

	private TcmManualRuleConfig tcmManualRuleConfig;

	private TcmSystemRuleConfig tcmSystemRuleConfig;

}
