/*
 * Spring service for PrescriptionResultPo rows. It inherits the standard MyBatis-Plus operations
 * and adds a lookup that expects at most one result row per claim number.
 */
package com.garneno.cloud.ba.quake.domain.prescription.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.prescription.dao.PrescriptionResultMapper;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionResultPo;
import com.garneno.cloud.ba.quake.domain.prescription.service.IPrescriptionResultService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class PrescriptionResultServiceImpl extends ServiceImpl<PrescriptionResultMapper, PrescriptionResultPo> implements IPrescriptionResultService {
    private static final Logger log = LoggerFactory.getLogger(PrescriptionResultServiceImpl.class);

    @Override
    public PrescriptionResultPo getPrescriptionResultByJztClaimNo(String jztClaimNo) {
        QueryWrapper<PrescriptionResultPo> queryWrapper = Wrappers.query();
        queryWrapper.eq("JZTClaimNo", jztClaimNo);
        // selectOne returns null when no row matches. If more than one row shares the claim
        // number, MyBatis raises an error instead of picking one.
        return baseMapper.selectOne(queryWrapper);
    }
}
