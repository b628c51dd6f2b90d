/*
 * Service contract for pharmacist operation log records, routed to the prescription data source
 * and inheriting MyBatis-Plus CRUD for PharmacistLogPo.
 */
package com.garneno.cloud.ba.quake.domain.prescription.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PharmacistLogPo;
import com.garneno.cloud.ba.quake.model.request.prescription.PharmaceutistLogVo;
import com.garneno.cloud.ba.quake.model.response.prescription.PharmacistLogDTO;
import com.torrorex.dynamic.datasource.annotation.DataSource;

import java.util.List;

/**
 * 执业药师操作记录服务类
 */

@DataSource("prescription")
public interface IPharmacistLogService extends IService<PharmacistLogPo> {

    /**
     * Returns the matching log entities for a query object, whereas getPharmacistLogById returns
     * one DTO for a prescription number.
     */
    List<PharmacistLogPo> getPharmacistLog(PharmaceutistLogVo pharmaceutistLogVo);

    /**
     * 查询药师处方操作明细
     * @param prescriptionNo  平台处方流转ID
     * @return 药师处方操作明细
     */
    PharmacistLogDTO getPharmacistLogById(String prescriptionNo);

}
