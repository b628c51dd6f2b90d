/*
 * REST endpoint implementing PlatformHumanClassClient with two lookups: a paged search built from
 * a query holder and a lookup by a list of codes. Both hand the work to IPlatHumanClassService and
 * wrap what it returns with Result.success.
 */
package com.garneno.cloud.ba.centerpharmacy.controller.platformdic;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.centerpharmacy.api.platformdic.PlatformHumanClassClient;
import com.garneno.cloud.ba.centerpharmacy.service.platformdic.IPlatHumanClassService;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.PlatformHumanClassVo;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatformHumanClassDTO;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

/**
 * 人群分类（平台字典中的人群分类行）
 */
@RestController
public class PlatHumanClassController implements PlatformHumanClassClient {

    @Autowired
    private IPlatHumanClassService platHumanClassService;

    @Override
    public Result<Page<PlatformHumanClassDTO>> getPageByCondition(PlatformHumanClassVo vo) {
        // Only name, current, size, beginTime and endTime are copied, so the DTO's id and code
        // stay null; a null vo throws NullPointerException.
        PlatformHumanClassDTO dto = new PlatformHumanClassDTO();
        dto.setName(vo.getName());
        dto.setCurrent(vo.getCurrent());
        dto.setSize(vo.getSize());
        dto.setBeginTime(vo.getBeginTime());
        dto.setEndTime(vo.getEndTime());
        return Result.success(platHumanClassService.pageByCondition(dto));
    }

    @Override
    public Result<List<PlatformHumanClassDTO>> getByCodes(List<String> codes) {
        // codes is passed to the service as received, with no null or empty check in this method.
        return Result.success(platHumanClassService.getByCodes(codes));
    }
}
