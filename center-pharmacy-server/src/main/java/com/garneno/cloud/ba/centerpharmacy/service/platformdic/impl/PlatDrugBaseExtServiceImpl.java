/*
 * Looks up drug extension rows by spu id, on top of the generic MyBatis-Plus CRUD service.
 * listBySpuId loads one extension row and turns it into a PlatDrugSpuDTO through the assembler.
 * getDrugInfoBySpuId hands the id straight to a custom mapper query that returns a column-to-value
 * map.
 */
package com.garneno.cloud.ba.centerpharmacy.service.platformdic.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.centerpharmacy.application.assembler.PlatformDrugSpuInfoAssembler;
import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatDrugBaseExt;
import com.garneno.cloud.ba.centerpharmacy.mapper.platformdic.PlatDrugBaseExtMapper;
import com.garneno.cloud.ba.centerpharmacy.service.platformdic.IPlatDrugBaseExtService;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatDrugSpuDTO;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

@Service
public class PlatDrugBaseExtServiceImpl extends ServiceImpl<PlatDrugBaseExtMapper, PlatDrugBaseExt> implements IPlatDrugBaseExtService {

    @Autowired
    private PlatDrugBaseExtMapper platDrugBaseExtMapper;

    @Override
    public PlatDrugSpuDTO listBySpuId(String spuId) {
        // selectById uses spuId as the primary key of the extension table.
        PlatDrugBaseExt platDrugBaseExt = platDrugBaseExtMapper.selectById(spuId);
        // For an entity object, ObjectUtils.isEmpty is true only when it is null, so a spu with no
        // extension row gives the caller null instead of a DTO.
        if(!ObjectUtils.isEmpty(platDrugBaseExt)){
           return PlatformDrugSpuInfoAssembler.toDTO(platDrugBaseExt);
        }
        return null;
    }

    @Override
    public Map<String, Object> getDrugInfoBySpuId(String spuId) {
        return platDrugBaseExtMapper.getDrugInfoBySpuId(spuId);
    }
}
