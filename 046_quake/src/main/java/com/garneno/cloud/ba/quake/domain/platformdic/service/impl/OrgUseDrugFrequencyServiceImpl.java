package com.garneno.cloud.ba.quake.domain.platformdic.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.platformdic.dao.OrgUseDrugFrequencyMapper;
import com.garneno.cloud.ba.quake.domain.platformdic.entity.OrgUseDrugFrequency;
import com.garneno.cloud.ba.quake.domain.platformdic.service.IOrgUseDrugFrequencyService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 机构用药频次 服务实现类
 * </p>
 */
@Service
public class OrgUseDrugFrequencyServiceImpl extends ServiceImpl<OrgUseDrugFrequencyMapper, OrgUseDrugFrequency> implements IOrgUseDrugFrequencyService {
	
}
