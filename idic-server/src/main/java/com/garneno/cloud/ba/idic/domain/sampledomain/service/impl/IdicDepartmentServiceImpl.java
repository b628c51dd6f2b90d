/*
 * Stores and reads department dictionary records. Writes convert the DTO to a persistence object
 * through IdicDepartmentAssembler and pass it to the injected mapper. Listing returns DTOs
 * directly from the mapper's own map-based query.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.idic.application.assembler.IdicDepartmentAssembler;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.IdicDepartmentMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.IdicDepartmentPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IIdicDepartmentService;
import com.garneno.cloud.ba.idic.model.response.IdicDepartmentDTO;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class IdicDepartmentServiceImpl extends ServiceImpl<IdicDepartmentMapper, IdicDepartmentPo> implements IIdicDepartmentService {

    @Autowired
    private IdicDepartmentMapper departmentMapper;

    @Override
    public List<IdicDepartmentDTO> listDataByMap(Map<String, Object> params) {
        return departmentMapper.listDataByMap(params);
    }

    @Override
    public IdicDepartmentDTO save(IdicDepartmentDTO dto) {
        IdicDepartmentPo idicDepartmentPo = IdicDepartmentAssembler.toPo(dto);
        int result = departmentMapper.insert(idicDepartmentPo);
        if (result > 0) {
            // An insert count above zero means the row was written, so the id that insert set on
            // the PO is copied back to the caller's DTO. With a count of zero the DTO comes back
            // without an id.
            dto.setId(idicDepartmentPo.getId());
        }
        return dto;
    }

    @Override
    public int update(IdicDepartmentDTO dto) {
        IdicDepartmentPo idicDepartmentPo = IdicDepartmentAssembler.toPo(dto);
        // updateById matches on the PO's id, so the DTO must carry one. The return value is the
        // affected row count, which is 0 when no row has that id.
        return departmentMapper.updateById(idicDepartmentPo);
    }
}
