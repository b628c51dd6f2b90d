package com.garneno.cloud.ba.quake.domain.circulationPrescriptionTeam.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.circulationPrescriptionTeam.dao.OrgPharmacistInfoMapper;
import com.garneno.cloud.ba.quake.domain.circulationPrescriptionTeam.entity.OrgPharmacistInfo;
import com.garneno.cloud.ba.quake.domain.circulationPrescriptionTeam.service.IOrgPharmacistinfoService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 药师信息 服务实现类
 * </p>
 *
 */
@Service
public class OrgPharmacistinfoServiceImpl extends ServiceImpl<OrgPharmacistInfoMapper, OrgPharmacistInfo> implements IOrgPharmacistinfoService {

}
