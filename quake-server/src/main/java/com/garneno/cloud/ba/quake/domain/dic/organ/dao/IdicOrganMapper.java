/*
 * MyBatis-Plus mapper for IdicOrgan rows: inherits BaseMapper CRUD and adds one lookup by customer
 * code.
 */
package com.garneno.cloud.ba.quake.domain.dic.organ.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.dic.organ.entity.IdicOrgan;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 机构表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface IdicOrganMapper extends BaseMapper<IdicOrgan> {
    /**
     * The single argument reaches the mapped SQL under the name codes, so the statement must refer
     * to it as codes, not custCodes.
     */
    List<IdicOrgan> GetByCustCode(@Param("codes")String custCodes);
}
