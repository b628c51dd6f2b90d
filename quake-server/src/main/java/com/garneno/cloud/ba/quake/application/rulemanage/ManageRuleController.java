/*
 * Exposes rule management through the ManageRuleClient contract as a REST controller: each
 * endpoint checks its required request fields, throws BusinessException with ARGS_VALIDATE_FAILED
 * when one is missing, and otherwise hands the request to IManageRuleBaseInfoService and returns
 * that service's Result. Only deletion builds its own Result, and only saving rule details runs in
 * a transaction and takes the organization from the caller's OperateInfo.
 */
package com.garneno.cloud.ba.quake.application.rulemanage;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.imedcloud.common.exception.BusinessException;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.api.manage.rule.ManageRuleClient;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.IManageRuleBaseInfoService;
import com.garneno.cloud.ba.quake.exception.ErrorCode;
import com.garneno.cloud.ba.quake.model.request.rule.ManageRuleBaseInfoVO;
import com.garneno.cloud.ba.quake.model.request.rule.ManageRuleDetailVO;
import com.garneno.cloud.ba.quake.model.request.userInfo.OperateInfo;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.ObjectUtils;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class ManageRuleController implements ManageRuleClient {
    private static final Logger log = LoggerFactory.getLogger(ManageRuleController.class);

    @Autowired
    private IManageRuleBaseInfoService iManageRuleBaseInfoService;

    @Override
    public Result<Page<ManageRuleBaseInfoVO>> getManageRuleList(String organCode, String ruleName, Integer state, Integer current, Integer size) {

        // Filters and paging values pass through as given, with no defaults applied here for a
        // null current or size.
        return iManageRuleBaseInfoService.getManageRuleList(organCode, ruleName, state, current, size);
    }

    @Override
    public Result addManageRuleBaseInfo(ManageRuleBaseInfoVO manageRuleBaseInfoVO) {
        // StringUtils.isEmpty rejects null and "" but not whitespace, so a value like " " passes;
        // organ code, organ name and rule name are all required.
        if (StringUtils.isEmpty(manageRuleBaseInfoVO.getOrganCode())) {
            throw new BusinessException(ErrorCode.ARGS_VALIDATE_FAILED);
        }
        if (StringUtils.isEmpty(manageRuleBaseInfoVO.getOrganName())) {
            throw new BusinessException(ErrorCode.ARGS_VALIDATE_FAILED);
        }
        if (StringUtils.isEmpty(manageRuleBaseInfoVO.getRuleName())) {
            throw new BusinessException(ErrorCode.ARGS_VALIDATE_FAILED);
        }
        return iManageRuleBaseInfoService.addManageRuleBaseInfo(manageRuleBaseInfoVO);
    }

    @Override
    public Result updateManageRuleBaseInfo(ManageRuleBaseInfoVO manageRuleBaseInfoVO) {
        // ObjectUtils.isEmpty is true for a null id, so an update without a key never reaches the
        // service.
        if (ObjectUtils.isEmpty(manageRuleBaseInfoVO.getId())) {
            throw new BusinessException(ErrorCode.ARGS_VALIDATE_FAILED);
        }
        return iManageRuleBaseInfoService.updateManageRuleBaseInfo(manageRuleBaseInfoVO);
    }

    @Override
    public Result delManageRule(int id) {
        if (ObjectUtils.isEmpty(id)) {
            throw new BusinessException(ErrorCode.ARGS_VALIDATE_FAILED);
        }
        // A false result, meaning no row was removed, becomes an INTERNAL_SERVER_ERROR failure
        // instead of a success.
        Boolean isDelete = iManageRuleBaseInfoService.removeById(id);
        if (isDelete) {
            return Result.success(isDelete);
        } else {
            return Result.failure(ErrorCode.INTERNAL_SERVER_ERROR);
        }
    }

    @Override
    public Result updateManageRule(ManageRuleBaseInfoVO manageRuleBaseInfoVO) {
        log.info("规则设置传参为 id:{}, state:{}", manageRuleBaseInfoVO.getId(), manageRuleBaseInfoVO.getState());
        // Unlike the other writes, nothing is checked here; id and state are only logged.
        return iManageRuleBaseInfoService.updateManageRule(manageRuleBaseInfoVO);
    }

    @Override
    public Result getManageRule(int id) {
        if (ObjectUtils.isEmpty(id)) {
            throw new BusinessException(ErrorCode.ARGS_VALIDATE_FAILED);
        }
        log.info("id值为:{}",id);
        return iManageRuleBaseInfoService.getManageRule(id);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Result saveManageRule(OperateInfo operateInfo, ManageRuleDetailVO manageRuleDetailVO) {

        // The operator's organization overwrites any organCode sent in the body, and rollbackFor =
        // Exception.class also rolls back on checked exceptions.
        manageRuleDetailVO.setOrganCode(operateInfo.getOrganCode());
        return iManageRuleBaseInfoService.saveManageRule(manageRuleDetailVO);
    }
}
