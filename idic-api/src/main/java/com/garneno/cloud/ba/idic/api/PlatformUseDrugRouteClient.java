/*
 * Queries platform drug-use routes on the idic service and sends change, increment and delete sync
 * calls to it. Paging, listing and the single change call post a PlatformUseDrugRouteVo, while the
 * increment call posts a list of them. Name lookups and matches use query values, and delete and
 * code lookup go by a code query value.
 */
package com.garneno.cloud.ba.idic.api;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.garneno.cloud.ba.idic.model.request.PlatformUseDrugRouteVo;
import com.garneno.cloud.ba.idic.model.response.PlatformUseDrugRouteDTO;
import com.imedcloud.common.protocol.Result;
import java.util.List;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Feign client of the PlatformUseDrugRouteController endpoints of the idic service.
 */
@FeignClient(value = "idic", fallbackFactory = JustThrowFallbackFactory.class)
public interface PlatformUseDrugRouteClient {

    @PostMapping("/platformUseDrugRoute/page")
    Result<Page<PlatformUseDrugRouteDTO>> getPageByCondition(@RequestBody PlatformUseDrugRouteVo infoVo);

    /**
     * An unpaged name lookup: the "name" query value filters, and the answer is a plain list
     * rather than a Page.
     */
    @GetMapping("/platformUseDrugRoute/listRoute")
    Result<List<PlatformUseDrugRouteDTO>> listRoute(@RequestParam("name") String name);

    /**
     * The page number goes under the key "p", and the raw Page leaves the record type undeclared.
     */
    @GetMapping("/platformUseDrugRoute/matchPlatformUseDrugRoute")
    Result<Page> matchPlatformUseDrugRoute(@RequestParam("name") String name, @RequestParam("p") Integer p, @RequestParam("size") Integer size);

    @PostMapping("/platformUseDrugRoute/listPlatformUseDrugRoute")
    Result<Page<PlatformUseDrugRouteDTO>> listPlatformUseDrugRoute(@RequestBody PlatformUseDrugRouteVo infoVo);

    @PostMapping("/platformUseDrugRoute/syncChangeData")
    Result syncChangeData(@RequestBody PlatformUseDrugRouteVo vo);

    /**
     * The whole list travels in one POST body.
     */
    @PostMapping("/platformUseDrugRoute/syncIncrementData")
    Result syncIncrementData(@RequestBody List<PlatformUseDrugRouteVo> vos);

    /**
     * Uses GET, so the attribute code travels as the "attrCode" query value.
     */
    @GetMapping("/platformUseDrugRoute/syncDeleteData")
    Result syncDeleteData(@RequestParam("attrCode") String attrCode);

    @GetMapping("/platformUseDrugRoute/getByCode")
    Result<PlatformUseDrugRouteDTO> getByCode(@RequestParam("code") String code);

    /**
     * Sends no input and leaves the answer untyped; the path alone names the action.
     */
    @GetMapping("/platformUseDrugRoute/batchUpdateCodes")
    Result batchUpdateCodes();
}
