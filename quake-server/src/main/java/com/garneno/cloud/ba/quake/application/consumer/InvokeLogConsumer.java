/*
 * Listens on the "log.queue" RabbitMQ queue and stores each received InvokeLog through
 * IInvokeLogService. Empty messages are skipped, and a failed save is logged at info level and
 * swallowed, so no exception reaches the listener container.
 */
package com.garneno.cloud.ba.quake.application.consumer;

import com.garneno.cloud.ba.quake.domain.log.entity.InvokeLog;
import com.garneno.cloud.ba.quake.domain.log.service.IInvokeLogService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.annotation.RabbitListener;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.ObjectUtils;

@Component
public class InvokeLogConsumer {

    private static final Logger log = LoggerFactory.getLogger( InvokeLogConsumer.class);

    @Autowired
    private IInvokeLogService iInvokeLogService;

    @RabbitListener(queues = "log.queue")
    public void insertLog(InvokeLog invokeLog) {
        log.info( "接收到调用日志消息：{}",invokeLog);
        if (!ObjectUtils.isEmpty( invokeLog )) {
            log.info( "保存调用日志消息：{}",invokeLog );
            try {
                iInvokeLogService.save( invokeLog );
            } catch (Exception e) {
                log.info( "保存调用日志失败: {}", e.getMessage() );
            }
        }
    }
}
