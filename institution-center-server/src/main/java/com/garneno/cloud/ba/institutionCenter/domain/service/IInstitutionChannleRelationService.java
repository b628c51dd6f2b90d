/*
 * Service contract for institution-channel relation entities, adding queryApp, which the
 * implementation answers with the mapper's distinct query.
 */
package com.garneno.cloud.ba.institutionCenter.domain.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionChannleRelation;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionChannleRelationVO;

import java.util.List;

public interface IInstitutionChannleRelationService extends IService<InstitutionChannleRelation> {
    List<InstitutionChannleRelationVO> queryApp();
}
