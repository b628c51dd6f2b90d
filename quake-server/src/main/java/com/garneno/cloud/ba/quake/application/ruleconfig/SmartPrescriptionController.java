/*
 * Handles smart prescription rule configurations: initialising, saving, updating and fetching them
 * through IRuleConfigService. Each method makes a light check or fills a default in the
 * controller. It then either wraps the service result in Result.success or returns Result.failure
 * with a message without calling the service. The class keeps no state besides the injected
 * service.
 */
package com.garneno.cloud.ba.quake.application.ruleconfig;

import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.api.manage.ruleconfig.SmartPrescriptionClient;
import com.garneno.cloud.ba.quake.domain.ruleconfig.service.IRuleConfigService;
import com.garneno.cloud.ba.quake.model.enums.ValidEnum;
import com.garneno.cloud.ba.quake.model.request.base.BaseRequestVO;
import com.garneno.cloud.ba.quake.model.request.base.BaseSearchVO;
import com.garneno.cloud.ba.quake.model.request.ruleconfig.RuleConfigVO;
import com.garneno.cloud.ba.quake.model.response.ruleconfig.RuleConfigDTO;

import java.util.List;

import javax.validation.Valid;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

/**
 * 智能开方配置、提载、
 *
 */
@Slf4j
@RestController
public class SmartPrescriptionController implements SmartPrescriptionClient {

    /**
     * Service that performs all reads and writes for these endpoints.
     */
    @Autowired
    private IRuleConfigService ruleConfigService;

    @Override
    public Result<List<RuleConfigDTO>> initSmartPrescription(@Valid BaseRequestVO baseRequestVO) {
        // organCode is checked only when operateInfo is present. A null operateInfo goes straight
        // to the service, while one with a blank organCode, e.g. "  ", is rejected.
        if(baseRequestVO.getOperateInfo()!=null ){
            if (StringUtils.isBlank(baseRequestVO.getOperateInfo().getOrganCode()))
                return Result.failure("operateInfo.organCode 不能为空 ");
        }
        return Result.success(ruleConfigService.initSmartPrescription(baseRequestVO));
    }

    @Override
    public Result saveSmartPrescription(@Valid RuleConfigVO ruleConfig) {
        // A null, empty or whitespace-only status defaults to the OFF key before saving; any
        // non-blank value is kept unchanged.
        if(StringUtils.isBlank(ruleConfig.getSettingStatus())){
            ruleConfig.setSettingStatus(ValidEnum.Status.OFF.getKey());
        }

        return Result.success(ruleConfigService.saveSmartPrescription(ruleConfig));
    }

    @Override
    public Result updateSmartPrescription(@Valid RuleConfigVO ruleConfig) {
        // A failed check() stops the update before the service is called.
        if(!ruleConfig.check()){
            return Result.failure("code , organCode 不能同时为空");
        }
        // The update's return is not passed on; the caller gets an empty success.
        ruleConfigService.updateSmartPrescription(ruleConfig);
        return Result.success();
    }

    @Override
    public Result<List<RuleConfigDTO>> getSmartPrescription(@Valid BaseSearchVO baseSearchVO) {
        // Same identifier check and message as the update path, applied before fetching the list.
        if(!baseSearchVO.check()){
            return Result.failure("code , organCode 不能同时为空");
        };
        return Result.success(ruleConfigService.getSmartPrescription(baseSearchVO));
    }



}
