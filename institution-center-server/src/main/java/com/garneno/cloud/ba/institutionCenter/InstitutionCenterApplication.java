/*
 * Boots the institution center service. The annotations turn on the platform server support, Feign
 * clients in the two listed API packages, SOA service clients under the domain client package, and
 * RocketMQ messaging.
 */
package com.garneno.cloud.ba.institutionCenter;

import com.calnevel.cloud.ServerApplication;
import com.calnevel.cloud.annotation.EnableBaServer;
import com.calnevel.cloud.osoa.starter.EnableSoaServiceClients;
import com.garneno.jk.rocketmq.annotation.EnableRocketMq;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;

@SpringBootApplication
@EnableBaServer
@EnableFeignClients(basePackages = {"com.garneno.cloud.ba.institutionCenter.api","com.garneno.jk.intelligence.range.api"})
@EnableSoaServiceClients(baseScanPackage = "com.garneno.cloud.ba.institutionCenter.domain.client")
@EnableRocketMq
public class InstitutionCenterApplication {

    public static void main(String[] args) {
        // The platform argument handler gets the same args first, before Spring Boot builds the
        // context from them.
        ServerApplication.argsHandle(args);
        SpringApplication.run(InstitutionCenterApplication.class, args);
    }
}
