/*
 * Calls the department endpoints of the idic service through Feign. Save, update and delete share
 * one path and differ by HTTP method, while listing goes either through a posted filter or through
 * a GET by organ id.
 */
package com.garneno.cloud.ba.idic.api;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.garneno.cloud.ba.idic.model.request.IdicDepartmentVo;
import com.garneno.cloud.ba.idic.model.response.IdicDepartmentDTO;
import com.imedcloud.common.protocol.Result;
import java.util.List;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Feign client of the IdicDepartmentController endpoints of the idic service.
 */
@FeignClient(value = "idic", fallbackFactory = JustThrowFallbackFactory.class)
public interface IdicDepartmentClient {

    /**
     * The filter VO travels as a JSON body, which is why listing uses POST.
     */
    @PostMapping("/idicDepartment/list")
    Result<List<IdicDepartmentDTO>> list(@RequestBody IdicDepartmentVo vo);

    /**
     * organId is sent as a query parameter.
     */
    @GetMapping("/idicDepartment/listByOrganId")
    Result<List<IdicDepartmentDTO>> listByOrganId(@RequestParam("organId") String organId);

    @PostMapping("/idicDepartment")
    Result<IdicDepartmentDTO> save(@RequestBody IdicDepartmentVo vo);

    /**
     * Returns an untyped Result, so callers get no typed payload.
     */
    @PutMapping("/idicDepartment")
    Result update(@RequestBody IdicDepartmentVo vo);

    /**
     * The id goes out as a query parameter, and the request has no body.
     */
    @DeleteMapping("/idicDepartment")
    Result delete(@RequestParam("id") Long id);
}
