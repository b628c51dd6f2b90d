/*
 * MyBatis mapper for tcm_category, with BaseMapper CRUD plus a deprecated max-code query.
 */
package com.garneno.cloud.ba.quake.domain.tcm.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.tcm.entity.TcmCategory;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

/**
 * (TcmCategory)表数据库访问层
 *
 *
 */
@Mapper

public interface TcmCategoryDao extends BaseMapper<TcmCategory> {

    /**
     * SQL MAX over an empty table yields NULL, so this returns null then.
     */
    @Deprecated
    @Select(" select max(category_code) from tcm_category ")
    String getMaxCode();

}
