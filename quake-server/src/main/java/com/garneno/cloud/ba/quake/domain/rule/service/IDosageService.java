/*
 * Service for DosageRule records. On top of MyBatis-Plus's generic CRUD it declares a list read
 * and an update of one rule that returns a Boolean.
 */
package com.garneno.cloud.ba.quake.domain.rule.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.rule.entity.DosageRule;

import java.util.List;

/**
 * <p>
 * 代码字典表 服务类
 * </p>
 *
 */
public interface IDosageService extends IService<DosageRule> {

    List<DosageRule> getDosageRuleList();

    /**
     * 更新
     * @param dosageRule
     * @return
     */
    Boolean updateDosageRule(DosageRule dosageRule);

}
