package com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.ProjectSamplePo;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * Mapper 接口
 * </p>
 *
 */
@Mapper
public interface ProjectSampleMapper extends BaseMapper<ProjectSamplePo> {

}
