/*
 * A REST controller for organisation disease records, implementing the client interface. It covers
 * paged queries, match-code statistics and operations, review-status changes, stepping to the next
 * record to match or review, create and update with a same-name check, delete by id, and lookups
 * by code. Most endpoints turn the request VO into a DTO through the assembler, log the VO as
 * JSON, call the disease service and wrap the outcome in a Result. Insert and update go through
 * the service template instead, with a callback that holds a check method and an executeService
 * method.
 */
package com.garneno.cloud.ba.idic.application.idic;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.imedcloud.common.protocol.Result;
import com.imedcloud.common.util.JsonUtil;
import com.imedcloud.common.web.template.service.ServiceCallback;
import com.imedcloud.common.web.template.service.ServiceTemplate;
import com.garneno.cloud.ba.idic.api.OrgDiseaseClient;
import com.garneno.cloud.ba.idic.config.annotation.Trimmed;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.OrgDiseasePo;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IOrgDiseaseService;
import com.garneno.cloud.ba.idic.exception.ErrorCode;
import com.garneno.cloud.ba.idic.model.assembler.OrgDiseaseAssembler;
import com.garneno.cloud.ba.idic.model.request.OrgDiseaseVo;
import com.garneno.cloud.ba.idic.model.response.DiseaseAndDiagnosisDTO;
import com.garneno.cloud.ba.idic.model.response.MatchCodeReviewStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.MatchCodeStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.OrgDiseaseDTO;
import com.garneno.cloud.ba.idic.model.response.orgdisease.CountDTO;
import com.garneno.cloud.ba.idic.util.AssertUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "机构疾病表（对接：王明）")
public class OrgDiseaseController implements OrgDiseaseClient {
    /**
     * Used to write each incoming request VO to the log as JSON before the service is called.
     */
    private static final Logger log = LoggerFactory.getLogger(OrgDiseaseController.class);

    /**
     * All reads and writes are handed to this service; the controller holds no state of its own.
     */
    @Autowired
    private IOrgDiseaseService orgDiseaseService;

    /**
     * Only insert and update use this template, passing it their check and execute callbacks.
     */
    @Autowired
    private ServiceTemplate serviceTemplate;

    /**
     * 分页获取机构疾病表数据
     *
     * @param infoVo 查询条件
     * @return 统一化返回
     */
    @Override
    @ApiOperation(value = "分页获取机构疾病表", notes = "分页获取机构疾病表")
    public Result<Page<OrgDiseaseDTO>> page(OrgDiseaseVo infoVo) {
        OrgDiseaseDTO dto = OrgDiseaseAssembler.toDTO(infoVo);
        log.info("分页查询机构疾病:{}", JsonUtil.toJSON(infoVo));
        return Result.success(orgDiseaseService.page(dto));
    }

    /**
     * 分页获取机构疾病关联诊断列表
     *
     * @param vo 查询条件
     * @return 统一化返回
     */
    @Override
    @ApiOperation(value = "分页获取机构疾病关联诊断列表", notes = "分页获取机构疾病关联诊断列表")
    public Result<Page<DiseaseAndDiagnosisDTO>> pageContainsDiagnosis(OrgDiseaseVo vo) {

        // 把参数转为dto
        OrgDiseaseDTO dto = OrgDiseaseAssembler.toDTO(vo);
        // 返回最终分页数据
        return Result.success(orgDiseaseService.pageContainsDiagnosis(dto));
    }

    /**
     * 分页查询机构疾病统计信息
     *
     * @param vo 查询条件
     */
    @Override
    @ApiOperation(value = "分页查询机构疾病统计信息", notes = "分页查询机构疾病统计信息")
    public Result pageCount(@RequestBody OrgDiseaseVo vo) {
        /**将参数转化为dto*/
        CountDTO dto = OrgDiseaseAssembler.toCountDTO(vo);
        // The count query takes its own CountDTO form of the request rather than the OrgDiseaseDTO
        // the other page queries use.
        log.info("分页查询机构疾病统计信息:{}", JsonUtil.toJSON(vo));
        return Result.success(orgDiseaseService.pageCount(dto));
    }


    /**
     * 分页获取机构疾病配码统计
     *
     * @param vo 查询条件
     * @return 统一化返回
     */
    @Override
    @ApiOperation(value = "分页获取机构疾病配码统计", notes = "分页获取机构疾病配码统计")
    public Result<Page<MatchCodeStatisticsDTO>> getPageMatchCodeStatisticsByCondition(@RequestBody OrgDiseaseVo vo) {
        // Match-code statistics use a dedicated assembler conversion into a
        // MatchCodeStatisticsDTO.
        MatchCodeStatisticsDTO dto = OrgDiseaseAssembler.toMatchCodeDTO(vo);
        log.info("分页获取机构疾病配码统计-带参:{}", JsonUtil.toJSON(vo));
        return Result.success(orgDiseaseService.pageMatchCodeStatisticsByCondition(dto));
    }


