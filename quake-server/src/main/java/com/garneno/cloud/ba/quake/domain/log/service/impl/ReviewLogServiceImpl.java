/*
 * Writes and reads review operation logs (ReviewLogPo) through the MyBatis-Plus base service. One
 * method saves a batch of rows, one per parent id, for common rule changes. Two overloads each
 * save a single engine-rule or module row, taking operator details from OperateInfo, and one
 * method lists a record's logs newest first. Each new row gets a code from IdGenerator with the
 * prefix LOG.
 */
package com.garneno.cloud.ba.quake.domain.log.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.util.IdGenerator;
import com.garneno.cloud.ba.quake.domain.common.enums.FunctionalModuleEnum;
import com.garneno.cloud.ba.quake.domain.log.dao.ReviewLogMapper;
import com.garneno.cloud.ba.quake.domain.log.entity.ReviewLogPo;
import com.garneno.cloud.ba.quake.domain.log.service.IReviewLogService;
import com.garneno.cloud.ba.quake.model.request.base.BaseRequestVO;
import com.garneno.cloud.ba.quake.model.request.userInfo.OperateInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
@EnableAsync
public class ReviewLogServiceImpl extends ServiceImpl<ReviewLogMapper, ReviewLogPo> implements IReviewLogService {
    private final static Logger log = LoggerFactory.getLogger(ReviewLogServiceImpl.class);

    @Autowired
    private ReviewLogMapper reviewLogMapper;

    /**
     * 批量新增日志
     *
     * @param operatorIds
     * @param serviceStates
     * @param operatorStates
     * @param userInfo
     */
    @Override
    public Boolean adds(List<String> operatorIds, String serviceStates, String operatorStates, OperateInfo userInfo) {
        if (CollectionUtils.isNotEmpty(operatorIds)) {
            List<ReviewLogPo> reviewLogPos = new ArrayList<>();
            operatorIds.forEach(item -> {
                ReviewLogPo reviewLogPo = new ReviewLogPo();
                reviewLogPo.setOperaModule(FunctionalModuleEnum.COMMON_RULE_MODIFY.getType());
                reviewLogPo.setCode(IdGenerator.getNewId("LOG"));
                reviewLogPo.setParentId(item);
                reviewLogPo.setOperator(userInfo.getName() == null ? "" : userInfo.getName());
                reviewLogPo.setOperatorId(userInfo.getUserId().intValue() == 0 ? "" : userInfo.getUserId().toString());
                reviewLogPo.setServiceStates(serviceStates);
                reviewLogPo.setOperatorStates(operatorStates);
                reviewLogPos.add(reviewLogPo);
            });
            return this.saveBatch(reviewLogPos);

        }
        return false;
    }

    /**
     * 操作日志
     *
     * @param parentId
     * @param operaModule
     * @param drugCscCode
     */
    @Override
    public List<ReviewLogPo> getLogLists(String parentId, String operaModule, String drugCscCode) {
        List<ReviewLogPo> logLists = new ArrayList<>();
        if (StringUtils.isNotBlank(drugCscCode)) {
            logLists = this.list(new QueryWrapper<ReviewLogPo>()
                    .eq("drug_csc_code", drugCscCode)
                    .eq("opera_module", operaModule)
                    .orderByDesc("update_time")
            );
        } else {
            logLists = this.list(new QueryWrapper<ReviewLogPo>()
                    .eq("parent_id", parentId)
                    .eq("opera_module", operaModule)
                    .orderByDesc("update_time")
            );
        }
        return logLists;
    }

    @Override
    @Transactional(rollbackFor = Throwable.class)
    public Boolean saveEngineOperatorLogs(OperateInfo userInfo) {
        ReviewLogPo reviewLogPo = new ReviewLogPo();
        reviewLogPo.setOperaModule(FunctionalModuleEnum.ENGINE_RULE_MODIFY.getType());
        reviewLogPo.setOperatorStates(FunctionalModuleEnum.ENGINE_RULE_MODIFY.getValue());
        reviewLogPo.setCode(IdGenerator.getNewId("LOG"));
        reviewLogPo.setParentId(userInfo.getOrganCode());
        reviewLogPo.setOperator(userInfo.getName());
        reviewLogPo.setOperatorId(userInfo.getUserId().toString());
        reviewLogPo.setNotes("机构端");
        return this.save(reviewLogPo);
    }

    @Override
    @Transactional(rollbackFor = Throwable.class)
    public Boolean saveEngineOperatorLogs(BaseRequestVO vo, FunctionalModuleEnum moduleEnum) {
        OperateInfo userInfo = vo.getOperateInfo();
        ReviewLogPo reviewLogPo = new ReviewLogPo();
        reviewLogPo.setOperaModule(moduleEnum.getType());
        reviewLogPo.setOperatorStates(moduleEnum.getValue());
        reviewLogPo.setCode(IdGenerator.getNewId("LOG"));
        if (userInfo != null) {
            if (userInfo.getOrganCode() == null) {
                reviewLogPo.setParentId(vo.getCode());
            } else {
                reviewLogPo.setParentId(userInfo.getOrganCode());
            }
            reviewLogPo.setOperator(userInfo.getName());
            if (userInfo.getUserId() != null) {
                reviewLogPo.setOperatorId(userInfo.getUserId().toString());
            }
        }
        reviewLogPo.setOperaModule(moduleEnum.getType());
        reviewLogPo.setOperatorStates(moduleEnum.getValue());
        reviewLogPo.setNotes("机构端");

        reviewLogPo.setBussinessChannelId(vo.getBussinessChannelId());
        reviewLogPo.setBussinessChannel(vo.getBussinessChannel());
        reviewLogPo.setChannelCode(vo.getChannelCode());
        reviewLogPo.setChannelName(vo.getChannelName());
        reviewLogPo.setPreAppCode(vo.getPreAppCode());
        reviewLogPo.setPreAppName(vo.getPreAppName());
        return this.save(reviewLogPo);
    }
}
