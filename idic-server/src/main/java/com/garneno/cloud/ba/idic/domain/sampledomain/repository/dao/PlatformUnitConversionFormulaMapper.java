package com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformUnitConversionFormulaPo;
import com.garneno.cloud.ba.idic.model.response.PlatformUnitConversionFormulaDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 单位换算公式字典表 Mapper 接口
 * </p>
 */
@Mapper
public interface PlatformUnitConversionFormulaMapper extends BaseMapper<PlatformUnitConversionFormulaPo> {

    /**
     * 分页查询
     * @param page          分页条件
     * @param params        其他条件
     * @return              分页数据
     */
    Page<PlatformUnitConversionFormulaDTO> pageByCondition(Page page, @Param("params") PlatformUnitConversionFormulaPo params);

    /**
     * 给下拉选的单位查询
     * @param dto   查询条件
     * @return
     */
    List<Map> listDic(@Param("params")PlatformUnitConversionFormulaPo dto);

    /**
     * 判断名称是否存在
     * @param query    查询条件
     * @return         列表数据
     */
    List<PlatformUnitConversionFormulaDTO> isExistName(@Param("query") String query);

    /**
     * 判断名称是否存在修改
     * @param dto 修改条件
     * @return
     */
    List<PlatformUnitConversionFormulaDTO> isExistNameByEdit(@Param("params")PlatformUnitConversionFormulaPo dto);

    /**
     * The mapped SQL reads fields through the params prefix, as params.<field>. Returns the number
     * of rows inserted.
     */
    Integer addFormulaInfo(@Param("params")PlatformUnitConversionFormulaPo po);

    /**
     * Returns the number of rows updated. A result of 0 means no row matched the condition, so
     * callers should check it before treating the edit as applied.
     */
    Integer editFormulaInfo(@Param("params")PlatformUnitConversionFormulaPo po);
}
