/*
 * Converts a dosage or extreme-dose rule's limits and a drug's prescribed doses into one shared
 * unit so they can be compared. convertBasicUnit first refreshes a cache that maps each lowercased
 * unit name to its conversion formula group. It then fetches the drug's packaging data by one of
 * three paths and picks a strategy by whether both, neither or just one of the rule unit and the
 * drug unit are in the cache. Results are written back into the Rule and Drug objects. The
 * returned Boolean says whether the comparison can go on, and each false also sets a rule
 * description and a drug fail type. convertCombinationUnit runs the same path with only the part
 * of a compound rule unit before its first slash.
 */
package com.garneno.cloud.ba.quake.domain.dic.unitconvert.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.imedcloud.common.protocol.BaseErrorCode;
import com.imedcloud.common.protocol.Result;
import com.imedcloud.common.util.BigDecimalUtils;
import com.garneno.cloud.ba.centerpharmacy.api.platformdic.PlatDrugBaseInfoClient;
import com.garneno.cloud.ba.idic.api.PlatformUnitConversionFormulaClient;
import com.garneno.cloud.ba.idic.model.request.PlatformUnitConversionFormulaVo;
import com.garneno.cloud.ba.idic.model.response.PlatformUnitConversionFormulaDTO;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatDrugBaseInfoDTO;
import com.garneno.cloud.ba.quake.application.assembler.PlatDrugBaseInfoAssembler;
import com.garneno.cloud.ba.quake.application.assembler.UnitConversionFormulaInfoAssmbler;
import com.garneno.cloud.ba.quake.domain.common.enums.DoseCheckEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.FrequencyType;
import com.garneno.cloud.ba.quake.domain.common.util.CheckRuleUtils;
import com.garneno.cloud.ba.quake.domain.common.util.UnitConvertUtils;
import com.garneno.cloud.ba.quake.domain.dic.drug.entity.Drug;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.Prescription;
import com.garneno.cloud.ba.quake.domain.dic.unitconvert.entity.UnitConversionFormula;
import com.garneno.cloud.ba.quake.domain.dic.unitconvert.entity.UnitConversionFormulaInfo;
import com.garneno.cloud.ba.quake.domain.dic.unitconvert.entity.UnitConvertInfo;
import com.garneno.cloud.ba.quake.domain.dic.unitconvert.service.IUnitConversionFormulaService;
import com.garneno.cloud.ba.quake.domain.rule.entity.DosageRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.ExtremeDoseRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.ICommonJntdrugsService;
import com.garneno.cloud.ba.quake.model.response.dic.CommonJntDrugForDosageDTO;
import com.garneno.cloud.ba.quake.model.response.dic.DrugInfoDTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

@Service
public class UnitConversionFormulaServiceImpl implements IUnitConversionFormulaService {

	private static final Logger log = LoggerFactory.getLogger(UnitConversionFormulaServiceImpl.class);
	@Autowired
	private PlatformUnitConversionFormulaClient platformUnitConversionFormulaClient;
	@Autowired
	private ICommonJntdrugsService commonJntdrugsService;

	@Autowired
	private PlatDrugBaseInfoClient platDrugBaseInfoClient;

	@Autowired
	private PlatDrugBaseInfoAssembler platDrugBaseInfoAssembler;


	/**
	 * Keys are lowercased unit names, and every unit of one formula group points at the same
	 * UnitConversionFormulaInfo, so two units are convertible when their entries share a ucfName.
	 * The map is concurrent, so load() can refill it during one check while other checks read it.
	 */
	private Map<String, UnitConversionFormulaInfo> ucfCache = new ConcurrentHashMap<>();

	/**
	 * Empty; the cache is filled lazily by load() on each conversion call.
	 */
	@PostConstruct
	public void init() {
	}

