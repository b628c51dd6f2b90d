/*
 * Rebuilds SPU rules for a drug CSC code in the background. It asks the platform drug service
 * which SPU groups contain the code, converts each group to a PlatDrugSpuInfoVO, and passes it to
 * the intersection service. Remote failures are logged and treated as an empty result, so the
 * caller never sees an error.
 */
package com.garneno.cloud.ba.quake.domain.spu.service.impl;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.centerpharmacy.api.platformdic.PlatDrugBaseInfoClient;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.QuerySpuGroupRequest;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatDrugSpuInfoDTO;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.QuerySpuGroupResponse;
import com.garneno.cloud.ba.quake.application.spu.assembler.SpuConvertor;
import com.garneno.cloud.ba.quake.domain.common.util.ThreadPoolExecutorBuilder;
import com.garneno.cloud.ba.quake.domain.spu.dto.UpdateSpuByCsCodeDto;
import com.garneno.cloud.ba.quake.domain.spu.service.ISpuIntersectionService;
import com.garneno.cloud.ba.quake.domain.spu.service.ISpuRuleManagerService;
import com.garneno.cloud.ba.quake.model.request.spu.PlatDrugSpuInfoVO;

import java.util.List;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Slf4j
@Service
public class SpuRuleManagerServiceImpl implements ISpuRuleManagerService {

    @Autowired
    private PlatDrugBaseInfoClient platDrugBaseInfoClient;

    @Autowired
    private ISpuIntersectionService iSpuIntersectionService;
    @Autowired
    private SpuConvertor spuConvertor;

    @Override
    public void modifyRuleByCscCode(UpdateSpuByCsCodeDto auditVO) {
        // The method returns as soon as the task is submitted. Lookup, conversion and intersection
        // all run on the executor thread, and the caller gets no outcome.
        ThreadPoolExecutorBuilder.build(10).execute(() -> {
            List<PlatDrugSpuInfoDTO> platDrugSpuInfos = getDrugSpuInfos(auditVO.getDrugCscCode());
            if (CollectionUtils.isEmpty(platDrugSpuInfos)) {
                return;
            }
            platDrugSpuInfos.forEach(platDrugSpuInfoDTO -> {
                PlatDrugSpuInfoVO platDrugSpuInfoVO = spuConvertor.toPlanDrugSpuInfoVO(platDrugSpuInfoDTO);
                log.info("spu规则抽取触发:同步本位码规则-开始。{}", JSON.toJSONString(platDrugSpuInfoVO));
                iSpuIntersectionService.intersection(platDrugSpuInfoVO);
            });
        });
    }

    private List<PlatDrugSpuInfoDTO> getDrugSpuInfos(String drugCscCode) {
        QuerySpuGroupRequest query = new QuerySpuGroupRequest();
        query.setDrugCdsCode(drugCscCode);
        Result<QuerySpuGroupResponse> responseResult = null;
        try {
            // An exception from the remote call is logged and leaves responseResult null, so it is
            // handled like a failed response below.
            responseResult = platDrugBaseInfoClient.getGroupSpuInfoByDrugCscCode(query);
        } catch (Exception e) {
            log.error(String.format("platDrugBaseInfoClient-getGroupSpuInfoByDrugCscCode error-param=%s", drugCscCode), e);
        }

        // A null result or any code other than 200 yields an empty list, which makes the
        // background task stop without intersecting anything.
        if (responseResult == null || !Integer.valueOf(200).equals(responseResult.getCode())) {
            log.error("getGroupSpuInfoByDrugCscCode-param[{}] result={}", drugCscCode, JSON.toJSONString(responseResult));
            return Lists.newArrayList();
        }
        // The group list may still be null; the Spring isEmpty check in the caller treats null as
        // empty.
        return responseResult.getData().getSpuGroupInfos();
    }

}
