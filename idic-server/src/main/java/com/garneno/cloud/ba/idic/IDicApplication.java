/*
 * Starts the service as a Spring Boot application, with Feign clients scanned in four API packages
 * and components picked up from the service's own package and a shared common package.
 */
package com.garneno.cloud.ba.idic;

import com.calnevel.cloud.ServerApplication;
import com.calnevel.cloud.annotation.EnableBaServer;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.ComponentScan;

@SpringBootApplication
@EnableBaServer
@EnableFeignClients(basePackages = {"com.garneno.cloud.ba.idic.api",
        "com.garneno.jk.intelligence.document.api",
        "com.garneno.jk.intelligence.range.api",
        "com.jk.search.cdss.api"}) /* 扫描feign*/
@ComponentScan(basePackages = {"com.imedcloud.common", "com.garneno.cloud.ba.idic"})
public class IDicApplication {

    public static void main(String[] args) {
        // Runs before SpringApplication.run, so whatever it does with the arguments happens before
        // the context starts.
        ServerApplication.argsHandle(args);
        SpringApplication.run(IDicApplication.class, args);
    }
}
