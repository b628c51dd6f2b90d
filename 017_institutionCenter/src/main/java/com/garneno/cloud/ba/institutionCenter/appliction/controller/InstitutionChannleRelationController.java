/*
 * Serves the channel relation client's queryApp endpoint. It fetches the full list of
 * InstitutionChannleRelationVO from IInstitutionChannleRelationService and wraps it in a success
 * Result, taking no input and applying no filter here.
 */
package com.garneno.cloud.ba.institutionCenter.appliction.controller;

import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.institutionCenter.api.InstitutionChannleRelationClient;
import com.garneno.cloud.ba.institutionCenter.domain.service.IInstitutionChannleRelationService;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionChannleRelationVO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class InstitutionChannleRelationController implements InstitutionChannleRelationClient {

    @Autowired
    private IInstitutionChannleRelationService iInstitutionChannleRelationService;
    @Override
    public Result<List<InstitutionChannleRelationVO>> queryApp(){
        // The list is passed to Result.success exactly as the service returns it, whether empty or
        // null.
        List<InstitutionChannleRelationVO> institutionChannleRelationVOList = iInstitutionChannleRelationService.queryApp();

        return Result.success(institutionChannleRelationVOList);
    }



}
