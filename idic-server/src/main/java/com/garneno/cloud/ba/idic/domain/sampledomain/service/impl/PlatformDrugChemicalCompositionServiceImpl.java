/*
 * Serves reads and writes of chemical composition records by converting between DTOs and
 * persistence objects with the assembler and delegating each query to the injected mapper. Paged
 * reads build a MyBatis-Plus Page from the dto's optional paging fields and pass it with the
 * converted filter object, while single reads convert the found row back to a DTO. Saving assigns
 * a generated code before the insert and copies the stored id and code back onto the caller's dto.
 * The list methods hand their filters straight to the mapper's own queries, and no state is shared
 * apart from the mapper.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.service.impl;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.util.IdGenerator;
import com.imedcloud.common.util.JsonUtil;
import com.garneno.cloud.ba.idic.application.assembler.PlatformDrugChemicalCompositionAssembler;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.PlatformDrugChemicalCompositionMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformDrugChemicalCompositionPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IPlatformDrugChemicalCompositionService;
import com.garneno.cloud.ba.idic.enums.GeneralCodeTypeEnum;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugChemicalCompositionDTO;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

/**
 * 平台（药品）成分字实现类
 *
 */
@Service
public class PlatformDrugChemicalCompositionServiceImpl extends ServiceImpl<PlatformDrugChemicalCompositionMapper, PlatformDrugChemicalCompositionPo> implements IPlatformDrugChemicalCompositionService {

    private static final Logger log = LoggerFactory.getLogger(PlatformDrugChemicalCompositionServiceImpl.class);

    /**
     * Every query and write in this class goes through this mapper.
     */
    @Autowired
    private PlatformDrugChemicalCompositionMapper platformDrugChemicalCompositionMapper;


    /**
     * Current page and size are applied only when supplied; otherwise the Page defaults stay in
     * force.
     */
    @Override
    public Page<PlatformDrugChemicalCompositionDTO> page(PlatformDrugChemicalCompositionDTO dto) {

        // A raw Page is built so that it can be passed to a mapper query whose result is a page of
        // DTOs rather than of persistence objects.
        Page page = new Page();
        if (!ObjectUtils.isEmpty(dto.getCurrent())) {
            page.setCurrent(dto.getCurrent());
        }
        if (!ObjectUtils.isEmpty(dto.getSize())) {
            page.setSize(dto.getSize());
        }

        // Filters reach the query only through this conversion, so a dto field that the assembler
        // does not copy is not filtered on.
        PlatformDrugChemicalCompositionPo platformDrugChemicalCompositionPo = PlatformDrugChemicalCompositionAssembler.toPo(dto);
        log.info("分页查询平台（药品）成分字 ，处理后参数:{}", JsonUtil.toJSON(platformDrugChemicalCompositionPo));
        Page<PlatformDrugChemicalCompositionDTO> pages = platformDrugChemicalCompositionMapper.page(page, platformDrugChemicalCompositionPo);
        log.info("分页查询平台（药品）成分字 信息结果:{}", JsonUtil.toJSON(pages));

        return pages;
    }

    /**
     * Returns null when no row has this id, rather than an empty DTO.
     */
    @Override
    public PlatformDrugChemicalCompositionDTO getById(Long id) {
        log.info("根据ID获取平台（药品）成分字 信息入参:{}", JsonUtil.toJSON(id));
        // The lookup is by primary key, so at most one row comes back.
        PlatformDrugChemicalCompositionPo info = platformDrugChemicalCompositionMapper.selectById(id);
        if (ObjectUtils.isEmpty(info)) {
            log.info("根据ID获取平台（药品）成分字 信息结果:{}", JsonUtil.toJSON(null));
            return null;
        }
        // Conversion runs only for a row that was found, so the assembler is never given null.
        PlatformDrugChemicalCompositionDTO dto = PlatformDrugChemicalCompositionAssembler.toDTO(info);
        log.info("根据ID获取平台（药品）成分字 信息结果:{}", JsonUtil.toJSON(dto));
        return dto;
    }

    /**
     * Updates by the id carried in the dto. Returns the number of rows changed, 0 when no row has
     * that id.
     */
    @Override
    public int update(PlatformDrugChemicalCompositionDTO dto) {
        // The assembler carries the dto's id onto the persistence object, and that id decides
        // which row updateById matches.
        PlatformDrugChemicalCompositionPo platformDrugChemicalCompositionPo = PlatformDrugChemicalCompositionAssembler.toPo(dto);
        return platformDrugChemicalCompositionMapper.updateById(platformDrugChemicalCompositionPo);
    }

    /**
     * A new code is always generated with the CF code type, replacing any code on the dto. The
     * inserted id and the new code are copied back onto the dto, which is returned; null means no
     * row was inserted.
     */
    @Override
    public PlatformDrugChemicalCompositionDTO save(PlatformDrugChemicalCompositionDTO dto) {
        PlatformDrugChemicalCompositionPo platformDrugChemicalCompositionPo = PlatformDrugChemicalCompositionAssembler.toPo(dto);
        // The code is set before the insert so that it is stored with the row and can be copied
        // back to the dto afterwards.
        platformDrugChemicalCompositionPo.setCode(IdGenerator.getNewId(GeneralCodeTypeEnum.CF.code()));
        int result = platformDrugChemicalCompositionMapper.insert(platformDrugChemicalCompositionPo);
        if (result > 0) {
            // The id is read from the persistence object after the insert, because the insert
            // fills the generated key onto it.
            dto.setId(platformDrugChemicalCompositionPo.getId());
            dto.setCode(platformDrugChemicalCompositionPo.getCode());
            return dto;
        }
        return null;
    }

    @Override
    public List<PlatformDrugChemicalCompositionDTO> listAll(PlatformDrugChemicalCompositionDTO dto) {
        // Unlike page, this returns every matching row with no paging applied.
        PlatformDrugChemicalCompositionPo platformDrugChemicalCompositionPo = PlatformDrugChemicalCompositionAssembler.toPo(dto);
        return platformDrugChemicalCompositionMapper.listAll(platformDrugChemicalCompositionPo);
    }

    @Override
    public List<PlatformDrugChemicalCompositionDTO> listAllByMap(Map<String, Object> map) {
        // The map is passed through unchanged, so the mapper's query decides which keys are used.
        return platformDrugChemicalCompositionMapper.listAllByMap(map);
    }

    @Override
    public List<PlatformDrugChemicalCompositionDTO> listNameByCodes(List<String> codes) {
        // The codes are passed to the mapper as given, with no conversion or logging.
        return platformDrugChemicalCompositionMapper.listNameByCodes(codes);
    }
}
