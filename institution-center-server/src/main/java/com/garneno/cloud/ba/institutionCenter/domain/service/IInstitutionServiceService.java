/*
 * Declares create, update and query operations for InstitutionService entities. save and update
 * each take a ValidList of request VOs and hand back a list of InstitutionServiceDTO. query
 * filters by a source code and an institution code. servicePageQuery returns a MyBatis-Plus page
 * built from its query VO.
 */
package com.garneno.cloud.ba.institutionCenter.domain.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionService;
import com.garneno.cloud.ba.institutionCenter.entity.request.service.InstitutionServicePageQueryVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.service.InstitutionServiceSaveVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.service.InstitutionServiceUpdateVO;
import com.garneno.cloud.ba.institutionCenter.entity.response.service.InstitutionServiceDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.service.InstitutionServicePageQueryDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.service.InstitutionServiceQueryDTO;
import com.garneno.cloud.ba.institutionCenter.util.ValidList;

import java.util.List;

/**
 * The save and update declared here share names with IService's generic methods but take a VO list
 * rather than an entity, so they are separate overloads chosen by argument type.
 */
public interface IInstitutionServiceService extends IService<InstitutionService> {
    /**
     * 服务实体新增
     *
     * @param institutionServiceSaveVoList 服务实体新增入参
     * @return 服务实体新增出参
     */
    List<InstitutionServiceDTO> save(ValidList<InstitutionServiceSaveVO> institutionServiceSaveVoList);

    /**
     * 服务实体更新
     *
     * @param institutionServiceUpdateVoList 服务实体更新入参
     * @return 服务实体更新出参
     */
    List<InstitutionServiceDTO> update(ValidList<InstitutionServiceUpdateVO> institutionServiceUpdateVoList);

    /**
     * 服务实体查询
     *
     * @param sourceCode      来源编码
     * @param institutionCode 机构编码
     * @return 服务实体查询出参
     */
    List<InstitutionServiceQueryDTO> query(String sourceCode, String institutionCode);

    /**
     * 机构服务实体分页查询
     *
     * @param institutionServicePageQueryVO 机构服务实体分页查询入参
     * @return 机构服务实体分页查询出参
     */
    IPage<InstitutionServicePageQueryDTO> servicePageQuery(InstitutionServicePageQueryVO institutionServicePageQueryVO);
}
