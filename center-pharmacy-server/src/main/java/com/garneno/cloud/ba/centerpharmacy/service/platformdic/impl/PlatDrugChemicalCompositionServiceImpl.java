/*
 * Serves the chemical composition dictionary: paged search, code lookup, id lookup and unpaged
 * listing. Each converts rows to DTOs with PlatformDrugChemicalCompositionAssembler.poToDTO. The
 * private condition helper supplies the cnName filter and the id ordering that the paged and
 * unpaged searches share.
 */
package com.garneno.cloud.ba.centerpharmacy.service.platformdic.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.centerpharmacy.application.assembler.PlatformDrugChemicalCompositionAssembler;
import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatDrugChemicalCompositionPo;
import com.garneno.cloud.ba.centerpharmacy.mapper.platformdic.PlatDrugChemicalCompositionMapper;
import com.garneno.cloud.ba.centerpharmacy.service.platformdic.IPlatDrugChemicalCompositionService;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatformDrugChemicalCompositionDTO;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class PlatDrugChemicalCompositionServiceImpl extends ServiceImpl<PlatDrugChemicalCompositionMapper, PlatDrugChemicalCompositionPo> implements IPlatDrugChemicalCompositionService {

    @Override
    public Page<PlatformDrugChemicalCompositionDTO> page(PlatformDrugChemicalCompositionDTO dto) {
        // A null current or size falls back to page 1 and size 10.
        Page<PlatDrugChemicalCompositionPo> page = new Page<>(dto.getCurrent() == null ? 1 : dto.getCurrent(), dto.getSize() == null ? 10 : dto.getSize());
        // page fills the Page object in place. The code, update_time and cnName filters apply only
        // when non-blank. The id ordering from condition still applies, because the wrapper keeps
        // conditions and ordering in separate segments.
        page(page, condition(dto)
                .eq(StringUtils.isNotBlank(dto.getCode()), "code", dto.getCode())
                .ge(StringUtils.isNotBlank(dto.getBeginTime()), "update_time", dto.getBeginTime())
                .le(StringUtils.isNotBlank(dto.getEndTime()), "update_time", dto.getEndTime()));
        // Copies current, size and total into a new DTO page, so the count survives while the
        // records are converted.
        Page<PlatformDrugChemicalCompositionDTO> result = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        result.setRecords(page.getRecords().stream().map(PlatformDrugChemicalCompositionAssembler::poToDTO).collect(Collectors.toList()));
        return result;
    }

    @Override
    public List<PlatformDrugChemicalCompositionDTO> listNameByCodes(List<String> codes) {
        // An empty list returns a new empty list and skips the query.
        if (codes.isEmpty()) {
            return new ArrayList<>();
        }
        // Returns only codes that exist in the table. Unknown codes are dropped, and duplicates
        // add nothing.
        return list(new QueryWrapper<PlatDrugChemicalCompositionPo>().in("code", codes))
                .stream().map(PlatformDrugChemicalCompositionAssembler::poToDTO).collect(Collectors.toList());
    }

    @Override
    public PlatformDrugChemicalCompositionDTO getById(Long id) {
        // Returns null instead of a DTO when no row has this id.
        PlatDrugChemicalCompositionPo po = getBaseMapper().selectById(id);
        return po == null ? null : PlatformDrugChemicalCompositionAssembler.poToDTO(po);
    }

    @Override
    public List<PlatformDrugChemicalCompositionDTO> listAll(PlatformDrugChemicalCompositionDTO dto) {
        // Uses only the cnName filter and the id order. Unlike page, it ignores the DTO's code and
        // time bounds and returns all matches at once.
        return list(condition(dto)).stream().map(PlatformDrugChemicalCompositionAssembler::poToDTO).collect(Collectors.toList());
    }

    /**
     * Starts a fresh wrapper on each call, so filters added by one caller never carry over into
     * another.
     */
    private QueryWrapper<PlatDrugChemicalCompositionPo> condition(PlatformDrugChemicalCompositionDTO dto) {
        return new QueryWrapper<PlatDrugChemicalCompositionPo>()
                .like(StringUtils.isNotBlank(dto.getCnName()), "cn_name", dto.getCnName())
                .orderByAsc("id");
    }
}
