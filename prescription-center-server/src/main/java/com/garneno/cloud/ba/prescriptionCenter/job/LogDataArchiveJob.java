/*
 * Scheduled job that archives operation-log rows into a new table named after the day of the run.
 */
package com.garneno.cloud.ba.prescriptionCenter.job;

import cn.hutool.core.date.DateField;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;

import com.garneno.cloud.ba.prescriptionCenter.service.IOperationLogService;
import com.xxl.job.core.biz.model.ReturnT;
import com.xxl.job.core.handler.annotation.XxlJob;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 日志归档
 */
@Component
public class LogDataArchiveJob {
    private static final Logger log = LoggerFactory.getLogger(LogDataArchiveJob.class);

    @Autowired
    private IOperationLogService iOperationLogService;

    /**
     * 表名
     */
    public static final String LOG_TABLE_NAME = "prescription_center_operation_log";

    /**
     * 保留数据的保质期 6 个月前
     */
    public static final int MONTH_NUM = -6;

    /**
     * 日志归档
     * 将表prescription_center_operation_log中6个月前的数据归档到 prescription_center_operation_log_${当天日期}表中
     */
    @XxlJob(value = "LogDataArchiveJob")
    public ReturnT<String> logDataArchiveJob(String param) {
        // The suffix is today's date as yyyyMMdd, so runs on the same day share one archive table
        // name.
        String tableName = LOG_TABLE_NAME.concat("_" + DateUtil.format(new Date(), "yyyyMMdd"));
        DateTime dateTime = DateUtil.beginOfMonth(new Date());
        // The cutoff is the first day of the month six months back: a run on any day of month M
        // gives the first of month M-6, passed to archiveData in yyyy-MM-dd form.
        DateTime startDateTime = dateTime.offset(DateField.MONTH, MONTH_NUM);
        iOperationLogService.archiveData(tableName, startDateTime.toDateStr());
        return ReturnT.SUCCESS;
    }
}
