package com.garneno.cloud.ba.quake.domain.prescription.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionTnaInfoPo;
import com.torrorex.dynamic.datasource.annotation.DataSource;

/**
 * 服务类
 */


@DataSource("prescription")
public interface IPrescriptionTnaInfoService extends IService<PrescriptionTnaInfoPo> {

    /**
     * 根据平台跟踪号获取处方TNA检查信息
     *
     * @param jztClaimNo 平台跟踪号
     * @return 处方TNA检查信息
     */
    PrescriptionTnaInfoPo getPrescriptionTnaInfoByJztClaimNo(String jztClaimNo);

}
