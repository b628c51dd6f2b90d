/*
 * Daily job that recomputes prescription statistics for the previous calendar day by passing that
 * single day as both bounds to sycnPrescriptionStat.
 */
package com.garneno.cloud.ba.prescriptionCenter.job;

import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionStatVO;
import com.garneno.cloud.ba.prescriptionCenter.service.IPrescriptionStatService;
import com.garneno.cloud.ba.prescriptionCenter.util.DateUtils;
import com.xxl.job.core.biz.model.ReturnT;
import com.xxl.job.core.handler.annotation.XxlJob;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * @Description 每日统计处方量
 */
@Component
public class PrescriptionStatDayJob {
    private static final Logger log = LoggerFactory.getLogger(PrescriptionStatDayJob.class);

    @Autowired
    private IPrescriptionStatService prescriptionStatService;

    /**
     * @description: 统计最近一天的处方数据
     */
    @XxlJob("PrescriptionStatDayJob")
    public ReturnT<String> prescriptionStatDayJob(String param) {
        // 最近一天的处方数据
        String now = DateUtils.addDayToDate(-1, new Date(), "yyyyMMdd");
        log.info("开始同步增量处方统计数据日期：{}", now);
        // The same yyyyMMdd string as start and end confines the sync to one day.
        PrescriptionStatVO prescriptionStatVO = new PrescriptionStatVO(now, now);
        // The returned count is only logged.
        int i = prescriptionStatService.sycnPrescriptionStat(prescriptionStatVO);
        log.info("同步增量处方统计数据完成size:{}", i);
        // Reports success whatever the count; an exception from the service is not caught and
        // reaches the scheduler.
        return ReturnT.SUCCESS;
    }
}
