/*
 * Organ service contract that pairs IService CRUD on IdicOrganPo with DTO list, save and update,
 * delete-by-code, and two sync methods.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.IdicOrganPo;
import com.garneno.cloud.ba.idic.model.response.IdicOrganDTO;

import java.util.List;
import java.util.Map;

public interface IIdicOrganService extends IService<IdicOrganPo> {
    List<IdicOrganDTO> listDataByMap(Map<String, Object> params);

    IdicOrganDTO save(IdicOrganDTO idicOrganDTO);

    int update(IdicOrganDTO idicOrganDTO);

    int deleteByCode(String code);

    /**
     * Unlike the list-taking incremental sync below, this takes one DTO and reports success as a
     * boolean.
     */
    boolean syncChangeData(IdicOrganDTO dto);

    boolean syncIncrementData(List<IdicOrganDTO> sources);
}
