/*
 * Scheduled job that first updates prescription validity status in the database by effective time.
 * It then pages through getDayPrescriptionValid 200 rows at a time and passes each row's
 * JztClaimNo to pullPrescriptionVaildQueue.
 */
package com.garneno.cloud.ba.prescriptionCenter.job;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.prescriptionCenter.entity.PrescriptionInfo;
import com.garneno.cloud.ba.prescriptionCenter.service.IPrescriptionInfoService;
import com.xxl.job.core.biz.model.ReturnT;
import com.xxl.job.core.handler.annotation.XxlJob;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.CommandLineRunner;
import org.springframework.stereotype.Component;

@Component
public class PrescriptionValidTask implements CommandLineRunner {

    private static final Logger log = LoggerFactory.getLogger(PrescriptionValidTask.class);

    @Autowired
    private IPrescriptionInfoService prescriptionInfoService;

    /****
     * 定时任务拉取处方失效
     */
    @XxlJob("prescriptionValidTaks")
    public ReturnT<String> prescriptionValidTaks(String param) {

        log.info("同步处方失效状态到延时队列开始");

        // Page 1 with size 200; the same page object is reused and only its current page number is
        // advanced.
        IPage<PrescriptionInfo> page = new Page<>(1, 200);
        //先修改数据库的有效期限状态
        prescriptionInfoService.updatePrescriptionByEffectiveTime();
        // The do-while runs the query at least once, even when no rows match. For example, 450
        // rows at size 200 give 3 pages, so current runs 1, 2, 3 and the loop stops at 4.
        do {
           // The return value is unused; the loop reads the records and the page count from the
           // page object passed in.
           prescriptionInfoService.getDayPrescriptionValid(page);
            if (CollectionUtils.isNotEmpty(page.getRecords())) {
                for (PrescriptionInfo record : page.getRecords()) {
                    prescriptionInfoService.pullPrescriptionVaildQueue(record.getJztClaimNo());
                }
            }
            page.setCurrent(page.getCurrent() + 1);
        } while (page.getCurrent() <= page.getPages());

        log.info("同步处方失效状态到延时队列结束");
        return ReturnT.SUCCESS;
    }

    /**
     * Startup hook with no body, so implementing CommandLineRunner adds no work at application
     * start.
     */
    @Override
    public void run(String... args) throws Exception {
    }
}
