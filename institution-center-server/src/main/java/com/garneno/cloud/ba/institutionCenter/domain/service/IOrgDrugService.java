package com.garneno.cloud.ba.institutionCenter.domain.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.domain.entity.OrgDrug;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgDrugCountVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgDrugDetailsVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgDrugListVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgDrugVo;
import com.garneno.cloud.ba.institutionCenter.entity.response.OrgDrugCountDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.OrgDrugDTO;

import java.util.List;

/**
 * <p>
 * 本地药品信息表 服务类
 * </p>
 *
 */
public interface IOrgDrugService extends IService<OrgDrug> {

    /**
     * 批量增加本地药品信息
     * @param params
     * @return
     */
    public Result saveDrugInfo( List<OrgDrugVo> params);
    /**
     * 查询本地药品信息
     *
     * @param vo
     * @return
     */
    Result<IPage<OrgDrugDTO>> queryDrugList(OrgDrugListVo vo);
    /**
     * 查询本地药品详情
     *
     * @param vo
     * @return
     */
    Result<OrgDrugDTO> queryDrugDetails(OrgDrugDetailsVo vo);

    /**
     * 查询本地药品需要转换数
     *
     * @param vo
     * @return
     */
    Result<IPage<OrgDrugCountDTO>> drugCountList(OrgDrugCountVo vo);

}
