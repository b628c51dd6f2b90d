/*
 * Declares the service contract for links between platform ICD diagnoses and diseases, on top of
 * MyBatis-Plus IService CRUD over PlaIcdDiseaseRelation.
 */
package com.garneno.cloud.ba.institutionCenter.domain.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.institutionCenter.domain.entity.PlaIcdDiseaseRelation;
import com.garneno.cloud.ba.institutionCenter.entity.request.PlaIcdDiseaseRelationVo;

import java.util.List;

/**
 * <p>
 * 平台icd诊断关联诊断关系表 服务类
 * </p>
 *
 */
public interface IPlaIcdDiseaseRelationService extends IService<PlaIcdDiseaseRelation> {
    boolean savePlaIcdDiseaseRelation(List<PlaIcdDiseaseRelationVo> icdDiseaseRelation);

    /**
     * Takes plain string ids, unlike deleteRelation, which takes whole relation value objects.
     */
    boolean removePlaIcdDiseaseRelation(List<String> departIds);

    boolean deleteRelation(List<PlaIcdDiseaseRelationVo> icdDiseaseRelationVo);

    List<PlaIcdDiseaseRelation> queryRelation(PlaIcdDiseaseRelationVo icdDiseaseRelationVo);
}
