/*
 * Drives the pre-check endpoint with one-drug prescriptions whose dose is written in g, mg or
 * tablets. These are checked against a dosage or extreme-dose rule stated in tablets or g, and
 * each test expects the rule's description among the returned messages. storeDoseRule gives each
 * test a fresh random organ, drug code and id, initialises the organ's rule config over HTTP and
 * stores the rule rows by JDBC. Each test then adds the drug's package data in the center-pharmacy
 * database. The idic formula list comes from a static in-test HTTP server, and the noFormulas flag
 * switches its reply for one test.
 */
package com.garneno.cloud.ba.quake;

import static org.hamcrest.Matchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The dosage rule's unit conversion, through the pre-check audit: a stored rule "at most 2 tablets a dose" against a
 * dose written in g or mg, with the drug's package units (a tablet holds 250 mg) read from center-pharmacy (started by
 * the test base) and the g/mg formula from idic's unit formula list (answered by a small in-test HTTP server).
 */
class DoseUnitConversionTest extends CenterPharmacyJar {

    /**
     * Started during class initialisation, so its port is known when the dynamic property below is
     * resolved; it is shared by all tests of the class.
     */
    private static final HttpServer IDIC = start();

    /** When set, idic answers as for an empty formula table: success with no data. */
    private static volatile boolean noFormulas;

