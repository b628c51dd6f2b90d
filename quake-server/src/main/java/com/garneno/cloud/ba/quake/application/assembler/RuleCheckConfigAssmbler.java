/*
 * Builds rule-check configuration entities. One method makes an update copy that merges request
 * values with a stored record's identity, and the other fills default values into a new record.
 */
package com.garneno.cloud.ba.quake.application.assembler;

import com.imedcloud.common.util.IdGenerator;
import com.garneno.cloud.ba.quake.domain.common.enums.SettingEnum;
import com.garneno.cloud.ba.quake.domain.rulecheckmanage.entity.RuleCheckConfig;
import com.garneno.cloud.ba.quake.model.request.rulecheck.BasicRuleCheckVO;
import lombok.Data;

@Data
public class RuleCheckConfigAssmbler {

    /**
     * 更新时
     * @param basicRuleCheckVO
     * @param rc
     * @return
     */
    public static RuleCheckConfig toPOJO(BasicRuleCheckVO basicRuleCheckVO , RuleCheckConfig rc){
        // The returned entity is new, so only type, status, organ code and id are set. Both
        // arguments must be non-null.
        RuleCheckConfig ruleCheckConfig = new RuleCheckConfig();
        ruleCheckConfig.setCfgType(basicRuleCheckVO.getCfgType());
        ruleCheckConfig.setOrganCode(rc.getOrganCode());
        ruleCheckConfig.setSettingStatus(basicRuleCheckVO.getSettingStatus());
        ruleCheckConfig.setId(rc.getId());
        return ruleCheckConfig;
    }

    /**
     * 新建时 初始化数据
     * @param ruleCheckConfig
     */
    public static void init(RuleCheckConfig ruleCheckConfig,String orgCode){
        ruleCheckConfig.setOrganCode(orgCode);
        // The code comes from IdGenerator with the RCC prefix, and the entity is changed in place.
        ruleCheckConfig.setCode(IdGenerator.getNewId("RCC"));
        ruleCheckConfig.setSettingStatus(SettingEnum.ON.getType());
    }
}
