/*
 * Boots the whole application once for all test classes. It points the application at a local
 * MariaDB database and at HTTP servers started in the static initializer: an OBS object store, a
 * double of the POP gateway, and a host that serves one PNG. The static block runs before Spring
 * resolves properties, because hosts() registers the OBS and POP URLs from the ports chosen there.
 * Subclasses call the service with post and get, which return the parsed JSON reply. They build a
 * standard prescription with prescription() and store it with save() to get its claim number.
 * unique() adds random suffixes so that tests sharing the database don't collide.
 */
package com.garneno.cloud.ba.prescriptionCenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

import medplatform.obs.ObsStandIn;

import org.junit.jupiter.api.Assertions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * The service as started (real context, local MariaDB, its own database prescription_center_test), with the OBS
 * stand-in and a POP gateway double on free loopback ports, and an image host on all interfaces. All test classes
 * share this context.
 */
@SpringBootTest(classes = PrescriptionCenterApplication.class, properties = {"xxl.job.executor.port=0", "spring.shardingsphere.schema=prescription_center_test",
        "prescription.db.url=jdbc:mariadb://127.0.0.1:3306/prescription_center_test?createDatabaseIfNotExist=true&useUnicode=true&characterEncoding=utf8"})
@AutoConfigureMockMvc
public abstract class PrescriptionCenterTestBase {

    // A local OBS server that stores objects as files under OBS_DATA. It is started once per JVM
    // by the static block.
    static final ObsStandIn OBS;
    // The port is chosen by freePort before start, because ObsStandIn.start takes a fixed port
    // number.
    static final int OBS_PORT;
    /** Where the OBS stand-in keeps the objects (bucket/key). */
    static final Path OBS_DATA;
    static final HttpServer POP;
    /** Serves IMAGE at any path; reached at IMAGE_HOST, since the image download refuses loopback and private hosts. */
    static final HttpServer IMAGES;
    // The PNG bytes of an 8x8 image that has never been drawn on, so all its pixels are zero.
    // Every path of IMAGES serves exactly these bytes.
    static final byte[] IMAGE;
    /** This machine's address on the test network that .ci/run creates (setting test.image.host). */
    static final String IMAGE_HOST = System.getProperty("test.image.host", "198.51.100.1");

