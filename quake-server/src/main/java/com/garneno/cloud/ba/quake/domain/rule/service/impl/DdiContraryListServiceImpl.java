/*
 * Spring service for DDI contrary entries that declares no members, so it offers only the
 * MyBatis-Plus generic CRUD methods over DdiContraryListMapper.
 */
package com.garneno.cloud.ba.quake.domain.rule.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.rule.dao.DdiContraryListMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.DdiContraryInfo;
import com.garneno.cloud.ba.quake.domain.rule.service.IDdiContraryListService;

import org.springframework.stereotype.Service;

@Service
public class DdiContraryListServiceImpl extends ServiceImpl<DdiContraryListMapper,DdiContraryInfo> implements IDdiContraryListService {

}
