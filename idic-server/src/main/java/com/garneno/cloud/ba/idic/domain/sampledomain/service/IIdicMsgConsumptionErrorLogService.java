/*
 * Service contract with no methods of its own, inheriting generic IService CRUD for
 * IdicMsgConsumptionErrorLogPo records.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.IdicMsgConsumptionErrorLogPo;

public interface IIdicMsgConsumptionErrorLogService extends IService<IdicMsgConsumptionErrorLogPo> {
}