	/**
	 * Runs on every check. It refills the cache from the remote list but never removes entries, so
	 * units dropped remotely stay cached. If the call throws, the preset Result.success() is read
	 * instead of failing the check. No data (an empty formula table) is read as an empty list.
	 */
	private void load() {
		Result<List<PlatformUnitConversionFormulaDTO>> result = Result.success();
		PlatformUnitConversionFormulaVo platformUnitConversionFormulaVo = new PlatformUnitConversionFormulaVo();
		try {
			result = platformUnitConversionFormulaClient.list(platformUnitConversionFormulaVo);
		} catch (JsonProcessingException e) {
			e.printStackTrace();
		}
		List<PlatformUnitConversionFormulaDTO> platformUnitConversionFormulaDTOS = Optional.ofNullable(result.getData()).orElse(new ArrayList<>());
		List<UnitConversionFormula> us = UnitConversionFormulaInfoAssmbler.convertToUF(platformUnitConversionFormulaDTOS);

		// An empty conversion returns early, leaving whatever entries earlier calls stored.
		if (CollectionUtils.isEmpty(us)) {
			return;
		}
		us.stream().forEach(e -> {
			UnitConversionFormulaInfo info = UnitConvertUtils.convert2Info(e);
			info.getFormula().forEach(x -> {
				// If two groups list the same unit, the group processed later overwrites the
				// earlier entry for that key.
				ucfCache.put(x.getUnit().toLowerCase(), info);
			});
		});
	}

