/*
 * MyBatis-Plus mapper for SpuExtractOperationLog; all operations come from BaseMapper, and none
 * are added here.
 */
package com.garneno.cloud.ba.quake.domain.spu.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.spu.entity.SpuExtractOperationLog;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SpuExtractOperationLogMapper extends BaseMapper<SpuExtractOperationLog> {

}
