/*
 * Checks a prescription drug against a custom drug–drug interaction rule. It finds rules linked to
 * the prescription's other drugs, loads their DDI entries, and compares them with the current
 * rule's contrary entries. checkDDIRuleForCumstom does this work: drug codes lead to organ
 * relations, then filtered rule ids, then DdiInfo rows, and a comparison mode chosen by contrast.
 * A match marks the passed-in result through CheckRuleUtils, and every path appends that same
 * result to the list once. The class also registers as a DRUG_RULE/DDI executor and loads DDI
 * rules for the rule generator.
 */
package com.garneno.cloud.ba.quake.domain.rule.executor.drugexecutor;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.garneno.cloud.ba.idic.api.PlatformDrugChemicalCompositionClient;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugChemicalCompositionDTO;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleItemType;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleType;
import com.garneno.cloud.ba.quake.domain.common.util.CheckRuleUtils;
import com.garneno.cloud.ba.quake.domain.common.util.RuleFilterUtils;
import com.garneno.cloud.ba.quake.domain.common.util.ServiceUtils;
import com.garneno.cloud.ba.quake.domain.dic.drug.entity.Drug;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.Prescription;
import com.garneno.cloud.ba.quake.domain.engine.BaseEngine;
import com.garneno.cloud.ba.quake.domain.feign.centerpharmacy.PlatformDrugChemicalCompositionProxy;
import com.garneno.cloud.ba.quake.domain.result.model.RuleCheckResult;
import com.garneno.cloud.ba.quake.domain.rule.dao.OrganRelationMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.DdiContraryInfo;
import com.garneno.cloud.ba.quake.domain.rule.entity.DdiInfo;
import com.garneno.cloud.ba.quake.domain.rule.entity.DdiRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;
import com.garneno.cloud.ba.quake.domain.rule.proxy.RuleGenProxy;
import com.garneno.cloud.ba.quake.domain.rule.service.IDdiContraryListService;
import com.garneno.cloud.ba.quake.domain.rule.service.IDdiListService;
import com.garneno.cloud.ba.quake.domain.rulerelation.entity.AbstractRelation;
import com.garneno.cloud.ba.quake.domain.rulerelation.entity.RuleOrganRelation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.dubbo.common.utils.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 功能描述:
 * DDI审方规则执行器
 */
@Service
public class DDIRuleExecutor extends AbstractRuleExecutor implements RuleGenProxy {
	private final static Logger log = LoggerFactory.getLogger(DDIRuleExecutor.class);

	@Autowired
	private PlatformDrugChemicalCompositionProxy platformDrugChemicalCompositionProxy;

	@Autowired
	private IDdiContraryListService ddiContraryListService;

	@Autowired
	private IDdiListService ddiListService;

	@Autowired
	private OrganRelationMapper organRelationMapper;

	@Autowired
	private PlatformDrugChemicalCompositionClient platformDrugChemicalCompositionClient;

	/**
	 * Yields an empty list, so DDI checking happens only through checkDDIRuleForCumstom.
	 */
	@Override
	protected List<RuleCheckResult> innerExecutor(Prescription px, Drug drug, Rule rule) {
		return new ArrayList<>();
	}