	/**
	 * 规则校验单位转换
	 */
	@Override
	public Boolean convertBasicUnit(Rule rule, Drug drug, Prescription px, String convertUnit) {
		// Refreshing first ensures the cache lookups further down see the remote formula list.
		load();
		// The drug's comparison fields are reset from its prescribed once and daily doses before
		// any scaling, because the steps below multiply those fields in place; without the reset,
		// repeated checks would compound the factors.
		if (rule instanceof ExtremeDoseRule) {
			//设置规则校验每次/日单次/日使用量
			setCompareExUnitInfo(drug);
		}
		if (rule instanceof DosageRule) {
			//设置规则校验每次/日单次/日使用量
			setCompareUnitInfo(drug);
		}
		// Trimming and lowercasing make both units match the lowercased cache keys; both units
		// must be non-null here.
		String doseUnit = rule.gtDoseUnit().trim().toLowerCase();
		String drugUnit = drug.getDoseUnit().trim().toLowerCase();

		DrugInfoDTO drugInfoDto = new DrugInfoDTO();
		drugInfoDto.setDrugCoding(drug.getDrugCode());
		drugInfoDto.setOrganCode(px.getHospitalCode());//机构编码
		JSON.toJSONString(drugInfoDto);
		List<String> unitConvertList = null;
		Map<String, String> organDrugInfo = null;
		//获取包装数量和单位
		if (StringUtils.isEmpty(drug.getSkuId()) && StringUtils.isEmpty(drug.getSpuId())) {
			String result = commonJntdrugsService.getCommonJntdrugByParam(drugInfoDto);
			Map<String, Object> resultMap = (Map<String, Object>) JSONArray.parse(result);
			//机构包装信息
			organDrugInfo = (Map<String, String>) resultMap.get("Data");
			// The resulting unit list is searched case-insensitively for the rule and drug units
			// further down.
			unitConvertList = CheckRuleUtils.setConvertInfoIntoMap(organDrugInfo);
		} else if (!StringUtils.isEmpty(drug.getSkuId())) {
			Map<String, List<String>> map = new HashMap<>();
			List<String> skuId = new ArrayList<>();
			skuId.add(drug.getSkuId());
			map.put("skuId", skuId);
			Result<List<PlatDrugBaseInfoDTO>> result = platDrugBaseInfoClient.listByDrugScsCode(map);
			// Only a successful, non-empty response fills organDrugInfo; otherwise it stays null
			// and the packaging check below fails the call.
			if (result != null && result.getCode().toString().equals(BaseErrorCode.SUCCESS.code())) {
				if (org.apache.commons.collections.CollectionUtils.isNotEmpty(result.getData())) {
					//设置新的结构体
					log.info("getCommonJntdrugByParam 返回值:" + JSONObject.toJSONString(result));
					// Only the first returned record is used.
					CommonJntDrugForDosageDTO commonJntDrugForDosageDTO = this.platDrugBaseInfoAssembler.toCommonJntDrugForDosageDTO(result.getData().get(0));
					String resultStr = JSONObject.toJSONString(commonJntDrugForDosageDTO);
					// Serializing the DTO and parsing it back turns it into a map keyed by its
					// JSON property names.
					Map<String, String> resultMap = (Map<String, String>) JSONArray.parse(resultStr);
					organDrugInfo = resultMap;
					unitConvertList = CheckRuleUtils.setConvertInfoIntoMap(organDrugInfo);

				}
			}
		} else {
			Result<Map<String,Object>> result = platDrugBaseInfoClient.getDrugInfoBySpuId(drug.getSpuId());
			Map<String, Object> resultMap = result.getData();
			if(!ObjectUtils.isEmpty(resultMap)){
				String resultStr = JSONObject.toJSONString(resultMap);
				Map<String, String> strMap = (Map<String, String>) JSONArray.parse(resultStr);
				// The snake_case fields are copied under the PascalCase keys that getUnitFactor
				// and the unit list read; total_dose is used as PackNum.
				strMap.put("MinUnit",strMap.get("min_unit"));
				strMap.put("DoseUnit",strMap.get("dose_unit"));
				strMap.put("PackUnit",strMap.get("package_unit"));
				strMap.put("PackNum",strMap.get("total_dose"));
				strMap.put("BaseDose",strMap.get("base_dose"));
				organDrugInfo = strMap;
				if (!ObjectUtils.isEmpty(organDrugInfo)) {
					// The unit list holds the min, dose and pack units, in that order.
					unitConvertList = new ArrayList<>();
					unitConvertList.add(organDrugInfo.get("MinUnit"));
					unitConvertList.add(organDrugInfo.get("DoseUnit"));
					unitConvertList.add(organDrugInfo.get("PackUnit"));
				}
			}
		}
		//未找到机构包装信息
		if (CollectionUtils.isEmpty(organDrugInfo)) {
			StringBuffer sb = new StringBuffer();
			sb.append("机构编码为:").append(px.getHospitalCode()).append("下药品编码为").append(drug.getDrugCode()).append("的药品未能找到包装信息!");
			rule.stDescription(sb.toString());
			drug.setDoseCheckFail(DoseCheckEnum.CONVERT_EMPTY.getType());
			return false;
		}

		// Both keys are already lowercase; which of the two lookups hit decides among the three
		// branches below.
		UnitConversionFormulaInfo drInfo = ucfCache.get(doseUnit);
		UnitConversionFormulaInfo diInfo = ucfCache.get(drugUnit);


		//Unit Match
		if (!ObjectUtils.isEmpty(drInfo) && !ObjectUtils.isEmpty(diInfo)) {
			// Both units are known but belong to different formula groups, so no factor links
			// them.
			if (!drInfo.getUcfName().equals(diInfo.getUcfName())) {
				setUnRelationMsg(rule, drug, convertUnit);
				drug.setDoseCheckFail(DoseCheckEnum.CONVERT_EMPTY.getType());
				return false;
			}
			// Identical units need no scaling; a dosage rule only picks its daily or per-dose
			// limits by dosage type, and an extreme-dose rule copies its max dose into the extreme
			// max.
			if (doseUnit.equals(drugUnit)) {
				if (rule instanceof DosageRule) {
					DosageRule dosageRule = (DosageRule) rule;
					if (dosageRule.getDosagetype().equals(FrequencyType.getFrequencyTyp(FrequencyType.DAILY))) {
						dosageRule.stMaxDose(dosageRule.getDailyMaxDose());
						dosageRule.stMinDose(dosageRule.getDailyMinDose());
					} else {
						//按每次剂量进行规则校验
						dosageRule.stMaxDose(dosageRule.getEachMaxDose());
						dosageRule.stMinDose(dosageRule.getEachMinDose());
					}
				}

				//超常规剂量规则
				if (rule instanceof ExtremeDoseRule) {
					ExtremeDoseRule extremeDoseRule = (ExtremeDoseRule) rule;
					extremeDoseRule.stEtMaxDose(extremeDoseRule.getMaxDose());
				}
				return true;
			}

			// Both units share this group, so the rule unit's formula list supplies factors for
			// both of them and for the group's common unit.
			String commonUnit = drInfo.getCommonUnits();
			List<UnitConvertInfo> unitConvertInfos = drInfo.getFormula();
			//set<unitName,factor>
			Map<String, Double> factorMap = unitConvertInfos.stream().collect(Collectors.toMap(x -> x.getUnit().toLowerCase(), UnitConvertInfo::getFactor, (a, b) -> a));
			//commonUnitFactor
			Double commonUnitFactor = factorMap.get(commonUnit.toLowerCase());
			//ruleUnit To commonUnitFactor
			Double drInfoFactor = ObjectUtils.isEmpty(factorMap.get(doseUnit)) ? factorMap.get(doseUnit.toUpperCase()) : factorMap.get(doseUnit);
			if (ObjectUtils.isEmpty(drInfoFactor)) {
				drInfoFactor = ObjectUtils.isEmpty(factorMap.get(doseUnit)) ? factorMap.get(doseUnit.toLowerCase()) : factorMap.get(doseUnit);
			}
			//drugUnit To commonUnitFactor
			Double diInfoFactor = ObjectUtils.isEmpty(factorMap.get(drugUnit)) ? factorMap.get(drugUnit.toUpperCase()) : factorMap.get(drugUnit);
			if (ObjectUtils.isEmpty(diInfoFactor)) {
				diInfoFactor = ObjectUtils.isEmpty(factorMap.get(drugUnit)) ? factorMap.get(drugUnit.toLowerCase()) : factorMap.get(drugUnit);
			}
			// Each value is scaled by commonUnitFactor / unitFactor; with factors g=1 (common) and
			// mg=1000, a rule max of 500 in mg becomes 500 × 1/1000 = 0.5.
			setCompareUnitForBaseUnit(rule, drug, drInfoFactor, diInfoFactor, commonUnitFactor);
			return true;
		} else if (ObjectUtils.isEmpty(drInfo) && ObjectUtils.isEmpty(diInfo)) {
			//是否有特殊规格单位换算
			if (doseUnit.equals(drugUnit)) {
				drug.setDoseCheckFail(DoseCheckEnum.CONVERT_EMPTY.getType());
				return true;
			} else if (!CollectionUtils.isEmpty(unitConvertList)) {
				// Both units must be named in the drug's packaging data; their factors then
				// express each one relative to the organ's dose unit.
				if (unitConvertList.stream().anyMatch(doseUnit::equalsIgnoreCase)
						&& (unitConvertList.stream().anyMatch(drugUnit::equalsIgnoreCase))) {
					Double drInfoFactor = getUnitFactor(doseUnit, organDrugInfo);
					Double diInfoFactor = getUnitFactor(drugUnit, organDrugInfo);
					setCompareUnitForSpecialUnit(rule, drug, drInfoFactor, diInfoFactor);
					return true;
				} else {
					setUnRelationMsg(rule, drug, convertUnit);
					drug.setDoseCheckFail(DoseCheckEnum.CONVERT_EMPTY.getType());
					return false;
				}
			} else {
				setUnRelationMsg(rule, drug, convertUnit);
				drug.setDoseCheckFail(DoseCheckEnum.CONVERT_EMPTY.getType());
				return false;
			}

		} else {

			// Exactly one unit is in the cache: the standard unit is the one found there, and the
			// other must be one of the packaging units.
			String standardInfoUnit = ObjectUtils.isEmpty(drInfo) ? drugUnit : doseUnit;
			String unstandardInfoUnit = ObjectUtils.isEmpty(drInfo) ? doseUnit : drugUnit;

			//获取机构当前剂量单位
			if (ObjectUtils.isEmpty(organDrugInfo.get("DoseUnit"))) {
				setUnRelationMsg(rule, drug, convertUnit);
				drug.setDoseCheckFail(DoseCheckEnum.CONVERT_EMPTY.getType());
				return false;
			}

			if (!unitConvertList.stream().anyMatch(unstandardInfoUnit::equalsIgnoreCase)) {
				setUnRelationMsg(rule, drug, convertUnit);
				drug.setDoseCheckFail(DoseCheckEnum.CONVERT_EMPTY.getType());
				return false;
			}

			UnitConversionFormulaInfo stInfo = ucfCache.get(standardInfoUnit);
			String drugDoseUnit = String.valueOf(organDrugInfo.get("DoseUnit"));
			//get convert template by [unit]
			UnitConversionFormulaInfo drugInfo = ObjectUtils.isEmpty(ucfCache.get(drugDoseUnit)) ? ucfCache.get(drugDoseUnit.toLowerCase()) : ucfCache.get(drugDoseUnit);
			if (ObjectUtils.isEmpty(drugInfo)) {
				setUnRelationMsg(rule, drug, convertUnit);
				drug.setDoseCheckFail(DoseCheckEnum.CONVERT_EMPTY.getType());
				return false;
			}
			// Unit Relation Match
			if (!drugInfo.getUcfName().equals(stInfo.getUcfName())) {
				setUnRelationMsg(rule, drug, convertUnit);
				drug.setDoseCheckFail(DoseCheckEnum.CONVERT_EMPTY.getType());
				return false;
			}

			//标准单位与机构剂量单位是否一致
			if (!standardInfoUnit.equalsIgnoreCase(drugDoseUnit)) {
				//标准单位与机构剂量单位不同，需要先统一换算
				List<UnitConvertInfo> unitConvertInfos = stInfo.getFormula();
				//set<unitName,factor>
				Map<String, Double> factorMap = unitConvertInfos.stream().collect(Collectors.toMap(x -> x.getUnit().toLowerCase(), UnitConvertInfo::getFactor, (a, b) -> a));
				// standardInfoUnit is already lowercase, matching the factorMap keys.
				Double standardInfoUnitFactor = factorMap.get(standardInfoUnit);
				//drugUnit To commonUnitFactor
				Double drugUnitFactor = factorMap.get(drugDoseUnit.toLowerCase());
				Double perFactor = BigDecimalUtils.div(drugUnitFactor, standardInfoUnitFactor);
				// If the drug carried the standard unit, the drug side (its extreme-dose fields for an
				// extreme-dose rule) is rescaled into the organ dose unit; the drug keeps its prescribed
				// unit, since the next check resets its doses from it. Otherwise the rule limits (the
				// extreme max for an extreme-dose rule) are rescaled.
				if (standardInfoUnit.equalsIgnoreCase(drugUnit)) {
					if (rule instanceof ExtremeDoseRule) {
						drug.setOnceDoseForEtRule((float) BigDecimalUtils.mul(drug.getOnceDoseForEtRule(), perFactor));
						drug.setDailyDoseForEtRule((float) BigDecimalUtils.mul(drug.getDailyDoseForEtRule(), perFactor));
					} else {
						drug.setOnceDoseForRule((float) BigDecimalUtils.mul(drug.getOnceDoseForRule(), perFactor));
						drug.setDailyDoseForRule((float) BigDecimalUtils.mul(drug.getDailyDoseForRule(), perFactor));
					}
				} else if (rule instanceof ExtremeDoseRule) {
					rule.stEtMaxDose((float) BigDecimalUtils.mul(rule.gtEtMaxDose().floatValue(), perFactor));
				} else {
					rule.stMaxDose((float) BigDecimalUtils.mul(rule.gtMaxDose().floatValue(), perFactor));
					rule.stMinDose((float) BigDecimalUtils.mul(rule.gtMinDose().floatValue(), perFactor));
				}

				// After rescaling, both sides are multiplied by their factor relative to the organ
				// dose unit; a unit not named in the packaging data, such as the standard unit
				// here, gets 1.
				Double drInfoFactor = getUnitFactor(doseUnit, organDrugInfo);
				Double diInfoFactor = getUnitFactor(drugUnit, organDrugInfo);
				setCompareUnitForSpecialUnit(rule, drug, drInfoFactor, diInfoFactor);
				return true;
			} else {
				// The standard unit is already the organ's dose unit, so its factor is 1 and only
				// the packaging-unit side changes.
				Double drInfoFactor = getUnitFactor(doseUnit, organDrugInfo);
				Double diInfoFactor = getUnitFactor(drugUnit, organDrugInfo);
				setCompareUnitForSpecialUnit(rule, drug, drInfoFactor, diInfoFactor);
				return true;
			}
		}
	}

