/*
 * Serves the platform drug solvent dictionary: paged and map-filtered lookups, fetch by id,
 * update, insert with a generated code, a lookup of solvent data by drug standard code, and a
 * paged list of drugs linked to a solvent. DTOs are turned into Po entities by
 * PlatformDrugMenstruumDicAssembler before they reach PlatformDrugMenstruumDicMapper. Entities
 * read by id or by map are turned back into DTOs the same way, while the paging methods return the
 * mapper's DTO pages directly. The methods share no state beyond the injected mapper and need no
 * call order.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.service.impl;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.util.IdGenerator;
import com.imedcloud.common.util.JsonUtil;
import com.garneno.cloud.ba.idic.application.assembler.PlatformDrugMenstruumDicAssembler;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.PlatformDrugMenstruumDicMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformDrugMenstruumDicPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IPlatformDrugMenstruumDicService;
import com.garneno.cloud.ba.idic.enums.GeneralCodeTypeEnum;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugInfoPageDTO;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugMenstruumDicDTO;

import java.util.ArrayList;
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
 * 平台药品溶媒字典表 服务实现类
 * </p>
 *
 */
@Service
public class PlatformDrugMenstruumDicServiceImpl extends ServiceImpl<PlatformDrugMenstruumDicMapper, PlatformDrugMenstruumDicPo> implements IPlatformDrugMenstruumDicService {

    private static final Logger log = LoggerFactory.getLogger(PlatformDrugMenstruumDicServiceImpl.class);

    @Autowired
    private PlatformDrugMenstruumDicMapper platformDrugMenstruumDicMapper;

    /**
     * 分页查询溶媒字典数据
     * @param dto
     * @return
     */
    @Override
    public Page<PlatformDrugMenstruumDicDTO> page(PlatformDrugMenstruumDicDTO dto) {
        // Current page and size are copied only when supplied; otherwise the new Page keeps its
        // defaults. The assembled Po carries the filter values to the mapper's page query, and the
        // filled page is logged before it is returned.
        Page<PlatformDrugMenstruumDicDTO> page = new Page<>();
        if(!ObjectUtils.isEmpty(dto.getCurrent())){
            page.setCurrent(dto.getCurrent().intValue());
        }
        if(!ObjectUtils.isEmpty(dto.getSize())){
            page.setSize(dto.getSize().intValue());
        }
        PlatformDrugMenstruumDicPo platformDrugMenstruumDicPo = PlatformDrugMenstruumDicAssembler.toPo(dto);
        Page<PlatformDrugMenstruumDicDTO> iPage = platformDrugMenstruumDicMapper.page(page, platformDrugMenstruumDicPo);
        log.info("分页查询平台药品溶媒字典表数据结果:{}", JsonUtil.toJSON(iPage));
        return iPage;
    }

    /**
     * 分页查询平台药品溶媒关联的药品列表
     * @param dto
     * @return
     */
    @Override
    public Page<PlatformDrugInfoPageDTO> pageDrugLists(PlatformDrugMenstruumDicDTO dto) {
        // Uses the same paging setup as page, but the mapper's pageDrugLists query returns drug
        // records linked to the solvent described by the Po instead of solvent rows.
        Page<PlatformDrugInfoPageDTO> page = new Page<>();
        if(!ObjectUtils.isEmpty(dto.getCurrent())){
            page.setCurrent(dto.getCurrent().intValue());
        }
        if(!ObjectUtils.isEmpty(dto.getSize())){
            page.setSize(dto.getSize().intValue());
        }
        PlatformDrugMenstruumDicPo platformDrugMenstruumDicPo = PlatformDrugMenstruumDicAssembler.toPo(dto);
        Page<PlatformDrugInfoPageDTO> iPage = platformDrugMenstruumDicMapper.pageDrugLists(page, platformDrugMenstruumDicPo);
        log.info("分页查询平台药品溶媒关联的药品列表结果:{}", JsonUtil.toJSON(iPage));
        return iPage;
    }

