/*
 * MyBatis-Plus mapper for prescription diagnosis rows, adding a batch insert to BaseMapper's CRUD.
 */
package com.garneno.cloud.ba.prescriptionCenter.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.prescriptionCenter.entity.PrescriptionDiagns;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PrescriptionDiagnsMapper extends BaseMapper<PrescriptionDiagns> {

    /**
     * The int is the affected-row count MyBatis returns for the insert.
     */
    int batchInsert(@Param("prescriptionDiagnsList") List<PrescriptionDiagns> prescriptionDiagnsList);
}
