/*
 * Spring service bean implementing IPrescriptionCheckConfigService, with a ReviewLogMapper
 * supplied by field injection and one static SLF4J logger shared by the class.
 */
package com.garneno.cloud.ba.quake.domain.rulecheckmanage.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.domain.log.dao.ReviewLogMapper;
import com.garneno.cloud.ba.quake.domain.rulecheckmanage.service.IPrescriptionCheckConfigService;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PrescriptionCheckConfigServiceImpl implements IPrescriptionCheckConfigService {
    private static final Logger log = LoggerFactory.getLogger(PrescriptionCheckConfigServiceImpl.class);


    @Autowired
    private ReviewLogMapper reviewLogMapper;


    /**
     * Takes the request as a JSON string plus a caller token, and is typed to return a Result
     * wrapping one page of rows, each a map from column name to value.
     */
    @Override
    public Result<IPage<Map<String, Object>>> getCheckOptionHospitalList(String jsonStr, String token) {
        return null;
    }
}
