/*
 * Declares the MyBatis data-access interface for OrgIcdDisease rows, with a disease count and a
 * paged detail list, both filtered by a map bound as vo.
 */
package com.garneno.cloud.ba.institutionCenter.domain.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.institutionCenter.domain.entity.OrgIcdDisease;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgIcdDiseaseDetailDTO;

import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 机构ICD疾病关联表	Mapper 接口
 * </p>
 *
 */
@Mapper
public interface OrgIcdDiseaseMapper extends BaseMapper<OrgIcdDisease> {

    /**
     * The count comes back as a String, so callers parse it themselves.
     */
    String getDiseaseCount(@Param("vo") Map<String,Object> vo);

    IPage<OrgIcdDiseaseDetailDTO> queryOrgIcdDiseaseDetailList(@Param("page") Page page, @Param("vo") Map<String, Object> vo);
}
