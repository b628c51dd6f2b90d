/*
 * Serves the platform's drug administration route records over REST and backs the calls of
 * PlatformUseDrugRouteClient. Most endpoints turn the request Vo into a DTO with
 * PlatformUseDrugRouteAssembler, hand it to IPlatformUseDrugRouteService and wrap the answer in
 * Result.success. Route matching goes to IMatchApiService instead, and its list and total are
 * repacked into a MyBatis-Plus Page. Incremental sync filters incoming records by sync code
 * against stored rows, then saves them in one batch call. Deletion and code backfill turn the
 * service's outcomes into a Result.
 */
package com.garneno.cloud.ba.idic.application.idic;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.imedcloud.common.protocol.Result;
import com.imedcloud.common.util.IdGenerator;
import com.imedcloud.common.util.JsonUtil;
import com.imedcloud.common.web.template.service.ServiceTemplate;
import com.garneno.cloud.ba.idic.api.IMatchApiService;
import com.garneno.cloud.ba.idic.api.PlatformUseDrugRouteClient;
import com.garneno.cloud.ba.idic.application.assembler.PlatformUseDrugRouteAssembler;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformUseDrugRoutePo;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IPlatformUseDrugRouteService;
import com.garneno.cloud.ba.idic.exception.ErrorCode;
import com.garneno.cloud.ba.idic.model.request.PlatformUseDrugRouteVo;
import com.garneno.cloud.ba.idic.model.response.PlatformUseDrugRouteDTO;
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
@Api(tags = "平台给药途径表（对接：张三）")
public class PlatformUseDrugRouteController implements PlatformUseDrugRouteClient {

    private static final Logger log = LoggerFactory.getLogger(PlatformUseDrugRouteController.class);

    /**
     * The route service is used by every endpoint except matchPlatformUseDrugRoute.
     */
    @Autowired
    private IPlatformUseDrugRouteService platformUseDrugRouteService;

    @Autowired
    private ServiceTemplate serviceTemplate;
    /**
     * The match service is used only by matchPlatformUseDrugRoute.
     */
    @Resource
    private IMatchApiService iMatchApiService;

    @Override
    public Result<Page<PlatformUseDrugRouteDTO>> getPageByCondition(PlatformUseDrugRouteVo infoVo) {
        PlatformUseDrugRouteDTO dto = PlatformUseDrugRouteAssembler.toDTO(infoVo);
        log.info("分页平台给药途径信息-前带参:{}",JsonUtil.toJSON(infoVo));
        // Filter and paging fields travel inside the DTO, and the service builds the page from
        // them.
        return Result.success(platformUseDrugRouteService.pageByCondition(dto));
    }

    @Override
    @ApiOperation("获取平台给药途径")
    public Result<List<PlatformUseDrugRouteDTO>> listRoute(String name) {
        log.info("获取平台药品ATC药物成分类别入参：{}",JsonUtil.toJSON(name));
        // Only the name is set on a fresh DTO before it goes to the service.
        PlatformUseDrugRouteDTO dto = new PlatformUseDrugRouteDTO();
        dto.setName(name);
        return Result.success(platformUseDrugRouteService.listRoute(dto));
    }

    @ApiOperation(value = " 智能配码平台给药途径配码-带参", notes = " 智能配码平台给药途径配码-带参")
    public Result<Page> matchPlatformUseDrugRoute(String name, Integer p, Integer size) {
        // p and size pass straight to the match service, so paging is done there and not here.
        ResponeListData responeListData=iMatchApiService.matchPlatformUseDrugRoute(name, p, size);
        // A null response gives an empty Page with success, not a failure.
        if(ObjectUtils.isNotEmpty(responeListData)){
            Page responeListDataPages=new Page();
            // The data list is cast to ArrayList. Only records and total are set, so current and
            // size keep the Page defaults.
            responeListDataPages.setRecords((ArrayList) responeListData.getData());
            responeListDataPages.setTotal(responeListData.getTotal());
            return  Result.success(responeListDataPages);
        }
        return Result.success(new Page());
    }

