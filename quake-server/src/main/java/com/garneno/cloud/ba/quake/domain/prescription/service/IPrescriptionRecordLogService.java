package com.garneno.cloud.ba.quake.domain.prescription.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionRecordLog;
import com.torrorex.dynamic.datasource.annotation.DataSource;

/**
 * <p>
 * 处方操作日志表 服务类
 * </p>
 *
 */
@DataSource("prescription")
public interface IPrescriptionRecordLogService extends IService<PrescriptionRecordLog> {

}
