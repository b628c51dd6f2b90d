package com.garneno.cloud.ba.quake.domain.rulecheckmanage.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.rulecheckmanage.dao.RuleCheckConfigDicMapper;
import com.garneno.cloud.ba.quake.domain.rulecheckmanage.entity.RuleCheckConfigDic;
import com.garneno.cloud.ba.quake.domain.rulecheckmanage.service.IRuleCheckConfigDicService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 处方点评-规则字典表 服务实现类
 * </p>
 *
 */
@Service
public class RuleCheckConfigDicServiceImpl extends ServiceImpl<RuleCheckConfigDicMapper, RuleCheckConfigDic> implements IRuleCheckConfigDicService {
	
}
