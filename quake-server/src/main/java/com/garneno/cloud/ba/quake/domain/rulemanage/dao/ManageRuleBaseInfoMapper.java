/*
 * Maps ManageRuleBaseInfo through MyBatis-Plus BaseMapper for generic CRUD and adds a map-driven
 * rule query.
 */
package com.garneno.cloud.ba.quake.domain.rulemanage.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageRuleBaseInfo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ManageRuleBaseInfoMapper extends BaseMapper<ManageRuleBaseInfo> {

    /**
     * 根据关联id查询出所有的规则
     */
    List<ManageRuleBaseInfo> getManageRuleDetail(Map<String, Object> paramMap);
}
