package com.garneno.cloud.ba.institutionCenter.domain.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionChannleRelation;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionChannleRelationVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

/**
 * @description: 渠道机构关联关系表(InstitutionChannleRelation)表数据库访问层
 **/

@Mapper
public interface InstitutionChannleRelationMapper extends BaseMapper<InstitutionChannleRelation> {

    /**
     * 查询机构，渠道关系表并去重
     * @return List<InstitutionChannleRelationVO>
     */
    List<InstitutionChannleRelationVO> queryDistinct();
}
