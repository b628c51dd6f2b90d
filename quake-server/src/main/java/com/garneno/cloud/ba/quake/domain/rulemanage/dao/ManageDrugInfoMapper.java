package com.garneno.cloud.ba.quake.domain.rulemanage.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageDrugInfo;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 管控药品信息 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface ManageDrugInfoMapper extends BaseMapper<ManageDrugInfo> {

}
