/*
 * Declares the MyBatis-Plus mapper for frequency rules, adding to the inherited CRUD a list of
 * rules, updates from an entity or from a parameter map, and frequency counts read from either
 * platform or organization configuration. The map-based methods bind their argument under the name
 * paramMap, so statements reach entries as paramMap.key rather than by bare key.
 */
package com.garneno.cloud.ba.quake.domain.rule.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.FrequencyRule;
import com.garneno.cloud.ba.quake.model.request.dic.FreqCountVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 有效频率规则 Mapper 接口
 * </p>
 */
@Mapper
public interface FrequencyRuleMapper extends BaseMapper<FrequencyRule> {

    /**
     * Takes no filter, so the statement alone decides which rules are returned.
     */
    List<FrequencyRule> getFrequencyRuleList();

    public Boolean updateFrequencyRule(FrequencyRule frequencyRule);

    /**
     *  根据条件，更新频率规则
     * @param paramMap
     * @return
     */
    public int updateFrequencyRuleByParam(@Param(value = "paramMap")HashMap paramMap);

    /**
     * 根据条件，查询 平台解析索引和次数（平台配置）
     * @param map
     * @return
     */
    public List<FreqCountVO> selectPlatFreqCountByParam(@Param(value = "paramMap") Map<String, Object> map);

    /**
     * 根据条件，查询 平台解析索引和次数（机构配置）
     * @param map
     * @return
     */
    public List<FreqCountVO> selectOrgFreqCountByParam(@Param(value = "paramMap") Map<String, Object> map);
}
