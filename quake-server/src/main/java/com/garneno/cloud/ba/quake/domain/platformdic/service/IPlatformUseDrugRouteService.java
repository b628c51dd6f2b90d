package com.garneno.cloud.ba.quake.domain.platformdic.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.platformdic.entity.PlatformUseDrugRoute;

/**
 * <p>
 * 平台用药途径 服务类
 * </p>
 */
public interface IPlatformUseDrugRouteService extends IService<PlatformUseDrugRoute> {
	
}
