package com.garneno.cloud.ba.idic.domain.sampledomain.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformDrugsExtInfoPo;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugsExtInfoDTO;

/**
 * 平台药品扩展信息维护
 *
 **/
public interface IPlatformDrugsExtInfoService extends IService<PlatformDrugsExtInfoPo> {

    /**
     * 更新平台药品扩展信息
     * @param platformDrugsExtInfoDTO
     * @return
     */
    int updatePlatformDrugExtInfo(PlatformDrugsExtInfoDTO platformDrugsExtInfoDTO);
}
