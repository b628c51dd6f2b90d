// Stand-in for the outside com.torrorex dynamic-datasource library: names the data source of a type or method,
// handed on to the dynamic-datasource starter's @DS.
package com.torrorex.dynamic.datasource.annotation;

import com.baomidou.dynamic.datasource.annotation.DS;
import org.springframework.core.annotation.AliasFor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
@DS("")
public @interface DataSource {

    @AliasFor(annotation = DS.class, attribute = "value")
    String value();
}
