/*
 * Declares the DdiRule service, which adds nothing to MyBatis-Plus's generic CRUD operations.
 */
package com.garneno.cloud.ba.quake.domain.rule.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.rule.entity.DdiRule;

public interface IDdiService extends IService<DdiRule> {

}
