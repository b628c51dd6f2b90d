/*
 * Drives the prescription audit end to end through MockMvc against the running application and its
 * databases. Before each test a random organ and drug standard code get a fresh check
 * configuration, one gender rule and the relation row binding them, so the rows a test relies on
 * are keyed by values unlikely to recur across runs. prescription builds the request body, audited
 * posts it and waits for the saved result, and savedMessages reads that result from the
 * prescription data source, which is selected only around each direct query.
 */
package com.garneno.cloud.ba.quake;

import static org.hamcrest.Matchers.hasItem;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.baomidou.dynamic.datasource.toolkit.DynamicDataSourceContextHolder;
import com.jayway.jsonpath.JsonPath;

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
 * The standard audit entry (intelligentAuditPrescription) on a prescription built here: the rules
 * stored for the drug's standard code decide the hits, the result is saved on the prescription data
 * source and read back through the prescription detail and the snapshots (with the invoke or pharmacist log).
 */
@SpringBootTest
@AutoConfigureMockMvc
class AuditJobsTest {

    /**
     * Calls the controllers in process, without a real HTTP server.
     */
    @Autowired
    private MockMvc mockMvc;

    /**
     * Writes fixture rows straight to the default data source; the prescription source must be
     * pushed first, as savedMessages does.
     */
    @Autowired
    private JdbcTemplate jdbcTemplate;

    /**
     * Used as the organ code, the medical institution code and the suffix of the prescription
     * number, so every result can be matched to this run.
     */
    private String organ;
    /**
     * Drug standard code tying the prescribed drug to the stored gender rule.
     */
    private String cscCode;

    /**
     * Runs before every test, so each test gets its own organ, code and rule.
     */
    @BeforeEach
    void storeGenderRule() throws Exception {
        Random random = new Random();
        // Example: nextInt 12345 gives organ A12345.
        organ = "A" + Math.abs(random.nextInt());
        // The remainder keeps at most 11 digits and %011d zero-pads them, so 42 becomes
        // 86900000000042, 14 characters in all.
        cscCode = String.format("869%011d", Math.abs(random.nextLong()) % 100000000000L);
        // The organ's check configuration is initialised first, and a response code other than 200
        // fails the test before any fixture row is written.
        mockMvc.perform(post("/ruleCheckcConfig/initRuleCheckConfig")
                        .contentType(MediaType.APPLICATION_JSON).content("{\"organCode\":\"" + organ + "\"}"))
                .andExpect(jsonPath("$.code").value(200));
        // Dictionary row for the diagnosis J02.9 that the prescription carries.
        jdbcTemplate.update("INSERT INTO platform_diagnosis (code, name, icd_version, icd_version_name) VALUES (?, ?, ?, ?)",
                "J02.9", "急性咽炎", "ICD10", "国标ICD10");
        // Men (男) are forbidden the drug at warning level D, and the description 男性禁用 is the text
        // the tests expect back.
        jdbcTemplate.update("INSERT INTO engine_rule_gender (code, organ_code, warning_level, drug_CSC_code, gender, description, rule_state)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?)", "GR-" + cscCode, organ, "D", cscCode, "男", "男性禁用", "1");
        // Reads back the inserted id by its per-run code; MAX picks the newest row should the code
        // recur.
        Long ruleId = jdbcTemplate.queryForObject("SELECT MAX(id) FROM engine_rule_gender WHERE code = ?", Long.class, "GR-" + cscCode);
        // This row binds the drug's standard code to the gender rule for this organ, with
        // rule_state 1.
        jdbcTemplate.update("INSERT INTO engine_rule_organ_relation (drug_CSC_code, rule_id, rule_type, rule_from_type, rule_state, organ_code)"
                + " VALUES (?, ?, ?, ?, ?, ?)", cscCode, ruleId, "gender", "platform", 1, organ);
    }

