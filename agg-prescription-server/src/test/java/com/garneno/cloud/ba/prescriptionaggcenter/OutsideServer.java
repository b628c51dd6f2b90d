package com.garneno.cloud.ba.prescriptionaggcenter;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Test helper: plays the servers outside this repo (msgcenter, jk centres, SOA services, the OBS
 * object store) on a port of every interface: at loopback, and at this machine's address on the test network for the
 * hosts that refuse loopback. Each path answers from the request body through its route and every call is recorded
 * for the assertions.
 */
public class OutsideServer {

    public static final ObjectMapper JSON = new ObjectMapper();

    public final List<Map.Entry<String, JsonNode>> calls = new CopyOnWriteArrayList<>();
    private final Map<String, Function<JsonNode, Object>> routes = new ConcurrentHashMap<>();
    /** objects put to the object store, by path */
    public final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final HttpServer server;

    public OutsideServer() {
        try {
            server = HttpServer.create(new InetSocketAddress(0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] in = exchange.getRequestBody().readAllBytes();
            if ("PUT".equals(exchange.getRequestMethod())) {
                // an object store upload (path-style /bucket/key): keep the bytes, answer with their tag
                objects.put(path, in);
                calls.add(Map.entry(path, JSON.nullNode()));
                exchange.getResponseHeaders().add("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(in)) + "\"");
                exchange.sendResponseHeaders(200, -1);
                exchange.close();
                return;
            }
            if ("GET".equals(exchange.getRequestMethod()) && objects.containsKey(path)) {
                // an object store download of what was put
                byte[] object = objects.get(path);
                exchange.sendResponseHeaders(200, object.length);
                try (OutputStream os = exchange.getResponseBody()) {
                    os.write(object);
                }
                return;
            }
            JsonNode body = in.length == 0 ? JSON.nullNode() : JSON.readTree(in);
            calls.add(Map.entry(path, body));
            Function<JsonNode, Object> route = routes.get(path);
            byte[] out = route == null ? new byte[0] : JSON.writeValueAsBytes(route.apply(body));
            exchange.getResponseHeaders().add("Content-Type", "application/json;charset=UTF-8");
            exchange.sendResponseHeaders(route == null ? 404 : 200, out.length == 0 ? -1 : out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** the same server at this machine's address on the test network of .ci/run (setting test.image.host) */
    public String publicUrl() {
        return "http://" + System.getProperty("test.image.host") + ":" + server.getAddress().getPort();
    }

    public OutsideServer route(String path, Function<JsonNode, Object> answer) {
        routes.put(path, answer);
        return this;
    }

    public List<JsonNode> bodies(String path) {
        return calls.stream().filter(c -> c.getKey().equals(path)).map(Map.Entry::getValue).collect(Collectors.toList());
    }

}
