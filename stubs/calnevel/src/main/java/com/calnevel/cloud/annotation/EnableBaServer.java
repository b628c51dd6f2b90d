// Stand-in for the outside com.calnevel cloud framework: marks a service application and registers the
// framework beans its Feign clients name (see BaServerConfiguration).
package com.calnevel.cloud.annotation;

import org.springframework.context.annotation.Import;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Import(BaServerConfiguration.class)
public @interface EnableBaServer {
}
