/*
 * Platform-level age-class service contract over IService CRUD for PlatformAgeClassPo. It offers
 * paged and plain queries, save and update, and two name-existence checks: one for new entries and
 * one for edits.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformAgeClassPo;
import com.garneno.cloud.ba.idic.model.response.PlatformAgeClassDTO;

import java.util.List;

/**
 * @Description 年龄服务类
 **/
public interface IPlatformAgeClassService extends IService<PlatformAgeClassPo> {
    /**
     * 分页查询
     * @param platformAgeClassQueryVO
     * @return
     */
    Page<PlatformAgeClassDTO> pageByCondition(PlatformAgeClassDTO platformAgeClassQueryVO);

    /**
     * Unpaged counterpart of pageByCondition, taking the same DTO as its filter.
     */
    List<PlatformAgeClassDTO> list(PlatformAgeClassDTO dto);

    /**
     * 新增
     */
    PlatformAgeClassDTO save(PlatformAgeClassDTO platformAgeClassDTO);
    /**
     * 更新
     */
    int update(PlatformAgeClassDTO platformAgeClassDTO);
    /**
     * 根据名称查询是否存在
     * @param ageClassName
     * @return
     */
    List<PlatformAgeClassDTO> isExistName(String ageClassName);
    /**
     * 修改是根据名称判断是否存在
     * @param platformAgeClassDTO
     * @return
     */
    List<PlatformAgeClassDTO> isExistNameByEdit(PlatformAgeClassDTO platformAgeClassDTO);

}
