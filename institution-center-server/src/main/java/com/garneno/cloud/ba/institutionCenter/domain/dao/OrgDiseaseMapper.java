/*
 * Declares the MyBatis data-access interface for OrgDisease rows, plus a paged disease count, a
 * paged platform disease list and a lookup of platform diseases by an array of codes.
 */
package com.garneno.cloud.ba.institutionCenter.domain.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.institutionCenter.domain.entity.OrgDisease;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionDiseaseStatisticsDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionPlaDicDiseaseDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionPlaDiseaseGetVo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface OrgDiseaseMapper extends BaseMapper<OrgDisease> {

    /**
     * Paged count: the Page goes unannotated and the SQL reads filters from the map as param.key,
     * returning InstitutionDiseaseStatisticsDTO rows.
     */
    List<InstitutionDiseaseStatisticsDTO> allergyCountList(Page page, @Param("param") Map<String,Object> param);

    /**
     * 获取平台插入疾病列表
     * @param param
     * @return
     */
    List<InstitutionPlaDicDiseaseDTO> getPlaDiseaseAll(Page page,@Param("param") InstitutionPlaDiseaseGetVo param);

    /**
     * 获取平台疾病列表
     * @param code
     * @return
     */
    List<InstitutionPlaDicDiseaseDTO> selectPlaDiseaseList(String []code);
}
