// Stand-in for the outside com.calnevel cloud framework: base of the services' Feign configurations.
// The shared Feign beans come from @EnableBaServer; subclasses add their own.
package com.calnevel.cloud.fegin;

public class DayuFeignConfiguration {
}
