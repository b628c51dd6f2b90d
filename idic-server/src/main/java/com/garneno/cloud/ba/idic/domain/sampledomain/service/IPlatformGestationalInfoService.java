package com.garneno.cloud.ba.idic.domain.sampledomain.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformGestationalInfoPo;
import com.garneno.cloud.ba.idic.model.response.PlatformGestationalInfoDTO;

/**
 * 妊娠信息维护
 *
 **/
public interface IPlatformGestationalInfoService extends IService<PlatformGestationalInfoPo> {

    /**
     * 分页查询
     * @param platformGestationalInfoDTO
     *
     * @return
     */
    Page<PlatformGestationalInfoDTO> pageByCondition(PlatformGestationalInfoDTO platformGestationalInfoDTO);

    /**
     * 单笔查询
     * @param id
     * @return
     */

    PlatformGestationalInfoDTO getById(Long id);

    /**
     * 更新
     * @param platformGestationalInfoDTO
     * @return
     */
    int update(PlatformGestationalInfoDTO platformGestationalInfoDTO);

    /**
     * 保存
     * @param platformGestationalInfoDTO
     * @return
     */
    PlatformGestationalInfoDTO save (PlatformGestationalInfoDTO platformGestationalInfoDTO);
}
