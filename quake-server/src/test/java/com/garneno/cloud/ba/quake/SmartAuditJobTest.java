package com.garneno.cloud.ba.quake;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.util.Random;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The smart pre-check (/preCheck) evaluates the rules stored for a drug against the prescription:
 * an organ with default audit settings, a platform gender rule "male patients must not take this
 * drug", and prescriptions for a man and for a woman.
 */
@SpringBootTest
@AutoConfigureMockMvc
class SmartAuditJobTest {

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    private String organ;
    private String cscCode;

    @BeforeEach
    void storeGenderRule() throws Exception {
        Random random = new Random();
        organ = "T" + Math.abs(random.nextInt());
        cscCode = String.format("869%011d", Math.abs(random.nextLong()) % 100000000000L);
        // The organ's audit settings, built from the rule-check dimensions shipped as reference data.
        mockMvc.perform(post("/ruleCheckcConfig/initRuleCheckConfig")
                        .contentType(MediaType.APPLICATION_JSON).content("{\"organCode\":\"" + organ + "\"}"))
                .andExpect(jsonPath("$.code").value(200));
        // The platform diagnosis dictionary the audit reads its ICD version from.
        jdbcTemplate.update("INSERT INTO platform_diagnosis (code, name, icd_version, icd_version_name) VALUES (?, ?, ?, ?)",
                "J02.9", "急性咽炎", "ICD10", "国标ICD10");
        jdbcTemplate.update("INSERT INTO engine_rule_gender (code, organ_code, warning_level, drug_CSC_code, gender, description, rule_state)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?)", "GR-" + cscCode, organ, "D", cscCode, "男", "男性禁用", "1");
        Long ruleId = jdbcTemplate.queryForObject("SELECT MAX(id) FROM engine_rule_gender WHERE code = ?", Long.class, "GR-" + cscCode);
        jdbcTemplate.update("INSERT INTO engine_rule_organ_relation (drug_CSC_code, rule_id, rule_type, rule_from_type, rule_state, organ_code)"
                + " VALUES (?, ?, ?, ?, ?, ?)", cscCode, ruleId, "gender", "platform", 1, organ);
    }

    private String prescription(String gender) {
        return "{\"eprescriptionDTO\":{\"jztClaimNo\":\"" + organ + "-1\",\"prescriptionNo\":\"P1\",\"hospitalCode\":\"" + organ + "\","
                + "\"gender\":\"" + gender + "\",\"birthday\":\"1980-01-01\",\"prescriptionTime\":\"2026-12-17 09:00:00\","
                + "\"drugs\":[{\"drugCscCode\":\"" + cscCode + "\",\"drugCode\":\"D1\",\"drugName\":\"阿莫西林胶囊\",\"drugSpec\":\"0.25g*24\","
                + "\"onceDose\":0.5,\"onceUnit\":\"g\",\"medicalDays\":\"3\",\"drugQty\":2,\"drugUnitPrice\":12.5}],"
                + "\"diagnosisItems\":[{\"code\":\"J02.9\",\"name\":\"急性咽炎\"}]},\"hisEP\":[]}";
    }

    @Test
    void genderRuleForbidsTheDrugForAMan() throws Exception {
        // Other rule results (e.g. the union checks, which depend on the centre pharmacy's drug
        // components) may sit beside the gender hit; the gender hit itself is a D.
        mockMvc.perform(post("/preCheck").contentType(MediaType.APPLICATION_JSON).content(prescription("男")))
                .andExpect(jsonPath("$.success").value(true))
                .andExpect(jsonPath("$.data.messages").value(org.hamcrest.Matchers.containsString(
                        "\"level\":\"D\",\"msg\":\"男性禁用\"")));
    }

    @Test
    void genderRuleLetsAWomanPass() throws Exception {
        mockMvc.perform(post("/preCheck").contentType(MediaType.APPLICATION_JSON).content(prescription("女")))
                .andExpect(jsonPath("$.success").value(true))
                .andExpect(jsonPath("$.data.messages").value(org.hamcrest.Matchers.not(
                        org.hamcrest.Matchers.containsString("男性禁用"))));
    }
}
