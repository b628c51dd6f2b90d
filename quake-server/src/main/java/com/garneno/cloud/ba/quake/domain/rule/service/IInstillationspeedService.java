/*
 * Service for InstillationspeedRule records. Beyond MyBatis-Plus's generic CRUD it declares a list
 * read of these rules and an update of one rule whose outcome is returned as a Boolean.
 */
package com.garneno.cloud.ba.quake.domain.rule.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.rule.entity.InstillationspeedRule;

import java.util.List;

/**
 * <p>
 * 滴速 服务类
 * </p>
 *
 */
public interface IInstillationspeedService extends IService<InstillationspeedRule> {

    List<InstillationspeedRule> getInstillationspeedRuleList();

    /**
     * 更新
     * @param instillationspeedRule
     * @return
     */
    Boolean updateInstillationspeedRule(InstillationspeedRule instillationspeedRule);

}
