/*
 * Defines the service contract for smart-prescription rule configuration: callers pass base
 * request, rule-config or search VOs in and get RuleConfigDTO lists back.
 */
package com.garneno.cloud.ba.quake.domain.ruleconfig.service;

import com.garneno.cloud.ba.quake.model.request.base.BaseRequestVO;
import com.garneno.cloud.ba.quake.model.request.base.BaseSearchVO;
import com.garneno.cloud.ba.quake.model.request.ruleconfig.RuleConfigVO;
import com.garneno.cloud.ba.quake.model.response.ruleconfig.RuleConfigDTO;
import java.util.List;

public interface IRuleConfigService {

    List<RuleConfigDTO> initSmartPrescription(BaseRequestVO baseRequestVO);

    String saveSmartPrescription(RuleConfigVO ruleConfigVO);

    void updateSmartPrescription(RuleConfigVO ruleConfigVO);

    List<RuleConfigDTO> getSmartPrescription(BaseSearchVO baseSearchVO);
}
