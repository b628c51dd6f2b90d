/*
 * Population-classification rule lookup, adding one list query driven by a map to the generic
 * service.
 */
package com.garneno.cloud.ba.quake.domain.rule.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.rule.entity.HumanclassifyInfo;

import java.util.HashMap;
import java.util.List;

/**
 * <p>
 * 人群分类规则表 服务类
 * </p>
 */
public interface IHumanclassifyInfoService extends IService<HumanclassifyInfo> {

    /**
     * Declared with HashMap, so callers cannot pass other Map types.
     */
    List<HumanclassifyInfo> getListByMap(HashMap<String, Object> param);
}
