package com.garneno.cloud.ba.institutionCenter.domain.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.domain.entity.PlaDisease;
import com.garneno.cloud.ba.institutionCenter.entity.request.PlaConcurrentListVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncPlaDiseaseVo;
import com.garneno.cloud.ba.institutionCenter.entity.response.ConcurrentDiseaseDTO;
import com.garneno.cloud.ba.institutionCenter.util.ValidList;

import java.util.Map;

/**
 * <p>
 * 平台标准疾病 服务类
 * </p>
 *
 */
public interface IPlaDiseaseService extends IService<PlaDisease> {
    /**
     *平台疾病字典上传
     */
    Map<String, Object> SyncPlaDisease(ValidList<SyncPlaDiseaseVo> syncPlaDiseaseVos);

    /**
     *分页查询平台并发疾病
     */
    Result<IPage<ConcurrentDiseaseDTO>> plaConcurrentList(PlaConcurrentListVO vo);

}