	/**
	 * The message names the rule's and the drug's units as stored, before trimming and
	 * lowercasing.
	 */
	private void setUnRelationMsg(Rule rule, Drug drug, String convertUnit) {
		StringBuffer sb = new StringBuffer();
		if (StringUtils.isEmpty(convertUnit)) {
			sb.append("规则单位").append(rule.gtDoseUnit()).append("与药品单位").append(drug.getDoseUnit()).append("没有映射关系！");
		} else {
			sb.append("规则单位").append(rule.gtDoseUnit()).append("与药品单位").append(drug.getDoseUnit()).append("没有映射关系！");
		}
		rule.stDescription(sb.toString());
	}

	/**
	 * Factors come from getUnitFactor, so both sides end up in the organ's dose unit. For example,
	 * with PackNum 10 and BaseDose 0.25, a rule max of 2 in the pack unit becomes 2 × 2.5 = 5. For
	 * an extreme-dose rule, both the max dose and the extreme max are taken from the extreme max
	 * times the factor.
	 */
	private void setCompareUnitForSpecialUnit(Rule rule, Drug drug, Double drInfoFactor, Double diInfoFactor) {
		if (rule instanceof ExtremeDoseRule) {
			rule.stMaxDose((float) BigDecimalUtils.mul(rule.gtEtMaxDose().floatValue(), drInfoFactor));
			rule.stEtMaxDose((float) BigDecimalUtils.mul(rule.gtEtMaxDose().floatValue(), drInfoFactor));
			drug.setOnceDoseForEtRule((float) BigDecimalUtils.mul(drug.getOnceDoseForEtRule(), diInfoFactor));
			drug.setDailyDoseForEtRule((float) BigDecimalUtils.mul(drug.getDailyDoseForEtRule(), diInfoFactor));
		} else {
			rule.stMaxDose((float) BigDecimalUtils.mul(rule.gtMaxDose().floatValue(), drInfoFactor));
			rule.stMinDose((float) BigDecimalUtils.mul(rule.gtMinDose().floatValue(), drInfoFactor));
		}
		// The non-extreme drug dose fields are always scaled here.
		drug.setOnceDoseForRule((float) BigDecimalUtils.mul(drug.getOnceDoseForRule(), diInfoFactor));
		drug.setDailyDoseForRule((float) BigDecimalUtils.mul(drug.getDailyDoseForRule(), diInfoFactor));
	}

