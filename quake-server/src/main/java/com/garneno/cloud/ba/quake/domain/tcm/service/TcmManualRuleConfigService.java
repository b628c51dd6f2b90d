package com.garneno.cloud.ba.quake.domain.tcm.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.tcm.entity.TcmManualRuleConfig;
import com.garneno.cloud.ba.quake.model.request.tcm.TcmAddOrModifyCategoryRequest;

import java.util.List;

/**
 * 人工审核规则配置表(中医)
 * <p>
 * code generator
 * </p>
 *
 */
public interface TcmManualRuleConfigService extends IService<TcmManualRuleConfig> {

    /**
     * 判断是否各个字段的重复性
     *
     * @param request request
     */
    void checkExists(TcmAddOrModifyCategoryRequest request);

    /**
     * 找到所有的小类的code
     *
     * @return list
     */
    List<String> getAllSmallRules();
}
