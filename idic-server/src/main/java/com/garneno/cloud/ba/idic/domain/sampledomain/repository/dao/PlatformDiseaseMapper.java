package com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformDiagnosisPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformDiseasePo;
import com.garneno.cloud.ba.idic.model.response.DiseaseAndDiagnosisDTO;
import com.garneno.cloud.ba.idic.model.response.PlatformDiagnosisDTO;
import com.garneno.cloud.ba.idic.model.response.PlatformDiseaseDTO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 疾病表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface PlatformDiseaseMapper extends BaseMapper<PlatformDiseasePo> {

    /**
     * 分页查询
     * @param page          分页条件
     * @param params        查询条件
     * @return              分页数据
     */
    Page<PlatformDiseaseDTO> pageByCondition(Page page, @Param("params") PlatformDiseasePo params);
    /**
     * 分页查询
     * @param page          分页条件
     * @param params        查询条件
     * @return              分页数据
     */
    Page<PlatformDiseaseDTO> listDisease(Page page, @Param("params") PlatformDiseasePo params);

    /**
     * 判断名称是否存在
     *
     * @param diseaseName 查询条件
     * @return
     */
    List<PlatformDiseaseDTO> isExistName(@Param("query") String diseaseName);

    /**
     * 根据iCD编码数量
     *
     * @param icdCode 查询条件
     * @return
     */
    Integer getIcdCount(@Param("query") String icdCode);

    /**
     * 判断名称是否存在修改
     *
     * @param dto 修改条件
     * @return
     */
    List<PlatformDiseaseDTO> isExistNameByEdit(@Param("params") PlatformDiseasePo dto);

    /**
     * 诊断列表
     *
     * @param page          page
     * @param platformDiagnosisPo diagnosisPo
     */
    Page<PlatformDiagnosisDTO> diagnosisList(Page page, @Param("params") PlatformDiagnosisPo platformDiagnosisPo);

    /**
     * 分页查询疾病及与之相关联的诊断
     *
     * @param page   page
     * @param params po
     * @return 结果
     */
    Page<DiseaseAndDiagnosisDTO> pageContainsDiagnosis(Page page, @Param("params") PlatformDiseasePo params);
}
