/*
 * MyBatis-Plus mapper for ReviewLogPo rows; besides the inherited CRUD methods it declares one
 * unpaged list query.
 */
package com.garneno.cloud.ba.quake.domain.log.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.log.entity.ReviewLogPo;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ReviewLogMapper extends BaseMapper<ReviewLogPo> {

    /**
     * Filters come from the map, bound under the name paramMap, and all matching rows are returned
     * at once.
     */
    List<ReviewLogPo> getListReviewLogList(@Param("paramMap") Map<String, Object> paramMap);
}
