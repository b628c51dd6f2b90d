/*
 * Receives batches of institution dictionary data (routes, frequencies, crowd classifications,
 * drugs, ICD versions, ICD diseases, allergies, departments and diseases) through the
 * InstitutionSyncOrgClient contract. Each batch goes to one injected domain service. Every
 * endpoint takes the same path: it rejects an empty batch with Result.failure, logs the whole
 * batch as fastjson JSON, then returns the service's Result unchanged. The controller holds no
 * state of its own beyond the injected services, so no endpoint depends on another having been
 * called first.
 */
package com.garneno.cloud.ba.institutionCenter.appliction.controller;

import com.alibaba.excel.util.CollectionUtils;
import com.alibaba.fastjson.JSONObject;
import com.calnevel.cloud.annotation.RestApi;
import com.garneno.cloud.ba.institutionCenter.api.InstitutionSyncOrgClient;
import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.domain.service.IOrgAllergyService;
import com.garneno.cloud.ba.institutionCenter.domain.service.IOrgCrowdClassificationService;
import com.garneno.cloud.ba.institutionCenter.domain.service.IOrgDepartmentService;
import com.garneno.cloud.ba.institutionCenter.domain.service.IOrgDiseaseService;
import com.garneno.cloud.ba.institutionCenter.domain.service.IOrgDrugService;
import com.garneno.cloud.ba.institutionCenter.domain.service.IOrgFrequencyService;
import com.garneno.cloud.ba.institutionCenter.domain.service.IOrgIcdDiseaseService;
import com.garneno.cloud.ba.institutionCenter.domain.service.IOrgIcdService;
import com.garneno.cloud.ba.institutionCenter.domain.service.IOrgRouteService;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionAllergySaveVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionDicDepartmentSaveVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionDicDepartmentUpdateVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionDiseaseSaveVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgDrugVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgIcdDiseaseVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgIcdVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncOrgCrowdClassificationVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncOrgFrequencyVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncOrgRouteVo;
import com.garneno.cloud.ba.institutionCenter.util.ValidList;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@RestApi
@RestController
public class PlaSyncOrgController implements InstitutionSyncOrgClient {

    private static final Logger log = LogManager.getLogger(PlaSyncOrgController.class);

    /**
     * Each endpoint delegates to exactly one of these field-injected services. The department
     * service is the only one used twice, by both the add and the update endpoint.
     */
    @Autowired
    private IOrgDrugService iOrgDrugService;
    @Autowired
    private IOrgRouteService orgRouteService;
    @Autowired
    private IOrgFrequencyService orgFrequencyService;
    @Autowired
    private IOrgCrowdClassificationService crowdClassificationService;
    @Autowired
    private IOrgIcdService iOrgIcdService;
    @Autowired
    private IOrgIcdDiseaseService iOrgIcdDiseaseService;
    @Autowired
    private IOrgAllergyService iOrgAllergyService;
    @Autowired
    private IOrgDepartmentService iOrgDepartmentService;
    @Autowired
    private IOrgDiseaseService iOrgDiseaseService;

    @Override
    public Result SyncOrgRoute(ValidList<SyncOrgRouteVo> syncOrgRouteVoList) {
        // Returns a failure Result only when the batch has no elements, and a batch of one element
        // passes on to the service. size() is evaluated first, so the list must be non-null. Once
        // size() is 0, the isEmpty call adds no further condition.
        if (syncOrgRouteVoList.size() == 0 && CollectionUtils.isEmpty(syncOrgRouteVoList)) {
            return Result.failure("There's no org route data, so save or update org route failed");
        }
        // The whole batch is serialized to JSON for the log on every call, so log volume and
        // serialization time grow with the batch size.
        log.info("批量保存OrgRoute字典信息，对应入参=======" + JSONObject.toJSONString(syncOrgRouteVoList));
        // The service's Result is returned as it is, whether success or failure. This controller
        // adds no response mapping of its own.
        return orgRouteService.saveOrUpdateOrgRoute(syncOrgRouteVoList);
    }

    @Override
    public Result SyncOrgFrequency(ValidList<SyncOrgFrequencyVo> syncOrgFrequencyVoList) {
        if (syncOrgFrequencyVoList.size() == 0 && CollectionUtils.isEmpty(syncOrgFrequencyVoList)) {
            return Result.failure("There's no org frequency data, so save or update org route failed");
        }
        log.info("批量保存OrgRoute字典信息，对应入参=======" + JSONObject.toJSONString(syncOrgFrequencyVoList));
        return orgFrequencyService.saveOrUpdateOrgFrequency(syncOrgFrequencyVoList);
    }