    static {
        try {
            OBS_PORT = freePort();
            OBS_DATA = Files.createTempDirectory("obs");
            OBS = ObsStandIn.start(OBS_PORT, OBS_DATA);
            // Port 0 lets the OS pick a free port. hosts() later reads the chosen port back from
            // getAddress.
            POP = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            // POP gateway double: reads the signed form and answers the prescription as valid.
            POP.createContext("/pop/apis/prescription/query-status", exchange -> {
                // The body is the form the service posts, read whole.
                String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                Map<String, String> params = new HashMap<>();
                for (String pair : form.split("&")) {
                    // The split limit of 2 keeps any '=' inside a value. A key sent without '='
                    // maps to an empty string.
                    String[] kv = pair.split("=", 2);
                    params.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
                }
                // The body parameter is JSON and is echoed back, so the answer carries the
                // caller's own fields, such as prescriptionNo.
                JSONObject data = JSON.parseObject(params.get("body"));
                // The sign is only tested for being non-empty, not recomputed: a non-empty sign
                // gives validState 1, and an empty one gives 0.
                data.put("validState", params.get("sign").isEmpty() ? "0" : "1");
                // The reply has status "0", and its data is a JSON string nested inside the JSON,
                // not an object.
                byte[] out = JSON.toJSONString(Map.of("status", "0", "data", data.toJSONString())).getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, out.length);
                exchange.getResponseBody().write(out);
                exchange.close();
            });
            POP.start();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            // Built once so that tests can compare stored objects byte for byte against IMAGE.
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
            IMAGE = png.toByteArray();
            // InetSocketAddress(0) binds every interface, so the server is reachable at IMAGE_HOST
            // and not only on loopback.
            IMAGES = HttpServer.create(new InetSocketAddress(0), 0);
            // The context "/" matches every path, so /a.png, /rx.png and any other path return the
            // same bytes.
            IMAGES.createContext("/", exchange -> {
                exchange.sendResponseHeaders(200, IMAGE.length);
                exchange.getResponseBody().write(IMAGE);
                exchange.close();
            });
            IMAGES.start();
        } catch (IOException e) {
            // A static initializer cannot throw checked exceptions. Wrapping the IOException makes
            // class initialization fail, and with it every test.
            throw new IllegalStateException(e);
        }
    }

    // Runs before the context starts, once the static block has already bound the ports.
    @DynamicPropertySource
    static void hosts(DynamicPropertyRegistry registry) {
        registry.add("obs.endPoint", () -> "http://127.0.0.1:" + OBS_PORT);
        // The trailing slash lets the service append its gateway path, such as
        // pop/apis/prescription/query-status.
        registry.add("url.popUrl", () -> "http://127.0.0.1:" + POP.getAddress().getPort() + "/");
    }

    @Autowired
    protected MockMvc mvc;

    @Autowired
    protected JdbcTemplate jdbc;

    static int freePort() throws IOException {
        // try-with-resources closes the socket, releasing the port so that the OBS server can bind
        // it.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** The URL of IMAGE on the image host; fails when this machine lacks the test network's address. */
    protected static String publicImage(String path) throws IOException {
        // getByInetAddress returns null when no local interface holds the address, which turns
        // into a clear assertion failure here.
        Assertions.assertNotNull(NetworkInterface.getByInetAddress(InetAddress.getByName(IMAGE_HOST)),
                "no interface holds " + IMAGE_HOST + " (test.image.host): the test network of .ci/run is missing");
        return "http://" + IMAGE_HOST + ":" + IMAGES.getAddress().getPort() + path;
    }

    protected static byte[] download(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    protected static String unique(String prefix) {
        // Takes the first 8 hex characters of a random UUID. For example, unique("RX") gives
        // RX-3f9c0a12.
        return prefix + "-" + UUID.randomUUID().toString().substring(0, 8);
    }

    protected JSONObject post(String path, Object body) throws Exception {
        // A String body is sent as it is, including the empty string used for parameter-only
        // posts. Any other body is serialized with fastjson.
        String json = body instanceof String ? (String) body : JSON.toJSONString(body);
        String response = mvc.perform(MockMvcRequestBuilders.post(path).contentType(MediaType.APPLICATION_JSON).content(json))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return JSON.parseObject(response);
    }

    protected JSONObject get(String path) throws Exception {
        // URI.create takes the path as already encoded, so callers must encode query values
        // themselves, as the decrypt test does.
        String response = mvc.perform(MockMvcRequestBuilders.get(java.net.URI.create(path))).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return JSON.parseObject(response);
    }

    /** A western-medicine prescription of the e-commerce save. */
    protected static JSONObject prescription(String prescriptionNo) {
        JSONObject p = JSON.parseObject("{\"hosCode\":\"H001\",\"hosName\":\"测试医院\",\"patientName\":\"张三\",\"patientGender\":\"M\",\"age\":\"30\","
                + "\"ageUnit\":\"Y\",\"deptName\":\"内科\",\"doctorName\":\"李医生\",\"prescriptionTime\":\"2026-12-17 09:00:00\",\"prescriptionSystemType\":1,"
                + "\"bussinessChannel\":\"mall\",\"bussinessChannelId\":\"C01\",\"channel\":\"web\",\"validState\":\"1\","
                + "\"prescriptionDrugsList\":[{\"drugName\":\"阿莫西林胶囊\",\"drugQty\":2,\"drugQtyUnit\":\"盒\",\"drugUnitAttr\":\"2\",\"drugRoute\":\"口服\","
                + "\"onceDose\":\"0.5\",\"onceUnit\":\"g\",\"medicationFrequency\":\"一日三次\",\"drugDaysSupply\":\"7\"}],"
                + "\"prescriptionDiagnsList\":[{\"diagnosisCode\":\"J02\",\"diagnosisName\":\"急性咽炎\"}]}");
        // A null prescriptionNo is left out when fastjson serializes the object, so the request
        // carries no prescription number.
        p.put("prescriptionNo", prescriptionNo);
        return p;
    }

    /** Saves a prescription through the e-commerce save and returns its claim number. */
    protected String save(JSONObject prescription) throws Exception {
        // If the save fails there is no data object, and getString then throws a
        // NullPointerException.
        JSONObject result = post("/prescriptionCenter/savePrescription", prescription);
        return result.getJSONObject("data").getString("jztClaimNo");
    }
}
