/*
 * Aspect around every method annotated with PrescriptionParamVerification. It treats the first
 * argument as a RuleRequest and runs that request's rule through validRuleExecutor. If that yields
 * check results, they are returned and the method never runs. Otherwise the method runs with its
 * own arguments and its result is returned, so annotated methods must return
 * List<RuleCheckResult>.
 */
package com.garneno.cloud.ba.quake.config.validate;

import com.google.common.collect.Lists;
import com.garneno.cloud.ba.quake.domain.result.model.RuleCheckResult;
import com.garneno.cloud.ba.quake.domain.rule.task.rulerequset.RuleRequest;

import java.util.List;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
@Aspect
public class PrespFormatVerificationInterceptor {

    @Pointcut("@annotation(com.garneno.cloud.ba.quake.api.log.annotate.PrescriptionParamVerification)")
    public void validate() {
    }

    /**
     * 先按请求中的规则校验参数，校验有结果时直接返回，否则继续执行原方法
     */
    @Around("validate()")
    public List<RuleCheckResult> around(ProceedingJoinPoint pjp) {
        /**
         * 获取方法的参数
         */
        final Object[] args = pjp.getArgs();
        // With no arguments the list stays empty, so the method always runs.
        List<RuleCheckResult> results = Lists.newArrayList();
        if (args.length > 0) {
            // A first argument of any other type throws ClassCastException here.
            final RuleRequest rq = (RuleRequest) args[0];
            results = rq.getRule().validRuleExecutor(pjp);
        }
        //结果为空
        if(CollectionUtils.isEmpty(results)){
            // If the method throws, the error is passed on to the caller; checked exceptions
            // are wrapped in an unchecked one.
            try {
                results = (List<RuleCheckResult>) pjp.proceed(args);
            } catch (RuntimeException | Error e) {
                throw e;
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                throw new IllegalStateException(throwable);
            }
        }
        // A null from validRuleExecutor also counts as empty and lets the method run.
        return results;
    }
}
