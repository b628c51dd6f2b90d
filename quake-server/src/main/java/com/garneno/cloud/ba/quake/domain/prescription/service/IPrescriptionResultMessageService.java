package com.garneno.cloud.ba.quake.domain.prescription.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionResultMessagePo;
import com.torrorex.dynamic.datasource.annotation.DataSource;

import java.util.List;

/**
 * <p>
 * 引擎消息表 服务类
 * </p>
 *
 */
@DataSource("prescription")
public interface IPrescriptionResultMessageService extends IService<PrescriptionResultMessagePo> {

    /**
     * @desc：获取处方结果集合
     * @return：List<PrescriptionResultMessagePo>
     */
    List<PrescriptionResultMessagePo> getPrescriptionResultMessageListByJztClaimNo(String jztClaimNo);
}
