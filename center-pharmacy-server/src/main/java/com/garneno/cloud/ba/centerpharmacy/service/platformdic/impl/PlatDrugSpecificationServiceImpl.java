/*
 * Looks up drug package-insert records by SKU ids or by generic name, converts them to DTOs and
 * attaches coded diagnosis and contraindication entities to each one. search picks the lookup
 * path, then loads the stored analysis rows for all found records in one query. For a record with
 * no stored rows, or when the request asks for re-analysis, cdssnerV2 sends the indication and
 * contraindication text to the NER service. It then stores the returned entities in place of the
 * old rows of that rule type and hands them back for the response.
 */
package com.garneno.cloud.ba.centerpharmacy.service.platformdic.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.exception.BusinessException;
import com.garneno.cloud.ba.centerpharmacy.assembler.convert.PlatFormConvertor;
import com.garneno.cloud.ba.centerpharmacy.common.enums.RuleTypeEnum;
import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatDrugSpecification;
import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatDrugSpecificationAnalysis;
import com.garneno.cloud.ba.centerpharmacy.mapper.platformdic.PlatDrugSpecificationMapper;
import com.garneno.cloud.ba.centerpharmacy.service.platformdic.IPlatDrugSpecificationService;
import com.garneno.cloud.ba.centerpharmacy.service.platformdic.PlatDrugSpecificationAnalysisService;
import com.garneno.cloud.ba.centerpharmacy.util.StringUtils;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.PlatDrugSpecificationVo;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatDrugSpecificationDTO;
import com.garneno.jk.common.api.BaseResponse;
import com.garneno.jk.intelligence.algorithm.ner.NerApi;
import com.garneno.jk.intelligence.algorithm.search.request.DeductionQuery;
import com.garneno.jk.intelligence.algorithm.search.response.EntityResp;
import com.garneno.jk.intelligence.algorithm.search.response.InstanceResp;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PlatDrugSpecificationServiceImpl extends ServiceImpl<PlatDrugSpecificationMapper, PlatDrugSpecification> implements IPlatDrugSpecificationService {


    private static final Logger log = LoggerFactory.getLogger(PlatDrugSpecificationServiceImpl.class);
    @Autowired
    private PlatDrugSpecificationAnalysisService platDrugSpecificationAnalysisService;
    @Autowired
    private PlatFormConvertor platFormConvertor;
    @Autowired
    private NerApi nerApi;


    /**
     * Throws BusinessException when neither skuIds nor a non-empty generic name is given, or when
     * no record is found; SKU ids win when both are present.
     */
    @Override
    public List<PlatDrugSpecificationDTO> search(PlatDrugSpecificationVo vo) {
        List<PlatDrugSpecification> platDrugSpecifications = null;
        if(CollectionUtils.isNotEmpty(vo.getSkuIds())){   //优先使用skuIds查询
            platDrugSpecifications = findBySkuIds(vo.getSkuIds());
            List<Long> foundSkuIds = platDrugSpecifications.stream().map(PlatDrugSpecification::getSkuId).collect(Collectors.toList());
            // Missing ids are only logged: skuIds [1,2,3] with rows for 1 and 3 logs [2], and the
            // call goes on with the two found records.
            List<Long> missingSkuIds = vo.getSkuIds().stream().filter(e -> !foundSkuIds.contains(e)).collect(Collectors.toList());
            if(CollectionUtils.isNotEmpty(missingSkuIds)){
                log.error("说明书查询：说明书不存在 skuId:{},param:{}",missingSkuIds, JSONObject.toJSONString(vo));
            }
        }else {
            if (StringUtils.isNotEmpty(vo.getGenericName())){
                // A whitespace-only name passes this check, but findByGenericNames returns null
                // for it, so the request ends in the not-found exception below.
                platDrugSpecifications = findByGenericNames(vo.getGenericName(),vo.getNameOfEnterprise());
            }else {
                log.error("说明书查询：skuIds,genericName 不能同时为空，param：{}",JSONObject.toJSONString(vo));
                throw new BusinessException("skuIds,genericName  不能同时为空");
            }
        }

        // Also catches the null the finders can return, since isEmpty treats null as empty.
        if(CollectionUtils.isEmpty(platDrugSpecifications)){
            log.error("说明书查询：说明书不存在，param：{}",JSONObject.toJSONString(vo));
            throw new BusinessException("说明书不存在");
        }

        List<PlatDrugSpecificationDTO> platDrugSpecificationDTOS = platFormConvertor.toPlatDrugSpecificationDTO(platDrugSpecifications);

        // One query fetches analysis rows for every found record; the loop matches them to each
        // DTO by parent id, so the DTO id must carry the record id.
        List<PlatDrugSpecificationAnalysis> platDrugSpecificationAnalyses = platDrugSpecificationAnalysisService.findByParenId(platDrugSpecifications.stream().map(PlatDrugSpecification::getId).collect(Collectors.toList()));

        for (PlatDrugSpecificationDTO platDrugSpecificationDTO : platDrugSpecificationDTOS) {

            List<PlatDrugSpecificationAnalysis> collect =  platDrugSpecificationAnalyses.stream().filter(p->p.getParentId().equals(platDrugSpecificationDTO.getId())).collect(Collectors.toList());

            //无已有解析结果或要求重新解析时，调用NER接口解析说明书
            if(CollectionUtils.isEmpty(collect) || vo.getResRequestAI() == 1){
                // Clearing drops the stored rows when re-analysis is forced, so the response holds
                // only fresh NER output; if NER yields nothing, the list stays empty while
                // cdssnerV2 leaves the stored rows alone.
                collect.clear();
                // Indication text feeds the diagnosis rule type and contraindication text feeds
                // the contraindication type; each call writes its own rows to the database.
                List<PlatDrugSpecificationAnalysis> diagnosisAnalyses = cdssnerV2(RuleTypeEnum.DIAGNOSIS,platDrugSpecificationDTO.getIndication(),platDrugSpecificationDTO.getId());
                List<PlatDrugSpecificationAnalysis> contraindicationAnalyses = cdssnerV2(RuleTypeEnum.CONTRAINDICATION,platDrugSpecificationDTO.getContraindication(),platDrugSpecificationDTO.getId());

                collect.addAll(diagnosisAnalyses);
                collect.addAll(contraindicationAnalyses);
            }

            if(CollectionUtils.isNotEmpty(collect)){
                // Rows are split by rule type key; with no rows at all, the setters are skipped
                // and the lists stay as the convertor built them.
                platDrugSpecificationDTO.setDiagnosiss(platFormConvertor.toPlatDrugSpecificationAnalysisDTO(collect.stream().filter(e -> RuleTypeEnum.DIAGNOSIS.getKey().equals(e.getRuleType())).collect(Collectors.toList())));
                platDrugSpecificationDTO.setContraindications(platFormConvertor.toPlatDrugSpecificationAnalysisDTO(collect.stream().filter(e->RuleTypeEnum.CONTRAINDICATION.getKey().equals(e.getRuleType())).collect(Collectors.toList())));

            }
        }
        return platDrugSpecificationDTOS;
    }

    /**
     * Returns only rows with deleteStatus 0 whose skuId is in the list, or null rather than an
     * empty list for null or empty input.
     */
    @Override
    public List<PlatDrugSpecification> findBySkuIds(List<Long> skuIds) {
        if(CollectionUtils.isNotEmpty(skuIds)){
            List<PlatDrugSpecification> list = this.list(new LambdaQueryWrapper<PlatDrugSpecification>()
                    .in(PlatDrugSpecification::getSkuId,skuIds)
                    .eq(PlatDrugSpecification::getDeleteStatus, 0)
            );

            return list;
        }
        return null;
    }

    /**
     * Matches the generic name exactly; the enterprise condition is added only when
     * nameOfEnterprise is non-blank, so a blank one searches all enterprises. Returns null for a
     * blank generic name.
     */
    @Override
    public List<PlatDrugSpecification> findByGenericNames(String genericName,String nameOfEnterprise) {
        if(StringUtils.isNotBlank(genericName)){
            List<PlatDrugSpecification> list = this.list(new LambdaQueryWrapper<PlatDrugSpecification>()
                    .eq(PlatDrugSpecification::getGenericName,genericName)
                    .eq(StringUtils.isNotBlank(nameOfEnterprise),PlatDrugSpecification::getNameOfEnterprise,nameOfEnterprise)
                    .eq(PlatDrugSpecification::getDeleteStatus, 0)
            );

            return list;
        }
        return null;
    }

    /**
     * Turns every instance of every entity the NER service returns into one analysis row tagged
     * with parentId and the rule type key. Stored rows are replaced only when the new result is
     * non-empty: the old rows are removed before the batch is saved, so the remove cannot hit the
     * new rows. An empty result leaves stored rows untouched and returns an empty list.
     */
    private List<PlatDrugSpecificationAnalysis> cdssnerV2(RuleTypeEnum ruleType ,String input, Long parentId){
        List<PlatDrugSpecificationAnalysis> platDrugSpecificationAnalyses = new ArrayList<>();
        DeductionQuery deductionQuery = new DeductionQuery();
        deductionQuery.setInput(input);
        BaseResponse<List<EntityResp>> listBaseResponse = nerApi.cdssnerV2(deductionQuery);
        List<EntityResp> data = listBaseResponse.getData();
        if (CollectionUtils.isNotEmpty(data)) {
            for (EntityResp datum : data) {
                for (InstanceResp instanceResp : datum.getEntity()) {
                    PlatDrugSpecificationAnalysis platDrugSpecificationAnalysis = new PlatDrugSpecificationAnalysis();
                    platDrugSpecificationAnalysis.setCode(instanceResp.getCode());
                    platDrugSpecificationAnalysis.setName(instanceResp.getName());
                    platDrugSpecificationAnalysis.setParentId(parentId);
                    platDrugSpecificationAnalysis.setRuleType(ruleType.getKey());
                    platDrugSpecificationAnalyses.add(platDrugSpecificationAnalysis);
                }
            }
        }
        //用新的解析结果替换该说明书同类型的旧结果
        if(CollectionUtils.isNotEmpty(platDrugSpecificationAnalyses)){
            // The delete is limited to this parent and rule type, so re-analysing diagnoses keeps
            // the contraindication rows of the same record.
            platDrugSpecificationAnalysisService.remove(new LambdaQueryWrapper<PlatDrugSpecificationAnalysis>().eq(PlatDrugSpecificationAnalysis::getParentId,parentId).eq(PlatDrugSpecificationAnalysis::getRuleType,ruleType.getKey()));
            platDrugSpecificationAnalysisService.saveBatch(platDrugSpecificationAnalyses);
        }

        return platDrugSpecificationAnalyses;
    }
}
