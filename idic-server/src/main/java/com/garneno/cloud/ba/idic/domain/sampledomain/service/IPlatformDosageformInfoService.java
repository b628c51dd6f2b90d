package com.garneno.cloud.ba.idic.domain.sampledomain.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformDosageformInfoPo;
import com.garneno.cloud.ba.idic.model.response.PlatformDosageformInfoDTO;

/**
 * 平台剂型维护
 *
 */
public interface IPlatformDosageformInfoService extends IService<PlatformDosageformInfoPo> {

    /**
     * 分页查询
     * @param platformDosageformInfoDTO
     * @return
     */
    Page<PlatformDosageformInfoDTO> pageByCondition(PlatformDosageformInfoDTO platformDosageformInfoDTO);

    /**
     * 单笔查询
     * @param id
     * @return
     */
    PlatformDosageformInfoDTO getById(Long id);

    /**
     * 更新
     * @param platformDosageformInfoDTO
     * @return
     */
    int update(PlatformDosageformInfoDTO platformDosageformInfoDTO);

    /**
     * 保存
     * @param platformDosageformInfoDTO
     * @return
     */
    int save(PlatformDosageformInfoDTO platformDosageformInfoDTO);
}