    /**
     * Builds the audit request for a 40-year-old patient with one diagnosis and one drug; only the
     * gender changes between calls.
     */
    private String prescription(String gender) {
        // medicalInstitutionCode carries the organ and drugStandCode the standard code, the two
        // keys the stored rule is bound to.
        return "{\"businessChannelId\":\"B1\",\"businessChannel\":\"渠道1\",\"prescriptionNo\":\"RX-" + organ + "\","
                + "\"prescriptionTime\":\"2026-12-17 09:00:00\",\"medicalInstitutionCode\":\"" + organ + "\",\"medicalInstitutionName\":\"医院\","
                + "\"medicalDepartmentCode\":\"D1\",\"medicalDepartmentName\":\"内科\",\"doctorCode\":\"DOC1\",\"doctorName\":\"王医生\","
                + "\"patientName\":\"张三\",\"patientGender\":\"" + gender + "\",\"age\":40,\"birthday\":\"1986-01-01\","
                + "\"prescriptionType\":0,\"allergyInformationType\":0,"
                + "\"diagnosisInfos\":[{\"diagnosisCode\":\"J02.9\",\"diagnosisName\":\"急性咽炎\",\"diagnosisCodeHyd\":\"J02.9\",\"diagnosisNameHyd\":\"急性咽炎\"}],"
                + "\"drugs\":[{\"drugCode\":\"HD1\",\"drugName\":\"阿莫西林胶囊\",\"drugStandCode\":\"" + cscCode + "\",\"onceDose\":\"0.5\","
                + "\"onceUnit\":\"g\",\"drugQty\":2,\"drugQtyUnit\":\"盒\",\"drugUnitPrice\":12.5,\"medicalDays\":\"3\","
                + "\"drugSpecifications\":\"0.25g*24\"}]}";
    }

    @Test
    void standardAuditReturnsTheHitsOfTheStoredRules() throws Exception {
        // The man's prescription must hit the rule: the 性别 hit carries the stored description as
        // its text and warning level D as actionCode, and the task id begins with the organ code.
        mockMvc.perform(post("/intelligentAuditPrescription").contentType(MediaType.APPLICATION_JSON).content(prescription("男")))
                .andExpect(jsonPath("$.prescriptionNo").value("RX-" + organ))
                .andExpect(jsonPath("$.taskId").value(org.hamcrest.Matchers.startsWith(organ)))
                .andExpect(jsonPath("$.ruleResultResponseList[?(@.ruleMsg == '性别')].ruleMsgText").value(hasItem("男性禁用")))
                .andExpect(jsonPath("$.ruleResultResponseList[?(@.ruleMsg == '性别')].actionCode").value(hasItem("D")));

        // A woman does not meet the rule.
        mockMvc.perform(post("/intelligentAuditPrescription").contentType(MediaType.APPLICATION_JSON).content(prescription("女")))
                .andExpect(jsonPath("$.ruleResultResponseList[?(@.ruleMsg == '性别')]").isEmpty());
    }

    /** Audits the man's prescription and waits until its result is saved; gives the task id. */
    private String audited() throws Exception {
        // The status is not checked; a body without taskId makes JsonPath.read throw and the test
        // fail.
        String response = mockMvc.perform(post("/intelligentAuditPrescription").contentType(MediaType.APPLICATION_JSON)
                        .content(prescription("男")))
                .andReturn().getResponse().getContentAsString();
        String taskId = JsonPath.read(response, "$.taskId");

        // The result is saved by a background task on the prescription data source.
        long deadline = System.currentTimeMillis() + 20000;
        // Polls every 200 ms for up to 20 s, about 100 checks, and stops as soon as one message
        // row exists for the task.
        while (System.currentTimeMillis() < deadline && savedMessages(taskId) == 0) {
            Thread.sleep(200);
        }
        // Fails if nothing was saved before the deadline.
        assertEquals(true, savedMessages(taskId) > 0);
        return taskId;
    }

    @Test
    void auditedPrescriptionIsSavedAndShownInItsDetail() throws Exception {
        // audited returns only after the messages are saved, so the detail lookup does not race
        // the background save.
        String taskId = audited();

        mockMvc.perform(get("/getPrescriptionDetail").param("jztClaimNo", taskId))
                .andExpect(jsonPath("$.code").value(200))
                .andExpect(jsonPath("$.data.MedicalInstitutionCode").value(organ))
                .andExpect(jsonPath("$.data.CheckResult.ResultMessages[?(@.actionCode == 'D')].ruleMsgText").value(hasItem("男性禁用")));
    }

