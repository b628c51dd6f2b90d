package com.garneno.cloud.ba.quake.domain.platformdic.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.platformdic.entity.OrgUseDrugFrequency;
import com.garneno.cloud.ba.quake.model.response.org.OrgUseDrugFrequencyDTO;

/**
 * <p>
 * 机构用药频次 服务类
 * </p>
 */
public interface IOrgUseDrugFrequencyService extends IService<OrgUseDrugFrequency> {

	/**
	 * The organ frequency with this code, or null.
	 */
	OrgUseDrugFrequencyDTO getByCode(String code);
}
