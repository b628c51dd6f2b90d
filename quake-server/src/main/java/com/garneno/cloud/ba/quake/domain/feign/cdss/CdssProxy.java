/*
 * Wraps calls to the CDSS service. getChildNodeData queries the range API by range code and code
 * table name, logs its input and output as JSON, and returns the node list. searchSynomym only
 * logs its input.
 */
package com.garneno.cloud.ba.quake.domain.feign.cdss;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;
import com.garneno.cloud.ba.quake.model.request.cdss.SynonymVO;
import com.garneno.jk.common.api.BaseResponse;
import com.garneno.jk.intelligence.modeling.range.response.RangeDetailsResp;
import com.garneno.jk.intelligence.synonym.response.SynonymTestResp;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class CdssProxy {

    private static final Logger log = LoggerFactory.getLogger(CdssProxy.class);

    public List<RangeDetailsResp> getChildNodeData(SynonymVO synonymVO){
        try {

            log.info("调用cdss根据编码查询3层树结构入参:{}", JSON.toJSONString(synonymVO));

            // Reaches the client through CdssFeign's static accessor, which depends on that bean
            // having been initialized.
            BaseResponse<List<RangeDetailsResp>> childNodeData = CdssFeign.rangesApi().getChildNodeData(synonymVO.getRangeCode(), synonymVO.getCodeTableName());

            // A null response is logged as the string "null".
            log.info("调用cdss根据编码查询3层树结构出参:{}", JSON.toJSONString(childNodeData == null ? "null" : childNodeData));

            List<RangeDetailsResp> data = Lists.newArrayList();

            try {
                // Only a "200" code with non-null data yields the remote list; any other code or
                // null data is logged and an empty list comes back. A null response throws here,
                // is caught below, and also yields an empty list.
                if ("200".equals(childNodeData.getCode()) && childNodeData.getData() != null) {
                    data = childNodeData.getData();
                } else {
                    log.error("getCDSSChildNodeData error.{}", childNodeData.getMessage());
                }
            } catch (Exception e) {
                log.error("getCDSSChildNodeData error", e);
            }

            return data;
        }catch (Exception ex){
            log.error("getCDSSChildNodeData error", ex);
        }
        // An empty list is returned when the remote call or its logging throws.
        return Lists.newArrayList();
    }

    public List<SynonymTestResp> searchSynomym(SynonymVO synonymVO){
        log.info("调用cdss获取同义词入参:{}", JSON.toJSONString(synonymVO));

        return null;
    }
}
