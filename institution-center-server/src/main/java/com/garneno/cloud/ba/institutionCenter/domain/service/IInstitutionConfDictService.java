package com.garneno.cloud.ba.institutionCenter.domain.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionConfDict;
import com.garneno.cloud.ba.institutionCenter.entity.request.quotePlatform.InstitutionConfDictCreateReq;
import com.garneno.cloud.ba.institutionCenter.entity.request.quotePlatform.InstitutionConfDictQueryReq;
import com.garneno.cloud.ba.institutionCenter.entity.request.quotePlatform.InstitutionConfDictSearchReq;
import com.garneno.cloud.ba.institutionCenter.entity.response.quotePlatform.InstitutionConfDictListResp;

import java.util.List;

/**
 * 配置管理-机构字典服务
 */
public interface IInstitutionConfDictService extends IService<InstitutionConfDict> {

    /**
     * 新增（auditerType=save）或修改（auditerType=update）一条机构字典配置
     */
    Result syncConfDict(InstitutionConfDictCreateReq createReq);

    /**
     * 查询机构在某来源下的全部字典配置
     */
    List<InstitutionConfDictListResp> queryConfDict(InstitutionConfDictQueryReq queryReq);

    /**
     * 按机构名称分页查询字典配置
     */
    IPage<InstitutionConfDictListResp> pageConfDict(InstitutionConfDictSearchReq searchReq);
}
