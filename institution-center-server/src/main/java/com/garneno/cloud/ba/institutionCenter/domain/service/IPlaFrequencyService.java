package com.garneno.cloud.ba.institutionCenter.domain.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.domain.entity.PlaFrequency;
import com.garneno.cloud.ba.institutionCenter.entity.request.PlaFrequencyVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncPlaFrequencyVo;
import com.garneno.cloud.ba.institutionCenter.entity.response.PlaFrequencyDTO;
import com.garneno.cloud.ba.institutionCenter.util.ValidList;

import java.util.Map;

/**
 * <p>
 * 平台标准频次 服务类
 * </p>
 *
 */
public interface IPlaFrequencyService extends IService<PlaFrequency> {
    /**
     * 平台频次字典上传
     */
    Map<String, Object> SyncPlaFrequency(ValidList<SyncPlaFrequencyVo> syncPlaFrequencyVos);
    /**
     * 查询平台频次字典
     * @param plaFrequencyVO
     * @return
     */
    Result<IPage<PlaFrequencyDTO>> pagePlaFrequency(PlaFrequencyVo plaFrequencyVO);

}
