package com.garneno.cloud.ba.quake.domain.platformdic.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.platformdic.entity.OrgUseDrugFrequency;

/**
 * <p>
 * 机构用药频次 服务类
 * </p>
 */
public interface IOrgUseDrugFrequencyService extends IService<OrgUseDrugFrequency> {
	
}
