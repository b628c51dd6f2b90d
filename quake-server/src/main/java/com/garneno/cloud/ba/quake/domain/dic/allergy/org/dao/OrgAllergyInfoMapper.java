package com.garneno.cloud.ba.quake.domain.dic.allergy.org.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.dic.allergy.org.entity.OrgAllergyInfoPo;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 过敏药品信息 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface OrgAllergyInfoMapper extends BaseMapper<OrgAllergyInfoPo> {

}
