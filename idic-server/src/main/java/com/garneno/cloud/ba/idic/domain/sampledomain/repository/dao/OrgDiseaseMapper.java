/*
 * MyBatis mapper for organisation diseases. BaseMapper gives the generic CRUD. Every declared
 * statement receives an OrgDiseasePo under the name params, used as filter or update values. The
 * Page-taking methods return paged results, which the pagination interceptor limits and counts.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.OrgDiseasePo;
import com.garneno.cloud.ba.idic.model.response.DiseaseAndDiagnosisDTO;
import com.garneno.cloud.ba.idic.model.response.MatchCodeReviewStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.MatchCodeStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.OrgDiseaseDTO;
import com.garneno.cloud.ba.idic.model.response.orgdisease.CountDTO;
import java.util.List;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface OrgDiseaseMapper extends BaseMapper<OrgDiseasePo> {

    Page<MatchCodeReviewStatisticsDTO> getPageMatchCodeReviewByCondition(Page page, @Param("params") OrgDiseasePo params);

    Page<MatchCodeStatisticsDTO> getPageMatchCodeStatisticsByCondition(Page page, @Param("params") OrgDiseasePo params);

    List<OrgDiseaseDTO> listByParams(@Param("params") OrgDiseasePo params);

    /**
     * Returns a boxed Integer, so the result is null when the statement yields no row.
     */
    Integer matchCodeOperationCondition(@Param("params") OrgDiseasePo params);

    List<OrgDiseaseDTO> nextData(@Param("params") OrgDiseasePo params);

    Page<OrgDiseaseDTO> page(Page page, @Param("params") OrgDiseasePo params);

    Page<DiseaseAndDiagnosisDTO> pageContainsDiagnosis(Page page, @Param("params") OrgDiseasePo params);

    Page<CountDTO> pageCount(Page page, @Param("params") OrgDiseasePo params);

    /**
     * Returns the number of rows changed, so 0 signals that nothing matched.
     */
    int updateReviewStatus(@Param("params") OrgDiseasePo params);
}
