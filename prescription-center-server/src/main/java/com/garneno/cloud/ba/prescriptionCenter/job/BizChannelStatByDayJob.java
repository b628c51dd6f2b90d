/*
 * Scheduled XXL-Job handler that recomputes yesterday's channel statistics by passing the whole of
 * yesterday to the stat service.
 */
package com.garneno.cloud.ba.prescriptionCenter.job;

import cn.hutool.core.date.DateUtil;

import com.garneno.cloud.ba.prescriptionCenter.service.PrescriptionStatBizTotalService;
import com.xxl.job.core.biz.model.ReturnT;
import com.xxl.job.core.handler.annotation.XxlJob;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * <p>
 * 渠道每日统计定时器
 * </p>
 */
@Component
public class BizChannelStatByDayJob {

    private static final Logger log = LoggerFactory.getLogger(BizChannelStatByDayJob.class);

    @Autowired
    private PrescriptionStatBizTotalService bizTotalService;

    @XxlJob(value = "BizChannelStatByDayJob")
    public ReturnT<String> bizChannelStateJob(String param) {
       // 统计昨日渠道数量
        bizTotalService.syncBizStatData(DateUtil.beginOfDay(DateUtil.yesterday()),DateUtil.endOfDay(DateUtil.yesterday()),true);

        return ReturnT.SUCCESS;
    }
}
