/*
 * Scheduled job that back-fills historical prescription statistics in ten-day windows, working
 * backwards from the earliest day already counted. Each window is passed to sycnPrescriptionStat
 * with the history flag set, and the next window ends the day before the last one started.
 */
package com.garneno.cloud.ba.prescriptionCenter.job;

import com.imedcloud.common.exception.BusinessException;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionStatVO;
import com.garneno.cloud.ba.prescriptionCenter.service.IPrescriptionStatService;
import com.garneno.cloud.ba.prescriptionCenter.util.DateUtils;
import com.garneno.cloud.ba.prescriptionCenter.util.StringUtils;
import com.xxl.job.core.biz.model.ReturnT;
import com.xxl.job.core.handler.annotation.XxlJob;

import java.text.ParseException;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * PrescriptionHistoryStatJob
 *  用于统计历史上传数据
 */
@Component
public class PrescriptionHistoryStatJob {

    private static final Logger log = LoggerFactory.getLogger(PrescriptionHistoryStatJob.class);

    @Autowired
    private IPrescriptionStatService prescriptionStatService;


    @XxlJob(value = "PrescriptionHistoryStatJob")
    public ReturnT<String> prescriptionHistoryStatJob(String param) {
        String minDateOfIntStr = prescriptionStatService.getMinDateOfInt();
        // Today is the fallback when the service reports no earliest day; otherwise the parsed
        // value replaces it.
        Date minDateOfInt = DateUtils.getCurrentDate("yyyyMMdd");
        if (StringUtils.isNotBlank(minDateOfIntStr)) {
            minDateOfInt = DateUtils.string2Date(minDateOfIntStr, "yyyyMMdd");
        } else {
            minDateOfIntStr = DateUtils.getCurrentTime("yyyyMMdd");
        }

        String minDatePrescription = "20210801";
        try {
            // Returns at once when compareDate gives 0 or more for the earliest day against the
            // fixed minDatePrescription bound.
            if (DateUtils.compareDate(minDateOfIntStr, minDatePrescription, 0) > -1) {
                return ReturnT.SUCCESS;
            }
            while (true) {
                String endTime = DateUtils.addDayToDate(-1, minDateOfInt, "yyyyMMdd");
                // With earliest day D the window is D-10 to D-1, then D-20 to D-11 once D moves to
                // startTime.
                String startTime = DateUtils.addDayToDate(-10, minDateOfInt, "yyyyMMdd");
                // The loop is left by this return or by an exception.
                if (DateUtils.compareDate(endTime, minDatePrescription, 0) > -1) {
                    return ReturnT.SUCCESS;
                }
                log.info("PrescriptionHistoryStatJob开始同步数据{}--{}",startTime,endTime);
                PrescriptionStatVO prescriptionStatVO = new PrescriptionStatVO(startTime,endTime);
                prescriptionStatVO.setHistory(true);
                int i = prescriptionStatService.sycnPrescriptionStat(prescriptionStatVO);
                log.info("同步历史处方统计数据完成size:{}",i);
                minDateOfInt = DateUtils.string2Date(startTime, "yyyyMMdd");
            }
        } catch (ParseException e) {
            log.error("startTime,endTime 日期格式错误:{}",e.getMessage());
            // A date parse error is logged and rethrown as a BusinessException, so the job run
            // fails instead of returning a result.
            throw new BusinessException("startTime,endTime 日期格式错误");
        }

    }


}
