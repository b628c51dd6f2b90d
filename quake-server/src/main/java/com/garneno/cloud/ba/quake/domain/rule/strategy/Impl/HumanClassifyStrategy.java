/*
 * Decides whether a prescription's person classifications match any classification listed on a
 * condition item, as one PreConditionStrategy. For each classification code on the prescription it
 * walks the rule's codes and looks each rule code up in a remote dictionary. A match is found when
 * a looked-up entry points back to the prescription code. Platform rules compare against the
 * platform entry's own code; other rules compare against the organisation entry's platform class
 * code. Each lookup sends a single code, so the number of remote calls grows with prescription
 * codes times rule codes.
 */
package com.garneno.cloud.ba.quake.domain.rule.strategy.Impl;

import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.idic.model.response.OrgHumanClassDTO;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatformHumanClassDTO;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleFromType;
import com.garneno.cloud.ba.quake.domain.common.util.ServiceUtils;
import com.garneno.cloud.ba.quake.domain.dic.drug.entity.Drug;
import com.garneno.cloud.ba.quake.domain.dic.humanclassify.HumanClassify;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.Prescription;
import com.garneno.cloud.ba.quake.domain.rule.ce.entity.CEItem;
import com.garneno.cloud.ba.quake.domain.rule.ce.entity.ValueItem;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;
import com.garneno.cloud.ba.quake.domain.rule.strategy.PreConditionStrategy;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * @Description 人员分类，ce->value有值；px->humanClassify有值
 */
public class HumanClassifyStrategy implements PreConditionStrategy {
    @Override
    public boolean checkPreConditionByCeType(CEItem ceItem, Prescription px, Drug drug, Rule rule) {
        // With no classifications on the prescription nothing can match, so the check fails before
        // any remote call.
        if (CollectionUtils.isEmpty(px.getHumanClassifyList())) {
            return false;
        }
        // The rule side is taken from the code of each ValueItem on the condition.
        List<String> humanClassifys = ceItem.getListValue().stream().map(ValueItem::getCode).collect(Collectors.toList());
        Boolean flag = false;
        // This list is built only for the emptiness check below; the matching loop reads the
        // classifications directly.
        List<String> codes = px.getHumanClassifyList().stream().map(HumanClassify::getCode).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(codes)) {
            return false;
        }
        for (HumanClassify humanClassify : px.getHumanClassifyList()) {
            String hCode = humanClassify.getCode();
            for (String rCode : humanClassifys) {
                // Blank prescription codes are skipped; because the test sits inside the inner
                // loop, it repeats for every rule code.
                if (StringUtils.isEmpty(hCode)) {
                    continue;
                }
                // The rule's origin decides which dictionary resolves the rule code.
                if (rule.getRuleFromType().equals(RuleFromType.PLATFORM.getType())) {
                    Result<List<PlatformHumanClassDTO>> result = ServiceUtils.getIPlatformHumanClassClient().getByCodes(Arrays.asList(rCode));
                    if (ObjectUtils.isEmpty(result)) {
                        continue;
                    }
                    List<PlatformHumanClassDTO> platformHumanClassDTOS = result.getData();
                    if (CollectionUtils.isEmpty(platformHumanClassDTOS)) {
                        continue;
                    }
                    // Example: rule code "A" returns a platform entry whose code is "A", so a
                    // prescription classification "A" matches.
                    List<PlatformHumanClassDTO> intersections = platformHumanClassDTOS.stream().filter(e -> e.getCode().equals(hCode)).collect(Collectors.toList());
                    if (!CollectionUtils.isEmpty(intersections)) {
                        flag = true;
                        break;
                    }
                } else {
                    Result<List<OrgHumanClassDTO>> result = ServiceUtils.getIOrgHumanClassClient().getByCodes(Arrays.asList(rCode));
                    if (ObjectUtils.isEmpty(result)) {
                        continue;
                    }
                    List<OrgHumanClassDTO> orgHumanClassDTOS = result.getData();
                    if (CollectionUtils.isEmpty(orgHumanClassDTOS)) {
                        continue;
                    }
                    // Organisation entries are matched through their platform class code, so
                    // prescription codes are treated as platform codes here.
                    List<OrgHumanClassDTO> intersections = orgHumanClassDTOS.stream().filter(e -> e.getPlatformClassCode().equals(hCode)).collect(Collectors.toList());
                    if (!CollectionUtils.isEmpty(intersections)) {
                        flag = true;
                        // This break leaves only the inner loop; the outer loop still runs for the
                        // remaining prescription codes, but the flag stays true.
                        break;
                    }
                }
            }
        }
        // The result stays false unless some lookup linked a rule code to a prescription code.
        return flag;
    }
}
