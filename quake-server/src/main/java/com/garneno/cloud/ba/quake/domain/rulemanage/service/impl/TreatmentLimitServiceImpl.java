/*
 * Reads and updates treatment limit rules. getTreatmentLimitList selects every row for one organ
 * code and converts the rows to VOs. getTreatmentLimitRuleById loads one rule by key, and
 * updateTreatmentLimitRule converts a VO back to an entity and updates the row with its id.
 */
package com.garneno.cloud.ba.quake.domain.rulemanage.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.application.assembler.TreatmentLimitAssembler;
import com.garneno.cloud.ba.quake.domain.rulemanage.dao.TreatmentLimitMapper;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.TreatmentLimit;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.ITreatmentLimitService;
import com.garneno.cloud.ba.quake.model.request.rule.TreatmentLimitVO;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class TreatmentLimitServiceImpl extends ServiceImpl<TreatmentLimitMapper, TreatmentLimit> implements ITreatmentLimitService {
    @Override
    public List<TreatmentLimitVO> getTreatmentLimitList(String organCode) {
        QueryWrapper queryWrapper = new QueryWrapper<TreatmentLimit>();
        // Unlike the Tna rule filters, the organ code condition is always added, even when
        // organCode is null or empty.
        queryWrapper.eq("organ_code",organCode);
        List<TreatmentLimit> treatmentLimits = this.baseMapper.selectList(queryWrapper);
        return TreatmentLimitAssembler.toVOs(treatmentLimits);
    }
    @Override
    public TreatmentLimit getTreatmentLimitRuleById(String id){
        return this.getById(id);
    }

    @Override
    public Boolean updateTreatmentLimitRule(TreatmentLimitVO treatmentLimitVO) {
        TreatmentLimit treatmentLimit = TreatmentLimitAssembler.toPojo(treatmentLimitVO);
        // The update targets the row whose id the assembler carries over from the VO, and it
        // returns true when a row was changed.
        return this.updateById(treatmentLimit);
    }
}
