/*
 * Serves the queryApp call of InstitutionChannleRelationClient by asking the relation service for
 * its list and wrapping that list in a success Result.
 */
package com.garneno.cloud.ba.institutionCenter.appliction.controller;

import com.garneno.cloud.ba.institutionCenter.api.InstitutionChannleRelationClient;
import com.garneno.cloud.ba.institutionCenter.common.Result;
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
        // No filtering or error check happens here. Whatever list the service returns, empty or
        // not, goes back as a success.
        List<InstitutionChannleRelationVO> institutionChannleRelationVOList = iInstitutionChannleRelationService.queryApp();
        return Result.success(institutionChannleRelationVOList);
    }
}
