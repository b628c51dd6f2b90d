/*
 * Pairs the management-rule review option list with the ids selected from it, through
 * Lombok-generated accessors.
 */
package com.garneno.cloud.ba.quake.model.request.rule;

import lombok.Data;

import java.util.List;

@Data
public class ManageRuleCheckVO {

    List<RuleCheckConfigDicVO> manageRuleCheckList;

    List<Long> manageRuleCheckListSel;

}
