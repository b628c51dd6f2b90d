/*
 * Starts a JDK HttpServer on a free loopback port and points the discovery client's prescription
 * instance at it, then drives quake endpoints that reach that service. The stub shares two static
 * fields with the tests: STATUS records the status posted for each claim number, and historyDrug
 * supplies the drug code the history endpoint returns, so it must be set before an audit reads it.
 * LEGACY is created when the class is initialised, and the registered property supplier reads its
 * port lazily. Each rule test uses a fresh organ, initialises its checks, adds a rule base, saves
 * rules under a signed JWT and audits prescriptions.
 */
package com.garneno.cloud.ba.quake;

import static org.hamcrest.Matchers.everyItem;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.hasItems;
import static org.hamcrest.Matchers.not;
import static org.hamcrest.Matchers.oneOf;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.sun.net.httpserver.HttpServer;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The jobs that read from the legacy "prescription" service: the pharmacist review pass-through
 * (/outerapi/api/PhramsManage/*) hands the request on to it, and the audit's management rules read
 * the patient's and doctor's earlier prescriptions from it. That outside service is stood in for by
 * a small in-test HTTP server that records the status each claim number is set to and answers with
 * the history the management test sets.
 */
@SpringBootTest
@AutoConfigureMockMvc
class PhramsManagePassThroughJobTest {

    /**
     * Maps claim number to the last posted status. It is concurrent because the stub writes it on
     * the server's handler thread while the test thread reads it.
     */
    private static final Map<String, Integer> STATUS = new ConcurrentHashMap<>();
    /** the drug standard code of the patient's earlier prescription, which ends on 2026-12-27 */
    private static volatile String historyDrug = "";
    /**
     * Built once per test class before any test runs, and stopped in stop() after all of them have
     * run.
     */
    private static final HttpServer LEGACY = start();

    private static HttpServer start() {
        try {
            // Port 0 lets the system choose a free port and backlog 0 keeps the system default;
            // the real port is read back in legacyPrescriptionService.
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            // Records the claim number and status from the posted body, then answers success.
            // statusChangeIsHandedToTheLegacyService checks the recorded value through STATUS.
            server.createContext("/api/PhramsManage/modifyPrescriptionStatus", exchange -> {
                // The whole request body is read before parsing, and it is decoded as UTF-8 to
                // match the encoding reply uses.
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                String claimNo = JsonPath.read(body, "$.jztClaimNo");
                Integer status = JsonPath.read(body, "$.prescriptionStatus");
                STATUS.put(claimNo, status);
                reply(exchange, "{\"code\":200,\"message\":\"success\",\"bussinessCode\":\"200\"}");
            });
            // Every task-list call gets code 500 inside an HTTP 200 answer, so the test sees
            // whether quake passes on the body's code and message rather than an HTTP error.
            server.createContext("/api/PhramsManage/listPresciption", exchange ->
                    reply(exchange, "{\"code\":500,\"message\":\"处方服务异常\"}"));
            // 80 already prescribed (amount and quantity) by the doctor in the period
            server.createContext("/prescription/calDrugData", exchange ->
                    reply(exchange, "{\"success\":true,\"msg\":\"success\",\"data\":80,\"code\":200}"));
            // The reply is built at request time from historyDrug, so the drug code set by the
            // management test is the one returned. It is a single history item that names that
            // drug, an end time and prescription type 1.
            server.createContext("/prescription/prescriptionUseInfo", exchange -> reply(exchange, "[{\"DrugCode_HDY\":\"" + historyDrug
                    + "\",\"endDate\":\"2026-12-27 09:00:00\",\"prescriptionType\":\"1\"}]"));
            server.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sends the JSON with status 200 and its length in bytes after UTF-8 encoding, so multibyte
     * characters in the messages are counted correctly. Closing the body stream completes the
     * exchange.
     */
    private static void reply(com.sun.net.httpserver.HttpExchange exchange, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @DynamicPropertySource
    static void legacyPrescriptionService(DynamicPropertyRegistry registry) {
        // Sets the URI of the first simple-discovery instance of the prescription service to the
        // stub's real port, so calls made by service name reach the stub.
        registry.add("spring.cloud.discovery.client.simple.instances.prescription[0].uri",
                () -> "http://127.0.0.1:" + LEGACY.getAddress().getPort());
    }

    @AfterAll
    static void stop() {
        // A delay of 0 stops the stub at once, without waiting for exchanges that are still
        // running.
        LEGACY.stop(0);
    }

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    /**
     * Read from the jwt.secret property the application is configured with, so the tokens built
     * below use the same key.
     */
    @Value("${jwt.secret}")
    private String secret;

    @Test
    void statusChangeIsHandedToTheLegacyService() throws Exception {
        // Posted to quake's outerapi path. The STATUS check that follows shows the request reached
        // the stub with the same claim number and status 4.
        mockMvc.perform(post("/outerapi/api/PhramsManage/modifyPrescriptionStatus").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"jztClaimNo\":\"PT-1\",\"auditNo\":\"AUD-PT-1\",\"prescriptionStatus\":4,\"operateId\":\"PH1\",\"businessChannelId\":\"B1\",\"businessChannel\":\"渠道1\"}"))
                .andExpect(jsonPath("$.code").value(200));

        assertEquals(4, STATUS.get("PT-1"));
    }

    @Test
    void failureOfTheTaskListIsHandedOnWithItsCodeAndMessage() throws Exception {
        // The stub's code 500 and its message must reach the caller unchanged in the response
        // body.
        mockMvc.perform(post("/outerapi/api/PhramsManage/listPresciption").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"status\":1,\"pharmacistCode\":\"PH1\",\"businessChannelId\":\"B1\"}"))
                .andExpect(jsonPath("$.code").value(500)).andExpect(jsonPath("$.message").value("处方服务异常"));
    }

    @Test
    void storedManagementRulesOfEachKindHitTheAuditedPrescription() throws Exception {
        // A random organ code and drug code keep this run's rule base, rules and history apart
        // from rows written by earlier runs.
        Random random = new Random();
        String organ = "M" + Math.abs(random.nextInt());
        // Writes 869 followed by the remainder zero-padded to eleven digits. A non-negative
        // remainder is below 10^11, so the code has fourteen characters.
        String cscCode = String.format("869%011d", Math.abs(random.nextLong()) % 100000000000L);
        // This must be set before the audit below, because the history stub reads it when the
        // request arrives.
        historyDrug = cscCode;
        // Initialises the organ's rule-check settings before any management rule is added for it.
        mockMvc.perform(post("/ruleCheckcConfig/initRuleCheckConfig").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"organCode\":\"" + organ + "\"}"))
                .andExpect(jsonPath("$.code").value(200));
        // Adds the diagnosis code that prescription() puts on every audited prescription.
        jdbcTemplate.update("INSERT INTO platform_diagnosis (code, name, icd_version, icd_version_name) VALUES ('J02.9', '急性咽炎', 'ICD10', '国标ICD10')");
        mockMvc.perform(post("/manageRule/addManageRule").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"organCode\":\"" + organ + "\",\"organName\":\"医院\",\"ruleName\":\"管理规则\",\"state\":1}"))
                .andExpect(jsonPath("$.data").value(true));
        // The add call only answers true, so the newest rule base of this random organ is taken as
        // the one just created.
        Long baseId = jdbcTemplate.queryForObject("SELECT MAX(id) FROM engine_manage_rule_base_info WHERE organ_code = ?", Long.class, organ);

        // For doctor DOC1 and the drug: amount over 100, quantity over 81 boxes, the drug barred; for outpatient
        // prescriptions: over 7 days, or taken more than 3 days before the earlier prescription ends.
        String token = Jwts.builder().claim("user_id", 7).claim("name", "Tester").claim("organ_code", organ)
                .signWith(SignatureAlgorithm.HS256, secret.getBytes(StandardCharsets.UTF_8)).compact();
        // Saves all five rule kinds onto that base in one request. The amount, quantity and
        // barred-drug rules get their doctor and drug lists from scope() under their own field
        // prefixes, while the duration and advance rules are scoped by prescription code 1.
        mockMvc.perform(post("/manageRule/saveManageRule").header("Authorization", "Bearer " + token)
                        .contentType(MediaType.APPLICATION_JSON).content("{\"id\":" + baseId + ","
                                + "\"drugAmountLimitRuleList\":[{\"timePeriod\":\"day\",\"operator\":\">\",\"amount\":100,\"warningLevel\":\"D\","
                                + "\"enumType\":\"1\",\"description\":\"金额超限\",\"ruleState\":\"1\"," + scope("dalr", cscCode) + "}],"
                                + "\"drugQuantityLimitRuleList\":[{\"timePeriod\":\"day\",\"operator\":\">\",\"quantity\":81,\"unit\":\"盒\","
                                + "\"warningLevel\":\"R\",\"enumType\":\"1\",\"description\":\"用量超限\",\"ruleState\":\"1\","
                                + scope("dqlr", cscCode) + "}],"
                                + "\"drugKindLimitRuleList\":[{\"whetherType\":\"yes\",\"warningLevel\":\"D\",\"enumType\":\"1\","
                                + "\"description\":\"限制用药\",\"ruleState\":\"1\"," + scope("dklr", cscCode) + "}],"
                                + "\"drugKindDurationRuleList\":[{\"prescriptionCode\":\"1\",\"operator\":\">\",\"quantity\":7,\"warningLevel\":\"R\","
                                + "\"description\":\"用药时长超限\",\"ruleState\":\"1\"}],"
                                + "\"drugTakingAdvanceLimitRuleList\":[{\"prescriptionCode\":\"1\",\"operator\":\">\",\"quantity\":3,"
                                + "\"warningLevel\":\"R\",\"description\":\"提前拿药\",\"ruleState\":\"1\"}]}"))
                .andExpect(jsonPath("$.code").value(200));

        // DOC1's outpatient prescription of 2 boxes at 12.5 for 10 days, from 2026-12-17: 80 + 25 > 100, 80 + 2 > 81,
        // barred, 10 > 7, and 10 days before the earlier prescription ends.
        String[] hits = {"金额超限", "用量超限", "限制用药", "用药时长超限", "提前拿药"};
        // Results are picked out by rule message: the amount-management result must include action
        // D and the early-taking result action R. All five rule descriptions must also appear
        // among the result texts.
        mockMvc.perform(post("/intelligentAuditPrescription").contentType(MediaType.APPLICATION_JSON).content(prescription(organ, cscCode, "DOC1", 1)))
                .andExpect(jsonPath("$.ruleResultResponseList[?(@.ruleMsg == '金额管理')].actionCode").value(hasItem("D")))
                .andExpect(jsonPath("$.ruleResultResponseList[?(@.ruleMsg == '提前拿药')].actionCode").value(hasItem("R")))
                .andExpect(jsonPath("$.ruleResultResponseList[*].ruleMsgText").value(hasItems(hits)));
        // Another doctor's emergency prescription is outside every rule.
        mockMvc.perform(post("/intelligentAuditPrescription").contentType(MediaType.APPLICATION_JSON).content(prescription(organ, cscCode, "DOC2", 2)))
                .andExpect(jsonPath("$.ruleResultResponseList[*].ruleMsgText").value(everyItem(not(oneOf((Object[]) hits)))));
    }

    @Test
    void managementRuleOfAPrescriptionSourceHitsPrescriptionsOfThatSource() throws Exception {
        // A separate random organ under the prefix S, so this rule base and its rules are not
        // mixed with those of the other test.
        String organ = "S" + Math.abs(new Random().nextInt());
        mockMvc.perform(post("/ruleCheckcConfig/initRuleCheckConfig").contentType(MediaType.APPLICATION_JSON)
                .content("{\"organCode\":\"" + organ + "\"}")).andExpect(jsonPath("$.code").value(200));
        jdbcTemplate.update("INSERT INTO platform_diagnosis (code, name, icd_version, icd_version_name) VALUES ('J02.9', '急性咽炎', 'ICD10', '国标ICD10')");
        // The response is not asserted, so the MAX(id) read below is what picks up the new base.
        mockMvc.perform(post("/manageRule/addManageRule").contentType(MediaType.APPLICATION_JSON)
                .content("{\"organCode\":\"" + organ + "\",\"organName\":\"医院\",\"ruleName\":\"来源规则\",\"state\":1}"));
        // In the save below, replace turns scope()'s doctor code DOC1 into 1, which a type-4 entry
        // reads as the source value. The drug uses a fixed code that the audited prescription also
        // carries.
        Long baseId = jdbcTemplate.queryForObject("SELECT MAX(id) FROM engine_manage_rule_base_info WHERE organ_code = ?", Long.class, organ);
        String token = Jwts.builder().claim("user_id", 7).claim("name", "Tester").claim("organ_code", organ)
                .signWith(SignatureAlgorithm.HS256, secret.getBytes(StandardCharsets.UTF_8)).compact();
        // The drug is barred for prescriptions of source 1 (HIS): type 4 is the source, the entry's code the source value.
        mockMvc.perform(post("/manageRule/saveManageRule").header("Authorization", "Bearer " + token).contentType(MediaType.APPLICATION_JSON)
                        .content("{\"id\":" + baseId + ",\"drugKindLimitRuleList\":[{\"whetherType\":\"yes\",\"warningLevel\":\"D\",\"enumType\":\"4\","
                                + "\"description\":\"HIS限制用药\",\"ruleState\":\"1\"," + scope("dklr", "86900001000011").replace("DOC1", "1") + "}]}"))
                .andExpect(jsonPath("$.code").value(200));

        // substring(1) drops the opening brace of prescription()'s JSON, and a new brace is put in
        // front with prescriptionSource first, so the source becomes one more property of the same
        // object.
        mockMvc.perform(post("/intelligentAuditPrescription").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"prescriptionSource\":\"HIS\"," + prescription(organ, "86900001000011", "DOC1", 1).substring(1)))
                .andExpect(jsonPath("$.ruleResultResponseList[*].ruleMsgText").value(hasItem("HIS限制用药")));
    }

    /** a management rule's scope: doctor DOC1 and the drug, under the field names of the rule kind (prefix) */
    private static String scope(String prefix, String cscCode) {
        // Returns two properties, the prefix's DoctorLists and DrugLists, without surrounding
        // braces, so callers splice them into a rule object after a comma. The drug entry's
        // standardCode is the code the audited prescription carries.
        return "\"" + prefix + "DoctorLists\":[{\"code\":\"DOC1\",\"name\":\"王医生\"}],\"" + prefix + "DrugLists\":[{\"code\":\"D1\","
                + "\"name\":\"阿莫西林胶囊\",\"standardCode\":\"" + cscCode + "\",\"type\":\"1\"}]";
    }

    /**
     * Builds one audit request with a single drug of 2 boxes at a unit price of 12.5 for 10 days.
     * The prescription number joins organ and doctor, so the DOC1 and DOC2 audits of one organ get
     * different numbers, and type is passed through as prescriptionType.
     */
    private static String prescription(String organ, String cscCode, String doctor, int type) {
        return "{\"businessChannelId\":\"B1\",\"businessChannel\":\"渠道1\",\"prescriptionNo\":\"RX-" + organ + doctor + "\","
                + "\"prescriptionTime\":\"2026-12-17 09:00:00\",\"medicalInstitutionCode\":\"" + organ + "\",\"medicalInstitutionName\":\"医院\","
                + "\"medicalDepartmentCode\":\"D1\",\"medicalDepartmentName\":\"内科\",\"doctorCode\":\"" + doctor + "\",\"doctorName\":\"王医生\","
                + "\"patientName\":\"张三\",\"patientGender\":\"女\",\"age\":40,\"birthday\":\"1986-01-01\",\"patientIDNumber\":\"110101198601010022\","
                + "\"prescriptionType\":" + type + ",\"allergyInformationType\":0,"
                + "\"diagnosisInfos\":[{\"diagnosisCode\":\"J02.9\",\"diagnosisName\":\"急性咽炎\",\"diagnosisCodeHyd\":\"J02.9\",\"diagnosisNameHyd\":\"急性咽炎\"}],"
                + "\"drugs\":[{\"drugCode\":\"D1\",\"drugName\":\"阿莫西林胶囊\",\"drugStandCode\":\"" + cscCode + "\",\"onceDose\":\"0.5\","
                + "\"onceUnit\":\"g\",\"drugQty\":2,\"drugQtyUnit\":\"盒\",\"drugUnitPrice\":12.5,\"medicalDays\":\"10\","
                + "\"drugSpecifications\":\"0.25g*24\"}]}";
    }
}
