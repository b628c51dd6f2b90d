/*
 * Manages drug rows of a prescription keyed by a claim number, using the same pattern as the
 * diagnosis service: every query filters on jzt_claim_no through MyBatis-Plus. Empty input to
 * either lookup gives an empty list with no database call. Deletion looks rows up by claim number,
 * maps them to ids and removes them by id in one transaction. Saving offers the framework's
 * saveBatch and a mapper-level batchInsert.
 */
package com.garneno.cloud.ba.prescriptionCenter.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.prescriptionCenter.entity.PrescriptionDrugs;
import com.garneno.cloud.ba.prescriptionCenter.mapper.PrescriptionDrugsMapper;
import com.garneno.cloud.ba.prescriptionCenter.service.IPrescriptionDrugsService;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class PrescriptionDrugsServiceImpl extends ServiceImpl<PrescriptionDrugsMapper, PrescriptionDrugs> implements IPrescriptionDrugsService {

    @Override
    public List<PrescriptionDrugs> getPrescriptionDrugs(String JZTClaimNo) {
        QueryWrapper queryWrapper = new QueryWrapper<>();
        // Without a claim number the method returns an empty list instead of selecting every drug
        // row.
        if (!StringUtils.isEmpty(JZTClaimNo)) {
            queryWrapper.eq("jzt_claim_no", JZTClaimNo);
            return baseMapper.selectList(queryWrapper);
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public List<PrescriptionDrugs> getPrescriptionDrugsByJZTClaimNoList(List<String> JZTClaimNoList) {
        QueryWrapper queryWrapper = new QueryWrapper<>();
        // A null or empty list of claim numbers skips the IN query and returns an empty list.
        if (!CollectionUtils.isEmpty(JZTClaimNoList)) {
            queryWrapper.in("jzt_claim_no", JZTClaimNoList);
            return baseMapper.selectList(queryWrapper);
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean savePrescriptionDrugs(List<PrescriptionDrugs> prescriptionDrugsList) {
        // Any Exception thrown while saving the batch rolls back the whole batch.
        return this.saveBatch(prescriptionDrugsList);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean delPrescriptionDrugs(String jztClaimNo) {
        // Returns false both for a blank claim number and, below, when the claim number has no
        // drug rows.
        if (StringUtils.isEmpty(jztClaimNo)) {
            return false;
        }
        List<PrescriptionDrugs> prescriptionDrugsList = getPrescriptionDrugs(jztClaimNo);
        if (!CollectionUtils.isEmpty(prescriptionDrugsList)) {
            // Primary keys are gathered from the lookup so removeByIds deletes exactly the rows
            // just found.
            List<Long> drugIds = prescriptionDrugsList.stream().map(PrescriptionDrugs::getId).collect(Collectors.toList());
            return this.removeByIds(drugIds);
        } else {
            return false;
        }
    }

    @Override
    public int batchInsert(List<PrescriptionDrugs> prescriptionDrugsList) {
        // Returns the mapper's row count; no transaction is declared on this path.
        return baseMapper.batchInsert(prescriptionDrugsList);
    }
}
