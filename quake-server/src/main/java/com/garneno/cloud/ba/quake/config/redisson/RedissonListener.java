/*
 * Reacts to Redis key-expiry events. When an expired key's name contains "AUD" or "LOG", it
 * releases the Redisson lock of that name and resets the prescription row whose auditNo equals the
 * key to unlocked, with check result 0. The update runs with "prescription" pushed on the dynamic
 * data source context and polled in a finally block. The affected-row count is only logged.
 */
package com.garneno.cloud.ba.quake.config.redisson;

import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.garneno.cloud.ba.quake.domain.common.util.RedissLockUtil;
import com.garneno.cloud.ba.quake.domain.prescription.dao.PrescriptionMapper;
import com.baomidou.dynamic.datasource.toolkit.DynamicDataSourceContextHolder;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionPo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.connection.Message;
import org.springframework.data.redis.listener.KeyExpirationEventMessageListener;
import org.springframework.data.redis.listener.RedisMessageListenerContainer;
import org.springframework.stereotype.Component;

@Component
public class RedissonListener extends KeyExpirationEventMessageListener {

    private static final Logger log = LoggerFactory.getLogger(RedissonListener.class);

    @Autowired
    PrescriptionMapper prescriptionMapper;

    /**
     * The superclass uses this container to subscribe to key-expired events, which then arrive in
     * onMessage.
     */
    public RedissonListener(RedisMessageListenerContainer listenerContainer) {
        super(listenerContainer);
    }
    @Override
    public void onMessage(Message message, byte[] pattern) {
        // The message body is the expired key's name, which serves as both the lock name and the
        // auditNo.
        String str = message.toString();
        // Keys carrying neither marker are ignored, so no lock or row is touched for them.
        if(!str.contains("AUD") && !str.contains("LOG")){
           return;
        }
        RedissLockUtil.unlock(str);
        PrescriptionPo po = new PrescriptionPo();
        po.setPharmacistCheckResult(0);
        po.setLockPharmacistId(null);
        po.setLockPharmacistName(null);

        UpdateWrapper qw = new UpdateWrapper();
        qw.eq("auditNo",str);
        qw.set("lockPharmacistId",null);
        qw.set("lockPharmacistName",null);
        qw.set("pharmacistCheckResult",0);
        // Passing a null entity applies only the set clauses, which lets the columns be set to
        // null. Exactly one row counts as success; zero or several are logged as failure.
        // t_prescription lives in the prescription data source.
        DynamicDataSourceContextHolder.push("prescription");
        int i;
        try {
            i = prescriptionMapper.update(null,qw);
        } finally {
            // Polling in finally keeps the context stack balanced even when the update throws, so
            // later queries on this thread are not routed to the prescription source.
            DynamicDataSourceContextHolder.poll();
        }
        if(i==1){
            log.info("unlock success,key is {}", str);
        }else{
            log.info("unlock fail,key is {}", str);
        }
    }

}
