/*
 * Implements the population-classification service; its one custom method passes straight through
 * to the mapper's select-by-map.
 */
package com.garneno.cloud.ba.quake.domain.rule.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.rule.dao.HumanclassifyInfoMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.HumanclassifyInfo;
import com.garneno.cloud.ba.quake.domain.rule.service.IHumanclassifyInfoService;

import java.util.HashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 人群分类规则表 服务实现类
 * </p>
 */
@Service
public class HumanclassifyInfoServiceImpl extends ServiceImpl<HumanclassifyInfoMapper, HumanclassifyInfo> implements IHumanclassifyInfoService {

    /**
     * Used for the lookup instead of the inherited base mapper reference.
     */
    @Autowired
    private HumanclassifyInfoMapper humanclassifyInfoMapper;

    /**
     * MyBatis-Plus selectByMap turns each map entry into a column-equals-value condition. The keys
     * must therefore be column names, not property names.
     */
    @Override
    public List<HumanclassifyInfo> getListByMap(HashMap<String, Object> param) {
        return this.humanclassifyInfoMapper.selectByMap(param);
    }

}