	/**
	 * Any rule that is not a DosageRule takes the extreme-dose branch. Each value is multiplied by
	 * commonUnitFactor divided by its own unit's factor, which expresses it in the group's common
	 * unit.
	 */
	private void setCompareUnitForBaseUnit(Rule rule, Drug drug, Double drInfoFactor, Double diInfoFactor, Double commonUnitFactor) {
		if (rule instanceof DosageRule) {
			rule.stMaxDose((float) BigDecimalUtils.mul(rule.gtMaxDose().floatValue(), BigDecimalUtils.div(commonUnitFactor, drInfoFactor)));
			rule.stMinDose((float) BigDecimalUtils.mul(rule.gtMinDose().floatValue(), BigDecimalUtils.div(commonUnitFactor, drInfoFactor)));
			drug.setOnceDoseForRule((float) BigDecimalUtils.mul(drug.getOnceDoseForRule(), BigDecimalUtils.div(commonUnitFactor, diInfoFactor)));
			drug.setDailyDoseForRule((float) BigDecimalUtils.mul(drug.getDailyDoseForRule(), BigDecimalUtils.div(commonUnitFactor, diInfoFactor)));
		} else {
			rule.stEtMaxDose((float) BigDecimalUtils.mul(rule.gtEtMaxDose().floatValue(), BigDecimalUtils.div(commonUnitFactor, drInfoFactor)));
			drug.setOnceDoseForEtRule((float) BigDecimalUtils.mul(drug.getOnceDoseForEtRule(), BigDecimalUtils.div(commonUnitFactor, diInfoFactor)));
			drug.setDailyDoseForEtRule((float) BigDecimalUtils.mul(drug.getDailyDoseForEtRule(), BigDecimalUtils.div(commonUnitFactor, diInfoFactor)));

		}
	}

