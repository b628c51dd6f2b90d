/*
 * Returns one page of operation log records for a prescription query, wrapped as a success result.
 * The request's page number and size go into a page object, which is passed with the request to
 * the mapper's paged query. Only the record list of the returned page is handed back.
 */
package com.garneno.cloud.ba.centerpharmacy.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.centerpharmacy.entity.OperationLog;
import com.garneno.cloud.ba.centerpharmacy.mapper.OperationLogMapper;
import com.garneno.cloud.ba.centerpharmacy.service.IOperationLogService;
import com.garneno.cloud.ba.pharmacycenter.model.request.prescription.OperationLogVO;
import com.garneno.cloud.ba.pharmacycenter.model.response.OperationLogDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 操作日志 服务实现类
 * </p>
 *
 */
@Service
public class OperationLogServiceImpl extends ServiceImpl<OperationLogMapper, OperationLog> implements IOperationLogService {

    @Autowired
    private OperationLogMapper operationLogMapper;
    /**
     * 获取处方日志
     * @param operationLogVO   VO参数
     * @return
     */
    @Override
    public Result<List<OperationLogDTO>> getPrescriptionLogInfo(OperationLogVO operationLogVO) {
        // For example, p = 2 and size = 10 asks for the second block of ten log records.
        Page pageRst = new Page();
        List<OperationLogDTO> result ;
        pageRst.setCurrent(operationLogVO.getP());
        pageRst.setSize(operationLogVO.getSize());
        // The request is also passed so the query can read its filters under the name
        // operationLogVO.
        IPage<OperationLogDTO> operationLogList = operationLogMapper.getOperationLogInfo(pageRst,operationLogVO);

        operationLogList.setCurrent(operationLogVO.getP());
        operationLogList.setSize(operationLogVO.getSize());
        if(operationLogList!=null){
            result = operationLogList.getRecords();
        }

        result = operationLogList.getRecords();

        // The page total and page settings are dropped, so callers receive only this page's
        // records.
        return Result.success(result);
    }

}
