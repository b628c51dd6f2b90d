package com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformDrugChemicalCompositionPo;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugChemicalCompositionDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 药品-化学成分表 Mapper 接口
 * </p>
 *
 *
 */
@Mapper
public interface PlatformDrugChemicalCompositionMapper extends BaseMapper<PlatformDrugChemicalCompositionPo> {

    /**
     * 列表查询
     * @param params    查询参数
     * @return          结果
     */
    List<PlatformDrugChemicalCompositionDTO> listAll(@Param("params") PlatformDrugChemicalCompositionPo params);

    /**
     * 列表查询
     * @param map       查询参数
     * @return          结果
     */
    List<PlatformDrugChemicalCompositionDTO> listAllByMap(@Param("map") Map<String,Object> map);

    /**
     * 分页查询
     * @param page      分页
     * @param params    参数
     * @return           结果
     */
    Page<PlatformDrugChemicalCompositionDTO> page(Page page, @Param("params") PlatformDrugChemicalCompositionPo params);

    /**
     * 根据编码查询名称
     *
     * @param codes 编码集合
     * @return 对象
     */
    List<PlatformDrugChemicalCompositionDTO> listNameByCodes(@Param("list") List<String> codes);

    /**
     * 名称（CODE不存在时）
     *
     * @param noCodeNames 不存在的名称
     * @return 对象
     */
    List<PlatformDrugChemicalCompositionDTO> listCodeByNames(@Param("list") List<String> noCodeNames);
}
