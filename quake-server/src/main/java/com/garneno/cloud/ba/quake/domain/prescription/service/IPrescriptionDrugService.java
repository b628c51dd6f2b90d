package com.garneno.cloud.ba.quake.domain.prescription.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionDrugPo;
import com.torrorex.dynamic.datasource.annotation.DataSource;

import java.util.List;

/**
 * <p>
 * 处方药品表 服务类
 * </p>
 *
 */
@DataSource("prescription")
public interface IPrescriptionDrugService extends IService<PrescriptionDrugPo> {

    /**
     * @return java.util.List<com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionDrugPo>
     * @Description 根据平台的统一处方编号查询处方药品
     */
    List<PrescriptionDrugPo> getPrescriptionDrugsByJztClaimNo(String jztClaimNo);
}
