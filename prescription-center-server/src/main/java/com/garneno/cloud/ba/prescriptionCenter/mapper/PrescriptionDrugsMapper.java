/*
 * MyBatis-Plus mapper for prescription drug rows, adding a batch insert to BaseMapper's CRUD.
 */
package com.garneno.cloud.ba.prescriptionCenter.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.prescriptionCenter.entity.PrescriptionDrugs;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PrescriptionDrugsMapper extends BaseMapper<PrescriptionDrugs> {

    /**
     * The int is the affected-row count MyBatis returns for the insert.
     */
    int batchInsert(@Param("prescriptionDrugsList") List<PrescriptionDrugs> prescriptionDrugsList);
}
