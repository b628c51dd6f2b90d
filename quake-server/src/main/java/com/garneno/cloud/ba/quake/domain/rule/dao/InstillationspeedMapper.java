/*
 * MyBatis-Plus mapper for InstillationspeedRule rows: BaseMapper's CRUD plus a read of every rule
 * and an update returning Boolean.
 */
package com.garneno.cloud.ba.quake.domain.rule.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.InstillationspeedRule;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface InstillationspeedMapper extends BaseMapper<InstillationspeedRule> {
    List<InstillationspeedRule> getInstillationspeedRuleList();

    /**
     * Has a single unannotated entity parameter, so the mapped SQL refers to that entity's
     * properties by name.
     */
    Boolean updateInstillationspeedRule(InstillationspeedRule InstillationspeedRule);
}
