/*
 * Queries platform drug-use frequencies on the idic service and sends change, increment and delete
 * sync calls to it. Paging, listing and the single change call post a PlatformUseDrugFrequencyVo,
 * while the increment call posts a list of them. Matching pages by name through query values, and
 * delete and code lookup go by a code query value.
 */
package com.garneno.cloud.ba.idic.api;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.garneno.cloud.ba.idic.model.request.PlatformUseDrugFrequencyVo;
import com.garneno.cloud.ba.idic.model.response.PlatformUseDrugFrequencyDTO;
import com.imedcloud.common.protocol.Result;
import java.util.List;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Feign client of the PlatformUseDrugFrequencyController endpoints of the idic service.
 */
@FeignClient(value = "idic", fallbackFactory = JustThrowFallbackFactory.class)
public interface PlatformUseDrugFrequencyClient {

    @PostMapping("/platformUseDrugFrequency/page")
    Result<Page<PlatformUseDrugFrequencyDTO>> getPageByCondition(@RequestBody PlatformUseDrugFrequencyVo infoVo);

    /**
     * The page number goes under the query key "p", and the answer is a raw Page whose record type
     * is not declared.
     */
    @GetMapping("/platformUseDrugFrequency/matchPlatformUseDrugFrequency")
    Result<Page> matchPlatformUseDrugFrequency(@RequestParam("name") String name, @RequestParam("p") Integer p, @RequestParam("size") Integer size);

    @PostMapping("/platformUseDrugFrequency/listPlatformUseDrugFrequency")
    Result<Page<PlatformUseDrugFrequencyDTO>> listPlatformUseDrugFrequency(@RequestBody PlatformUseDrugFrequencyVo infoVo);

    @PostMapping("/platformUseDrugFrequency/syncChangeData")
    Result syncChangeData(@RequestBody PlatformUseDrugFrequencyVo vo);

    /**
     * The whole list travels in one POST body.
     */
    @PostMapping("/platformUseDrugFrequency/syncIncrementData")
    Result syncIncrementData(@RequestBody List<PlatformUseDrugFrequencyVo> vos);

    /**
     * Uses GET, so the attribute code travels as the "attrCode" query value.
     */
    @GetMapping("/platformUseDrugFrequency/syncDeleteData")
    Result syncDeleteData(@RequestParam("attrCode") String attrCode);

    @GetMapping("/platformUseDrugFrequency/getByCode")
    Result<PlatformUseDrugFrequencyDTO> getByCode(@RequestParam("code") String code);

    /**
     * Sends no input and leaves the answer untyped; the path alone names the action.
     */
    @GetMapping("/platformUseDrugFrequency/batchUpdateCodes")
    Result batchUpdateCodes();
}
