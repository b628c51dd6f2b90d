/*
 * Checks a StoreDrugQueryRequest before a store drug query and returns either an empty string or
 * one comma-joined error message. It first checks rules that depend on the drug type and the
 * search type, collecting their text in a builder. It then merges that text with the request's own
 * handlValid result. Callers treat any non-empty return as a rejection.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.common.valid;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.garneno.cloud.ba.prescriptionaggcenter.model.enums.DrugTypeEnum;
import com.garneno.cloud.ba.prescriptionaggcenter.model.enums.StoreSearchEnum;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.drug.StoreDrugQueryRequest;

public class DrugAggParamValid {


    /**
     * Returns "" when every check passes; otherwise returns the collected messages. Each switch
     * case ends in break, so only the rules for the matched search type apply.
     */
    public static String checkConditionValid(StoreDrugQueryRequest request) {
        StringBuilder cs = new StringBuilder();
        // An orgCode is required only when drugType resolves to THIRD_DATA; a null drugType skips
        // the check entirely.
        if (request.getDrugType() != null && DrugTypeEnum.getByCode(request.getDrugType()) ==  DrugTypeEnum.THIRD_DATA && StrUtil.isEmpty(request.getOrgCode())) {
            cs.append("三方药品查询").append("机构编码不能为空,");
        }
        // Codes that are null or that getByCode cannot resolve skip the search-type rules without
        // adding any error.
        if (request.getSearchType() != null && StoreSearchEnum.getByCode(request.getSearchType()) != null) {
            switch (StoreSearchEnum.getByCode(request.getSearchType())) {
                case BY_STORE_ID_GROUP:
                    if (CollUtil.isEmpty(request.getStoreIds())) {
                        cs.append(StoreSearchEnum.BY_STORE_ID_GROUP.desc)
                                .append("店铺id组为空");
                    }
                break;
                case BY_ORG_CONFIG:
                    if (StrUtil.isEmpty(request.getOrgCode())) {
                        cs.append(StoreSearchEnum.BY_ORG_CONFIG.desc)
                                .append("机构编码不能为空,");
                    }
                    if (StrUtil.isEmpty(request.getChannelCode())) {
                        cs.append(StoreSearchEnum.BY_ORG_CONFIG.desc)
                                .append("渠道服务编码不能为空");
                    }
                break;
                case BY_CHANNEL_SERVICE_CODE:
                    if (StrUtil.isEmpty(request.getChannelCode())) {
                        cs.append(StoreSearchEnum.BY_CHANNEL_SERVICE_CODE.desc)
                                .append("渠道服务编码不能为空");
                    }
                break;
                default: break;
            }
        }
        // The request's own field checks are merged after the type-dependent rules, so they come
        // first in the final message.
        String valid = request.handlValid();
        if (StrUtil.isNotEmpty(valid) || StrUtil.isNotEmpty(cs)) {
            // Joining with "," and then trimming one leading and one trailing comma gives a clean
            // message. For example, an empty valid and cs "X机构编码不能为空," give ",X机构编码不能为空,", which
            // trims to "X机构编码不能为空".
            String msg = valid + "," + cs;
            if (msg.startsWith(",")) {
                msg = msg.replaceFirst(",", "");
            }
            if (msg.endsWith(",")) {
                msg = StrUtil.replaceLast(msg, ",", "");
            }
            return msg;
        } else {
            return "";
        }

    }
}
