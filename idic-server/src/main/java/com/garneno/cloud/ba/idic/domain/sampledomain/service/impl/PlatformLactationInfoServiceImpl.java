/*
 * Maintains lactation drug grading records through paged search, fetch by id, insert and update.
 * Each method converts between the DTO and the persistence object with
 * PlatformLocationInfoAssembler. Insert and update also look up the referenced chemical component
 * by its code in the composition table. When a match exists, the stored component code and its
 * Chinese and English names come from that table rather than from the caller. Reads use only the
 * lactation mapper, and the composition mapper is used only on writes.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.service.impl;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.util.IdGenerator;
import com.imedcloud.common.util.JsonUtil;
import com.garneno.cloud.ba.idic.application.assembler.PlatformLocationInfoAssembler;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.PlatformDrugChemicalCompositionMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.PlatformLactationInfoMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformDrugChemicalCompositionPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformLactationInfoPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IPlatformLactationInfoService;
import com.garneno.cloud.ba.idic.enums.GeneralCodeTypeEnum;
import com.garneno.cloud.ba.idic.model.response.PlatformLactationInfoDTO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 * <p>
 * 平台哺乳期用药分级信息 服务实现类
 * </p>
 */
@Service
public class PlatformLactationInfoServiceImpl extends ServiceImpl<PlatformLactationInfoMapper, PlatformLactationInfoPo> implements IPlatformLactationInfoService {


    private static final Logger log = LoggerFactory.getLogger(PlatformLactationInfoServiceImpl.class);


    /**
     * Used for every read and write of lactation rows in this class, including the custom paged
     * query.
     */
    @Autowired
    private PlatformLactationInfoMapper platformLactationInfoMapper;

    /**
     * Consulted only by save and update, to resolve a component code into its names.
     */
    @Autowired
    private PlatformDrugChemicalCompositionMapper platformDrugChemicalCompositionMapper;


    /**
     * 分页查询哺乳期用药分级信息
     *
     * @param platformLactationInfoDTO 哺乳期用药分级信息DTO
     * @return Page
     */
    @Override
    public Page<PlatformLactationInfoDTO> pageByCondition(PlatformLactationInfoDTO platformLactationInfoDTO) {
        log.info("分页查询平台哺乳期用药级别信息传参:{}", JsonUtil.toJSON(platformLactationInfoDTO));
        Page page = new Page();
        // Current and size are copied only when the DTO carries them; otherwise the Page keeps the
        // library defaults.
        if (!ObjectUtils.isEmpty(platformLactationInfoDTO.getCurrent())) {
            page.setCurrent(platformLactationInfoDTO.getCurrent());
        }
        if (!ObjectUtils.isEmpty(platformLactationInfoDTO.getSize())) {
            page.setSize(platformLactationInfoDTO.getSize());
        }
        // The Po built from the DTO is handed to the mapper as the query condition object
        // alongside the page.
        PlatformLactationInfoPo platformLactationInfoPo = PlatformLocationInfoAssembler.toPo(platformLactationInfoDTO);
        Page<PlatformLactationInfoDTO> pages = platformLactationInfoMapper.pageByCondition(page, platformLactationInfoPo);
        log.info("分页查询平台哺乳期用药级别信息结果:{}", JsonUtil.toJSON(pages));
        return pages;
    }

    /**
     * 根据ID获取哺乳期用药分级信息
     *
     * @param id ID
     * @return PlatformLactationInfoDTO
     */
    @Override
    public PlatformLactationInfoDTO getById(Long id) {
        log.info("根据ID获取平台哺乳期用药级别信息入参:{}", JsonUtil.toJSON(id));
        PlatformLactationInfoPo info = platformLactationInfoMapper.selectById(id);
        // No row for the id yields null rather than an exception, so callers must check the
        // result.
        if (ObjectUtils.isEmpty(info)) {
            log.info("根据ID获取平台哺乳期用药级别信息结果:{}", JsonUtil.toJSON(null));
            return null;
        }
        PlatformLactationInfoDTO dto = PlatformLocationInfoAssembler.toDTO(info);
        log.info("根据ID获取平台哺乳期用药级别信息结果:{}", JsonUtil.toJSON(dto));
        return dto;
    }

    /**
     * 修改哺乳期用药分级信息
     *
     * @param platformLactationInfoDTO 哺乳期用药分级信息DTO
     * @return int
     */
    @Override
    public int update(PlatformLactationInfoDTO platformLactationInfoDTO) {
        PlatformLactationInfoPo platformLactationInfoPo = PlatformLocationInfoAssembler.toPo(platformLactationInfoDTO);
        Map<String, Object> params = new HashMap<>(2);
        // The key is a column name, so selectByMap matches composition rows whose code column
        // equals the DTO's componentCode.
        params.put("code", platformLactationInfoDTO.getComponentCode());
        List<PlatformDrugChemicalCompositionPo> list = platformDrugChemicalCompositionMapper.selectByMap(params);
        // With no match, the Po keeps whatever component fields the assembler copied from the DTO.
        // With several matches, only the first one returned is used.
        if (!CollectionUtils.isEmpty(list)) {
            PlatformDrugChemicalCompositionPo platformDrugChemicalComposition = list.get(0);
            platformLactationInfoPo.setComponentCode(platformDrugChemicalComposition.getCode());
            platformLactationInfoPo.setComponent(platformDrugChemicalComposition.getCnName());
            platformLactationInfoPo.setComponentEn(platformDrugChemicalComposition.getEnName());
        }
        // Returns the affected row count, which is 0 when no row has the Po's id.
        return platformLactationInfoMapper.updateById(platformLactationInfoPo);
    }

    /**
     * 保存哺乳期用药分级信息
     *
     * @param platformLactationInfoDTO 哺乳期用药分级信息DTO
     * @return PlatformLactationInfoDTO
     */
    @Override
    public PlatformLactationInfoDTO save(PlatformLactationInfoDTO platformLactationInfoDTO) {
        PlatformLactationInfoPo platformLactationInfoPo = PlatformLocationInfoAssembler.toPo(platformLactationInfoDTO);
        // A new code is generated on every save and overrides any code the caller placed in the
        // DTO.
        platformLactationInfoPo.setCode(IdGenerator.getNewId(GeneralCodeTypeEnum.BR.code()));
        Map<String, Object> params = new HashMap<>(2);
        params.put("code", platformLactationInfoDTO.getComponentCode());
        List<PlatformDrugChemicalCompositionPo> list = platformDrugChemicalCompositionMapper.selectByMap(params);
        if (!CollectionUtils.isEmpty(list)) {
            PlatformDrugChemicalCompositionPo platformDrugChemicalComposition = list.get(0);
            platformLactationInfoPo.setComponentCode(platformDrugChemicalComposition.getCode());
            platformLactationInfoPo.setComponent(platformDrugChemicalComposition.getCnName());
            platformLactationInfoPo.setComponentEn(platformDrugChemicalComposition.getEnName());
        }
        // The insert fills the id on the Po. That id and the generated code are copied back, so
        // the returned DTO lacks only the looked-up component names.
        int result = platformLactationInfoMapper.insert(platformLactationInfoPo);
        if (result > 0) {
            platformLactationInfoDTO.setId(platformLactationInfoPo.getId());
            platformLactationInfoDTO.setCode(platformLactationInfoPo.getCode());
            return platformLactationInfoDTO;
        }
        // Null tells the caller that the insert reported no affected row.
        return null;
    }
}
