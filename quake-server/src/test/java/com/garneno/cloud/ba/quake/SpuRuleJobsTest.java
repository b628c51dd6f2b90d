/*
 * Tests SPU rule extraction, the SPU detail and the organ drug lookup through MockMvc, and check
 * the stored rows with JdbcTemplate against the same database. Before each test,
 * storePlatformRules makes a fresh random drug code. It binds one frequency rule and one gender
 * rule to that code through platform rows in engine_rule_organ_relation. Most tests call extract,
 * which posts the clean request and then polls engine_spu_rule_relation, because the copied rows
 * can appear after the response. The tests then read the copies, the bookkeeping tables or the
 * detail and lookup answers.
 */
package com.garneno.cloud.ba.quake;

import static org.hamcrest.Matchers.hasSize;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.util.List;
import java.util.Random;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

/**
 * SPU rules: the extraction of a drug code's platform rules (a diagnosis rule with its diagnoses) into an SPU (run
 * on the task executor), the SPU rule detail, and the drug lookup from an organ's own drug code. The detail and the
 * lookup read the platform drugs of the center-pharmacy service (started by the test base).
 */
class SpuRuleJobsTest extends CenterPharmacyJar {

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    /**
     * Drug code sent by extract as drugCscCode. It is new for each test. The age test replaces it
     * with two codes joined by a comma before it extracts.
     */
    private String cscCode;
    /**
     * SPU id between 900000000 and 989999999. Tests derive further ids from it: spu + 1 is a
     * second SPU, and spu + 3 and spu + 7 are SKU ids.
     */
    private long spu;

    /** A platform frequency rule and a platform gender rule bound to one drug code. */
    @BeforeEach
    void storePlatformRules() {
        Random random = new Random();
        // "869" followed by 11 zero-padded digits, 14 characters in all. For example, a remainder
        // of 12345 gives 86900000012345.
        cscCode = String.format("869%011d", Math.abs(random.nextLong()) % 100000000000L);
        spu = 900000000L + Math.abs(random.nextInt(90000000));
        // Platform frequency rule for 1 to 3 times a day (qd to tid), state '1'. Its code "FR-"
        // plus the drug code lets the next inserts find its generated id.
        jdbcTemplate.update("INSERT INTO engine_rule_frequency (code, drug_CSC_code, min_frequency, max_frequency, min_frequency_code,"
                + " max_frequency_code, warning_level, description, rule_state) VALUES (?, ?, '1', '3', 'qd', 'tid', 'D', '每日1-3次', '1')",
                "FR-" + cscCode, cscCode);
        jdbcTemplate.update("INSERT INTO engine_rule_gender (code, drug_CSC_code, warning_level, gender, description, rule_state)"
                + " VALUES (?, ?, 'D', '男', '男性禁用', '1')", "GR-" + cscCode, cscCode);
        // Reads the rule's id back by its code and binds it as a platform rule of type
        // 'frequencyrule'. That type string is the rule_type the tests later read from
        // engine_spu_rule_relation.
        jdbcTemplate.update("INSERT INTO engine_rule_organ_relation (drug_CSC_code, rule_id, rule_type, rule_from_type, rule_state)"
                + " SELECT drug_CSC_code, id, 'frequencyrule', 'platform', 1 FROM engine_rule_frequency WHERE code = ?", "FR-" + cscCode);
        jdbcTemplate.update("INSERT INTO engine_rule_organ_relation (drug_CSC_code, rule_id, rule_type, rule_from_type, rule_state)"
                + " SELECT drug_CSC_code, id, 'gender', 'platform', 1 FROM engine_rule_gender WHERE code = ?", "GR-" + cscCode);
    }

    /**
     * Posts the extraction for one SPU and the current cscCode. It returns that SPU's copied rule
     * types in sorted order.
     */
    private List<String> extract(long spuId) throws Exception {
        mockMvc.perform(post("/spu/cleanspu").param("spu", String.valueOf(spuId)).param("drugCscCode", cscCode))
                .andExpect(jsonPath("$.code").value(200));
        // The ORDER BY fixes the list order, so List.of comparisons do not depend on insert order.
        String sql = "SELECT rule_type FROM engine_spu_rule_relation WHERE spu_id = ? ORDER BY rule_type";
        long until = System.currentTimeMillis() + 90_000; // the shared task executor may still be busy with start-up work
        // Waits until at least two rule rows exist or 90 s pass. A timeout is not an error here;
        // the caller's assertion sees the short list.
        while (System.currentTimeMillis() < until && jdbcTemplate.queryForList(sql, String.class, String.valueOf(spuId)).size() < 2) {
            Thread.sleep(300);
        }
        // Queries again after the loop, so the result is what exists at the end. After a timeout
        // it may hold fewer than two entries.
        return jdbcTemplate.queryForList(sql, String.class, String.valueOf(spuId));
    }