    @Override
    public Result<Page<PlatformUseDrugRouteDTO>> listPlatformUseDrugRoute(PlatformUseDrugRouteVo infoVo) {
        // This conversion and service call match getPageByCondition, so both return the same page
        // for the same input.
        PlatformUseDrugRouteDTO dto = PlatformUseDrugRouteAssembler.toDTO(infoVo);
        log.info("分页平台给药途径信息-前带参:{}",JsonUtil.toJSON(infoVo));
        return Result.success(platformUseDrugRouteService.pageByCondition(dto));
    }

    @Override
    @ApiOperation(value = "同步给药途径变更数据", notes = "同步给药途径变更数据")
    public Result syncChangeData(PlatformUseDrugRouteVo vo) {
        PlatformUseDrugRouteDTO dto = PlatformUseDrugRouteAssembler.toDTO(vo);
        // Whatever the service returns becomes the success body, with no check here.
        return Result.success(platformUseDrugRouteService.syncChangeData(dto));
    }

    @ApiOperation(value = "批量同步给药途径增量数据", notes = "批量同步给药途径增量数据")
    public Result syncIncrementData(List<PlatformUseDrugRouteVo> vos){
        // This list collects only the records that will be inserted.
        List<PlatformUseDrugRouteDTO> data=new ArrayList<>();
        // Set.add returns false for a code already taken in this call, which is how repeats are
        // found.
        Set<String> seenSyncCodes=new HashSet<>();
        if(!CollectionUtils.isEmpty(vos)){
            for(PlatformUseDrugRouteVo vo:vos){
                // A record whose sync code is null, empty or whitespace is dropped without an
                // error.
                if(StringUtils.isBlank(vo.getSyncCode())){
                    continue;
                }
                if(!seenSyncCodes.add(vo.getSyncCode())){
                    continue;
                }
                // The lookup runs against stored rows before anything in this batch is written.
                // A repeated sync code within one call is skipped after its first entry.
                int count= platformUseDrugRouteService.count(new QueryWrapper<PlatformUseDrugRoutePo>().eq("sync_code",vo.getSyncCode()));
                // Example: the input is A, A, B and a blank code, and A is already stored. The
                // blank code is dropped and the second A is skipped. A is counted once and not
                // added, and B counts zero and is added, so data holds only B.
                if(count<=0){
                    data.add(PlatformUseDrugRouteAssembler.toDTO(vo));
                }
            }
        }
        // The save runs even when data is empty, for example when vos is null. The response then
        // depends on what the service returns for an empty list.
        boolean result=platformUseDrugRouteService.syncIncrementData(data);
        return result?Result.success():Result.failure(ErrorCode.INTERNAL_SERVER_ERROR);
    }

    @ApiOperation(value = "批量同步给药途径删除数据", notes = "批量同步给药途径删除数据")
    public Result syncDeleteData(String attrCode){
        // The count decides the reply: zero gives NOT_FOUND, a positive count gives success and a
        // negative one gives INTERNAL_SERVER_ERROR.
        int result=platformUseDrugRouteService.syncDeleteData(attrCode);
        if(result==0){
            return Result.failure(ErrorCode.NOT_FOUND);
        }
        return result>0?Result.success():Result.failure(ErrorCode.INTERNAL_SERVER_ERROR);
    }

    @Override
    @ApiOperation(value = "根据code获取平台给药途径", notes = "根据code获取平台给药途径")
    public Result<PlatformUseDrugRouteDTO> getByCode(String code) {
        // A code with no match is not turned into a failure here; the service's result is wrapped
        // as it is.
        return Result.success(platformUseDrugRouteService.getByCode(code));
    }

    /**
     * This GET endpoint writes. It selects rows whose code is null and gives each a new
     * "TJ"-prefixed code, one update per row, so a repeat call keeps the codes given.
     */
    @GetMapping("/platformUseDrugRoute/batchUpdateCodes")
    public Result batchUpdateCodes() {
        // isNull matches only SQL NULL, so rows whose code is an empty string are not selected.
        List<PlatformUseDrugRoutePo> list = platformUseDrugRouteService.list(new QueryWrapper<PlatformUseDrugRoutePo>().isNull("code"));
        if (!CollectionUtils.isEmpty(list)) {
            for (PlatformUseDrugRoutePo po : list) {
                po.setCode(IdGenerator.getNewId("TJ"));
                // The result of updateById is not checked, so success is returned however many
                // rows actually changed.
                platformUseDrugRouteService.updateById(po);
            }
        }
        return Result.success();
    }
}
