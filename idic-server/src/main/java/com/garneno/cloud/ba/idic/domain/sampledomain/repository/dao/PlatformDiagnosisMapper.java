package com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformDiagnosisPo;
import com.garneno.cloud.ba.idic.model.response.PlatformDiagnosisDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 诊断字典 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface PlatformDiagnosisMapper extends BaseMapper<PlatformDiagnosisPo> {

    /**
     * 分页查询
     * @param page          分页条件
     * @param params        其他条件
     * @return              分页数据
     */
    Page<PlatformDiagnosisDTO> pageByCondition(Page page, @Param("params") PlatformDiagnosisPo params);

    /**
     * 分页查诊断关联
     * @param page          分页条件
     * @param params        其他条件
     * @return              分页数据
     */
    Page<PlatformDiagnosisDTO> relationPage(Page page, @Param("params") PlatformDiagnosisPo params);

    /**
     * 绑定诊断列表
     * @param po    查询条件封装PO
     * @return              绑定列表集合
     */
    List<Map> listDiagnosis(@Param("params") PlatformDiagnosisPo po);

    /**
     * 获取绑定诊断
     * @param po 查询条件封装PO
     * @return 返回结果
     */
    List<PlatformDiagnosisDTO> listDiagnosisByCondition(@Param("params") PlatformDiagnosisPo po);

    /**
     * 修改诊断分类
     * @param diagnosisClass    分类编码
     * @param ids               修改ID集合
     * @return                  数量
     */
    Integer modifyDiagnosis(@Param("code") String diagnosisClass, @Param("id") String ids);

    /**
     * 注销诊断
     * @param disabledStatus    状态
     * @param ids               注销ID集合
     * @return                  数量
     */
    Integer cancelDiagnosis(@Param("code") String disabledStatus, @Param("id") String ids);

    /**
     * 获取icd状态
     * @param diseaseCode 疾病编码
     * @param id          id
     * @return
     */
    String getIcdStatus(@Param("diseaseCode") String diseaseCode, @Param("id") Long id);

    /**
     * 分页查询列表详情界面的关联诊断数量
     *
     * @param page   分页条件
     * @param params 其他条件
     * @return 分页数据
     */
    Page<PlatformDiagnosisDTO> getRelationCount(Page page, @Param("params") PlatformDiagnosisPo params);

    /**
     * 分页查询
     *
     * @param page     page
     * @param platformDiagnosisPo 诊断分页条件扩展关联药品数量
     * @return 分页数据
     */
    Page<PlatformDiagnosisDTO> listPlatformDiagnosis(Page page, @Param("params") PlatformDiagnosisPo platformDiagnosisPo);
    /**
     * 判断名称是否存在
     *
     * @param diseaseName 查询条件
     * @return
     */
    List<PlatformDiagnosisDTO> isExistName(@Param("query") String diseaseName);
    /**
     * 判断名称是否存在
     *
     * @param dto 修改条件
     * @return
     */
    List<PlatformDiagnosisDTO> isExistNameByEdit(@Param("params")PlatformDiagnosisPo dto);

    /**
     * 根据诊断code列表查询某字段元素
     * @param diseaseCodes 诊断code列表
     * @return 返回结果
     */
    List<PlatformDiagnosisDTO> listByDiseaseCodes(@Param("diseaseCodes") List<String> diseaseCodes);

    /**
     * 获取绑定诊断
     * @param po 查询条件封装PO
     * @return 返回结果
     */
    List<PlatformDiagnosisDTO> listByParams(@Param("params") PlatformDiagnosisPo po);

}
