package com.garneno.cloud.ba.idic.domain.sampledomain.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformDrugMenstruumInfoPo;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugMenstruumRelatedDTO;

/**
 * 平台药品溶媒信息
 *
 **/
public interface IPlatformDrugMenstruumInfoService extends IService<PlatformDrugMenstruumInfoPo> {

    /**
     * 关联平台中药维护
     * @param platformDrugMenstruumRelatedDTO
     * @return
     */
    boolean relatedPlatformDrugs(PlatformDrugMenstruumRelatedDTO platformDrugMenstruumRelatedDTO);
}
