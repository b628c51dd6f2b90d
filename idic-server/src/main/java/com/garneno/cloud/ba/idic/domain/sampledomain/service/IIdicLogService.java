/*
 * Adds no methods of its own and exposes only the generic IService operations over IdicLog
 * entities.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.IdicLog;

public interface IIdicLogService extends IService<IdicLog> {
}
