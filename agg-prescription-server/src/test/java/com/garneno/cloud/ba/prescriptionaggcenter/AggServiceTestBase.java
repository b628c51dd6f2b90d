package com.garneno.cloud.ba.prescriptionaggcenter;

import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The started service with every outside server name pointed at one {@link OutsideServer} and
 * RocketMQ at {@link LocalRocketMq}; all test classes share this context.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@AutoConfigureMockMvc
public abstract class AggServiceTestBase {

    protected static final OutsideServer OUTSIDE = new OutsideServer();
    protected static final String NAME_SERVER = LocalRocketMq.start();
    /** ports of the services of this repo that tests start from their jars (ServiceJar) */
    protected static final int PRESCRIPTION_CENTER_PORT = ServiceJar.freePort();
    protected static final int INSTITUTION_CENTER_PORT = ServiceJar.freePort();
    protected static final int CENTER_PHARMACY_PORT = ServiceJar.freePort();
    protected static final int QUAKE_PORT = ServiceJar.freePort();

    @Autowired
    protected MockMvc mockMvc;

    /** polls the probe until it finds something (60 s at most) */
    protected static <T> T await(Supplier<Optional<T>> probe) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            Optional<T> found = probe.get();
            if (found.isPresent()) {
                return found.get();
            }
            Thread.sleep(200);
        }
        throw new AssertionError("nothing arrived within 60 s");
    }

    @DynamicPropertySource
    static void outsideServers(DynamicPropertyRegistry registry) {
        for (String name : List.of("common-msgcenter-ba-server", "jk-center-employee", "jk-center-inquiry",
                "jk-center-patient", "jk-storegoods", "jk-geolocation", "jk-intelligence")) {
            registry.add("spring.cloud.discovery.client.simple.instances." + name + "[0].uri", OUTSIDE::url);
        }
        registry.add("soa.client.default-url", () -> OUTSIDE.url() + "/soa");
        registry.add("pop.hostAddress", OUTSIDE::url);
        // object URLs on a public host: prescriptionCenter's picture save downloads them and refuses loopback
        registry.add("obs.endPoint", OUTSIDE::publicUrl);
        registry.add("rocketmq.nameSrvAddr", () -> NAME_SERVER);
        registry.add("spring.cloud.discovery.client.simple.instances.prescriptionCenter[0].uri", () -> "http://localhost:" + PRESCRIPTION_CENTER_PORT);
        registry.add("spring.cloud.discovery.client.simple.instances.institutionCenter[0].uri", () -> "http://localhost:" + INSTITUTION_CENTER_PORT);
        registry.add("spring.cloud.discovery.client.simple.instances.center-pharmacy[0].uri", () -> "http://localhost:" + CENTER_PHARMACY_PORT);
        registry.add("spring.cloud.discovery.client.simple.instances.quake[0].uri", () -> "http://localhost:" + QUAKE_PORT);
    }
}
