package com.garneno.cloud.ba.quake.domain.dic.diagnosis.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.dic.diagnosis.dao.PlatformDiagnosisMapper;
import com.garneno.cloud.ba.quake.domain.dic.diagnosis.entity.PlatformDiagnosis;
import com.garneno.cloud.ba.quake.domain.dic.diagnosis.service.IPlatformDiagnosisService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 诊断字典表 服务实现类
 * </p>
 */
@Service
public class PlatformDiagnosisServiceImpl extends ServiceImpl<PlatformDiagnosisMapper, PlatformDiagnosis> implements IPlatformDiagnosisService {

}
