/*
 * Declares the Feign contract for platform allergy records on the idic service, with every path
 * under /platformAllergyInfo. Searches and writes post or put a PlatformAllergyInfoVo as JSON. The
 * smart-matching search and the single-code lookup use GET with query parameters, and the matching
 * search sends the page number under the name p rather than page. Replies arrive wrapped in
 * Result, with paged lists as MyBatis-Plus Page objects.
 */
package com.garneno.cloud.ba.idic.api;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.idic.model.request.PlatformAllergyInfoVo;
import com.garneno.cloud.ba.idic.model.response.PlatformAllergyInfoDTO;

import io.swagger.annotations.ApiOperation;

import java.util.List;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Spring creates a proxy bean for this interface at runtime and routes its calls to instances
 * registered under the service name idic, the same name every client in this package uses.
 */
@FeignClient(value = "idic",fallbackFactory = JustThrowFallbackFactory.class)
public interface PlatformAllergyInfoClient {

    /**
     * 分页查询平台过敏信息
     * @param platformAllergyVo
     * @return Page<PlatformAllergyInfoDTO>
     */
    @PostMapping(value = "/platformAllergyInfo/page")
    @ApiOperation(value = " 平台过敏信息-带参", notes = " 平台过敏信息-带参")
    public Result<Page<PlatformAllergyInfoDTO>> getPageByCondition(@RequestBody PlatformAllergyInfoVo platformAllergyVo);

    /**
     * 添加平台过敏信息
     * @param platformAllergyInfoVo
     * @return
     */
    @PostMapping(value = "/platformAllergyInfo")
    @ApiOperation(value = "添加平台过敏信息", notes = "添加平台过敏信息")
    public Result save(@RequestBody PlatformAllergyInfoVo platformAllergyInfoVo);

    /**
     * 更新平台过敏信息
     * @param platformAllergyInfoVo
     * @return
     */
    @PutMapping(value = "/platformAllergyInfo")
    @ApiOperation(value = "修改平台过敏", notes = "修改平台过敏")
    public Result update(@RequestBody PlatformAllergyInfoVo platformAllergyInfoVo);
    
    /**
     * 过敏配码
     * @param vo
     * @return
     */
    @PostMapping("/platformAllergyInfo/listPlatformAllergyInfo")
    Result<Page<PlatformAllergyInfoDTO>> listPlatformAllergyInfo(@RequestBody PlatformAllergyInfoVo vo);

    /**
     * 智能配码平台过敏配码-带参
     * @param name
     * @param page
     * @param size
     * @return
     */
    @GetMapping(value = "/platformAllergyInfo/matchPlatformAllergyInfo")
    @ApiOperation(value = " 智能配码平台过敏配码-带参", notes = " 智能配码平台过敏配码-带参")
    public Result<Page> matchPlatformAllergyInfo(@RequestParam("name")String name, @RequestParam("p") Integer page, @RequestParam("size") Integer size);
    
    /**
     * Fetches one allergy record by code. The code travels as the query parameter code, and the
     * reply data is decoded as a single PlatformAllergyInfoDTO.
     */
    @GetMapping(value = "/platformAllergyInfo/getByCode")
    Result<PlatformAllergyInfoDTO> getByCode(@RequestParam("code") String code);

    /**
     * Batch counterpart of getByCode. The code list is posted as a JSON array body rather than as
     * repeated query parameters, and the reply is decoded as a list of PlatformAllergyInfoDTO.
     */
    @PostMapping("/platformAllergyInfo/getByCodes")
    Result<List<PlatformAllergyInfoDTO>> getByCodes(@RequestBody List<String> codes);
}
