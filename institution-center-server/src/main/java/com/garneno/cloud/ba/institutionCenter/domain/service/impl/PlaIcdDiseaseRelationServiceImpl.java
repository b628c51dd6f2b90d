/*
 * Stores, deletes and looks up relation rows keyed by an ICD disease code, an ICD code and a type.
 * Saving converts request objects through ManageRuleAssembler and inserts them in one batch.
 * Removal works either by a list of disease codes or through a mapper method that takes the
 * request objects, and lookup matches all three keys.
 */
package com.garneno.cloud.ba.institutionCenter.domain.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.institutionCenter.domain.common.ManageRuleAssembler;
import com.garneno.cloud.ba.institutionCenter.domain.dao.PlaIcdDiseaseRelationMapper;
import com.garneno.cloud.ba.institutionCenter.domain.entity.PlaIcdDiseaseRelation;
import com.garneno.cloud.ba.institutionCenter.domain.service.IPlaIcdDiseaseRelationService;
import com.garneno.cloud.ba.institutionCenter.entity.request.PlaIcdDiseaseRelationVo;

import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description icd+病种关联表
 */
@Service
public class PlaIcdDiseaseRelationServiceImpl extends ServiceImpl<PlaIcdDiseaseRelationMapper, PlaIcdDiseaseRelation> implements IPlaIcdDiseaseRelationService {

    private static final Logger log = Logger.getLogger(PlaIcdDiseaseRelationServiceImpl.class);

    @Autowired
    private PlaIcdDiseaseRelationMapper plaIcdDiseaseRelationMapper;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean savePlaIcdDiseaseRelation(List<PlaIcdDiseaseRelationVo> plaIcdDiseaseRelationVos) {
        log.info("保存日志信息入参："+ JSONObject.toJSONString(plaIcdDiseaseRelationVos));
        //1.保存 icd+病种关联表
        List<PlaIcdDiseaseRelation> plaIcdDiseaseRelationList = ManageRuleAssembler.toPlaIcdDiseaseRelationList(plaIcdDiseaseRelationVos);
        // Runs under @Transactional with rollback for any exception, so a failure partway through
        // leaves none of the batch inserted.
        return saveBatch(plaIcdDiseaseRelationList);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean removePlaIcdDiseaseRelation(List<String> codeList) {
        QueryWrapper<PlaIcdDiseaseRelation> deptQueryWrapper = new QueryWrapper<>();
        // Matches by the literal column name icd_disease_code; every row carrying any listed code
        // is deleted.
        deptQueryWrapper.in("icd_disease_code",codeList);
        int count =  baseMapper.delete(deptQueryWrapper);
        // Returns true only when at least one row was deleted, so a list that matches nothing
        // reports false.
        if(count > 0){
            return true;
        }else{
            return false;
        }
    }

    @Override
    public boolean deleteRelation(List<PlaIcdDiseaseRelationVo> plaIcdDiseaseRelationList) {
        // Has no @Transactional of its own and passes back whatever the mapper's removeByList
        // returns.
        return plaIcdDiseaseRelationMapper.removeByList(plaIcdDiseaseRelationList);
    }

    @Override
    public List<PlaIcdDiseaseRelation> queryRelation(PlaIcdDiseaseRelationVo plaIcdDiseaseRelationVos) {
        // The three conditions are combined with AND, so a row must match the disease code, the
        // ICD code and the type to be returned.
        LambdaQueryWrapper<PlaIcdDiseaseRelation> eq = new LambdaQueryWrapper<PlaIcdDiseaseRelation>().eq(PlaIcdDiseaseRelation::getIcdDiseaseCode, plaIcdDiseaseRelationVos.getIcdDiseaseCode())
                .eq(PlaIcdDiseaseRelation::getIcdCode, plaIcdDiseaseRelationVos.getIcdCode())
                .eq(PlaIcdDiseaseRelation::getType, plaIcdDiseaseRelationVos.getType());
        return baseMapper.selectList(eq);
    }
}
