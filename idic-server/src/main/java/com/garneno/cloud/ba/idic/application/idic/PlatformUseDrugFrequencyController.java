/*
 * Serves the platform drug administration frequency endpoints of PlatformUseDrugFrequencyClient.
 * These cover paging, lookup by code, code matching through IMatchApiService, and sync endpoints
 * that push changed, new and deleted entries into IPlatformUseDrugFrequencyService. Requests are
 * converted to DTOs by PlatformUseDrugFrequencyAssembler. The incremental sync filters its batch
 * against stored sync_code values before writing, and batchUpdateCodes fills in missing codes row
 * by row.
 */
package com.garneno.cloud.ba.idic.application.idic;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.imedcloud.common.protocol.Result;
import com.imedcloud.common.util.IdGenerator;
import com.imedcloud.common.util.JsonUtil;
import com.imedcloud.common.web.template.service.ServiceTemplate;
import com.garneno.cloud.ba.idic.api.IMatchApiService;
import com.garneno.cloud.ba.idic.api.PlatformUseDrugFrequencyClient;
import com.garneno.cloud.ba.idic.application.assembler.PlatformUseDrugFrequencyAssembler;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformUseDrugFrequencyPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IPlatformUseDrugFrequencyService;
import com.garneno.cloud.ba.idic.exception.ErrorCode;
import com.garneno.cloud.ba.idic.model.request.PlatformUseDrugFrequencyVo;
import com.garneno.cloud.ba.idic.model.response.PlatformUseDrugFrequencyDTO;
import com.garneno.cloud.ba.idic.model.response.ResponeListData;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "平台给药频次表（对接：张三）")
public class PlatformUseDrugFrequencyController implements PlatformUseDrugFrequencyClient {
    private static final Logger log = LoggerFactory.getLogger(PlatformUseDrugFrequencyController.class);
    @Autowired
    private IPlatformUseDrugFrequencyService platformUseDrugFrequencyService;
    @Resource
    private IMatchApiService iMatchApiService;
    @Autowired
    private ServiceTemplate serviceTemplate;

    /**
     * 分页查询平台给药频次
     *
     * @param infoVo 请求参数
     * @return 结果
     */
    @ApiOperation(value = " 平台给药频次信息-带参", notes = " 平台给药频次信息-带参")
    public Result<Page<PlatformUseDrugFrequencyDTO>> getPageByCondition(PlatformUseDrugFrequencyVo infoVo) {
        PlatformUseDrugFrequencyDTO dto = PlatformUseDrugFrequencyAssembler.toDTO(infoVo);
        log.info("平台给药频次信息-前带参:{}", JsonUtil.toJSON(infoVo));
        return Result.success(platformUseDrugFrequencyService.pageByCondition(dto));
    }

    /**
     * 智能配码
     */
    @ApiOperation(value = " 智能配码平台给药频次配码-带参", notes = " 智能配码平台给药频次配码-带参")
    public Result<Page> matchPlatformUseDrugFrequency(String name, Integer p, Integer size) {
        // The name and page arguments go straight to the match service; the Page built below
        // carries only records and total, not p or size.
        ResponeListData responeListData = iMatchApiService.matchPlatformUseDrugFrequency(name, p, size);
        if (ObjectUtils.isNotEmpty(responeListData)) {
            // For a plain object, lang3 isNotEmpty means non-null, so any response object has its
            // data cast to ArrayList and becomes the page's records.
            Page responeListDataPages = new Page();
            responeListDataPages.setRecords(((ArrayList) responeListData.getData()));
            responeListDataPages.setTotal(responeListData.getTotal());
            return Result.success(responeListDataPages);
        }
        // A null match response gives an empty Page wrapped in success rather than a failure.
        return Result.success(new Page());
    }

    public Result<Page<PlatformUseDrugFrequencyDTO>> listPlatformUseDrugFrequency(PlatformUseDrugFrequencyVo infoVo) {
        // Runs the same pageByCondition query as getPageByCondition, under a second endpoint.
        PlatformUseDrugFrequencyDTO dto = PlatformUseDrugFrequencyAssembler.toDTO(infoVo);
        log.info("平台给药频次信息-前带参:{}", JsonUtil.toJSON(infoVo));
        return Result.success(platformUseDrugFrequencyService.pageByCondition(dto));
    }

