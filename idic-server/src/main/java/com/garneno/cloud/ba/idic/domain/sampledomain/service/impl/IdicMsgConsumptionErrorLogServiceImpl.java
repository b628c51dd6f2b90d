package com.garneno.cloud.ba.idic.domain.sampledomain.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.IdicMsgConsumptionErrorLogMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.IdicMsgConsumptionErrorLogPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IIdicMsgConsumptionErrorLogService;

import org.springframework.stereotype.Service;

/**
 * @desc : 消息消费失败日志
 */
@Service
public class IdicMsgConsumptionErrorLogServiceImpl extends ServiceImpl<IdicMsgConsumptionErrorLogMapper, IdicMsgConsumptionErrorLogPo> implements IIdicMsgConsumptionErrorLogService {

}
