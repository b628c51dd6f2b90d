package com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformDrugMenstruumInfoPo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 药品-溶媒信息表 Mapper 接口
 * </p>
 *
 *
 */
@Mapper
public interface PlatformDrugMenstruumInfoMapper extends BaseMapper<PlatformDrugMenstruumInfoPo> {

    /**
     * 列表查询（溶媒与药品属性关联表的关联表 PlatformDrugMenstruumInfoPo）
     * @param map 入参map
     * @return 列表
     */
    List<PlatformDrugMenstruumInfoPo> selectMenstruumInfoByMap(@Param("params") Map<String,Object> map);

}
