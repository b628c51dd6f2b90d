/*
 * Scheduled job that compares prescriptions updated in a time window against their copies in the
 * sharded tables and repairs differences. The window's records are counted and read page by page
 * with the DoShardingDataTask flag set to 1. For each record the flag is switched to 0 to look the
 * claim up by jztClaimNo. A missing claim gets its main row, diagnoses and drugs copied over, and
 * an older copy is overwritten with the newer row. The flag is set again before each query because
 * the thread-local value is per thread and getSyncDate clears it when read.
 */
package com.garneno.cloud.ba.prescriptionCenter.job;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.prescriptionCenter.entity.PrescriptionDiagns;
import com.garneno.cloud.ba.prescriptionCenter.entity.PrescriptionDrugs;
import com.garneno.cloud.ba.prescriptionCenter.entity.PrescriptionInfoFull;
import com.garneno.cloud.ba.prescriptionCenter.service.IPrescriptionDiagnsService;
import com.garneno.cloud.ba.prescriptionCenter.service.IPrescriptionDrugsService;
import com.garneno.cloud.ba.prescriptionCenter.service.IPrescriptionFullService;
import com.garneno.cloud.ba.prescriptionCenter.util.DateUtils;
import com.garneno.cloud.ba.prescriptionCenter.util.StringUtils;
import com.xxl.job.core.biz.model.ReturnT;
import com.xxl.job.core.handler.annotation.XxlJob;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 校验原始表和分表的数据是否一致
 */
@Component
public class CheckPrescirptonConsistentJob {
    private static final Logger log = LoggerFactory.getLogger(CheckPrescirptonConsistentJob.class);


    @Autowired
    private IPrescriptionDiagnsService prescriptionDiagnsService;

    @Autowired
    private IPrescriptionFullService prescriptionFullService;

    @Autowired
    private IPrescriptionDrugsService prescriptionDrugsService;

