/*
 * Returns the entries of one dictionary, chosen by key. Entries come from DictFactory and are
 * converted to DictRes with a MapStruct convertor. A null or empty key gets a failure Result
 * instead.
 */
package com.garneno.cloud.ba.quake.application.tcm.controller;

import cn.hutool.core.util.StrUtil;

import com.calnevel.cloud.annotation.RestApi;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.api.tcm.TcmDictClient;
import com.garneno.cloud.ba.quake.application.tcm.assembler.MapStructFactory;
import com.garneno.cloud.ba.quake.domain.tcm.enums.DictEnums;
import com.garneno.cloud.ba.quake.domain.tcm.enums.DictFactory;
import com.garneno.cloud.ba.quake.model.response.tcm.DictRes;

import io.swagger.annotations.Api;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 审方字典
 */
@RestApi
@RestController
@Api(tags = "中药字典")
public class TcmDictController implements TcmDictClient {
    private static final Logger log = LoggerFactory.getLogger(TcmDictController.class);

    @Override
    public Result<List<DictRes>> getByKey(String key) {
        // StrUtil.isEmpty catches both null and "", so no lookup runs without a key.
        if (StrUtil.isEmpty(key)) {
            return Result.failure("参数为空");
        }
        List<DictEnums.Dict> dicts = DictFactory.getDict(key, false);
        // The converted list is returned in the order DictFactory supplied.
        List<DictRes> list = MapStructFactory.dictConvertor().toRes(dicts);
        return Result.success(list);
    }
}
