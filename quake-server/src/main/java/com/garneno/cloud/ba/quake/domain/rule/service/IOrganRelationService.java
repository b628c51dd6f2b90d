/*
 * Organization and department rule relations. It covers removing and inserting relation rows for a
 * drug, listing and deleting department-level rules for an organization, paged relation queries,
 * and passing version-channel fields to the mapper.
 */
package com.garneno.cloud.ba.quake.domain.rule.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.domain.rule.entity.OrganRelation;
import com.garneno.cloud.ba.quake.model.request.rule.DepartmentDrugInfoVO;
import com.garneno.cloud.ba.quake.model.request.userInfo.OperateInfo;

import java.util.Map;

/**
 * <p>
 * 科室机构关系表 服务类
 * </p>
 *
 */
public interface IOrganRelationService extends IService<OrganRelation> {


    Boolean removeRulesByOrgan(String drugCscCode, String organCode);

    /**
     * The implementation stores this last argument as the relation's rule type.
     */
    Boolean insertInfo(Long ruleId, String drugCscCode, String organCode, String organName, String departmentCode,
                       String departmentName, String ruleCode);

    /**
     * A null limit or page leaves the paging defaults in place, and the organization code is taken
     * from the operator info.
     */
    Result<Page<DepartmentDrugInfoVO>> getDepartmentRuleList(OperateInfo operateInfo, String deptCode, String deptName, String drugName, String manufactory, Integer limit, Integer page);

    /**
     * The organization/drug cache entry is cleared only when rows were actually removed.
     */
    Result deleteDepartmentRule(String departmentCode,String organCode,String drugCscCode);

    /**
     * 分页查询科室规则关联
     * @param by 分页条件
     * @param paramMap 入参
     */
    IPage<OrganRelation> organReletionPage(Page by, Map<String, Object> paramMap);
    void updateOrganVersion(String drugCscCode, String businessChannelId, String businessChannel, String preAppCode,
                          String preAppName, String channelCode, String channelName);

}
