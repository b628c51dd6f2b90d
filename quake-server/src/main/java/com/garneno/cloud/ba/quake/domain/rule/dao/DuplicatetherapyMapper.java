/*
 * MyBatis-Plus mapper for DuplicatetherapyRule rows. Beyond BaseMapper's CRUD it offers paged and
 * single-row lookups, a code list and an id lookup, each reading filters from a map named
 * paramMap. It also offers a status update by id and two map-driven rule queries, one returning
 * entities and one returning DuplicatetherapyRuleObj views.
 */
package com.garneno.cloud.ba.quake.domain.rule.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.quake.domain.rule.entity.DuplicatetherapyRule;

import com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity.DuplicatetherapyRuleObj;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
* 重复用药规则表Mapper映射
*/
@Mapper
public interface DuplicatetherapyMapper extends BaseMapper<DuplicatetherapyRule> {
    /**
     * The Page argument makes MyBatis-Plus run this as a paged query, returning records and totals
     * in the IPage.
     */
    IPage<DuplicatetherapyRule> getUnionCheckPrescriptionList(Page page, @Param("paramMap") Map<String, Object> paramMap);

    List<DuplicatetherapyRule> getDupListCode(@Param("paramMap") Map<String, Object> paramMap);

    /**
     * Shares its name with the paged overload, so both resolve to one MyBatis statement id; this
     * form expects at most one row.
     */
    DuplicatetherapyRule getUnionCheckPrescriptionList(@Param("paramMap") Map<String, Object> paramMap);

    DuplicatetherapyRule getRuleById(@Param("paramMap") Map<String, Object> paramMap);

    boolean updateStatusById(DuplicatetherapyRule duplicatetherapyRule);

    List<DuplicatetherapyRule> selectDupRulesByParam(Map<String, Object> paramMap);

    List<DuplicatetherapyRuleObj> selectDupRules(Map<String, Object> paramMap);
}
