package com.garneno.cloud.ba.quake.domain.dic.drugruleitem.service.impl;

import com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity.AllDrugRulesItems;

/**
 * 药品具体规则service接口
 */
public interface DrugRulesService {
    /**
     * 查询药品规则
     * @param hospitalCode
     * @param departmentCode
     * @param drugCode
     * @param patientId
     * @param ruleType
     * @param checkType
     * @return
     */
    AllDrugRulesItems selectDrugRules(String hospitalCode, String departmentCode, String drugCode, String patientId, String ruleType, String checkType);
    /**
     * 保存药品品规则集合
     * @param hospitalCode
     * @param all
     * @return
     */
    Boolean saveDrugRules(String hospitalCode, AllDrugRulesItems all);
}
