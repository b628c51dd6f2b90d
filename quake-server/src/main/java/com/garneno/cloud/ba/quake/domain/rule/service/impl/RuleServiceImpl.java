/*
 * Gathers, by Spring field injection, the rule Redis service, the organ relation service and
 * seventeen per-rule services, covering age, gender, diagnosis, dosage, route and others, into one
 * bean implementing IRuleService. The class declares no methods of its own, so it only holds these
 * references. Several of the per-rule interfaces have implementations in this package that
 * delegate to their own mappers.
 */
package com.garneno.cloud.ba.quake.domain.rule.service.impl;

import com.garneno.cloud.ba.quake.domain.redis.service.IRuleRedisService;
import com.garneno.cloud.ba.quake.domain.rule.service.IAgeService;
import com.garneno.cloud.ba.quake.domain.rule.service.IAllergyService;
import com.garneno.cloud.ba.quake.domain.rule.service.ICompatibilityconcService;
import com.garneno.cloud.ba.quake.domain.rule.service.IContraindicationService;
import com.garneno.cloud.ba.quake.domain.rule.service.IDdiService;
import com.garneno.cloud.ba.quake.domain.rule.service.IDiagnosisService;
import com.garneno.cloud.ba.quake.domain.rule.service.IDosageService;
import com.garneno.cloud.ba.quake.domain.rule.service.IDuplicatetherapyService;
import com.garneno.cloud.ba.quake.domain.rule.service.IExtremeDoseRuleService;
import com.garneno.cloud.ba.quake.domain.rule.service.IFrequencyRuleService;
import com.garneno.cloud.ba.quake.domain.rule.service.IGenderService;
import com.garneno.cloud.ba.quake.domain.rule.service.IHumanclassifyService;
import com.garneno.cloud.ba.quake.domain.rule.service.IIncompatibilityService;
import com.garneno.cloud.ba.quake.domain.rule.service.IInspectionRuleService;
import com.garneno.cloud.ba.quake.domain.rule.service.IInstillationspeedService;
import com.garneno.cloud.ba.quake.domain.rule.service.IOrganRelationService;
import com.garneno.cloud.ba.quake.domain.rule.service.IRouteService;
import com.garneno.cloud.ba.quake.domain.rule.service.IRuleService;
import com.garneno.cloud.ba.quake.domain.rule.service.ITreatmentRuleService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RuleServiceImpl implements IRuleService {

	/**
	 * This comes from the redis domain package and is the only dependency here that lies outside
	 * the rule service package.
	 */
	@Autowired
	IRuleRedisService ruleRedisService;

	@Autowired
	IOrganRelationService organRelationService;

	@Autowired
	IAgeService ageService;

	@Autowired
	IGenderService genderService;

	@Autowired
	IDiagnosisService diagnosisService;

	@Autowired
	IContraindicationService contraindicationService;

	/**
	 * If RouteServiceImpl is the only IRouteService bean, Spring injects it here. Under the
	 * default singleton scope, it then shares the organ relation bean held in the field above.
	 */
	@Autowired
	IRouteService routeService;

	@Autowired
	IHumanclassifyService humanclassifyService;

	@Autowired
	IAllergyService allergyService;

	@Autowired
	IDosageService dosageService;

	@Autowired
	IInspectionRuleService inspectionRuleService;

	@Autowired
	IDuplicatetherapyService duplicatetherapyService;

	@Autowired
	IDdiService ddiService;

	@Autowired
	IExtremeDoseRuleService extremeDoseRuleService;

	@Autowired
	IFrequencyRuleService frequencyRuleService;

	@Autowired
	ICompatibilityconcService compatibilityconcService;

	@Autowired
	ITreatmentRuleService treatmentRuleService;

	@Autowired
	IInstillationspeedService instillationSpeedService;

	@Autowired
	IIncompatibilityService incompatibilityService;

}
