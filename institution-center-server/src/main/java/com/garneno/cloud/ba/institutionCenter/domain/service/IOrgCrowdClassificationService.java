/*
 * Declares crowd-classification operations for OrgCrowdClassification, all wrapped in Result: a
 * batch save-or-update from a ValidList of sync VOs, a paged count of how often each crowd
 * dictionary code is used, and a paged listing. Generic CRUD comes from MyBatis-Plus IService.
 */
package com.garneno.cloud.ba.institutionCenter.domain.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.domain.entity.OrgCrowdClassification;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgCrowdClassificationCountVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgCrowdClassificationVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncOrgCrowdClassificationVo;
import com.garneno.cloud.ba.institutionCenter.entity.response.OrgCrowdClassificationCountDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.OrgCrowdClassificationDTO;
import com.garneno.cloud.ba.institutionCenter.util.ValidList;

/**
 * The batch write is named saveOrUpdateOrgCrowdClassification, so unlike the sibling services it
 * does not overload IService's saveOrUpdate.
 */
public interface IOrgCrowdClassificationService extends IService<OrgCrowdClassification> {
    /**
     * 批量新增或更新机构人群分类
     * @param syncOrgCrowdClassificationVos
     * @return
     */
    Result saveOrUpdateOrgCrowdClassification(ValidList<SyncOrgCrowdClassificationVo> syncOrgCrowdClassificationVos);

    /**
     * 机构各类人群字典码的使用数量
     * @param crowdClassificationCountVo
     * @return
     */
    Result<IPage<OrgCrowdClassificationCountDTO>> crowdClassificationCountList(OrgCrowdClassificationCountVo crowdClassificationCountVo);

    /**
     * 分页查询机构人群分类
     * @param crowdClassificationVo
     * @return
     */
    Result<IPage<OrgCrowdClassificationDTO>> pageOrgCrowdClassification(OrgCrowdClassificationVo crowdClassificationVo);
}
