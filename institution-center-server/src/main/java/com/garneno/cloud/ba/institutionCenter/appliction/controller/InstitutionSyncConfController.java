/*
 * Maps the two dictionary-configuration endpoints of InstitutionSyncConfClient onto
 * IInstitutionConfDictService, one writing (sync) and one reading (query), with no logic of its
 * own.
 */
package com.garneno.cloud.ba.institutionCenter.appliction.controller;

import com.calnevel.cloud.annotation.RestApi;
import com.garneno.cloud.ba.institutionCenter.api.InstitutionSyncConfClient;
import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.domain.service.IInstitutionConfDictService;
import com.garneno.cloud.ba.institutionCenter.entity.request.quotePlatform.InstitutionConfDictCreateReq;
import com.garneno.cloud.ba.institutionCenter.entity.request.quotePlatform.InstitutionConfDictQueryReq;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

/**
 * 配置管理-机构字典（center-agg-prescription 通过 /queryConfDict 读取）
 */
@RestApi
@RestController
public class InstitutionSyncConfController implements InstitutionSyncConfClient {

    @Autowired
    private IInstitutionConfDictService institutionConfDictService;

    /**
     * Returns the service's Result as is, so the service owns the success or error status of a
     * sync.
     */
    @Override
    public Result SyncConfDict(InstitutionConfDictCreateReq createReq) {
        return institutionConfDictService.syncConfDict(createReq);
    }

    /**
     * Whatever the query yields is wrapped in Result.success, so an empty result is still reported
     * as success.
     */
    @Override
    public Result queryConfDict(InstitutionConfDictQueryReq queryReq) {
        return Result.success(institutionConfDictService.queryConfDict(queryReq));
    }
}
