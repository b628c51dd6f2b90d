package com.garneno.cloud.ba.quake.domain.prescription.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionResultTranscodingPo;
import com.torrorex.dynamic.datasource.annotation.DataSource;

import java.util.List;

/**
 * <p>
 * 编码反编码表 服务类
 * </p>
 *
 */
@DataSource("prescription")
public interface IPrescriptionResultTranscodingService extends IService<PrescriptionResultTranscodingPo> {

    /**
     * @return List<PrescriptionResultTranscodingPo>
     * @desc：获取引擎编码反编码
     */
    List<PrescriptionResultTranscodingPo> getPrescriptionResultTranscodings(String prescNo);
}
