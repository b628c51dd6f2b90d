/*
 * Boots the institution center as a Spring Boot service with the platform's BA server support. It
 * scans Feign clients in the institution-center API and range API packages, and SOA service
 * clients in the domain client package.
 */
package com.garneno.cloud.ba.institutionCenter;

import com.calnevel.cloud.ServerApplication;
import com.calnevel.cloud.annotation.EnableBaServer;
import com.calnevel.cloud.osoa.starter.EnableSoaServiceClients;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;

/**
 * @desc 机构中心启动类
 **/
@SpringBootApplication
@EnableBaServer
@EnableFeignClients(basePackages ={"com.garneno.cloud.ba.institutionCenter.api","com.garneno.jk.intelligence.range.api"})
@EnableSoaServiceClients(baseScanPackage = {"com.garneno.cloud.ba.institutionCenter.domain.client"})
public class InstitutionCenterApplication {

    /**
     * @desc main方法
     * @param args 参数
     */
    public static void main(String[] args) {
        // The platform's argument handling runs before Spring starts, and the same args array is
        // then handed to SpringApplication.run.
        ServerApplication.argsHandle(args);
        SpringApplication.run(InstitutionCenterApplication.class, args);
    }

}
