/*
 * Contraindication-rule data access on top of the generic MyBatis-Plus service: a lookup driven by
 * a parameter map, and two paged queries, one by time window and one by drug CSC code.
 */
package com.garneno.cloud.ba.quake.domain.rule.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.rule.entity.ContraindicationRuleInfo;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 禁忌规则表 服务类
 * </p>
 *
 */
public interface IContraindicationInfoService extends IService<ContraindicationRuleInfo> {
    List<ContraindicationRuleInfo> getListByRuleIdList(Map<String, Object> paramMap);

    /**
     * Arguments are passed to the mapper by position, so the start time arrives there as the begin
     * time.
     */
    IPage<ContraindicationRuleInfo> selectPage(Page<ContraindicationRuleInfo> page,String startTime,String endTime);

    IPage<ContraindicationRuleInfo> selectPageByDrugCscCode(Page<ContraindicationRuleInfo> page,String drugCscCode);

}
