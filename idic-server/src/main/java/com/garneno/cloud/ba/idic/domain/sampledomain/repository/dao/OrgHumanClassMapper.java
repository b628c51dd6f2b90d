/*
 * MyBatis mapper for organisation human classes. BaseMapper gives the generic CRUD. Every declared
 * statement receives an OrgHumanClassPo under the name params, used as filter or update values.
 * The Page-taking methods are limited and counted by the pagination interceptor.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.OrgHumanClassPo;
import com.garneno.cloud.ba.idic.model.response.MatchCodeReviewStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.MatchCodeStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.OrgHumanClassDTO;
import com.garneno.cloud.ba.idic.model.response.OrgHumanStatisticsDTO;
import java.util.List;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface OrgHumanClassMapper extends BaseMapper<OrgHumanClassPo> {

    Page<OrgHumanStatisticsDTO> getHospitals(Page page, @Param("params") OrgHumanClassPo params);

    Page<MatchCodeReviewStatisticsDTO> getPageMatchCodeReviewByCondition(Page page, @Param("params") OrgHumanClassPo params);

    Page<MatchCodeStatisticsDTO> getPageMatchCodeStatisticsByCondition(Page page, @Param("params") OrgHumanClassPo params);

    /**
     * Returns a boxed Integer, so the result is null when the statement yields no row.
     */
    Integer matchCodeOperationCondition(@Param("params") OrgHumanClassPo params);

    List<OrgHumanClassDTO> nextData(@Param("params") OrgHumanClassPo params);

    Page<OrgHumanClassDTO> page(Page page, @Param("params") OrgHumanClassPo params);

    /**
     * Returns the affected-row count.
     */
    int updateReviewStatus(@Param("params") OrgHumanClassPo params);
}
