/*
 * Calls the idic service's /orgAgeClass endpoints over HTTP, sending OrgAgeClassVo bodies and
 * receiving Result-wrapped OrgAgeClassDTO pages or lists. Create and update share one path and are
 * told apart only by POST versus PUT.
 */
package com.garneno.cloud.ba.idic.api;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.garneno.cloud.ba.idic.model.request.OrgAgeClassVo;
import com.garneno.cloud.ba.idic.model.response.OrgAgeClassDTO;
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
 * Feign client of the OrgAgeClassController endpoints of the idic service.
 */
@FeignClient(value = "idic", fallbackFactory = JustThrowFallbackFactory.class)
public interface OrgAgeClassClient {

    /**
     * Filter and paging values travel in the body of a POST, and the answer is a MyBatis-Plus
     * Page.
     */
    @PostMapping("/orgAgeClass/page")
    Result<Page<OrgAgeClassDTO>> page(@RequestBody OrgAgeClassVo vo);

    @PostMapping("/orgAgeClass/list")
    Result<List<OrgAgeClassDTO>> list(@RequestBody OrgAgeClassVo vo);

    /**
     * Same path as update; the POST verb is what selects creation.
     */
    @PostMapping("/orgAgeClass")
    Result save(@RequestBody OrgAgeClassVo vo);

    @PutMapping("/orgAgeClass")
    Result update(@RequestBody OrgAgeClassVo vo);

    /**
     * The id is sent under the query key "id", which the annotation value sets.
     */
    @DeleteMapping("/orgAgeClass")
    Result delete(@RequestParam("id") Long id);

    /**
     * Declared with a raw Result, so callers must convert the payload themselves.
     */
    @GetMapping("/orgAgeClass/selectById")
    Result selectById(@RequestParam("id") Long id);
}
