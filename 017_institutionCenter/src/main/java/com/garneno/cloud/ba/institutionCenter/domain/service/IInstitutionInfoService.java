package com.garneno.cloud.ba.institutionCenter.domain.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionInfo;
import com.garneno.cloud.ba.institutionCenter.entity.request.DictInfoVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionInfoAuditDetails;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionInfoVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionQueryVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.PageInstitutionInfoInSuccessdVo;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionInfoBo;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionInfoDetail;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionInfoRst;
import com.garneno.jk.common.api.PageResponse;
import com.garneno.jk.intelligence.range.request.OpenMasterDataQueryReq;
import com.garneno.jk.intelligence.range.response.OpenDataResp;

import java.util.List;

/**
 * 机构信息表 服务类
 *
 */
public interface IInstitutionInfoService extends IService<InstitutionInfo> {

    /**
     * 查询字典表信息，下拉选字段封装
     * @param openMasterDataQueryReq
     * @return
     */
    List<OpenDataResp> queryDict(OpenMasterDataQueryReq openMasterDataQueryReq);

    /**
     * 查询字典表信息，人员级联查询
     * @param openMasterDataQueryReq
     * @return
     */
    List<OpenDataResp> queryDictCascade(OpenMasterDataQueryReq openMasterDataQueryReq);

    /**
     * 行政区划信息
     * @param openMasterDataQueryReq
     * @return
     */
    List<OpenDataResp> queryCityDict(OpenMasterDataQueryReq openMasterDataQueryReq);

    /**
     * @param dictType 字典类型
     * @param dictCode 字典编码
     * @return 字典名称
     * @description 获取字典名称
     */
    String getDictName(String dictType, String dictCode);

    /**
     * @param dictCodeType 字典类型
     * @param dictCodes    字典code
     * @return 字典名称的集合
     */
    List<OpenDataResp> getDictNameList(String dictCodeType, List dictCodes);



    /**
     * 查询
     *
     * @param vo 筛选条件
     * @return
     */
    IPage<InstitutionInfoBo> queryPage(InstitutionInfoVO vo) throws Exception;

    /**
     * 查询可用的机构列表
     * @param vo 筛选条件
     * @return
     */
    IPage<InstitutionInfoBo> queryPageUsableOrg(InstitutionInfoVO vo);

    /**
     * 查询基础信息详情
     *
     * @param institutionId 机构Id
     * @param institutionCode 机构Code
     * @return
     */
    InstitutionInfoDetail queryDetail(String institutionId,String institutionCode) throws Exception;

    /**
     * 保存机构正式信息
     * @param vo    机构信息
     * @return
     */
     void save(InstitutionInfoAuditDetails vo) throws Exception;


    /**
     *查询已经上线的机构列表
     * @param page
     * @param pageInstitutionInfoInSuccessdVo
     * @return
     */
    Result<PageResponse<InstitutionInfoBo>> getPageInstitutionInfoInSuccessd(Page page, PageInstitutionInfoInSuccessdVo pageInstitutionInfoInSuccessdVo);

    /**
     * 根据机构编码查询
     * @param institutionCode 机构编码
     * @return 机构信息
     */
    InstitutionInfo getByCode(String institutionCode) throws Exception;

    /**
     * 根据机构编码查询
     * @param theOrgName 机构名称
     * @param theLicenceNo 执业许可证编号
     * @param theOrgCode 机构编码
     * @return 功能集合，有一个值时，则不允许提交
     */
    List<InstitutionInfo> queryInstitutionInfo(String theOrgName, String theLicenceNo, String theOrgCode) throws Exception;

    /**
     * 查询服数据服务平台使用的字典表接口
     * @param vo
     * @return
     */
    List<OpenDataResp> getDictInfo(DictInfoVo vo);

    /**
     * Like queryPage and queryDetail, this declares a checked Exception, so every caller must
     * catch it or declare it in turn.
     */
    InstitutionInfoRst getListByNameAndState(InstitutionQueryVo vo) throws Exception;


}
