/*
 * Declares the persistence service for exception records from new-word reporting: paged search by
 * query filters, lookup by id, single save with operator info and batch save of DTOs. These sit on
 * top of the generic MyBatis-Plus CRUD inherited from IService.
 */
package com.garneno.cloud.ba.idic.domain.cdss.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.idic.domain.cdss.po.CdssWordException;
import com.garneno.cloud.ba.idic.model.request.cdss.CdssWordExceptionQueryVo;
import com.garneno.cloud.ba.idic.model.request.cdss.CdssWordExceptionVo;
import com.garneno.cloud.ba.idic.model.request.userInfo.OperateInfo;
import com.garneno.cloud.ba.idic.model.response.cdss.CdssWordExceptionDTO;

import java.util.List;

/**
 * <p>新词提报异常数据处理</p>
 */
public interface ICdssWordExceptionService extends IService<CdssWordException> {

    IPage<CdssWordExceptionVo> queryPage(CdssWordExceptionQueryVo queryVo);

    CdssWordExceptionVo get(long id);

    Result save(OperateInfo operateInfo, CdssWordExceptionVo cdssWordExceptionVo);

    /**
     * Takes DTOs rather than entities; the implementation converts each one before inserting.
     */
    void batchSave(List<CdssWordExceptionDTO> cdssWordExceptionDTOList);
}
