/*
 * Reads, bulk-saves and deletes diagnosis rows keyed by a claim number, always filtering on the
 * jzt_claim_no column through MyBatis-Plus. Both lookups return a fresh empty list without
 * querying when their input is empty. Deletion reuses the single-number lookup to collect row ids
 * and then removes them by id inside one transaction. Inserts can go through the framework's
 * saveBatch or the mapper's own batchInsert.
 */
package com.garneno.cloud.ba.prescriptionCenter.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.prescriptionCenter.entity.PrescriptionDiagns;
import com.garneno.cloud.ba.prescriptionCenter.mapper.PrescriptionDiagnsMapper;
import com.garneno.cloud.ba.prescriptionCenter.service.IPrescriptionDiagnsService;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class PrescriptionDiagnsServiceImpl extends ServiceImpl<PrescriptionDiagnsMapper, PrescriptionDiagns> implements IPrescriptionDiagnsService {
    @Override
    public List<PrescriptionDiagns> getPrescriptionDiagns(String JZTClaimNo) {
        QueryWrapper queryWrapper = new QueryWrapper<>();
        // A null or empty claim number returns a new empty list, so no select without a claim
        // filter is ever run.
        if (!StringUtils.isEmpty(JZTClaimNo)) {
            queryWrapper.eq("jzt_claim_no", JZTClaimNo);
            return baseMapper.selectList(queryWrapper);
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public List<PrescriptionDiagns> getPrescriptionDiagnsByJZTClaimNoList(List<String> JZTClaimNoList) {
        QueryWrapper queryWrapper = new QueryWrapper<>();
        // A null or empty list returns an empty list without building an IN clause or querying.
        if (!CollectionUtils.isEmpty(JZTClaimNoList)) {
            queryWrapper.in("jzt_claim_no", JZTClaimNoList);
            return baseMapper.selectList(queryWrapper);
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean savePrescriptionDiagns(List<PrescriptionDiagns> prescriptionDrugsList) {
        // The transaction rolls back on any Exception, so a failure partway through the batch also
        // discards rows already written by it.
        return this.saveBatch(prescriptionDrugsList);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean delPrescriptionDiagns(String jztClaimNo) {
        // A blank claim number and a claim number with no diagnosis rows both return false.
        if (StringUtils.isEmpty(jztClaimNo)) {
            return false;
        }
        List<PrescriptionDiagns> prescriptionDiagnsList = getPrescriptionDiagns(jztClaimNo);
        if (!CollectionUtils.isEmpty(prescriptionDiagnsList)) {
            // Rows are first loaded through getPrescriptionDiagns and then deleted by primary key,
            // so only rows matching the claim number at lookup time are removed.
            List<Long> diagnIds = prescriptionDiagnsList.stream().map(PrescriptionDiagns::getId).collect(Collectors.toList());
            return this.removeByIds(diagnIds);
        } else {
            return false;
        }
    }

    @Override
    public int batchInsert(List<PrescriptionDiagns> prescriptionDiagnsList) {
        // Delegates to the mapper's batchInsert and returns its row count; unlike
        // savePrescriptionDiagns, no transaction is declared here.
        return baseMapper.batchInsert(prescriptionDiagnsList);
    }
}
