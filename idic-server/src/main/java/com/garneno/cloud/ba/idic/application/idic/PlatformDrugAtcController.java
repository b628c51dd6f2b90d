/*
 * Manages ATC drug classification records through PlatformDrugAtcClient: paged listing, lookup by
 * id, classification lists by name or by drug standard code, save and update. Save and update run
 * through ServiceTemplate callbacks. Their check step asserts required fields and throws
 * BusinessException with DUPLICATE_CONTENT for a repeated atc_code or classify_name_en. Their
 * executeService step converts the VO with PlatformDrugAtcAssembler and writes it. Update differs
 * by first loading the stored record and by ignoring matches that are that record itself.
 */
package com.garneno.cloud.ba.idic.application.idic;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.imedcloud.common.exception.BusinessException;
import com.imedcloud.common.protocol.Result;
import com.imedcloud.common.util.JsonUtil;
import com.imedcloud.common.web.template.service.ServiceCallback;
import com.imedcloud.common.web.template.service.ServiceTemplate;
import com.garneno.cloud.ba.idic.api.PlatformDrugAtcClient;
import com.garneno.cloud.ba.idic.config.annotation.Trimmed;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformDrugAtcPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IPlatformDrugAtcService;
import com.garneno.cloud.ba.idic.exception.ErrorCode;
import com.garneno.cloud.ba.idic.model.assembler.PlatformDrugAtcAssembler;
import com.garneno.cloud.ba.idic.model.request.PlatformDrugAtcVo;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugAtcClassifyDTO;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugAtcDTO;
import com.garneno.cloud.ba.idic.util.AssertUtil;
import com.garneno.cloud.ba.idic.util.StrUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "平台药品ATC药物分类表（对接：李明）")
public class PlatformDrugAtcController implements PlatformDrugAtcClient {

    private static final Logger log = LoggerFactory.getLogger(PlatformDrugAtcController.class);
    @Autowired
    private IPlatformDrugAtcService platformDrugAtcService;

    @Autowired
    private ServiceTemplate serviceTemplate;

    @Override
    @ApiOperation("分页获取平台药品ATC药物分类表")
    public Result<Page<PlatformDrugAtcDTO>> page(PlatformDrugAtcVo vo) {
        log.info("分页查询平台药品ATC药物分类信息入参:{}", JsonUtil.toJSON(vo));

        PlatformDrugAtcDTO dto = PlatformDrugAtcAssembler.toDTO(vo);

        return Result.success(platformDrugAtcService.page(dto));
    }

    @Override
    @ApiOperation(value = "根据ID获取平台药品ATC药物分类表", notes = "根据ID获取平台药品ATC药物分类表")
    public Result<PlatformDrugAtcDTO> getById(Long id) {

        log.info("根据id查询平台药品ATC药物分类信息入参:{}", id);

        return Result.success(platformDrugAtcService.getById(id));
    }

    @Override
    @ApiOperation(value = "添加平台药品ATC药物分类表", notes = "添加平台药品ATC药物分类表")
    @Trimmed
    public Result save(PlatformDrugAtcVo vo) {
        log.info("添加平台药品ATC药物分类入参：{}", JsonUtil.toJSON(vo));
        return serviceTemplate.execute(new ServiceCallback<Object>() {
            @Override
            public void check() {
                // Four fields are required: grade, code, English name and classify name. Only
                // atc_code and classify_name_en are checked for uniqueness, so classifyName may
                // repeat across records.
                AssertUtil.notNull(vo.getAtcGrade());
                AssertUtil.notEmpty(vo.getAtcCode());
                AssertUtil.notEmpty(vo.getClassifyNameEn());
                AssertUtil.notEmpty(vo.getClassifyName());

                Map<String, Object> params = new HashMap<>(2);
                params.put("atc_code", vo.getAtcCode());
                // listByMap keys are column names; any existing row with this atc_code, whatever
                // its id, makes the save a duplicate.
                Collection<PlatformDrugAtcPo> sameAtcCode = platformDrugAtcService.listByMap(params);
                if (!CollectionUtils.isEmpty(sameAtcCode))
                    throw new BusinessException(ErrorCode.DUPLICATE_CONTENT);

                // The map is cleared before reuse because listByMap joins every entry as an
                // equality condition. Left in, the atc_code entry would narrow the second lookup
                // to rows matching both values and miss a row that shares only the English name.
                params.clear();
                params.put("classify_name_en", vo.getClassifyNameEn());
                Collection<PlatformDrugAtcPo> sameClassifyNameEn = platformDrugAtcService.listByMap(params);
                if (!CollectionUtils.isEmpty(sameClassifyNameEn))
                    throw new BusinessException(ErrorCode.DUPLICATE_CONTENT);

            }

            @Override
            public Object executeService() {
                PlatformDrugAtcDTO dto = PlatformDrugAtcAssembler.toDTO(vo);

                return platformDrugAtcService.save(dto);
            }
        });
    }

