package com.garneno.cloud.ba.centerpharmacy.service.platformdic;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatTcmDiagnosis;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface IPlatTcmDiagnosisService extends IService<PlatTcmDiagnosis> {

    /**
     * 根据主键查询单个诊断
     * @param tcmDiagnosisId
     * @return
     */
    PlatTcmDiagnosis queryById(Long tcmDiagnosisId);

    /**
     * 新增诊断
     * @param platTcmDiagnosis
     * @return
     */
    PlatTcmDiagnosis insert(PlatTcmDiagnosis platTcmDiagnosis);

    /**
     * 修改诊断
     * @param platTcmDiagnosis
     * @return
     */
    PlatTcmDiagnosis update(PlatTcmDiagnosis platTcmDiagnosis);

    /**
     * 通过主键删除诊断数据
     * @param tcmDiagnosisId
     * @return
     */
    boolean deleteById(Long tcmDiagnosisId);
}
