/*
 * Spring service for duplicate-contrary entries that offers only the MyBatis-Plus generic CRUD
 * methods over DupContraryListMapper, since it declares nothing of its own.
 */
package com.garneno.cloud.ba.quake.domain.rule.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.rule.dao.DupContraryListMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.DupContraryInfo;
import com.garneno.cloud.ba.quake.domain.rule.service.IDupContraryListService;

import org.springframework.stereotype.Service;

@Service
public class DupContraryListServiceImpl extends ServiceImpl<DupContraryListMapper,DupContraryInfo> implements IDupContraryListService {

}
