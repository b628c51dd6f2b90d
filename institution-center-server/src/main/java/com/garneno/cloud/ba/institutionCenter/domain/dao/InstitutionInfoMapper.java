/*
 * Declares the MyBatis data-access interface for InstitutionInfo rows: generic CRUD from
 * BaseMapper plus paged queries, a maximum code number, and count checks by code with source or
 * application.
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
 * <p>
 * 机构信息表	Mapper 接口
 * </p>
 *
 */
@Mapper
public interface InstitutionInfoMapper extends BaseMapper<InstitutionInfo> {


    /**
     * Paging arrives as pageRst and filters as vo; selectPageUsable takes the same two arguments
     * under the same names.
     */
    List<InstitutionInfoBo> queryPage(@Param("pageRst") Page pageRst, @Param("vo") InstitutionInfoVO vo);

    /**
     * Boxed Long: MyBatis gives null when the statement yields no value, so callers must handle
     * null.
     */
    Long getInstitutionInfoCodeMaxNum();

    /**
     * 版本有效
     * @param pageRst
     * @param vo
     * @return
     */
    List<InstitutionInfoBo> selectPageUsable(@Param("pageRst") Page pageRst, @Param("vo") InstitutionInfoVO vo);

    IPage<InstitutionInfoBo> getPageInstitutionInfoInSuccessd(@Param("pageRst") Page pageRst, @Param("pageInstitutionInfoInSuccessdVo") PageInstitutionInfoInSuccessdVo pageInstitutionInfoInSuccessdVo);

    List<String> getCodeByName(@Param("institutionName") String institutionName,@Param("institutionCode") String institutionCode);

    Integer countByCodeAndSource(@Param("institutionCode") String institutionCode,@Param("sourceCode") String sourceCode);

    Integer checkout(@Param("applicationCode") String applicationCode,@Param("institutionCode") String institutionCode);
}
