/*
 * Fetches specification-analysis rows by parent id, using the list() query helper that the
 * MyBatis-Plus base service builds on top of its mapper.
 */
package com.garneno.cloud.ba.centerpharmacy.service.platformdic.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatDrugSpecificationAnalysis;
import com.garneno.cloud.ba.centerpharmacy.mapper.platformdic.PlatDrugSpecificationAnalysisMapper;
import com.garneno.cloud.ba.centerpharmacy.service.platformdic.PlatDrugSpecificationAnalysisService;
import java.util.Collections;
import java.util.List;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class PlatDrugSpecificationAnalysisServiceImpl extends ServiceImpl<PlatDrugSpecificationAnalysisMapper, PlatDrugSpecificationAnalysis> implements PlatDrugSpecificationAnalysisService {

    @Override
    public List<PlatDrugSpecificationAnalysis> findByParenId(List<Long> list) {
        // A null or empty id list returns an immutable empty list and runs no query.
        if (CollectionUtils.isEmpty(list)) {
            return Collections.emptyList();
        }
        // Returns each row whose parent id is in the list, in database order; a repeated id only
        // repeats inside the IN clause.
        return list(new LambdaQueryWrapper<PlatDrugSpecificationAnalysis>().in(PlatDrugSpecificationAnalysis::getParentId, list));
    }
}
