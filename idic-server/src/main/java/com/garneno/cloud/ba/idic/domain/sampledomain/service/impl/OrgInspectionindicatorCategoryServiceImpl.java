/*
 * Serves an organisation's inspection-indicator categories on top of MyBatis-Plus ServiceImpl. Its
 * one custom method lists categories through the mapper's listAll query.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.OrgInspectionindicatorCategoryMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.OrgInspectionindicatorCategoryPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IOrgInspectionindicatorCategoryService;
import com.garneno.cloud.ba.idic.model.response.OrgInspectionindicatorCategoryDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrgInspectionindicatorCategoryServiceImpl extends
        ServiceImpl<OrgInspectionindicatorCategoryMapper, OrgInspectionindicatorCategoryPo> implements
        IOrgInspectionindicatorCategoryService {

    @Autowired
    private OrgInspectionindicatorCategoryMapper orgInspectionindicatorCategoryMapper;

    @Override
    public List<OrgInspectionindicatorCategoryDTO> listAll(){
        // Passes a new, empty po as the condition, so no filter fields are set and the result
        // depends only on the mapper's listAll query.
        return orgInspectionindicatorCategoryMapper.listAll(new OrgInspectionindicatorCategoryPo());

    }



}
