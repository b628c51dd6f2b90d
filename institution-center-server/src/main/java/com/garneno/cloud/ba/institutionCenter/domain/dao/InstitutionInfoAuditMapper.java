/*
 * Declares the MyBatis data-access interface for InstitutionInfoAudit rows; BaseMapper supplies
 * the generic CRUD calls, and the methods below bind to named SQL statements.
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

@Mapper
public interface InstitutionInfoAuditMapper extends BaseMapper<InstitutionInfoAudit> {

    List<InstitutionInfoAudit> getInstitutionAuditList(Page page, @Param("paramMap") Map<String,Object> paramMap);

    List<InstitutionInfoAudit> getInstitutionAuditInfo(@Param("paramMap") Map<String,Object> paramMap);

    List<InstitutionInfoAudit> getChannelSource();

    IPage<InstitutionInfoAuditDetailsDTO> getListBySourceCodeAndName(@Param("page") Page page,@Param("sourceCode") String sourceCode,@Param("institutionName") String institutionName,@Param("checkState") String checkState,@Param("institutionCode") String institutionCode);
}
