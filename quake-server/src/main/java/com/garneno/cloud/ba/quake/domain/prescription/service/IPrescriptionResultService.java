package com.garneno.cloud.ba.quake.domain.prescription.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionResultPo;
import com.torrorex.dynamic.datasource.annotation.DataSource;

/**
 * <p>
 * 引擎返回结果表 服务类
 * </p>
 *
 */
@DataSource("prescription")
public interface IPrescriptionResultService extends IService<PrescriptionResultPo> {

    /**
     * @desc：根据处方编号获取处方结果
     * @return：PrescriptionResultPo
     */
    PrescriptionResultPo getPrescriptionResultByJztClaimNo(String jztClaimNo);
}
