package com.garneno.cloud.ba.quake.domain.platformdic.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.platformdic.dao.PlatformUseDrugFrequencyMapper;
import com.garneno.cloud.ba.quake.domain.platformdic.entity.PlatformUseDrugFrequency;
import com.garneno.cloud.ba.quake.domain.platformdic.service.IPlatformUseDrugFrequencyService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 平台用药频次 服务实现类
 * </p>
 */
@Service
public class PlatformUseDrugFrequencyServiceImpl extends ServiceImpl<PlatformUseDrugFrequencyMapper, PlatformUseDrugFrequency> implements IPlatformUseDrugFrequencyService {
	
}
