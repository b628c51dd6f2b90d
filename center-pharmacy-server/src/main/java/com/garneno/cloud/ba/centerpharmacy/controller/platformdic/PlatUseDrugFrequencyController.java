/*
 * Serves the platform drug-frequency dictionary for the PlatformUseDrugFrequencyClient contract,
 * delegating to IPlatUseDrugFrequencyService. Paging converts the view object with
 * PlatUseDrugFrequencyAssembler before calling the service. The single-code lookup reuses the
 * service's list-by-codes call and picks one row from its result. The bulk save returns a plain
 * map instead of a Result.
 */
package com.garneno.cloud.ba.centerpharmacy.controller.platformdic;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.imedcloud.common.protocol.Result;
import com.imedcloud.common.util.JsonUtil;
import com.garneno.cloud.ba.centerpharmacy.api.platformdic.PlatformUseDrugFrequencyClient;
import com.garneno.cloud.ba.centerpharmacy.assembler.PlatUseDrugFrequencyAssembler;
import com.garneno.cloud.ba.centerpharmacy.service.platformdic.IPlatUseDrugFrequencyService;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.FrequencyQueryCodesRequest;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.PlatUseDrugFrequencyVo;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatUseDrugFrequencyDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 平台给药频次Controller
 **/
@RestController
public class PlatUseDrugFrequencyController implements PlatformUseDrugFrequencyClient {

    private static final Logger log = LoggerFactory.getLogger(PlatUseDrugFrequencyController.class);
    @Autowired
    private IPlatUseDrugFrequencyService iPlatUseDrugFrequencyService;


    @Override
    public Result<Page<PlatUseDrugFrequencyDTO>> getPageByCondition(PlatUseDrugFrequencyVo platUseDrugFrequencyVo) {
        PlatUseDrugFrequencyDTO platUseDrugFrequencyDTO = PlatUseDrugFrequencyAssembler.toDTO(platUseDrugFrequencyVo);
        log.info("平台给药频次信息-前带参:{}", JsonUtil.toJSON(platUseDrugFrequencyVo));
        return Result.success(iPlatUseDrugFrequencyService.pageByCondition(platUseDrugFrequencyDTO));
    }

    @Override
    public Result<PlatUseDrugFrequencyDTO> getByCode(String code) {
        // The code is wrapped in a one-element list so that getByCodes can serve a single lookup;
        // the stream below handles one code matching several rows.
        List<String> codes = new ArrayList<>();
        codes.add(code);
        // 优先返回有系数的记录，否则取第一条
        List<PlatUseDrugFrequencyDTO> platUseDrugFrequencyDTOS = iPlatUseDrugFrequencyService.getByCodes(codes);
        if (!CollectionUtils.isEmpty(platUseDrugFrequencyDTOS)) {
            Optional<PlatUseDrugFrequencyDTO> optional = platUseDrugFrequencyDTOS.stream()
                    .filter(v -> !StringUtils.isEmpty(v.getCoefficient()))
                    .findFirst();
            if (optional.isPresent()) {
                return Result.success(optional.get());
            }
            return Result.success(platUseDrugFrequencyDTOS.get(0));
        }
        // When no rows match, a success with no data is returned rather than a failure, so callers
        // must check for an empty payload.
        return Result.success();
    }

    @Override
    public Map<String, Boolean> updateOrInsertDrugFrequency(List<PlatUseDrugFrequencyVo> platUseDrugFrequencyVos) {
        iPlatUseDrugFrequencyService.updateOrInsertDrugFrequency(platUseDrugFrequencyVos);
        Map<String, Boolean> success = new HashMap<>();
        success.put("success", true);
        return success;
    }

    @Override
    public Result<List<PlatUseDrugFrequencyDTO>> getByCodes(FrequencyQueryCodesRequest platUseDrugFrequencyVo) {
        List<PlatUseDrugFrequencyDTO> platUseDrugFrequencyDTOS = iPlatUseDrugFrequencyService.getByCodes(platUseDrugFrequencyVo.getCodes());
        return Result.success(platUseDrugFrequencyDTOS);
    }
}
