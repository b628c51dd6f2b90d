/*
 * Serves the drug-route dictionary with a paged search and a single lookup by code. Both look only
 * at rows whose is_deleted is "no", and both return DTOs carrying just the id, code, name and
 * is_blood value.
 */
package com.garneno.cloud.ba.centerpharmacy.service.platformdic.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatUseDrugRoute;
import com.garneno.cloud.ba.centerpharmacy.mapper.platformdic.PlatUseDrugRouteMapper;
import com.garneno.cloud.ba.centerpharmacy.service.platformdic.IPlatUseDrugRouteService;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatUseDrugRouteDTO;
import java.util.stream.Collectors;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class PlatUseDrugRouteServiceImpl extends ServiceImpl<PlatUseDrugRouteMapper, PlatUseDrugRoute> implements IPlatUseDrugRouteService {

    @Override
    public Page<PlatUseDrugRouteDTO> pageByCondition(PlatUseDrugRouteDTO dto) {
        // Missing paging values default to page 1 and size 10.
        Page<PlatUseDrugRoute> page = new Page<>(dto.getCurrent() == null ? 1 : dto.getCurrent(), dto.getSize() == null ? 10 : dto.getSize());
        // Each blank filter is dropped; code and is_blood match exactly and name as a substring,
        // with rows ordered by id.
        page(page, new QueryWrapper<PlatUseDrugRoute>()
                .eq("is_deleted", "no")
                .eq(StringUtils.isNotBlank(dto.getCode()), "code", dto.getCode())
                .like(StringUtils.isNotBlank(dto.getName()), "name", dto.getName())
                .eq(StringUtils.isNotBlank(dto.getIsBlood()), "is_blood", dto.getIsBlood())
                .orderByAsc("id"));
        Page<PlatUseDrugRouteDTO> result = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        result.setRecords(page.getRecords().stream().map(this::toDTO).collect(Collectors.toList()));
        return result;
    }

    @Override
    public PlatUseDrugRouteDTO getByCode(String code) {
        // limit 1 makes getOne see at most one row when several live rows share a code, so the
        // first row returned wins.
        PlatUseDrugRoute po = getOne(new QueryWrapper<PlatUseDrugRoute>().eq("is_deleted", "no").eq("code", code).last("limit 1"));
        // When no live row has the code, the result is null rather than an exception.
        return po == null ? null : toDTO(po);
    }

    private PlatUseDrugRouteDTO toDTO(PlatUseDrugRoute po) {
        PlatUseDrugRouteDTO dto = new PlatUseDrugRouteDTO();
        dto.setId(po.getId());
        dto.setCode(po.getCode());
        dto.setName(po.getName());
        dto.setIsBlood(po.getIsBlood());
        return dto;
    }
}
