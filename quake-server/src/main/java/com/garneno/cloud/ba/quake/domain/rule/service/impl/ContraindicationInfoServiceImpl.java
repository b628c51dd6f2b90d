/*
 * Implements the contraindication-rule service by forwarding each call unchanged to its mapper and
 * returning the mapper's result as is. The generic CRUD methods come from the MyBatis-Plus base
 * service over the same mapper type.
 */
package com.garneno.cloud.ba.quake.domain.rule.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.rule.dao.ContraindicationInfoMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.ContraindicationRuleInfo;
import com.garneno.cloud.ba.quake.domain.rule.service.IContraindicationInfoService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 禁忌规则表 服务实现类
 * </p>
 *
 */
@Service
public class ContraindicationInfoServiceImpl extends ServiceImpl<ContraindicationInfoMapper, ContraindicationRuleInfo> implements IContraindicationInfoService {
    /**
     * Injected by field and used for the custom queries; the inherited methods go through the base
     * class's own mapper reference.
     */
    @Autowired
    ContraindicationInfoMapper contraindicationInfoMapper;
    @Override
    public List<ContraindicationRuleInfo> getListByRuleIdList(Map<String, Object> paramMap){
        return contraindicationInfoMapper.getListByRuleIdList(paramMap);
    }
    /**
     * The caller's page object carries the current page and size into the mapper query, which
     * returns the filled page.
     */
    @Override
    public IPage<ContraindicationRuleInfo> selectPage(Page<ContraindicationRuleInfo> page,String beginTime,String endTime)  {
        return contraindicationInfoMapper.pageInfoByCondition(page,beginTime,endTime);
    }

    @Override
    public IPage<ContraindicationRuleInfo> selectPageByDrugCscCode(Page<ContraindicationRuleInfo> page,String drugCscCode)  {
        return contraindicationInfoMapper.pageInfoByDrugCscCode(page,drugCscCode);
    }
}
