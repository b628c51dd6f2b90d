/*
 * Inserts full prescription records through the mapper and copies prescription, drug and diagnosis
 * rows for a time window into month-partitioned tables on the master data source. The three table
 * names share one suffix taken from the start time, and the three sync calls run in a fixed order
 * with the same parsed bounds.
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
public class PrescriptionFullServiceImpl extends ServiceImpl<PrescriptionFullMapper, PrescriptionInfoFull> implements IPrescriptionFullService {
    @Override
    public int batchInsert(List<PrescriptionInfoFull> prescriptionInfoFullList) {
        return baseMapper.batchInsert(prescriptionInfoFullList);
    }

    @Override
    @DS("master")
    @Deprecated
    public void syncPrescriptionInfo(String startTimeStr, String endTimeStr) {
        // Dashes are removed and the first six characters kept, so a start time in yyyy-MM-dd
        // HH:mm:ss form yields its year and month digits; an input shorter than six characters
        // after removal throws before any parsing.
        String splitTableSuff = "_split_" + startTimeStr.replaceAll("-", "").substring(0,6);
        String tableName = "prescription_info" + splitTableSuff;
        String tableNameDrugs = "prescription_drugs" + splitTableSuff;
        String tableNameDiagns = "prescription_diagns" + splitTableSuff;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  //注意：这里的hh是指12小时制， HH是24小时制
        try {
            Date startTime = sdf.parse(startTimeStr);
            Date endTime = sdf.parse(endTimeStr);
            // The end time also picks no table of its own, so a window crossing a month boundary
            // is still written to the start month's tables.
            baseMapper.syncPrescriptionInfo(tableName, startTime, endTime);
            baseMapper.syncPrescriptionDrugs(tableNameDrugs, startTime, endTime);
            baseMapper.syncPrescriptionDiagns(tableNameDiagns, startTime, endTime);
        } catch (ParseException e) {
            // A parse failure of either string is only printed and swallowed, so none of the three
            // sync calls runs and the caller gets no error.
            e.printStackTrace();
        }

    }
}
