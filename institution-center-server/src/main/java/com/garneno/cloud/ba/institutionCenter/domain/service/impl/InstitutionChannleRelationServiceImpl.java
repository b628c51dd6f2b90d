/*
 * Answers queryApp by passing the call straight to the mapper's queryDistinct, with no filtering
 * or conversion in between. The rest of the relation CRUD comes from ServiceImpl.
 */
package com.garneno.cloud.ba.institutionCenter.domain.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.institutionCenter.domain.dao.InstitutionChannleRelationMapper;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionChannleRelation;
import com.garneno.cloud.ba.institutionCenter.domain.service.IInstitutionChannleRelationService;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionChannleRelationVO;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class InstitutionChannleRelationServiceImpl extends ServiceImpl<InstitutionChannleRelationMapper, InstitutionChannleRelation> implements IInstitutionChannleRelationService {
    @Resource
    private InstitutionChannleRelationMapper nstitutionChannleRelationMapper;

    @Override
    public List<InstitutionChannleRelationVO> queryApp() {
        // The list comes back exactly as the mapper builds it, so duplicate removal depends
        // entirely on the mapper's query.
        return nstitutionChannleRelationMapper.queryDistinct();
    }
}
