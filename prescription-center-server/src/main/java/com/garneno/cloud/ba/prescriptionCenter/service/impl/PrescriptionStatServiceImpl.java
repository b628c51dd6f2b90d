/*
 * Builds and reads prescription statistics. sycnPrescriptionStat recounts a yyyyMMdd range from
 * the prescription data and replaces the stored day rows in one transaction.
 * addHistoryPrecriptionTime raises a past day's stored count by one for a late prescription.
 * getTotalStatByBizChannel merges the stored per-day channel totals with today's live counts.
 * fillDateRange turns the string bounds into Date bounds first, and the mapper queries need both.
 */
package com.garneno.cloud.ba.prescriptionCenter.service.impl;

import cn.hutool.core.date.DateUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.prescriptionCenter.entity.PrescriptionInfo;
import com.garneno.cloud.ba.prescriptionCenter.entity.PrescriptionStatBizTotal;
import com.garneno.cloud.ba.prescriptionCenter.entity.PrescriptionStatDay;
import com.garneno.cloud.ba.prescriptionCenter.mapper.PrescriptionInfoMapper;
import com.garneno.cloud.ba.prescriptionCenter.mapper.PrescriptionStatBizTotalMapper;
import com.garneno.cloud.ba.prescriptionCenter.mapper.PrescriptionStatMapper;
import com.garneno.cloud.ba.prescriptionCenter.model.dto.PrescriptionBizChannelStatDto;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionStatVO;
import com.garneno.cloud.ba.prescriptionCenter.service.IPrescriptionStatService;
import com.garneno.cloud.ba.prescriptionCenter.util.DateUtils;
import com.garneno.cloud.ba.prescriptionCenter.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 处方统计表 服务实现: per day, business channel and hospital counts in prescription_stat_day.
 * Days are keyed by the prescription time (yyyyMMdd); today's prescriptions are counted live.
 */
@Service
public class PrescriptionStatServiceImpl extends ServiceImpl<PrescriptionStatMapper, PrescriptionStatDay> implements IPrescriptionStatService {

    private static final Logger log = LoggerFactory.getLogger(PrescriptionStatServiceImpl.class);

    @Autowired
    private PrescriptionInfoMapper prescriptionInfoMapper;

    @Autowired
    private PrescriptionStatBizTotalMapper prescriptionStatBizTotalMapper;

    /**
     * Recounts the days startTime..endTime (yyyyMMdd) from the prescriptions and replaces their rows.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public int sycnPrescriptionStat(PrescriptionStatVO vo) {
        // Sets the Date bounds the count query needs. The call below sets them again, which gives
        // the same result.
        fillDateRange(vo);
        // The counts are computed before anything is deleted. Inside the transaction, an exception
        // in the delete or the insert rolls both back.
        List<PrescriptionStatDay> stats = getStatNowForPrescriptionInfo(vo);
        // Compares dateOfInt as strings. Fixed-width yyyyMMdd text sorts the same as the dates, so
        // ge and le select exactly the days from startTime to endTime.
        remove(new LambdaQueryWrapper<PrescriptionStatDay>()
                .ge(PrescriptionStatDay::getDateOfInt, vo.getStartTime())
                .le(PrescriptionStatDay::getDateOfInt, vo.getEndTime()));
        // The range has already been cleared, so an empty recount leaves those days with no rows
        // and returns 0.
        if (CollectionUtils.isEmpty(stats)) {
            return 0;
        }
        // Every row in the batch gets one shared timestamp.
        Date now = new Date();
        stats.forEach(e -> {
            e.setCreateTime(now);
            e.setUpdateTime(now);
        });
        // Returns the batch insert's result, which the caller gets as the method's int.
        return baseMapper.batchSave(stats);
    }

    @Override
    public List<PrescriptionStatDay> getStatNowForPrescriptionInfo(PrescriptionStatVO vo) {
        fillDateRange(vo);
        List<PrescriptionStatDay> stats = baseMapper.getStatForPrescriptionInfo(vo);
        // Each row's day key is derived from its prescriptionTime. For example, a time on the 5th
        // of a month at 14:00 gives that day's yyyyMMdd, which matches what sync deletes.
        stats.forEach(e -> e.setDateOfInt(DateUtils.date2String(e.getPrescriptionTime(), "yyyyMMdd")));
        return stats;
    }

    @Override
    public List<PrescriptionStatDay> getPrescriptionStat(PrescriptionStatVO vo) {
        LambdaQueryWrapper<PrescriptionStatDay> query = new LambdaQueryWrapper<>();
        // startTime and endTime are used directly as yyyyMMdd bounds. The channel id filter
        // applies only when it is non-blank, and the hospital filter only when the code list is
        // non-empty. Results come back in ascending day order.
        query.ge(PrescriptionStatDay::getDateOfInt, vo.getStartTime())
                .le(PrescriptionStatDay::getDateOfInt, vo.getEndTime())
                .eq(StringUtils.isNotBlank(vo.getBussinessChannelId()), PrescriptionStatDay::getBussinessChannelId, vo.getBussinessChannelId())
                .in(CollectionUtils.isNotEmpty(vo.getHosCode()), PrescriptionStatDay::getHosCode, vo.getHosCode())
                .orderByAsc(PrescriptionStatDay::getDateOfInt);
        return list(query);
    }

    @Override
    public String getMinDateOfInt() {
        return baseMapper.getMinDateOfInt();
    }

    /**
     * A prescription saved today whose prescription day is already past is not in the live count
     * (see getPrescriptionCount), so its day's stored count is raised by one.
     */
    @Override
    public void addHistoryPrecriptionTime(String jztClaimNo) {
        // Takes the first row with this claim number; "limit 1" is appended to the SQL verbatim.
        PrescriptionInfo info = prescriptionInfoMapper.selectOne(new LambdaQueryWrapper<PrescriptionInfo>()
                .eq(PrescriptionInfo::getJztClaimNo, jztClaimNo).last("limit 1"));
        // Needs at least the ten characters of a yyyy-MM-dd prefix. A missing row or a shorter
        // time does nothing.
        if (info == null || StringUtils.isBlank(info.getPrescriptionTime()) || info.getPrescriptionTime().length() < 10) {
            return;
        }
        // The first ten characters with the dashes removed. For example, text shaped as yyyy-MM-dd
        // HH:mm:ss keeps yyyy-MM-dd and becomes yyyyMMdd.
        String day = info.getPrescriptionTime().substring(0, 10).replaceAll("-", "");
        // Today and any later day are skipped, because today's count is read live and not from
        // stored rows. The string comparison works because both sides are eight-digit yyyyMMdd.
        if (day.compareTo(DateUtils.getCurrentTime("yyyyMMdd")) >= 0) {
            return;
        }
        PrescriptionStatDay stat = new PrescriptionStatDay();
        stat.setBussinessChannelId(info.getBussinessChannelId());
        stat.setBussinessChannel(info.getBussinessChannel());
        stat.setHosCode(info.getHosCode());
        stat.setHosName(info.getHosName());
        stat.setDateOfInt(day);
        // Updates first. If no row matches the channel, hospital and day, a new row is inserted
        // with a count of 1.
        if (baseMapper.updateCount(stat) < 1) {
            stat.setCountNumber(1);
            stat.setCreateTime(new Date());
            stat.setUpdateTime(new Date());
            save(stat);
        }
        log.info("历史处方统计数+1 jztClaimNo={} day={}", jztClaimNo, day);
    }

