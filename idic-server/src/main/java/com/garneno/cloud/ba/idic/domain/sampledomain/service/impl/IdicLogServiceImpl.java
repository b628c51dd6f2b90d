/*
 * Adds no behaviour: every CRUD operation on IdicLog entities comes from MyBatis-Plus's
 * ServiceImpl over IdicLogMapper.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.IdicLogMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.IdicLog;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IIdicLogService;

import org.springframework.stereotype.Service;

@Service
public class IdicLogServiceImpl extends ServiceImpl<IdicLogMapper, IdicLog> implements IIdicLogService {
}
