package com.garneno.cloud.ba.idic.domain.sampledomain.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformUseDrugFrequencyPo;
import com.garneno.cloud.ba.idic.model.response.PlatformUseDrugFrequencyDTO;

import java.util.List;

/**
 * 平台用药频率
 *
 */
public interface IPlatformUseDrugFrequencyService extends IService<PlatformUseDrugFrequencyPo> {

    /**
     * 分页查询
     * @param platformUseDrugFrequencyDto
     * @return
     */
    Page<PlatformUseDrugFrequencyDTO> pageByCondition(PlatformUseDrugFrequencyDTO platformUseDrugFrequencyDto);
    /**
     * 查询平台用药频率（下拉）
     * @param platformUseDrugFrequencyDto
     * @return
     */
    Page<PlatformUseDrugFrequencyDTO> listPlatformUseDrugFrequency(PlatformUseDrugFrequencyDTO platformUseDrugFrequencyDto);

    /**
     * 同步新增数据
     * @param platformUseDrugFrequencyDtos
     * @return
     */
    boolean syncIncrementData(List<PlatformUseDrugFrequencyDTO> platformUseDrugFrequencyDtos);


    /**
     * 编码变更
     * @param platformUseDrugFrequencyDto
     * @return
     */
    int syncChangeData(PlatformUseDrugFrequencyDTO platformUseDrugFrequencyDto);

    /**
     * 删除同步
     * @param code
     * @return
     */
    int syncDeleteData(String code);

    /**
     * 根据code获取用药频次
     * @param useFrequencyCode
     * @return
     */
    PlatformUseDrugFrequencyDTO getByCode(String useFrequencyCode);
}
