/*
 * Scheduled job that creates monthly prescription tables. By default it creates the table for the
 * date one month ahead. With the parameter history it walks backwards month by month from today to
 * the earliest prescription's month, creating each table and then moving that month's data through
 * DoShardingDataTask.task.
 */
package com.garneno.cloud.ba.prescriptionCenter.job;

import com.garneno.cloud.ba.prescriptionCenter.service.ICreateTableService;
import com.garneno.cloud.ba.prescriptionCenter.util.DateUtils;
import com.garneno.cloud.ba.prescriptionCenter.util.StringUtils;
import com.xxl.job.core.biz.model.ReturnT;
import com.xxl.job.core.handler.annotation.XxlJob;

import java.util.Calendar;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 创建表
 */
@Component
public class CreatePrescriptionTableJob {

    private static final Logger log = LoggerFactory.getLogger(CreatePrescriptionTableJob.class);

    @Autowired
    private ICreateTableService createTableService;

    @Autowired
    private DoShardingDataTask task;

    @XxlJob(value = "createPrescriptionTableJob")
    public ReturnT<String> createPrescriptionTableJob(String param) {
        if ("history".equals(param)) {
            historyTable(null, null);
        } else {
            Calendar c = Calendar.getInstance();
            c.setTime(new Date());
            // The table for the following month is created a month in advance.
            c.add(Calendar.MONTH, 1);
            createTableService.createPrescriptionTableByDate(c.getTime());
        }
        return ReturnT.SUCCESS;
    }


    /**
     * 历史表创建
     */
    public void historyTable(String minDatePrescription, String endTime) {
        if (StringUtils.isBlank(minDatePrescription)) {
            minDatePrescription = createTableService.getPrescriptionMinCreateTime().replaceAll("-", "");
        }
        // Compare by month: start from the first day of the earliest month.
        Date minDate = DateUtils.string2Date(minDatePrescription.substring(0, 6) + "01", "yyyyMMdd");
        Date now = DateUtils.getCurrentDate("yyyyMMdd");
        if (StringUtils.isNotBlank(endTime)) {
            now = DateUtils.string2Date(endTime, "yyyyMMdd");
        }
        // now keeps its day of month while stepping back, so the earliest month is included: a now
        // on day 20, three months after that month, runs four passes.
        while (minDate.getTime() - now.getTime() <= 0) {
            createTableService.createPrescriptionTableByDate(now);
            task.task(now);
            now = DateUtils.string2Date(DateUtils.addMothToDate(-1, now, "yyyyMMdd"), "yyyyMMdd");
        }
    }

}
