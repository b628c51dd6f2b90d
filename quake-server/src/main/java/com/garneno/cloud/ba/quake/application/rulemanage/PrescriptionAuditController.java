/*
 * Serves drug-rule endpoints for prescription auditing and hands the real work to
 * PrescriptionAuditService. saveRules and drugRulesDetails run through ServiceTemplate with a
 * callback that pairs a check() step with an executeService() step. saveManageRule and
 * getManageRule validate inline and return a failure Result without calling the service. The organ
 * code used for a query or save is taken from the current operator when one is present, otherwise
 * from the request.
 */
package com.garneno.cloud.ba.quake.application.rulemanage;

import com.calnevel.cloud.annotation.RestApi;
import com.imedcloud.common.exception.BusinessException;
import com.imedcloud.common.protocol.Result;
import com.imedcloud.common.web.template.service.ServiceCallback;
import com.imedcloud.common.web.template.service.ServiceTemplate;
import com.garneno.cloud.ba.quake.api.prescription.PrescriptionAuditClient;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleFromType;
import com.garneno.cloud.ba.quake.domain.common.util.UserThreadLocal;
import com.garneno.cloud.ba.quake.domain.rule.service.PrescriptionAuditService;
import com.garneno.cloud.ba.quake.model.request.rule.ManageRuleDetailInfoVO;
import com.garneno.cloud.ba.quake.model.request.rule.ManageRuleDetailVO;
import com.garneno.cloud.ba.quake.model.request.rule.dto.item.AllDrugRulesItems;
import com.garneno.cloud.ba.quake.model.request.userInfo.OperateInfo;

import io.swagger.annotations.Api;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 审方规则 前端控制器
 * </p>
 */
@RestApi
@Api(tags = "合理用药-审方规则-药品规则")
@RestController
public class PrescriptionAuditController implements PrescriptionAuditClient {

    /**
     * Only getManageRule writes to this logger.
     */
    private static final Logger log = LogManager.getLogger(PrescriptionAuditController.class);
    @Autowired
    private PrescriptionAuditService prescriptionAuditService;
    @Autowired
    private ServiceTemplate serviceTemplate;

    @Override
    public Result saveRules(AllDrugRulesItems drugRulesItems){

        return serviceTemplate.execute(new ServiceCallback<Object>() {

            @Override
            public void check() {
                // equalsIgnoreCase is called on the constant, so a null drugType simply fails the
                // match. Only platform rules, in any letter case, need both operator id and name;
                // StringUtils.isEmpty treats null and "" alike.
                if(RuleFromType.PLATFORM.getType().equalsIgnoreCase(drugRulesItems.getDrugType()) &&
                        (StringUtils.isEmpty(drugRulesItems.getUserId()) ||
                        StringUtils.isEmpty(drugRulesItems.getUserName()))){
                    throw new BusinessException("通用规则进行增删改时，需要传入操作人姓名和id");
                }
            }

            @Override
            public Object executeService() {
               // The service's boolean is turned into a Result: true gives success, false gives
               // the save-failed failure.
               boolean result =PrescriptionAuditController.this.prescriptionAuditService.saveDrugRules(drugRulesItems);
                if(result){
                    return Result.success();
                }
                return Result.failure("保存失败!");
            }
        });
    }

    @Override
    public Result drugRulesDetails(String drugType, String drugCscCode, String departmentCode, String businessChannelId,
                                   String businessChannel,String preAppCode,String preAppName,String channelCode,String channelName,
                                   String organCode) {
        return serviceTemplate.execute(new ServiceCallback<Object>() {
            @Override
            public void check() {
            }

            @Override
            public Object executeService() {
                // The thread-local operator wins: the organCode argument is used only when no
                // operator is bound to the thread. The "" set just below is overwritten in both
                // branches.
                OperateInfo userInfo = UserThreadLocal.get();
                String orgCode ="";
                if(!ObjectUtils.isEmpty(userInfo)){
                    orgCode = userInfo.getOrganCode();
                }else {
                    orgCode = organCode;
                }
                // Every other request argument passes through unchanged; only the organ code is
                // resolved here and moved to the first position.
                return PrescriptionAuditController.this.prescriptionAuditService.selectDrugRules(orgCode,drugType,
                        drugCscCode,departmentCode,businessChannelId,businessChannel,preAppCode,preAppName,channelCode,channelName);
            }
        });
    }

    /**
     * 保存基础规则库管理规则
     * @param manageRuleDetailVO
     * @return
     */
    @Override
    public Result saveManageRule(OperateInfo operateInfo, ManageRuleDetailVO manageRuleDetailVO) {

        // The operator's organ code replaces whatever the VO carried. This must happen before the
        // check at 107, so a VO without an organ code still passes when an operator supplies one.
        if(!ObjectUtils.isEmpty(operateInfo)){
            manageRuleDetailVO.setOrganCode(operateInfo.getOrganCode());
        }

        // Failures return here without reaching the service.
        if(StringUtils.isEmpty(manageRuleDetailVO.getBusinessChannelId())){
            return Result.failure("内部来源id不能为空");
        }
        if(StringUtils.isEmpty(manageRuleDetailVO.getOrganCode())){
            return Result.failure("机构编码不能为空");
        }
        return prescriptionAuditService.saveManageRule(manageRuleDetailVO);

    }

    /**
     * 获取基础规则库管理规则
     * @param manageRuleDetailInfoVO
     * @return
     */
    @Override
    public Result getManageRule(ManageRuleDetailInfoVO manageRuleDetailInfoVO) {
        // Unlike saveManageRule, the organ code comes only from the request and is never filled
        // from an operator.
        if(StringUtils.isEmpty(manageRuleDetailInfoVO.getBusinessChannelId())){
            return Result.failure("内部来源id不能为空");
        }
        if(StringUtils.isEmpty(manageRuleDetailInfoVO.getOrganCode())){
            return Result.failure("机构编码不能为空");
        }
        // Logging comes after validation, so only requests that pass both checks are logged.
        log.info("获取管理规则入参为{}",manageRuleDetailInfoVO.toString());
        return prescriptionAuditService.getManageRule(manageRuleDetailInfoVO);
    }
}