    /**
     * 机构疾病配码操作
     *
     * @param vo 配码信息
     * @return 统一化返回
     */
    @Override
    @ApiOperation(value = "机构疾病配码操作", notes = "机构疾病配码操作")
    public Result matchCodeOperation(@RequestBody OrgDiseaseVo vo) {
        OrgDiseaseDTO dto = OrgDiseaseAssembler.toMatchCodeOperationDTO(vo);
        log.info("机构疾病配码操作-带参:{}", JsonUtil.toJSON(vo));
        // The service returns a count. Anything above zero is reported as success; zero or less
        // becomes a business-operation failure.
        return orgDiseaseService.pageMatchCodeOperationCondition(dto) > 0 ? Result.success() : Result.failure(ErrorCode.BUSINESS_OPERATE_EXCEPTION);
    }


    /**
     * 分页查询机构疾病配码审核信息
     *
     * @param vo 查询条件
     * @return 统一化返回
     */
    @Override
    @ApiOperation(value = "分页查询机构疾病配码审核信息", notes = "分页查询机构疾病配码审核信息")
    public Result<Page<MatchCodeReviewStatisticsDTO>> getPageMatchCodeReviewByCondition(@RequestBody OrgDiseaseVo vo) {
        // The review listing builds its query DTO with a different assembler method from the
        // match-code statistics query.
        MatchCodeReviewStatisticsDTO dto = OrgDiseaseAssembler.toHumanClassMatchCodeReviewDTO(vo);
        log.info("分页查询机构疾病配码审核信息-带参:{}", JsonUtil.toJSON(vo));
        return Result.success(orgDiseaseService.pageMatchCodeReviewByCondition(dto));
    }


    /**
     * 修改机构疾病审核状态
     *
     * @param infoVo 修改信息
     * @return 统一化返回
     */
    @Override
    @ApiOperation(value = "修改机构疾病审核状态", notes = "修改机构疾病审核状态")
    @Trimmed
    public Result updateReviewStatus(@RequestBody OrgDiseaseVo infoVo) {
        OrgDiseaseDTO dto = OrgDiseaseAssembler.toDTO(infoVo);
        log.info("修改机构疾病审核状态带参:{}", JsonUtil.toJSON(infoVo));
        // This follows the same rule as the match-code operation: a count above zero means
        // success, otherwise a business-operation failure.
        return orgDiseaseService.updateReviewStatus(dto) > 0 ? Result.success() : Result.failure(ErrorCode.BUSINESS_OPERATE_EXCEPTION);

    }


    /**
     * 审核配码下一条数据
     *
     * @param vo 查询条件
     * @return 统一化返回
     */
    @Override
    @ApiOperation(value = " 审核配码下一条数据", notes = " 审核配码下一条数据")
    public Result<OrgDiseaseDTO> nextData(OrgDiseaseVo vo) {
        OrgDiseaseDTO dto = OrgDiseaseAssembler.toDTO(vo);
        log.info("审核配码下一条数据-带参:{}", JsonUtil.toJSON(vo));
        // The result is dereferenced just below, so nextData must return an object. A blank code
        // on that object is taken to mean no record is left.
        OrgDiseaseDTO next = orgDiseaseService.nextData(dto);
        if (StringUtils.isBlank(next.getCode())) {
            // If functionOperation is neither "MatchCode" nor "Review", msg stays empty and the
            // failure carries an empty message.
            String msg = "";
            if ("MatchCode".equals(vo.getFunctionOperation())) {
                msg = "已无待配码数据";
            } else if ("Review".equals(vo.getFunctionOperation())) {
                msg = "已无待审核数据";
            }
            return Result.failure(msg);
        }
        return Result.success(next);

    }


    @Override
    @ApiOperation(value = "新增机构疾病", notes = "新增机构疾病")
    public Result insert(OrgDiseaseVo infoVo) {
        log.info("新增机构疾病信息：{}", JsonUtil.toJSON(infoVo));

        // The template receives an anonymous callback. check validates the request, and
        // executeService performs the insert and supplies the return value.
        return serviceTemplate.execute(new ServiceCallback<Object>() {
            public void check() {
                // 名称 不能为空
                AssertUtil.isBlank(infoVo.getName());
                // 机构编码 不能为空
                AssertUtil.isBlank(infoVo.getOrgCode());
                // There are exactly two lookup keys, name and org_code, so the map is created with
                // capacity 2.
                Map<String, Object> params = new HashMap<>(2);
                params.put("name", infoVo.getName());
                params.put("org_code", infoVo.getOrgCode());
                // 同机构 不允许出现同名疾病
                List<OrgDiseaseDTO> list = orgDiseaseService.selectByMap(params);
                // The list holds the records with this name in this organisation. It goes to
                // isBlankCollection so that an existing same-name record blocks the insert.
                AssertUtil.isBlankCollection(list);
            }

            @Override
            public Object executeService() {
                // The VO is converted only in the service step, so the check step works directly
                // on the raw request fields.
                OrgDiseaseDTO dto = OrgDiseaseAssembler.toDTO(infoVo);
                return orgDiseaseService.insert(dto);
            }
        });
    }


