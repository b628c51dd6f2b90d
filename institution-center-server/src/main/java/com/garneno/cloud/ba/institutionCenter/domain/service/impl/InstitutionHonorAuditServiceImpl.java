/*
 * Stores, lists and deletes honor audit rows by their institution_id column, using the operations
 * inherited from ServiceImpl. The lookup logs and returns null both for a blank id and for an
 * empty result, so callers must handle null. Save and delete run in transactions that roll back on
 * any Exception.
 */
package com.garneno.cloud.ba.institutionCenter.domain.service.impl;

import com.alibaba.excel.util.StringUtils;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.institutionCenter.domain.dao.InstitutionHonorAuditMapper;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionHonorAudit;
import com.garneno.cloud.ba.institutionCenter.domain.service.IInstitutionHonorAuditService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class InstitutionHonorAuditServiceImpl extends ServiceImpl<InstitutionHonorAuditMapper, InstitutionHonorAudit> implements IInstitutionHonorAuditService {
    private static final Logger log = LoggerFactory.getLogger(InstitutionHonorAuditServiceImpl.class);


    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean saveHonorAudits(List<InstitutionHonorAudit> institutionHonorAudits ) {
        // saveBatch inserts the whole list and returns a single boolean for the batch.
        return this.saveBatch(institutionHonorAudits);
    }

    @Override
    public List<InstitutionHonorAudit> queryHonorAuditList(String institutionId) {
        QueryWrapper queryWrapper = new QueryWrapper();
        // A blank id ends the lookup before a query is built on an empty value.
        if(StringUtils.isEmpty(institutionId)){
            log.info("institutionId入参数据为空");
            return null;
        }
        queryWrapper.eq("institution_id",institutionId);
        List<InstitutionHonorAudit> institutionHonorAudits = baseMapper.selectList(queryWrapper);
        // An empty result is reported as null, which callers such as examineInstitution treat as
        // no honors.
        if(StringUtils.isEmpty(institutionHonorAudits)||institutionHonorAudits.size()<1){
            log.info("获取审核机构部门为空");
            return null;
        }
        return institutionHonorAudits;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean deleteHonorAudits(String institutionId) {
        Map<String, Object> map = new HashMap<>();
        map.put("institution_id", institutionId);
        // Deletes every honor audit row whose institution_id equals the argument and returns true
        // only when at least one row was removed.
        return removeByMap(map);
    }
}
