package com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformLactationInfoPo;
import com.garneno.cloud.ba.idic.model.response.PlatformLactationInfoDTO;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 哺乳期信息表 Mapper 接口
 * </p>
 *
 *
 */
@Mapper
public interface PlatformLactationInfoMapper extends BaseMapper<PlatformLactationInfoPo> {

    /**
     * 分页查询
     * @param page          分页条件
     * @param params        其他条件
     * @return              分页数据
     */
    Page<PlatformLactationInfoDTO> pageByCondition(Page page, @Param("params") PlatformLactationInfoPo params);

}
