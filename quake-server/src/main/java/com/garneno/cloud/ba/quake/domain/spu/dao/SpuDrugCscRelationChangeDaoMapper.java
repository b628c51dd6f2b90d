package com.garneno.cloud.ba.quake.domain.spu.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.spu.entity.SpuDrugCscRelationChange;

import org.apache.ibatis.annotations.Mapper;

/**
 *  Mapper 接口
 *
 */
@Mapper
public interface SpuDrugCscRelationChangeDaoMapper extends BaseMapper<SpuDrugCscRelationChange> {

}
