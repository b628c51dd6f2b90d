/*
 * Serves the platform allergy dictionary over REST by implementing PlatformAllergyInfoClient; both
 * methods log their input as JSON and then hand the lookup to IPlatDictDetailService, wrapping
 * what it returns in Result.success.
 */
package com.garneno.cloud.ba.centerpharmacy.controller.platformdic;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.imedcloud.common.protocol.Result;
import com.imedcloud.common.util.JsonUtil;
import com.garneno.cloud.ba.centerpharmacy.api.platformdic.PlatformAllergyInfoClient;
import com.garneno.cloud.ba.centerpharmacy.service.platformdic.IPlatDictDetailService;
import com.garneno.cloud.ba.pharmacycenter.model.assembler.PlatformAllergyInfoAssembler;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.PlatformAllergyInfoVo;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatformAllergyInfoDTO;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class PlatAllergyInfoController implements PlatformAllergyInfoClient {

    private static final Logger log = LoggerFactory.getLogger(PlatAllergyInfoController.class);

    @Autowired
    private IPlatDictDetailService platDictDetailService;

    /**
     * 分页查询平台所有过敏药品
     *
     * @param vo 查询数据
     * @return
     */
    @Override
    public Result<Page<Map<String,Object>>> getPageByCondition(PlatformAllergyInfoVo vo){
        // The VO is turned into a DTO by the assembler before logging, and only the DTO reaches
        // the service, though the log line shows the original VO; the page comes back as maps
        // rather than typed records.
        PlatformAllergyInfoDTO dto = PlatformAllergyInfoAssembler.toDTO(vo);
        log.info("分页过敏信息-前带参:{}",JsonUtil.toJSON(vo));
        return Result.success(platDictDetailService.pagePlatformAllergyInfoByCondition(dto));
    }

    /**
     * No check is made here on the codes list; it is logged and forwarded as given, and the result
     * comes back as typed DTOs.
     */
    @Override
    public Result<List<PlatformAllergyInfoDTO>> getPlatformAllergyInfoByCode(List<String> codes) {
        log.info("根据code批量获取过敏信息-前带参:{}",JsonUtil.toJSON(codes));
        return Result.success(platDictDetailService.getPlatformAllergyInfoByCodes(codes));
    }
}
