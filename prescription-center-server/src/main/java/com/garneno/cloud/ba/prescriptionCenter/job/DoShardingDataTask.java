/*
 * Holds a per-thread flag that callers such as the consistency job set before their queries, and
 * migrates one calendar month of prescription data through syncPrescriptionInfo.
 */
package com.garneno.cloud.ba.prescriptionCenter.job;

import com.garneno.cloud.ba.prescriptionCenter.service.IPrescriptionFullService;
import com.garneno.cloud.ba.prescriptionCenter.util.DateUtils;

import java.util.Calendar;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * actualDataNodes
 * 设置ThreadLocal，设置数据更新，在分表查询的时候，查询分库的数据，否者查询全部的数据
 */
@Component
public class DoShardingDataTask {

    private static final Logger log = LoggerFactory.getLogger(DoShardingDataTask.class);

    @Autowired
    private IPrescriptionFullService prescriptionFullService;

    /**
     * Static ThreadLocal: each thread has its own value, empty until set.
     */
    private static ThreadLocal<Integer> syncDate = new ThreadLocal<>();

    public static  Integer getSyncDate() {
        Integer integer = syncDate.get();
        // Reading clears the value, so each flag serves one read and callers must set it again
        // before the next query.
        syncDate.remove();
        return integer;
    }

    public static void setSyncDate(Integer integer) {
        // A null is ignored, and an equal value is not written again.
        if (integer != null && !integer.equals(syncDate.get())) {
            syncDate.set(integer);
        }
    }
    /**
     * 分表数据迁移
     * 迁移data所在月份的数据
     * @param data 所在月份的日期
     */
    public void task(Date data) {
        if (data == null) {
            return;
        }
        Calendar start = Calendar.getInstance();
        start.setTime(data);
        start.set(Calendar.DATE, 1);
        String startTime = DateUtils.date2String(start.getTime(), "yyyy-MM-dd") + " 00:00:00";
        // Calendar rolls over the year, so any day in December gives a range from December 1 to
        // January 1 of the next year.
        start.add(Calendar.MONTH, 1);
        String endTime = DateUtils.date2String(start.getTime(), "yyyy-MM-dd") + " 00:00:00";
        log.info("分表迁移数据开始startTime:{},endTime{}",startTime,endTime);
        prescriptionFullService.syncPrescriptionInfo(startTime,endTime);
        log.info("分表迁移数据结束startTime:{},endTime{}",startTime,endTime);
    }
}
