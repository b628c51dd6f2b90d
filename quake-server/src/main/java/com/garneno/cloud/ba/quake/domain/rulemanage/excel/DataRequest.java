/*
 * Bundles rule and rule-relation mapper references into one object so they can be handed to an
 * Excel listener through its constructor, as RefreshDataListener does. Lombok @Data generates the
 * getters and setters, so whoever builds the holder must set each mapper the listener will use.
 * The shown listener reads only frequencyRuleMapper.
 */
package com.garneno.cloud.ba.quake.domain.rulemanage.excel;

import com.garneno.cloud.ba.quake.domain.rule.dao.AgeMapper;
import com.garneno.cloud.ba.quake.domain.rule.dao.AllergyMapper;
import com.garneno.cloud.ba.quake.domain.rule.dao.ContraindicationMapper;
import com.garneno.cloud.ba.quake.domain.rule.dao.DiagnosisMapper;
import com.garneno.cloud.ba.quake.domain.rule.dao.DosageMapper;
import com.garneno.cloud.ba.quake.domain.rule.dao.ExtremeDoseRuleMapper;
import com.garneno.cloud.ba.quake.domain.rule.dao.FrequencyRuleMapper;
import com.garneno.cloud.ba.quake.domain.rule.dao.GenderMapper;
import com.garneno.cloud.ba.quake.domain.rule.dao.HumanclassifyMapper;
import com.garneno.cloud.ba.quake.domain.rule.dao.RouteMapper;
import com.garneno.cloud.ba.quake.domain.rule.dao.TreatmentRuleMapper;
import com.garneno.cloud.ba.quake.domain.rulerelation.dao.RuleOrganRelationMapper;

import lombok.Data;

@Data
public class DataRequest {

   /**
    * RefreshDataListener runs its min and max frequency-rule updates through this mapper. If it is
    * left null, that loop throws on the first row.
    */
   private FrequencyRuleMapper frequencyRuleMapper;

   private RuleOrganRelationMapper ruleOrganRelationMapper;

   private RouteMapper routeMapper;

   private DiagnosisMapper diagnosisMapper;

   private DosageMapper dosageMapper;

   private ExtremeDoseRuleMapper extremeDoseRuleMapper;

   private  TreatmentRuleMapper  treatmentRuleMapper;

   private ContraindicationMapper contraindicationMapper;

   private AgeMapper ageMapper;

   private GenderMapper genderMapper;

   private AllergyMapper allergyMapper;

   private HumanclassifyMapper humanclassifyMapper;

}
