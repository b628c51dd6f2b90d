/*
 * MyBatis-Plus mapper for PlaIcdDiseaseRelation rows, with one added call that takes a whole list
 * of PlaIcdDiseaseRelationVo at once.
 */
package com.garneno.cloud.ba.institutionCenter.domain.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.institutionCenter.domain.entity.PlaIcdDiseaseRelation;
import com.garneno.cloud.ba.institutionCenter.entity.request.PlaIcdDiseaseRelationVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 *  Mapper 接口
 * </p>
 *
 */
@Mapper
public interface PlaIcdDiseaseRelationMapper extends BaseMapper<PlaIcdDiseaseRelation> {

    boolean removeByList(List<PlaIcdDiseaseRelationVo> plaIcdDiseaseRelationVoList);
}