    /**
     * Extracts into two SPUs of one code and checks that each SPU gets both rules.
     */
    @Test
    void cleanSpuCopiesTheCodesPlatformRulesIntoEachSpuOnce() throws Exception {
        assertEquals(List.of("frequencyrule", "gender"), extract(spu));
        // A second SPU of the same code gets the platform rules again, not the first SPU's copies.
        assertEquals(List.of("frequencyrule", "gender"), extract(spu + 1));
        // One platform frequency rule plus one copy per SPU gives 3 rows with this drug code. So
        // each extraction writes new rule rows under the same code.
        assertEquals(3, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM engine_rule_frequency WHERE drug_CSC_code = ?", Integer.class, cscCode));
        // rule_num counts the rules copied for the SPU: frequency plus gender gives 2.
        assertEquals(2, jdbcTemplate.queryForObject("SELECT rule_num FROM engine_spu_rule_organ_info WHERE spu_id = ?", Integer.class, String.valueOf(spu)));
        // An extraction that succeeded leaves no error message in the operation log for this SPU.
        assertTrue(jdbcTemplate.queryForList("SELECT error_msg FROM spu_extract_operation_log WHERE spu_id = ?", String.class, String.valueOf(spu)).isEmpty());
    }

    @Test
    void cleanSpuCopiesADiagnosisRuleWithItsDiagnoses() throws Exception {
        jdbcTemplate.update("INSERT INTO engine_rule_diagnosis (code, drug_CSC_code, warning_level, description, rule_state)"
                + " VALUES (?, ?, 'D', '适应症', '1')", "DR-" + cscCode, cscCode);
        // Each pair is an ICD-10 code and its name. The insert stores the name in name and the
        // code in value, with parent_id set to the diagnosis rule's id.
        for (String[] diagnosis : new String[][] {{"J02.9", "急性咽炎"}, {"J03.9", "急性扁桃体炎"}}) {
            jdbcTemplate.update("INSERT INTO engine_rule_diagnosis_info (drug_CSC_code, parent_id, code, name, type, value)"
                    + " SELECT drug_CSC_code, id, 'ICD10', ?, '1', ? FROM engine_rule_diagnosis WHERE code = ?", diagnosis[1], diagnosis[0], "DR-" + cscCode);
        }
        jdbcTemplate.update("INSERT INTO engine_rule_organ_relation (drug_CSC_code, rule_id, rule_type, rule_from_type, rule_state)"
                + " SELECT drug_CSC_code, id, 'diagnosis', 'platform', 1 FROM engine_rule_diagnosis WHERE code = ?", "DR-" + cscCode);
        // With three platform rules, extract returns once any two are copied, so the diagnosis
        // copy may still be missing. Hence the separate poll below.
        extract(spu);
        // The SPU's copy of the rule holds copies of the rule's diagnoses.
        String sql = "SELECT i.value FROM engine_rule_diagnosis_info i JOIN engine_spu_rule_relation s ON s.rule_id = i.parent_id"
                + " AND s.rule_type = 'diagnosis' WHERE s.spu_id = ? ORDER BY i.value";
        long until = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < until && jdbcTemplate.queryForList(sql, String.class, String.valueOf(spu)).size() < 2) {
            Thread.sleep(300);
        }
        // The join matches only diagnosis rows whose parent_id is the rule id recorded for this
        // SPU. Sorting by value puts J02.9 before J03.9.
        assertEquals(List.of("J02.9", "J03.9"), jdbcTemplate.queryForList(sql, String.class, String.valueOf(spu)));
    }

