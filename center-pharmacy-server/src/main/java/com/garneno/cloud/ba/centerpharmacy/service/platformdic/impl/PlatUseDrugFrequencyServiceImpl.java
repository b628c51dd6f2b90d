/*
 * Backs the use-drug-frequency dictionary with a paged search, a lookup by codes and a bulk upsert
 * keyed by code. Both reads skip rows whose is_deleted column is not "no", and they turn entities
 * into DTOs through toDTO, which copies every stored field, timestamps and deletion flag included.
 * The upsert runs in one transaction, so an exception on any element rolls back the rows already
 * saved in that call.
 */
package com.garneno.cloud.ba.centerpharmacy.service.platformdic.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatUseDrugFrequency;
import com.garneno.cloud.ba.centerpharmacy.mapper.platformdic.PlatUseDrugFrequencyMapper;
import com.garneno.cloud.ba.centerpharmacy.service.platformdic.IPlatUseDrugFrequencyService;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.PlatUseDrugFrequencyVo;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatUseDrugFrequencyDTO;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class PlatUseDrugFrequencyServiceImpl extends ServiceImpl<PlatUseDrugFrequencyMapper, PlatUseDrugFrequency> implements IPlatUseDrugFrequencyService {

    @Override
    public Page<PlatUseDrugFrequencyDTO> pageByCondition(PlatUseDrugFrequencyDTO dto) {
        // Null paging fields fall back to page 1 and 10 rows, so a request with neither field set
        // gets the first ten rows.
        Page<PlatUseDrugFrequency> page = new Page<>(dto.getCurrent() == null ? 1 : dto.getCurrent(), dto.getSize() == null ? 10 : dto.getSize());
        // Blank code and name filters are left out; code matches exactly and name as a substring,
        // and ordering by id keeps pages stable between requests.
        page(page, new QueryWrapper<PlatUseDrugFrequency>()
                .eq("is_deleted", "no")
                .eq(StringUtils.isNotBlank(dto.getCode()), "code", dto.getCode())
                .like(StringUtils.isNotBlank(dto.getName()), "name", dto.getName())
                .orderByAsc("id"));
        // The entity page's current, size and total are carried into a new page because the
        // records change type.
        Page<PlatUseDrugFrequencyDTO> result = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        result.setRecords(page.getRecords().stream().map(this::toDTO).collect(Collectors.toList()));
        return result;
    }

    @Override
    public List<PlatUseDrugFrequencyDTO> getByCodes(List<String> codes) {
        if (CollectionUtils.isEmpty(codes)) {
            return Collections.emptyList();
        }
        return list(new QueryWrapper<PlatUseDrugFrequency>().eq("is_deleted", "no").in("code", codes).orderByAsc("id"))
                .stream().map(this::toDTO).collect(Collectors.toList());
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateOrInsertDrugFrequency(List<PlatUseDrugFrequencyVo> vos) {
        // One timestamp string is taken before the loop, so every row written in one call gets the
        // same create or update time.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        for (PlatUseDrugFrequencyVo vo : vos) {
            // This lookup ignores the deletion flag, so a soft-deleted row with the same code is
            // updated in place rather than duplicated; when several rows share a code, limit 1
            // takes whichever one the database returns first.
            PlatUseDrugFrequency po = getOne(new QueryWrapper<PlatUseDrugFrequency>().eq("code", vo.getCode()).last("limit 1"));
            // Only a new row gets its code, its creation time and the "no" deletion flag.
            if (po == null) {
                po = new PlatUseDrugFrequency();
                po.setCode(vo.getCode());
                po.setCreateTime(now);
                po.setIsDeleted("no");
            }
            // These four fields are overwritten from the input, null values included.
            po.setName(vo.getName());
            po.setCoefficient(vo.getCoefficient());
            po.setDuration(vo.getDuration());
            po.setFrequency(vo.getFrequency());
            // The flag changes only when the input sets one, so leaving it out keeps a deleted row
            // deleted.
            if (vo.getIsDeleted() != null) {
                po.setIsDeleted(vo.getIsDeleted());
            }
            po.setUpdateTime(now);
            // saveOrUpdate inserts when the id is still null and updates by id otherwise.
            saveOrUpdate(po);
        }
    }

    private PlatUseDrugFrequencyDTO toDTO(PlatUseDrugFrequency po) {
        PlatUseDrugFrequencyDTO dto = new PlatUseDrugFrequencyDTO();
        dto.setId(po.getId());
        dto.setCode(po.getCode());
        dto.setName(po.getName());
        dto.setCoefficient(po.getCoefficient());
        dto.setDuration(po.getDuration());
        dto.setFrequency(po.getFrequency());
        dto.setCreateTime(po.getCreateTime());
        dto.setUpdateTime(po.getUpdateTime());
        dto.setIsDeleted(po.getIsDeleted());
        return dto;
    }
}
