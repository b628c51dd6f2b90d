package com.garneno.cloud.ba.quake.domain.prescription.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.prescription.entity.EngineLogOperator;

/**
 * <p>
 * 引擎执行人日志表 服务类
 * </p>
 *
 */
public interface IEngineLogOperatorService extends IService<EngineLogOperator> {

}
