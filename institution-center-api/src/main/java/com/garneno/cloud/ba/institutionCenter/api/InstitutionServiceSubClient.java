/*
 * Declares the Feign client through which other services reach the institutionCenter service's
 * service-subscription endpoints: batch save and update, a lookup by source code, and two paged
 * listings. Spring Cloud OpenFeign builds the implementation at runtime. Each method becomes an
 * HTTP request to the path on its mapping, and the reply is decoded into the Result envelope. The
 * calls are independent: they share no state and need no particular order.
 */
package com.garneno.cloud.ba.institutionCenter.api;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.entity.request.service.InstitutionServiceInsPageQueryVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.service.InstitutionServicePageQueryVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.service.InstitutionServiceSaveVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.service.InstitutionServiceUpdateVO;
import com.garneno.cloud.ba.institutionCenter.entity.response.service.InstitutionServiceDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.service.InstitutionServiceInsPageQueryDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.service.InstitutionServicePageQueryDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.service.InstitutionServiceQueryDTO;
import com.garneno.cloud.ba.institutionCenter.swagger.ApiVersion;
import com.garneno.cloud.ba.institutionCenter.util.ValidList;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@Api(tags = "服务订阅API")
@FeignClient(value = "institutionCenter", fallbackFactory = JustThrowFallbackFactory.class)
public interface InstitutionServiceSubClient {

    @PostMapping("/serviceSubscribe/save")
    @ApiOperation("新增服务订阅信息")
    @ApiVersion(group = "V1.1.0")
    Result<List<InstitutionServiceDTO>> save(@RequestBody @Valid ValidList<InstitutionServiceSaveVO> validList);

    @PostMapping("/serviceSubscribe/update")
    @ApiOperation("更新服务订阅信息")
    @ApiVersion(group = "V1.1.0")
    Result<List<InstitutionServiceDTO>> update(@RequestBody @Valid ValidList<InstitutionServiceUpdateVO> validList);

    /**
     * sourceCode is a required query parameter, while institutionCode may be passed as null, in
     * which case Feign leaves it out of the query string.
     */
    @GetMapping("/serviceSubscribe/query")
    @ApiOperation("查询服务订阅信息")
    @ApiVersion(group = "V1.1.0")
    Result<List<InstitutionServiceQueryDTO>> query(@RequestParam(name = "sourceCode") String sourceCode,
                                                   @RequestParam(name = "institutionCode", required = false) String institutionCode);

    /**
     * Both paged queries use POST so that the filter and paging fields travel in the JSON body,
     * and the reply is a MyBatis-Plus IPage holding the page's records together with the paging
     * totals.
     */
    @PostMapping("/serviceSubscribe/institution/query")
    @ApiOperation("查询机构服务订阅列表")
    @ApiVersion(group = "V1.1.0")
    Result<IPage<InstitutionServiceInsPageQueryDTO>> insPageQuery(@RequestBody InstitutionServiceInsPageQueryVO queryVO);

    @PostMapping("/serviceSubscribe/service/query")
    @ApiOperation("查询机构服务订阅详情")
    @ApiVersion(group = "V1.1.0")
    Result<IPage<InstitutionServicePageQueryDTO>> servicePageQuery(@RequestBody InstitutionServicePageQueryVO queryVO);
}