    /**
     * 根据药品标准编码查询药品溶媒名称数据
     * @param drugStandardCode
     * @return
     */
    @Override
    public PlatformDrugMenstruumDicDTO getPlatformDrugMenstruumInfo(String drugStandardCode) {
        // Never returns null. When the mapper finds no solvent for the drug standard code an empty
        // DTO is returned, and when it finds several only the first in the mapper's order is kept.
        List<PlatformDrugMenstruumDicDTO> platformDrugMenstruumDicDTOs = platformDrugMenstruumDicMapper.selectPlatformDrugMenstruumDics(drugStandardCode);
        PlatformDrugMenstruumDicDTO platformDrugMenstruumDicDTO = new PlatformDrugMenstruumDicDTO();
        if(!CollectionUtils.isEmpty(platformDrugMenstruumDicDTOs)){
           platformDrugMenstruumDicDTO = platformDrugMenstruumDicDTOs.stream().findFirst().get();
        }
        return platformDrugMenstruumDicDTO;
    }

    /**
     * 根据id查询溶媒数据
     * @param id
     * @return
     */
    @Override
    public PlatformDrugMenstruumDicDTO getById(Long id) {
        log.info("根据ID获取平台妊娠期用药级别入参:{}", JsonUtil.toJSON(id));
        // A missing row yields null, unlike getPlatformDrugMenstruumInfo, which returns an empty
        // DTO.
        PlatformDrugMenstruumDicPo info = this.platformDrugMenstruumDicMapper.selectById(id);
        if (ObjectUtils.isEmpty(info)) {
            log.info("根据ID获取平台妊娠期用药级别信息结果:{}", JsonUtil.toJSON(null));
            return null;
        }
        PlatformDrugMenstruumDicDTO dto = PlatformDrugMenstruumDicAssembler.toDTO(info);
        log.info("根据ID获取平台妊娠期用药级别信息结果:{}", JsonUtil.toJSON(dto));
        return dto;
    }

    /**
     * 修改溶媒数据
     * @param dto
     * @return
     */
    @Override
    public int update(PlatformDrugMenstruumDicDTO dto) {
        // updateById returns the number of rows changed, so 0 means no row has the Po's id.
        PlatformDrugMenstruumDicPo platformDrugMenstruumDicPo = PlatformDrugMenstruumDicAssembler.toPo(dto);
        return this.platformDrugMenstruumDicMapper.updateById(platformDrugMenstruumDicPo);
    }

    /**
     * 新增溶媒数据
     * @param dto
     * @return
     */
    @Override
    public PlatformDrugMenstruumDicDTO save(PlatformDrugMenstruumDicDTO dto) {
        PlatformDrugMenstruumDicPo platformDrugMenstruumDicPo = PlatformDrugMenstruumDicAssembler.toPo(dto);
        // The code is always generated here with the RM code type and replaces any code the caller
        // sent, so a caller cannot choose a saved row's code through this method.
        platformDrugMenstruumDicPo.setCode(IdGenerator.getNewId(GeneralCodeTypeEnum.RM.code()));
        int result = this.platformDrugMenstruumDicMapper.insert(platformDrugMenstruumDicPo);
        // On success, the caller's DTO is returned with the id the insert placed on the entity
        // and the generated code. When no row is inserted, the result is null.
        if(result>0){
            dto.setId(platformDrugMenstruumDicPo.getId());
            dto.setCode(platformDrugMenstruumDicPo.getCode());
            return dto;
        }else{
            return null;
        }
    }

    /**
     * 根据参数查询溶媒数据列表
     * @param params
     * @return
     */
    @Override
    public List<PlatformDrugMenstruumDicDTO> listDataByMap(Map<String,Object> params) {
        // selectByMap treats each map key as a column name with an equality condition. An empty
        // result becomes an empty list, never null, and each row is converted through the
        // assembler.
        List<PlatformDrugMenstruumDicDTO> result = new ArrayList<>();
        List<PlatformDrugMenstruumDicPo> list = platformDrugMenstruumDicMapper.selectByMap(params);
        if(!CollectionUtils.isEmpty(list)){
            list.forEach(v -> {
                result.add(PlatformDrugMenstruumDicAssembler.toDTO(v));
            });
        }
        return result;
    }
}
