/*
 * Exercises CDSS word handling and CDSS-based refresh through the started context: word reports
 * and sheet uploads under /cdss/word, exception batches, suggestions, the refresh of rule names
 * and condition expressions, and indication preconditions in /preCheck. The in-process server
 * answers four paths with the same code, message and data envelope built by serve; the submit path
 * fills SUBMITTED, and the matching and search paths read RANGES, which each test fills before its
 * calls. The server's port reaches the app as intelligence.range.url before the context starts.
 * Rows are written and checked with JdbcTemplate, and names and codes carry random suffixes so
 * that tests sharing one database don't collide.
 */
package com.garneno.cloud.ba.quake;

import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.not;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.excel.EasyExcel;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.jayway.jsonpath.JsonPath;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;

/**
 * CDSS new words reported by an organ or uploaded in the template sheet, the word exceptions, the word suggestions
 * and the refresh of the rules' diagnosis names and indication preconditions from CDSS, through the started quake
 * context. The outside CDSS APIs are stood in for by a small in-test HTTP server: the dictionary approval records the request code and type of each
 * submitted word and refuses none; disease matching and the suggestion search answer from the ranges a test puts in
 * RANGES; two lists of range codes are related when they share a code.
 */
@SpringBootTest
@AutoConfigureMockMvc
class CdssWordJobsTest {

    /**
     * Maps each word name to "requestCode/dictionaryType"; for example, a word saved with id 57 as
     * diagnosis maps to "57/diagnosis". A later submission of the same name overwrites the entry.
     */
    private static final Map<String, String> SUBMITTED = new ConcurrentHashMap<>();
    /** the CDSS ranges the stand-in API knows: disease name to range code, all in code table "diagnosis" */
    private static final Map<String, String> RANGES = new ConcurrentHashMap<>();
    /**
     * One Jackson mapper writes every response envelope.
     */
    private static final ObjectMapper JSON = new ObjectMapper();
    /**
     * Created in the static initialiser, so the port exists when approvalApi registers the URL.
     */
    private static final HttpServer APPROVAL = start();

