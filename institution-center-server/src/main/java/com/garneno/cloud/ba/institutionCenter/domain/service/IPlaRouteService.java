package com.garneno.cloud.ba.institutionCenter.domain.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.domain.entity.PlaRoute;
import com.garneno.cloud.ba.institutionCenter.entity.request.PlaRouteVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncPlaRouteVo;
import com.garneno.cloud.ba.institutionCenter.entity.response.PlaRouteDTO;
import com.garneno.cloud.ba.institutionCenter.util.ValidList;

import java.util.Map;

/**
 * <p>
 * 平台标准用法 服务类
 * </p>
 *
 */
public interface IPlaRouteService extends IService<PlaRoute> {
    /**
     * 平台用法字典上传
     */
    Map<String, Object> SyncPlaRoute(ValidList<SyncPlaRouteVo> syncPlaRouteVos);
    /**
     * 查询平台用法字典
     * @param plaRouteVO
     * @return
     */
    Result<IPage<PlaRouteDTO>> pagePlaRoute(PlaRouteVo plaRouteVO);

}
