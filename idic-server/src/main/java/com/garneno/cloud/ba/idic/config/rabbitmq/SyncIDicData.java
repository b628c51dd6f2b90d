/*
 * Publishes a data-sync event after a method annotated with @SyncIDic returns normally. For a
 * delete, logBefore reads the row before the method runs and parks it in a thread-local. logAfter
 * takes that event off the thread and calls syncData through the bean's own proxy. syncData picks
 * where the id comes from (the preloaded row or the first argument for a delete, the first
 * argument for an update, the return value otherwise), and setDataInfo reloads the entity through
 * the target's getById to fill the business id and data before the sender publishes. Failures
 * while reading or sending are logged and not rethrown.
 */
package com.garneno.cloud.ba.idic.config.rabbitmq;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.imedcloud.common.util.JsonUtil;
import com.garneno.cloud.ba.idic.config.rabbitmq.annotation.SyncIDic;
import com.garneno.cloud.ba.idic.config.rabbitmq.event.IDicDataInfoEvent;
import com.garneno.cloud.ba.idic.config.rabbitmq.event.IDicEvent;
import com.garneno.cloud.ba.idic.domain.common.enums.EventTypeEnum;
import com.garneno.cloud.ba.idic.domain.common.enums.OperateTypeEnum;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.scheduling.annotation.Async;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.stereotype.Component;
import org.springframework.util.ObjectUtils;

/**
 * 增、删、改后推送数据同步消息
 */
@Aspect
@EnableAsync
@Component
public class SyncIDicData {

    private static final Logger log = LoggerFactory.getLogger(SyncIDicData.class);

    @Autowired
    private IDicEventSender dicEventSender;
    @Autowired
    @Lazy
    private SyncIDicData self;

    /**
     * Row read before a delete, passed from logBefore to logAfter on the same thread.
     */
    private static final ThreadLocal<IDicEvent> DELETED_EVENT = new ThreadLocal<>();

    /**
     * 定义切入点
     */
    @Pointcut("@annotation(com.garneno.cloud.ba.idic.config.rabbitmq.annotation.SyncIDic)")
    public void logPointCut() {
    }


    /**
     * 删除前读取数据
     */
    @Before("logPointCut()")
    public void logBefore(JoinPoint joinPoint) {
        try {
            SyncIDic syncIDic = ((MethodSignature) joinPoint.getSignature()).getMethod().getAnnotation(SyncIDic.class);
            // Only deletes are read ahead, while the row is still in place before the method runs.
            if (syncIDic.operate().equals(OperateTypeEnum.DELETE)) {
                // Clears an event left by an earlier delete on this thread whose method threw, so
                // that logAfter never ran to take it.
                DELETED_EVENT.remove();
                Map<String,Object> params = new HashMap<>(2);
                // The first argument is taken as the id; for example, 5 becomes {"id":5}, which
                // setDataInfo turns into getById(5L).
                params.put("id",joinPoint.getArgs()[0]);
                IDicEvent dicEvent = new IDicDataInfoEvent();
                setDataInfo(joinPoint, params, dicEvent);
                DELETED_EVENT.set(dicEvent);
            }
        } catch (Exception e) {
            log.info("RabbitMQ删除前读取数据异常：{}", e.getMessage());
        }
    }

    /**
     * 正常返回通知
     */
    @AfterReturning(value = "logPointCut()", returning = "returnValue")
    public void logAfter(JoinPoint joinPoint, Object returnValue) {
        // The call goes through the proxy, so the sync runs on another thread after the method
        // returns, and its exceptions never reach the caller. The row read before a delete is
        // handed over, as the thread-local stays on this thread.
        IDicEvent loaded = DELETED_EVENT.get();
        DELETED_EVENT.remove();
        self.syncData(joinPoint, returnValue, loaded);
    }

    @Async
    public void syncData(JoinPoint joinPoint, Object returnValue, IDicEvent loaded) {
        // Starts empty, so when setDataInfo finds no id the event is still sent with only its
        // operate and event types.
        IDicEvent dicEvent = new IDicDataInfoEvent();
        try {
            MethodSignature signature = (MethodSignature) joinPoint.getSignature();
            Method method = signature.getMethod();
            SyncIDic syncIDic = method.getAnnotation(SyncIDic.class);
            OperateTypeEnum operateTypeEnum = syncIDic.operate();
            EventTypeEnum eventTypeEnum = syncIDic.event();
            if (operateTypeEnum.equals(OperateTypeEnum.DELETE)) {
                if (loaded != null) {
                    dicEvent = loaded;
                } else {
                    Map<String,Object> params = new HashMap<>(2);
                    params.put("id",joinPoint.getArgs()[0]);
                    setDataInfo(joinPoint, params, dicEvent);
                }
            } else if (operateTypeEnum.equals(OperateTypeEnum.UPDATE)) {
                // For updates the first argument supplies only the id, so the event carries the
                // row as reloaded by getById, not the argument itself.
                setDataInfo(joinPoint, joinPoint.getArgs()[0], dicEvent);
            } else {
                // Other operations read the id from the return value; a return value without an id
                // field leaves the business id and data unset.
                setDataInfo(joinPoint, returnValue, dicEvent);
            }
            dicEvent.setOperateType(operateTypeEnum);
            dicEvent.setEventType(eventTypeEnum);
            dicEventSender.send(dicEvent);
            log.info("RabbitMQ推送消息：{}", JsonUtil.toJSON(dicEvent));
        } catch (Exception e) {
            e.printStackTrace();
            log.info("RabbitMQ推送消息异常：{} ，{}", JsonUtil.toJSON(dicEvent), e.getMessage());
        }
    }

    /**
     * Serializes value to JSON, reads its "id" as a Long, and calls the public
     * getById(Serializable) found on the target class's superclass with that id. The "code" field
     * of the returned object becomes the business id and the whole object becomes the data JSON.
     * Empty values (null or an empty string, collection, map or array) and JSON without an id
     * leave the event unchanged.
     */
    private void setDataInfo(JoinPoint joinPoint, Object value, IDicEvent dicEvent) throws Exception {
        if (!ObjectUtils.isEmpty(value)) {
            String json = JsonUtil.toJSON(value);
            JSONObject jsonObject = JSON.parseObject(json);
            //避免有data数据没有id的特殊情况
            if (jsonObject.containsKey("id")) {
                Long id = jsonObject.getLong("id");
                Object target = joinPoint.getTarget();
                Method targetMethod = target.getClass().getSuperclass().getMethod("getById", Serializable.class);
                Object result = targetMethod.invoke(target, id);
                // getDeclaredField looks only at the result's own class, so a code field inherited
                // from a parent class is not found and NoSuchFieldException reaches the caller's
                // catch.
                Field declaredField = result.getClass().getDeclaredField("code");
                declaredField.setAccessible(true);

                dicEvent.setBusinessId(declaredField.get(result).toString());
                dicEvent.setData(JsonUtil.toJSON(result));
            }
        }
    }
}
