/*
 * Serves the platform administration-route dictionary for the PlatformUseDrugRouteClient contract.
 * The paged query converts the view object to a DTO with PlatUseDrugRouteAssembler, logs the
 * original request as JSON and pages through IPlatUseDrugRouteService. The lookup by code forwards
 * the code unchanged. Each result is wrapped in Result.success, so even a missing route yields a
 * success result.
 */
package com.garneno.cloud.ba.centerpharmacy.controller.platformdic;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.imedcloud.common.protocol.Result;
import com.imedcloud.common.util.JsonUtil;
import com.garneno.cloud.ba.centerpharmacy.api.platformdic.PlatformUseDrugRouteClient;
import com.garneno.cloud.ba.centerpharmacy.assembler.PlatUseDrugRouteAssembler;
import com.garneno.cloud.ba.centerpharmacy.service.platformdic.IPlatUseDrugRouteService;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.PlatUseDrugRouteVo;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatUseDrugRouteDTO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 平台给药途径Controller
 **/
@RestController
public class PlatUseDrugRouteController implements PlatformUseDrugRouteClient {

    private static final Logger log = LoggerFactory.getLogger(PlatUseDrugRouteController.class);

    @Autowired
    private IPlatUseDrugRouteService iPlatUseDrugRouteService;

    @Override
    public Result<Page<PlatUseDrugRouteDTO>> getPageByCondition(PlatUseDrugRouteVo platUseDrugRouteVo) {
        PlatUseDrugRouteDTO platUseDrugRouteDTO = PlatUseDrugRouteAssembler.toDTO(platUseDrugRouteVo);
        log.info("分页平台给药途径信息-前带参:{}", JsonUtil.toJSON(platUseDrugRouteVo));
        return Result.success(iPlatUseDrugRouteService.pageByCondition(platUseDrugRouteDTO));
    }

    @Override
    public Result<PlatUseDrugRouteDTO> getByCode(String code) {
        // A single code goes straight to one service call that returns one DTO, with no choosing
        // among several rows as the frequency lookup does.
        return Result.success(iPlatUseDrugRouteService.getByCode(code));
    }
}
