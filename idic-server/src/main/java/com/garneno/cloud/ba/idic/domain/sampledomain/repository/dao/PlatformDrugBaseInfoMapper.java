package com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformDrugBaseInfoPo;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugBaseInfoMenstruumDTO;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugInfoPageDTO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 药品基础信息表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface PlatformDrugBaseInfoMapper extends BaseMapper<PlatformDrugBaseInfoPo> {

    /**
     * 分页查询
     * @param page page
     * @param platformDrugBaseInfoPo params
     * @return list
     */
    Page<PlatformDrugInfoPageDTO> pageBaseDrugProperties(Page page, @Param("params") PlatformDrugBaseInfoPo platformDrugBaseInfoPo);

    /**
     * 批量根据平台药品编码获取药品基础信息集合
     *
     * @param codes 平台药品编码集合
     * @return 药品基础信息集合
     */
    List<PlatformDrugBaseInfoPo> selectBatchPlatformDrugCode(@Param("list") List<String> codes);

    /**
     * 得到基本及扩展信息
     *
     * @param id id
     * @return dto
     */
    PlatformDrugInfoPageDTO getBaseAndExtInfoById(@Param("id") Long id);

    /**
     * 分页查询药品溶剂信息
     * @param page 分页条件
     * @param platformDrugBaseInfoPo 入参
     * @return list
     */
    Page<PlatformDrugBaseInfoMenstruumDTO> pageMenstruumProperties(Page page, @Param("params") PlatformDrugBaseInfoPo platformDrugBaseInfoPo);

    /**
     * 按产品类型获取14位平台药品编码
     * @param productType 产品类型
     * @return 平台药品编码
     */
    String get14PlatfromDrugCode(@Param("productType")String productType);
}
