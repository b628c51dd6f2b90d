/*
 * Spring service for PrescriptionResultTranscodingPo rows. It inherits the standard MyBatis-Plus
 * operations and adds one query that lists every transcoding row for a given claim number.
 */
package com.garneno.cloud.ba.quake.domain.prescription.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.prescription.dao.PrescriptionResultTranscodingMapper;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionResultTranscodingPo;
import com.garneno.cloud.ba.quake.domain.prescription.service.IPrescriptionResultTranscodingService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class PrescriptionResultTranscodingServiceImpl extends ServiceImpl<PrescriptionResultTranscodingMapper, PrescriptionResultTranscodingPo> implements IPrescriptionResultTranscodingService {
    private static final Logger log = LoggerFactory.getLogger(PrescriptionResultTranscodingServiceImpl.class);

    @Override
    public List<PrescriptionResultTranscodingPo> getPrescriptionResultTranscodings(String jztClaimNo) {
        QueryWrapper<PrescriptionResultTranscodingPo> queryWrapper = Wrappers.query();
        // Uses an exact match on the JZTClaimNo column and adds no sort, so rows come back in the
        // order the database returns them. A claim with no rows gives an empty list.
        queryWrapper.eq("JZTClaimNo", jztClaimNo);
        return baseMapper.selectList(queryWrapper);
    }
}
