/*
 * Serves org inspection indicators through their mapper: paged query, update by id, insert and
 * lookup by id. It also builds a grouped view that pages categories through a second mapper and
 * hangs the matching indicators under each one. Each paged method builds a MyBatis-Plus Page from
 * the DTO's current and size, hands it with a po mapped from the DTO to the mapper, and returns
 * the page the mapper fills. The two mappers share no state here.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.service.impl;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.idic.application.assembler.OrgInspectionindicatorAssembler;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.OrgInspectionindicatorCategoryMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.OrgInspectionindicatorMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.OrgInspectionindicatorCategoryPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.OrgInspectionindicatorPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IOrgInspectionindicatorService;
import com.garneno.cloud.ba.idic.model.response.OrgInspectionindicatorAndChildDTO;
import com.garneno.cloud.ba.idic.model.response.OrgInspectionindicatorDTO;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

@Service
public class OrgInspectionindicatorServiceImpl extends
        ServiceImpl<OrgInspectionindicatorMapper, OrgInspectionindicatorPo> implements
        IOrgInspectionindicatorService {

    @Autowired
    private OrgInspectionindicatorMapper orgInspectionindicatorMapper;
    @Autowired
    private OrgInspectionindicatorCategoryMapper orgInspectionindicatorCategoryMapper;

    @Override
    public Page<OrgInspectionindicatorDTO> page(OrgInspectionindicatorDTO dto) {
        // A null current or size keeps the Page defaults (page 1, 10 rows), while a 0 is not empty
        // for ObjectUtils and is passed through as given.
        Page page = new Page();
        if(!ObjectUtils.isEmpty(dto.getCurrent())){
            page.setCurrent(dto.getCurrent());
        }
        if(!ObjectUtils.isEmpty(dto.getSize())){
            page.setSize(dto.getSize());
        }
        OrgInspectionindicatorPo orgInspectionindicatorPo = OrgInspectionindicatorAssembler.toPo(dto);
        return orgInspectionindicatorMapper.page(page,orgInspectionindicatorPo);
    }

    @Override
    public int update(OrgInspectionindicatorDTO dto){
        OrgInspectionindicatorPo orgInspectionindicatorPo = OrgInspectionindicatorAssembler.toPo(dto);
        // The result is the affected row count, so 0 means no row matched the po's id.
        return orgInspectionindicatorMapper.updateById(orgInspectionindicatorPo);
    }

    @Override
    public OrgInspectionindicatorDTO save(OrgInspectionindicatorDTO dto){

        // Unlike the human-class insert, no code is generated here, so the row keeps whatever
        // fields the DTO supplied.
        OrgInspectionindicatorPo orgInspectionindicatorPo = OrgInspectionindicatorAssembler.toPo(dto);

        int result = orgInspectionindicatorMapper.insert(orgInspectionindicatorPo);
        // On a positive row count the id that insert placed on the po is copied back onto the
        // caller's DTO, and that same DTO is returned. A zero count returns null rather than
        // throwing.
        if(result > 0){
            dto.setId(orgInspectionindicatorPo.getId());
            return dto;
        }
        return null;
    }

    @Override
    public OrgInspectionindicatorDTO getById(Long id) {
        OrgInspectionindicatorPo orgInspectionindicatorPo = orgInspectionindicatorMapper.selectById(id);
        // ObjectUtils.isEmpty is false for any non-null po, so null is returned only when no row
        // has this id.
        if (ObjectUtils.isEmpty(orgInspectionindicatorPo)){
            return null;
        }
        return OrgInspectionindicatorAssembler.toDTO(orgInspectionindicatorPo);
    }

    /**
     * Pages categories, not indicators. Every indicator matching the DTO filter is loaded unpaged
     * and attached to its category on the current page.
     */
    @Override
    public Page<OrgInspectionindicatorAndChildDTO> pageInspectionIndicatorByGroup(OrgInspectionindicatorDTO dto){

        Page page = new Page();
        OrgInspectionindicatorPo orgInspectionindicatorPo = OrgInspectionindicatorAssembler.toPo(dto);
        // The filtered indicators are loaded and grouped before the page is sized, so the size
        // setting never limits how many children a category can receive.
        List<OrgInspectionindicatorDTO> list = orgInspectionindicatorMapper.listAll(orgInspectionindicatorPo);
        // Indicators with a null category are left out, since groupingBy does not accept null keys.
        Map<String, List<OrgInspectionindicatorDTO>> map = list.stream().filter(i -> i.getCategory() != null).collect(Collectors.groupingBy(OrgInspectionindicatorDTO::getCategory));
        if(!ObjectUtils.isEmpty(dto.getCurrent())){
            page.setCurrent(dto.getCurrent());
        }
        if(!ObjectUtils.isEmpty(dto.getSize())){
            page.setSize(dto.getSize());
        }
        // Categories are paged with an empty po, so the DTO's filter narrows only the children,
        // not the category list.
        Page<OrgInspectionindicatorAndChildDTO> dtoPage = orgInspectionindicatorCategoryMapper.page(page, new OrgInspectionindicatorCategoryPo());
        // When the category page is empty, it is returned as is with no records. For example,
        // indicators in categories A, A and C with categories A and B on the page give A two
        // children and B null.
        if (!ObjectUtils.isEmpty(dtoPage)&&dtoPage.getTotal()>0) {
           for (OrgInspectionindicatorAndChildDTO category : dtoPage.getRecords()){
               // Children are matched by the category name equal to the indicator's category
               // value. A category with no matching indicators gets null children, not an empty
               // list.
               category.setChildren(map.get(category.getName()));
           }
        }
        return dtoPage;
    }
}
