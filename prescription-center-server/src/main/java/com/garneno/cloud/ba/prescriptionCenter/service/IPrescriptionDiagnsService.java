package com.garneno.cloud.ba.prescriptionCenter.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.prescriptionCenter.entity.PrescriptionDiagns;

import java.util.List;

/**
 * <p>
 * 处方诊断表 服务类
 * </p>
 *
 */
public interface IPrescriptionDiagnsService extends IService<PrescriptionDiagns> {
    /**
     *  获取处方诊断信息
     */
    List<PrescriptionDiagns> getPrescriptionDiagns(String prescriptionNo);

    /**
     * 保存处方诊断信息
     * @param prescriptionDiagnsList
     * @return
     */
    Boolean savePrescriptionDiagns(List<PrescriptionDiagns> prescriptionDiagnsList);



    /**
     * 删除处方诊断信息
     */
    Boolean delPrescriptionDiagns(String prescriptionNo);






    /**
     * 批量插入
     *
     * @param prescriptionDiagns 处方诊断
     * @return int
     */
    int batchInsert(List<PrescriptionDiagns> prescriptionDiagns);


    /**
     * 批量获取数据
     *
     * @param jztClaimNos jzt流水号列表
     * @return {@link List}<{@link PrescriptionDiagns}>
     */
    List<PrescriptionDiagns> getPrescriptionDiagnsByJZTClaimNoList(List<String> jztClaimNos);

}