    @Override
    @ApiOperation(value = "获取平台药品ATC药物成分类别", notes = "获取平台药品ATC药物成分类别")
    public Result<List<PlatformDrugAtcClassifyDTO>> listAtcClassify(String classifyName) {
        log.info("获取平台药品ATC药物成分类别入参：{}", JsonUtil.toJSON(classifyName));

        // classifyName is copied onto the DTO only when not blank, so a null or whitespace-only
        // argument sends a DTO with classifyName unset.
        PlatformDrugAtcDTO dto = new PlatformDrugAtcDTO();
        if (!StrUtils.isBlank(classifyName))
            dto.setClassifyName(classifyName);
        return Result.success(platformDrugAtcService.listAtcClassify(dto));
    }

    @Override
    @ApiOperation(value = "根据药品本位码获取药品成分类别", notes = "根据药品本位码获取药品成分类别")
    public Result<List<PlatformDrugAtcClassifyDTO>> listAtcByDrugStandardCode(String drugStandardCode) {

        // The standard code is passed through unchecked and unlogged, unlike the other reads in
        // this class.
        return Result.success(platformDrugAtcService.listAtcByDrugStandardCode(drugStandardCode));
    }

    @Override
    @ApiOperation(value = "修改平台药品ATC药物分类表", notes = "修改平台药品ATC药物分类表")
    @Trimmed
    public Result update(PlatformDrugAtcVo vo) {
        log.info("修改平台药品ATC药物分类入参：{}", JsonUtil.toJSON(vo));
        return serviceTemplate.execute(new ServiceCallback<Object>() {
            @Override
            public void check() {
                // The stored record is loaded by the incoming id and asserted non-null before any
                // field check, so the duplicate lookups below compare against the id of an
                // existing record.
                PlatformDrugAtcDTO dto = platformDrugAtcService.getById(vo.getId());
                AssertUtil.notNull(dto);

                // Same required fields as save; duplicates of atc_code or classify_name_en on
                // other records are rejected.
                AssertUtil.notNull(vo.getAtcGrade());
                AssertUtil.notEmpty(vo.getAtcCode());
                AssertUtil.notEmpty(vo.getClassifyNameEn());
                AssertUtil.notEmpty(vo.getClassifyName());

                Map<String, Object> params = new HashMap<>(2);
                params.put("atc_code", vo.getAtcCode());
                if (hasOther(platformDrugAtcService.listByMap(params)))
                    throw new BusinessException(ErrorCode.DUPLICATE_CONTENT);

                // Cleared for the same reason as in save, so this lookup filters on
                // classify_name_en alone.
                params.clear();
                params.put("classify_name_en", vo.getClassifyNameEn());
                if (hasOther(platformDrugAtcService.listByMap(params)))
                    throw new BusinessException(ErrorCode.DUPLICATE_CONTENT);
            }

            // Returns true only when a matching row has an id other than vo's. For vo id 3, rows
            // [3] give false and rows [3, 7] give true, so the edited record keeping its own code
            // or name passes.
            private boolean hasOther(Collection<PlatformDrugAtcPo> pos) {
                return !CollectionUtils.isEmpty(pos)
                        && pos.stream().anyMatch(po -> !vo.getId().equals(po.getId()));
            }

            @Override
            public Object executeService() {
                // The VO is converted again here rather than reusing the DTO loaded in check, so
                // the write carries the request's values, not the stored ones.
                PlatformDrugAtcDTO dto = PlatformDrugAtcAssembler.toDTO(vo);

                return platformDrugAtcService.update(dto);
            }
        });
    }
}
