package com.garneno.cloud.ba.quake.domain.dic.diagnosis.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.dic.diagnosis.entity.PlatformDiagnosis;

/**
 * <p>
 * 诊断字典表 服务类
 * </p>
 */
public interface IPlatformDiagnosisService extends IService<PlatformDiagnosis> {

}
