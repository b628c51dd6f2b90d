/*
 * Implements the SpuRuleClient contract for SPU rule lookup and refresh, plus extra POST endpoints
 * for bulk rule extraction. List, detail and dictionary calls go straight to the domain services.
 * Single and batch refresh first ask the center pharmacy for all standard codes of an SPU, join
 * them with commas and pass them to syncIntersection. Batch refresh then marks only the SPUs that
 * succeeded as DONE in the change service. cleanRule pages through every platform SPU record and
 * runs intersection on each, while cleanspu does the same for one SPU whose code is supplied by
 * the caller.
 */
package com.garneno.cloud.ba.quake.application.spu.controller;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.beust.jcommander.internal.Sets;
import com.google.common.collect.Lists;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.centerpharmacy.api.platformdic.PlatDrugBaseInfoClient;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.PageVo;
import com.garneno.cloud.ba.quake.api.manage.rule.SpuRuleClient;
import com.garneno.cloud.ba.quake.application.spu.assembler.SpuConvertor;
import com.garneno.cloud.ba.quake.domain.spu.service.IEngineSpuRuleOrganInfoService;
import com.garneno.cloud.ba.quake.domain.spu.service.ISpuDrugCscRelationChangeService;
import com.garneno.cloud.ba.quake.domain.spu.service.ISpuIntersectionService;
import com.garneno.cloud.ba.quake.domain.spu.service.ISpuRuleRelationService;
import com.garneno.cloud.ba.quake.model.enums.SpuRefreshStatus;
import com.garneno.cloud.ba.quake.model.request.spu.PlatDrugSpuInfoVO;
import com.garneno.cloud.ba.quake.model.request.spu.SpuBatchRefreshRequest;
import com.garneno.cloud.ba.quake.model.request.spu.SpuRefreshRequest;
import com.garneno.cloud.ba.quake.model.request.spu.SpuRuleSearchVO;
import com.garneno.cloud.ba.quake.model.request.spu.SpuWaitedRefreshRequest;
import com.garneno.cloud.ba.quake.model.response.spu.DictEnumDTO;
import com.garneno.cloud.ba.quake.model.response.spu.PlatDrugSpuBaseInfoDTO;
import com.garneno.cloud.ba.quake.model.response.spu.PlatDrugSpuInfoDTO;
import com.garneno.cloud.ba.quake.model.response.spu.SpuRefreshResultResponse;
import com.garneno.cloud.ba.quake.model.response.spu.SpuRuleDetailDTO;
import com.garneno.cloud.ba.quake.model.response.spu.SpuWaitedRefreshCountResponse;

