/*
 * Allergy-source service contract for hospital data, built on IService CRUD for OrgAllergyInfoPo.
 * Query methods take a DTO as their filter and return a Page of a result type. The match and
 * review methods use the MatchCode statistics DTOs that the other Org services also use. Sync
 * methods apply either one changed record or a list of new ones, and lookup methods find rows by
 * one code, by many codes, or by an org code plus names.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.OrgAllergyInfoPo;
import com.garneno.cloud.ba.idic.model.response.MatchCodeReviewStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.MatchCodeStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.OrgAllergyInfoDTO;
import com.garneno.cloud.ba.idic.model.response.OrgAllergyStatisticsDTO;

import java.util.List;

/**
 * 医院过敏源服务类
 **/
public interface IOrgAllergyInfoService extends IService<OrgAllergyInfoPo> {
    /**
     * 分页查询方法
     * @param orgAllergyInfoQueryVo
     * @return
     */
    Page<OrgAllergyInfoDTO> page(OrgAllergyInfoDTO orgAllergyInfoQueryVo);

    /**
     * Paged hospital list; the statistics DTO is both the query filter and the row type.
     */
    Page<OrgAllergyStatisticsDTO> getHospitals(OrgAllergyStatisticsDTO orgAllergyStatisticsDTO);

    /**
     * Returns a boxed Integer, while updateReviewStatus returns a primitive int.
     */
    Integer update(OrgAllergyInfoDTO dto);
    /**
     * Takes and returns the DTO, so the caller gets back a record rather than a flag.
     */
    OrgAllergyInfoDTO insert(OrgAllergyInfoDTO dto);
    /**
     * 待匹配-统计接口
     * @param orgAllergyQueryVo
     * @return
     */
    Page<MatchCodeStatisticsDTO> pageMatchCodeStatisticsByCondition(MatchCodeStatisticsDTO orgAllergyQueryVo);

    /**
     * 待审核-统计接口
     */
    Page<MatchCodeReviewStatisticsDTO> pageMatchCodeReviewByCondition(MatchCodeReviewStatisticsDTO orgAllergyQueryVo);

    /**
     * status状态修改
     */
    int updateReviewStatus(OrgAllergyInfoDTO orgAllergyQueryVo);

    /**
     * 待匹配-列表接口
     */
    Integer pageMatchCodeOperationCondition(OrgAllergyInfoDTO orgAllergyQueryVo);

    /**
     * 待匹配-前进-后退
     * @param orgAllergyQueryVo
     * @return
     */
    OrgAllergyInfoDTO nextData(OrgAllergyInfoDTO orgAllergyQueryVo);

    /*****************************************************同步数据*************************************************/
    /**
     * 修改非增量字段-用单个code-批量修改
     * @param sources
     * @return
     */
    int syncChangeData(OrgAllergyInfoDTO sources);

    /**
     * 新增数据-用批量code新增数据
     * @param sources
     * @return
     */
    boolean syncIncrementData(List<OrgAllergyInfoDTO> sources);
    /********************************************批量操作*************************************************/
    /*** 根据code获取医院过敏源
     * @param code
     * @return
     */
    OrgAllergyInfoDTO getByCode(String code );

    /**
     * 根据多个 code 获取DTO
     *
     * @param codeList
     * @return
     */
    List<OrgAllergyInfoDTO> getByCodes(List<String> codeList);

    /**
     * Filters by one org code together with a list of names, whereas getByCodes takes only codes.
     */
    List<OrgAllergyInfoDTO> getByOrgCodeAndNames(String orgCode, List<String> names);
}
