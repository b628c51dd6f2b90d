/*
 * MyBatis-Plus mapper for UnionCheckPrescriptionLog rows, adding one unpaged list query to the
 * inherited CRUD methods.
 */
package com.garneno.cloud.ba.quake.domain.log.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.log.entity.UnionCheckPrescriptionLog;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface UnionCheckPrescriptionLogMapper extends BaseMapper<UnionCheckPrescriptionLog> {

    /**
     * Filter values are passed in the map, which the statement sees as paramMap; every matching
     * row comes back in one list.
     */
    List<UnionCheckPrescriptionLog> getUnionCheckPrescriptionLogList(@Param("paramMap") Map<String, Object> paramMap);
}
