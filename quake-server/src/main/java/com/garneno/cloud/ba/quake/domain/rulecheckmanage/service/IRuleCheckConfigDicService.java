package com.garneno.cloud.ba.quake.domain.rulecheckmanage.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.rulecheckmanage.entity.RuleCheckConfigDic;

/**
 * <p>
 * 处方点评-规则字典表 服务类
 * </p>
 *
 */
public interface IRuleCheckConfigDicService extends IService<RuleCheckConfigDic> {
	
}
