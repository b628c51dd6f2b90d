/*
 * Mapper for full prescription records: a batch insert plus three sync methods, each taking a
 * target table name and a start and end time window.
 */
package com.garneno.cloud.ba.prescriptionCenter.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.prescriptionCenter.entity.PrescriptionInfoFull;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PrescriptionFullMapper extends BaseMapper<PrescriptionInfoFull> {
    int batchInsert(@Param("prescriptionInfoFullList") List<PrescriptionInfoFull> prescriptionInfoFullList);

    /**
     * The three sync methods share the same parameter names, so a caller can pass the same table
     * and window to each.
     */
    void syncPrescriptionInfo(@Param("tableName") String tableName, @Param("startTime") Date startTime, @Param("endTime") Date endTime);

    void syncPrescriptionDrugs(@Param("tableName") String tableName, @Param("startTime") Date startTime, @Param("endTime") Date endTime);

    void syncPrescriptionDiagns(@Param("tableName") String tableName, @Param("startTime") Date startTime, @Param("endTime") Date endTime);
}
