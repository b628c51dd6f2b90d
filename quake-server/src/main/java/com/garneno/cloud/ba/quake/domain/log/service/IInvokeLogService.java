package com.garneno.cloud.ba.quake.domain.log.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.domain.log.entity.InvokeLog;
import com.garneno.cloud.ba.quake.model.request.log.InvokeLogVO;
import com.garneno.cloud.ba.quake.model.request.userInfo.OperateInfo;

import java.util.List;

/**
 * Service for invocation log records. In the shown implementation, getInvokeLogs filters by organ
 * only when OperateInfo carries an organ code, while getInvokeStatistic always filters on it and
 * needs a non-null OperateInfo. getInvokeLogByJztClaimNo returns null rather than an empty list
 * for an empty claim number, and otherwise returns entries newest first.
 */
public interface IInvokeLogService extends IService<InvokeLog> {

    /**
     * 插入审方日志信息
     * @return
     */
    Result saveInvokeLog(InvokeLogVO invokeLogVO);

    /**
     * 查询审方日志列表
     * @param operateInfo
     * @param code
     * @param jztClaimNo
     * @param prescriptionSource
     * @param invokeResult
     * @param checkResult
     * @param startTime
     * @param endTime
     * @param size
     * @param current
     * @param hospitalName
     * @return
     */
    Result<Page<InvokeLogVO>> getInvokeLogs(OperateInfo operateInfo, String code, String businessChannel, String jztClaimNo, String hisEpCode, String prescriptionSource, String preAppName,String departmentCode, String invokeResult, String checkResult, String firstLevelError, String secondLevelError, String startTime, String endTime, Integer size, Integer current,String hospitalName);

    /**
     * 查询日志详情
     * @param id
     * @return
     */
    Result getInvokeLogById(Long id);


    /**
     * 查询日志列表所有数量
     * @param operateInfo
     * @param jztClaimNo
     * @param hisEpCode
     * @param prescriptionSource
     * @param departmentCode
     * @param invokeResult
     * @param checkResult
     * @param startTime
     * @param endTime
     * @return
     */
    Result getInvokeStatistic(OperateInfo operateInfo, String jztClaimNo, String hisEpCode, String prescriptionSource, String departmentCode, String invokeResult, String checkResult, String startTime, String endTime);

    //查询日志等级字典
    Result getInvokeLogLevelDic();

    //按九州通处方号查询日志，按创建时间倒序
    List<InvokeLog> getInvokeLogByJztClaimNo(String jztClaimNo);
}
