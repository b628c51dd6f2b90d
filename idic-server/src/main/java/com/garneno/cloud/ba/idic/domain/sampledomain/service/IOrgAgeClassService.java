/*
 * Age-class service contract: paged and plain DTO queries, save, update and id lookup, on top of
 * IService CRUD for OrgAgeClassPo.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.OrgAgeClassPo;
import com.garneno.cloud.ba.idic.model.response.OrgAgeClassDTO;

import java.util.List;

/**
 * @Description 医院年龄分级服务类
 **/
public interface IOrgAgeClassService extends IService<OrgAgeClassPo> {

    /**
     * 分页
     * @param pageInfo
     * @return
     */
    Page<OrgAgeClassDTO> page(OrgAgeClassDTO pageInfo);

    List<OrgAgeClassDTO> list(OrgAgeClassDTO dto);

    OrgAgeClassDTO save(OrgAgeClassDTO dto);

    int update(OrgAgeClassDTO dto);

    /**
     * Returns a DTO, while the inherited getById returns an OrgAgeClassPo.
     */
    OrgAgeClassDTO selectById(Long id);
}
