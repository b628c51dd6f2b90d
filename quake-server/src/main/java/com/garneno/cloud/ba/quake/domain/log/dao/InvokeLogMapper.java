/*
 * MyBatis-Plus mapper for InvokeLog rows: the inherited BaseMapper methods cover single-table
 * reads and writes, and one extra paged query is declared here.
 */
package com.garneno.cloud.ba.quake.domain.log.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.log.entity.InvokeLog;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface InvokeLogMapper extends BaseMapper<InvokeLog> {

    /**
     * Fills the given page with matching rows; the SQL reads its filters from the map under the
     * name paramMap, so map keys must match what that statement expects.
     */
    IPage<InvokeLog> getInvokeLogListPage(Page<InvokeLog> page, @Param("paramMap") Map<String, Object> paramMap);
}
