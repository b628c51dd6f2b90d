/*
 * Keeps per-day, per-business-channel prescription counts in prescription_stat_biz_total.
 * syncBizStatData walks a date range one day at a time. For each day it skips or clears rows
 * already stored, asks PrescriptionInfoMapper for that day's counts by channel and inserts one row
 * per channel. The remaining methods delegate to the mapper.
 */
package com.garneno.cloud.ba.prescriptionCenter.service.impl;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.prescriptionCenter.entity.PrescriptionStatBizTotal;
import com.garneno.cloud.ba.prescriptionCenter.mapper.PrescriptionInfoMapper;
import com.garneno.cloud.ba.prescriptionCenter.mapper.PrescriptionStatBizTotalMapper;
import com.garneno.cloud.ba.prescriptionCenter.model.dto.PrescriptionBizChannelStatDto;
import com.garneno.cloud.ba.prescriptionCenter.service.PrescriptionStatBizTotalService;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * (PrescriptionStatBizTotal)表服务实现: one row per day and business channel.
 */
@Service
public class PrescriptionStatBizTotalServiceImpl extends ServiceImpl<PrescriptionStatBizTotalMapper, PrescriptionStatBizTotal>
        implements PrescriptionStatBizTotalService {

    private static final Logger log = LoggerFactory.getLogger(PrescriptionStatBizTotalServiceImpl.class);

    /**
     * Source of the live per-channel counts that are copied into the stored rows.
     */
    @Autowired
    private PrescriptionInfoMapper prescriptionInfoMapper;

    @Override
    public PrescriptionStatBizTotal queryById(Integer id) {
        return baseMapper.queryById(id);
    }

    @Override
    public List<PrescriptionStatBizTotal> queryAllByLimit(int offset, int limit) {
        return baseMapper.queryAllByLimit(offset, limit);
    }

    @Override
    public boolean deleteById(Integer id) {
        // Returns true when at least one row was deleted, so a missing id gives false.
        return baseMapper.deleteById(id) > 0;
    }

    /**
     * Counts each day from startTime to endTime per business channel. A day already stored is
     * replaced when override is set, else kept.
     */
    @Override
    public void syncBizStatData(DateTime startTime, DateTime endTime, boolean override) {
        // Starts at midnight of startTime and steps one day at a time while the day's midnight is
        // not after endTime. For example, a start on day 1 at 15:00 and an end on day 3 at 10:00
        // covers days 1, 2 and 3. An endTime earlier than the start's midnight runs no days.
        for (DateTime day = DateUtil.beginOfDay(startTime); !day.isAfter(endTime); day = DateUtil.offsetDay(day, 1)) {
            LambdaQueryWrapper<PrescriptionStatBizTotal> sameDay = new LambdaQueryWrapper<PrescriptionStatBizTotal>()
                    .eq(PrescriptionStatBizTotal::getStatDate, day);
            // Matches statDate exactly, so only rows stored at midnight count as the same day; the
            // rows written below always use that midnight.
            if (count(sameDay) > 0) {
                if (!override) {
                    continue;
                }
                // Deletes all of the day's rows before inserting new ones, so an overridden day
                // keeps exactly one row per channel rather than adding duplicates.
                remove(sameDay);
            }
            // When the list is empty, no row is written, so the day is still unstored and is
            // counted again on the next run even without override.
            List<PrescriptionBizChannelStatDto> stats = prescriptionInfoMapper.countTodayStatByBizChannel(day);
            for (PrescriptionBizChannelStatDto stat : stats) {
                PrescriptionStatBizTotal total = new PrescriptionStatBizTotal();
                total.setBusinessChannelId(stat.getBusinessChannelId());
                total.setBusinessChannel(stat.getBusinessChannel());
                total.setStatCount(stat.getStatCount());
                // Stores the midnight value used by the exists check above, so later runs find
                // this row.
                total.setStatDate(day);
                total.setCreateTime(new Date());
                save(total);
            }
            // Logs the number of channel rows written for the day, not the prescription total.
            log.info("渠道统计 {} 条数:{}", DateUtil.formatDate(day), stats.size());
        }
    }
}