    @Override
    @ApiOperation(value = "修改机构疾病", notes = "修改机构疾病")
    @Trimmed
    public Result update(OrgDiseaseVo infoVo) {
        log.info("修改机构疾病信息：{}", JsonUtil.toJSON(infoVo));

        return serviceTemplate.execute(new ServiceCallback<Object>() {
            public void check() {

                // ID 不能为空
                AssertUtil.isBlankObject(infoVo.getId());
                // 名称 不能为空
                AssertUtil.isBlank(infoVo.getName());
                // Duplicate lookup is keyed on name plus org_code taken from the request (the
                // stored one if none is given), so the same name may exist in other organisations.
                String orgCode = infoVo.getOrgCode();
                // Example: if the request gives no org code and the record's id is 7, the org code
                // stored on record 7 is used. If no record 7 exists, org_code stays null in the
                // lookup.
                if (orgCode == null) {
                    OrgDiseasePo current = orgDiseaseService.getById(infoVo.getId());
                    orgCode = current == null ? null : current.getOrgCode();
                }
                Map<String, Object> params = new HashMap<>(2);
                params.put("name", infoVo.getName());
                params.put("org_code", orgCode);
                // 同机构 不允许出现同名疾病
                List<OrgDiseaseDTO> list = orgDiseaseService.selectByMap(params);
                // The record being updated is dropped from the matches, so keeping a record's own
                // name is not a duplicate. Example: record 7 named "X" is saved again as "X"; the
                // lookup returns record 7, the filter removes it, and the list is empty. getId()
                // is safe to call here because the id was checked above.
                List<OrgDiseaseDTO> dtoList = list.stream().filter(v -> !infoVo.getId().equals(v.getId()))
                        .collect(Collectors.toList());
                AssertUtil.isBlankCollection(dtoList);
            }

            @Override
            public Object executeService() {
                OrgDiseaseDTO dto = OrgDiseaseAssembler.toDTO(infoVo);
                // The update is passed the full DTO built from the request. It is not merged with
                // the record fetched in check.
                return orgDiseaseService.update(dto);
            }
        });
    }


    @Override
    @ApiOperation(value = "根据主键ID删除机构疾病", notes = "根据主键ID删除机构疾病")
    public Result deleteById(Long id) {
        // removeById returns a boolean. False is mapped to an internal-server-error code, unlike
        // the business-operation code the other write endpoints use.
        return orgDiseaseService.removeById(id) ? Result.success() : Result.failure(ErrorCode.INTERNAL_SERVER_ERROR);
    }


    @Override
    @ApiOperation(value = "根据code获取单个疾病", notes = "根据code获取单个疾病")
    public Result<OrgDiseaseDTO> getByCode(String code) {
        // The code is passed straight to the service, and whatever it returns is wrapped as
        // success, including a missing record.
        return Result.success(orgDiseaseService.getByCode(code));
    }

    @Override
    @ApiOperation(value = "根据条件获取疾病列表", notes = "根据条件获取疾病列表")
    public Result<List<OrgDiseaseDTO>> listByParams(OrgDiseaseVo vo) {
        OrgDiseaseDTO dto = OrgDiseaseAssembler.toDTO(vo);
        // The list query reuses the general toDTO conversion, so any filter field the assembler
        // copies can narrow the result.
        return Result.success(orgDiseaseService.listByParams(dto));
    }

    @Override
    @ApiOperation(value = "根据code批量获取过疾病", notes = "根据code批量获取过疾病")
    public Result<List<OrgDiseaseDTO>> getByCodes(List<String> codes) {
        // The code list is passed through unchanged. Any empty or duplicate codes are left to the
        // service to handle.
        return Result.success(orgDiseaseService.getByCodes(codes));
    }

    @Override
    @ApiOperation(value = "根据机构疾病编码或者扩展编码获取对应机构的列表", notes = "根据机构疾病编码或者扩展编码获取对应机构的列表")
    public Result<List<OrgDiseaseDTO>> getByOrgCodeAndCodes(String orgCode, List<String> codes) {
        // Both the organisation code and the code list go straight to the service, which does the
        // matching described in the operation note.
        return Result.success(orgDiseaseService.getByOrgCodeAndCodes(orgCode, codes));
    }
}
