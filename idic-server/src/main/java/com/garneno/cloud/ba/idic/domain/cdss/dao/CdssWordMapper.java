/*
 * MyBatis-Plus mapper that gives generic CRUD queries for CdssWord rows, with no custom SQL.
 */
package com.garneno.cloud.ba.idic.domain.cdss.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.idic.domain.cdss.po.CdssWord;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CdssWordMapper extends BaseMapper<CdssWord> {

}
