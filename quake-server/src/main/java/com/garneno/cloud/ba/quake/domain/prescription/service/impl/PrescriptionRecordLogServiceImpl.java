/*
 * Spring service for PrescriptionRecordLog entities. Its inherited MyBatis-Plus operations run
 * through PrescriptionRecordMapper, which is named differently from the entity. The class adds no
 * methods of its own.
 */
package com.garneno.cloud.ba.quake.domain.prescription.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.prescription.dao.PrescriptionRecordMapper;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionRecordLog;
import com.garneno.cloud.ba.quake.domain.prescription.service.IPrescriptionRecordLogService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class PrescriptionRecordLogServiceImpl extends ServiceImpl<PrescriptionRecordMapper, PrescriptionRecordLog> implements IPrescriptionRecordLogService {
    private static final Logger log = LoggerFactory.getLogger(PrescriptionRecordLogServiceImpl.class);
}
