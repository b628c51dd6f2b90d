/*
 * Exposes the split-configuration operations of InstitutionSpiltConfClient as REST endpoints, and
 * each one hands its request straight to IInstitutionSplitconfService. The three reads wrap the
 * service result in Result.success. addSplitconf returns the service's own Result unchanged, so
 * any status the service builds reaches the caller as is. The controller keeps no state of its own
 * beyond the injected service.
 */
package com.garneno.cloud.ba.institutionCenter.appliction.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.calnevel.cloud.annotation.RestApi;
import com.garneno.cloud.ba.institutionCenter.api.InstitutionSpiltConfClient;
import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.domain.service.IInstitutionSplitconfService;
import com.garneno.cloud.ba.institutionCenter.entity.request.split.InstitutionSplitconfCreateReq;
import com.garneno.cloud.ba.institutionCenter.entity.request.split.InstitutionSplitconfDetailReq;
import com.garneno.cloud.ba.institutionCenter.entity.request.split.InstitutionSplitconfSearchReq;
import com.garneno.cloud.ba.institutionCenter.entity.request.split.SplitconfExternalSearchReq;
import com.garneno.cloud.ba.institutionCenter.entity.response.split.InstitutionSplitconfListResp;
import com.garneno.cloud.ba.institutionCenter.entity.response.split.InstitutionSplitconfSpecificResp;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

/**
 * 流向配置（center-agg-prescription 通过 /split/external/splitconfDetail 查询机构渠道的药房）
 */
@RestApi
@RestController
public class InstitutionSpiltConfController implements InstitutionSpiltConfClient {

    /**
     * Field-injected service bean that every endpoint below calls; the controller adds no
     * validation or mapping of its own.
     */
    @Autowired
    private IInstitutionSplitconfService institutionSplitconfService;

    /**
     * Paged listing: the IPage built by the service is returned inside Result.success, so an empty
     * page still comes back as a success.
     */
    @Override
    public Result<IPage<InstitutionSplitconfListResp>> pageSplitconf(InstitutionSplitconfSearchReq institutionSplitconfSearchReq) {
        return Result.success(institutionSplitconfService.pageSplitconf(institutionSplitconfSearchReq));
    }

    @Override
    public Result<InstitutionSplitconfSpecificResp> splitconfDetail(InstitutionSplitconfDetailReq institutionSplitconfDetailReq) {
        return Result.success(institutionSplitconfService.splitconfDetail(institutionSplitconfDetailReq));
    }

    /**
     * Lookup for callers outside this service, using SplitconfExternalSearchReq; the matching
     * rules live in the service.
     */
    @Override
    public Result<InstitutionSplitconfSpecificResp> externalSplitconfDetail(SplitconfExternalSearchReq splitconfExternalSearchReq) {
        return Result.success(institutionSplitconfService.externalSplitconfDetail(splitconfExternalSearchReq));
    }

    /**
     * Not wrapped in Result.success like the reads: the service decides success or failure, so an
     * error Result it returns is passed through untouched.
     */
    @Override
    public Result addSplitconf(InstitutionSplitconfCreateReq institutionSplitconfCreateReq) {
        return institutionSplitconfService.addSplitconf(institutionSplitconfCreateReq);
    }
}
