package com.garneno.cloud.ba.quake.domain.rule.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.rule.entity.HumanclassifyRule;

import java.util.List;

/**
 * <p>
 * 人群分类禁忌 服务类
 * </p>
 *
 */
public interface IHumanclassifyService extends IService<HumanclassifyRule> {

    /**
     * 获取人群分类禁忌表所有信息
     * @return
     */
    List<HumanclassifyRule> getHumanclassifyRuleList();

    /**
     * 更新人群分类禁忌表数据
     * @param humanclassifyRule
     * @return
     */
    Boolean updateHumanclassifyRule(HumanclassifyRule humanclassifyRule);

}
