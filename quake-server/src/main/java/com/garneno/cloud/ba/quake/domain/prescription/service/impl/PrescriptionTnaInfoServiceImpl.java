/*
 * Fetches the prescription TNA info row whose JZTClaimNo column equals the given claim number,
 * using a MyBatis-Plus query wrapper run on the inherited base mapper.
 */
package com.garneno.cloud.ba.quake.domain.prescription.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.prescription.dao.PrescriptionTnaInfoMapper;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionTnaInfoPo;
import com.garneno.cloud.ba.quake.domain.prescription.service.IPrescriptionTnaInfoService;

import org.springframework.stereotype.Service;

@Service
public class PrescriptionTnaInfoServiceImpl extends ServiceImpl<PrescriptionTnaInfoMapper, PrescriptionTnaInfoPo> implements IPrescriptionTnaInfoService {

    /**
     * The TNA check of the claim number, or null when it has none.
     */
    @Override
    public PrescriptionTnaInfoPo getPrescriptionTnaInfoByJztClaimNo(String jztClaimNo) {
        QueryWrapper<PrescriptionTnaInfoPo> queryWrapper = Wrappers.query();
        // The column is named by a raw string, so it is not checked against the entity's fields.
        queryWrapper.eq("JZTClaimNo", jztClaimNo);
        // selectOne yields null when no row matches and throws when several rows match.
        return baseMapper.selectOne(queryWrapper);
    }
}
