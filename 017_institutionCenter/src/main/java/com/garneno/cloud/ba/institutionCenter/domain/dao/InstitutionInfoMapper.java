/*
 * Declares the MyBatis data access for the institution master table. BaseMapper supplies generic
 * CRUD on InstitutionInfo, and the added queries return InstitutionInfoBo rows filtered by a
 * request object that the SQL reaches as vo or pageInstitutionInfoInSuccessdVo. Each paged query
 * takes its Page under the name pageRst; two of them return a plain List and one returns an IPage.
 * getInstitutionInfoCodeMaxNum returns a boxed Long, so a caller may get null rather than a number
 * when the statement yields no value.
 */
package com.garneno.cloud.ba.institutionCenter.domain.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionInfo;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionInfoVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.PageInstitutionInfoInSuccessdVo;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionInfoBo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @description: 机构信息表(InstitutionInfo)表数据库访问层
 **/

@Mapper
public interface InstitutionInfoMapper extends BaseMapper<InstitutionInfo> {


    /**
     * 机构信息主表查询（分页）
     * @param pageRst
     * @param vo             机构信息主表ViewObject
     * @return
     */
    List<InstitutionInfoBo> queryPage(@Param("pageRst") Page pageRst
            ,@Param("vo") InstitutionInfoVO vo);

    /**
     * 查询编码最大值
     * @return Long
     */
    Long getInstitutionInfoCodeMaxNum();

    /**
     * 分页带条件查询机构信息
     * @param pageRst
     * @param vo
     * @return
     */
    List<InstitutionInfoBo> selectPageUsable(@Param("pageRst") Page pageRst
            , @Param("vo") InstitutionInfoVO vo);


    /**
     * 已经完成的录入机构信息的查询分页带条件查询机构信息
     * @param pageRst
     * @param pageInstitutionInfoInSuccessdVo
     * @return
     */
    IPage<InstitutionInfoBo> getPageInstitutionInfoInSuccessd(@Param("pageRst") Page pageRst
            ,@Param("pageInstitutionInfoInSuccessdVo") PageInstitutionInfoInSuccessdVo pageInstitutionInfoInSuccessdVo);

    /**
     * Returns a list rather than a single value, so one name can map to no code, one code or
     * several, and callers must handle an empty list.
     */
    List<String> getCodeByName(@Param("institutionName") String institutionName);


}
