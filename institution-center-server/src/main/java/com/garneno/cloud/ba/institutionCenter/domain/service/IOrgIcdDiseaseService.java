/*
 * Declares the service contract for institution-local diagnosis records, adding batch saving and
 * two queries to the generic CRUD inherited from MyBatis-Plus IService over OrgIcdDisease.
 */
package com.garneno.cloud.ba.institutionCenter.domain.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.domain.entity.OrgIcdDisease;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgIcdDiseaseDetailDTO;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgIcdDiseaseDetailVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgIcdDiseaseVo;
import com.garneno.jk.intelligence.range.response.IcdVersionResp;

import java.util.List;

/**
 *
 * <p>
 * 本地诊断信息表 服务类
 * </p>
 *
 */
public interface IOrgIcdDiseaseService extends IService<OrgIcdDisease> {

    /**
     * 批量增加本地诊断信息
     * @param params
     * @return
     */
    public Result saveIcdDiseaseInfo( List<OrgIcdDiseaseVo> params);

    /**
     * Returns a MyBatis-Plus page directly rather than wrapped in Result, so callers get no status
     * or message with it.
     */
    IPage<OrgIcdDiseaseDetailDTO> queryOrgIcdDiseaseDetailList(OrgIcdDiseaseDetailVo orgIcdDiseaseDetailVos);

    /**
     * Returns ICD versions for one company code, for a pull-down list.
     */
    List<IcdVersionResp> icdVersionsPullDownList(String companyCode);
}
