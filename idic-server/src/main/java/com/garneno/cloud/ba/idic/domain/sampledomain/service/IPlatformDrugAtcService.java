/*
 * Declares ATC maintenance on top of the MyBatis-Plus IService for PlatformDrugAtcPo, so generic
 * CRUD works on the persistence object while the added methods exchange PlatformDrugAtcDTO.
 * Paging, update, save and classification listing take the DTO as query or payload. A Long
 * argument to getById selects this DTO-returning overload over the inherited Serializable form.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformDrugAtcPo;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugAtcClassifyDTO;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugAtcDTO;

import java.util.List;

/**
 * ATC信息维护
 *
 **/
public interface IPlatformDrugAtcService extends IService<PlatformDrugAtcPo> {

    /**
     * 分页查询
     * @param platformDrugAtcDTO
     * @return
     */
    Page<PlatformDrugAtcDTO> page (PlatformDrugAtcDTO platformDrugAtcDTO);

    /**
     * 单笔查询
     * @param id
     * @return
     */
    PlatformDrugAtcDTO getById(Long id);

    /**
     * 更新
     * @param platformDrugAtcDTO
     * @return
     */
    int update (PlatformDrugAtcDTO platformDrugAtcDTO);

    /**
     * 新增
     * @param platformDrugAtcDTO
     * @return
     */
    PlatformDrugAtcDTO save (PlatformDrugAtcDTO platformDrugAtcDTO);

    /**
     * 拉取ATC分类信息
     * @param platformDrugAtcDTO
     * @return
     */
    List<PlatformDrugAtcClassifyDTO> listAtcClassify (PlatformDrugAtcDTO platformDrugAtcDTO);


    /**
     * Takes one drug standard code instead of a DTO and returns the same classify type as
     * listAtcClassify, so callers can handle both results alike.
     */
    List<PlatformDrugAtcClassifyDTO> listAtcByDrugStandardCode(String drugStandardCode);
}
