package com.garneno.cloud.ba.institutionCenter.domain.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.domain.entity.SyncLog;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncLogListVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncLogVo;

import java.util.List;

/**
 * <p>
 * 字典上传日志 服务类
 * </p>
 *
 */
public interface ISyncLogService extends IService<SyncLog> {
    /**
     * 字典上传记录
     */
    boolean saveDicLog( List<SyncLogVo> syncLogVos);
    /**
     * 字典上传日志查询
     */
    Result<IPage<SyncLogVo>> queryDicLog(SyncLogListVo syncLogListVo);

}
