package com.garneno.cloud.ba.quake.domain.dic.prescription.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.PrescriptionDrugsMiddle;

/**
 * 处方-药品中间表(PrescriptionDrugMiddle)表服务接口
 */
public interface IPrescriptionDrugMiddleService extends IService<PrescriptionDrugsMiddle> {
}
