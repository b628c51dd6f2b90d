/*
 * Boots the prescription aggregation service as a Spring Boot application. The launcher's argument
 * handling runs first, then Spring starts with retry support, SOA service clients scanned from
 * three packages, and Feign clients scanned from the listed API packages.
 */
package com.garneno.cloud.ba.prescriptionaggcenter;

import com.calnevel.cloud.ServerApplication;
import com.calnevel.cloud.annotation.EnableBaServer;
import com.calnevel.cloud.osoa.starter.EnableSoaServiceClients;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.retry.annotation.EnableRetry;

/**
 * A Feign interface outside the listed basePackages is not scanned, so it gets no client bean and
 * cannot be injected anywhere in this service.
 */
@SpringBootApplication
@EnableBaServer
@EnableRetry
@EnableSoaServiceClients(baseScanPackage = {"ody.soa.merchant", "ody.soa.product.backend", "ody.soa.ouser"})
@EnableFeignClients(basePackages = {
        "com.garneno.cloud.ba.prescriptionaggcenter",
        "com.garneno.cloud.ba.prescriptionCenter.api",
        "com.garneno.cloud.ba.centerpharmacy.api",
        "com.garneno.cloud.msgcenter.ba.common.api",
        "com.garneno.cloud.ba.quake.api",
        "com.garneno.jk.center.patient.api",
        "com.garneno.jk.center.inquiry.api",
        "com.garneno.cloud.ba.institutionCenter.api",
        "com.garneno.jk.center.employee.api",
        "com.garneno.jk.api",
        "com.garneno.jk.intelligence"
})
public class PrescriptionAggCenterApplication {

    public static void main(String[] args) {
        //1.预处理启动参数
        ServerApplication.argsHandle(args);
        //2.启动springboot
        SpringApplication.run(PrescriptionAggCenterApplication.class, args);
    }

}
