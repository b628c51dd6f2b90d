/*
 * Declares batch insertion and paged querying of InstitutionServiceIns entities on top of
 * MyBatis-Plus IService; the batch save accepts any Collection and returns an int, and the page
 * query turns a query VO into a page of DTOs.
 */
package com.garneno.cloud.ba.institutionCenter.domain.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionServiceIns;
import com.garneno.cloud.ba.institutionCenter.entity.request.service.InstitutionServiceInsPageQueryVO;
import com.garneno.cloud.ba.institutionCenter.entity.response.service.InstitutionServiceInsPageQueryDTO;

import java.util.Collection;

/**
 * save(Collection) overloads IService's single-entity save, so the argument's static type decides
 * which one a caller reaches.
 */
public interface IInstitutionServiceInsService extends IService<InstitutionServiceIns> {
    /**
     * 批量添加机构服务信息实体
     *
     * @param institutionServiceInsList 机构服务信息实体
     * @return 结果
     */
    int save(Collection<InstitutionServiceIns> institutionServiceInsList);

    /**
     * 机构服务信息实体分页查询
     *
     * @param institutionServiceInsPageQueryVO 机构服务信息实体分页查询入参
     * @return 机构服务信息实体分页查询出参
     */
    IPage<InstitutionServiceInsPageQueryDTO> insPageQuery(InstitutionServiceInsPageQueryVO institutionServiceInsPageQueryVO);
}
