/*
 * MyBatis mapper for organisation drug-use frequencies. BaseMapper gives the generic CRUD. Every
 * declared statement receives an OrgUseDrugFrequencyPo under the name params, used as filter or
 * update values. The Page-taking methods return paged results, which the pagination interceptor
 * limits and counts.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.OrgUseDrugFrequencyPo;
import com.garneno.cloud.ba.idic.model.response.MatchCodeReviewStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.MatchCodeStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.OrgFrequencyStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.OrgUseDrugFrequencyDTO;
import java.util.List;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface OrgUseDrugFrequencyMapper extends BaseMapper<OrgUseDrugFrequencyPo> {

    Page<OrgFrequencyStatisticsDTO> getHospitals(Page page, @Param("params") OrgUseDrugFrequencyPo params);

    Page<MatchCodeStatisticsDTO> getPageMatchCodeByCondition(Page page, @Param("params") OrgUseDrugFrequencyPo params);

    Page<MatchCodeReviewStatisticsDTO> getPageMatchCodeReviewByCondition(Page page, @Param("params") OrgUseDrugFrequencyPo params);

    /**
     * Returns a boxed Integer, so the result is null when the statement yields no row.
     */
    Integer matchCodeOperationCondition(@Param("params") OrgUseDrugFrequencyPo params);

    List<OrgUseDrugFrequencyDTO> nextData(@Param("params") OrgUseDrugFrequencyPo params);

    Page<OrgUseDrugFrequencyDTO> pageByCondition(Page page, @Param("params") OrgUseDrugFrequencyPo params);

    /**
     * Returns the number of rows changed. A result of 0 means no row matched.
     */
    int updateReviewStatus(@Param("params") OrgUseDrugFrequencyPo params);
}
