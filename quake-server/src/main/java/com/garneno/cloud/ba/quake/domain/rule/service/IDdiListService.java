package com.garneno.cloud.ba.quake.domain.rule.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.rule.entity.DdiInfo;

/**
 * <p>
 * DDI对照表 服务类
 * </p>
 *
 */
public interface IDdiListService extends IService<DdiInfo> {

}
