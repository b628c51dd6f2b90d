/*
 * Spring service for PrescriptionResultMessagePo rows. It inherits the standard MyBatis-Plus
 * operations and adds one query that returns every result message recorded under a given claim
 * number.
 */
package com.garneno.cloud.ba.quake.domain.prescription.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.prescription.dao.PrescriptionResultMessageMapper;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionResultMessagePo;
import com.garneno.cloud.ba.quake.domain.prescription.service.IPrescriptionResultMessageService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class PrescriptionResultMessageServiceImpl extends ServiceImpl<PrescriptionResultMessageMapper, PrescriptionResultMessagePo> implements IPrescriptionResultMessageService {
    private static final Logger log = LoggerFactory.getLogger(PrescriptionResultMessageServiceImpl.class);

    @Override
    public List<PrescriptionResultMessagePo> getPrescriptionResultMessageListByJztClaimNo(String jztClaimNo) {
        QueryWrapper<PrescriptionResultMessagePo> queryWrapper = Wrappers.query();
        // Matches JZTClaimNo exactly, so a claim can have many message rows. selectList returns
        // all of them in no set order, because the query has no ORDER BY, or an empty list when
        // none match.
        queryWrapper.eq("JZTClaimNo", jztClaimNo);
        return baseMapper.selectList(queryWrapper);

    }
}
