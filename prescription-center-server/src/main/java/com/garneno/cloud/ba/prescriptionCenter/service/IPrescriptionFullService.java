package com.garneno.cloud.ba.prescriptionCenter.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.prescriptionCenter.entity.PrescriptionInfoFull;

import java.util.List;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface IPrescriptionFullService extends IService<PrescriptionInfoFull> {
    /**
     * 批量插入
     *
     * @param prescriptionInfoFulls 处方信息完整版
     * @return int
     */
    int batchInsert(List<PrescriptionInfoFull> prescriptionInfoFulls);

    /**
     * 同步处方
     *
     * @param minDate 最小日期
     * @param maxDate max日期
     */
    void syncPrescriptionInfo(String minDate, String maxDate);
}
