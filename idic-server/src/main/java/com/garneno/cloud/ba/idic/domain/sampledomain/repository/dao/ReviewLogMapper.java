/*
 * MyBatis mapper giving BaseMapper CRUD on ReviewLogPo plus one filtered query.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.ReviewLogPo;
import com.garneno.cloud.ba.idic.model.response.ReviewLogDTO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ReviewLogMapper extends BaseMapper<ReviewLogPo> {
    /**
     * Filters are read in SQL as params.<field>; rows come back as ReviewLogDTO, not as the Po.
     */
    List<ReviewLogDTO> pageByCondition(@Param("params") ReviewLogPo reviewLogPo);
}
