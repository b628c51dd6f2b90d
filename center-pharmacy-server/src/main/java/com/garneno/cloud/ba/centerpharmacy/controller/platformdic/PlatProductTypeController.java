/*
 * Exposes a paged query of platform product types through PlatformProductTypesClient, converting
 * the request VO to a DTO and passing it to IPlatDictDetailService.
 */
package com.garneno.cloud.ba.centerpharmacy.controller.platformdic;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.imedcloud.common.protocol.Result;
import com.imedcloud.common.util.JsonUtil;
import com.garneno.cloud.ba.centerpharmacy.api.platformdic.PlatformProductTypesClient;
import com.garneno.cloud.ba.centerpharmacy.service.platformdic.IPlatDictDetailService;
import com.garneno.cloud.ba.pharmacycenter.model.assembler.PlatformProductTypeAssembler;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.PlatformProductTypeVo;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatformProductTypeDTO;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class PlatProductTypeController implements PlatformProductTypesClient {

    private static final Logger log = LoggerFactory.getLogger(PlatProductTypeController.class);

    @Autowired
    private IPlatDictDetailService platDictDetailService;

    /**
     * 分页查询平台产品类型
     *
     * @param vo
     * @return
     */
    @Override
    public Result<Page<Map<String,Object>>> getPageByCondition(PlatformProductTypeVo vo){
        // The assembler runs before the log line, and the service receives only the DTO; the page
        // comes back as maps rather than typed records, wrapped in Result.success.
        PlatformProductTypeDTO dto = PlatformProductTypeAssembler.toDTO(vo);
        log.info("分页过敏信息-前带参:{}",JsonUtil.toJSON(vo));
        return Result.success(platDictDetailService.pagePlatformProductTypeByCondition(dto));
    }

}
