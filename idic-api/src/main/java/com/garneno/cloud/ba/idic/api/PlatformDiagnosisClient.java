/*
 * Declares the Feign contract for platform ICD-10 diagnosis records on the idic service, with all
 * paths under /platformDiagnosis. Most calls post a PlatformDiagnosisVo as a JSON body, so one
 * request type carries filters, paging fields and edit data. Single-code lookups use GET query
 * parameters, and batch lookups post a JSON array of code strings. The relation endpoints share
 * the same request type, and two of them reply with a single PlatformDiagnosisDTO. The
 * initialisation call returns void, so Feign discards any response body and only an HTTP error
 * reaches the caller.
 */
package com.garneno.cloud.ba.idic.api;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.idic.model.request.PlatformDiagnosisVo;
import com.garneno.cloud.ba.idic.model.response.PlatformDiagnosisDTO;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Spring creates the proxy bean for this interface and sends its calls to instances registered
 * under the service name idic.
 */
@FeignClient(value = "idic",fallbackFactory = JustThrowFallbackFactory.class)
public interface PlatformDiagnosisClient {

    /**
     * 查询平台ICD10诊断信息
     * @param platformDiagnosisVo
     * @return Page<PlatformDiagnosisDTO>
     */
    @PostMapping(value = "/platformDiagnosis/page")
    @ApiOperation(value = " 平台ICD10诊断信息-带参", notes = " 平台过敏信息-带参")
    Result<Page<PlatformDiagnosisDTO>> getPageByCondition(@RequestBody PlatformDiagnosisVo platformDiagnosisVo);

    /**
     * 平台ICD10诊断信息-列表查询
     * @param platformDiagnosisVo
     * @return
     */
    @PostMapping(value = "/platformDiagnosis/relationPage")
    @ApiOperation(value = "平台ICD10诊断信息-带参", notes = " 平台icd信息-带参")
    Result<Page<PlatformDiagnosisDTO>> relationPage(@RequestBody PlatformDiagnosisVo platformDiagnosisVo);

    /**
     * 添加平台ICD10诊断信息
     * @param platformDiagnosisVo
     * @return
     */
    @PostMapping(value = "/platformDiagnosis")
    @ApiOperation(value = "添加平台ICD10诊断信息", notes = "添加平台ICD10诊断信息")
    Result save(@RequestBody PlatformDiagnosisVo platformDiagnosisVo);

    /**
     * 更新平台诊断信息
     * @param platformDiagnosisVo
     * @return
     */
    @PutMapping(value = "/platformDiagnosis")
    @ApiOperation(value = "修改平台ICD10诊断", notes = "修改平台ICD10诊断")
    Result update(@RequestBody PlatformDiagnosisVo platformDiagnosisVo);
    
    /**
     * Sends one code as the query parameter code and decodes a plain list rather than a Page, so
     * no paging fields are sent or returned.
     */
    @GetMapping(value = "/platformDiagnosis/listDiagnosis")
    Result<List<PlatformDiagnosisDTO>> listDiagnosis(@RequestParam("code") String code);
    
    /**
     * 配码管理-icd对照统计
     * @return
     */
    @PostMapping(value = "/platformDiagnosis/getRelationCount")
    @ApiOperation(value = " 平台ICD10诊断信息-带参", notes = " 平台过敏信息-带参")
    Result<Page<PlatformDiagnosisDTO>> getRelationCount(@RequestBody PlatformDiagnosisVo p);
    
    /**
     * 检验当前icd配码是否之前被配
     * @param p
     * @return
     */
    @PostMapping(value = "/platformDiagnosis/checkRelation")
    @ApiOperation(value = " 平台ICD10诊断信息-带参", notes = " 平台过敏信息-带参")
    Result<PlatformDiagnosisDTO> checkRelation(@RequestBody PlatformDiagnosisVo p);
    
    /**
     * 取消配码icd
     * @param p
     * @return
     */
    @PostMapping(value = "/platformDiagnosis/cancelRelation")
    @ApiOperation(value = " 平台ICD10诊断信息-带参", notes = " 平台过敏信息-带参")
    Result<PlatformDiagnosisDTO> cancelRelation(@RequestBody PlatformDiagnosisVo p);
    
    /**
     * Posts the whole PlatformDiagnosisVo as the body and returns a Page, so the paging values
     * travel inside the request object rather than as query parameters.
     */
    @PostMapping("/platformDiagnosis/listPlatformDiagnosis")
    Result<Page<PlatformDiagnosisDTO>> listPlatformDiagnosis(@RequestBody PlatformDiagnosisVo vo);
    
    /**
     * 智能配码平台ICD10诊断配码-带参
     * @param name
     * @param page
     * @param size
     * @return
     */
    @GetMapping(value = "/platformDiagnosis/matchPlatformDiagnosis")
    @ApiOperation(value = " 智能配码平台ICD10诊断配码-带参", notes = " 智能配码平台ICD10诊断配码-带参")
    public Result<Page> matchPlatformDiagnosis(@RequestParam("name")String name, @RequestParam("p") Integer page, @RequestParam("size") Integer size);
    
    /**
     * Single-code lookup. The code is URL-encoded into the query parameter code, and the reply
     * data is one PlatformDiagnosisDTO.
     */
    @GetMapping(value = "/platformDiagnosis/getByCode")
    Result<PlatformDiagnosisDTO> getByCode(@RequestParam("code") String code);

    /**
     * Posts filter fields in a PlatformDiagnosisVo but returns an unpaged list. By contrast,
     * getPageByCondition takes the same request type and returns a Page.
     */
    @PostMapping(value = "/platformDiagnosis/listByParams")
    public Result<List<PlatformDiagnosisDTO>> listByParams(@RequestBody PlatformDiagnosisVo platformDiagnosisVo);

    /**
     * Batch lookup that posts the codes as a JSON array. The reply data is a list of
     * PlatformDiagnosisDTO.
     */
    @PostMapping("/platformDiagnosis/getByCodes")
    Result<List<PlatformDiagnosisDTO>> getByCodes(@RequestBody List<String> codes);

    /**
     * Has the same body shape as getByCodes, a JSON array of strings, but targets a separate
     * endpoint. The two calls must not be swapped even though their signatures are identical.
     */
    @PostMapping("/platformDiagnosis/getByIcd10Codes")
    Result<List<PlatformDiagnosisDTO>> getByIcd10Codes(@RequestBody List<String> codes);

    /** Regenerates the code of every platform diagnosis. */
    @GetMapping("/platformDiagnosis/initPlatformDiagnosisCode")
    void initPlatformDiagnosisCode();
}
