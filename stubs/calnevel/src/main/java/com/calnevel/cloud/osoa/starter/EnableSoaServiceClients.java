// Stand-in for the outside com.calnevel cloud framework: registers a client bean for each @SoaServiceClient
// interface under the given packages (see SoaServiceClientsRegistrar).
package com.calnevel.cloud.osoa.starter;

import org.springframework.context.annotation.Import;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Import(SoaServiceClientsRegistrar.class)
public @interface EnableSoaServiceClients {

    String[] baseScanPackage() default {};
}