import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class SpuRuleController implements SpuRuleClient {

    private static final Logger log = LoggerFactory.getLogger(SpuRuleController.class);

    @Resource
    private ISpuDrugCscRelationChangeService spuDrugCscRelationChangeService;

    @Autowired
    private ISpuIntersectionService spuIntersectionService;

    @Autowired
    private PlatDrugBaseInfoClient platDrugBaseInfoClient;

    @Autowired
    private SpuConvertor spuConvertor;

    @Autowired
    private ISpuRuleRelationService spuRuleRelationService;

    @Autowired
    private IEngineSpuRuleOrganInfoService engineSpuRuleOrganInfoService;

    /**
     * 获取控货规则列表
     * @param vo
     * @return
     */
    @Override
    public Result<IPage<PlatDrugSpuInfoDTO>>  list(SpuRuleSearchVO vo) {
        return Result.success(engineSpuRuleOrganInfoService.list(vo));
    }

    /**
     * spu本位码列表
     * @param vo
     * @return
     */
    @Override
    public Result<List<PlatDrugSpuBaseInfoDTO>>  spuDrugCscCodeList(SpuRuleSearchVO vo) {
        return null;
    }

    /**
     * 获取控货规则详情
     * @param vo
     * @return
     */
    @Override
    public Result<SpuRuleDetailDTO> spuDetail(SpuRuleSearchVO vo) {
        return Result.success(spuRuleRelationService.spuDetail(vo));
    }

    /**
     * 获取rule下拉接口
     * @param type
     * @return
     */
    @Override
    public Result<List<DictEnumDTO>> getRuleDic(String type) {
        return Result.success(spuRuleRelationService.getRuleDic(type));
    }

    /**
     * 控货规则--》刷新规则（使用的是本位码）
     * @param request
     * @return
     */
    @Override
    public Result spuRefresh(SpuRefreshRequest request) {
        PlatDrugSpuInfoVO vo = new PlatDrugSpuInfoVO();
        try {
            vo.setSpuSid(request.getSpuId());
            //查询本位全集合
            vo.setDrugStandardCode(getFromCenterPharmacy(request.getSpuId()));
            // A blank code covers two cases: getFromCenterPharmacy returned null after a non-200
            // reply or missing data, or it returned an empty list, which joins to "".
            if (StringUtils.isBlank(vo.getDrugStandardCode())) {
                return Result.failure(String.format("该spu_id[%s]没有对应本位码", vo.getSpuSid()));
            }
            //刷新规则
            spuIntersectionService.syncIntersection(vo);
        } catch (Exception e) {
            log.error("spu 刷新规则异常.spuId=" + request.getSpuId(), e);
            // Any exception, including one from the remote lookup, is turned into a failure result
            // that carries the exception message instead of propagating.
            return Result.failure(e.getLocalizedMessage());
        }
        return Result.success("刷新成功");
    }

    private String getFromCenterPharmacy(String spuId) {
        // The client takes a list, so the single spuId is wrapped in a one-element list.
        Result<List<String>> listResult = platDrugBaseInfoClient.getAllDrugStandardCodeBySpuId(Lists.newArrayList(spuId));
        log.info("get 本位码 FromCenterPharmacy-findPlatDrugBaseInfoBySpuId param={} response={}", JSON.toJSONString(spuId), JSON.toJSONString(listResult));
        // Codes are returned only when the code is exactly 200 and data is non-null. For example,
        // data ["A","B"] yields "A,B". Any other reply yields null, which callers treat as having
        // no code.
        if (Objects.nonNull(listResult.getCode()) && Objects.equals(200, listResult.getCode()) && Optional.ofNullable(listResult.getData()).isPresent()) {
            return listResult.getData().stream().collect(Collectors.joining(","));
        }
        return null;
    }

    @PostMapping("/spu/cleanRule")
    public Result cleanRule(int currentPage) {
        long totalPage = 0L;
        long totalSize = 0L;
        // Page 0 is treated as the first page; any other value, negative included, is used as
        // given.
        if (currentPage == 0) {
            currentPage = 1;
        }
        do {
            PageVo<com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatDrugSpuInfoDTO> pageVo = new PageVo();
            // Pages are fixed at 100 records, and totalPage below is derived from this size.
            pageVo.setSize(100L);
            pageVo.setCurrent(currentPage);
            log.info("spu规则抽取数据清洗当前页：{}", pageVo.getCurrent());
            Result<Page<com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatDrugSpuInfoDTO>> platDrugBaseInfoPage = platDrugBaseInfoClient.getPlatDrugBaseInfoPage(pageVo);
            // The page number is advanced before the records are examined, so the loop condition
            // tests the next page to fetch.
            currentPage++;
            Page<com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatDrugSpuInfoDTO> pageDate = platDrugBaseInfoPage.getData();
            List<com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatDrugSpuInfoDTO> platDrugSpuInfoDTO = pageDate.getRecords();
            totalSize = pageDate.getTotal();
            // An empty page ends the loop at once, even if totalPage says more pages remain.
            if (CollectionUtils.isEmpty(platDrugSpuInfoDTO)) {
                break;
            }
            // Integer division plus one: total 250 gives 3 pages. Total 200 also gives 3, so the
            // third request comes back empty and leaves through the break above.
            totalPage = totalSize / pageVo.getSize() + 1;
            for (com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatDrugSpuInfoDTO record : platDrugSpuInfoDTO) {
                PlatDrugSpuInfoVO platDrugSpuInfoVO = spuConvertor.toPlanDrugSpuInfoVO(record);
                spuIntersectionService.intersection(platDrugSpuInfoVO);
            }
            log.info("spu规则抽取数据清洗当前页：{} 抽取完成", pageVo.getCurrent());
        } while (currentPage <= totalPage);
        // totalSize is the total reported by the remote page, not a count of the records processed
        // in this call.
        log.info("存量spu处理总数量:{}", totalSize);
        return Result.success();
    }

    @PostMapping("/spu/cleanspu")
    public Result cleanspu(String spu, String drugCscCode) {
        PlatDrugSpuInfoVO platDrugSpuInfoVO = new PlatDrugSpuInfoVO();
        platDrugSpuInfoVO.setSpuSid(spu);
        // The caller's code string is used as given, with no center pharmacy lookup, and it goes
        // to intersection rather than the syncIntersection used by the refresh endpoints.
        platDrugSpuInfoVO.setDrugStandardCode(drugCscCode);
        spuIntersectionService.intersection(platDrugSpuInfoVO);
        return Result.success();
    }

    /**
     * 重跑规则的时候，用初始化规则
     * @param current
     * @return
     */
    @PostMapping("/spu/clearSpuInfo")
    public Result clearSpuInfo(Integer current) {
        // current is passed through as-is, and may be null because it is boxed.
        spuIntersectionService.cleanSpuInfo(current);
        return Result.success();
    }

    /**
     * 控货规则--》未刷新-》spu统计规则待物流覆盖数量
     * @param request
     * @return
     */
    @Override
    public Result<SpuWaitedRefreshCountResponse> spuWaitedRefreshCount(SpuWaitedRefreshRequest request) {
        return Result.success(spuDrugCscRelationChangeService.spuWaitedRefreshCount(request));
    }

    /**
     * 控货规则--》未刷新-》spu批量刷新（使用本位码）
     * @param request
     * @return
     */
    @Override
    public Result<SpuRefreshResultResponse> spuBatchRefresh(SpuBatchRefreshRequest request) {
        SpuRefreshResultResponse spuRefreshResultResponse = new SpuRefreshResultResponse();
        // Hash sets collapse duplicate spuIds in the request, so each id is reported at most once.
        Set<String> failList = Sets.newHashSet();
        Set<String> successList = Sets.newHashSet();
        // Both sets are attached to the response before the loop, so the items added later appear
        // in the returned object.
        spuRefreshResultResponse.setFailList(failList);
        spuRefreshResultResponse.setSuccessList(successList);
        for (String spuId : request.getSpuIds()) {
            try {
                PlatDrugSpuInfoVO vo = new PlatDrugSpuInfoVO();
                vo.setSpuSid(spuId);
                //查询本位全集合
                vo.setDrugStandardCode(getFromCenterPharmacy(spuId));
                if (StringUtils.isBlank(vo.getDrugStandardCode())) {
                    log.info(String.format("该spu_id[%s]没有对应本位码", vo.getSpuSid()));
                    // An SPU with no standard code counts as failed and is never sent to
                    // syncIntersection.
                    failList.add(spuId);
                    continue;
                }

                //刷新规则
                spuIntersectionService.syncIntersection(vo);
                // An id is added to successList only after syncIntersection returns. An exception
                // skips this line and lands the id in failList, so no id ends up in both sets.
                successList.add(spuId);
            } catch (Exception e) {
                log.error("spu 刷新规则异常.spuId=" + spuId, e);
                failList.add(spuId);
            }
        }
        //标记成功的spu_id的状态为已刷新
        spuDrugCscRelationChangeService.batchUpdateBySpuIds(successList, SpuRefreshStatus.DONE.code);
        return Result.success(spuRefreshResultResponse);
    }
}
