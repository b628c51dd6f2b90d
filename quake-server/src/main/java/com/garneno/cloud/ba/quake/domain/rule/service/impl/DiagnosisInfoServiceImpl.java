/*
 * Implements the diagnosis-rule service as a thin layer. Each method forwards its arguments
 * unchanged to the mapper and returns what the mapper returns, and the inherited CRUD comes from
 * the MyBatis-Plus base service.
 */
package com.garneno.cloud.ba.quake.domain.rule.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.rule.dao.DiagnosisInfoMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.DiagnosisRuleInfo;
import com.garneno.cloud.ba.quake.domain.rule.service.IDiagnosisInfoService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 诊断规则表 服务实现类
 * </p>
 *
 */
@Service
public class DiagnosisInfoServiceImpl extends ServiceImpl<DiagnosisInfoMapper, DiagnosisRuleInfo> implements IDiagnosisInfoService {
    /**
     * Injected by field for the custom queries; the inherited methods work through the base
     * class's mapper reference.
     */
    @Autowired
    DiagnosisInfoMapper diagnosisInfoMapper;

    /**
     * The parameter map reaches the mapper as is, so its keys must match what that query reads.
     */
    @Override
    public List<DiagnosisRuleInfo> getListByMap(Map<String, Object> paramMap) {
        return diagnosisInfoMapper.getListByMap(paramMap);
    }

    @Override
    public List<DiagnosisRuleInfo> getListByRuleIdList(Map<String, Object> paramMap) {
        return diagnosisInfoMapper.getListByRuleIdList(paramMap);
    }

    /**
     * The begin and end time strings are neither parsed nor checked here.
     */
    @Override
    public IPage<DiagnosisRuleInfo> selectPage(Page<DiagnosisRuleInfo> page,String beginTime,String endTime) {
        return diagnosisInfoMapper.pageInfoByCondition(page,beginTime,endTime);
    }

    @Override
    public IPage<DiagnosisRuleInfo> selectPageByDrugCscCode(Page<DiagnosisRuleInfo> page,String drugCscCode) {
        return diagnosisInfoMapper.pageInfoByDrugCscCode(page,drugCscCode);
    }
}
