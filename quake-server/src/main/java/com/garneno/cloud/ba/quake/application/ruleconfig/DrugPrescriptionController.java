/*
 * Handles adding, updating, fetching, sorting, deleting and paging drug prescription
 * configurations through IDrugConfigSevice. Each method first checks the request in the
 * controller. Add and update reject the request if any detail entry fails its timeout-pass check.
 * Update also needs code or organCode, and get, sort and delete need the request's own check() to
 * pass. A failed check returns Result.failure with a message and skips the service. Otherwise the
 * service's return value is wrapped in Result.success; sort and delete return an empty success.
 */
package com.garneno.cloud.ba.quake.application.ruleconfig;

import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.api.manage.ruleconfig.DrugPrescriptionClient;
import com.garneno.cloud.ba.quake.domain.ruleconfig.service.IDrugConfigSevice;
import com.garneno.cloud.ba.quake.model.request.base.BaseSearchVO;
import com.garneno.cloud.ba.quake.model.request.ruleconfig.DrugConfigSearchVO;
import com.garneno.cloud.ba.quake.model.request.ruleconfig.DurgConfigDetailSortVO;
import com.garneno.cloud.ba.quake.model.request.ruleconfig.DurgConfigDetailVO;
import com.garneno.cloud.ba.quake.model.request.ruleconfig.DurgConfigVO;
import com.garneno.cloud.ba.quake.model.response.ruleconfig.DrugConfigResponse;
import com.garneno.cloud.ba.quake.model.response.ruleconfig.DurgConfigDTO;

import javax.validation.Valid;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@Slf4j
@RestController
public class DrugPrescriptionController  implements DrugPrescriptionClient {

    /**
     * Service that carries out every operation once the controller's checks pass.
     */
    @Autowired
    private IDrugConfigSevice drugConfigSevice;


    @Override
    public Result addDrugPrescription(@Valid DurgConfigVO drugConfigVO) {
        // The detail list must not be null, or the loop throws NullPointerException. An empty list
        // passes, and the first failing entry ends the loop.
        for(DurgConfigDetailVO durgConfigDetailVO :drugConfigVO.getDurgConfigDetailVOList()){
            // The detail's own check decides validity; the failure message names isTimeoutPasses 1
            // together with overtimeTime and signaturePharmacistName.
            if(!durgConfigDetailVO.checkeIsTimeoutPasses()){
                return Result.failure("isTimeoutPasses 等于 1  overtimeTime signaturePharmacistName  不能为空");
            };
        }
        // Only reached when every detail passed, so the service never sees a partly valid list.
        return Result.success(drugConfigSevice.addDrugPrescription(drugConfigVO));
    }

    @Override
    public Result updateDrugPrescription(@Valid DurgConfigVO drugConfigVO) {
        // The request is rejected only when both identifiers are blank. For example, code "" with
        // organCode "A1" passes. This runs before the detail loop, so a missing identifier is
        // reported first.
        if(StringUtils.isBlank(drugConfigVO.getCode()) && StringUtils.isBlank(drugConfigVO.getOrganCode())){
            return Result.failure("code , organCode 不能同时为空");
        }
        for(DurgConfigDetailVO durgConfigDetailVO :drugConfigVO.getDurgConfigDetailVOList()){
            if(!durgConfigDetailVO.checkeIsTimeoutPasses()){
                return Result.failure("isTimeoutPasses 等于 1  overtimeTime signaturePharmacistName  不能为空");
            };
        }
        return Result.success(drugConfigSevice.updateDrugPrescription(drugConfigVO));
    }

    @Override
    public Result<DurgConfigDTO> getDrugPrescription(@Valid BaseSearchVO baseSearchVO) {
        // This uses the request's own check(), and a failure returns the same message as update's
        // identifier check.
        if(!baseSearchVO.check()){
            return Result.failure("code , organCode 不能同时为空");
        };

        return Result.success(drugConfigSevice.getDrugPrescription(baseSearchVO));
    }

    @Override
    public Result sortDrugPrescription(DurgConfigDetailSortVO durgConfigDetailSortVO) {
        // Sort and delete apply the same identifier check before calling the service.
        if(!durgConfigDetailSortVO.check()){
            return Result.failure("code , organCode 不能同时为空");
        };
        durgConfigDetailSortVO.isRepeat();
        // The service return is not used; the caller gets an empty success.
        drugConfigSevice.sortDrugPrescription(durgConfigDetailSortVO);
        return Result.success();
    }

    @Override
    public Result delDrugPrescription(DurgConfigDetailSortVO durgConfigDetailSortVO) {
        if(!durgConfigDetailSortVO.check()){
            return Result.failure("code , organCode 不能同时为空");
        };
        durgConfigDetailSortVO.isRepeat();
        drugConfigSevice.delDrugPrescription(durgConfigDetailSortVO);
        return Result.success();
    }

    @Override
    public Result<DrugConfigResponse> pageDrugPrescription(@Valid DrugConfigSearchVO drugConfigSearchVO) {
        // Paging has no controller-side check apart from the @Valid binding.
        return Result.success(drugConfigSevice.pageDrugPrescription(drugConfigSearchVO));
    }

}
