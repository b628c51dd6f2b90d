package com.garneno.cloud.ba.quake.domain.rulecheckmanage.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.rulecheckmanage.entity.RuleCheckConfig;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
  *  Mapper 接口
 * </p>
 *
 */
@Mapper
public interface RuleCheckConfigMapper extends BaseMapper<RuleCheckConfig> {

}
