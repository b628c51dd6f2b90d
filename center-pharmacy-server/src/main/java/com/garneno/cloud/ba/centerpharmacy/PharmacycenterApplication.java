package com.garneno.cloud.ba.centerpharmacy;

import com.calnevel.cloud.ServerApplication;
import com.calnevel.cloud.annotation.EnableBaServer;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;

/**
 * Feign clients are registered only from this package and com.garneno.jk.intelligence.algorithm.ner;
 * client interfaces in other packages are not picked up.
 */
@SpringBootApplication
@EnableBaServer
@EnableFeignClients(basePackages = {"com.garneno.cloud.ba.centerpharmacy","com.garneno.jk.intelligence.algorithm.ner"})
public class PharmacycenterApplication {

    public static void main(String[] args) {
        ServerApplication.argsHandle(args);
        SpringApplication.run(PharmacycenterApplication.class,args);
    }
}
