package com.garneno.cloud.ba.institutionCenter.domain.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.domain.entity.OrgFrequency;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgFrequencyCountVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgFrequencyVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncOrgFrequencyVo;
import com.garneno.cloud.ba.institutionCenter.entity.response.OrgFrequencyCountDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.OrgFrequencyDTO;
import com.garneno.cloud.ba.institutionCenter.util.ValidList;

/**
 * <p>
 * 本地频次信息表 服务类
 * </p>
 *
 */
public interface IOrgFrequencyService extends IService<OrgFrequency> {
    /**
     * 本地频次信息字典上传
     */
    Result saveOrUpdateOrgFrequency(ValidList<SyncOrgFrequencyVo> validList);
    /**
     * 查询本地频次需转换数
     *
     * @param vo
     * @return
     */
    Result<IPage<OrgFrequencyCountDTO>> frequencyCountList(OrgFrequencyCountVo vo);

    /**
     * 查询本地频次信息
     * @param orgFrequencyVo
     * @return
     */
    Result<IPage<OrgFrequencyDTO>> pageOrgFrequency(OrgFrequencyVo orgFrequencyVo);

}
