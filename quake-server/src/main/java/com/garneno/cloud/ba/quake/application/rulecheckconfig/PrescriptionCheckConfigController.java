/*
 * Serves audit-log lookups for prescription check configuration. The request's optional module and
 * parent-id filters are put into a key/value map, the review log mapper queries with that map, and
 * the assembler turns each returned row into a DTO. The class keeps no state beyond its injected
 * collaborators.
 */
package com.garneno.cloud.ba.quake.application.rulecheckconfig;

import cn.hutool.core.collection.CollectionUtil;

import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.api.manage.rulecheckconfig.PrescriptionCheckConfigClient;
import com.garneno.cloud.ba.quake.application.assembler.ReviewLogAssembler;
import com.garneno.cloud.ba.quake.domain.log.dao.ReviewLogMapper;
import com.garneno.cloud.ba.quake.domain.log.entity.ReviewLogPo;
import com.garneno.cloud.ba.quake.domain.rulecheckmanage.service.IPrescriptionCheckConfigService;
import com.garneno.cloud.ba.quake.model.request.rulecheck.PrescriptionCheckLogReqeustVo;
import com.garneno.cloud.ba.quake.model.response.rulecheck.ReviewLogDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@Slf4j
@RestController
public class PrescriptionCheckConfigController implements PrescriptionCheckConfigClient {

    @Autowired
    private IPrescriptionCheckConfigService prescriptionCheckConfigService;
    @Autowired
    private ReviewLogMapper reviewLogMapper;
    @Autowired
    private ReviewLogAssembler reviewLogAssembler;


    @Override
    public Result<List<ReviewLogDTO>> getAuditLogs(@RequestBody PrescriptionCheckLogReqeustVo vo) {
        // A filter goes into the map only when it is present, so with neither filter set the
        // mapper receives an empty map.
        Map<String ,Object> queryMap =new HashMap<>();
        if (vo.getFunctionalModuleEnum() !=null){
            // The key "operaModule" holds the enum's type value, not the enum itself; the mapper
            // query reads this key.
            queryMap.put("operaModule",vo.getFunctionalModuleEnum().getType());
        }
        // A null parent-id list and an empty one are handled the same way: no "itemList" key is
        // added.
        if (CollectionUtils.isNotEmpty(vo.getParentIdList())){
            queryMap.put("itemList", vo.getParentIdList());
        }
        List<ReviewLogPo> reviewLogPoList =reviewLogMapper.getListReviewLogList(queryMap);
        // A null or empty result still gives a success carrying a new empty list, so callers never
        // receive a null list.
        if (!CollectionUtil.isEmpty(reviewLogPoList)){
            // Each row is converted one-to-one and the stream keeps the mapper's row order.
            return Result.success(reviewLogPoList.stream().map(reviewLogPo -> {
                return reviewLogAssembler.reviewLogPoVoDTO(reviewLogPo);
            }).collect(Collectors.toList()));
        }

        return Result.success(new ArrayList<>());
    }
}
