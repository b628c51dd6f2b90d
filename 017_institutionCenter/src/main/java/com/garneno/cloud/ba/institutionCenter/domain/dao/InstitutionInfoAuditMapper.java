/*
 * Declares the MyBatis data access for institution audit records. Extending BaseMapper supplies
 * generic CRUD on InstitutionInfoAudit, and each added method is bound by its name to an SQL
 * statement kept outside Java. Filters arrive as a map or as named @Param values, which the SQL
 * refers to by those names. The paged queries also take a Page, and the details query returns its
 * DTO rows wrapped in an IPage.
 */
package com.garneno.cloud.ba.institutionCenter.domain.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionInfoAudit;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionInfoAuditDetailsDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @description: 机构审核信息表(InstitutionInfoAudit)表数据库访问层
 **/

@Mapper
public interface InstitutionInfoAuditMapper extends BaseMapper<InstitutionInfoAudit> {
    /**
     * 机构审核分页查询
     * @param page
     * @param paramMap
     * @return
     */
    List<InstitutionInfoAudit>  getInstitutionAuditList(Page page, @Param("paramMap") Map<String,Object> paramMap);

    /**
     * Uses the same paramMap filter as the paged list but has no Page argument, so no page size
     * limits what the statement returns.
     */
    List<InstitutionInfoAudit>  getInstitutionAuditInfo( @Param("paramMap") Map<String,Object> paramMap);

    /**
     * 查询所有渠道来源
     * @return
     */
    List<InstitutionInfoAudit> getChannelSource();

    /**
     * 查询机构异常修改数据
     * @param pages
     * @param sourceCode
     * @param institutionName
     * @return
     */
    IPage<InstitutionInfoAuditDetailsDTO> getListBySourceCodeAndName(@Param("page") Page pages, @Param("sourceCode") String sourceCode, @Param("institutionName") String institutionName);
}
