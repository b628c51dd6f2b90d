// Stand-in for the outside ody.soa SDK: binds an SOA service method to its request type.
package ody.soa;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SoaSdkBind {

    Class<?> value();
}
