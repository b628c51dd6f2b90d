package com.garneno.cloud.ba.idic.domain.sampledomain.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformDrugBaseInfoPo;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugBaseInfoDTO;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugBaseInfoMenstruumDTO;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugInfoPageDTO;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugsBaseInfoAndExtInfoDTO;

/**
 * 基础信息维护
 *
 */
public interface IPlatformDrugBaseInfoService extends IService<PlatformDrugBaseInfoPo>{

    /**
     * 信息分页查询
     * @param platformDrugBaseInfoDTO 条件明细对象
     * @return 明细分页对象
     */
    Page<PlatformDrugInfoPageDTO> pageBaseDrugProperties(PlatformDrugBaseInfoDTO platformDrugBaseInfoDTO);

    /**
     * 更新基础对照药品属性丶基础信息丶基础对照药品库
     * @param id
     * @return
     */
    int updateBaseDrugProperties(Long id,String isBaseDrug);

    /**
     * 根据id查询药品信息
     * @param id
     * @return 药品详情
     */
    PlatformDrugInfoPageDTO getBaseAndExtInfoById(Long id);

    /**
     * 分页查询溶媒属性信息
     * @param platformDrugBaseInfoDTO 条件明细对象
     * @return 溶媒明细
     */
    Page<PlatformDrugBaseInfoMenstruumDTO> pageMenstruumProperties(PlatformDrugBaseInfoDTO platformDrugBaseInfoDTO);

    /**
     * 保存基础信息和扩展信息
     * @param drugsBaseInfoAndExtInfoDTO
     * @return
     */
    boolean saveBaseInfoAndExtInfo(PlatformDrugsBaseInfoAndExtInfoDTO drugsBaseInfoAndExtInfoDTO);

    /**
     * 更新基础信息和扩展信息
     * @param drugsBaseInfoAndExtInfoDTO
     * @return
     */
    boolean updateBaseInfoAndExtInfo(PlatformDrugsBaseInfoAndExtInfoDTO drugsBaseInfoAndExtInfoDTO);

    /**
     * 生成平台14码
     * @param productType
     * @return
     */
    String get14PlatfromDrugCode(String productType);

}
