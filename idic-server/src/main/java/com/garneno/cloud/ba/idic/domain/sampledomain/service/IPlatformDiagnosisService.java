package com.garneno.cloud.ba.idic.domain.sampledomain.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformDiagnosisPo;
import com.garneno.cloud.ba.idic.model.response.PlatformDiagnosisDTO;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 平台诊断相关服务类
 *
 */
public interface IPlatformDiagnosisService extends IService<PlatformDiagnosisPo> {

    /**
     * 分页查询
     * @param platformDiagnosisDto
     * @return
     */
    Page<PlatformDiagnosisDTO> pageByCondition(PlatformDiagnosisDTO platformDiagnosisDto);

    /**
     * 关联分页查询
     * @param platformDiagnosisDto
     * @return
     */
    Page<PlatformDiagnosisDTO> relationPage(PlatformDiagnosisDTO platformDiagnosisDto);

    /**
     * 保存诊断对象
     * @param platformDiagnosisDTO
     */
    PlatformDiagnosisDTO save(PlatformDiagnosisDTO platformDiagnosisDTO);

    /**
     * 更新诊断对象
     * @param platformDiagnosisDTO
     * @return
     */
    int update(PlatformDiagnosisDTO platformDiagnosisDTO);

    /**
     * 查询平台诊断对应平台疾病的数量
     * @param platformDiagnosisDto
     * @return
     */
    Page<PlatformDiagnosisDTO> getRelationCount(PlatformDiagnosisDTO platformDiagnosisDto);

    /**
     * 校验平台疾病丶平台诊断 是否有关联数据
     *
     * @param diagnosisDto
     * @return
     */
    Integer checkRelation(PlatformDiagnosisDTO diagnosisDto);

    /**
     * 取消平台疾病与平台诊断关系
     *
     * @param diagnosisDto
     * @return
     */
    Integer cancelRelation(PlatformDiagnosisDTO diagnosisDto);

    /**
     * 根据疾病code，平台疾病code查询疾病和平台疾病的差异对应关系信息
     * @param platformDiagnosisDto
     * @return
     */
    List<Map> listDiagnosis(PlatformDiagnosisDTO platformDiagnosisDto);

    /**
     * 查询已有的维护方
     * @param platformDiagnosisDTO
     * @return
     */
    List<PlatformDiagnosisDTO> listDiagnosisByCondition(PlatformDiagnosisDTO platformDiagnosisDTO);


    /**
     * 判断名称是否存在
     * @param diagnosisName 诊断名称
     * @return
     */
    List<PlatformDiagnosisDTO> isExistName(String diagnosisName);

    /**
     * 编辑时判断名称是否存在
     * @param platformDiagnosisDto 平台诊断对象
     * @return
     */
    List<PlatformDiagnosisDTO> isExistNameByEdit(PlatformDiagnosisDTO platformDiagnosisDto);

    /**
     * 分页查询
     * @param platformDiagnosisDto 平台诊断Dto
     * @return 分页结果
     */
    Page<PlatformDiagnosisDTO> listPlatformDiagnosis(PlatformDiagnosisDTO platformDiagnosisDto);

    /**
     * 根据疾病code集合查询平台疾病对应的平台诊断信息
     * @param diseaseCodeList 平台疾病code集
     * @return 平台字典诊断集
     */
    LinkedHashMap<String,List<PlatformDiagnosisDTO>> listByDiseaseCodes(List<String> diseaseCodeList);

    /**
     * 根据code获取诊断
     * @param code
     * @return
     */
    PlatformDiagnosisDTO getByCode(String code);

    /**
     * 根据参数获取对应诊断列表
     *
     * @param platformDiagnosisDto
     * @return
     */
    List<PlatformDiagnosisDTO> listByParams(PlatformDiagnosisDTO platformDiagnosisDto);
    /**
     * 根据code集查询诊断
     * @param codes
     * @return
     */
    List<PlatformDiagnosisDTO> getByCodes(List<String> codes);

    /**
     * 根据ICD10编码集查询诊断
     * @param icd10Codes
     * @return
     */
    List<PlatformDiagnosisDTO> getByIcd10Codes(List<String> icd10Codes);
}
