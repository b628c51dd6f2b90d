/*
 * Queries an institution's drug list with the given request and yields the first matching entry,
 * as a Callable that can be handed to an executor. The remote client is fetched from
 * BeanManualUtils at call time rather than injected, and both the request and the raw result are
 * logged as JSON.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.handler.task;

import com.alibaba.fastjson.JSONObject;
import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgDrugListVo;
import com.garneno.cloud.ba.institutionCenter.entity.response.OrgDrugDTO;
import com.garneno.cloud.ba.prescriptionaggcenter.common.util.BeanManualUtils;
import com.garneno.cloud.ba.prescriptionaggcenter.util.Exceptions;
import com.garneno.jk.common.api.PageResponse;

import java.util.concurrent.Callable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 * Description : 查询机构药品信息，返回第一条结果
 */
public class FindTypeOfCommodityTask implements Callable<OrgDrugDTO> {
    private static final Logger log = LoggerFactory.getLogger(FindTypeOfCommodityTask.class);

    private OrgDrugListVo orgDrugListVo;

    public FindTypeOfCommodityTask(OrgDrugListVo orgDrugListVo){
        this.orgDrugListVo = orgDrugListVo;
    }

    @Override
    public OrgDrugDTO call() throws Exception {
        try {
            log.info("get_commodity_info_param:{}",JSONObject.toJSONString(orgDrugListVo));
            Result<PageResponse<OrgDrugDTO>> responseResult = BeanManualUtils.getInstitutionCenterOrgDictClient().
                    queryOrgDrugList(orgDrugListVo);
            log.info("get_commodity_info_result:{}",JSONObject.toJSONString(responseResult));
            // Null covers three cases, namely no result, no page data, or an empty page, so
            // callers cannot tell "no match" from a failed call.
            if (ObjectUtils.isEmpty(responseResult)) {
                return null;
            }
            if (ObjectUtils.isEmpty(responseResult.getData())) {
                return null;
            }
            if (CollectionUtils.isEmpty(responseResult.getData().getPageData())) {
                return null;
            }
            // Only the first entry is used; any others on the page are ignored.
            return responseResult.getData().getPageData().get(0);

        } catch (Exception e) {
            // Any exception, including a remote failure, is logged at info level and turned into
            // null, so this body never throws to the caller.
            log.info("invoke_exception:{}",Exceptions.getCauseMsg(e));
            return null;
        }
    }
}
