/*
 * Hospital-disease service contract over IService CRUD for OrgDiseasePo. Its methods cover paged
 * dictionary and count queries, match and review statistics, insert and update, and lookups by
 * map, params, code or code list. pageContainsDiagnosis returns pages of DiseaseAndDiagnosisDTO,
 * which is a different row type from the plain page.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.OrgDiseasePo;
import com.garneno.cloud.ba.idic.model.response.DiseaseAndDiagnosisDTO;
import com.garneno.cloud.ba.idic.model.response.MatchCodeReviewStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.MatchCodeStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.OrgDiseaseDTO;
import com.garneno.cloud.ba.idic.model.response.orgdisease.CountDTO;

import java.util.List;
import java.util.Map;

public interface IOrgDiseaseService extends IService<OrgDiseasePo> {
    /**
     * 医院疾病字典
     * @param orgDiseaseQueryVo
     * @return
     */
    Page<OrgDiseaseDTO> page(OrgDiseaseDTO orgDiseaseQueryVo);
    /**
     * 医院疾病统计
     * @param countVO
     * @return
     */
    Page<CountDTO> pageCount(CountDTO countVO);
    /**
     * 待匹配-左侧-统计接口
     */
    Page<MatchCodeStatisticsDTO> pageMatchCodeStatisticsByCondition(MatchCodeStatisticsDTO dto);

    /**
     * 待审核-统计上面的数据
     * @param dto
     * @return
     */
    Page<MatchCodeReviewStatisticsDTO> pageMatchCodeReviewByCondition(MatchCodeReviewStatisticsDTO dto);

    /**
     * 待审核的状态-无用
     * @param dto
     * @return
     */
    int updateReviewStatus(OrgDiseaseDTO dto);

    /**
     * 待匹配-列表接口
     */
    Integer pageMatchCodeOperationCondition(OrgDiseaseDTO dto);

    /**
     * 待匹配-个-前进后退
     * @param orgDiseaseDTO
     * @return
     */
    OrgDiseaseDTO nextData(OrgDiseaseDTO orgDiseaseDTO);
    /**
     * 新增
     * @param dto
     * @return
     */
    OrgDiseaseDTO insert(OrgDiseaseDTO dto);
    /**
     *更新
     * @param dto
     * @return
     */
    int update(OrgDiseaseDTO dto);

    /**
     * Same shape as IOrgDiagnosisService.selectByMap: the Map argument is the only filter, and
     * DTOs come back.
     */
    List <OrgDiseaseDTO> selectByMap(Map<String, Object> map);

    /**
     * 查询包含医院诊断信息的疾病字典
     *
     * @param orgDiseaseVO
     * @return
     */
    Page<DiseaseAndDiagnosisDTO> pageContainsDiagnosis(OrgDiseaseDTO orgDiseaseVO);

    /**
     *根据code查询医院疾病
     * @param code
     * @return
     */
    OrgDiseaseDTO getByCode(String code);

    /**
     * 根据参数查疾病编码列表
     *
     * @param param
     * @return
     */
    List<OrgDiseaseDTO> listByParams(OrgDiseaseDTO param);

    /**
     * Batch form of getByCode: one call takes a list of codes and returns a list.
     */
    List<OrgDiseaseDTO> getByCodes(List<String> codeList);

    /**
     * Narrows getByCodes with an extra orgCode argument.
     */
    List<OrgDiseaseDTO> getByOrgCodeAndCodes(String orgCode, List<String> thisCodeList);
}
