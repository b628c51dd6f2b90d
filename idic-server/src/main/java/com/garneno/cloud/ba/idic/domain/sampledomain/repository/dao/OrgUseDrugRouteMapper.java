/*
 * MyBatis mapper for organisation drug-use routes. BaseMapper gives the generic CRUD. Every
 * declared statement receives an OrgUseDrugRoutePo under the name params, used as filter or update
 * values. The Page-taking methods return paged results, which the pagination interceptor limits
 * and counts.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.OrgUseDrugRoutePo;
import com.garneno.cloud.ba.idic.model.response.MatchCodeReviewStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.MatchCodeStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.OrgRouteStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.OrgUseDrugRouteDTO;
import java.util.List;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface OrgUseDrugRouteMapper extends BaseMapper<OrgUseDrugRoutePo> {

    Page<OrgRouteStatisticsDTO> getHospitals(Page page, @Param("params") OrgUseDrugRoutePo params);

    Page<MatchCodeReviewStatisticsDTO> getPageMatchCodeReviewByCondition(Page page, @Param("params") OrgUseDrugRoutePo params);

    Page<MatchCodeStatisticsDTO> getPageMatchCodeStatisticsByCondition(Page page, @Param("params") OrgUseDrugRoutePo params);

    /**
     * Returns a boxed Integer, so the result is null when the statement yields no row.
     */
    Integer matchCodeOperationCondition(@Param("params") OrgUseDrugRoutePo params);

    List<OrgUseDrugRouteDTO> nextData(@Param("params") OrgUseDrugRoutePo params);

    Page<OrgUseDrugRouteDTO> pageByCondition(Page page, @Param("params") OrgUseDrugRoutePo params);

    /**
     * Returns the number of rows changed, so 0 signals no match.
     */
    int updateReviewStatus(@Param("params") OrgUseDrugRoutePo params);
}
