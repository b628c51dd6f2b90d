/*
 * Converts DDI rule, interaction and contrary-info entities into their VO or object forms. Most
 * methods copy matching properties with BeanUtils.copyProperties, one new target per source item,
 * and keep the input order. The two rule-to-VO methods also format the create and update times as
 * yyyy-MM-dd HH:mm:ss strings and set the fields whose names differ between the types.
 */
package com.garneno.cloud.ba.quake.application.assembler;

import com.imedcloud.common.util.BeanUtils;
import com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity.DdiRuleObj;
import com.garneno.cloud.ba.quake.domain.rule.entity.DdiContraryInfo;
import com.garneno.cloud.ba.quake.domain.rule.entity.DdiInfo;
import com.garneno.cloud.ba.quake.domain.rule.entity.DdiRule;
import com.garneno.cloud.ba.quake.model.request.rule.DdiContraryInfoVO;
import com.garneno.cloud.ba.quake.model.request.rule.DdiInfoVO;
import com.garneno.cloud.ba.quake.model.request.rule.DdiRuleVO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class DDIRuleAssembler {
    /**
     * Copies only properties whose names and types match. A null list throws, and an empty list
     * gives an empty result.
     */
    public static List<DdiRuleObj> toList(List<DdiRule> ddiRules){
        List<DdiRuleObj> ddiRuleObjs = new ArrayList<>();
        for (DdiRule ddiRule:ddiRules) {
            DdiRuleObj ddiRuleObj = new DdiRuleObj();
            BeanUtils.copyProperties(ddiRule,ddiRuleObj);
            ddiRuleObjs.add(ddiRuleObj);
        }
        return ddiRuleObjs;
    }

    /**
     * DDI规则转换
     * @param ddiRules
     * @return
     */
    public static List<DdiRuleVO> dupTDdiPOJO(List<DdiRule> ddiRules){
        // A new SimpleDateFormat is made on each call, because the class is not thread-safe and
        // must not be shared across threads.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        List<DdiRuleVO> ddiRuleVOS = new ArrayList<>();
        for (DdiRule ddiRule:  ddiRules) {
            DdiRuleVO ddiRuleVO = new DdiRuleVO();
            BeanUtils.copyProperties(ddiRule, ddiRuleVO);
            // This is set by hand because isDeleted and isDelete differ in name, so copyProperties
            // does not carry it over.
            ddiRuleVO.setIsDelete(ddiRule.getIsDeleted());
            // Both timestamps must be non-null, because formatting a null Date throws.
            ddiRuleVO.setUpdateTime(format.format(ddiRule.getUpdateTime()));
            ddiRuleVO.setCreateTime(format.format(ddiRule.getCreateTime()));
            // In this list form, ruleId comes from the entity's ruleId, while ddiTDup below takes
            // it from the entity's id.
            ddiRuleVO.setRuleId(ddiRule.getRuleId());
            ddiRuleVOS.add(ddiRuleVO);
        }
        return ddiRuleVOS;
    }

    /**
     * DDI规则转换
     * @param ddiRule
     * @return
     */
    public static DdiRuleVO ddiTDup(DdiRule ddiRule){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        DdiRuleVO ddiRuleVO = new DdiRuleVO();
        BeanUtils.copyProperties(ddiRule, ddiRuleVO);
        // Here the VO's ruleId is the entity's primary id, and isDelete is not set.
        ddiRuleVO.setRuleId(ddiRule.getId());
        ddiRuleVO.setUpdateTime(format.format(ddiRule.getUpdateTime()));
        ddiRuleVO.setCreateTime(format.format(ddiRule.getCreateTime()));
        return ddiRuleVO;
    }






    /**
     * Plain property copy per element, with no date formatting or renamed fields.
     */
    public static List<DdiContraryInfoVO> toDdiContraryInfoVOS(List<DdiContraryInfo> ddiContraryInfos){
        List<DdiContraryInfoVO> ddiContraryInfoVOS =new ArrayList<>();
        for(DdiContraryInfo d:ddiContraryInfos){
            DdiContraryInfoVO ddiContraryInfoVO =new DdiContraryInfoVO();
            BeanUtils.copyProperties(d,ddiContraryInfoVO);
            ddiContraryInfoVOS.add(ddiContraryInfoVO);
        }
        return ddiContraryInfoVOS;
    }


    public static List<DdiInfoVO> toDdiInfoVOS(List<DdiInfo> dupList){
        List<DdiInfoVO> ddiInfoVOS =new ArrayList<>();
        for(DdiInfo d:dupList){
            DdiInfoVO ddiInfoVO =new DdiInfoVO();
            BeanUtils.copyProperties(d,ddiInfoVO);
            ddiInfoVOS.add(ddiInfoVO);
        }
        return ddiInfoVOS;
    }
}
