/*
 * Keeps one Tna coefficient setting as a JSON string in a single table row. getTnaCoefficient
 * parses that string into a JSON object for the response, and updateTnaCoefficient serializes a VO
 * over it. Neither method creates the row.
 */
package com.garneno.cloud.ba.quake.domain.rulemanage.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.domain.rulemanage.dao.TnaCoefficientMapper;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.TnaCoefficient;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.ITnaCoefficientService;
import com.garneno.cloud.ba.quake.model.request.rule.TnaCoefficientVO;

import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

@Service
public class TnaCoefficientServiceImpl extends ServiceImpl<TnaCoefficientMapper, TnaCoefficient> implements ITnaCoefficientService {
    @Override
    public Result getTnaCoefficient() {
        // The wrapper has no conditions, so the row is found only by being the table's sole row;
        // getOne raises an error if several rows come back.
        QueryWrapper queryWrapper = new QueryWrapper<>();
        TnaCoefficient tnaCoefficient = this.getOne(queryWrapper);
        if (ObjectUtils.isEmpty(tnaCoefficient)){
            // An absent row yields a success result with no data rather than an error.
            return Result.success();
        }
        return Result.success(JSON.parseObject(tnaCoefficient.getValue()));
    }

    @Override
    public Boolean updateTnaCoefficient(TnaCoefficientVO tnaCoefficientVO) {
        QueryWrapper queryWrapper = new QueryWrapper<>();
        TnaCoefficient coefficient = this.getOne(queryWrapper);
        if (!ObjectUtils.isEmpty(coefficient)){
            //拼接对象
            String value = JSONObject.toJSONString(tnaCoefficientVO);
            coefficient.setValue(value);
            return this.updateById(coefficient);
        }
        // With no row present nothing is written, and the call still reports true.
        return true;
    }
}
