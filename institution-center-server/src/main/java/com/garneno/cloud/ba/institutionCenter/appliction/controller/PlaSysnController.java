/*
 * Receives platform-level dictionary batches (departments, diseases, frequencies, routes, ICD
 * entries and ICD diseases) through the InstitutionSyncClient contract and passes each one to a
 * single injected service. There are two response styles. The department, disease, frequency and
 * route endpoints get a Map back and reduce it to a bare ServerResponse by comparing its "code"
 * entry with ResponseCode.SUCCESS. The two ICD endpoints return the service's ServerResponse as it
 * is. Only the frequency and route endpoints reject an empty batch before calling the service; the
 * others log and delegate whatever list arrives.
 */
package com.garneno.cloud.ba.institutionCenter.appliction.controller;

import com.alibaba.excel.util.CollectionUtils;
import com.alibaba.fastjson.JSONObject;
import com.calnevel.cloud.annotation.RestApi;
import com.garneno.cloud.ba.institutionCenter.api.InstitutionSyncClient;
import com.garneno.cloud.ba.institutionCenter.common.ResponseCode;
import com.garneno.cloud.ba.institutionCenter.common.ServerResponse;
import com.garneno.cloud.ba.institutionCenter.domain.service.IPlaDepartmentService;
import com.garneno.cloud.ba.institutionCenter.domain.service.IPlaDiseaseService;
import com.garneno.cloud.ba.institutionCenter.domain.service.IPlaFrequencyService;
import com.garneno.cloud.ba.institutionCenter.domain.service.IPlaIcdDiseaseService;
import com.garneno.cloud.ba.institutionCenter.domain.service.IPlaIcdService;
import com.garneno.cloud.ba.institutionCenter.domain.service.IPlaRouteService;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncIcdDiseaseVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncPlaDepartmentVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncPlaDiseaseVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncPlaFrequencyVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncPlaIcdVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncPlaRouteVo;
import com.garneno.cloud.ba.institutionCenter.util.ValidList;

import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@RestApi
@RestController
public class PlaSysnController implements InstitutionSyncClient {

    private static final Logger log = LogManager.getLogger(PlaSysnController.class);

    @Autowired
    private IPlaDepartmentService iPlaDepartmentService;
    @Autowired
    private IPlaDiseaseService iPlaDiseaseService;
    /**
     * These two fields have package-private access, unlike the private service fields around them.
     * Spring injects them the same way.
     */
    @Autowired
    IPlaFrequencyService plaFrequencyService;
    @Autowired
    IPlaRouteService plaRouteService;

    @Autowired
    private IPlaIcdService iPlaIcdService;
    @Autowired
    private IPlaIcdDiseaseService iPlaIcdDiseaseService;

    @Override
    public ServerResponse SyncPlaDepartment(ValidList<SyncPlaDepartmentVo> syncPlaDepartmentVoList) {
        // No empty-batch check comes first here, so an empty department list is still logged and
        // passed to the service.
        log.info("批量保存PlaDepartment字典信息，对应入参=======" + JSONObject.toJSONString(syncPlaDepartmentVoList));
        // Any detail the service puts in the map besides "code" is dropped by this endpoint.
        Map<String, Object> map = iPlaDepartmentService.SyncPlaDepartment(syncPlaDepartmentVoList);
        // The service's map must hold a non-null "code" entry, or the equals call throws. A code
        // equal to ResponseCode.SUCCESS.getCode() yields createBySuccess, and any other value
        // yields createByError.
        return map.get("code").equals(ResponseCode.SUCCESS.getCode()) ? ServerResponse.createBySuccess() : ServerResponse.createByError();
    }

    @Override
    public ServerResponse SyncPlaDisease(ValidList<SyncPlaDiseaseVo> syncPlaDiseaseVoList) {
        log.info("批量保存PlaDisease字典信息，对应入参=======" + JSONObject.toJSONString(syncPlaDiseaseVoList));
        Map<String, Object> map = iPlaDiseaseService.SyncPlaDisease(syncPlaDiseaseVoList);
        return map.get("code").equals(ResponseCode.SUCCESS.getCode()) ? ServerResponse.createBySuccess() : ServerResponse.createByError();
    }

    /**
    * @Description 同步接口-PlaFrequency
    */
    @Override
    public ServerResponse SyncPlaFrequency(ValidList<SyncPlaFrequencyVo> syncPlaFrequencyVoList){
        // An empty batch is answered with createByError, and the service is never called. size()
        // runs first, so the list must be non-null.
        if (syncPlaFrequencyVoList.size() == 0 && CollectionUtils.isEmpty(syncPlaFrequencyVoList)) {
            log.info("Save or update platform frequency failed");
            return ServerResponse.createByError();

        }
        log.info("批量保存PlaFrequency字典信息，对应入参=======" + JSONObject.toJSONString(syncPlaFrequencyVoList));
        Map<String, Object> map = plaFrequencyService.SyncPlaFrequency(syncPlaFrequencyVoList);
        // This message is logged as soon as the service returns, before its code is checked below,
        // so it also appears when the response turns out to be an error.
        log.info("Save or update platform frequency success");
        return map.get("code").equals(ResponseCode.SUCCESS.getCode()) ? ServerResponse.createBySuccess() : ServerResponse.createByError();
    };

    @Override
    public ServerResponse SyncPlaIcd(ValidList<SyncPlaIcdVo> syncPlaIcdVoList) {
        log.info("批量保存icd字典信息，对应入参=======" + JSONObject.toJSONString(syncPlaIcdVoList));
        // There is no empty-batch check and no map translation here: the ServerResponse built by
        // the ICD service is returned directly.
        return iPlaIcdService.saveIcdInfo(syncPlaIcdVoList);
    }

    /**
    * @Description 平台_ICD疾病同步接口
    */
    @Override
    public ServerResponse SyncIcdDisease(ValidList<SyncIcdDiseaseVo> syncIcdDiseaseVoList) {
        log.info("批量保存平台icd疾病信息，对应入参=======" + JSONObject.toJSONString(syncIcdDiseaseVoList));
        // Like SyncPlaIcd, this returns the service's ServerResponse untouched, with no guard on
        // the incoming list.
        return iPlaIcdDiseaseService.saveIcdDiseaseInfo(syncIcdDiseaseVoList);
    }

    /**
    * @Description 同步接口-PlaRoute
    */
    @Override
    public ServerResponse SyncPlaRoute(ValidList<SyncPlaRouteVo> syncPlaRouteVoList){
        // Uses the same guard as SyncPlaFrequency: an empty route list is rejected with
        // createByError before the payload is logged.
        if (syncPlaRouteVoList.size() == 0 && CollectionUtils.isEmpty(syncPlaRouteVoList)) {
            log.info("Save or update platform route failed");
            return ServerResponse.createByError();
        }
        log.info("批量保存PlaRoute字典信息，对应入参=======" + JSONObject.toJSONString(syncPlaRouteVoList));
        Map<String, Object> map = plaRouteService.SyncPlaRoute(syncPlaRouteVoList);
        log.info("Save or update platform route success");
        // Makes the same code comparison as the other map-returning endpoints: only a "code" equal
        // to ResponseCode.SUCCESS.getCode() gives a success response.
        return map.get("code").equals(ResponseCode.SUCCESS.getCode()) ? ServerResponse.createBySuccess() : ServerResponse.createByError();
    }
}
