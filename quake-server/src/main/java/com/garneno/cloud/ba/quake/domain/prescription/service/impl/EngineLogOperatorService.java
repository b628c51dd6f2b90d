/*
 * Spring service that gets every insert, update, delete and query for EngineLogOperator rows from
 * MyBatis-Plus ServiceImpl, through IEngineLogOperatorMapper, and adds no operations of its own.
 */
package com.garneno.cloud.ba.quake.domain.prescription.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.prescription.dao.IEngineLogOperatorMapper;
import com.garneno.cloud.ba.quake.domain.prescription.entity.EngineLogOperator;
import com.garneno.cloud.ba.quake.domain.prescription.service.IEngineLogOperatorService;

import org.springframework.stereotype.Service;

@Service
public class EngineLogOperatorService extends ServiceImpl<IEngineLogOperatorMapper, EngineLogOperator> implements IEngineLogOperatorService {

}
