/*
 * Service contract for rule check configuration detail records: the MyBatis-Plus IService base
 * supplies CRUD, and one extra lookup takes a map of query parameters.
 */
package com.garneno.cloud.ba.quake.domain.rulecheckmanage.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.rulecheckmanage.entity.RuleCheckConfigDetail;

import java.util.List;
import java.util.Map;

public interface IRuleCheckConfigDetailService extends IService<RuleCheckConfigDetail> {

	List<RuleCheckConfigDetail> getRuleCheckConfigDetailsByParams(Map queryMap);

}
