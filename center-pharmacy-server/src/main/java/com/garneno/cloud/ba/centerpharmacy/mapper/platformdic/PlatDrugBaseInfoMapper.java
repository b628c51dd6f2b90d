/*
 * MyBatis-Plus mapper for PlatDrugBaseInfo that adds custom queries on top of the BaseMapper CRUD
 * methods. Each parameter is bound by its @Param name, such as "params", "paramMap", "drugCdsCode"
 * or "codes", and the mapped SQL must use those exact names.
 */
package com.garneno.cloud.ba.centerpharmacy.mapper.platformdic;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatDrugBaseInfo;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatDrugBaseInfoDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PlatDrugBaseInfoMapper extends BaseMapper<PlatDrugBaseInfo> {

    /**
     * 通用名-商品名
     * @param codes
     * @return
     */
    List<PlatDrugBaseInfoDTO> getCommonJntdrugs(@Param("params") List<String> codes);


    /**
     * The filters are read from the map by key, so the keys put into paramMap must match the ones
     * the query expects.
     */
    List<PlatDrugBaseInfo> listByDrugScsCode(@Param("paramMap") Map<String, Object> paramMap);

    List<PlatDrugBaseInfo> selectGroupSpuInfoByDrugCscCode(@Param("drugCdsCode") String drugCdsCode);

    /**
     * 分页查询平台库药品信息
     *
     * @param page     分页对象
     * @param paramMap 查询参数
     */
    Page<PlatDrugBaseInfo> pageByParam(Page page, @Param("paramMap") Map<String, Object> paramMap);

    /**
     * 本位码（行内多个本位码以逗号分隔）命中任一入参的有效药品
     */
    List<PlatDrugBaseInfo> selectByDrugCscCodes(@Param("codes") List<String> codes);
}
