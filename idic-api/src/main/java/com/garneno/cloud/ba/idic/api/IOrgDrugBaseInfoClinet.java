/*
 * Declares a Spring Cloud OpenFeign client for the remote "idic" service's /orgDrugBaseInfo
 * endpoints, which handle organisation drug package records. Spring generates the implementation,
 * and each method becomes one HTTP call. Request objects go out as JSON bodies, query parameters
 * or a multipart part, and replies come back wrapped in Result. No state is shared between calls,
 * and the calls need no set order.
 */
package com.garneno.cloud.ba.idic.api;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.idic.model.request.orgdrug.OrgDrugInfoRouteVo;
import com.garneno.cloud.ba.idic.model.request.orgdrug.OrgPackageDrugVo;
import com.garneno.cloud.ba.idic.model.response.OrgDrugBaseInfoDTO;

import io.swagger.annotations.ApiOperation;

import java.io.IOException;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.multipart.MultipartFile;

/**
 * The value names the service to call, and the fallback factory is the one Feign uses when a call
 * fails.
 */
@FeignClient(value = "idic", fallbackFactory = JustThrowFallbackFactory.class)
public interface IOrgDrugBaseInfoClinet {

    /**
     * 批量保存
     */
    @PostMapping("/orgDrugBaseInfo/saveBatch")
    Result saveBatch(@RequestBody OrgDrugInfoRouteVo orgDrugInfoRouteVo);

    @ApiOperation(value = "药品包装信息列表查询", notes = "药品包装信息列表查询")
    @PostMapping("/orgDrugBaseInfo/getPackageList")
    Result<Page<OrgDrugBaseInfoDTO>> getPackageList(@RequestBody OrgPackageDrugVo query);

    /**
     * With a void return, Feign hands no response body, such as the template file, back to the
     * caller.
     */
    @ApiOperation(value = "药品包装信息模板下载", notes = "药品包装信息模板下载")
    @GetMapping(value = "/orgDrugBaseInfo/downloadTemplated")
    void downloadTemplated() throws IOException;

    @ApiOperation(value = "药品包装信息批量同步", notes = "药品包装信息批量同步")
    @PostMapping(value = "/orgDrugBaseInfo/upload", consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    Result upload(@RequestPart("file") MultipartFile file) throws Exception;

    @ApiOperation(value = "药品包装信息单个修改", notes = "药品包装信息修改")
    @PostMapping(value = "/orgDrugBaseInfo/update")
    Result update(@RequestBody OrgDrugBaseInfoDTO orgDrugBaseInfoVo);

    /**
     * The file name goes out as the fileName query parameter.
     */
    @ApiOperation(value = "导出药品包装信息问题数据", notes = "导出药品包装信息问题数据")
    @GetMapping(value = "/orgDrugBaseInfo/word/downloadErrorImportData")
    void downloadErrorImportData(@RequestParam("fileName") String fileName) throws IOException;

    @ApiOperation(value = "根据id查药品详情")
    @GetMapping(value = "/orgDrugBaseInfo/getById")
    Result<OrgDrugBaseInfoDTO> getById(@RequestParam("id") Long id);
}
