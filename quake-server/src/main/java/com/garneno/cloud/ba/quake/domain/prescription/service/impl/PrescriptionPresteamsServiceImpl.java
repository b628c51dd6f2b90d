/*
 * Spring service for PrescriptionPresteamsPo rows. All reads and writes come from the inherited
 * MyBatis-Plus ServiceImpl methods through PrescriptionPresteamsMapper, and the class adds no
 * custom queries.
 */
package com.garneno.cloud.ba.quake.domain.prescription.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.prescription.dao.PrescriptionPresteamsMapper;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionPresteamsPo;
import com.garneno.cloud.ba.quake.domain.prescription.service.IPrescriptionPresteamsService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class PrescriptionPresteamsServiceImpl extends ServiceImpl<PrescriptionPresteamsMapper, PrescriptionPresteamsPo> implements IPrescriptionPresteamsService {
    private static final Logger log = LoggerFactory.getLogger(PrescriptionPresteamsServiceImpl.class);
}
