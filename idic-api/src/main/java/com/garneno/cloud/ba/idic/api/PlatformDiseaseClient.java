/*
 * Declares the Feign contract for platform disease records on the idic service, with paths under
 * /platformDisease. Disease searches and writes send a PlatformDiseaseVo as JSON. The
 * diagnosis-list endpoint takes a PlatformDiagnosisVo instead, so its filters and paging fields
 * follow the diagnosis request type while the path stays under the disease prefix.
 * pageContainsDiagnosis returns pages of DiseaseAndDiagnosisDTO. The smart-matching search and the
 * single-code lookup use GET query parameters, batch lookups post a code array, and every reply is
 * wrapped in Result.
 */
package com.garneno.cloud.ba.idic.api;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.idic.model.request.PlatformDiagnosisVo;
import com.garneno.cloud.ba.idic.model.request.PlatformDiseaseVo;
import com.garneno.cloud.ba.idic.model.response.DiseaseAndDiagnosisDTO;
import com.garneno.cloud.ba.idic.model.response.PlatformDiagnosisDTO;
import com.garneno.cloud.ba.idic.model.response.PlatformDiseaseDTO;

import io.swagger.annotations.ApiOperation;

import java.util.List;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 平台疾病接口
 */
@FeignClient(value = "idic",fallbackFactory = JustThrowFallbackFactory.class)
public interface PlatformDiseaseClient {

    /**
     * 分页查询平台疾病
     * @param platformDiseaseVo
     * @return Page<PlatformDiseaseDTO>
     */
    @PostMapping(value = "/platformDisease/page")
    @ApiOperation(value = " 平台疾病信息-带参", notes = " 平台疾病信息-带参")
    public Result<Page<PlatformDiseaseDTO>> getPageByCondition(@RequestBody PlatformDiseaseVo platformDiseaseVo);

    /**
     * 疾病包含诊断统计
     * @param p
     * @return
     */
    @PostMapping(value = "/platformDisease/pageContainsDiagnosis")
    Result<Page<DiseaseAndDiagnosisDTO>> pageContainsDiagnosis(@RequestBody PlatformDiseaseVo p);

    /**
     * 分页查询平台疾病关联诊断
     * @param platformDiagnosisVo
     * @return Page<PlatformDiagnosisDTO>
     */
    @PostMapping(value = "/platformDisease/diagnosisList")
    @ApiOperation(value = " 平台疾病关联诊断信息-带参", notes = " 平台疾病关联诊断信息-带参")
    public Result<Page<PlatformDiagnosisDTO>> getDiagnosisList(@RequestBody PlatformDiagnosisVo platformDiagnosisVo);

    /**
     * 添加平台疾病
     * @param platformDiseaseVo
     * @return
     */
    @PostMapping(value = "/platformDisease")
    @ApiOperation(value = "添加平台疾病信息", notes = "添加平台疾病信息")
    public Result save(@RequestBody PlatformDiseaseVo platformDiseaseVo);

    /**
     * 更新平台疾病信息
     * @param platformDiseaseVo
     * @return
     */
    @PutMapping(value = "/platformDisease")
    @ApiOperation(value = "修改平台疾病", notes = "修改平台疾病")
    public Result update(@RequestBody PlatformDiseaseVo platformDiseaseVo);
    
    /**
     * Takes the same PlatformDiseaseVo as getPageByCondition and also returns a Page of
     * PlatformDiseaseDTO. It calls a separate endpoint, however, so each method reaches its own
     * server handler and the two should not be treated as interchangeable.
     */
    @PostMapping(value = "/platformDisease/listDisease")
    Result<Page<PlatformDiseaseDTO>> listDisease(@RequestBody PlatformDiseaseVo platformDiseaseVo);

    /**
     * 智能配码平台疾病配码-带参
     * @param name
     * @param page
     * @param size
     * @return
     */
    @GetMapping(value = "/platformDisease/matchPlatformDisease")
    @ApiOperation(value = " 智能配码平台疾病配码-带参", notes = " 智能配码平台疾病配码-带参")
    public Result<Page> matchPlatformDisease(@RequestParam("name")String name, @RequestParam("p") Integer page, @RequestParam("size") Integer size);
    
    /**
     * Fetches one disease by code, sent as the query parameter code. The reply data is a single
     * PlatformDiseaseDTO.
     */
    @GetMapping(value = "/platformDisease/getByCode")
    Result<PlatformDiseaseDTO> getByCode(@RequestParam("code") String code);

    /**
     * Posts the codes as a JSON array body, which keeps large lists out of the query string, and
     * decodes the reply as a list of PlatformDiseaseDTO.
     */
    @PostMapping("/platformDisease/getByCodes")
    Result<List<PlatformDiseaseDTO>> getByCodes(@RequestBody List<String> codes);
}
