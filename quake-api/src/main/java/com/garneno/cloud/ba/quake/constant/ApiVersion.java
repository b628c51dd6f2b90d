/*
 * Marks methods with version group labels; it is retained at runtime so reflection can read it.
 */
package com.garneno.cloud.ba.quake.constant;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface ApiVersion {
    // It has no default, so every use must name at least one group.
    String[] group();
}
