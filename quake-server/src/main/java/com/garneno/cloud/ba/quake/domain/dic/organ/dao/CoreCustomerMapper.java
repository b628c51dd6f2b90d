package com.garneno.cloud.ba.quake.domain.dic.organ.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.dic.organ.entity.CoreCustomer;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 客户目录 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface CoreCustomerMapper extends BaseMapper<CoreCustomer> {

}
