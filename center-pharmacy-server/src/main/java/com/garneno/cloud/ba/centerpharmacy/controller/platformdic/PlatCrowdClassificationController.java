/*
 * Serves the platform crowd classification dictionary over REST through
 * PlatformCrowdClassificationClient. Each method logs its input as JSON and delegates to
 * IPlatDictDetailService, the same service the allergy and product type controllers use, and
 * results come back wrapped in Result.success.
 */
package com.garneno.cloud.ba.centerpharmacy.controller.platformdic;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.imedcloud.common.protocol.Result;
import com.imedcloud.common.util.JsonUtil;
import com.garneno.cloud.ba.centerpharmacy.api.platformdic.PlatformCrowdClassificationClient;
import com.garneno.cloud.ba.centerpharmacy.service.platformdic.IPlatDictDetailService;
import com.garneno.cloud.ba.pharmacycenter.model.assembler.PlatformCrowdClassificationAssembler;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.PlatformCrowdClassificationVo;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatformCrowdClassificationDTO;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class PlatCrowdClassificationController implements PlatformCrowdClassificationClient {

    private static final Logger log = LoggerFactory.getLogger(PlatCrowdClassificationController.class);

    @Autowired
    private IPlatDictDetailService platDictDetailService;

    /**
     * 分页查询平台人群分类信息
     *
     * @param vo
     * @return
     */
    @Override
    public Result<Page<Map<String,Object>>> getPageByCondition(PlatformCrowdClassificationVo vo){
        // voToDTO converts the VO before the log line runs; the service sees only the DTO and
        // returns a page of maps rather than typed rows.
        PlatformCrowdClassificationDTO dto = PlatformCrowdClassificationAssembler.voToDTO(vo);
        log.info("分页平台人群分类信息-前带参:{}",JsonUtil.toJSON(vo));
        return Result.success(platDictDetailService.pagePlatformCrowdClassificationByCondition(dto));
    }

    /**
     * The codes list is logged and forwarded without any check here; unlike the paged query, this
     * one returns typed DTOs.
     */
    @Override
    public Result<List<PlatformCrowdClassificationDTO>> getPlatformCrowdClassificationByCode(List<String> codes) {
        log.info("根据code批量获取人群分类信息-前带参:{}",JsonUtil.toJSON(codes));
        return Result.success(platDictDetailService.getPlatformCrowdClassificationByCodes(codes));
    }
}
