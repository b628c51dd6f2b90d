/*
 * Declares chemical composition maintenance over IService for PlatformDrugChemicalCompositionPo;
 * inherited CRUD uses the persistence object while the added methods exchange
 * PlatformDrugChemicalCompositionDTO. Besides paging, id lookup, update and save, three methods
 * return unpaged lists: one filtered by a DTO, one by a loose String-to-Object parameter map for
 * the open sync interface, and one by a list of codes. A Long argument to getById selects this
 * DTO-returning overload over the inherited Serializable one.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformDrugChemicalCompositionPo;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugChemicalCompositionDTO;

import java.util.List;
import java.util.Map;

/**
 * 化学成分维护
 *
 **/
public interface IPlatformDrugChemicalCompositionService extends IService<PlatformDrugChemicalCompositionPo> {

    /**
     * 分页查询
     * @param platformDrugChemicalCompositionDTO
     * @return
     */
    Page<PlatformDrugChemicalCompositionDTO> page (PlatformDrugChemicalCompositionDTO platformDrugChemicalCompositionDTO);

    /**
     * 单笔查询
     * @param id
     * @return
     */
    PlatformDrugChemicalCompositionDTO getById(Long id);

    /**
     * 更新
     * @param platformDrugChemicalCompositionDTO
     * @return
     */
    int update(PlatformDrugChemicalCompositionDTO platformDrugChemicalCompositionDTO);

    /**
     * 保存
     * @param platformDrugChemicalCompositionDTO
     * @return
     */
    PlatformDrugChemicalCompositionDTO save (PlatformDrugChemicalCompositionDTO platformDrugChemicalCompositionDTO);

    /**
     * 同步数据
     * @param platformDrugChemicalCompositionDTO
     * @return
     */
    List<PlatformDrugChemicalCompositionDTO> listAll(PlatformDrugChemicalCompositionDTO platformDrugChemicalCompositionDTO);

    /**
     * 同步化学成分数据（开放接口）
     * @param params
     * @return
     */
    List<PlatformDrugChemicalCompositionDTO> listAllByMap(Map<String, Object> params);

    /**
     * Batch lookup by a list of codes returning one unpaged DTO list; unlike listAllByMap it takes
     * typed codes rather than a parameter map.
     */
    List<PlatformDrugChemicalCompositionDTO> listNameByCodes(List<String> codes);
}
