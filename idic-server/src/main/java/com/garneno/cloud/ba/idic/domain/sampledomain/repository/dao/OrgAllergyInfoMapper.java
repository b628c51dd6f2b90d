/*
 * MyBatis mapper for organisation allergy info. BaseMapper gives the generic CRUD. Each declared
 * statement receives an OrgAllergyInfoPo under the name params, used as filter or update values.
 * Methods that take a Page return paged results, and the pagination interceptor adds the limit and
 * the total.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.OrgAllergyInfoPo;
import com.garneno.cloud.ba.idic.model.response.MatchCodeReviewStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.MatchCodeStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.OrgAllergyInfoDTO;
import com.garneno.cloud.ba.idic.model.response.OrgAllergyStatisticsDTO;
import java.util.List;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface OrgAllergyInfoMapper extends BaseMapper<OrgAllergyInfoPo> {

    Page<OrgAllergyStatisticsDTO> getHospitals(Page page, @Param("params") OrgAllergyInfoPo params);

    Page<MatchCodeReviewStatisticsDTO> getPageMatchCodeReviewByCondition(Page page, @Param("params") OrgAllergyInfoPo params);

    Page<MatchCodeStatisticsDTO> getPageMatchCodeStatisticsByCondition(Page page, @Param("params") OrgAllergyInfoPo params);

    /**
     * Returns a boxed Integer, so the result is null when the statement yields no row.
     */
    Integer matchCodeOperationCondition(@Param("params") OrgAllergyInfoPo params);

    List<OrgAllergyInfoDTO> nextData(@Param("params") OrgAllergyInfoPo params);

    Page<OrgAllergyInfoDTO> page(Page page, @Param("params") OrgAllergyInfoPo params);

    /**
     * Returns the number of rows changed. A result of 0 means no row matched.
     */
    int updateByCode(@Param("params") OrgAllergyInfoPo params);

    int updateReviewStatus(@Param("params") OrgAllergyInfoPo params);
}
