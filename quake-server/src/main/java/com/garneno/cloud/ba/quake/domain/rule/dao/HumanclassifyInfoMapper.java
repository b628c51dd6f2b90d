/*
 * MyBatis-Plus mapper for HumanclassifyInfo rows that offers only BaseMapper's inherited CRUD
 * methods.
 */
package com.garneno.cloud.ba.quake.domain.rule.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.HumanclassifyInfo;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface HumanclassifyInfoMapper extends BaseMapper<HumanclassifyInfo> {
}
