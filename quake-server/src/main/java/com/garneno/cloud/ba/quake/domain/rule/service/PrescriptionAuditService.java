/*
 * Declares drug rule operations: looking up all rules for one drug in an organ, department and
 * channel context, saving such a rule set, and saving or reading a managed rule detail, the last
 * two returning a Result.
 */
package com.garneno.cloud.ba.quake.domain.rule.service;

import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.model.request.rule.ManageRuleDetailInfoVO;
import com.garneno.cloud.ba.quake.model.request.rule.ManageRuleDetailVO;
import com.garneno.cloud.ba.quake.model.request.rule.dto.item.AllDrugRulesItems;

public interface PrescriptionAuditService {

    AllDrugRulesItems selectDrugRules(String organCode, String drugType, String drugCscCode, String departmentCode, String businessChannelId, String businessChannel, String preAppCode, String preAppName, String channelCode, String channelName);

    Boolean saveDrugRules(AllDrugRulesItems allDrugRulesItems);

    Result saveManageRule(ManageRuleDetailVO manageRuleDetailVO);

    Result getManageRule(ManageRuleDetailInfoVO manageRuleDetailInfoVO);
}
