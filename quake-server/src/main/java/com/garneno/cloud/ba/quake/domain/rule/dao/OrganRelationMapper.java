/*
 * MyBatis-Plus mapper for OrganRelation rows. It looks up relations by drug and organ code, by
 * filter map, or page by page. It also returns RuleOrganRelation rows and updates their status by
 * rule id.
 */
package com.garneno.cloud.ba.quake.domain.rule.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.quake.domain.rule.entity.OrganRelation;
import com.garneno.cloud.ba.quake.domain.rulerelation.entity.RuleOrganRelation;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface OrganRelationMapper extends BaseMapper<OrganRelation> {
    List<OrganRelation> getOrganListByDrugCSCCode(@Param("drugCscCode") String drugCscCode, @Param("organCode") String organCode);

    /**
     * These three queries reach their filters through the name params, while the paged query uses
     * paramMap.
     */
    List<OrganRelation> getOrganLists(@Param("params") Map<String, Object> ors);

    List<OrganRelation> getRelationLists(@Param("params") Map<String, Object> ors);

    List<RuleOrganRelation> getOrganListsByRule(@Param("params") Map<String, Object>  ors);

    /**
     * Passing a Page makes MyBatis-Plus run this as a paged query and fill the IPage with records
     * and totals.
     */
    IPage<OrganRelation> organReletionPage(Page page, @Param("paramMap") Map<String, Object> paramMap);
    /**
     * Takes a RuleOrganRelation, not the OrganRelation this mapper is typed for, so its statement
     * maps a different entity's properties.
     */
    boolean updateStatusByRuleId(RuleOrganRelation ruleOrganRelation);
}
