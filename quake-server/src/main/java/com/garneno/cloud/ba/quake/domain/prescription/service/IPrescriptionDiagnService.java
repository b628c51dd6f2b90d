package com.garneno.cloud.ba.quake.domain.prescription.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionDiagnPo;
import com.torrorex.dynamic.datasource.annotation.DataSource;

import java.util.List;

/**
 * <p>
 * 处方诊断表 服务类
 * </p>
 *
 */
@DataSource("prescription")
public interface IPrescriptionDiagnService extends IService<PrescriptionDiagnPo> {

    /**
     * @return java.util.List<com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionDiagnPo>
     * @Description 根据平台统一处方编号查询诊断信息
     */
    List<PrescriptionDiagnPo> getPrescriptionDiagnByJztClaimNo(String jztClaimNo);

}
