package com.garneno.cloud.ba.quake.domain.prescription.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.prescription.entity.EngineLogOperator;
import com.torrorex.dynamic.datasource.annotation.DataSource;

/**
 * <p>
 * 引擎执行人日志表 服务类
 * </p>
 *
 */
@DataSource("master")
public interface IEngineLogOperatorService extends IService<EngineLogOperator> {

}
