/*
 * Declares the review-log service over ReviewLogPo, adding to the MyBatis-Plus IService a batch
 * save for a list of parent ids, a lookup of a record's logs by module, and two ways of saving an
 * engine operator log.
 */
package com.garneno.cloud.ba.quake.domain.log.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.common.enums.FunctionalModuleEnum;
import com.garneno.cloud.ba.quake.domain.log.entity.ReviewLogPo;
import com.garneno.cloud.ba.quake.model.request.base.BaseRequestVO;
import com.garneno.cloud.ba.quake.model.request.userInfo.OperateInfo;

import java.util.List;

public interface IReviewLogService extends IService<ReviewLogPo> {

    Boolean adds(List<String> parentIds, String operaModule, String operatorStates, OperateInfo userInfo);

    List<ReviewLogPo> getLogLists(String parentId, String operaModule, String drugCscCode);

    Boolean saveEngineOperatorLogs(OperateInfo userInfo);

    Boolean saveEngineOperatorLogs(BaseRequestVO vo, FunctionalModuleEnum moduleEnum);
}
