/*
 * Inspection-indicator service contract on top of IService CRUD for OrgInspectionindicatorPo: a
 * paged query, update, save, id lookup, and a grouped page.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.OrgInspectionindicatorPo;
import com.garneno.cloud.ba.idic.model.response.OrgInspectionindicatorAndChildDTO;
import com.garneno.cloud.ba.idic.model.response.OrgInspectionindicatorDTO;

/**
 * 医院检验指标服务类
 **/
public interface IOrgInspectionindicatorService extends IService<OrgInspectionindicatorPo> {
    /**
     * 分页查询
     */
    Page<OrgInspectionindicatorDTO> page(OrgInspectionindicatorDTO orgInspectionindicatorDTO);

    int update(OrgInspectionindicatorDTO dto);

    OrgInspectionindicatorDTO save(OrgInspectionindicatorDTO dto);

    /**
     * Overloads IService.getById(Serializable). A Long argument picks this more specific version,
     * so getById(5L) returns a DTO, while an id typed as Serializable still returns the Po.
     */
    OrgInspectionindicatorDTO getById(Long id);


    /**
     * Pages OrgInspectionindicatorAndChildDTO rows, using the flat DTO as its filter.
     */
    Page<OrgInspectionindicatorAndChildDTO> pageInspectionIndicatorByGroup(OrgInspectionindicatorDTO vo);
}
