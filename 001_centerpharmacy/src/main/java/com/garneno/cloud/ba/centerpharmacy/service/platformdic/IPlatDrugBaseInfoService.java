package com.garneno.cloud.ba.centerpharmacy.service.platformdic;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatDrugBaseInfo;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.QuerySpuGroupRequest;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatDrugBaseInfoDTO;

import java.util.List;
import java.util.Map;

/**
 * Queries over the platform drug base table, mostly keyed or grouped by spu_sid.
 * getAllDrugStandardCodeBySpuId returns an empty list, not null, for empty input. It splits
 * comma-joined standard codes into separate entries. findDrugBaseInfoBySpuId returns at most the
 * first matching row.
 */
public interface IPlatDrugBaseInfoService extends IService<PlatDrugBaseInfo> {


    /**
     *
     * Description: 根据药品统一编码列表获取公共药品信息
     * @param drugStandardCodes
     * @return java.util.List<com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatDrugBaseInfoDTO>
     */
    List<PlatDrugBaseInfoDTO> getCommonJntdrugs(List<String> drugStandardCodes);


    /**
     * 根据商品编码获取药品dose list
     * @param params
     * @return
     */
    List<PlatDrugBaseInfo> listByDrugScsCode(Map<String, Object> params);


    /**
     * getPlatDrugBaseInfoPage
     *
     * @param page page
     * @return com.baomidou.mybatisplus.extension.plugins.pagination.Page
     */
    Page<PlatDrugBaseInfo> getPlatDrugBaseInfoPage(Page<PlatDrugBaseInfo> page);

    /**
     * 根据spuId查询底库信息
     *
     * @param spuId spuId
     * @return result
     */
    PlatDrugBaseInfo findDrugBaseInfoBySpuId(String spuId);

    /**
     * 根据标化码查询spu组信息
     *
     * @return java.util.List<com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatDrugBaseInfo>
     */
    List<PlatDrugBaseInfo> getGroupSpuInfoByDrugCscCode(QuerySpuGroupRequest spuGroupRequest);

    /**
     * 获取所有的药品统一编码
     * @param spuIds
     * @return
     */
    List<String> getAllDrugStandardCodeBySpuId(List<String> spuIds);

    /**
     * 通用分页按参数查询
     * @param page 分页
     * @param params 查询参数
     * @return 结果
     */
    Page<PlatDrugBaseInfo> pageByParam(Page page, Map<String, Object> params);

}
