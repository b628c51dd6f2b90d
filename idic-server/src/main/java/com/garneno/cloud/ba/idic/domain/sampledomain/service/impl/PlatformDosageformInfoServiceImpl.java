/*
 * Serves the platform dosage-form dictionary through PlatformDosageformInfoMapper, with
 * PlatformDosageFromInfoAssembler converting between DTOs and persistence objects. It offers a
 * paged search, lookup by id, update by id, and insert with a code generated from the JX code
 * type.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.service.impl;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.util.IdGenerator;
import com.imedcloud.common.util.JsonUtil;
import com.garneno.cloud.ba.idic.application.assembler.PlatformDosageFromInfoAssembler;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.PlatformDosageformInfoMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformDosageformInfoPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IPlatformDosageformInfoService;
import com.garneno.cloud.ba.idic.enums.GeneralCodeTypeEnum;
import com.garneno.cloud.ba.idic.model.response.PlatformDosageformInfoDTO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

/**
 * <p>
 * 平台-药品剂型信息表 服务实现类
 * </p>
 *
 */
@Service
public class PlatformDosageformInfoServiceImpl extends ServiceImpl<PlatformDosageformInfoMapper, PlatformDosageformInfoPo> implements IPlatformDosageformInfoService {

    private static final Logger log = LoggerFactory.getLogger(PlatformDosageformInfoServiceImpl.class);
    @Autowired
    private PlatformDosageformInfoMapper platformDosageformInfoMapper;

    /**
     * 查询平台-药品剂型信息表分页数据
     *
     * @param dto 入参
     * @return Page<PlatformDosageformInfoDTO> 结果
     */
    @Override
    public Page<PlatformDosageformInfoDTO> pageByCondition(PlatformDosageformInfoDTO dto) {
        log.info("分页查询平台药品剂型信息传参:{}", JsonUtil.toJSON(dto));
        Page page = new Page();
        // Unlike the disease and ATC paging methods, current and size are read without an empty
        // check, so both must be set on dto before this is called.
        page.setCurrent(dto.getCurrent().intValue());
        page.setSize(dto.getSize().intValue());
        PlatformDosageformInfoPo platformDosageformInfoPo = PlatformDosageFromInfoAssembler.toPo(dto);
        Page<PlatformDosageformInfoDTO> pages = platformDosageformInfoMapper.pageByCondition(page, platformDosageformInfoPo);
        // The whole result page is serialized into the log, so the log entry grows with the page
        // size.
        log.info("分页查询平台药品剂型信息结果:{}", JsonUtil.toJSON(pages));
        return pages;
    }

    /**
     * 根据id查询平台-药品剂型信息表数据
     *
     * @param id 入参
     * @return PlatformDosageformInfoDTO 结果
     */
    @Override
    public PlatformDosageformInfoDTO getById(Long id) {
        log.info("根据ID获取平台药品剂型信息入参:{}", JsonUtil.toJSON(id));
        PlatformDosageformInfoPo info = platformDosageformInfoMapper.selectById(id);
        // A missing id logs a null result and returns null instead of throwing.
        if (ObjectUtils.isEmpty(info)) {
            log.info("根据ID获取平台药品剂型信息结果:{}", JsonUtil.toJSON(null));
            return null;
        }
        PlatformDosageformInfoDTO dto = PlatformDosageFromInfoAssembler.toDTO(info);
        log.info("根据ID获取平台药品剂型信息结果:{}", JsonUtil.toJSON(dto));
        return dto;
    }

    /**
     * 修改数据
     *
     * @param dto 入参
     * @return int 结果
     */
    @Override
    public int update(PlatformDosageformInfoDTO dto) {
        PlatformDosageformInfoPo platformDosageformInfoPo = PlatformDosageFromInfoAssembler.toPo(dto);
        // Returns the affected row count from updateById, which is 0 when no row has the Po's id.
        return platformDosageformInfoMapper.updateById(platformDosageformInfoPo);
    }

    /**
     * 保存数据
     *
     * @param dto 入参
     * @return int 结果
     */
    @Override
    public int save(PlatformDosageformInfoDTO dto) {
        PlatformDosageformInfoPo platformDosageformInfoPo = PlatformDosageFromInfoAssembler.toPo(dto);
        // Any code on the DTO is replaced by a new JX-type id. The int returned is the insert's
        // row count, and unlike the disease save, neither the id nor the code is copied back to
        // dto.
        platformDosageformInfoPo.setCode(IdGenerator.getNewId(GeneralCodeTypeEnum.JX.code()));
        return platformDosageformInfoMapper.insert(platformDosageformInfoPo);
    }
}
