package com.garneno.cloud.ba.quake.domain.tcm.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.tcm.dto.MangerRuleListDto;
import com.garneno.cloud.ba.quake.domain.tcm.entity.TcmRuleCondition;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * (TcmRuleCondition)表数据库访问层
 *
 *
 */
@Mapper

public interface TcmRuleConditionDao extends BaseMapper<TcmRuleCondition> {


    /**
     * 通过规则编码查询规则
     * @param ruleCodes
     * @return
     */
    List<MangerRuleListDto> listRulesByCode(@Param("ruleCodes") List<String> ruleCodes);



}
