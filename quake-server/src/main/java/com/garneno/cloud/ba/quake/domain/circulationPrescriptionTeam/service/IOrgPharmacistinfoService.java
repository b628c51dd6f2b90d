package com.garneno.cloud.ba.quake.domain.circulationPrescriptionTeam.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.circulationPrescriptionTeam.entity.OrgPharmacistInfo;

/**
 * <p>
 * 药师信息 服务类
 * </p>
 *
 */
public interface IOrgPharmacistinfoService extends IService<OrgPharmacistInfo> {

}
