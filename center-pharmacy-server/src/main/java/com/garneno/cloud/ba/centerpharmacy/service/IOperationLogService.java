package com.garneno.cloud.ba.centerpharmacy.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.centerpharmacy.entity.OperationLog;
import com.garneno.cloud.ba.pharmacycenter.model.request.prescription.OperationLogVO;
import com.garneno.cloud.ba.pharmacycenter.model.response.OperationLogDTO;

import java.util.List;

/**
 * <p>
 * 操作日志  服务类
 * </p>
 *
 */
public interface IOperationLogService extends IService<OperationLog> {
    /**
     * 获取处方日志
     * @param operationLogVO   VO参数
     * @return
     */
    Result<List<OperationLogDTO>> getPrescriptionLogInfo(OperationLogVO operationLogVO);

}
