package com.garneno.cloud.ba.idic.domain.sampledomain.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformDiseasePo;
import com.garneno.cloud.ba.idic.model.response.DiseaseAndDiagnosisDTO;
import com.garneno.cloud.ba.idic.model.response.PlatformDiagnosisDTO;
import com.garneno.cloud.ba.idic.model.response.PlatformDiseaseDTO;

import java.util.List;

/**
 * Platform disease service. It extends MyBatis-Plus IService, so generic CRUD on PlatformDiseasePo
 * is inherited. save(PlatformDiseaseDTO) is an overload of the inherited save, not an override:
 * passing a Po still reaches the generic one.
 */
public interface IPlatformDiseaseService extends IService<PlatformDiseasePo> {

    /**
     * 分页查询
     * @param platformDiseaseDTODto
     * @return
     */
    Page<PlatformDiseaseDTO> pageByCondition(PlatformDiseaseDTO platformDiseaseDTODto);

    /**
     * 保存平台疾病
     * @param platformDiseaseDTO
     * @return
     */
    PlatformDiseaseDTO save(PlatformDiseaseDTO platformDiseaseDTO);

    /**
     * 更新平台疾病
     * @param platformDiseaseDTO
     * @return
     */
    int update(PlatformDiseaseDTO platformDiseaseDTO);

    /**
     * Name check for a new disease. It returns the matching records, not a boolean, so existence
     * means a non-empty list.
     */
    List<PlatformDiseaseDTO> isExistName(String diseaseName);

    /**
     * Name check used when editing. It takes the whole DTO rather than just the name.
     */
    List<PlatformDiseaseDTO> isExistNameByEdit(PlatformDiseaseDTO platformDiseaseDto);

    /**
     * 查询平台疾病
     * @param platformDiseaseDto 平台疾病DTO
     * @return 平台疾病
     */
    Page<PlatformDiseaseDTO> listDisease(PlatformDiseaseDTO platformDiseaseDto);

    /**
     * 查询平台诊断
     * @param platformDiagnosisDto 平台诊断DTO
     * @return 平台诊断列表
     */
    Page<PlatformDiagnosisDTO> diagnosisList(PlatformDiagnosisDTO platformDiagnosisDto);


    /**
     * 分页查询平台疾病对应平台诊断
     * @param platformDiseaseDto
     * @return
     */
    Page<DiseaseAndDiagnosisDTO> pageContainsDiagnosis(PlatformDiseaseDTO platformDiseaseDto);

    /**
     * 根据code获取疾病
     * @param code
     * @return
     */
    PlatformDiseaseDTO getByCode(String code);

    /**
     * 根据code集获取疾病
     * @param codes
     * @return
     */
    List<PlatformDiseaseDTO> getByCodes(List<String> codes);

}
