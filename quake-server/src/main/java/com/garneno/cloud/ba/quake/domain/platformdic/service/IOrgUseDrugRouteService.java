package com.garneno.cloud.ba.quake.domain.platformdic.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.platformdic.entity.OrgUseDrugRoute;

/**
 * <p>
 * 机构用药途径表 服务类
 * </p>
 */
public interface IOrgUseDrugRouteService extends IService<OrgUseDrugRoute> {
	
}
