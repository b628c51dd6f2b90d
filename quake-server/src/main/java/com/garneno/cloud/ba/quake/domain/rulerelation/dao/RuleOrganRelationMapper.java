/*
 * MyBatis mapper for rule-to-organisation relations. It extends BaseMapper for generic CRUD and
 * adds relation lookups by parameter map, rule counts per drug code and source type, bulk updates
 * of condition expressions, and a paged list of drug codes used by rules. Each @Param name is the
 * identifier the mapped statement uses for that argument.
 */
package com.garneno.cloud.ba.quake.domain.rulerelation.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.garneno.cloud.ba.quake.domain.rule.data.load.dto.RuleDataQueryDto;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;
import com.garneno.cloud.ba.quake.domain.rulerelation.entity.RuleOrganRelation;
import com.garneno.cloud.ba.quake.model.response.dic.RuleNumOfCscCode;
import com.garneno.cloud.ba.quake.model.response.rule.RuleCountDTO;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * Mapper 接口
 * </p>
 */
@Mapper
public interface RuleOrganRelationMapper extends BaseMapper<RuleOrganRelation> {
    List<RuleOrganRelation> selectRuleOrganRelationsByParam(Map<String,Object> param);
    /**
     * Takes the getruleCount arguments plus a customer code bound as custCode.
     */
    int getruleOrganCount(@Param("drugCscCode") String drugCscCode, @Param("ruleFromType") String ruleFromType, @Param("custCode") String custCode) ;
    int getruleCount(@Param("drugCscCode") String drugCscCode, @Param("ruleFromType") String ruleFromType) ;
    /**
     * Here drugCscCode binds a list of codes, not a single one.
     */
    List<RuleCountDTO> getRuleCountByCscs(@Param("drugCscCode") List<String> drugCscCode, @Param("ruleFromType") String ruleFromType) ;
    Collection<? extends RuleOrganRelation> selectCommonRuleRelationsByParam(Map<String, Object> paramMap);
    /**
     * The whole map is bound under paramMap, so the statement reads entries as paramMap.key.
     */
    int updateConditionExpressionString(@Param("paramMap") HashMap paramMap);
    List<Rule> selectConditionExpressionStringByRuleType(@Param("paramMap") HashMap paramMap);
    int updateConditionExpressionStringByRuleType(@Param("paramMap") HashMap paramMap);
    List<RuleCountDTO> getMaxRuleBySpuId(@Param("drugCscCode") List<String> drugCscCode) ;

    Integer getCountForUnionRules();
    /**
     * The code list is bound as param, not drugCscCode.
     */
    List<RuleNumOfCscCode> getRuleCountForCscCodes(@Param("param")List<String> drugCscCodes);

    /**
     * 查找出规则中所有药品
     * @param page
     * @param dto
     * @return
     */
    List<String> selectDrugCode(IPage<RuleOrganRelation> page,@Param("dto")RuleDataQueryDto dto);

}
