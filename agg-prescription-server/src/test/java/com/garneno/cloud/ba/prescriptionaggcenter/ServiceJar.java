package com.garneno.cloud.ba.prescriptionaggcenter;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Test helper: another service of this repo run from the jar its module builds (the reactor builds it
 * before this module), on the port this service's settings are pointed at; started once, stopped at exit.
 */
public final class ServiceJar {

    private static final Map<String, Process> RUNNING = new ConcurrentHashMap<>();

    private ServiceJar() {
    }

    public static int freePort() {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** starts artifact/target/artifact-1.0.0-SNAPSHOT.jar with the given arguments and waits until it has started */
    public static synchronized void start(String artifact, int port, String... args) throws Exception {
        if (RUNNING.containsKey(artifact)) {
            return;
        }
        File jar = new File("../" + artifact + "/target/" + artifact + "-1.0.0-SNAPSHOT.jar");
        if (!jar.isFile()) {
            throw new IllegalStateException(jar + " is missing: build the reactor (mvn -B install -DskipTests) first");
        }
        File log = new File("target/" + artifact + ".log");
        List<String> command = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java", "-Xmx384m", "-jar",
                jar.getAbsolutePath(), "--server.port=" + port));
        command.addAll(List.of(args));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(log).start();
        RUNNING.put(artifact, process);
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        long until = System.currentTimeMillis() + 240_000;
        while (System.currentTimeMillis() < until) {
            String out = Files.readString(log.toPath(), StandardCharsets.ISO_8859_1);
            if (out.contains(" Started ")) {
                return;
            }
            if (!process.isAlive() || out.contains("APPLICATION FAILED TO START")) {
                break;
            }
            Thread.sleep(500);
        }
        throw new IllegalStateException(artifact + " did not start, see " + log.getAbsolutePath());
    }
}