	/**
	 * Returns how many organ dose units one unit equals: 1 for the dose unit, PackNum × BaseDose
	 * for the pack unit, BaseDose for the min unit, and 1 for any other unit. The checks run in
	 * that order, so a name shared by two roles takes the earlier match. DoseUnit, PackUnit and
	 * MinUnit must be present, since equalsIgnoreCase is called on them.
	 */
	private Double getUnitFactor(String unit, Map<String, String> organDrugInfo) {
		log.info("药品编码为：{}，其包装数量为：{}，基本剂量为：{}", organDrugInfo.get("DrugStandardCode"), organDrugInfo.get("PackNum"), organDrugInfo.get("BaseDose"));
		// A missing PackNum or BaseDose reads as 0, which makes the pack or min factor 0; a
		// non-numeric value makes the BigDecimal constructor throw NumberFormatException.
		BigDecimal packNum = new BigDecimal(String.valueOf(Optional.ofNullable(organDrugInfo.get("PackNum")).orElse("0")));
		BigDecimal baseDose = new BigDecimal(String.valueOf(Optional.ofNullable(organDrugInfo.get("BaseDose")).orElse("0")));
		if (organDrugInfo.get("DoseUnit").equalsIgnoreCase(unit)) {
			return new BigDecimal("1").doubleValue();
		} else if (organDrugInfo.get("PackUnit").equalsIgnoreCase(unit)) {
			return BigDecimalUtils.mul(packNum.doubleValue(), baseDose.doubleValue());
		} else if (organDrugInfo.get("MinUnit").equalsIgnoreCase(unit)) {
			return baseDose.doubleValue();
		} else {
			return new BigDecimal("1").doubleValue();
		}
	}

