/*
 * Each public method hands its own mapper and assembler method to one generic helper, which
 * searches the name column with LIKE, sorts hits by name length, fetches one page and wraps the
 * converted rows with the total count. No state is shared beyond the injected mappers, and calls
 * need no order.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.idic.api.IMatchApiService;
import com.garneno.cloud.ba.idic.application.assembler.PlatformAllergyInfoAssembler;
import com.garneno.cloud.ba.idic.application.assembler.PlatformDiagnosisAssembler;
import com.garneno.cloud.ba.idic.application.assembler.PlatformDiseaseAssembler;
import com.garneno.cloud.ba.idic.application.assembler.PlatformHumanClassAssembler;
import com.garneno.cloud.ba.idic.application.assembler.PlatformUseDrugFrequencyAssembler;
import com.garneno.cloud.ba.idic.application.assembler.PlatformUseDrugRouteAssembler;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.PlatformAllergyInfoMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.PlatformDiagnosisMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.PlatformDiseaseMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.PlatformHumanClassMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.PlatformUseDrugFrequencyMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.PlatformUseDrugRouteMapper;
import com.garneno.cloud.ba.idic.model.response.ResponeListData;

import java.util.ArrayList;
import java.util.function.Function;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Smart code matching against the platform dictionaries: the entries whose name contains the
 * given name, closest (shortest) names first, one page at a time.
 */
@Service
public class MatchApiServiceImpl implements IMatchApiService {

    /**
     * One mapper per platform dictionary, injected by name; each is read by exactly one match
     * method and never written to.
     */
    @Resource
    private PlatformAllergyInfoMapper platformAllergyInfoMapper;
    @Resource
    private PlatformDiagnosisMapper platformDiagnosisMapper;
    @Resource
    private PlatformDiseaseMapper platformDiseaseMapper;
    @Resource
    private PlatformHumanClassMapper platformHumanClassMapper;
    @Resource
    private PlatformUseDrugFrequencyMapper platformUseDrugFrequencyMapper;
    @Resource
    private PlatformUseDrugRouteMapper platformUseDrugRouteMapper;

    /**
     * All six match methods differ only in the mapper and the row-to-DTO converter they pass.
     */
    @Override
    public ResponeListData matchPlatformAllergyInfo(String name, Integer p, Integer size) {
        return match(platformAllergyInfoMapper, name, p, size, PlatformAllergyInfoAssembler::toDTO);
    }

    @Override
    public ResponeListData matchPlatformDiagnosis(String name, Integer p, Integer size) {
        return match(platformDiagnosisMapper, name, p, size, PlatformDiagnosisAssembler::toDTO);
    }

    @Override
    public ResponeListData matchPlatformDisease(String name, Integer p, Integer size) {
        return match(platformDiseaseMapper, name, p, size, PlatformDiseaseAssembler::toDTO);
    }

    @Override
    public ResponeListData matchHumanClass(String name, Integer p, Integer size) {
        return match(platformHumanClassMapper, name, p, size, PlatformHumanClassAssembler::toDTO);
    }

    @Override
    public ResponeListData matchPlatformUseDrugFrequency(String name, Integer p, Integer size) {
        return match(platformUseDrugFrequencyMapper, name, p, size, PlatformUseDrugFrequencyAssembler::toDTO);
    }

    @Override
    public ResponeListData matchPlatformUseDrugRoute(String name, Integer p, Integer size) {
        return match(platformUseDrugRouteMapper, name, p, size, PlatformUseDrugRouteAssembler::toDTO);
    }

    /**
     * P is the entity type the mapper returns; the converter's result type is left open, so the
     * data list holds plain Objects.
     */
    private <P> ResponeListData match(BaseMapper<P> mapper, String name, Integer p, Integer size, Function<P, ?> toDTO) {
        // A null name becomes an empty string, so the LIKE term matches any text and the name no
        // longer narrows the search. Sorting by char_length puts the closest names first:
        // searching "头痛" ranks "头痛" (2 chars) before "偏头痛" (3 chars).
        QueryWrapper<P> wrapper = new QueryWrapper<P>().like("name", name == null ? "" : name).orderByAsc("char_length(name)");
        // Page numbers start at 1; a null p gives page 1 and a null size gives 10 rows, so a call
        // with both null returns the first ten hits.
        Page<P> page = mapper.selectPage(new Page<>(p == null ? 1 : p, size == null ? 10 : size), wrapper);
        ArrayList<Object> data = new ArrayList<>();
        // Rows are converted in the order the page holds them, so the shortest-name-first ranking
        // reaches the caller unchanged.
        page.getRecords().forEach(po -> data.add(toDTO.apply(po)));
        return new ResponeListData().setData(data).setTotal(page.getTotal());
    }
}
