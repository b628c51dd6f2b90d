/*
 * Flattens a list of per-item check results into one response DTO. It keeps only rule results
 * whose level is not OK and raises the DTO's overall level to the most severe level seen. Each
 * kept result is appended to the DTO's list with display strings built from the drug name, spec
 * and coding.
 */
package com.garneno.cloud.ba.quake.application.assembler;

import com.garneno.cloud.ba.quake.domain.common.enums.RuleTipsType;
import com.garneno.cloud.ba.quake.domain.result.model.CheckResult;
import com.garneno.cloud.ba.quake.domain.result.model.RuleCheckResult;
import com.garneno.cloud.ba.quake.model.response.result.CheckResultDTO;
import com.garneno.cloud.ba.quake.model.response.result.RuleCheckResultDTO;

import java.util.List;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.dubbo.common.utils.CollectionUtils;

public class CheckResultAssembler {

    public static CheckResultDTO toVO(List<CheckResult> model){
        CheckResultDTO dto = new CheckResultDTO();
        // sort holds the highest level order seen so far. Because the test is strictly greater,
        // the first result at the top order sets the overall code, and a later result at the same
        // order does not replace it.
        int sort = 0;
        for(CheckResult item:model){
            if(CollectionUtils.isNotEmpty(item.getCheckResultList())){
                for(RuleCheckResult obj:item.getCheckResultList()){
                    // Null entries and OK results are skipped entirely, so they neither appear in
                    // the output list nor affect the overall level.
                    if(obj == null || obj.getLevel().equals(RuleTipsType.OK)){
                        continue;
                    }
                    if (obj.getLevel().getOrder() > sort){
                        dto.setLevel(obj.getLevel().getCode());
                        sort = obj.getLevel().getOrder();
                    }
                    RuleCheckResultDTO ruleCheckResultDTO = new RuleCheckResultDTO();
                    StringBuffer sb=new StringBuffer();
                    // Gives the form name[spec], for example "Aspirin[100mg]". A null spec appears
                    // as "[null]".
                    sb.append(obj.getDrugName()).append("["+obj.getDrugSpec()+"]");

                    // This writes passedFlag back onto the source RuleCheckResult, so the caller's
                    // model objects are changed as a side effect.
                    if (!obj.getLevel().getCode().equals(RuleTipsType.OK.getCode())){
                        obj.setPassedFlag(false);
                    }else{
                        obj.setPassedFlag(true);
                    }
                    ruleCheckResultDTO.setForcedInterception(obj.isForcedInterception());
                        ruleCheckResultDTO.setDrugCoding(obj.getDrugCoding());
                    ruleCheckResultDTO.setRelatedDrugName(sb.toString());
                    ruleCheckResultDTO.setDrugCscCode(obj.getDrugCscCode());
                    StringBuffer stringBuffer = new StringBuffer();
                    // The display drug name is name(coding), for example "Aspirin(A01)".
                    stringBuffer.append(obj.getDrugName()).append("(").append(obj.getDrugCoding()).append(")");
                    ruleCheckResultDTO.setDrugName(stringBuffer.toString());
                    ruleCheckResultDTO.setDrugSpec(obj.getDrugSpec());

                    ruleCheckResultDTO.setRuleMsgText(obj.getRuleMsgText());
                    ruleCheckResultDTO.setResultType(obj.getResultType());

                    // The rule name is set only when a drug result type is present, and it takes
                    // that type's description.
                    if(!ObjectUtils.isEmpty(obj.getDrugResultType())){
                        ruleCheckResultDTO.setRuleName(obj.getDrugResultType().getDesc());
                    }

                    ruleCheckResultDTO.setLevel(obj.getLevel().getCode());
                    ruleCheckResultDTO.setMsg(obj.getRuleMsgText());
                    ruleCheckResultDTO.setRuleOrganCode(obj.getRuleOrganCode());
                    ruleCheckResultDTO.setRuleType(obj.getRuleType());
                    ruleCheckResultDTO.setRuleTypeText(obj.getRuleTypeText());


                    ruleCheckResultDTO.setFirstLeverErrorCode(obj.getFirstLeverErrorCode());
                    ruleCheckResultDTO.setSecondLeverErrorCode(obj.getSecondLeverErrorCode());
                    ruleCheckResultDTO.setScopeOfTime(obj.getScopeOfTime());
                    ruleCheckResultDTO.setHisDDiPresptsNos(obj.getHisDDiPresptsNos());
                    ruleCheckResultDTO.setHisDupPresptsNos(obj.getHisDupPresptsNos());


                    ruleCheckResultDTO.setSkuId(obj.getSkuId());
                    ruleCheckResultDTO.setSpuId(obj.getSpuId());
                        dto.getCheckResultList().add(ruleCheckResultDTO);
                }
            }
        }
        // When nothing set a level, because the input was empty or every result was OK or null,
        // the overall level becomes the OK code.
        if(ObjectUtils.isEmpty(dto.getLevel())){
            dto.setLevel(RuleTipsType.OK.getCode());
        }
        return dto;
    }
}
