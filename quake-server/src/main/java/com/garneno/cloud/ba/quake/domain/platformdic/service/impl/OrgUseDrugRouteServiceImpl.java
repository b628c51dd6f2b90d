package com.garneno.cloud.ba.quake.domain.platformdic.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.platformdic.dao.OrgUseDrugRouteMapper;
import com.garneno.cloud.ba.quake.domain.platformdic.entity.OrgUseDrugRoute;
import com.garneno.cloud.ba.quake.domain.platformdic.service.IOrgUseDrugRouteService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 机构用药途径表 服务实现类
 * </p>
 */
@Service
public class OrgUseDrugRouteServiceImpl extends ServiceImpl<OrgUseDrugRouteMapper, OrgUseDrugRoute> implements IOrgUseDrugRouteService {
	
}
