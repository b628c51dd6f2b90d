package com.garneno.cloud.ba.quake.domain.ruleconfig.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.ruleconfig.entity.DurgConfigDetail;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface DurgConfigDetailMapper extends BaseMapper<DurgConfigDetail> {

    /**
     * Number of common schemes (scheme type 1, ValidEnum.SchemeTypeEnum.COMMON_SCHEME) under the plan code.
     */
    Integer selectByCodeAndSchemeType2(@Param("code") String code);

    /**
     * Highest sort value under the plan code, or null when it has none.
     */
    Integer getMaxSort(@Param("code") String code);
}
