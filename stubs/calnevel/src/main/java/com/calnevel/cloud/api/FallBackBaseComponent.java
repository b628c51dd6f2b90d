// Stand-in for the outside com.calnevel cloud framework: marks a Feign fallback or fallback factory as a bean.
package com.calnevel.cloud.api;

import org.springframework.stereotype.Component;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Component
public @interface FallBackBaseComponent {
}
