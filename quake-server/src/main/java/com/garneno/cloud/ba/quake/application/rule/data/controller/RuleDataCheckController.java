/*
 * Exposes two POST endpoints that rerun rule data checks: one for a single drug code and one for
 * everything. Each request first claims a Redis key with a 120-minute expiry, so a repeat call
 * that finds the key taken returns success with a message instead of starting work. The key is
 * deleted in finally once the work ends or throws. Errors are logged and returned as a failure
 * Result with the exception's localized message.
 */
package com.garneno.cloud.ba.quake.application.rule.data.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.domain.rule.data.check.RuleDataCheckStart;
import com.garneno.cloud.ba.quake.domain.rule.data.check.dto.RuleDataRootDto;
import com.garneno.cloud.ba.quake.domain.rule.data.check.entity.EngineRuleRecheckRecord;
import com.garneno.cloud.ba.quake.domain.rule.data.check.service.EngineRuleRecheckRecordService;
import com.garneno.cloud.ba.quake.domain.rule.data.load.dto.RuleDataQueryDto;
import com.garneno.cloud.ba.quake.domain.rule.data.load.service.IRuleLoadService;

import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class RuleDataCheckController {

    private final static Logger log = LoggerFactory.getLogger(RuleDataCheckController.class);
    @Autowired
    private RuleDataCheckStart ruleDataCheckStart;
    @Autowired
    private IRuleLoadService ruleLoadService;
    @Autowired
    private StringRedisTemplate redisTemplate;
    @Autowired
    private EngineRuleRecheckRecordService engineRuleRecheckRecordService;

    @PostMapping(value = "/ruleDataCheck/testCheck")
    public Result testCheck(@RequestBody RuleDataQueryDto dto) {
        // The lock key is per drug code, so different codes can run in parallel; for example, code
        // A1 gives "testCheck-A1".
        String key = "testCheck-" + dto.getDrugCscCode();
        if (!lock(key)) {
            return Result.success("已再执行");
        }
        try {
            // Removes this entity's earlier recheck records whose delete flag is "no" before
            // checking again, so old and new results do not mix.
            LambdaQueryWrapper<EngineRuleRecheckRecord> query = new LambdaQueryWrapper<>();
            query.eq(EngineRuleRecheckRecord::getEntityId, dto.getDrugCscCode());
            query.eq(EngineRuleRecheckRecord::getIsDelete, "no");
            engineRuleRecheckRecordService.remove(query);
            //加载数据
            RuleDataRootDto ruleDataRootDto = ruleLoadService.loadRuleData(dto);
            // A null load throws IllegalArgumentException, which is caught below and returned as a
            // failure; the lock is still released.
            Assert.notNull(ruleDataRootDto,"为空");
            //重新检测
            ruleDataCheckStart.startDataCheck(ruleDataRootDto);
        } catch (Exception e) {
            log.info("testCheck error.", e);
            return Result.failure(e.getLocalizedMessage());
        } finally {
            redisTemplate.delete(key);
        }
        return Result.success();
    }
    @PostMapping(value = "/ruleDataCheck/testCheckAll")
    public Result testCheckAll(@RequestBody RuleDataQueryDto dto) {
        // Uses one fixed key, so only one full check runs at a time among all callers sharing this
        // Redis.
        String key = "testCheckAll";
        if (!lock(key)) {
            return Result.success("已再执行");
        }
        String format = null;
        try {
            format = ruleDataCheckStart.excuteCheckAll(dto);
        } catch (Exception e) {
            log.info("testCheckAll error.", e);
            return Result.failure(e.getLocalizedMessage());
        } finally {
            redisTemplate.delete(key);
        }
        return Result.success(format);
    }

    /**
     * Returns true only when this call set the key; the expiry frees it if the finally block never
     * runs.
     */
    private boolean lock(String key) {
        Boolean absent = redisTemplate.opsForValue()
                .setIfAbsent(key, "true", 120, TimeUnit.MINUTES);
        return absent;
    }

}
