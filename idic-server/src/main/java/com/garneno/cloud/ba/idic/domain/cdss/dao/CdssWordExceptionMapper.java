package com.garneno.cloud.ba.idic.domain.cdss.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.idic.domain.cdss.po.CdssWordException;

import org.apache.ibatis.annotations.Mapper;

/**
 * (CdssWordException)表数据库访问层
 *
 */
@Mapper
public interface CdssWordExceptionMapper extends BaseMapper<CdssWordException> {

}
