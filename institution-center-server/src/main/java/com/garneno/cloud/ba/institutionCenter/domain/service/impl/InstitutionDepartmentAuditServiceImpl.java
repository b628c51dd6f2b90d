/*
 * Stores, lists and deletes department audit rows by their institution_id column, using the
 * operations inherited from ServiceImpl. The lookup logs and returns null both for a blank id and
 * for an empty result, so callers must check for null rather than for an empty list. Save and
 * delete run in transactions that roll back on any Exception.
 */
package com.garneno.cloud.ba.institutionCenter.domain.service.impl;

import com.alibaba.excel.util.StringUtils;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.institutionCenter.domain.dao.InstitutionDepartmentAuditMapper;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionDepartmentAudit;
import com.garneno.cloud.ba.institutionCenter.domain.service.IInstitutionDepartmentAuditService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class InstitutionDepartmentAuditServiceImpl extends ServiceImpl<InstitutionDepartmentAuditMapper, InstitutionDepartmentAudit> implements IInstitutionDepartmentAuditService {
    private static final Logger log = LoggerFactory.getLogger(InstitutionDepartmentAuditServiceImpl.class);


    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean saveDepartmentAudits(List<InstitutionDepartmentAudit> institutionDepartmentAudits) {
        // saveBatch inserts every row in the list and reports success as one boolean.
        return this.saveBatch(institutionDepartmentAudits);
    }

    @Override
    public List<InstitutionDepartmentAudit> queryDepartmentAuditList(String institutionId) {
        //根据审核机构id查询相应的科室审核表记录
        QueryWrapper queryWrapper = new QueryWrapper();
        // A blank id stops the lookup before any query runs; without this check the query would
        // filter on an empty value.
        if(StringUtils.isEmpty(institutionId)){
            log.info("institutionId入参数据为空");
            return null;
        }
        queryWrapper.eq("institution_id",institutionId);
        List<InstitutionDepartmentAudit> institutionDepartmentAudits = baseMapper.selectList(queryWrapper);
        // An empty result becomes null, not an empty list; examineInstitution checks with
        // CollectionUtils.isEmpty, which accepts both.
        if(StringUtils.isEmpty(institutionDepartmentAudits)||institutionDepartmentAudits.size()<1){
            log.info("获取审核机构部门为空");
            return null;
        }
        return institutionDepartmentAudits;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean deleteDepartmentAudit(String institutionId) {
        Map<String, Object> map = new HashMap<>();
        map.put("institution_id", institutionId);
        // removeByMap deletes every row whose institution_id equals the given value and returns
        // true only if at least one row was removed.
        return removeByMap(map);
    }
}
