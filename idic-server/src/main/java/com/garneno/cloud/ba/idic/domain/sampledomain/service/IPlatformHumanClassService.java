package com.garneno.cloud.ba.idic.domain.sampledomain.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformHumanClassPo;
import com.garneno.cloud.ba.idic.model.response.PlatformHumanClassDTO;

import java.util.List;

/**
 * Platform human class service. Generic CRUD on PlatformHumanClassPo comes from IService. save and
 * update here take the DTO and are overloads alongside the inherited entity-based methods.
 */
public interface IPlatformHumanClassService extends IService<PlatformHumanClassPo> {

    /**
     * 分页查询
     * @param platformHumanClassDTO 平台人员分类DTO
     * @return 分页结果
     */
    Page<PlatformHumanClassDTO> pageByCondition(PlatformHumanClassDTO platformHumanClassDTO);

    /**
     * 保存平台人员分类
     * @param platformHumanClassDTO 平台人员分类DTO
     * @return PlatformHumanClassDTO平台人员分类DTO
     */
    PlatformHumanClassDTO save(PlatformHumanClassDTO platformHumanClassDTO);
    /**
     * 更新平台人员分类
     * @param platformHumanClassDTO 平台人员分类DTO
     * @return 修改结果
     */
    int update(PlatformHumanClassDTO platformHumanClassDTO);

    /**
     * 查询平台人员分类
     * @param platformHumanClassDto 平台人员分类DTO
     * @return 人员分类信息
     */
    Page<PlatformHumanClassDTO> listPlatformHumanClass(PlatformHumanClassDTO platformHumanClassDto);

    /**
     *  判断名称是否存在
     * @param name
     * @return
     */
    List<PlatformHumanClassDTO> isExistName(String name);
    /**
     *  编辑时判断名称是否存在
     * @param platformHumanClassDTO
     * @return
     */
    List<PlatformHumanClassDTO> isExistNameByEdit(PlatformHumanClassDTO platformHumanClassDTO);

    /**
     * 根据code集查询平台人员分类
     * @param humanClassCodes
     * @return
     */
    List<PlatformHumanClassDTO> getByCodes(List<String> humanClassCodes);
}
