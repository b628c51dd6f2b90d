/*
 * Marks a method with an event type and an operation type, kept at runtime; neither element has a
 * default, so every use must give both.
 */
package com.garneno.cloud.ba.idic.config.rabbitmq.annotation;

import com.garneno.cloud.ba.idic.domain.common.enums.EventTypeEnum;
import com.garneno.cloud.ba.idic.domain.common.enums.OperateTypeEnum;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface SyncIDic {

	EventTypeEnum event();

	OperateTypeEnum operate();

}
