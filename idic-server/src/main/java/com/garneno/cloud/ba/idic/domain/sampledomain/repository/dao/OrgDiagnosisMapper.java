/*
 * MyBatis mapper for organisation diagnoses. BaseMapper gives the generic CRUD. Most statements
 * receive an OrgDiagnosisPo as params, used as filter or update values. The Page-taking methods
 * are limited and counted by the pagination interceptor. The two list-based lookups bind a
 * collection instead.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.OrgDiagnosisPo;
import com.garneno.cloud.ba.idic.model.response.MatchCodeReviewStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.MatchCodeStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.OrgDiagnosisDTO;
import com.garneno.cloud.ba.idic.model.response.orgdiagnosis.OrgDiagnosisCountDTO;
import java.util.List;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface OrgDiagnosisMapper extends BaseMapper<OrgDiagnosisPo> {

    Page<MatchCodeReviewStatisticsDTO> getPageMatchCodeReviewByCondition(Page page, @Param("params") OrgDiagnosisPo params);

    Page<MatchCodeStatisticsDTO> getPageMatchCodeStatisticsByCondition(Page page, @Param("params") OrgDiagnosisPo params);

    /**
     * The codes arrive under the name list, which the statement iterates by that name.
     */
    List<OrgDiagnosisDTO> listByDiseaseCodes(@Param("list") List<String> list);

    Integer matchCodeOperationCondition(@Param("params") OrgDiagnosisPo params);

    List<OrgDiagnosisDTO> nextData(@Param("params") OrgDiagnosisPo params);

    Page<OrgDiagnosisDTO> page(Page page, @Param("params") OrgDiagnosisPo params);

    Page<OrgDiagnosisCountDTO> pageCount(Page page, @Param("params") OrgDiagnosisPo params);

    /**
     * orgCode and list are bound as two separate named parameters, unlike the single params object
     * the other methods use.
     */
    List<OrgDiagnosisDTO> selectListByIcd10CodeAndOrgCode(@Param("orgCode") String orgCode, @Param("list") List<String> list);

    /**
     * Returns the number of rows changed. A result of 0 means no row matched.
     */
    int updateByCode(@Param("params") OrgDiagnosisPo params);

    int updateReviewStatus(@Param("params") OrgDiagnosisPo params);
}
