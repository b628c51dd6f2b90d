/*
 * Wraps annotated service implementation methods so that each call runs inside a MsgContext. The
 * request id comes from the annotation's SpEL expression, and the arguments are stored as JSON. A
 * failed result or a thrown error flags the context for a robot message. The finally block adds a
 * message-query link, passes the context to MsgContext.sendMsg with RobotMsgUtil, logs the elapsed
 * time, and only then ends the context.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.common.annotation;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Maps;
import com.garneno.cloud.ba.prescriptionaggcenter.common.util.MsgContext;
import com.garneno.cloud.ba.prescriptionaggcenter.config.MsgConfig;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.base.CommonEnum;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.base.Result;
import com.garneno.cloud.ba.prescriptionaggcenter.util.RobotMsgUtil;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.LocalVariableTableParameterNameDiscoverer;
import org.springframework.expression.EvaluationContext;
import org.springframework.expression.Expression;
import org.springframework.expression.spel.standard.SpelExpressionParser;
import org.springframework.expression.spel.support.StandardEvaluationContext;

@Slf4j
@Aspect
@Configuration
public class SmsConsumerNoticeAop {

    @Resource
    private RobotMsgUtil robotMsgUtil;

    @Resource
    MsgConfig.MsgBaseConfig msgBaseConfig;
    
    /**
     * Matches methods of classes whose names end in Impl, in the service.impl package or below,
     * when the method carries the annotation; the annotation is bound to the smsConsumerNotice
     * parameter.
     */
    @Around(value = "execution(* com.garneno.cloud.ba.prescriptionaggcenter.service.impl..*Impl.*(..)) " +
            "&& @annotation(smsConsumerNotice)")
    public Object around(ProceedingJoinPoint pjp, SmsConsumerNotice smsConsumerNotice){
        long start = System.currentTimeMillis();
        String logPrefix = smsConsumerNotice.tag() + smsConsumerNotice.subTag();
        Object[] args = null;
        try {
            args = pjp.getArgs();
            // getFromElV catches its own errors and returns an empty map, so reqId can be null
            // here, and String.valueOf then stores the text "null" as the id.
            Object reqId = getFromElV(pjp, smsConsumerNotice).get("reqId");
            MsgContext.start(new MsgContext.MsgSendResult().setReqId(String.valueOf(reqId)).setReqBody(JSON.toJSONString(args)));
            Object proceed = pjp.proceed();
            if(proceed instanceof Result){
                Result r = (Result)proceed;
                // Only the FAILED_RESPONSE code flags a robot message; results with other codes
                // and non-Result return values pass through unflagged.
                if(Objects.equals(r.getCode(), CommonEnum.FAILED_RESPONSE.getCode())){
                    MsgContext.get().setNeedSendToRobot(true).setErrorMsg(r.getMsg());
                }
            }
            return proceed;
        } catch (Throwable e) {
            log.error(logPrefix + "异常! reqId=" + MsgContext.get().getReqId(), e);
            MsgContext.get().setNeedSendToRobot(true).setErrorMsg(String.format("入参:%s.errorMsg:%s" , JSON.toJSONString(args), e.getMessage()));
            return Result.fail(CommonEnum.INTERNAL_SERVER_ERROR.getCode(), logPrefix + "异常!" + e.getLocalizedMessage());
        } finally {
            // The link must be set before sendMsg reads the context, and MsgContext.end comes last
            // because the log line still reads reqId from it.
            MsgContext.get().setMqMessageDetailUrl(genMqMessageDetailUrl(smsConsumerNotice.topicName()));
            MsgContext.sendMsg(MsgContext.get(), smsConsumerNotice.subTag(), robotMsgUtil);
            log.info(logPrefix + "-reqId={}-耗时:{} 毫秒", MsgContext.get().getReqId(), (System.currentTimeMillis() - start));
            MsgContext.end();
        }
    }

    /**
     * Puts the request id in msgId and the annotation's topicName in topic; with the default empty
     * topicName, the topic parameter is blank.
     */
    private String genMqMessageDetailUrl(String topic) {
        return String.format("http://%s/message/viewMessage.query?msgId=%s&topic=%s", msgBaseConfig.getMqDomain(), MsgContext.get().getReqId(), topic);
    }

    /**
     * Binds each parameter name of the target method to its argument as a SpEL variable, then
     * evaluates reqId; for a parameter req and the expression #req.orderNo, the result is that
     * field converted to String.
     */
    private Map<String, Object> getFromElV(ProceedingJoinPoint pjp, SmsConsumerNotice smsConsumerNotice) {
        Map<String, Object> result = Maps.newHashMap();
        try {
            SpelExpressionParser parser = new SpelExpressionParser();
            LocalVariableTableParameterNameDiscoverer discoverer = new LocalVariableTableParameterNameDiscoverer();
            String[] params = discoverer.getParameterNames(getTargetMethod(pjp));
            Object[] args = pjp.getArgs();
            EvaluationContext context = new StandardEvaluationContext();

            // If the discoverer finds no parameter names, it returns null, the loop throws, and
            // the catch below leaves the map without reqId.
            for (int len = 0; len < params.length; len++) {
                context.setVariable(params[len], args[len]);
            }
            Expression expression = parser.parseExpression(smsConsumerNotice.reqId());
            String reqId = expression.getValue(context, String.class);
            result.put("reqId", reqId);
            log.info("el表达式取值 reqId={}", reqId);
        } catch (Exception e) {
            log.error("el表达式取值 error", e);
        }
        return result;
    }

    /**
     * 获取被拦截方法对象
     * <p>
     * MethodSignature.getMethod() 获取的是顶层接口或者父类的方法对象
     * 所以应该使用反射获取当前对象的方法对象
     */
    private Method getTargetMethod(ProceedingJoinPoint pjp) throws NoSuchMethodException {
        Signature signature = pjp.getSignature();
        MethodSignature methodSignature = (MethodSignature) signature;
        Method agentMethod = methodSignature.getMethod();

        // getMethod finds only public methods; a failed lookup throws NoSuchMethodException, which
        // getFromElV catches.
        return pjp.getTarget()
                .getClass()
                .getMethod(agentMethod.getName(), agentMethod.getParameterTypes());
    }
}
