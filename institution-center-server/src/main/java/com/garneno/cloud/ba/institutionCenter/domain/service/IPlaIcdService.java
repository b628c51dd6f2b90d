package com.garneno.cloud.ba.institutionCenter.domain.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.common.ServerResponse;
import com.garneno.cloud.ba.institutionCenter.domain.entity.PlaIcd;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncPlaIcdListVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncPlaIcdVo;
import com.garneno.cloud.ba.institutionCenter.entity.response.SyncPlaIcdDTO;

import java.util.List;

/**
 * <p>
 * 平台icd诊断表 服务类
 * </p>
 *
 */
public interface IPlaIcdService extends IService<PlaIcd> {
    /**
     * t_pla_bas_icd字典上传
     */
    ServerResponse saveIcdInfo(List<SyncPlaIcdVo> syncPlaIcdVos);
    /**
     * t_pla_bas_icd字典查询
     */
    Result<IPage<SyncPlaIcdDTO>> queryIcdList(SyncPlaIcdListVo syncPlaIcdListVos);

}
