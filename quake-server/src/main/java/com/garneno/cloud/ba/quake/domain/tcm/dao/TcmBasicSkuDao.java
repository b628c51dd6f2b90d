/*
 * MyBatis mapper for TcmBasicSku rows, with BaseMapper's standard CRUD plus one deprecated lookup
 * by a list of SKU codes.
 */
package com.garneno.cloud.ba.quake.domain.tcm.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.tcm.dto.TcmBasicSkuExtra;
import com.garneno.cloud.ba.quake.domain.tcm.entity.TcmBasicSku;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * (TcmBasicSku)表数据库访问层
 *
 *
 */
@Mapper
public interface TcmBasicSkuDao extends BaseMapper<TcmBasicSku> {

    @Deprecated
    List<TcmBasicSkuExtra> listBySkuCodes(@Param("skuCodes") List<String> skuCodes);



}