    /**
     * 同步给药频次变更数据
     */
    @ApiOperation(value = "同步给药频次变更数据", notes = "同步给药频次变更数据")
    public Result syncChangeData(PlatformUseDrugFrequencyVo vo) {
        PlatformUseDrugFrequencyDTO dto = PlatformUseDrugFrequencyAssembler.toDTO(vo);
        // Whatever syncChangeData returns is wrapped in a success result; this method has no
        // failure branch.
        return Result.success(platformUseDrugFrequencyService.syncChangeData(dto));
    }

    /**
     * 批量同步给药频次增量数据
     */
    @ApiOperation(value = "批量同步给药频次增量数据", notes = "批量同步给药频次增量数据")
    public Result syncIncrementData(List<PlatformUseDrugFrequencyVo> vos) {
        List<PlatformUseDrugFrequencyDTO> data = new ArrayList<>();
        // Holds the sync codes accepted so far in this call, so a repeat later in the same batch
        // can be told apart from its first appearance.
        Set<String> seenSyncCodes = new HashSet<>();
        // A null or empty batch skips the loop, and syncIncrementData is still called with an
        // empty list.
        if (!CollectionUtils.isEmpty(vos)) {
            for (PlatformUseDrugFrequencyVo vo : vos) {
                // 同步编码为空，不处理
                if (StringUtils.isBlank(vo.getSyncCode())) {
                    continue;
                }
                // 仅新增尚不存在的同步编码
                int count = platformUseDrugFrequencyService.count(new QueryWrapper<PlatformUseDrugFrequencyPo>().eq("sync_code", vo.getSyncCode()));
                // An entry whose sync_code is already stored, or came earlier in this batch, is
                // skipped, so resending a batch does not add those rows again. One count query runs
                // per entry.
                if (count <= 0 && seenSyncCodes.add(vo.getSyncCode())) {
                    // Because && short-circuits, a code already in the table is never added to
                    // seenSyncCodes. Example: a batch A, A, B with B already stored keeps only the
                    // first A.
                    data.add(PlatformUseDrugFrequencyAssembler.toDTO(vo));
                }
            }
        }
        // A false result from the service maps to INTERNAL_SERVER_ERROR, and true gives a bare
        // success.
        boolean result = platformUseDrugFrequencyService.syncIncrementData(data);
        return result ? Result.success() : Result.failure(ErrorCode.INTERNAL_SERVER_ERROR);
    }

    /**
     * 批量同步给药频次删除数据
     */
    @ApiOperation(value = "批量同步给药频次删除数据", notes = "批量同步给药频次删除数据")
    public Result syncDeleteData(String attrCode) {
        int result= platformUseDrugFrequencyService.syncDeleteData(attrCode);
        // The delete count picks the result: 0 gives NOT_FOUND, above 0 gives success, and below 0
        // gives INTERNAL_SERVER_ERROR.
        if(result==0){
            return Result.failure(ErrorCode.NOT_FOUND);
        }
        return result>0 ? Result.success() : Result.failure(ErrorCode.INTERNAL_SERVER_ERROR);
    }

    @ApiOperation(value = "根据code获取平台给药频次", notes = "根据code获取平台给药频次")
    public Result<PlatformUseDrugFrequencyDTO> getByCode(String code) {
        // There is no not-found branch: the service result is wrapped in success as it is.
        return Result.success(platformUseDrugFrequencyService.getByCode(code));
    }

    /**
     * Unlike the other endpoints, this one declares its GET path here. It selects every row with a
     * null code and gives each one a new code with the "PC" prefix.
     */
    @GetMapping("/platformUseDrugFrequency/batchUpdateCodes")
    public Result batchUpdateCodes() {
        // The rows are loaded once up front, then each one is written with its own updateById, so
        // n rows cost n update calls.
        List<PlatformUseDrugFrequencyPo> list = platformUseDrugFrequencyService.list(new QueryWrapper<PlatformUseDrugFrequencyPo>().isNull("code"));
        if (!CollectionUtils.isEmpty(list)) {
            for (PlatformUseDrugFrequencyPo po : list) {
                // A separate id is requested from IdGenerator with the PC prefix for each row.
                po.setCode(IdGenerator.getNewId("PC"));
                platformUseDrugFrequencyService.updateById(po);
            }
        }
        // Success is returned even when no row had a null code and nothing was written.
        return Result.success();
    }

}
