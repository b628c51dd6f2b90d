/*
 * Copies prescription records, their drugs and their diagnoses into month-named split tables for a
 * given time window, and batch-inserts full prescription records, with the mapper doing all
 * database work.
 */
package com.garneno.cloud.ba.prescriptionCenter.service.impl;

import com.baomidou.dynamic.datasource.annotation.DS;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.prescriptionCenter.entity.PrescriptionInfoFull;
import com.garneno.cloud.ba.prescriptionCenter.mapper.PrescriptionFullMapper;
import com.garneno.cloud.ba.prescriptionCenter.service.IPrescriptionFullService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class PrescriptionFullService extends ServiceImpl<PrescriptionFullMapper, PrescriptionInfoFull> implements IPrescriptionFullService {

    @Override
    public int batchInsert(List<PrescriptionInfoFull> prescriptionInfoFullList) {
        // Returns the count the mapper reports for the batch insert.
        return baseMapper.batchInsert(prescriptionInfoFullList);
    }

    /**
     * @Description: 按时间段同步处方、药品及诊断信息到按月分表
     */
    @Override
    @DS("master")
    @Deprecated
    public void syncPrescriptionInfo(String startTimeStr, String endTimeStr) {
        // The month suffix comes only from the start time: with hyphens removed, a "yyyy-MM-dd
        // HH:mm:ss" value begins "yyyyMMdd", so the first six characters give "_split_yyyyMM". The
        // end time never affects which tables are written.
        String tableSuffix = "_split_" + startTimeStr.replaceAll("-", "").substring(0, 6);
        //拼接新表名
        String tableName_info = "prescription_info" + tableSuffix;
        String tableName_drugs = "prescription_drugs" + tableSuffix;
        String tableName_diagns = "prescription_diagns" + tableSuffix;
        // 字符串转时间格式
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Null first because both are assigned inside the try.
        Date startTime = null;
        Date endTime = null;
        try {
            // Both times are parsed before any sync runs, so a malformed end time stops all three
            // copies.
            startTime = formatter.parse(startTimeStr);
            endTime = formatter.parse(endTimeStr);
            //同步处方信息
            baseMapper.syncPrescriptionInfo(tableName_info, startTime, endTime);
            //同步处方药品信息
            baseMapper.syncPrescriptionDrugs(tableName_drugs, startTime, endTime);
            //同步处方诊断信息
            baseMapper.syncPrescriptionDiagns(tableName_diagns, startTime, endTime);
        } catch (ParseException e) {
            // Parse errors are passed on to the caller.
            throw new IllegalArgumentException("Invalid time format: " + e.getMessage(), e);
        }

    }



}
