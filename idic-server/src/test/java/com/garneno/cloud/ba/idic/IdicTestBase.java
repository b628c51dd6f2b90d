/*
 * Starts the idic application with MockMvc and points both of its sync URLs at one local recording
 * HTTP server. The server starts during class initialisation, so its port is known before Spring
 * reads the dynamic properties and builds the context. Three outside APIs are Mockito mocks and
 * the event processor is a spy, so tests can verify calls to it. call sends a request and parses
 * any answer, ok also checks for success, and one reads a single value from the database.
 */
package com.garneno.cloud.ba.idic;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.garneno.cloud.ba.idic.config.rabbitmq.processor.IDicDataInfoProcessor;
import com.garneno.jk.intelligence.range.api.CustomDictionaryApprovalApi;
import com.garneno.jk.intelligence.range.api.DiseaseMatchOpenApi;
import com.jk.search.cdss.api.disease.api.DiseaseSearchApi;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.mock.mockito.MockBean;
import org.springframework.boot.test.mock.mockito.SpyBean;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.request;

/**
 * The idic service as it starts, on its own database (idic_test) and RabbitMQ queue; the outside
 * knowledge-base APIs are mocks.
 */
@SpringBootTest(classes = IDicApplication.class, properties = {
        "spring.datasource.url=jdbc:mariadb://127.0.0.1:3306/idic_test?createDatabaseIfNotExist=true&useUnicode=true&characterEncoding=utf8",
        "idic.event.exchange.name=idic.test.exchange", "idic.event.queue.name=idic.test.queue",
        "dubbo.registry.address=zookeeper://127.0.0.1:2181"})
@AutoConfigureMockMvc
public abstract class IdicTestBase {

    /** makes names unique per run, as the test database keeps its rows */
    protected static final String RUN = Long.toString(System.currentTimeMillis() % 100000000);

    /** last body POSTed to each path of the PHP host and the flow service (one local HTTP server plays both) */
    protected static final Map<String, String> POSTED = new ConcurrentHashMap<>();
    // Being static, one server is shared by every subclass in the JVM, and it is already listening
    // when hosts asks for its port.
    private static final HttpServer HOSTS = startHosts();

    private static HttpServer startHosts() {
        try {
            // Port 0 lets the system pick a free port, and a backlog of 0 takes the system
            // default.
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                // Every request is recorded, whatever its method, keyed only by path, so a later
                // request to the same path replaces the earlier body.
                POSTED.put(exchange.getRequestURI().getPath(), new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                // Whatever was sent, the answer carries 200 under both "code" and "Code" with an
                // empty data object.
                byte[] answer = "{\"code\":200,\"Code\":200,\"data\":{}}".getBytes(StandardCharsets.UTF_8);
                // The declared length must equal the bytes written next; here it is the exact byte
                // count of the answer.
                exchange.sendResponseHeaders(200, answer.length);
                exchange.getResponseBody().write(answer);
                exchange.close();
            });
            server.start();
            return server;
        } catch (IOException e) {
            // A static initialiser cannot throw a checked exception, so a bind failure surfaces as
            // an error when the class loads and no test runs.
            throw new UncheckedIOException(e);
        }
    }

    // Spring reads this registry before it creates the application context, which is why the URL
    // must already be known here.
    @DynamicPropertySource
    static void hosts(DynamicPropertyRegistry registry) {
        String url = "http://127.0.0.1:" + HOSTS.getAddress().getPort();
        // Both targets get the same URL, so POSTED tells their calls apart only by path.
        registry.add("sync.data.php-url", () -> url);
        registry.add("sync.data.lz-url", () -> url);
    }

    @Autowired
    protected MockMvc mvc;
    @Autowired
    protected ObjectMapper om;
    @Autowired
    protected JdbcTemplate jdbc;
    // These beans replace the real clients in the context; calls that are not stubbed return
    // Mockito defaults such as null.
    @MockBean
    protected CustomDictionaryApprovalApi approvalApi;
    @MockBean
    protected DiseaseMatchOpenApi diseaseMatchOpenApi;
    @MockBean
    protected DiseaseSearchApi diseaseSearchApi;
    // The spy keeps the real processing while letting tests verify calls to action, including ones
    // made on another thread.
    @SpyBean
    protected IDicDataInfoProcessor dataInfoProcessor;

    // No status is checked, so tests can read error bodies. A String body is sent as it is, any
    // other object is written as JSON, and null sends no body.
    protected JsonNode call(HttpMethod method, String url, Object body, String... headers) throws Exception {
        MockHttpServletRequestBuilder req = request(method, url).contentType(MediaType.APPLICATION_JSON);
        if (body != null) {
            req.content(body instanceof String ? (String) body : om.writeValueAsString(body));
        }
        // Headers are name and value pairs; with ("a", "1", "b") only a=1 is sent, because an odd
        // last element is skipped.
        for (int i = 0; i + 1 < headers.length; i += 2) {
            req.header(headers[i], headers[i + 1]);
        }
        return om.readTree(mvc.perform(req).andReturn().getResponse().getContentAsByteArray());
    }

    /** the data of a successful Result */
    protected JsonNode ok(HttpMethod method, String url, Object body, String... headers) throws Exception {
        JsonNode result = call(method, url, body, headers);
        // The whole result is the failure message, so an error shows its full body.
        assertEquals(200, result.get("code").asInt(), result.toString());
        return result.get("data");
    }

    // queryForObject throws unless the query finds exactly one row, and the value is converted to
    // String, so numeric ids come back as text.
    protected String one(String sql, Object... args) {
        return jdbc.queryForObject(sql, String.class, args);
    }
}
