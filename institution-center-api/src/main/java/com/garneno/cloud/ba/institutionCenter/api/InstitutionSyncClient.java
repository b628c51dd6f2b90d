/*
 * Declares the Feign client that pushes platform dictionary batches to the institutionCenter
 * service: departments, diseases, dosing frequencies, ICD versions, ICD diseases and
 * administration routes. Each method posts one list as a JSON array to its own path. It returns
 * the ServerResponse envelope rather than the Result type the other clients here use, so callers
 * read the outcome through a different class.
 */
package com.garneno.cloud.ba.institutionCenter.api;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.garneno.cloud.ba.institutionCenter.common.ServerResponse;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncIcdDiseaseVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncPlaDepartmentVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncPlaDiseaseVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncPlaFrequencyVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncPlaIcdVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncPlaRouteVo;
import com.garneno.cloud.ba.institutionCenter.swagger.ApiVersion;
import com.garneno.cloud.ba.institutionCenter.util.ValidList;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@Api(tags = "同步平台字典1")
@FeignClient(value = "institutionCenter", fallbackFactory = JustThrowFallbackFactory.class)
public interface InstitutionSyncClient {

    /**
     * These paths begin with a capital letter, unlike the lowercase org-sync paths, and Spring
     * matches paths case-sensitively by default, so they must stay spelled exactly as the server
     * maps them.
     */
    @PostMapping("/SyncPlaDepartment")
    @ApiOperation("同步平台科室")
    @ApiVersion(group = "V1.1.0")
    ServerResponse SyncPlaDepartment(@RequestBody ValidList<SyncPlaDepartmentVo> syncPlaDepartmentVo);

    @PostMapping("/SyncPlaDisease")
    @ApiOperation("同步平台疾病")
    @ApiVersion(group = "V1.1.0")
    ServerResponse SyncPlaDisease(@RequestBody ValidList<SyncPlaDiseaseVo> syncPlaDiseaseVo);

    @PostMapping("/SyncPlaFrequency")
    @ApiOperation("同步平台给药频次")
    @ApiVersion(group = "V1.1.0")
    ServerResponse SyncPlaFrequency(@RequestBody ValidList<SyncPlaFrequencyVo> syncPlaFrequencyVo);

    @PostMapping("/SyncPlaIcd")
    @ApiOperation("同步平台icd版本信息")
    @ApiVersion(group = "V1.1.0")
    ServerResponse SyncPlaIcd(@RequestBody ValidList<SyncPlaIcdVo> syncPlaIcdVo);

    @PostMapping("/SyncIcdDisease")
    @ApiOperation("同步平台icd疾病信息")
    @ApiVersion(group = "V1.1.0")
    ServerResponse SyncIcdDisease(@RequestBody ValidList<SyncIcdDiseaseVo> syncIcdDiseaseVo);

    /**
     * The route batch follows the same pattern as the others: the request body is a ValidList of
     * the matching VO type, and no validation annotation is placed on the parameter here.
     */
    @PostMapping("/SyncPlaRoute")
    @ApiOperation("同步平台给药途径")
    @ApiVersion(group = "V1.1.0")
    ServerResponse SyncPlaRoute(@RequestBody ValidList<SyncPlaRouteVo> syncPlaRouteVo);
}
