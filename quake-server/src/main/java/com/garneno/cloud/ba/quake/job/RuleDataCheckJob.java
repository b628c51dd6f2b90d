/*
 * Runs daily at 02:00 to delete old recheck records and then recheck the route and frequency rule
 * configuration. A Redis key written with setIfAbsent acts as a lock, so only one node runs each
 * day. The delete and the recheck sit in separate try blocks, so a failed delete still lets the
 * recheck run.
 */
package com.garneno.cloud.ba.quake.job;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;

import com.google.common.collect.Lists;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleItemType;
import com.garneno.cloud.ba.quake.domain.rule.data.check.RuleDataCheckStart;
import com.garneno.cloud.ba.quake.domain.rule.data.check.dao.EngineRuleRecheckRecordMapper;
import com.garneno.cloud.ba.quake.domain.rule.data.load.dto.RuleDataQueryDto;

import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

/**
 * 引擎问题数据检查 定时任务
 *  1.删除一周之前的引擎检查数据
 *  2.重新检查路由和频次的引擎规则配置
 */
@Component
public class RuleDataCheckJob {
    private static final Logger log = LoggerFactory.getLogger(RuleDataCheckJob.class);
    /**
     * All nodes running this job share this Redis key.
     */
    public static final String lockKey="RuleDataCheckJob";
    @Autowired
    private RuleDataCheckStart ruleDataCheckStart;
    @Autowired
    private StringRedisTemplate redisTemplate;
    @Autowired
    private EngineRuleRecheckRecordMapper engineRuleRecheckRecordMapper;

    //每天凌晨2点
    @Scheduled(cron ="0 0 2 * * ?" )
    public void execute() {
        log.info("执行检查规则数据定时任务开始");
        // Only the node that creates the key gets true. The key expires after 120 minutes, and any
        // node that finds it already present skips the run.
        Boolean absent = redisTemplate.opsForValue().setIfAbsent(lockKey, "true", 120, TimeUnit.MINUTES);
        if(!absent){
            log.info("已经被其他服务器占用执行");
            return;
        }
        try {
            // The cutoff is midnight at the start of the day one week back; a run at 02:00 on day
            // 8 deletes records from before 00:00 on day 1.
            DateTime dateTime = DateUtil.beginOfDay(DateUtil.lastWeek());
            log.info("删除 {} 之前的数据",dateTime);
            //批量删除
            engineRuleRecheckRecordMapper.realDelete(dateTime);
        }catch (Exception e){
            log.error("realDelete job error.",e);
        }
        try{
            RuleDataQueryDto queryDto = new RuleDataQueryDto();
            //验证频次和路由的
            queryDto.setRuleTypes(Lists.newArrayList(RuleItemType.ROUTE.getType(),RuleItemType.FREQUENCY.getType()));
            //验证所有的数据
            ruleDataCheckStart.excuteCheckAll(queryDto);
        }catch (Exception e){
            log.error("",e);
        }finally {
            // The lock is kept after both steps and expires on its own, so late nodes skip this run and the next day's run can take it.
            redisTemplate.expire(lockKey, 120, TimeUnit.MINUTES);
        }
    }
}
