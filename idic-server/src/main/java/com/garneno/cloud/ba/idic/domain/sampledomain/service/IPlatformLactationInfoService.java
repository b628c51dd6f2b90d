package com.garneno.cloud.ba.idic.domain.sampledomain.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformLactationInfoPo;
import com.garneno.cloud.ba.idic.model.response.PlatformLactationInfoDTO;

/**
 * 哺乳期信息维护
 *
 **/
public interface IPlatformLactationInfoService extends IService<PlatformLactationInfoPo> {

    /**
     * 分页查询
     * @param platformLactationInfoDTO
     * @return
     */
    Page<PlatformLactationInfoDTO> pageByCondition(PlatformLactationInfoDTO platformLactationInfoDTO);

    /**
     * 单笔查询
     * @param id
     * @return
     */
    PlatformLactationInfoDTO getById(Long id);

    /**
     * 维护
     * @param platformLactationInfoDTO
     * @return
     */
    int update(PlatformLactationInfoDTO platformLactationInfoDTO);

    /**
     * 保存
     * @param platformLactationInfoDTO
     * @return
     */
    PlatformLactationInfoDTO save(PlatformLactationInfoDTO platformLactationInfoDTO);
}
