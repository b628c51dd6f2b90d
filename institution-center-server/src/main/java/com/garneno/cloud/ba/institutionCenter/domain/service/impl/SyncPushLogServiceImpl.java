/*
 * Stores one push log record by logging the incoming request as JSON, copying its properties onto
 * a new entity and inserting it through the MyBatis-Plus base service.
 */
package com.garneno.cloud.ba.institutionCenter.domain.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.util.BeanUtils;
import com.garneno.cloud.ba.institutionCenter.domain.dao.SyncPushLogMapper;
import com.garneno.cloud.ba.institutionCenter.domain.entity.SyncPushLog;
import com.garneno.cloud.ba.institutionCenter.domain.service.ISyncPushLogService;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncPushLogVo;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 推送日志表 服务实现类
 * </p>
 *
 */
@Service
public class SyncPushLogServiceImpl extends ServiceImpl<SyncPushLogMapper, SyncPushLog> implements ISyncPushLogService {
    private static final Logger log = Logger.getLogger(SyncPushLogServiceImpl.class);



    /**
     * Rolls back on checked exceptions as well as runtime ones.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean savePushLog(SyncPushLogVo syncPushLogVo) {

        SyncPushLog syncPushLog=new SyncPushLog();
        // Logged before the copy and insert, so the input is recorded even if either fails.
        log.info("保存日志信息入参：" + JSONObject.toJSONString(syncPushLogVo));
        BeanUtils.copyProperties(syncPushLogVo,syncPushLog);
        // Returns the base service's insert result.
        return save(syncPushLog);
    }


}