    @Override
    public Result SyncOrgCrowdClassification(ValidList<SyncOrgCrowdClassificationVo> syncOrgCrowdClassificationVoList) {
        if (syncOrgCrowdClassificationVoList.size() == 0 && CollectionUtils.isEmpty(syncOrgCrowdClassificationVoList)) {
            return Result.failure("There's no org Crowd Classification data, so save or update failed");
        }
        log.info("批量保存OrgRoute字典信息，对应入参=======" + JSONObject.toJSONString(syncOrgCrowdClassificationVoList));
        return crowdClassificationService.saveOrUpdateOrgCrowdClassification(syncOrgCrowdClassificationVoList);
    }

    /**
    * @Description 机构_药品同步接口
    */
    @Override
    public Result saveDrugInfo(ValidList<OrgDrugVo> orgDrugVos){
        // Uses the same empty-batch guard as the other sync endpoints: an empty drug list is
        // rejected before any logging or service call.
        if (orgDrugVos.size() == 0 && CollectionUtils.isEmpty(orgDrugVos)) {
            return Result.failure("saveDrugInfo There's no org Crowd Classification data, so save or update failed");
        }
        log.info("批量保存机构药品字典信息，对应入参=======" + JSONObject.toJSONString(orgDrugVos));
        return iOrgDrugService.saveDrugInfo(orgDrugVos);
    };

    /**
     * 机构_ICD版本+机构_ICD信息_机构_ICD同步接口
     */
    @Override
    public Result saveOrgIcdInfo(ValidList<OrgIcdVo> orgIcdList) {
        if (orgIcdList.size() == 0 && CollectionUtils.isEmpty(orgIcdList)) {
            return Result.failure("saveOrgIcdInfo There's no org Crowd Classification data, so save or update failed");
        }
        log.info("批量保存机构icd版本字典信息，对应入参=======" + JSONObject.toJSONString(orgIcdList));
        // The list reaches saveIcdInfo exactly as it was deserialized. This endpoint does no
        // per-item checks of its own.
        return iOrgIcdService.saveIcdInfo(orgIcdList);
    }

    /**
     * 机构_ICD疾病同步接口
     */
    @Override
    public Result saveOrgIcdDisease(ValidList<OrgIcdDiseaseVo> orgIcdDiseaseVos){
        if (orgIcdDiseaseVos.size() == 0 && CollectionUtils.isEmpty(orgIcdDiseaseVos)) {
            return Result.failure("saveOrgIcdDisease There's no org Crowd Classification data, so save or update failed");
        }
        log.info("批量保存机构icd疾病字典信息，对应入参=======" + JSONObject.toJSONString(orgIcdDiseaseVos));
        // Delegates to saveIcdDiseaseInfo once the list has at least one element.
        return iOrgIcdDiseaseService.saveIcdDiseaseInfo(orgIcdDiseaseVos);
    };

    @Override
    public Result saveOrUpdateAllergy(ValidList<InstitutionAllergySaveVO> param) {
        if (param.size() == 0 && CollectionUtils.isEmpty(param)) {
            return Result.failure("There's no org route data, so save or update org route failed");
        }
        // Unlike the route, frequency and drug endpoints, this log line passes a {} placeholder
        // for Log4j to fill. The JSON string is still built before the call, even when INFO
        // logging is off.
        log.info("InstitutionAllergyController saveOrUpdate =========> {}", JSONObject.toJSONString(param));
        return iOrgAllergyService.saveOrUpdate(param);
    }

    @Override
    public Result addDepartment(ValidList<InstitutionDicDepartmentSaveVO> param) {
        // addDepartment calls saveOrUpdate rather than a plain insert, so both department
        // endpoints end up writing through the same service.
        if (param.size() == 0 && CollectionUtils.isEmpty(param)) {
            return Result.failure("There's no org route data, so save or update org route failed");
        }
        log.info("InstitutionDepartmentController saveOrUpdate =========> {}", JSONObject.toJSONString(param));
        return iOrgDepartmentService.saveOrUpdate(param);
    }

    @Override
    public Result updateDepartment(ValidList<InstitutionDicDepartmentUpdateVO> param) {
        // This guard relies only on CollectionUtils.isEmpty and never calls size() first. An empty
        // list returns the failure Result before update is reached.
        if (CollectionUtils.isEmpty(param)) {
            return Result.failure("There's no org department data, so update failed");
        }
        log.info("InstitutionDepartmentController update =========> {}", JSONObject.toJSONString(param));
        return iOrgDepartmentService.update(param);
    }

    @Override
    public Result saveOrUpdateDisease(ValidList<InstitutionDiseaseSaveVo> param) {
        if (param.size() == 0 && CollectionUtils.isEmpty(param)) {
            return Result.failure("There's no org route data, so save or update org route failed");
        }
        log.info("InstitutionDiseaseController saveOrUpdate =========> {}", JSONObject.toJSONString(param));
        // Disease batches with at least one element are handed to saveOrUpdate, and its Result is
        // returned unchanged.
        return iOrgDiseaseService.saveOrUpdate(param);
    }
}
