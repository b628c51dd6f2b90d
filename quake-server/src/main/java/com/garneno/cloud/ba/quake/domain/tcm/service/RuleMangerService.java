/*
 * Declares rule management for manual and system audit rules: saving every rule under a category,
 * paging categories, listing a small category's rules, auditing, loading all rules, editing a
 * system rule and listing system rules by code. In the implementation here, adding or editing a
 * rule and editing a system rule run in transactions. Small-category results are enriched from a
 * remote pharmacy service, and an audit updates the rule before writing an operator log.
 */
package com.garneno.cloud.ba.quake.domain.tcm.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.quake.domain.tcm.dto.ManagerManualRuleDto;
import com.garneno.cloud.ba.quake.domain.tcm.dto.MangerRuleListDto;
import com.garneno.cloud.ba.quake.domain.tcm.dto.MangerRuleQueryDto;
import com.garneno.cloud.ba.quake.domain.tcm.dto.TcmRuleDto;
import com.garneno.cloud.ba.quake.model.request.tcm.TcmAuditRequest;
import com.garneno.cloud.ba.quake.model.request.tcm.TcmQuerySystemRulesRequest;

import java.util.List;

public interface RuleMangerService {

    /**
     * 新增 / 编辑 病种下的所有规则
     *
     * @param managerManualRuleDto 接受入参的dto
     */
    void addOrModifyRule(ManagerManualRuleDto managerManualRuleDto);

    /**
     * 分页查询大类/小类的列表
     *
     * @param mangerRuleQueryDto request
     * @return
     */
    Page<MangerRuleListDto> listCategory(MangerRuleQueryDto mangerRuleQueryDto);

    /**
     * 规则审核
     *
     * @param request
     */
    void audit(TcmAuditRequest request);


    /**
     * 查询小类下的所有入参规则
     *
     * @param mangerRuleQueryDto
     * @return
     */
    List<MangerRuleListDto> listCategoryRules(MangerRuleQueryDto mangerRuleQueryDto);

    /**
     * 查询所有的人工规则和系统规则
     *
     * @return
     */
    List<TcmRuleDto> loadAllRules();

    /**
     * 修改系统规则
     *
     * @param managerManualRuleDto request
     */
    void modifySystemRule(ManagerManualRuleDto managerManualRuleDto);

    /**
     * 按规则编码获取系统规则
     *
     * @param request
     * @return
     */
    List<MangerRuleListDto> listSystemRules(TcmQuerySystemRulesRequest request);
}
