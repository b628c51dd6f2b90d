package com.garneno.cloud.ba.institutionCenter.domain.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.institutionCenter.domain.entity.SyncPushLog;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncPushLogVo;

/**
 * <p>
 *  平台消息推送记录日志
 * </p>
 *
 */
public interface ISyncPushLogService extends IService<SyncPushLog> {

    /**
     * 写入推送日志记录
     * @param vo
     * @return
     */
    public boolean savePushLog( SyncPushLogVo vo);
}
