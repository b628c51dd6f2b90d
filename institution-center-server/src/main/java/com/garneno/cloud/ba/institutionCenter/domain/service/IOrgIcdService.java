package com.garneno.cloud.ba.institutionCenter.domain.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.domain.entity.OrgIcd;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgIcdListVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgIcdVo;
import com.garneno.cloud.ba.institutionCenter.entity.response.OrgIcdCountDTO;

import java.util.List;

/**
 * <p>
 * 本地诊断信息表 服务类
 * </p>
 *
 */
public interface IOrgIcdService extends IService<OrgIcd> {

    /**
     * 批量增加icd信息
     * @param params
     * @return
     */
    public Result saveIcdInfo(List<OrgIcdVo> params);

    /**
     * 查询本地诊断需转换数
     *
     * @param orgIcdListVo
     * @return
     */
    IPage<OrgIcdCountDTO> orgIcdCountList(OrgIcdListVo orgIcdListVo);
}
