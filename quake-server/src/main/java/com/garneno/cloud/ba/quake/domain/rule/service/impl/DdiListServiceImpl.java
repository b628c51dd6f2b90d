/*
 * Spring service for DDI list entries that offers only the inherited MyBatis-Plus generic CRUD
 * methods over DdiListMapper.
 */
package com.garneno.cloud.ba.quake.domain.rule.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.rule.dao.DdiListMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.DdiInfo;
import com.garneno.cloud.ba.quake.domain.rule.service.IDdiListService;

import org.springframework.stereotype.Service;

@Service
public class DdiListServiceImpl extends ServiceImpl<DdiListMapper,DdiInfo> implements IDdiListService {

}
