/*
 * Hospital personnel-type service contract on IService CRUD for OrgHumanClassPo. It provides
 * paging, a hospital list, insert and update, match and review statistics, next/previous
 * navigation, and lookups by code or by name.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.OrgHumanClassPo;
import com.garneno.cloud.ba.idic.model.response.MatchCodeReviewStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.MatchCodeStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.OrgHumanClassDTO;
import com.garneno.cloud.ba.idic.model.response.OrgHumanStatisticsDTO;

import java.util.List;

/**
 * 医院人员类型服务类
 **/
public interface IOrgHumanClassService extends IService<OrgHumanClassPo> {
    /**
     * Paged query driven by a DTO of the same type as the result rows.
     */
    Page<OrgHumanClassDTO> page(OrgHumanClassDTO dto);

    /**
     * Paged list of hospitals, with OrgHumanStatisticsDTO serving as both the filter and the row
     * type.
     */
    Page<OrgHumanStatisticsDTO> getHospitals(OrgHumanStatisticsDTO orgHumanClassDTO);

    OrgHumanClassDTO insert(OrgHumanClassDTO dto);

    /**
     * Returns a boxed Integer, while updateReviewStatus returns a primitive int.
     */
    Integer update(OrgHumanClassDTO dto);

    /**
     * 待匹配统计接口
     * @param dto
     * @return
     */
    Page<MatchCodeStatisticsDTO> pageMatchCodeStatisticsByCondition(MatchCodeStatisticsDTO dto);

    /**
     * 待审核-统计接口
     */
    Page<MatchCodeReviewStatisticsDTO> pageMatchCodeReviewByCondition(MatchCodeReviewStatisticsDTO dto);

    /**
     * status状态修改
     */
    int updateReviewStatus(OrgHumanClassDTO dto);

    /**
     * 待匹配-列表接口
     */
    Integer pageMatchCodeOperationCondition(OrgHumanClassDTO dto);

    /**
     * 待匹配-前进-后退
     * @param dto
     * @return
     */
    OrgHumanClassDTO nextData(OrgHumanClassDTO dto);

    /**
     * 根据多个 code 获取列表
     * @param codeList
     * @return
     */
    List<OrgHumanClassDTO> getByCodes(List<String> codeList);

    /**
     * Lookup by one org code plus a list of names, in the same form as the allergy service.
     */
    List<OrgHumanClassDTO> getByOrgCodeAndNames(String orgCode, List<String> names);
}
