/*
 * Before any method carrying the InvokeLog annotation runs, this aspect takes the call's first
 * argument as an InvokeLogVO and gives it a newly generated code with the "LOG" prefix. It then
 * converts the VO to an InvokeLog entity and publishes that entity to the "log.exchange" exchange
 * with routing key "invokeLog". The log record is therefore delivered asynchronously through
 * RabbitMQ rather than written inside this advice.
 */
package com.garneno.cloud.ba.quake.domain.common.aop;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.imedcloud.common.util.IdGenerator;
import com.garneno.cloud.ba.quake.application.assembler.InvokeLogAssembler;
import com.garneno.cloud.ba.quake.domain.log.entity.InvokeLog;
import com.garneno.cloud.ba.quake.domain.log.service.IInvokeLogService;
import com.garneno.cloud.ba.quake.model.request.log.InvokeLogVO;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.ObjectUtils;

@Aspect
@Component
public class InvokeLogAspect {

    private static final Logger log = LoggerFactory.getLogger(InvokeLogAspect.class);

    @Autowired
    private IInvokeLogService iInvokeLogService;

    @Autowired
    private RabbitTemplate rabbitTemplate;

    /**
     * Matches every method annotated with the InvokeLog annotation; the empty body only carries
     * the pointcut expression.
     */
    @Pointcut("@annotation(com.garneno.cloud.ba.quake.api.log.annotate.InvokeLog)")
    public void logPointCut() {
    }

    /**
     * Runs before the target method, so any exception thrown here, such as a failed cast or a
     * failed send, propagates and the target method is not invoked.
     */
    @Before(value = "logPointCut()")
    public void logBefore(JoinPoint joinPoint) throws JsonProcessingException {
        // 请求参数
        if (!ObjectUtils.isEmpty(joinPoint.getArgs())) {
            Object[] args = joinPoint.getArgs();
            // Precondition: the first parameter of each annotated method must be an InvokeLogVO,
            // otherwise this cast throws ClassCastException.
            InvokeLogVO invokeLogVO = (InvokeLogVO) args[0];
            // The target method receives this same object, so it also sees the generated code.
            invokeLogVO.setCode(IdGenerator.getNewId("LOG"));
            log.info("请求日志原始信息:{}", invokeLogVO);
            InvokeLog invokeLog = InvokeLogAssembler.toPOJO(invokeLogVO);
            log.info("请求日志转化信息:{}", invokeLog);
            // The measured time covers only convertAndSend, not the id generation or the
            // conversion.
            long start = System.currentTimeMillis();

            rabbitTemplate.convertAndSend("log.exchange", "invokeLog", invokeLog);
            log.info("发送mq消息耗时：{}",System.currentTimeMillis()-start);
        }

    }

}
