/*
 * MyBatis mapper for IdicLog rows. Every operation is the generic CRUD inherited from BaseMapper.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.IdicLog;
import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface IdicLogMapper extends BaseMapper<IdicLog> {

}
