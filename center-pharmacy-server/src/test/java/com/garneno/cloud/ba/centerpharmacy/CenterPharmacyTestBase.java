/*
 * Boots the whole application with MockMvc for the integration tests and swaps the NER service for
 * an in-process HTTP server. The server starts once when the class loads, and a dynamic property
 * points the discovery entry for jk-intelligence at its port, so the service's NER calls reach it.
 * Subclasses send their requests through the post and get helpers.
 */
package com.garneno.cloud.ba.centerpharmacy;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * The started service against the local MariaDB (database center_pharmacy_test, data reset before each test).
 * NER calls go to a small local HTTP server that returns one entity per comma-separated phrase of the input.
 */
@SpringBootTest(properties = "spring.datasource.url=jdbc:mariadb://127.0.0.1:3306/center_pharmacy_test?createDatabaseIfNotExist=true&useUnicode=true&characterEncoding=utf8")
@AutoConfigureMockMvc
@Sql("/test-data.sql")
abstract class CenterPharmacyTestBase {

    /**
     * Static initialisation creates it, so every subclass and test shares one server on one port
     * for the life of the JVM.
     */
    static final HttpServer NER = startNer();

    @Autowired
    MockMvc mvc;

    @DynamicPropertySource
    static void nerUri(DynamicPropertyRegistry registry) {
        // A supplier is registered because the port is known only after the server has started.
        registry.add("spring.cloud.discovery.client.simple.instances.jk-intelligence[0].uri",
                () -> "http://localhost:" + NER.getAddress().getPort());
    }

    /**
     * The string goes out unchanged as the JSON body; callers pass either serialised JSON or a
     * bare value.
     */
    ResultActions post(String path, String json) throws Exception {
        return mvc.perform(MockMvcRequestBuilders.post(path).contentType(MediaType.APPLICATION_JSON).content(json));
    }

    /**
     * params fill the {placeholders} in the path as URI template variables.
     */
    ResultActions get(String path, Object... params) throws Exception {
        return mvc.perform(MockMvcRequestBuilders.get(path, params));
    }

    private static HttpServer startNer() {
        try {
            // Port 0 lets the OS choose a free port, and a backlog of 0 means the system default.
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/intelligence/algorithm/ner/cdssnerV2", exchange -> {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                // Takes the first "input" string value up to the next double quote; a body without
                // one gets an empty entity array.
                Matcher m = Pattern.compile("\"input\":\"([^\"]*)\"").matcher(body);
                StringBuilder entities = new StringBuilder();
                if (m.find()) {
                    // Splits on the full-width comma, so the input 中耳炎，咽炎 becomes the entities N0
                    // 中耳炎 and N1 咽炎.
                    String[] words = m.group(1).split("，");
                    for (int i = 0; i < words.length; i++) {
                        entities.append(i == 0 ? "" : ",").append("{\"code\":\"N").append(i).append("\",\"name\":\"").append(words[i]).append("\"}");
                    }
                }
                byte[] answer = ("{\"code\":\"200\",\"data\":[{\"entity\":[" + entities + "]}]}").getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().add("Content-Type", "application/json");
                // The declared length is the UTF-8 byte count, which differs from the character
                // count because each Chinese character takes three bytes.
                exchange.sendResponseHeaders(200, answer.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(answer);
                }
            });
            server.start();
            return server;
        } catch (IOException e) {
            // The IOException is made unchecked so it can leave the static initialiser and fail
            // class loading.
            throw new IllegalStateException(e);
        }
    }
}
