/*
 * Diagnosis-rule data access on top of the generic MyBatis-Plus service, adding two list lookups
 * driven by a parameter map and two paged queries, by time window or by drug CSC code.
 */
package com.garneno.cloud.ba.quake.domain.rule.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.rule.entity.DiagnosisRuleInfo;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 诊断规则表 服务类
 * </p>
 *
 */
public interface IDiagnosisInfoService extends IService<DiagnosisRuleInfo> {
    /**
     * The implementation hands the map straight to the mapper query, which is what reads its keys.
     */
    public List<DiagnosisRuleInfo> getListByMap(Map<String, Object> paramMap);

    List<DiagnosisRuleInfo> getListByRuleIdList(Map<String, Object> paramMap);

    IPage<DiagnosisRuleInfo> selectPage(Page<DiagnosisRuleInfo> page,String startTime,String endTime);

    IPage<DiagnosisRuleInfo> selectPageByDrugCscCode(Page<DiagnosisRuleInfo> page,String drugCscCode);
}
