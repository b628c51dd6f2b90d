/*
 * MyBatis mapper for tcm_small_category, with BaseMapper CRUD plus a deprecated query for the
 * largest small_category_code.
 */
package com.garneno.cloud.ba.quake.domain.tcm.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.tcm.entity.TcmSmallCategory;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

/**
 * (TcmSmallCategory)表数据库访问层
 *
 *
 */
@Mapper

public interface TcmSmallCategoryDao extends BaseMapper<TcmSmallCategory> {

    /**
     * An empty table gives null, as SQL MAX over no rows is NULL.
     */
    @Select(" select max(small_category_code) from tcm_small_category ")
    @Deprecated
    String getMaxCode();

}
