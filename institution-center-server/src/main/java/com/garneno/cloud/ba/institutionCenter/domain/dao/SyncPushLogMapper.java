package com.garneno.cloud.ba.institutionCenter.domain.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.institutionCenter.domain.entity.SyncPushLog;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 消息推送表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface SyncPushLogMapper extends BaseMapper<SyncPushLog> {

}
