/*
 * A Spring service that gets MyBatis-Plus CRUD and batch operations on PrescriptionDrugsMiddle
 * records from ServiceImpl, which runs them through PrescriptionDrugMiddleMapper; it adds no
 * methods of its own.
 */
package com.garneno.cloud.ba.quake.domain.dic.prescription.service.imp;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.dic.prescription.Mapper.PrescriptionDrugMiddleMapper;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.PrescriptionDrugsMiddle;
import com.garneno.cloud.ba.quake.domain.dic.prescription.service.IPrescriptionDrugMiddleService;

import org.springframework.stereotype.Service;

@Service
public class PrescriptionDrugMiddleService extends ServiceImpl<PrescriptionDrugMiddleMapper, PrescriptionDrugsMiddle> implements IPrescriptionDrugMiddleService {
}
