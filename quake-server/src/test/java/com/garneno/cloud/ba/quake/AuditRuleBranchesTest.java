/*
 * Stores an age rule for a random organ and drug standard code before each test, then posts
 * prescriptions to /preCheck through MockMvc and reads the returned messages to see which age,
 * department, crowd and weight rules hit. Each rule is set up with JdbcTemplate in three steps:
 * insert the rule row, find its id by code, then insert an organ relation pointing at that id. An
 * in-process HTTP server answers the org crowd dictionary lookup from ORG_CROWDS, and its port
 * reaches Spring as the idic discovery instance before the context starts. Request bodies are JSON
 * text from prescription, edited per test by string replacement.
 */
package com.garneno.cloud.ba.quake;

import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.not;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import org.junit.jupiter.api.AfterAll;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The age rule executor's branches, through the pre-check audit: a stored rule "not for children
 * up to 12 years" hits a child, lets an adult pass, and fails a prescription with no birthday.
 */
@SpringBootTest
@AutoConfigureMockMvc
class AuditRuleBranchesTest {

    /** idic's org crowd dictionary (code to platform crowd code), answered by a small in-test HTTP server */
    private static final Map<String, String> ORG_CROWDS = new ConcurrentHashMap<>();
    private static final HttpServer IDIC = start();

