package com.garneno.cloud.ba.quake.domain.cdss.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.cdss.entity.CdssWord;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 合理用药医学知识库Mapper接口
 * </p>
 *
 */
@Mapper
public interface CdssWordMapper extends BaseMapper<CdssWord> {

}