    @XxlJob("prescriptionConsistent")
    public ReturnT prescriptionConsistent(String startTime) {
        if (StringUtils.isBlank(startTime)) {
            // With no parameter both bounds are the current time, so only rows stamped at that
            // moment qualify.
            startTime = DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
        }
        int pageSize = 500;
        // The same Page object is reused for every page; only its current index changes.
        Page page = new Page(1, pageSize);
        QueryWrapper<PrescriptionInfoFull> queryWrapper = new QueryWrapper<>();
        log.info("校验更新数据starTime:{}", startTime);
        queryWrapper.ge("update_time", startTime);
        // The upper bound is fixed when the wrapper is built, so the count and every paged read
        // share one window and later updates wait for the next run.
        queryWrapper.le("update_time",  DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        DoShardingDataTask.setSyncDate(1);
        Integer total = prescriptionFullService.count(queryWrapper);
        if (total == 0) {
            return ReturnT.SUCCESS;
        }
        // Ceiling division: 1201 records at 500 per page give 2 full pages plus 1, so pageMax is
        // 3.
        Integer pageMax = (total / pageSize + (total % pageSize > 0 ? 1 : 0));
        int currentPage = 1;
        // AtomicBoolean lets the forEach lambda record a failure, since locals it captures must be
        // effectively final.
        AtomicBoolean failed = new AtomicBoolean(false);
        while (currentPage <= pageMax) {
            page.setCurrent(currentPage++);
            DoShardingDataTask.setSyncDate(1);
            IPage<PrescriptionInfoFull> selectPage = prescriptionFullService.page(page,queryWrapper);
            // An empty page is skipped rather than ending the loop, so later pages are still read.
            if (CollectionUtils.isEmpty(selectPage.getRecords())) {
                continue;
            }
            // 逐条核对当前页数据
            selectPage.getRecords().forEach(e->{
                log.info("正在核对处方:{},{}",e.getJztClaimNo(),e.getUpdateTime());
                // 分表查询是否存在
                LambdaQueryWrapper<PrescriptionInfoFull> queryWrapper1 = new LambdaQueryWrapper<>();
                // The claim number is the key that matches a source row with its sharded copy.
                queryWrapper1.eq(PrescriptionInfoFull::getJztClaimNo, e.getJztClaimNo());
                DoShardingDataTask.setSyncDate(0);
                PrescriptionInfoFull prescriptionInfoFull = prescriptionFullService.getOne(queryWrapper1);
                if(prescriptionInfoFull == null) {
                    log.info("发现遗漏处方:{}",e.getJztClaimNo());
                    try {
                        // Clearing the id keeps the insert from carrying the source row's id.
                        e.setId(null);
                        DoShardingDataTask.setSyncDate(0);
                        prescriptionFullService.save(e);
                        DoShardingDataTask.setSyncDate(1);
                        // 相关诊断
                        LambdaQueryWrapper<PrescriptionDiagns> queryWrapper2 = new LambdaQueryWrapper<>();
                        queryWrapper2.eq(PrescriptionDiagns::getJztClaimNo, e.getJztClaimNo());
                        List<PrescriptionDiagns> prescriptionDiagns = prescriptionDiagnsService.list(queryWrapper2);
                        if (CollectionUtils.isNotEmpty(prescriptionDiagns)) {
                            DoShardingDataTask.setSyncDate(0);
                            // 查询一次看存不存在，不存在则执行添加
                            List<PrescriptionDiagns> prescriptionDiagnsLow = prescriptionDiagnsService.list(queryWrapper2);
                            if (CollectionUtils.isEmpty(prescriptionDiagnsLow)) {
                                DoShardingDataTask.setSyncDate(0);
                                // Diagnoses are copied all or nothing: if the sharded side already
                                // has any for the claim, none are added. The map relies on setId
                                // returning the entity itself.
                                prescriptionDiagnsService.batchInsert(prescriptionDiagns.stream().map(p->p.setId(null)).collect(Collectors.toList()));
                            }
                        }
                        DoShardingDataTask.setSyncDate(1);
                        // 相关药品
                        LambdaQueryWrapper<PrescriptionDrugs> queryWrapper3 = new LambdaQueryWrapper<>();
                        queryWrapper3.eq(PrescriptionDrugs::getJztClaimNo, e.getJztClaimNo());
                        List<PrescriptionDrugs> prescriptionDrugs = prescriptionDrugsService.list(queryWrapper3);
                        if (CollectionUtils.isNotEmpty(prescriptionDrugs)) {
                            DoShardingDataTask.setSyncDate(0);
                            // 查询一次看存不存在，不存在则执行添加
                            List<PrescriptionDrugs> prescriptionDrugsLow = prescriptionDrugsService.list(queryWrapper3);
                            if (CollectionUtils.isEmpty(prescriptionDrugsLow)) {
                                DoShardingDataTask.setSyncDate(0);
                                // Same all-or-nothing copy as for diagnoses, with ids cleared for
                                // the new rows.
                                prescriptionDrugsService.batchInsert(prescriptionDrugs.stream().map(p->p.setId(null)).collect(Collectors.toList()));
                            }
                        }
                    } catch (Exception exception) {
                        // A failure for one claim removes its saved main row so a later run copies it
                        // again, marks the job failed, and the remaining records are still checked.
                        log.error("遗漏数据添加失败：{}",e.getJztClaimNo(),exception);
                        failed.set(true);
                        try {
                            // The removal runs under flag 0 so it targets the same side as the
                            // save that may have succeeded.
                            DoShardingDataTask.setSyncDate(0);
                            prescriptionFullService.remove(queryWrapper1);
                        } catch (Exception removeException) {
                            log.error("遗漏数据回退失败：{}",e.getJztClaimNo(),removeException);
                        }
                    }
                } else if (prescriptionInfoFull != null && e.getUpdateTime() != null && prescriptionInfoFull.getUpdateTime().getTime() < e.getUpdateTime().getTime()) {
                    log.info("发现有更新处方:{}",e.getJztClaimNo());
                    try {
                        // The copy's id makes updateById hit the sharded row; with MyBatis-Plus's
                        // default field strategy, which skips null properties, the cleared
                        // jztClaimNo and createTime columns keep their stored values.
                        e.setId(prescriptionInfoFull.getId());
                        e.setJztClaimNo(null);
                        e.setCreateTime(null);
                        DoShardingDataTask.setSyncDate(0);
                        prescriptionFullService.updateById(e);
                    } catch (Exception exception) {
                        log.error("发现更新处方同步出错：{}",e.getJztClaimNo(),exception);
                        failed.set(true);
                    }

                }
            });
        }
        // FAIL is returned if any claim failed, even though the other claims were still processed.
        return failed.get() ? ReturnT.FAIL : ReturnT.SUCCESS;
    }
}