    private static HttpServer start() {
        try {
            // Port 0 lets the OS choose a free port, which idic later reads back from the server's
            // address.
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/orgHumanClass/getByCodes", exchange -> {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                StringBuilder rows = new StringBuilder();
                ORG_CROWDS.forEach((code, platformCode) -> {
                    // The body is not parsed: each known code is searched for in quotes, and any
                    // code whose quoted form appears anywhere in the body yields a row. With an
                    // empty map the data array is empty.
                    if (body.contains("\"" + code + "\"")) {
                        // A comma goes before every row except the first, which keeps the array
                        // valid JSON.
                        rows.append(rows.length() == 0 ? "" : ",").append("{\"code\":\"").append(code)
                                .append("\",\"platformClassCode\":\"").append(platformCode).append("\"}");
                    }
                });
                byte[] bytes = ("{\"code\":200,\"message\":\"success\",\"data\":[" + rows + "]}").getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().add("Content-Type", "application/json");
                // The exact byte length is sent as the content length, so the whole array must be
                // written before the stream closes.
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            });
            server.start();
            return server;
        } catch (IOException e) {
            // A static initialiser cannot throw checked exceptions, so a binding failure is
            // rethrown unchecked and the test class fails to load.
            throw new IllegalStateException(e);
        }
    }

    @DynamicPropertySource
    static void idic(DynamicPropertyRegistry registry) {
        // Registers the in-test server as instance 0 of the idic service for the simple discovery
        // client, at its chosen port.
        registry.add("spring.cloud.discovery.client.simple.instances.idic[0].uri", () -> "http://127.0.0.1:" + IDIC.getAddress().getPort());
    }

    @AfterAll
    static void stop() {
        IDIC.stop(0);
    }

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    /**
     * Random per test, so rules and relations left by other tests or runs in the same database
     * don't belong to this organ.
     */
    private String organ;
    /**
     * Prefix 869 plus 11 zero-padded digits, 14 characters in all; for example, a random long
     * whose absolute value modulo 10^11 is 42 gives 86900000000042.
     */
    private String cscCode;

    @BeforeEach
    void storeAgeRule() throws Exception {
        Random random = new Random();
        organ = "G" + Math.abs(random.nextInt());
        cscCode = String.format("869%011d", Math.abs(random.nextLong()) % 100000000000L);
        // The organ's rule check configuration is initialised first; the check on code 200 stops
        // the setup there if that step fails.
        mockMvc.perform(post("/ruleCheckcConfig/initRuleCheckConfig")
                        .contentType(MediaType.APPLICATION_JSON).content("{\"organCode\":\"" + organ + "\"}"))
                .andExpect(jsonPath("$.code").value(200));
        // The diagnosis that every prescription below carries is inserted on each setup.
        jdbcTemplate.update("INSERT INTO platform_diagnosis (code, name, icd_version, icd_version_name) VALUES (?, ?, ?, ?)",
                "J02.9", "急性咽炎", "ICD10", "国标ICD10");
        // Age unit 'Y' with range 0 to 12, warning level D and rule state '1'; the description is
        // the message text the tests look for.
        jdbcTemplate.update("INSERT INTO engine_rule_age (code, organ_code, warning_level, drug_CSC_code, age_unit, min_age, max_age, description, rule_state)"
                + " VALUES (?, ?, 'D', ?, 'Y', 0, 12, '12岁以下儿童禁用', '1')", "AR-" + cscCode, organ, cscCode);
        // MAX(id) picks the newest row if the same code was ever inserted before.
        Long ruleId = jdbcTemplate.queryForObject("SELECT MAX(id) FROM engine_rule_age WHERE code = ?", Long.class, "AR-" + cscCode);
        // The relation ties the rule id to the drug code and organ as a platform age rule with
        // state 1.
        jdbcTemplate.update("INSERT INTO engine_rule_organ_relation (drug_CSC_code, rule_id, rule_type, rule_from_type, rule_state, organ_code)"
                + " VALUES (?, ?, 'age', 'platform', 1, ?)", cscCode, ruleId, organ);
    }

    /**
     * A null birthday omits the field entirely rather than sending it empty. Tests add fields by
     * replacing the "gender" key with the new fields followed by "gender".
     */
    private String prescription(String birthday) {
        return "{\"eprescriptionDTO\":{\"jztClaimNo\":\"" + organ + "-1\",\"prescriptionNo\":\"P1\",\"hospitalCode\":\"" + organ + "\","
                + "\"gender\":\"女\"," + (birthday == null ? "" : "\"birthday\":\"" + birthday + "\",")
                + "\"prescriptionTime\":\"2026-12-17 09:00:00\","
                + "\"drugs\":[{\"drugCscCode\":\"" + cscCode + "\",\"drugCode\":\"D1\",\"drugName\":\"布洛芬混悬液\",\"drugSpec\":\"100ml\","
                + "\"onceDose\":5,\"onceUnit\":\"ml\",\"medicalDays\":\"3\",\"drugQty\":1,\"drugUnitPrice\":20}],"
                + "\"diagnosisItems\":[{\"code\":\"J02.9\",\"name\":\"急性咽炎\"}]},\"hisEP\":[]}";
    }

    @Test
    void ageRuleHitsAChildOnly() throws Exception {
        // The child's birthday puts the patient inside the 0 to 12 year range, so the level D
        // message must appear; the adult's birthday is far outside it, so the message must not.
        mockMvc.perform(post("/preCheck").contentType(MediaType.APPLICATION_JSON).content(prescription("2020-06-01")))
                .andExpect(jsonPath("$.data.messages").value(containsString("\"level\":\"D\",\"msg\":\"12岁以下儿童禁用\"")));

        mockMvc.perform(post("/preCheck").contentType(MediaType.APPLICATION_JSON).content(prescription("1980-01-01")))
                .andExpect(jsonPath("$.data.messages").value(not(containsString("12岁以下儿童禁用"))));
    }

    @Test
    void rulesOfTheCodeAndDepartmentThatHaveThemAreLoaded() throws Exception {
        // Of two standard codes only the second has rules: the check runs under that one.
        String combined = prescription("2020-06-01").replace("\"drugCscCode\":\"" + cscCode, "\"drugCscCode\":\"86900000000000," + cscCode);
        // The drug code field now holds two comma-separated codes, with the test's code second,
        // and department DA is added in front of gender.
        mockMvc.perform(post("/preCheck").contentType(MediaType.APPLICATION_JSON).content(combined.replace("\"gender\"", "\"departmentCode\":\"DA\",\"gender\"")))
                .andExpect(jsonPath("$.data.messages").value(containsString("12岁以下儿童禁用")));

        // A department rule is found although another department's check has filled the cache.
        jdbcTemplate.update("INSERT INTO engine_rule_age (code, organ_code, warning_level, drug_CSC_code, age_unit, min_age, max_age, description, rule_state)"
                + " VALUES (?, ?, 'D', ?, 'Y', 0, 12, '科室规则：儿童禁用', '1')", "ARD-" + cscCode, organ, cscCode);
        Long ruleId = jdbcTemplate.queryForObject("SELECT MAX(id) FROM engine_rule_age WHERE code = ?", Long.class, "ARD-" + cscCode);
        // drug_coding D1 matches the prescription's drugCode, and department DB matches the field
        // added to the next request; rule_from_type is 'department'.
        jdbcTemplate.update("INSERT INTO engine_rule_organ_relation (drug_CSC_code, drug_coding, rule_id, rule_type, rule_from_type, rule_state, organ_code, department_code)"
                + " VALUES (?, 'D1', ?, 'age', 'department', 1, ?, 'DB')", cscCode, ruleId, organ);
        mockMvc.perform(post("/preCheck").contentType(MediaType.APPLICATION_JSON)
                        .content(prescription("2020-06-01").replace("\"gender\"", "\"departmentCode\":\"DB\",\"gender\"")))
                .andExpect(jsonPath("$.data.messages").value(containsString("科室规则：儿童禁用")));
    }

    @Test
    void crowdPreconditionLetsAnOrganRuleHitItsCrowd() throws Exception {
        // The rule's precondition names the organ crowd code OHC-, while the prescription sends
        // the platform code PHC-; the hit depends on the idic lookup mapping one to the other.
        ORG_CROWDS.put("OHC-" + organ, "PHC-" + organ);
        jdbcTemplate.update("INSERT INTO engine_rule_age (code, organ_code, warning_level, drug_CSC_code, age_unit, min_age, max_age, description, rule_state,"
                + " condition_expression_string) VALUES (?, ?, 'D', ?, 'Y', 0, 12, '该人群儿童禁用', '1', ?)", "ARH-" + cscCode, organ, cscCode,
                "{\"ceList\":[{\"ceType\":\"HumanClassify\",\"listValue\":[{\"code\":\"OHC-" + organ + "\"}]}]}");
        // INSERT ... SELECT fetches the rule id inside the same statement instead of a separate
        // query; the relation's source here is 'org'.
        jdbcTemplate.update("INSERT INTO engine_rule_organ_relation (drug_CSC_code, rule_id, rule_type, rule_from_type, rule_state, organ_code)"
                + " SELECT ?, MAX(id), 'age', 'org', 1, ? FROM engine_rule_age WHERE code = ?", cscCode, organ, "ARH-" + cscCode);
        String crowd = prescription("2020-06-01").replace("\"gender\"", "\"humanClassifyList\":[{\"code\":\"PHC-" + organ + "\"}],\"gender\"");
        mockMvc.perform(post("/preCheck").contentType(MediaType.APPLICATION_JSON).content(crowd))
                .andExpect(jsonPath("$.data.messages").value(containsString("该人群儿童禁用")));
    }

    @Test
    void notEqualWeightPreconditionSkipsTheRuleAtThatWeight() throws Exception {
        // Weight precondition "!= 20": at 18 kg the rule applies and the child hits, while at 20
        // kg the precondition fails and the rule is skipped.
        jdbcTemplate.update("INSERT INTO engine_rule_age (code, organ_code, warning_level, drug_CSC_code, age_unit, min_age, max_age, description, rule_state,"
                + " condition_expression_string) VALUES (?, ?, 'D', ?, 'Y', 0, 12, '非20公斤儿童禁用', '1', ?)", "ARW-" + cscCode, organ, cscCode,
                "{\"ceList\":[{\"ceType\":\"WeightSize\",\"value1\":\"!=\",\"value2\":\"20\"}]}");
        jdbcTemplate.update("INSERT INTO engine_rule_organ_relation (drug_CSC_code, rule_id, rule_type, rule_from_type, rule_state, organ_code)"
                + " SELECT ?, MAX(id), 'age', 'org', 1, ? FROM engine_rule_age WHERE code = ?", cscCode, organ, "ARW-" + cscCode);
        String child = prescription("2020-06-01");
        mockMvc.perform(post("/preCheck").contentType(MediaType.APPLICATION_JSON).content(child.replace("\"gender\"", "\"bodyWeight\":18,\"gender\"")))
                .andExpect(jsonPath("$.data.messages").value(containsString("非20公斤儿童禁用")));
        mockMvc.perform(post("/preCheck").contentType(MediaType.APPLICATION_JSON).content(child.replace("\"gender\"", "\"bodyWeight\":20,\"gender\"")))
                .andExpect(jsonPath("$.data.messages").value(not(containsString("非20公斤儿童禁用"))));
    }

    @Test
    void aDrugWhoseCheckFailsFailsTheWholeCheck() throws Exception {
        // The second drug has no standard code, and its check fails.
        String secondDrug = "},{\"drugCode\":\"D2\",\"drugName\":\"维生素C片\",\"drugSpec\":\"0.1g\","
                + "\"onceDose\":1,\"onceUnit\":\"片\",\"medicalDays\":\"3\",\"drugQty\":1,\"drugUnitPrice\":5}],\"diagnosisItems\"";
        // Replacing the sequence that closes the drugs array appends a second drug without
        // drugCscCode, and prescriptionSource HIS goes in front of gender. The whole response then
        // has success false and code "201" as a string.
        mockMvc.perform(post("/preCheck").contentType(MediaType.APPLICATION_JSON)
                        .content(prescription("2020-06-01").replace("}],\"diagnosisItems\"", secondDrug).replace("\"gender\"", "\"prescriptionSource\":\"HIS\",\"gender\"")))
                .andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.code").value("201"));
    }

    @Test
    void ageRuleFailsWithoutABirthday() throws Exception {
        // With the birthday field left out, the messages must hold the text saying no birthday was
        // filled in.
        mockMvc.perform(post("/preCheck").contentType(MediaType.APPLICATION_JSON).content(prescription(null)))
                .andExpect(jsonPath("$.data.messages").value(containsString("处方未填写出生日信息")));
    }
}
