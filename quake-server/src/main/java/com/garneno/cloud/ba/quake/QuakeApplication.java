/*
 * Boots the service as a Spring Boot application. main first hands the command-line arguments to
 * ServerApplication.argsHandle and then starts the Spring context, with scheduled tasks enabled,
 * Feign clients registered from the listed API packages and components scanned from the listed
 * base packages.
 */
package com.garneno.cloud.ba.quake;

import com.calnevel.cloud.ServerApplication;
import com.calnevel.cloud.annotation.EnableBaServer;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.scheduling.annotation.EnableScheduling;

@EnableScheduling
@SpringBootApplication
@EnableBaServer
@EnableFeignClients({"com.garneno.cloud.ba.quake.api", "com.garneno.cloud.ba.idic.api", "com.garneno.jk.intelligence.*", "com.garneno.cloud.ba.centerpharmacy.api"})
// 根据这个参数指定的包来扫描
@ComponentScan(basePackages = {"com.imedcloud.common", "com.garneno.cloud.ba.quake.*", "com.garneno.cloud.ba.quake.domain.rule.executor"})
public class QuakeApplication {
    public static void main(String[] args) {
        // argsHandle runs before SpringApplication.run, so anything it does with the arguments
        // takes effect before the context exists.
        ServerApplication.argsHandle(args);
        SpringApplication.run(QuakeApplication.class, args);
    }
}
