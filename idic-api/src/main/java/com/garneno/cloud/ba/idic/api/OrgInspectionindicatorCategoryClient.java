/*
 * Fetches every inspection-indicator category from the idic service in one GET with no parameters,
 * returning them as a list inside a Result.
 */
package com.garneno.cloud.ba.idic.api;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.garneno.cloud.ba.idic.model.response.OrgInspectionindicatorCategoryDTO;
import com.imedcloud.common.protocol.Result;
import java.util.List;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;

/**
 * Feign client of the OrgInspectionindicatorCategoryController endpoints of the idic service.
 */
@FeignClient(value = "idic", fallbackFactory = JustThrowFallbackFactory.class)
public interface OrgInspectionindicatorCategoryClient {

    /**
     * No paging or filter is sent, so everything the server returns arrives in a single response.
     */
    @GetMapping("/orgInspectionindicatorCategory/listAll")
    Result<List<OrgInspectionindicatorCategoryDTO>> listAll();
}