    private static HttpServer start() {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/platformUnitConversionFormula/list", exchange -> {
                // The formula field is a JSON array encoded as a string, hence the double
                // escaping. With g at factor 1 and mg at factor 1000, 1 g converts to 1000 mg.
                // With noFormulas set, the data key is left out altogether.
                byte[] bytes = (noFormulas ? "{\"code\":200,\"message\":\"success\"}" : "{\"code\":200,\"message\":\"success\",\"data\":[{\"ucfName\":\"质量\",\"ucfNo\":\"U1\",\"commonUnits\":\"g\","
                        + "\"formula\":\"[{\\\"unit\\\":\\\"g\\\",\\\"factor\\\":1},{\\\"unit\\\":\\\"mg\\\",\\\"factor\\\":1000}]\"}]}")
                        .getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().add("Content-Type", "application/json");
                // The content length is the UTF-8 byte count, which differs from the character
                // count because the body holds non-ASCII text.
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            });
            server.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @DynamicPropertySource
    static void idic(DynamicPropertyRegistry registry) {
        // Registers idic in the simple discovery client, as the base class does for
        // center-pharmacy, so calls by that service name reach the in-test server.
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

    private String organ;
    private String cscCode;
    private long id;

    /** A dose rule of at most 2 tablets a dose, for the drug code and for an SPU; a frequency "once a day". */
    @BeforeEach
    void storeDoseRule() throws Exception {
        Random random = new Random();
        // Fresh random keys per test keep rows from earlier tests and runs from matching. The drug
        // code is 869 followed by 11 zero-padded digits, and the id falls in 700000000 to
        // 789999999. The same id serves as SKU id, SPU id and frequency code suffix.
        organ = "U" + Math.abs(random.nextInt());
        cscCode = String.format("869%011d", Math.abs(random.nextLong()) % 100000000000L);
        id = 700000000L + Math.abs(random.nextInt(90000000));
        // Initialises the new organ's rule check config before its rule rows are linked to it.
        mockMvc.perform(post("/ruleCheckcConfig/initRuleCheckConfig")
                        .contentType(MediaType.APPLICATION_JSON).content("{\"organCode\":\"" + organ + "\"}"))
                .andExpect(jsonPath("$.code").value(200));
        // The rule goes into quake's own database, since the table has no schema prefix. The next
        // two inserts find it by code DS-<drug code> and so pick up its generated id.
        jdbcTemplate.update("INSERT INTO engine_rule_dosage (code, drug_csc_code, dose_unit, each_max_dose, each_min_dose, dosageType,"
                + " warning_level, description, rule_state) VALUES (?, ?, '片', 2, 0, '1', 'D', '每次不超过2片', '1')", "DS-" + cscCode, cscCode);
        // The organ here is the one the prescription names as hospitalCode and claim number
        // prefix.
        jdbcTemplate.update("INSERT INTO engine_rule_organ_relation (drug_CSC_code, rule_id, rule_type, rule_from_type, rule_state, organ_code)"
                + " SELECT drug_csc_code, id, 'dosage', 'platform', 1, ? FROM engine_rule_dosage WHERE code = ?", organ, "DS-" + cscCode);
        jdbcTemplate.update("INSERT INTO engine_spu_rule_relation (spu_id, drug_csc_code, rule_id, rule_type, rule_from_type)"
                + " SELECT ?, drug_csc_code, id, 'dosage', 'platform' FROM engine_rule_dosage WHERE code = ?", String.valueOf(id), "DS-" + cscCode);
        // The frequency goes into the center-pharmacy database, so the code F<id> used by the
        // prescription resolves there.
        jdbcTemplate.update("INSERT INTO " + DB + ".plat_use_drug_frequency (code, name, coefficient, duration, frequency) VALUES (?, '每日一次', '1', '1', '1')",
                "F" + id);
    }

    /**
     * drugIds is a raw JSON fragment holding the skuId or spuId member, and onceDose is an
     * unquoted JSON number. The unit fills both onceUnit and doseUnit.
     */
    private String prescription(String drugIds, String onceDose, String unit) {
        return "{\"eprescriptionDTO\":{\"jztClaimNo\":\"" + organ + "-1\",\"prescriptionNo\":\"P1\",\"hospitalCode\":\"" + organ + "\","
                + "\"gender\":\"女\",\"birthday\":\"1980-01-01\",\"prescriptionTime\":\"2026-12-17 09:00:00\","
                + "\"drugs\":[{" + drugIds + ",\"drugCscCode\":\"" + cscCode + "\",\"drugCode\":\"D1\",\"drugName\":\"阿莫西林片\",\"drugSpec\":\"0.25g\","
                + "\"frequencyCode\":\"F" + id + "\",\"onceDose\":" + onceDose + ",\"onceUnit\":\"" + unit + "\",\"doseUnit\":\"" + unit + "\","
                + "\"medicalDays\":\"3\",\"drugQty\":1,\"drugUnitPrice\":20}]},\"hisEP\":[]}";
    }

    @Test
    void aDoseInTheStandardUnitIsComparedInTheOrgansDoseUnit() throws Exception {
        // The SKU is dosed in mg: 1 g is 1000 mg, 4 tablets.
        jdbcTemplate.update("INSERT INTO " + DB + ".plat_drug_base_info (sku_id, drug_standard_code, drug_name, base_dose, dose_unit, min_unit,"
                + " package_num, package_unit, is_deleted) VALUES (?, ?, '阿莫西林片', '250', 'mg', '片', '24', '盒', 'no')", String.valueOf(id), cscCode);
        // The drug is named by the skuId just stored, with a once dose of 1 written in g.
        mockMvc.perform(post("/preCheck").contentType(MediaType.APPLICATION_JSON).content(prescription("\"skuId\":\"" + id + "\"", "1", "g")))
                .andExpect(jsonPath("$.data.messages").value(containsString("每次不超过2片")));
    }

    @Test
    void anSpuDrugsTabletHoldsItsBaseDose() throws Exception {
        // The SPU case reads this ext row, keyed by id, instead of a base info row. Its 250 mg
        // base dose puts 1000 mg at 4 tablets.
        jdbcTemplate.update("INSERT INTO " + DB + ".plat_drug_base_ext (id, generic_name, base_dose, dose_unit, min_unit, package_unit, total_dose)"
                + " VALUES (?, '阿莫西林', '250', 'mg', '片', '盒', '24')", id);
        mockMvc.perform(post("/preCheck").contentType(MediaType.APPLICATION_JSON).content(prescription("\"spuId\":\"" + id + "\"", "1000", "mg")))
                .andExpect(jsonPath("$.data.messages").value(containsString("每次不超过2片")));
    }

    /** An extreme-dose rule of at most 2 tablets (500 mg) a dose, and one of at most 0.5 g, against 1 g written in g and in tablets. */
    @Test
    void anExtremeDoseRuleIsRescaledToTheOrgansDoseUnit() throws Exception {
        jdbcTemplate.update("INSERT INTO " + DB + ".plat_drug_base_info (sku_id, drug_standard_code, drug_name, base_dose, dose_unit, min_unit,"
                + " package_num, package_unit, is_deleted) VALUES (?, ?, '阿莫西林片', '250', 'mg', '片', '24', '盒', 'no')", String.valueOf(id), cscCode);
        // Two rules for the same drug are stored here: ET- caps a dose at 2 tablets and EG- at 0.5
        // g. One select by drug code then links both to the organ.
        jdbcTemplate.update("INSERT INTO engine_rule_extreme_dose_rule (code, drug_csc_code, dosage_type, dose_unit, max_dose, warning_level,"
                + " description, rule_state) VALUES (?, ?, '1', '片', 2, 'D', '极量每次2片', '1'), (?, ?, '1', 'g', 0.5, 'D', '极量每次0.5g', '1')",
                "ET-" + cscCode, cscCode, "EG-" + cscCode, cscCode);
        jdbcTemplate.update("INSERT INTO engine_rule_organ_relation (drug_CSC_code, rule_id, rule_type, rule_from_type, rule_state, organ_code)"
                + " SELECT drug_csc_code, id, 'extremedoserule', 'platform', 1, ? FROM engine_rule_extreme_dose_rule WHERE drug_csc_code = ?", organ, cscCode);
        // 1 g is 4 tablets, over the tablet cap. It is also above 0.5 g, but only the tablet
        // rule's description is asserted.
        mockMvc.perform(post("/preCheck").contentType(MediaType.APPLICATION_JSON).content(prescription("\"skuId\":\"" + id + "\"", "1", "g")))
                .andExpect(jsonPath("$.data.messages").value(containsString("极量每次2片")));
        // 4 tablets at 250 mg are 1000 mg, which is 1 g by the formula and above the 0.5 g cap. So
        // the g rule must fire on a dose written in tablets.
        mockMvc.perform(post("/preCheck").contentType(MediaType.APPLICATION_JSON).content(prescription("\"skuId\":\"" + id + "\"", "4", "片")))
                .andExpect(jsonPath("$.data.messages").value(containsString("极量每次0.5g")));
    }

    @Test
    void anEmptyFormulaTableStillChecksPackageUnits() throws Exception {
        jdbcTemplate.update("INSERT INTO " + DB + ".plat_drug_base_info (sku_id, drug_standard_code, drug_name, base_dose, dose_unit, min_unit,"
                + " package_num, package_unit, is_deleted) VALUES (?, ?, '阿莫西林片', '250', 'mg', '片', '24', '盒', 'no')", String.valueOf(id), cscCode);
        // The idic reply becomes success without data. 1000 mg is already in the SKU's dose unit,
        // and 1000 / 250 gives 4 tablets, so the rule is still expected to fire.
        noFormulas = true;
        try {
            mockMvc.perform(post("/preCheck").contentType(MediaType.APPLICATION_JSON).content(prescription("\"skuId\":\"" + id + "\"", "1000", "mg")))
                    .andExpect(jsonPath("$.data.messages").value(containsString("每次不超过2片")));
        } finally {
            // Reset in finally so that a failed assertion does not leave later tests without
            // formulas.
            noFormulas = false;
        }
    }
}
