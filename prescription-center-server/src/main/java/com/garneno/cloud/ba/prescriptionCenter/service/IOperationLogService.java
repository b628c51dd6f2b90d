/*
 * Operation-log service built on MyBatis-Plus IService, so it inherits generic CRUD over
 * OperationLog records alongside the methods declared here. It offers paged and single-record
 * queries for the admin log view, several saveLog overloads that record interface calls, a daily
 * prescription statistics log, and archiving of older log data chosen by a date limit and a job
 * name. The query methods and the VO-based save return the shared Result wrapper; the other save,
 * stat-log and archive methods return nothing.
 */
package com.garneno.cloud.ba.prescriptionCenter.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.prescriptionCenter.entity.OperationLog;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.IOperationLog;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.OperationLogDetailsVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.OperationLogVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionStatBaseVO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.OperationLogDTO;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface IOperationLogService extends IService<OperationLog> {
    /**
     * 后台操作日志
     * @param operationLogVO
     * @return
     */
    Result<IPage<OperationLogDTO>> getPrescriptionLogInfo(OperationLogVO operationLogVO);

    /**
     * 操作日志详情
     * @param detailsVO
     * @return
     */
    Result<OperationLogDTO> getPrescriptionLogDetails(OperationLogDetailsVO detailsVO);

    /**
     * 保存各项接口日志
     * @param operationLogVO
     * @return
     */
    Result saveLog(OperationLogVO operationLogVO);

    /**
     * @param interfaceCode
     * @param requestVO
     * @param baseUrl
     * 保存与处方平台的接口调用记录
     */
    void saveLog(String interfaceCode, Object requestVO, String baseUrl);

    /**
     * 记录每日的处方数据
     * @param currentDate
     * @param prescriptionStatBaseVO
     */
    void savePrescriptionStatDayLog(String currentDate, PrescriptionStatBaseVO prescriptionStatBaseVO);

    /**
     * 历史接口日志数据归档
     * @param dateLimit
     * @param jobName
     */
    void archiveData(String dateLimit, String jobName);

    /**
     * Third saveLog overload. It takes the request typed as IOperationLog rather than a plain
     * Object and has no separate interface code argument.
     */
    void saveLog(IOperationLog requestVO, String baseUrl);
}