    private static HttpServer start() {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            serve(server, "/open/customDictionary/submitData", body -> {
                // Each element of submitDataCreateReqs gives its submitName, requestCode and
                // dictionaryType; the empty list returned becomes the data, meaning no word is
                // refused.
                List<Map<String, String>> words = JsonPath.read(body, "$.submitDataCreateReqs");
                words.forEach(w -> SUBMITTED.put(w.get("submitName"), w.get("requestCode") + "/" + w.get("dictionaryType")));
                return List.of();
            });
            // Disease matching answers each disease of the request with the known ranges of that name.
            serve(server, "/open/diseaseMatch/matchByIcdAndName", body -> {
                List<Map<String, Object>> diseases = JsonPath.read(body, "$.diseaseList");
                // requestNo is echoed back as a string so each answer pairs with its request, and
                // an unknown name gets an empty cdssDiseaseData list.
                return diseases.stream().map(d -> Map.of("requestNo", String.valueOf(d.get("requestNo")), "cdssDiseaseData",
                        RANGES.containsKey(d.get("diseaseName")) ? List.of(range((String) d.get("diseaseName"))) : List.of())).collect(Collectors.toList());
            });
            // The suggestion search pages the known ranges whose name contains the word.
            serve(server, "/open/directoryEntityModel/pageSearch", body -> {
                String word = JsonPath.read(body, "$.rangeName");
                // Plain substring match over the names in RANGES; since RANGES is shared across
                // tests, ranges added by other tests can also be hits.
                List<Map<String, Object>> hits = RANGES.keySet().stream().filter(n -> n.contains(word)).map(CdssWordJobsTest::range)
                        .collect(Collectors.toList());
                // One page holding every hit, with the page size and total both equal to the hit
                // count.
                return Map.of("pageData", hits, "pageInfo", Map.of("currentPage", 1, "pageSize", hits.size(), "totalNumber", hits.size()));
            });
            // True when the two lists share any code: [J03.900] against [J03.900, K29.100] is
            // true, while [J03.900] against [K29.100] is false.
            serve(server, "/open/ranges/nodeRelationship", body -> !Collections.disjoint(
                    JsonPath.<List<String>>read(body, "$.rangecodeOne"), JsonPath.<List<String>>read(body, "$.rangecodeTwo")));
            server.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, Object> range(String name) {
        // Map.of rejects null values, so a name missing from RANGES throws; the callers check
        // containsKey or take names from the key set.
        return Map.of("rangeCode", RANGES.get(name), "rangeName", name, "codeTableName", "diagnosis");
    }

    /**
     * The raw request body goes to the answer function, and its result becomes the data of a code
     * "200" envelope, sent as JSON with its exact length.
     */
    private static void serve(HttpServer server, String path, Function<String, Object> answer) {
        server.createContext(path, exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] bytes = JSON.writeValueAsBytes(Map.of("code", "200", "message", "success", "data", answer.apply(body)));
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    @DynamicPropertySource
    static void approvalApi(DynamicPropertyRegistry registry) {
        // The app's CDSS base URL points at the in-test server's chosen port.
        registry.add("intelligence.range.url", () -> "http://127.0.0.1:" + APPROVAL.getAddress().getPort());
    }

    @AfterAll
    static void stop() {
        APPROVAL.stop(0);
    }

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Test
    void reportedWordWaitsForReviewAndAWordWithoutTypeIsRefused() throws Exception {
        // The random suffix keeps the word unique, so the total of 1 and the single-row id lookup
        // below hold.
        String word = "咽喉痛" + UUID.randomUUID().toString().substring(0, 6);
        String report = "{\"wordName\":\"" + word + "\",\"organCode\":\"H1\",\"organName\":\"医院1\",\"businessChannelId\":\"B1\","
                + "\"businessChannel\":\"渠道1\",\"channelCode\":\"C1\",\"reporterId\":\"U1\",\"reporterName\":\"上报人\"";
        // Without dictionaryType the save is refused with code 500 and the empty-category message;
        // the same body with a type then saves.
        mockMvc.perform(post("/cdss/word/save").contentType(MediaType.APPLICATION_JSON).content(report + "}"))
                .andExpect(jsonPath("$.code").value(500))
                .andExpect(jsonPath("$.message").value("建议词类别不能为空"));
        mockMvc.perform(post("/cdss/word/save").contentType(MediaType.APPLICATION_JSON)
                        .content(report + ",\"dictionaryType\":\"diagnosis\"}"))
                .andExpect(jsonPath("$.code").value(200));

        // Paging by word and channel finds the one row, still in status REPORT.
        mockMvc.perform(get("/cdss/word/queryPage").param("wordName", word).param("businessChannelId", "B1")
                        .param("current", "1").param("size", "5"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].wordStatus").value("REPORT"))
                .andExpect(jsonPath("$.data.records[0].reporterName").value("上报人"));
        // The stored row's id went to the approval API as the word's request code.
        assertEquals(jdbcTemplate.queryForObject("SELECT id FROM cdss_word WHERE word_name = ?", Long.class, word) + "/diagnosis",
                SUBMITTED.get(word));
    }

    @Test
    void wordExceptionsAreSavedInABatch() throws Exception {
        String word = "异常词" + UUID.randomUUID().toString().substring(0, 6);
        // Two entries share the word but differ in organ and exception type, and both must be
        // stored.
        mockMvc.perform(post("/cdss/exception/batchSave").contentType(MediaType.APPLICATION_JSON)
                        .content("[{\"wordName\":\"" + word + "\",\"organCode\":\"H1\",\"organName\":\"医院1\",\"exceptionType\":\"1\",\"exceptionWay\":\"1\"},"
                                + "{\"wordName\":\"" + word + "\",\"organCode\":\"H2\",\"organName\":\"医院2\",\"exceptionType\":\"2\",\"exceptionWay\":\"1\"}]"))
                .andExpect(jsonPath("$.code").value(200));

        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM cdss_word_exception WHERE word_name = ? AND is_delete = 'no'",
                Integer.class, word));
    }

    @Test
    void uploadedSheetStoresTheWordsWithTheCodesOfTheTemplateChoicesAndRefusesThemTwice() throws Exception {
        String word = "上传词" + UUID.randomUUID().toString().substring(0, 6);
        ByteArrayOutputStream sheet = new ByteArrayOutputStream();
        // Builds an xlsx in memory: six header columns, each given as a one-cell head list, and
        // one data row whose choices pair a display name with its code in parentheses, such as
        // 疾病(diagnosis).
        EasyExcel.write(sheet).head(Stream.of("ICD版本", "主要编码", "附加编码", "新词名称", "实体类别", "补充说明").map(List::of)
                .collect(Collectors.toList())).sheet("模板").doWrite(List.of(List.of("国标ICD10(ICD10)", "J02.8", "", word, "疾病(diagnosis)", "上传")));
        // The multipart part is named "file", and the bytes come from the sheet written above.
        MockMultipartFile file = new MockMultipartFile("file", "新词提报导入模板.xlsx", "application/vnd.ms-excel", sheet.toByteArray());
        mockMvc.perform(multipart("/cdss/word/upload").file(file).param("businessChannelId", "B1").param("businessChannel", "渠道1")
                        .param("reporterId", "U1").param("reporterName", "上报人"))
                .andExpect(jsonPath("$.code").value(200));

        // The stored row splits each choice into the code inside the parentheses and the name
        // before them: diagnosis and 疾病 from the type column, ICD10 and 国标ICD10 from the version
        // column.
        Map<String, Object> row = jdbcTemplate.queryForMap("SELECT id, suggest_type, upload_suggest_type_name, Icd_version_code, icd_version_name"
                + " FROM cdss_word WHERE word_name = ? AND business_channel_id = 'B1'", word);
        assertEquals(List.of("diagnosis", "疾病", "ICD10", "国标ICD10"), List.of(row.get("suggest_type"), row.get("upload_suggest_type_name"),
                row.get("Icd_version_code"), row.get("icd_version_name")));
        // Uploaded words also go to the approval API, with the stored row id as request code.
        assertEquals(row.get("id") + "/diagnosis", SUBMITTED.get(word));

        // The same word again: refused, with its rows kept for the error download.
        mockMvc.perform(multipart("/cdss/word/upload").file(file).param("businessChannelId", "B1").param("businessChannel", "渠道1")
                        .param("reporterId", "U1").param("reporterName", "上报人"))
                .andExpect(jsonPath("$.message").value("数据导入失败！"))
                .andExpect(jsonPath("$.data.errorAddress").value(org.hamcrest.Matchers.startsWith("?key=cdss_error_excel_key")));
    }

    @Test
    void suggestionsAreTheRangesWhoseNameHoldsTheWord() throws Exception {
        RANGES.put("慢性鼻窦炎", "J32.900");
        // The word 鼻窦 is a substring of the range name added above, so the in-test search returns
        // that range first.
        mockMvc.perform(get("/cdss/word/getSuggests").param("directoryEntityModelIds", "1").param("suggestWord", "鼻窦")
                        .param("current", "1").param("size", "10"))
                .andExpect(jsonPath("$.data.pageData[0].rangeName").value("慢性鼻窦炎"))
                .andExpect(jsonPath("$.data.pageData[0].rangeCode").value("J32.900"));
    }

    @Test
    void cdssRefreshWritesTheMatchedRangeOntoTheDrugsDiagnosisAndContraindicationNames() throws Exception {
        // Same 869-prefixed 14-character code scheme as the other tests.
        String cscCode = String.format("869%011d", Math.abs(new Random().nextLong()) % 100000000000L);
        RANGES.put("过敏性鼻炎", "J30.400");
        for (String table : List.of("engine_rule_diagnosis_info", "engine_rule_contraindication_info")) {
            // Both tables get the same name with type Indication, and that name is a key of
            // RANGES, so matching answers it with J30.400.
            jdbcTemplate.update("INSERT INTO " + table + " (drug_CSC_code, name, type) VALUES (?, '过敏性鼻炎', 'Indication')", cscCode);
        }
        mockMvc.perform(get("/commonRule/refreshDataOfCdss").param("drugCscCode", cscCode))
                .andExpect(jsonPath("$.code").value(200));

        // The refresh runs in the background.
        for (String table : List.of("engine_rule_diagnosis_info", "engine_rule_contraindication_info")) {
            // A row counts once the refresh has set value to the range code, code to the code
            // table name 'diagnosis' and refresh_flag to 'true'.
            String sql = "SELECT COUNT(*) FROM " + table + " WHERE drug_CSC_code = ? AND value = 'J30.400' AND code = 'diagnosis' AND refresh_flag = 'true'";
            // Polls every 200 ms for up to 20 seconds and then asserts once, so a slow refresh
            // fails only after the deadline.
            long deadline = System.currentTimeMillis() + 20000;
            while (System.currentTimeMillis() < deadline && jdbcTemplate.queryForObject(sql, Integer.class, cscCode) == 0) {
                Thread.sleep(200);
            }
            assertEquals(1, jdbcTemplate.queryForObject(sql, Integer.class, cscCode), table);
        }
    }

    @Test
    void conditionExpressionRefreshWritesTheMatchedRangeOntoTheIndicationNames() throws Exception {
        String code = "GR-CE" + UUID.randomUUID().toString().substring(0, 8);
        RANGES.put("过敏性结膜炎", "H10.100");
        // A gender rule whose Indication precondition lists a named item and an item with an empty
        // name; it has no organ or drug code, because the refresh endpoint takes no parameters.
        jdbcTemplate.update("INSERT INTO engine_rule_gender (code, gender, rule_state, condition_expression_string) VALUES (?, '男', '1', ?)", code,
                "{\"ceList\":[{\"ceType\":\"Indication\",\"contain\":\"include\",\"listValue\":[{\"name\":\"过敏性结膜炎\"},{\"name\":\"\"}]}]}");
        mockMvc.perform(get("/commonRule/refreshDataOfConditionExpressionString")).andExpect(jsonPath("$.code").value(200));

        // The matched name carries its range now; the item without a name is dropped.
        String expression = jdbcTemplate.queryForObject("SELECT condition_expression_string FROM engine_rule_gender WHERE code = ?",
                String.class, code);
        // Compared as parsed JSON, so the order of keys in the stored item doesn't matter.
        assertEquals(List.of(Map.of("code", "diagnosis", "name", "过敏性结膜炎", "value", "H10.100")),
                JsonPath.read(expression, "$.ceList[0].listValue"));
    }

    @Test
    void indicationPreconditionLetsTheRuleHitOnlyAMatchingDiagnosis() throws Exception {
        String organ = "I" + UUID.randomUUID().toString().substring(0, 8);
        String cscCode = String.format("869%011d", Math.abs(new Random().nextLong()) % 100000000000L);
        // Both prescriptions' diagnosis names get ranges, so matching answers each with a code and
        // the shared-code check separates J03.900 from K29.100.
        RANGES.put("急性扁桃体炎", "J03.900");
        RANGES.put("急性胃炎", "K29.100");
        mockMvc.perform(post("/ruleCheckcConfig/initRuleCheckConfig").contentType(MediaType.APPLICATION_JSON)
                .content("{\"organCode\":\"" + organ + "\"}")).andExpect(jsonPath("$.code").value(200));
        jdbcTemplate.update("INSERT INTO platform_diagnosis (code, name, icd_version, icd_version_name) VALUES ('J03.9', '急性扁桃体炎', 'ICD10', '国标ICD10')");
        // The precondition holds J03.900, the range code of the tonsillitis name, not the ICD code
        // J03.9 that the prescription sends.
        jdbcTemplate.update("INSERT INTO engine_rule_gender (code, organ_code, warning_level, drug_CSC_code, gender, description, rule_state,"
                + " condition_expression_string) VALUES (?, ?, 'R', ?, '女', '扁桃体炎女性慎用', '1', ?)", "GR-" + cscCode, organ, cscCode,
                "{\"ceList\":[{\"ceType\":\"Indication\",\"listValue\":[{\"value\":\"J03.900\",\"name\":\"急性扁桃体炎\"}]}]}");
        jdbcTemplate.update("INSERT INTO engine_rule_organ_relation (drug_CSC_code, rule_id, rule_type, rule_from_type, rule_state, organ_code)"
                + " SELECT ?, MAX(id), 'gender', 'platform', 1, ? FROM engine_rule_gender WHERE code = ?", cscCode, organ, "GR-" + cscCode);
        // Template with two %s slots for the diagnosis code and name, filled by String.format
        // below.
        String prescription = "{\"eprescriptionDTO\":{\"jztClaimNo\":\"" + organ + "-1\",\"hospitalCode\":\"" + organ + "\",\"gender\":\"女\","
                + "\"prescriptionTime\":\"2026-12-17 09:00:00\",\"drugs\":[{\"drugCscCode\":\"" + cscCode + "\",\"drugCode\":\"D1\","
                + "\"drugName\":\"阿莫西林胶囊\",\"drugSpec\":\"0.25g*24\"}],\"diagnosisItems\":[{\"code\":\"%s\",\"name\":\"%s\"}]},\"hisEP\":[]}";

        // The tonsillitis diagnosis meets the precondition and the rule's message appears; the
        // gastritis diagnosis does not, so the message is absent.
        mockMvc.perform(post("/preCheck").contentType(MediaType.APPLICATION_JSON).content(String.format(prescription, "J03.9", "急性扁桃体炎")))
                .andExpect(jsonPath("$.data.messages").value(containsString("扁桃体炎女性慎用")));
        mockMvc.perform(post("/preCheck").contentType(MediaType.APPLICATION_JSON).content(String.format(prescription, "K29.1", "急性胃炎")))
                .andExpect(jsonPath("$.data.messages").value(not(containsString("扁桃体炎女性慎用"))));
    }

    @Test
    void indicationRuleWarnsEveryPrescriptionWithoutClaimNumberOfAnotherDiagnosis() throws Exception {
        String organ = "I" + UUID.randomUUID().toString().substring(0, 8);
        String cscCode = String.format("869%011d", Math.abs(new Random().nextLong()) % 100000000000L);
        RANGES.put("急性扁桃体炎", "J03.900");
        RANGES.put("急性胃炎", "K29.100");
        mockMvc.perform(post("/ruleCheckcConfig/initRuleCheckConfig").contentType(MediaType.APPLICATION_JSON)
                .content("{\"organCode\":\"" + organ + "\"}")).andExpect(jsonPath("$.code").value(200));
        jdbcTemplate.update("INSERT INTO platform_diagnosis (code, name, icd_version, icd_version_name) VALUES ('J03.9', '急性扁桃体炎', 'ICD10', '国标ICD10')");
        // no union review, so no earlier prescriptions are asked for
        jdbcTemplate.update("UPDATE engine_config_rule_check_config_detail SET is_delete = 'yes' WHERE organ_code = ? AND dic_type = 'UNIONRANGE'", organ);
        // A diagnosis rule with warning level R; its allowed diagnosis (ICD10, J03.9) goes into
        // engine_rule_diagnosis_info, linked to the rule by parent_id.
        jdbcTemplate.update("INSERT INTO engine_rule_diagnosis (code, organ_code, drug_csc_code, warning_level, description, rule_state)"
                + " VALUES (?, ?, ?, 'R', '仅用于扁桃体炎', '1')", "DR-" + cscCode, organ, cscCode);
        jdbcTemplate.update("INSERT INTO engine_rule_diagnosis_info (drug_CSC_code, parent_id, code, name, type, value)"
                + " SELECT drug_csc_code, id, 'ICD10', '急性扁桃体炎', '1', 'J03.9' FROM engine_rule_diagnosis WHERE code = ?", "DR-" + cscCode);
        // The relation takes the newest id for the code and registers the rule as a platform
        // diagnosis rule for this organ.
        jdbcTemplate.update("INSERT INTO engine_rule_organ_relation (drug_CSC_code, rule_id, rule_type, rule_from_type, rule_state, organ_code)"
                + " SELECT ?, MAX(id), 'diagnosis', 'platform', 1, ? FROM engine_rule_diagnosis WHERE code = ?", cscCode, organ, "DR-" + cscCode);
        // the second of two pre-checks (no claim number, an unrelated diagnosis) is warned too
        for (int i = 0; i < 2; i++) {
            // The body has an empty jztClaimNo and only the gastritis diagnosis; it is sent twice,
            // and the warning is expected both times.
            mockMvc.perform(post("/preCheck").contentType(MediaType.APPLICATION_JSON).content("{\"eprescriptionDTO\":{\"jztClaimNo\":\"\",\"hospitalCode\":\""
                            + organ + "\",\"prescriptionTime\":\"2026-12-17 09:00:00\",\"drugs\":[{\"drugCscCode\":\"" + cscCode + "\",\"drugCode\":\"D1\","
                            + "\"drugName\":\"阿莫西林胶囊\",\"drugSpec\":\"0.25g*24\"}],\"diagnosisItems\":[{\"code\":\"K29.1\",\"name\":\"急性胃炎\"}]},\"hisEP\":[]}"))
                    .andExpect(jsonPath("$.data.messages").value(containsString("仅用于扁桃体炎")));
        }
    }
}
