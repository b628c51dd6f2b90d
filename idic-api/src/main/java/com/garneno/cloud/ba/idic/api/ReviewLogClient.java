/*
 * Reads and writes review-log entries on the idic service. A query object is posted to the page
 * path, and insert posts one entry and gets a ReviewLogDTO back.
 */
package com.garneno.cloud.ba.idic.api;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.garneno.cloud.ba.idic.model.request.ReviewLogVo;
import com.garneno.cloud.ba.idic.model.response.ReviewLogDTO;
import com.imedcloud.common.protocol.Result;
import java.util.List;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Feign client of the ReviewLogController endpoints of the idic service.
 */
@FeignClient(value = "idic", fallbackFactory = JustThrowFallbackFactory.class)
public interface ReviewLogClient {

    /**
     * Although the path ends in /page, the declared answer is a List, not a Page, so no paging
     * totals reach the caller.
     */
    @PostMapping("/reviewLog/page")
    Result<List<ReviewLogDTO>> getPageByCondition(@RequestBody ReviewLogVo vo);

    @PostMapping("/reviewLog")
    Result<ReviewLogDTO> insert(@RequestBody ReviewLogVo vo);
}
