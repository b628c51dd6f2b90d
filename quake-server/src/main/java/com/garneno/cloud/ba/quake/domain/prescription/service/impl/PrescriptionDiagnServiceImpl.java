/*
 * Spring service for PrescriptionDiagnPo rows. It inherits the standard MyBatis-Plus operations
 * and adds one lookup that returns every row tied to a single claim number.
 */
package com.garneno.cloud.ba.quake.domain.prescription.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.prescription.dao.PrescriptionDiagnMapper;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionDiagnPo;
import com.garneno.cloud.ba.quake.domain.prescription.service.IPrescriptionDiagnService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class PrescriptionDiagnServiceImpl extends ServiceImpl<PrescriptionDiagnMapper, PrescriptionDiagnPo> implements IPrescriptionDiagnService {
    private static final Logger log = LoggerFactory.getLogger(PrescriptionDiagnServiceImpl.class);

    @Override
    public List<PrescriptionDiagnPo> getPrescriptionDiagnByJztClaimNo(String jztClaimNo) {
        QueryWrapper<PrescriptionDiagnPo> queryWrapper = Wrappers.query();
        // Matches the JZTClaimNo column exactly. selectList gives an empty list, not null, when no
        // row has that value.
        queryWrapper.eq("JZTClaimNo", jztClaimNo);
        return baseMapper.selectList(queryWrapper);
    }
}
