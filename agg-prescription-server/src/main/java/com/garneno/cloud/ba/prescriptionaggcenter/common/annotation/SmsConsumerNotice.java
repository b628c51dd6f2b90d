/*
 * Declares a run-time method annotation that SmsConsumerNoticeAop intercepts: tag and subTag form
 * its log prefix, reqId is a SpEL expression over parameter names, and topicName goes into the
 * message link.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.common.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface SmsConsumerNotice {

    /**
     * 业务标签
     */
    String tag() default "聚合接口";

    /**
     * 具体业务
     */
    String subTag() default "";

    /**
     * 唯一标示 el表达式
     */
    String reqId();

    /**
     * 关联mq topic 名称
     */
    String topicName() default "";
}
