/*
 * Declares the service for TnaCoefficient settings: the generic MyBatis-Plus CRUD plus one read
 * and one update.
 */
package com.garneno.cloud.ba.quake.domain.rulemanage.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.TnaCoefficient;
import com.garneno.cloud.ba.quake.model.request.rule.TnaCoefficientVO;

/**
 * tna系数、警告分数配置表 服务类
 */
public interface ITnaCoefficientService extends IService<TnaCoefficient> {

    /**
     * Takes no key and wraps the settings in Result.
     */
    Result getTnaCoefficient();

    /**
     * Reports the outcome as a Boolean rather than a Result, unlike the getter.
     */
    Boolean updateTnaCoefficient(TnaCoefficientVO param);
}
