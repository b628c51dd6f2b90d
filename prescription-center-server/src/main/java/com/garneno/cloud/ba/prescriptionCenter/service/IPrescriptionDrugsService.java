package com.garneno.cloud.ba.prescriptionCenter.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.prescriptionCenter.entity.PrescriptionDrugs;

import java.util.List;

/**
 * <p>
 * 处方药品明细 服务类
 * </p>
 *
 */
public interface IPrescriptionDrugsService extends IService<PrescriptionDrugs> {


    /**
     * 获取处方的药品明细信息
     */
    List<PrescriptionDrugs> getPrescriptionDrugs(String prescriptionNo);

    /**
     * 保存处方的药品明细信息
     * @param prescriptionDrugsList
     * @return
     */
    Boolean savePrescriptionDrugs(List<PrescriptionDrugs> prescriptionDrugsList);



    /**
     * 删除处方药品信息
     *
     * @param prescriptionNo 处方号
     * @return {@link Boolean}
     */
    Boolean delPrescriptionDrugs(String prescriptionNo);

    /**
     * 批量插入
     *
     * @param prescriptionDrugs 处方药品
     * @return int
     */
    int batchInsert(List<PrescriptionDrugs> prescriptionDrugs);


    /**
     * 批量获取数据
     *
     * @param jztClaimNos jzt流水号列表
     * @return {@link List}<{@link PrescriptionDrugs}>
     */
    List<PrescriptionDrugs> getPrescriptionDrugsByJZTClaimNoList(List<String> jztClaimNos);
}
