package com.garneno.cloud.ba.quake.domain.platformdic.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.platformdic.entity.PlatformUseDrugFrequency;

/**
 * <p>
 * 平台用药频次 服务类
 * </p>
 */
public interface IPlatformUseDrugFrequencyService extends IService<PlatformUseDrugFrequency> {
	
}
