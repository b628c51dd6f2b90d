/*
 * Department service contract: IService CRUD on IdicDepartmentPo, plus DTO-level list, save and
 * update.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.IdicDepartmentPo;
import com.garneno.cloud.ba.idic.model.response.IdicDepartmentDTO;

import java.util.List;
import java.util.Map;

/**
 * 标准科室
 * 门类服务类
 */
public interface IIdicDepartmentService extends IService<IdicDepartmentPo> {
    List<IdicDepartmentDTO> listDataByMap(Map<String,Object> params);

    /**
     * Overloads IService.save(IdicDepartmentPo); a DTO argument selects this version, which
     * returns a DTO instead of a boolean.
     */
    IdicDepartmentDTO save(IdicDepartmentDTO idicDepartmentDTO);

    int update(IdicDepartmentDTO idicDepartmentDTO);

}