	/**
	 * Copies the prescribed doses into the fields that dosage-rule scaling multiplies.
	 */
	public void setCompareUnitInfo(Drug drug) {
		drug.setOnceDoseForRule(drug.getOnceDose());
		drug.setDailyDoseForRule(drug.getDailyDose());
	}

	/**
	 * Copies the prescribed doses into the fields that extreme-dose scaling multiplies.
	 */
	public void setCompareExUnitInfo(Drug drug) {
		drug.setOnceDoseForEtRule(drug.getOnceDose());
		drug.setDailyDoseForEtRule(drug.getDailyDose());
	}

	@Override
	public Boolean convertCombinationUnit(Prescription px, Rule rule, Drug drug) {
		Boolean matchFlag = true;
		// For "mg/kg" the rule is checked against "mg"; a unit without a slash passes through
		// unchanged. The full unit is restored afterwards and handed on as convertUnit, and it is
		// restored only if convertBasicUnit returns normally.
		String[] ruleUnitArr = rule.gtDoseUnit().split("/");
		String realRuleUnit = rule.gtDoseUnit();
		rule.stDoseUnit(ruleUnitArr[0]);
		matchFlag = convertBasicUnit(rule, drug, px, realRuleUnit);
		rule.stDoseUnit(realRuleUnit);
		return matchFlag;

	}
}
