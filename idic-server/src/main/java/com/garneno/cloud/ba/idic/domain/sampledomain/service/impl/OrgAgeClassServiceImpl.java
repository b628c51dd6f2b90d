/*
 * Manages age-class records. page and list convert the DTO into a PO and pass it as the criteria
 * object to the mapper's own paged and list queries. save assigns a freshly generated code before
 * inserting. update and selectById work by primary key.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.service.impl;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.util.IdGenerator;
import com.garneno.cloud.ba.idic.application.assembler.OrgAgeClassAssembler;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.OrgAgeClassMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.OrgAgeClassPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IOrgAgeClassService;
import com.garneno.cloud.ba.idic.enums.GeneralCodeTypeEnum;
import com.garneno.cloud.ba.idic.model.response.OrgAgeClassDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

@Service
public class OrgAgeClassServiceImpl extends ServiceImpl<OrgAgeClassMapper, OrgAgeClassPo> implements IOrgAgeClassService {

    @Autowired
    private OrgAgeClassMapper orgAgeClassMapper;

    /**
     * 列表分页查询
     */
    @Override
    public Page<OrgAgeClassDTO> page(OrgAgeClassDTO dto) {
        // A new Page keeps MyBatis-Plus's defaults, current 1 and size 10, unless the DTO supplies
        // values. For example, a DTO with only size 20 yields page 1 of 20 rows.
        Page page = new Page();
        if (!ObjectUtils.isEmpty(dto.getCurrent())) {
            page.setCurrent(dto.getCurrent().intValue());
        }
        if (!ObjectUtils.isEmpty(dto.getSize())) {
            page.setSize(dto.getSize().intValue());
        }
        OrgAgeClassPo orgAgeClassPo = OrgAgeClassAssembler.toPo(dto);
        return orgAgeClassMapper.page(page, orgAgeClassPo);
    }

    /**
     * 列表查询
     */
    @Override
    public List<OrgAgeClassDTO> list(OrgAgeClassDTO dto) {
        OrgAgeClassPo orgAgeClassPo = OrgAgeClassAssembler.toPo(dto);
        return orgAgeClassMapper.list(orgAgeClassPo);
    }

    @Override
    public OrgAgeClassDTO save(OrgAgeClassDTO dto) {
        OrgAgeClassPo orgAgeClassPo = OrgAgeClassAssembler.toPo(dto);
        // Any code in the DTO is always replaced by a new id from IdGenerator, built with the ONL
        // general code type.
        orgAgeClassPo.setCode(IdGenerator.getNewId(GeneralCodeTypeEnum.ONL.code()));
        int result = orgAgeClassMapper.insert(orgAgeClassPo);
        // The generated id and code reach the caller only when the insert reports at least one
        // row.
        if (result > 0) {
            dto.setId(orgAgeClassPo.getId());
            dto.setCode(orgAgeClassPo.getCode());
        }
        return dto;
    }

    @Override
    public int update(OrgAgeClassDTO dto) {
        OrgAgeClassPo orgAgeClassPo = OrgAgeClassAssembler.toPo(dto);
        return orgAgeClassMapper.updateById(orgAgeClassPo);
    }

    @Override
    public OrgAgeClassDTO selectById(Long id) {
        OrgAgeClassPo orgAgeClassPo = orgAgeClassMapper.selectById(id);
        // Returns null when no row has the given id, rather than passing null to the assembler.
        if (ObjectUtils.isEmpty(orgAgeClassPo)) {
            return null;
        }
        return OrgAgeClassAssembler.toDTO(orgAgeClassPo);
    }
}
