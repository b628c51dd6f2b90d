/*
 * Exposes the TNA rule client operations over REST by handing each one to the rule service or the
 * coefficient service and returning the result as a Result object. The list of rule types is built
 * here from the enum. Listing, fetching and updating rules go straight to the rule service.
 * Coefficients are kept as one stored record: it is updated when a row exists, and otherwise a new
 * row is inserted holding the request as a JSON snapshot.
 */
package com.garneno.cloud.ba.quake.application.rulemanage;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.api.manage.rule.TNARuleClient;
import com.garneno.cloud.ba.quake.domain.common.enums.TNARuleTypeEnum;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.TnaCoefficient;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.TnaRule;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.ITnaCoefficientService;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.ITnaRuleService;
import com.garneno.cloud.ba.quake.exception.ErrorCode;
import com.garneno.cloud.ba.quake.model.request.rule.TnaCoefficientVO;
import com.garneno.cloud.ba.quake.model.request.rule.TnaRuleVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.validation.Valid;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.ObjectUtils;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@Slf4j
@RestController
public class TNAController implements TNARuleClient {

    /**
     * Rule service behind listing, fetching and updating rules; its list call already returns a
     * Result, so the controller passes that object back unchanged.
     */
    @Autowired
    private ITnaRuleService iTnaRuleService;
    /**
     * Coefficient service used for the single-row read in updateTnaCoefficient and for the update
     * or insert that follows it.
     */
    @Autowired
    private ITnaCoefficientService  iTnaCoefficientService;

    /**
     * TNA规则类型
     * @return
     */
    @Override
    public Result getTnaRuleType(){
        // Each enum constant becomes a map with two keys, code and name, in declaration order
        // because values() keeps that order; an enum with three constants gives a list of three
        // maps.
        List<Map<String,Object>> list = new ArrayList<>();
        TNARuleTypeEnum[] tnaRuleTypeEnums = TNARuleTypeEnum.values();
        for (TNARuleTypeEnum tnaRuleTypeEnum : tnaRuleTypeEnums) {
            Map<String,Object> map = new HashMap<>();
            map.put("code",tnaRuleTypeEnum.getCode());
            map.put("name",tnaRuleTypeEnum.getName());
            list.add(map);
        }
        log.info("获取TNA规则类型列表：{}", JSON.toJSONString(list));
        return Result.success(list);
    }

    @Override
    public Result getTnaRuleList(String ruleType, String warningLevel, String ruleState,Integer page,Integer limit) {
        Result<Page<TnaRuleVO>> tnaRuleVoList=iTnaRuleService.getTNARuleList(ruleType, warningLevel, ruleState,page,limit);
        log.info("获取处方列表数据{}", JSON.toJSONString(tnaRuleVoList));
        return tnaRuleVoList;
    }

    @Override
    public Result getTnaRuleById(String id){
        log.info("tna规则id为:{}", id);
        TnaRule tnaRule =iTnaRuleService.getTnaRuleById(id);
        log.info("根据id获取tna规则为: {}",JSON.toJSONString(tnaRule));
        return Result.success(tnaRule);
    }

    @Override
    public Result updateTnaRule(@Valid TnaRuleVO tnaRuleVO) {
        log.info("更新的TNA规则信息为:{}", JSON.toJSONString(tnaRuleVO));
        Boolean isUpdate = iTnaRuleService.updateTnaRule(tnaRuleVO);
        // A false result from the service is reported as an INTERNAL_SERVER_ERROR failure rather
        // than as a success carrying false.
        if (isUpdate){
            return Result.success(isUpdate);
        }
        return Result.failure(ErrorCode.INTERNAL_SERVER_ERROR);
    }

    public Result getTnaCoefficient(){
        return iTnaCoefficientService.getTnaCoefficient();
    }

    @Override
    public Result updateTnaCoefficient(@RequestBody TnaCoefficientVO tnaCoefficientVO) {
        log.info("更新的TNA规则参数为:{}", JSON.toJSONString(tnaCoefficientVO));
        // An empty wrapper puts no conditions on the query, so getOne reads the table as a whole,
        // and any existing row selects the update path below.
        QueryWrapper queryWrapper = new QueryWrapper();
        TnaCoefficient tnaCoefficient = iTnaCoefficientService.getOne(queryWrapper);
        if (!ObjectUtils.isEmpty(tnaCoefficient)){
            Boolean isUpdate = iTnaCoefficientService.updateTnaCoefficient(tnaCoefficientVO);
            if (isUpdate){
                return Result.success(isUpdate);
            }
            return Result.failure(ErrorCode.INTERNAL_SERVER_ERROR);
        }else {
            // When no row is stored, a new record is built whose value holds the whole request
            // serialized as JSON, and the returned Result carries the outcome of the save.
            TnaCoefficient t = new TnaCoefficient();
            String value = JSONObject.toJSONString(tnaCoefficientVO);
            t.setValue(value);
            return Result.success(iTnaCoefficientService.save(t));
        }
    }
}
