package com.garneno.cloud.ba.institutionCenter.domain.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionSplitconf;
import com.garneno.cloud.ba.institutionCenter.entity.request.split.InstitutionSplitconfCreateReq;
import com.garneno.cloud.ba.institutionCenter.entity.request.split.InstitutionSplitconfDetailReq;
import com.garneno.cloud.ba.institutionCenter.entity.request.split.InstitutionSplitconfSearchReq;
import com.garneno.cloud.ba.institutionCenter.entity.request.split.SplitconfExternalSearchReq;
import com.garneno.cloud.ba.institutionCenter.entity.response.split.InstitutionSplitconfListResp;
import com.garneno.cloud.ba.institutionCenter.entity.response.split.InstitutionSplitconfSpecificResp;

/**
 * 流向配置服务
 */
public interface IInstitutionSplitconfService extends IService<InstitutionSplitconf> {

    /**
     * 按机构分页：每个机构及其各渠道的流向配置
     */
    IPage<InstitutionSplitconfListResp> pageSplitconf(InstitutionSplitconfSearchReq searchReq);

    /**
     * 按配置id查询配置及其药房
     */
    InstitutionSplitconfSpecificResp splitconfDetail(InstitutionSplitconfDetailReq detailReq);

    /**
     * 按机构编码与渠道编码查询配置及其药房，无配置时为 null
     */
    InstitutionSplitconfSpecificResp externalSplitconfDetail(SplitconfExternalSearchReq searchReq);

    /**
     * 新增（auditerType=save）或修改（auditerType=update）流向配置，药房与关联应用整体替换
     */
    Result addSplitconf(InstitutionSplitconfCreateReq createReq);
}
