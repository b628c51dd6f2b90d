/*
 * Starts the prescription-center service: main hands the command-line arguments to
 * ServerApplication.argsHandle, then boots Spring Boot with this class as the source and scans for
 * Feign clients under this package.
 */
package com.garneno.cloud.ba.prescriptionCenter;

import com.calnevel.cloud.ServerApplication;
import com.calnevel.cloud.annotation.EnableBaServer;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;

/**
 * <p>
 *      处方中心代码入口
 * </p>
 */
@EnableBaServer
@SpringBootApplication
@EnableFeignClients(basePackages = "com.garneno.cloud.ba.prescriptionCenter")
public class PrescriptionCenterApplication {

    public static void main(String[] args) {
        // Runs before the Spring context is created.
        ServerApplication.argsHandle(args);
        SpringApplication.run(PrescriptionCenterApplication.class, args);
    }

}
