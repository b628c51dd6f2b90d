package com.garneno.cloud.ba.quake.domain.prescription.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionPresteamsPo;
import com.torrorex.dynamic.datasource.annotation.DataSource;

/**
 * <p>
 * 组套处方表 服务类
 * </p>
 *
 */
@DataSource("prescription")
public interface IPrescriptionPresteamsService extends IService<PrescriptionPresteamsPo> {

}
