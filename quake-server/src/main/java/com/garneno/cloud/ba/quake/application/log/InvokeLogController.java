/*
 * Exposes the invoke-log client endpoints as a REST controller. Every call except getModifyLogs
 * goes unchanged to IInvokeLogService, and that service's Result is returned as is. getModifyLogs
 * instead reads from IReviewLogService and wraps the plain list itself. The class holds no state
 * beyond the two injected services and the logger, and needs no call order.
 */
package com.garneno.cloud.ba.quake.application.log;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.api.log.InvokeLogClient;
import com.garneno.cloud.ba.quake.api.user.annotate.OperateInfoAnt;
import com.garneno.cloud.ba.quake.domain.common.enums.FunctionalModuleEnum;
import com.garneno.cloud.ba.quake.domain.log.entity.ReviewLogPo;
import com.garneno.cloud.ba.quake.domain.log.service.IInvokeLogService;
import com.garneno.cloud.ba.quake.domain.log.service.IReviewLogService;
import com.garneno.cloud.ba.quake.model.request.log.InvokeLogVO;
import com.garneno.cloud.ba.quake.model.request.rulecheck.ReqRuleCheckVO;
import com.garneno.cloud.ba.quake.model.request.userInfo.OperateInfo;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

/**
 * 用于审方结果查询
 *
 **/
@RestController
public class InvokeLogController implements InvokeLogClient {
    private static final Logger log = LoggerFactory.getLogger(InvokeLogController.class);
    @Autowired
    private IInvokeLogService iInvokeLogService;

    @Autowired
    private IReviewLogService  reviewLogService;

    /**
     * The parameter named log shadows the class logger inside this method, so log here means the
     * request object being saved.
     */
    @Override
    public Result saveInvokeLog(InvokeLogVO log) {
        return iInvokeLogService.saveInvokeLog(log);
    }


    /**
     *  获取用户查询审方结果
     *
     * @param code 事方机构编码
     * @param businessChannel  流转编码
     * @param jztClaimNo 任务编号
     * @param hisEpCode Ep编号
     * @param prescriptionSource 审方来源
     * @param preAppName 调用系统
     * @param departmentCode 科室编码
     * @param invokeResult 审方结果
     */
    @Override
    public Result<Page<InvokeLogVO>> getInvokeLogs(@OperateInfoAnt OperateInfo operateInfo, String code,
                                                   String businessChannel, String jztClaimNo, String hisEpCode, String prescriptionSource, String preAppName, String departmentCode, String invokeResult, String checkResult,String firstLevelError,String secondLevelError, String startTime, String endTime, Integer size, Integer current,String hospitalName) {
        log.info("进入审方结果列表服务!");
        // All filters, the paging values size and current, and the caller's OperateInfo are passed
        // straight through. This method applies no defaults or validation of its own.
        return iInvokeLogService.getInvokeLogs(operateInfo, code, businessChannel, jztClaimNo, hisEpCode, prescriptionSource, preAppName, departmentCode, invokeResult, checkResult,firstLevelError,secondLevelError,startTime, endTime, size, current,hospitalName);
    }

    @Override
    public Result getInvokeLogById(Long id) {
        return iInvokeLogService.getInvokeLogById(id);
    }


    @Override
    public Result getInvokeStatistic(@OperateInfoAnt OperateInfo operateInfo, String jztClaimNo, String hisEpCode, String prescriptionSource, String departmentCode, String invokeResult, String checkResult, String startTime, String endTime) {
        // Takes a smaller filter set than the list query: no paging, business channel, calling
        // system, error levels or hospital name.
        return iInvokeLogService.getInvokeStatistic(operateInfo, jztClaimNo, hisEpCode, prescriptionSource, departmentCode, invokeResult, checkResult,startTime, endTime);
    }



    @Override
    public Result getInvokeLogLevelDic() {
        return iInvokeLogService.getInvokeLogLevelDic();
    }

    @Override
    public Result<List<ReviewLogPo>> getModifyLogs(ReqRuleCheckVO reqRuleCheckVO) {
        // The request must not be null, because its hospital code is read while logging.
        log.info("查询操作日志{}", reqRuleCheckVO.getHospitalCode());
        // Only the hospital code from the request is used. The functional module is fixed to
        // ENGINE_RULE_MODIFY and the third argument is always null, so only engine rule
        // modification logs are queried.
        List<ReviewLogPo> logLists = reviewLogService.getLogLists(reqRuleCheckVO.getHospitalCode(), FunctionalModuleEnum.ENGINE_RULE_MODIFY.getType(), null);
        return Result.success(logLists);
    }
}
