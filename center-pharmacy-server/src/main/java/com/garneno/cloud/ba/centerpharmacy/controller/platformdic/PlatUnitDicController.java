/*
 * Serves the platform unit dictionary for the PlatformUnitDicClient contract. The paged query
 * converts the incoming view object to a DTO with PlatformUnitDicAssembler, logs the raw request
 * as JSON and passes the DTO to IPlatDictDetailService. The name lookup forwards its argument
 * unchanged. Both methods wrap the service result in Result.success.
 */
package com.garneno.cloud.ba.centerpharmacy.controller.platformdic;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.imedcloud.common.protocol.Result;
import com.imedcloud.common.util.JsonUtil;
import com.garneno.cloud.ba.centerpharmacy.api.platformdic.PlatformUnitDicClient;
import com.garneno.cloud.ba.centerpharmacy.service.platformdic.IPlatDictDetailService;
import com.garneno.cloud.ba.pharmacycenter.model.assembler.PlatformUnitDicAssembler;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.PlatformUnitDicVo;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatformUnitDicDTO;

import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.PlatDictDetailVO;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class PlatUnitDicController implements PlatformUnitDicClient {

    private static final Logger log = LoggerFactory.getLogger(PlatUnitDicController.class);

    @Autowired
    private IPlatDictDetailService platDictDetailService;

    @Override
    public Result<Page<Map<String, Object>>> getPageByCondition(PlatformUnitDicVo platUnitDicVo) {
        // Conversion runs before logging, so if toDTO throws, no request log line is written and
        // the exception goes to the global Exception handler.
        PlatformUnitDicDTO platformUnitDicDTO = PlatformUnitDicAssembler.toDTO(platUnitDicVo);
        log.info("分页平台单位字典信息-前带参:{}", JsonUtil.toJSON(platUnitDicVo));
        return Result.success(platDictDetailService.pagePlatUnitDicByCondition(platformUnitDicDTO));
    }


    @Override
    public Result<List<PlatDictDetailVO>> getUnitInfoByParam(String name) {
        return Result.success(platDictDetailService.getUnitInfoByParam(name));
    }
}
