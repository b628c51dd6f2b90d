/*
 * Hospital-diagnosis service contract built on IService CRUD for OrgDiagnosisPo. Most methods take
 * a DTO that serves as either the filter or the payload. Paging methods return MyBatis-Plus Page
 * objects, and sync methods apply either single changes or lists of new records. Lookups work by
 * code, code list, disease codes, or an org code plus codes.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.OrgDiagnosisPo;
import com.garneno.cloud.ba.idic.model.response.MatchCodeReviewStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.MatchCodeStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.OrgDiagnosisDTO;
import com.garneno.cloud.ba.idic.model.response.orgdiagnosis.OrgDiagnosisCountDTO;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public interface IOrgDiagnosisService extends IService<OrgDiagnosisPo> {
    /**
     * Paged query whose filter is the same DTO type as each returned row.
     */
    Page<OrgDiagnosisDTO> page(OrgDiagnosisDTO dto);

    /**
     * Returns the MatchCodeStatisticsDTO page type that the allergy, disease and other Org
     * services also return.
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
    int updateReviewStatus(OrgDiagnosisDTO dto);

    /**
     * 待匹配-列表接口
     */
    Integer pageMatchCodeOperationCondition(OrgDiagnosisDTO dto);

    /**
     * 待匹配-个-前进后退
     * @param orgDiagnosisDTO
     * @return
     */
    OrgDiagnosisDTO nextData(OrgDiagnosisDTO orgDiagnosisDTO);

    /**
     * Returns the inserted record as a DTO, while update returns an int.
     */
    OrgDiagnosisDTO insert(OrgDiagnosisDTO dto);

    int update(OrgDiagnosisDTO dto);
    /**
     * Map-driven query that returns DTOs, alongside the inherited listByMap, which returns Po
     * rows.
     */
    List <OrgDiagnosisDTO> selectByMap(Map<String, Object> map);
    /**
     * 现有诊断统计
     *
     * @param orgDiagnosisCountVO
     * @return
     */
    Page<OrgDiagnosisCountDTO> pageCount(OrgDiagnosisCountDTO orgDiagnosisCountVO);

    /**
     * 根据疾病编码集合查询诊断信息
     *
     * @param diseaseCodes
     * @return
     */
    LinkedHashMap<String, List<OrgDiagnosisDTO>> listByDiseaseCodes(List<String> diseaseCodes);

    /**
     * 读取过程中修改数据
     * @return
     */
    int syncChangeData(OrgDiagnosisDTO sources);

    /**
     * 读取过程中新增数据
     * @param sources
     * @return
     */
    boolean syncIncrementData(List<OrgDiagnosisDTO> sources);

    /**
     * 根据code获取医院诊断信息
     * @param code
     * @return
     */
    OrgDiagnosisDTO getByCode(String code);

    /**
     * 根据多个 code 获取DTO
     *
     * @param codeList
     * @return
     */
    List<OrgDiagnosisDTO> getByCodes(List<String> codeList);

    /**
     * Restricts the code lookup to one org code; getByCodes has no such argument.
     */
    List<OrgDiagnosisDTO> getByOrgCodeAndCodes(String orgCode, List<String> codes);
}