    @Test
    void cleanSpuOfTwoCodesWhoseAgeRangesDoNotMeetCopiesNoAgeRule() throws Exception {
        // Second code, 15 characters long. It gets only an age rule; the frequency and gender
        // rules stay on the first code.
        String other = cscCode + "9";
        // Each row holds a drug code, its minimum age and its maximum age in years.
        for (String[] rule : new String[][] {{cscCode, "18", "65"}, {other, "0", "12"}}) {
            jdbcTemplate.update("INSERT INTO engine_rule_age (code, drug_CSC_code, age_unit, min_age, max_age, human_code, description,"
                    + " condition_expression_string, warning_level, rule_state) VALUES (?, ?, 'annual', ?, ?, 'H1', '年龄', '{\"ceList\":[]}', 'D', '1')",
                    "AR-" + rule[0], rule[0], rule[1], rule[2]);
            jdbcTemplate.update("INSERT INTO engine_rule_organ_relation (drug_CSC_code, rule_id, rule_type, rule_from_type, rule_state)"
                    + " SELECT drug_CSC_code, id, 'age', 'platform', 1 FROM engine_rule_age WHERE code = ?", "AR-" + rule[0]);
        }
        // The next extract sends both codes as "code1,code2" in drugCscCode.
        cscCode = cscCode + "," + other;
        // 18-65 and 0-12 years share no age: no SPU age rule, not one from 18 to 12.
        assertEquals(List.of("frequencyrule", "gender"), extract(spu));
    }

    @Test
    void spuDetailListsTheSpuRulesAndTheRulesOfItsDrugCodes() throws Exception {
        // Platform drug with SKU spu + 7 that belongs to this SPU and drug code. It goes in the
        // center-pharmacy database named by DB.
        jdbcTemplate.update("INSERT INTO " + DB + ".plat_drug_base_info (sku_id, spu_sid, drug_standard_code, drug_name, is_deleted)"
                + " VALUES (?, ?, ?, '阿莫西林胶囊', 'no')", String.valueOf(spu + 7), spu, cscCode);
        // Extracts first so the SPU has its own rule copies to show.
        extract(spu);
        // Both sides list one rule of each type. After one extraction, engine_rule_frequency holds
        // two rows for the code (the platform rule and the SPU copy), yet drugCscCodeRuleDetail
        // shows one. maxFrequencyCode "tid" comes from storePlatformRules.
        mockMvc.perform(post("/spuRule/spuDetail").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"spuId\":\"" + spu + "\",\"businessChannel\":\"quake\",\"businessChannelId\":\"quake\"}"))
                .andExpect(jsonPath("$.code").value(200))
                .andExpect(jsonPath("$.data.spuRuleDetail.gender", hasSize(1)))
                .andExpect(jsonPath("$.data.spuRuleDetail.frequencyrule[0].maxFrequencyCode").value("tid"))
                .andExpect(jsonPath("$.data.drugCscCodeRuleDetail.gender[0].drugCscCode").value(cscCode))
                .andExpect(jsonPath("$.data.drugCscCodeRuleDetail.frequencyrule", hasSize(1)));
    }

    @Test
    void drugInfoMapsTheOrgansDrugCodeToThePlatformDrug() throws Exception {
        // Organ code made unique per run from the SPU id.
        String organ = "SO" + spu;
        String sku = String.valueOf(spu + 3);
        // Organ's own drug HIS-1, mapped to the platform SKU spu + 3 and to this drug code.
        jdbcTemplate.update("INSERT INTO org_drug_base_info (org_code, org_drug_code, drug_standard_code, platform_drug_code, product_name,"
                + " is_deleted) VALUES (?, 'HIS-1', ?, ?, '阿莫西林胶囊', 'no')", organ, cscCode, sku);
        // Matching platform drug row, whose base dose of 0.25 g the lookup returns.
        jdbcTemplate.update("INSERT INTO " + DB + ".plat_drug_base_info (sku_id, spu_sid, drug_standard_code, drug_name, base_dose, dose_unit,"
                + " package_unit, is_deleted) VALUES (?, ?, ?, '阿莫西林胶囊', '0.25', 'g', '盒', 'no')", sku, spu, cscCode);
        // Looks up by organ code and organ drug code. This answer uses capitalised keys (Data,
        // DrugStandardCode), unlike the code/data answers of the other endpoints.
        mockMvc.perform(post("/getDrugInfo").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"organCode\":\"" + organ + "\",\"drugCoding\":\"HIS-1\"}"))
                .andExpect(jsonPath("$.Data.DrugStandardCode").value(cscCode))
                .andExpect(jsonPath("$.Data.BaseDose").value("0.25"));
        // An unmapped code of the organ gives an empty drug.
        mockMvc.perform(post("/getDrugInfo").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"organCode\":\"" + organ + "\",\"drugCoding\":\"HIS-2\"}"))
                .andExpect(jsonPath("$.Data.DrugStandardCode").doesNotExist());
    }
}
