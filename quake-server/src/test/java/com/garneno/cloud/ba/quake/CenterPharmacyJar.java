package com.garneno.cloud.ba.quake;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeAll;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * Test base: the started quake service with its Feign name center-pharmacy pointed at the center-pharmacy
 * service, run from the jar its module builds (the reactor builds it before this module) on a free port with
 * its test database center_pharmacy_test (tests put their rows there by JDBC); started once, stopped at exit.
 */
@SpringBootTest(properties = "dubbo.registry.address=zookeeper://127.0.0.1:2181")
@AutoConfigureMockMvc
abstract class CenterPharmacyJar {

    /** the database center-pharmacy runs on, on the same local MariaDB as quake */
    static final String DB = "center_pharmacy_test";
    private static final int PORT = freePort();
    private static Process process;

    private static int freePort() {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @DynamicPropertySource
    static void centerPharmacy(DynamicPropertyRegistry registry) {
        registry.add("spring.cloud.discovery.client.simple.instances.center-pharmacy[0].uri", () -> "http://localhost:" + PORT);
    }

    @BeforeAll
    static synchronized void startCenterPharmacy() throws Exception {
        if (process != null) {
            return;
        }
        File jar = new File("../center-pharmacy-server/target/center-pharmacy-server-1.0.0-SNAPSHOT.jar");
        if (!jar.isFile()) {
            throw new IllegalStateException(jar + " is missing: build the reactor (mvn -B install -DskipTests) first");
        }
        File log = new File("target/center-pharmacy-server.log");
        process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Xmx384m", "-jar", jar.getAbsolutePath(),
                "--server.port=" + PORT, "--spring.datasource.url=jdbc:mariadb://127.0.0.1:3306/" + DB
                + "?createDatabaseIfNotExist=true&useUnicode=true&characterEncoding=utf8")
                .redirectErrorStream(true).redirectOutput(log).start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        long until = System.currentTimeMillis() + 240_000;
        while (System.currentTimeMillis() < until && process.isAlive()) {
            String out = Files.readString(log.toPath(), StandardCharsets.ISO_8859_1);
            if (out.contains(" Started ")) {
                return;
            }
            if (out.contains("APPLICATION FAILED TO START")) {
                break;
            }
            Thread.sleep(500);
        }
        throw new IllegalStateException("center-pharmacy did not start, see " + log.getAbsolutePath());
    }
}
