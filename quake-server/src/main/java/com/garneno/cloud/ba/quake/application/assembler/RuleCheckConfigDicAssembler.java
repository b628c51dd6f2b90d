/*
 * Converts rule-check dictionary entities to view objects, copying code, id and name for each, in
 * input order.
 */
package com.garneno.cloud.ba.quake.application.assembler;

import com.garneno.cloud.ba.quake.domain.rulecheckmanage.entity.RuleCheckConfigDic;
import com.garneno.cloud.ba.quake.model.request.rule.RuleCheckConfigDicVO;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

@Data
public class RuleCheckConfigDicAssembler {

    public static List<RuleCheckConfigDicVO> toRcdVOs(List<RuleCheckConfigDic> rcds){
        List<RuleCheckConfigDicVO> ruleCheckConfigDicVOS = new ArrayList<>();
        // The list must be non-null; an empty list gives an empty result.
        rcds.stream().forEach(e->{
            RuleCheckConfigDicVO ruleCheckConfigDicVO = new RuleCheckConfigDicVO();
            ruleCheckConfigDicVO.setCode(e.getCode());
            ruleCheckConfigDicVO.setId(e.getId());
            ruleCheckConfigDicVO.setName(e.getName());
            ruleCheckConfigDicVOS.add(ruleCheckConfigDicVO);
        });
        return ruleCheckConfigDicVOS;
    }

}