	/**
	 * The result is appended whether or not anything matched, so callers tell a hit from a miss
	 * only by what setRuleCheckResultInfo wrote into it; px.getDrugs() must be non-null for the
	 * stream.
	 */
	protected List<RuleCheckResult> checkDDIRuleForCumstom(Prescription px, Drug drug, DdiRule rule, List<RuleCheckResult> ruleCheckResults, RuleCheckResult result) {
		//在所有药品中比较是否存在相关的两种药

		List<String> otherDrugCodes = px.getDrugs().stream().map(Drug::getDrugCscCode)
				.filter(code -> ObjectUtils.notEqual(code, drug.getDrugCscCode())).collect(Collectors.toList());
		// Relations are looked up by every drug code in the prescription except the current
		// drug's own code.
		if (CollectionUtils.isEmpty(otherDrugCodes)) {
			// With no other drug there is nothing to interact with, so the unmarked result is
			// appended as is.
			ruleCheckResults.add(result);
			return ruleCheckResults;
		}
		Map<String, Object> params = new HashMap<>(4);
		params.put("drugCscCode", otherDrugCodes);
		params.put("ruleType", rule.getRuleType());
		// Relations are queried by the other drugs' codes together with this rule's type.
		List<RuleOrganRelation> organLists = organRelationMapper.getOrganListsByRule(params);
		if (CollectionUtils.isEmpty(organLists)) {
			ruleCheckResults.add(result);
			return ruleCheckResults;
		}
		// The relation list is filtered before its rule ids become the parent_id set for the
		// DdiInfo query.
		organLists = RuleFilterUtils.filterRuleList(organLists);
		List<Long> ids = organLists.stream().map(AbstractRelation::getRuleId).collect(Collectors.toList());
		//自定义ddi表
		List<DdiInfo> ddiInfos = ddiListService.list(new QueryWrapper<DdiInfo>().in("parent_id", ids));

		if (CollectionUtils.isNotEmpty(otherDrugCodes)) {
			//禁忌药
			List<DdiContraryInfo> ddiContraryInfos = ddiContraryListService.list(new QueryWrapper<DdiContraryInfo>().eq("parent_id", rule.getId()));
			// The mode comes only from the first row of each list. For example, a first contrary
			// type "2" with a first DdiInfo type "1" gives "ATOD".
			if (CollectionUtils.isNotEmpty(ddiInfos) && CollectionUtils.isNotEmpty(ddiContraryInfos)) {
				String rr = contrast(ddiContraryInfos.stream().findFirst().get().getType(), ddiInfos.stream().findFirst().get().getType());
				// ATOA compares plain codes. The return inside the lambda only ends that
				// iteration, so every matching contrary row triggers the marking call.
				if ("ATOA".equals(rr)) {
					ddiContraryInfos.forEach(p -> {
						if (ddiInfos.stream().filter(z -> z.getCode().equals(p.getCode())).count() > 0) {
							CheckRuleUtils.setRuleCheckResultInfo(result, drug, rule, this);
							return;
						}
					});
				} else if ("DTOD".equals(rr)) {
					ddiContraryInfos.forEach(p -> {
						if (ddiInfos.stream().filter(z -> z.getAtcCode().equals(p.getAtcCode())).count() > 0) {
							CheckRuleUtils.setRuleCheckResultInfo(result, drug, rule, this);
							return;
						}
					});
				} else if ("ATOD".equals(rr)) {
					// ATOD first resolves the DdiInfo codes to ATC codes through the chemical
					// composition service, then compares those with the contrary rows' ATC codes.
					List<String> codes = ddiInfos.stream().map(DdiInfo::getCode).collect(Collectors.toList());
					//查询idic数据
					List<PlatformDrugChemicalCompositionDTO> platformDrugChemicalCompositionDTOS = platformDrugChemicalCompositionProxy.listNameByCodes(codes.toArray(new String[codes.size()]));
					if (ObjectUtils.isNotEmpty(platformDrugChemicalCompositionDTOS)) {
						for (PlatformDrugChemicalCompositionDTO item : platformDrugChemicalCompositionDTOS) {
							if (ObjectUtils.isNotEmpty(item.getAtcCode())) {
								// The ATC field may hold several codes separated by ";". For
								// example, "X;Y" yields two candidates, and the first candidate
								// equal to any contrary ATC code marks the result, appends it and
								// returns at once.
								String[] actCodes = item.getAtcCode().split(";");
								if (ObjectUtils.isNotEmpty(actCodes)) {
									for (String code : actCodes) {
										if (ddiContraryInfos.stream().filter(z -> z.getAtcCode().equals(code)).count() > 0) {
											CheckRuleUtils.setRuleCheckResultInfo(result, drug, rule, this);
											ruleCheckResults.add(result);
											return ruleCheckResults;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached when either list is empty, when contrast yields "", or when no code matched.
		ruleCheckResults.add(result);
		return ruleCheckResults;
	}

	@Override
	public boolean condition(Prescription px, Drug drug, Rule rule) {
		return super.condition(px, drug, rule);
	}

	@Override
	public RuleType getRuleType() {
		return RuleType.DRUG_RULE;
	}

	@Override
	public RuleItemType getItemType() {
		return RuleItemType.DDI;
	}

	@Override
	public Rule genRulesByRuleType(AbstractRelation ruleOrganRelation, BaseEngine ruleEngine) {
		// The relation's rule id is looked up in the DDI rule service.
		return ServiceUtils.getIDdiService().getById(ruleOrganRelation.getRuleId());
	}

	/**
	 * Maps a type pair to a mode: ("1","1") gives ATOA, ("2","2") gives DTOD, and ("2","1") gives
	 * ATOD. Any other pair, such as ("1","2"), gives "", which no branch handles.
	 */
	private String contrast(String type1, String type2) {
		if ("1".equals(type1) && "1".equals(type2)) {
			return "ATOA";
		}
		if ("2".equals(type1) && "2".equals(type2)) {
			return "DTOD";
		}
		if ("2".equals(type1) && "1".equals(type2)) {
			return "ATOD";
		}
		return "";
	}
}
