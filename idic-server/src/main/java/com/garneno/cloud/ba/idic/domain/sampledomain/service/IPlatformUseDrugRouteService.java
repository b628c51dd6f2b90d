package com.garneno.cloud.ba.idic.domain.sampledomain.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformUseDrugRoutePo;
import com.garneno.cloud.ba.idic.model.response.PlatformUseDrugRouteDTO;

import java.util.List;

/**
 * 平台用药途径
 *
 */
public interface IPlatformUseDrugRouteService extends IService<PlatformUseDrugRoutePo> {

    /**
     * 分页查询
     * @param platformUseDrugRouteDto
     * @return
     */
    Page<PlatformUseDrugRouteDTO> pageByCondition(PlatformUseDrugRouteDTO platformUseDrugRouteDto);

    /**
     * 根据名称查询用药途径
     * @param platformUseDrugRouteDto
     * @return
     */
    List<PlatformUseDrugRouteDTO> listRoute(PlatformUseDrugRouteDTO platformUseDrugRouteDto);
    /**
     * 查询平台用药途径（下拉）
     * @param platformUseDrugRouteDto
     * @return
     */
    Page<PlatformUseDrugRouteDTO> listPlatformUseDrugRoute(PlatformUseDrugRouteDTO platformUseDrugRouteDto);

    /**
     * 编码变更
     * @param platformUseDrugRouteDto
     * @return
     */
    int syncChangeData(PlatformUseDrugRouteDTO platformUseDrugRouteDto);
    /**
     * 批量同步新增数据
     * @param platformUseDrugRouteDtos
     * @return
     */
    boolean syncIncrementData(List<PlatformUseDrugRouteDTO> platformUseDrugRouteDtos);

    /**
     * 删除同步
     * @param code
     * @return
     */
    int syncDeleteData(String code);

    /**
     * 根据code获取用药途径
     * @param useWayCode
     * @return
     */
    PlatformUseDrugRouteDTO getByCode(String useWayCode);
}