    @Override
    public List<PrescriptionBizChannelStatDto> getTodayStatByBizChannel() {
        // Passes midnight of the current day as the day to count.
        return prescriptionInfoMapper.countTodayStatByBizChannel(DateUtil.beginOfDay(new Date()));
    }

    /**
     * Stored per-day channel totals plus today's live counts, one entry per channel.
     */
    @Override
    public List<PrescriptionBizChannelStatDto> getTotalStatByBizChannel() {
        Map<String, PrescriptionBizChannelStatDto> totals = new LinkedHashMap<>();
        // Each stored day row is added in turn, so a channel's total sums all of its stored days.
        for (PrescriptionStatBizTotal e : prescriptionStatBizTotalMapper.queryAll(new PrescriptionStatBizTotal())) {
            add(totals, e.getBusinessChannelId(), e.getBusinessChannel(), e.getStatCount());
        }
        // Today's live counts go last, because the stored rows never include today. LinkedHashMap
        // keeps channels in the order they were first seen.
        for (PrescriptionBizChannelStatDto e : getTodayStatByBizChannel()) {
            add(totals, e.getBusinessChannelId(), e.getBusinessChannel(), e.getStatCount());
        }
        return new ArrayList<>(totals.values());
    }

    private void add(Map<String, PrescriptionBizChannelStatDto> totals, String channelId, String channel, Integer count) {
        // Keys on String.valueOf(channelId), so every row with a null id is grouped under the key
        // "null" rather than failing.
        PrescriptionBizChannelStatDto dto = totals.computeIfAbsent(String.valueOf(channelId), k -> {
            PrescriptionBizChannelStatDto d = new PrescriptionBizChannelStatDto();
            d.setBusinessChannelId(channelId);
            d.setBusinessChannel(channel);
            d.setStatCount(0);
            return d;
        });
        // A name missing from the first entry is filled from a later entry for the same channel.
        if (StringUtils.isBlank(dto.getBusinessChannel())) {
            dto.setBusinessChannel(channel);
        }
        // A null count adds 0. For example, stored counts of 5 and 3 plus a live count of 2 give
        // 10.
        dto.setStatCount(dto.getStatCount() + (count == null ? 0 : count));
    }

    /**
     * dateStartTime = start day 00:00:00, dateEndTime = end day 23:59:59.
     */
    private void fillDateRange(PrescriptionStatVO vo) {
        // With equal start and end strings, the range covers that whole day, from 00:00:00 to
        // 23:59:59.
        vo.setDateStartTime(DateUtil.beginOfDay(DateUtils.string2Date(vo.getStartTime(), "yyyyMMdd")));
        vo.setDateEndTime(DateUtil.endOfDay(DateUtils.string2Date(vo.getEndTime(), "yyyyMMdd")));
    }
}
