/*
 * Serves paged search, lookup by id, update and create for pregnancy drug-level records. Update
 * and create convert the DTO through PlatformGestationalInfoAssembler. They then look up a
 * chemical composition whose code equals the DTO's component code; when one is found, its code and
 * cnName become the record's component fields. Create also generates a new RS-type code before
 * inserting. Lookup by id converts the stored row back to a DTO, while paged search gets DTOs
 * straight from the mapper.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.service.impl;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.util.IdGenerator;
import com.imedcloud.common.util.JsonUtil;
import com.garneno.cloud.ba.idic.application.assembler.PlatformGestationalInfoAssembler;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.PlatformDrugChemicalCompositionMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.PlatformGestationalInfoMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformDrugChemicalCompositionPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformGestationalInfoPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IPlatformGestationalInfoService;
import com.garneno.cloud.ba.idic.enums.GeneralCodeTypeEnum;
import com.garneno.cloud.ba.idic.model.response.PlatformGestationalInfoDTO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/****
 * 平台妊娠用药级别
 *
 */
@Service
public class PlatformGestationalInfoServiceImpl extends ServiceImpl<PlatformGestationalInfoMapper, PlatformGestationalInfoPo> implements IPlatformGestationalInfoService {

    private static final Logger log = LoggerFactory.getLogger(PlatformGestationalInfoServiceImpl.class);
    @Autowired
    private PlatformGestationalInfoMapper platformGestationalInfoMapper;
    @Autowired
    private PlatformDrugChemicalCompositionMapper platformDrugChemicalCompositionMapper;

    /***
     * 分页查询平台妊娠用药级别数据
     * @param dto
     * @return
     */
    @Override
    public Page<PlatformGestationalInfoDTO> pageByCondition(PlatformGestationalInfoDTO dto) {
        log.info("分页查询平台妊娠用药级别数据传参:{}", JsonUtil.toJSON(dto));
        // A fresh Page keeps the MyBatis-Plus defaults for current page and size whenever the DTO
        // leaves either one empty; for example size 20 with no current fetches the first 20 rows.
        Page page = new Page();
        if (!ObjectUtils.isEmpty(dto.getCurrent())) {
            page.setCurrent(dto.getCurrent());
        }
        if (!ObjectUtils.isEmpty(dto.getSize())) {
            page.setSize(dto.getSize());
        }
        // The DTO's fields, converted to a PO, act as the query filter handed to the mapper
        // together with the page.
        PlatformGestationalInfoPo platformGestationalInfoPo = PlatformGestationalInfoAssembler.toPo(dto);
        Page<PlatformGestationalInfoDTO> iPage = platformGestationalInfoMapper.pageByCondition(page, platformGestationalInfoPo);
        log.info("分页查询平台妊娠用药级别数据结果:{}", JsonUtil.toJSON(iPage));
        return iPage;
    }

    /***
     * 根据ID获取平台妊娠用药级别
     * @param id
     * @return
     */
    @Override
    public PlatformGestationalInfoDTO getById(Long id) {
        log.info("根据ID获取平台妊娠用药级别入参:{}", JsonUtil.toJSON(id));
        PlatformGestationalInfoPo info = platformGestationalInfoMapper.selectById(id);
        // A missing row returns null rather than throwing, and the logged result is then the JSON
        // of null.
        if (ObjectUtils.isEmpty(info)) {
            log.info("根据ID获取平台妊娠用药级别信息结果:{}", JsonUtil.toJSON(null));
            return null;
        }
        PlatformGestationalInfoDTO dto = PlatformGestationalInfoAssembler.toDTO(info);
        log.info("根据ID获取平台妊娠用药级别信息结果:{}", JsonUtil.toJSON(dto));
        return dto;
    }

    /***
     * 修改平台妊娠用药级别
     * @param dto
     * @return
     */
    @Override
    public int update(PlatformGestationalInfoDTO dto) {
        PlatformGestationalInfoPo platformGestationalInfoPo = PlatformGestationalInfoAssembler.toPo(dto);
        Map<String, Object> params = new HashMap<>(2);
        params.put("code", dto.getComponentCode());
        List<PlatformDrugChemicalCompositionPo> list = platformDrugChemicalCompositionMapper
                .selectByMap(params);
        // Only the first match is used; with no match, componentCode and component keep whatever
        // the assembler copied from the DTO.
        if (!CollectionUtils.isEmpty(list)) {
            PlatformDrugChemicalCompositionPo platformDrugChemicalCompositionPo = list.get(0);
            // The code equals the lookup key, so the visible effect is filling the component name
            // from the composition's cnName.
            platformGestationalInfoPo.setComponentCode(platformDrugChemicalCompositionPo.getCode());
            platformGestationalInfoPo.setComponent(platformDrugChemicalCompositionPo.getCnName());
        }
        // Returns the rows affected by the update by id, so 0 means no row matched.
        return platformGestationalInfoMapper.updateById(platformGestationalInfoPo);
    }

    /***
     * 保存平台妊娠用药级别
     * @param dto
     * @return
     */
    @Override
    public PlatformGestationalInfoDTO save(PlatformGestationalInfoDTO dto) {
        PlatformGestationalInfoPo platformGestationalInfoPo = PlatformGestationalInfoAssembler.toPo(dto);
        // A fresh code is generated on every save, replacing any code the DTO carried.
        platformGestationalInfoPo.setCode(IdGenerator.getNewId(GeneralCodeTypeEnum.RS.code()));
        Map<String, Object> params = new HashMap<>(2);
        params.put("code", dto.getComponentCode());
        List<PlatformDrugChemicalCompositionPo> list = platformDrugChemicalCompositionMapper
                .selectByMap(params);
        // Same lookup as in update, so a saved record gets the same cnName fill when the component
        // code matches.
        if (!CollectionUtils.isEmpty(list)) {
            PlatformDrugChemicalCompositionPo platformDrugChemicalCompositionPo = list.get(0);
            platformGestationalInfoPo.setComponentCode(platformDrugChemicalCompositionPo.getCode());
            platformGestationalInfoPo.setComponent(platformDrugChemicalCompositionPo.getCnName());
        }
        int result = platformGestationalInfoMapper.insert(platformGestationalInfoPo);
        // On success the generated id and code are copied back; the returned dto lacks any
        // component name taken from the lookup. Null means no row was inserted.
        if (result > 0) {
            dto.setId(platformGestationalInfoPo.getId());
            dto.setCode(platformGestationalInfoPo.getCode());
            return dto;
        }
        return null;
    }
}
