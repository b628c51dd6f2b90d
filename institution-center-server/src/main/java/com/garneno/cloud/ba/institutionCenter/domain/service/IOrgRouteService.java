package com.garneno.cloud.ba.institutionCenter.domain.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.domain.entity.OrgRoute;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgRouteCountVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgRouteVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncOrgRouteVo;
import com.garneno.cloud.ba.institutionCenter.entity.response.OrgRouteCountDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.OrgRouteDTO;
import com.garneno.cloud.ba.institutionCenter.util.ValidList;

/**
 * <p>
 * 本地用法信息表 服务类
 * </p>
 *
 */
public interface IOrgRouteService extends IService<OrgRoute> {
    /**
     * 用法字典上传
     */
    Result saveOrUpdateOrgRoute(ValidList<SyncOrgRouteVo> validList);
    /**
     * 查询本地用法需转换数
     *
     * @param vo
     * @return
     */
    Result<IPage<OrgRouteCountDTO>> routeCountList(OrgRouteCountVo vo);

    /**
     * 查询本地用法信息
     * @param orgRouteVo
     * @return
     */
    Result<IPage<OrgRouteDTO>> pageOrgRoute(OrgRouteVo orgRouteVo);


}
