/*
 * Spring service for duplicate list entries that offers only the inherited MyBatis-Plus generic
 * CRUD methods over DupListMapper.
 */
package com.garneno.cloud.ba.quake.domain.rule.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.rule.dao.DupListMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.DupInfo;
import com.garneno.cloud.ba.quake.domain.rule.service.IDupListService;

import org.springframework.stereotype.Service;

@Service
public class DupListServiceImpl extends ServiceImpl<DupListMapper,DupInfo> implements IDupListService {

}
