/*
 * Declares the institution information service. Dictionary lookups return OpenDataResp lists:
 * flat, cascading, city-level, by one code or by several codes, and as a tree. Paged listings
 * return an IPage, or a PageResponse inside Result, and there are detail and code lookups plus
 * saving audit details into an institution record. Dictionary methods take an
 * OpenMasterDataQueryReq or a dictionary code, while paging methods take view objects or a
 * MyBatis-Plus Page. getDictNameList accepts a raw List, so its element type is not checked at
 * compile time. Six methods declare throws Exception, so callers cannot narrow the failure type.
 * The declared save takes InstitutionInfoAuditDetails and returns a String, which makes it an
 * overload beside IService's entity save.
 */
package com.garneno.cloud.ba.institutionCenter.domain.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.institutionCenter.common.Result;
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
 * 机构信息 服务类
 *
 */
public interface IInstitutionInfoService extends IService<InstitutionInfo> {

    /**
     * 查询字典
     *
     * @param queryReq
     * @return
     */
    List<OpenDataResp> queryDict(OpenMasterDataQueryReq queryReq);

    /**
     * 查询字典
     *
     * @param queryReq
     * @return
     */
    List<OpenDataResp> queryDictCascade(OpenMasterDataQueryReq queryReq);

    /**
     * 城市层级字典查询
     *
     * @param queryReq
     * @return
     */
    List<OpenDataResp> queryCityDict(OpenMasterDataQueryReq queryReq);

    /**
     * 根据code获取dictName
     *
     * @param dictCode 字典
     * @param code     code
     * @return
     */
    String getDictName(String dictCode, String code);

    /**
     * 根据code获取dictName
     *
     * @param dictCode 字典
     * @param codes    codes
     * @return
     */
    List<OpenDataResp> getDictNameList(String dictCode, List codes);


    /**
     * 分页渠道源发布的机构信息
     *
     * @param instVo
     * @return
     */
    IPage<InstitutionInfoBo> queryPage(InstitutionInfoVO instVo) throws Exception;

    /**
     * 新分页渠道源发布的机构信息
     *
     * @param instVo
     * @return
     */
    IPage<InstitutionInfoBo> queryPageUsableOrg(InstitutionInfoVO instVo);


    /**
     * @param institutionCode
     * @return
     */
    InstitutionInfoDetail queryDetail(String institutionCode, String state) throws Exception;


    /**
     * 新增机构信息
     *
     * @param instInfoAuditDetails
     */
    String save(InstitutionInfoAuditDetails instInfoAuditDetails) throws Exception;

    /**
     * 分页查询机构信息成功的数据
     *
     * @param page
     * @param vo
     * @return
     */
    Result<PageResponse<InstitutionInfoBo>> getPageInstitutionInfoInSuccessd(Page page, PageInstitutionInfoInSuccessdVo vo);

    /**
     * @param orgCode 机构编码
     * @return
     */
    InstitutionInfo getByCode(String orgCode) throws Exception;

    /**
     * 查询机构中心机构信息
     *
     * @param institutionCode
     * @return
     */
    List<InstitutionInfo> queryInstitutionInfo(String institutionCode, String state, String name) throws Exception;

    /**
     * 查询字典信息
     *
     * @param dictInfoVo
     * @return
     */
    List<OpenDataResp> getDictInfo(DictInfoVo dictInfoVo);

    /**
     * 分页查询机构名相似的机构信息
     * @param instVo
     * @return
     */
    InstitutionInfoRst getListByNameAndState(InstitutionQueryVo instVo) throws Exception;

    /**
     * Returns OpenDataResp entries, the same type as the dictionary lookups, but takes no filter
     * or code at all.
     */
    List<OpenDataResp> tree();

    /**
     * Gives a plain boolean for an institution code and source code pair, rather than a Result
     * wrapper or an exception.
     */
    boolean checkInstitutionAndSource(String institutionCode, String sourceCode);
}
