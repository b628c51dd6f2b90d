/*
 * MyBatis-Plus mapper for SyncLog rows, adding one filtered query whose results are SyncLogVo
 * objects rather than SyncLog entities.
 */
package com.garneno.cloud.ba.institutionCenter.domain.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.institutionCenter.domain.entity.SyncLog;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncLogVo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface SyncLogMapper  extends BaseMapper<SyncLog> {

 /**
  * Takes a Page and a "vo" filter map like the paged queries, but returns a plain List rather than
  * an IPage.
  */
 List<SyncLogVo> queryPlaIcdPage(Page page, @Param("vo") Map<String, Object> searchMap);
}
