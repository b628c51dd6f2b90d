package com.garneno.cloud.ba.institutionCenter.domain.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.common.ServerResponse;
import com.garneno.cloud.ba.institutionCenter.domain.entity.PlaIcdDisease;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncIcdDiseaseVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncPlaIcdDetailsVo;
import com.garneno.cloud.ba.institutionCenter.entity.response.SyncIcdDiseaseDTO;

import java.util.List;

/**
 * <p>
 * 平台ICD疾病 服务类
 * </p>
 *
 */
public interface IPlaIcdDiseaseService extends IService<PlaIcdDisease> {
    /**
     * ICD疾病字典上传
     */
    ServerResponse saveIcdDiseaseInfo(List<SyncIcdDiseaseVo> syncIcdDiseaseVos);
    /**
     * ICD疾病字典查询
     */
    Result<IPage<SyncIcdDiseaseDTO>> queryIcdDiseaseList(SyncPlaIcdDetailsVo syncPlaIcdListVos);

}
