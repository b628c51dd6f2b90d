/*
 * Runs checks over loaded rule data. startDataCheck passes each rule list in a RuleDataRootDto to
 * the check handler along with the DTO's source type. excuteCheckAll clears live recheck records,
 * pages drug codes 200 at a time and hands each page to a shared pool, where handleJob loads and
 * checks platform rules and then organization rules for each code. The pool is static, so every
 * call and instance shares its threads and queue.
 */
package com.garneno.cloud.ba.quake.domain.rule.data.check;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.beust.jcommander.internal.Lists;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleFromType;
import com.garneno.cloud.ba.quake.domain.rule.data.check.dto.RuleDataRootDto;
import com.garneno.cloud.ba.quake.domain.rule.data.check.entity.EngineRuleRecheckRecord;
import com.garneno.cloud.ba.quake.domain.rule.data.check.handler.IRuleDataCheckHandler;
import com.garneno.cloud.ba.quake.domain.rule.data.check.service.EngineRuleRecheckRecordService;
import com.garneno.cloud.ba.quake.domain.rule.data.load.dto.RuleDataQueryDto;
import com.garneno.cloud.ba.quake.domain.rule.data.load.service.IRuleLoadService;
import com.garneno.cloud.ba.quake.domain.rulerelation.dao.RuleOrganRelationMapper;
import com.garneno.cloud.ba.quake.domain.rulerelation.entity.RuleOrganRelation;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.logging.log4j.core.util.Assert;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
public class RuleDataCheckStart {
    private static final Logger log = LoggerFactory.getLogger(RuleDataCheckStart.class);

    @Autowired
    private IRuleDataCheckHandler ruleDataCheckHandler;
    @Autowired
    private IRuleLoadService ruleLoadService;
    @Autowired
    private EngineRuleRecheckRecordService engineRuleRecheckRecordService;
    @Autowired
    private RuleOrganRelationMapper ruleOrganRelationMapper;
    /**
     * The pool has 4 core threads, up to 8 in total, and extra threads retire after 5 idle
     * seconds. Because the queue holds 2000 tasks, threads beyond the fourth start only once the
     * queue is full. Past 8 running and 2000 queued, CallerRunsPolicy makes the submitting thread
     * run the page itself, which slows paging instead of dropping pages.
     */
    private final static ExecutorService executor = new ThreadPoolExecutor(4, 8, 5, TimeUnit.SECONDS, new LinkedBlockingDeque(2000), Executors.defaultThreadFactory(), new ThreadPoolExecutor.CallerRunsPolicy());

    /**
     * Returns after a warning when the DTO is null or has no source type, and the log line guards
     * null itself. The map key is ignored: every list is checked with the same source type, and an
     * empty map checks nothing.
     */
    public void startDataCheck(RuleDataRootDto ruleDataRootDto){
        if (Assert.isEmpty(ruleDataRootDto) || StrUtil.isEmpty(ruleDataRootDto.getRuleFromType())){
            log.warn("规则数据检查启动失败，入参不符合要求.param={}",
                    ruleDataRootDto == null ? null : ruleDataRootDto.toJSONString());
            return;
        }
        ruleDataRootDto.getRuleDataMap().forEach((ruleType,rules) ->
                ruleDataCheckHandler.checkRule(rules,ruleDataRootDto.getRuleFromType())
        );
    }

    /**
     * Returns once the last page is submitted, so checks may still be running on pool threads; the
     * empty string carries no result.
     */
    public String excuteCheckAll(RuleDataQueryDto dto){
        LambdaQueryWrapper<EngineRuleRecheckRecord> query = new LambdaQueryWrapper<>();
        // Removes the records flagged isDelete "no" before paging begins, so the run starts with
        // no live recheck records.
        query.eq(EngineRuleRecheckRecord::getIsDelete, "no");
        engineRuleRecheckRecordService.remove(query);
        IPage<RuleOrganRelation> page = new Page<>();
        page.setSize(200);
        // Pages start at 1 and hold 200 codes each: page 1 covers rows 1–200 and page 3 covers
        // rows 401–600.
        int i = 1;
        page.setCurrent(i);
        List<String> drugCodes = Lists.newArrayList();
        // The loop ends after the first empty page, which is still submitted; handleJob does
        // nothing with an empty list.
        do{
            drugCodes = ruleOrganRelationMapper.selectDrugCode(page, dto);

            // A lambda needs an effectively final value, and drugCodes is reassigned on every
            // pass, so each task captures its own page.
            final List<String> finalDrugCodes = drugCodes;
            executor.execute(()->handleJob(dto,finalDrugCodes));
            log.info("page size is {},total is {}, current is {},pages is {}", page.getSize(), page.getTotal(), page.getCurrent(), page.getPages());
            i++;
            page.setCurrent(i);
        }while (!CollectionUtils.isEmpty(drugCodes));

        return "";
    }

    /**
     * Checks each code twice with the caller's ruleTypes and loadExtendInfo, first as PLATFORM and
     * then as ORG. If a load returns null, Assert.notNull throws IllegalArgumentException and the
     * rest of this page goes unchecked.
     */
    private String handleJob(RuleDataQueryDto dto,List<String> drugCodes){
        for (String drugCode : drugCodes) {
            RuleDataQueryDto q1 = new RuleDataQueryDto();
            q1.setDrugCscCode(drugCode);
            q1.setRuleFromType(RuleFromType.PLATFORM.getType());
            q1.setLoadExtendInfo(dto.isLoadExtendInfo());
            q1.setRuleTypes(dto.getRuleTypes());
            RuleDataRootDto ruleDataRootDto = ruleLoadService.loadRuleData(q1);
            org.springframework.util.Assert.notNull(ruleDataRootDto,"为空");
            startDataCheck(ruleDataRootDto);

            RuleDataQueryDto q2 = new RuleDataQueryDto();
            q2.setDrugCscCode(drugCode);
            q2.setRuleFromType(RuleFromType.ORG.getType());
            q2.setLoadExtendInfo(dto.isLoadExtendInfo());
            q2.setRuleTypes(dto.getRuleTypes());
            RuleDataRootDto orgData = ruleLoadService.loadRuleData(q2);
            org.springframework.util.Assert.notNull(orgData,"为空");
            startDataCheck(orgData);
        }
        return "";
    }
}