    @Test
    void snapshotsJoinTheDetailWithTheInvokeLogOrThePharmacistLog() throws Exception {
        String taskId = audited();
        // The invoke log goes to the default data source, unlike the pharmacist log below;
        // check_result D is expected back as the label 禁用.
        jdbcTemplate.update("INSERT INTO engine_log_invoke_log (jzt_claim_no, organ_code, invoke_result, check_result) VALUES (?, ?, '1', 'D')",
                taskId, organ);
        Long logId = jdbcTemplate.queryForObject("SELECT MAX(id) FROM engine_log_invoke_log WHERE jzt_claim_no = ?", Long.class, taskId);
        // Shared request prefix: the log id is appended as a JSON string and the object is closed
        // with a quote and brace.
        String snapshot = "{\"businessChannel\":\"渠道1\",\"businessChannelId\":\"B1\",\"jztClaimNo\":\"" + taskId + "\",\"id\":\"";

        // The invoke snapshot joins this log with the saved prescription, so its number, organ and
        // the D hit must all match.
        mockMvc.perform(post("/getPrescriptionSnapshot").contentType(MediaType.APPLICATION_JSON).content(snapshot + logId + "\"}"))
                .andExpect(jsonPath("$.data.invokeLog.prescriptionNo").value("RX-" + organ))
                .andExpect(jsonPath("$.data.invokeLog.checkResult").value("禁用"))
                .andExpect(jsonPath("$.data.prescriptionDetail.MedicalInstitutionCode").value(organ))
                .andExpect(jsonPath("$.data.actionDetail.msgs[?(@.actionCode == 'D')].ruleMsgText").value(hasItem("男性禁用")));

        // The pharmacist log lives on the prescription data source; polling it in finally returns
        // later jdbcTemplate calls to the default source even if an insert fails.
        DynamicDataSourceContextHolder.push("prescription");
        Long pharmacistLogId;
        try {
            // hand_out_status 1 is expected back as the label 下发成功.
            jdbcTemplate.update("INSERT INTO engine_log_pharmaceutist_log (jzt_claim_no, submit_type, hand_out_status, log_msg, is_delete)"
                    + " VALUES (?, '1', '1', '方案甲/审方组甲', 'no')", taskId);
            pharmacistLogId = jdbcTemplate.queryForObject("SELECT MAX(id) FROM engine_log_pharmaceutist_log WHERE jzt_claim_no = ?",
                    Long.class, taskId);
        } finally {
            DynamicDataSourceContextHolder.poll();
        }
        mockMvc.perform(post("/getPharmacistPrescriptionSnapshot").contentType(MediaType.APPLICATION_JSON).content(snapshot + pharmacistLogId + "\"}"))
                .andExpect(jsonPath("$.data.pharmacistLogDTO.logMsg").value("方案甲/审方组甲"))
                .andExpect(jsonPath("$.data.pharmacistLogDTO.handOutStatus").value("下发成功"))
                .andExpect(jsonPath("$.data.prescriptionDetail.MedicalInstitutionCode").value(organ));
    }

    @Test
    void hisDrugsOutsideTheOrganDictionariesAreReportedNotTranscoded() throws Exception {
        // Organ dictionaries chosen for drugs (3), frequencies and routes (2): the organ has neither
        // the drug HD9 nor the frequency FX.
        mockMvc.perform(post("/drugsTransHisToDur").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"hospitalCode\":\"" + organ + "\",\"orgDictionarySettingsInfo\":{\"drug\":3,\"drugFrequency\":2,\"drugRoute\":2},"
                                + "\"drugList\":[{\"orgDrugCode\":\"HD9\",\"productName\":\"未知药\",\"drugFrequency\":\"每日一次\","
                                + "\"medicationFrequencyCode\":\"FX\",\"drugRoute\":\"口服\",\"drugRouteCode\":\"RX\",\"onceDose\":\"1\","
                                + "\"onceUnit\":\"g\",\"drugQty\":\"1\",\"drugQtyUnit\":\"盒\"}]}"))
                .andExpect(jsonPath("$.successful").value(false))
                .andExpect(jsonPath("$.msg[0].custDrugInfo").value("机构药品(HD9)未知药不存在"))
                .andExpect(jsonPath("$.msg[0].drugFrequency").value("给药频次每日一次(FX)未配码"));
    }

    /**
     * Counts saved result messages for the task; 0 means the background save has not finished yet.
     */
    private int savedMessages(String taskId) {
        DynamicDataSourceContextHolder.push("prescription");
        try {
            return jdbcTemplate.queryForObject("SELECT COUNT(*) FROM t_prescription_result_message WHERE jztClaimNo = ?",
                    Integer.class, taskId);
        } finally {
            DynamicDataSourceContextHolder.poll();
        }
    }

    @Test
    void prescriptionWithoutDrugsGetsTheRequiredFieldResult() throws Exception {
        // The greedy pattern cuts from the drugs key through the last bracket before the final
        // brace, then restores that brace, so the body keeps its diagnoses and loses only the
        // drugs field.
        String noDrugs = prescription("男").replaceFirst(",\"drugs\":\\[.*\\]}$", "}");
        // Missing drugs must come back as an ordinary required-field result that names drugs, not
        // as a server error.
        mockMvc.perform(post("/intelligentAuditPrescription").contentType(MediaType.APPLICATION_JSON).content(noDrugs))
                .andExpect(jsonPath("$.code").value(org.hamcrest.Matchers.not("SERVER_ERR")))
                .andExpect(jsonPath("$.ruleResultResponseList[?(@.ruleMsg == '入参数据必填项校验')].ruleMsgText")
                        .value(hasItem(org.hamcrest.Matchers.containsString("drugs"))));
    }
}
