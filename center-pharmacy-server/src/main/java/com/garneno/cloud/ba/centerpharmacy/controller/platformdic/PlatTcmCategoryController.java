/*
 * Serves category and small category lookups straight from two MyBatis-Plus mappers, with no
 * service in between. Each method builds a QueryWrapper that keeps rows with is_deleted = no and
 * adds an IN filter only when codes are given. The rows go through MapStructFactory.tcmConvertor()
 * into the response list, which is wrapped with Result.success.
 */
package com.garneno.cloud.ba.centerpharmacy.controller.platformdic;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.centerpharmacy.api.platformdic.PlatformTcmCategoryClient;
import com.garneno.cloud.ba.centerpharmacy.assembler.convert.MapStructFactory;
import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatTcmCategory;
import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatTcmSmallCategory;
import com.garneno.cloud.ba.centerpharmacy.mapper.platformdic.PlatTcmCategoryMapper;
import com.garneno.cloud.ba.centerpharmacy.mapper.platformdic.PlatTcmSmallCategoryMapper;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.category.TcmCategoryQueryRequest;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.category.TcmSmallCategoryQueryRequest;
import com.garneno.cloud.ba.pharmacycenter.model.response.tcm.TcmCategoryQueryResponse;
import com.garneno.cloud.ba.pharmacycenter.model.response.tcm.TcmSmallCategoryQueryResponse;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.RestController;

/**
 * 中药大类、小类查询：传入编码时按编码过滤，否则返回全部有效记录
 */
@RestController
public class PlatTcmCategoryController implements PlatformTcmCategoryClient {

    @Autowired
    private PlatTcmCategoryMapper platTcmCategoryMapper;

    @Autowired
    private PlatTcmSmallCategoryMapper platTcmSmallCategoryMapper;

    @Override
    public Result<TcmCategoryQueryResponse> getCategoryInfos(TcmCategoryQueryRequest request) {
        TcmCategoryQueryResponse response = new TcmCategoryQueryResponse();
        // Rows come from PlatTcmCategoryMapper, filtered on category_code, and land in the field
        // named tcmSmallCategoryVoList. The first argument to in() is its condition: when
        // getCategoryCodes() is null or empty, CollectionUtils.isEmpty returns true, the IN clause
        // is skipped and every non-deleted category comes back; with codes A and B the query gains
        // category_code IN (?, ?) bound to those two values.
        response.setTcmSmallCategoryVoList(MapStructFactory.tcmConvertor().copyCategoryQueryResponse(
                platTcmCategoryMapper.selectList(new QueryWrapper<PlatTcmCategory>()
                        .eq("is_deleted", "no")
                        .in(!CollectionUtils.isEmpty(request.getCategoryCodes()), "category_code", request.getCategoryCodes()))));
        return Result.success(response);
    }

    @Override
    public Result<TcmSmallCategoryQueryResponse> getSmallCategoryInfos(TcmSmallCategoryQueryRequest request) {
        TcmSmallCategoryQueryResponse response = new TcmSmallCategoryQueryResponse();
        // Same shape as getCategoryInfos, but the codes filter small_category_code on
        // PlatTcmSmallCategoryMapper rows; no codes returns every non-deleted small category, and
        // a null request throws NullPointerException at getCategoryCodes().
        response.setTcmSmallCategoryVoList(MapStructFactory.tcmConvertor().copySmallCategoryQueryResponse(
                platTcmSmallCategoryMapper.selectList(new QueryWrapper<PlatTcmSmallCategory>()
                        .eq("is_deleted", "no")
                        .in(!CollectionUtils.isEmpty(request.getCategoryCodes()), "small_category_code", request.getCategoryCodes()))));
        return Result.success(response);
    }
}
