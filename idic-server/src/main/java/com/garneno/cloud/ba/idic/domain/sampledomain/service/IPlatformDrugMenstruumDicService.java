package com.garneno.cloud.ba.idic.domain.sampledomain.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformDrugMenstruumDicPo;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugInfoPageDTO;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugMenstruumDicDTO;

import java.util.List;
import java.util.Map;

/**
 * 溶媒字典信息
 *
 */
public interface IPlatformDrugMenstruumDicService extends IService<PlatformDrugMenstruumDicPo> {

    /**
     * 分页查询
     * @param platformDrugMenstruumDicDTO
     * @return
     */
    Page<PlatformDrugMenstruumDicDTO> page(PlatformDrugMenstruumDicDTO platformDrugMenstruumDicDTO);

    /**
     * 溶媒关联明细
     * @param platformDrugMenstruumDicDTO
     * @return
     */
    Page<PlatformDrugInfoPageDTO> pageDrugLists(PlatformDrugMenstruumDicDTO platformDrugMenstruumDicDTO);
    /**
     * 单笔查询
     * @param id
     * @return
     */
    PlatformDrugMenstruumDicDTO getById(Long id);

    /**
     * 更新
     * @param platformDrugMenstruumDicDTO
     * @return
     */
    int update(PlatformDrugMenstruumDicDTO platformDrugMenstruumDicDTO);

    /**
     * 保存
     * @param platformDrugMenstruumDicDTO
     * @return
     */
    PlatformDrugMenstruumDicDTO save(PlatformDrugMenstruumDicDTO platformDrugMenstruumDicDTO);

    /**
     * 同步溶媒数据
     * @param params
     * @return
     */
    List<PlatformDrugMenstruumDicDTO> listDataByMap(Map<String, Object> params);

    /**
     * 查询平台中药-溶媒核对信息（开放接口）
     * @param platformDrugsCode
     * @return
     */
    PlatformDrugMenstruumDicDTO getPlatformDrugMenstruumInfo(String platformDrugsCode);
}
