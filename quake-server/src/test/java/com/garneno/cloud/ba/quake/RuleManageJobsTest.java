/*
 * Integration tests for rule management that call the endpoints through MockMvc and seed or check
 * rule rows directly with JdbcTemplate. Before each test a random organ, a random 14-character
 * standard drug code and a bearer token for that organ are made. A gender rule for the drug is
 * then stored with a platform relation, a department relation and a mapped catalogue entry, and
 * the tests add rows of their own before asserting on responses or on table contents. The
 * union-check tests share three helpers: unionCheckDrugs seeds drugs and the organ's check
 * settings, unionRule builds a rule body and preCheck sends a prescription of the given drugs.
 */
package com.garneno.cloud.ba.quake;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.not;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.patch;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.alibaba.excel.EasyExcel;
import com.jayway.jsonpath.JsonPath;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

/**
 * Rule management on rules stored here for one drug of one organ: base (treatment limit) rules,
 * common drug rules, an organ's drug catalogue, department rules, drug rule details (rule and
 * centralised-audit views), management rules, TNA rules, the SPU rule dictionary, the dictionary code refresh and
 * the frequencies the rules use most, and the union-check (interaction, duplicate therapy) rules in the pre-check. The
 * drug rule details, the frequencies and the union check look up the drugs' ingredients, the frequency and route
 * dictionaries in the center-pharmacy service (started by the test base).
 */
class RuleManageJobsTest extends CenterPharmacyJar {

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    /**
     * Key for the HS256 tokens built before each test.
     */
    @Value("${jwt.secret}")
    private String secret;

    /**
     * Set again before every test; the seeded rows, the token and most requests are scoped by
     * these three values.
     */
    private String organ;
    private String cscCode;
    private String auth;

    /**
     * Runs before each test, so every test starts from its own organ and drug with one gender rule
     * in place.
     */
    @BeforeEach
    void storeDrugAndRule() {
        Random random = new Random();
        organ = "R" + Math.abs(random.nextInt());
        // 869 followed by eleven zero-padded digits gives a 14-character code; the remainder by
        // 10^11 caps the random part, so 42 becomes 86900000000042.
        cscCode = String.format("869%011d", Math.abs(random.nextLong()) % 100000000000L);
        // Claims user 7, name Tester and the organ code, signed HS256 with the configured secret;
        // endpoints called with this header take the organ from it.
        auth = "Bearer " + Jwts.builder().claim("user_id", 7).claim("name", "Tester").claim("organ_code", organ)
                .signWith(SignatureAlgorithm.HS256, secret.getBytes(StandardCharsets.UTF_8)).compact();
        // A platform gender rule for the drug, and the same rule bound to one department of the organ.
        jdbcTemplate.update("INSERT INTO engine_rule_gender (code, organ_code, warning_level, drug_CSC_code, gender, description, rule_state)"
                + " VALUES (?, ?, 'D', ?, '男', '男性禁用', '1')", "GR-" + cscCode, organ, cscCode);
        // MAX(id) takes the newest row with this code, the one just inserted, even if another row
        // carries the same code.
        Long ruleId = jdbcTemplate.queryForObject("SELECT MAX(id) FROM engine_rule_gender WHERE code = ?", Long.class, "GR-" + cscCode);
        // Platform relation without a department: it is the rule the catalogue counts and the drug
        // rule details show.
        jdbcTemplate.update("INSERT INTO engine_rule_organ_relation (drug_CSC_code, rule_id, rule_type, rule_from_type, rule_state, organ_code)"
                + " VALUES (?, ?, 'gender', 'platform', 1, ?)", cscCode, ruleId, organ);
        // Department relation for department D1 under hospital drug code HD1, the row the
        // department rule list returns.
        jdbcTemplate.update("INSERT INTO engine_rule_organ_relation (drug_CSC_code, drug_coding, drug_name, rule_id, rule_type, rule_from_type,"
                + " rule_state, organ_code, department_code, department_name) VALUES (?, 'HD1', '阿莫西林胶囊', ?, 'gender', 'department', 1, ?, 'D1', '内科')",
                cscCode, ruleId, organ);
        // The organ's catalogue entry for the drug, mapped to the platform standard code and approved.
        jdbcTemplate.update("INSERT INTO org_drug_base_info (org_code, org_drug_code, drug_standard_code, product_name, enterprise_cn_name,"
                + " specifications, mapper_status, audit_status, is_deleted) VALUES (?, 'HD1', ?, '阿莫西林胶囊', '药厂甲', '0.25g*24', '1', '1', 'no')",
                organ, cscCode);
    }

    @Test
    void treatmentLimitRuleIsListedAndUpdated() throws Exception {
        // Warning level R and state 1 are listed below under their display names.
        jdbcTemplate.update("INSERT INTO engine_rule_treatment_limit (code, rule_content, warning_level, prompt_content, rule_state, organ_code,"
                + " maximum_usage_time, repeated_time) VALUES (?, '疗程限制', 'R', '超过疗程', '1', ?, 7, 3)", "TL-" + organ, organ);
        // Found by organ, which only this row carries.
        Long id = jdbcTemplate.queryForObject("SELECT id FROM engine_rule_treatment_limit WHERE organ_code = ?", Long.class, organ);

        mockMvc.perform(get("/treatmentLimitRule/getTreatmentLimitRuleList").param("organCode", organ))
                .andExpect(jsonPath("$.data[0].code").value("TL-" + organ))
                .andExpect(jsonPath("$.data[0].warningLevelName").value("慎用"))
                .andExpect(jsonPath("$.data[0].ruleStateName").value("启用"));

        // The patch sends maximumUsageTime alone; reading by id afterwards shows the new 14 and
        // the stored repeatedTime 3 untouched.
        mockMvc.perform(patch("/treatmentLimitRule/updateTreatmentLimitRule").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"id\":" + id + ",\"maximumUsageTime\":14}"))
                .andExpect(jsonPath("$.code").value(200));
        mockMvc.perform(get("/treatmentLimitRule/getTreatmentLimitRuleById").param("id", id.toString()))
                .andExpect(jsonPath("$.data.maximumUsageTime").value(14))
                .andExpect(jsonPath("$.data.repeatedTime").value(3));
    }

    @Test
    void commonRulePageCountsThePlatformRulesOfEachDrug() throws Exception {
        // A drug content row in state 1 for cscCode; the page lists it with the one platform
        // relation from the setup as its common rule count.
        jdbcTemplate.update("INSERT INTO engine_drug_content (code, drug_scs_code, drug_name, drug_state) VALUES (?, ?, '阿莫西林胶囊', '1')",
                "DC-" + organ, cscCode);
        mockMvc.perform(get("/commonRule/page").param("drugCSCCode", cscCode))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].drugName").value("阿莫西林胶囊"))
                .andExpect(jsonPath("$.data.records[0].commonRuleCount").value(1));

        // The organ's rule counts over all drugs: its own rules, and the platform rules.
        jdbcTemplate.update("INSERT INTO engine_rule_organ_relation (drug_CSC_code, rule_id, rule_type, rule_from_type, rule_state, organ_code)"
                + " VALUES (?, 1, 'gender', 'org', 1, ?), ('other', 1, 'gender', 'org', 1, ?)", cscCode, organ, organ);
        // The platform count is over all organs, so the expected value is read from the table
        // instead of being fixed; it includes the setup's platform relation.
        Integer platformRules = jdbcTemplate.queryForObject("SELECT COUNT(*) FROM engine_rule_organ_relation WHERE is_delete = 'no'"
                + " AND rule_from_type = 'platform'", Integer.class);
        mockMvc.perform(get("/commonRule/ruleCount").param("custCode", organ))
                .andExpect(jsonPath("$.data.orgRuleCount").value(2))
                .andExpect(jsonPath("$.data.commonRuleCount").value(platformRules));

        // The Excel template for the rule upload.
        mockMvc.perform(get("/commonRule/download"))
                .andExpect(status().isOk())
                .andExpect(content().contentTypeCompatibleWith("application/vnd.ms-excel"));
    }

    @Test
    void uploadedRuleSheetWithABadCodeGivesAnErrorWorkbook() throws Exception {
        // An in-memory workbook with the required standard code header and a single row ABC, which
        // is not a 14-digit code.
        ByteArrayOutputStream sheet = new ByteArrayOutputStream();
        EasyExcel.write(sheet).head(Collections.singletonList(Collections.singletonList("平台药品本位码(必填)")))
                .sheet("sheet1").doWrite(Collections.singletonList(Collections.singletonList("ABC")));
        // The bad row makes the import fail; the response gives an address for an error workbook
        // instead of imported rows.
        String response = mockMvc.perform(multipart("/commonRule/upload")
                        .file(new MockMultipartFile("file", "rules.xlsx", "application/vnd.ms-excel", sheet.toByteArray())))
                .andExpect(jsonPath("$.message").value("数据导入失败"))
                .andReturn().getResponse().getContentAsString();
        // errorAddress begins with ?key=, and the rest is the key the error download takes.
        String key = JsonPath.<String>read(response, "$.data.errorAddress").substring("?key=".length());

        byte[] errors = mockMvc.perform(get("/commonRule/downloaderror").param("key", key))
                .andExpect(status().isOk())
                .andReturn().getResponse().getContentAsByteArray();
        // EasyExcel reads the returned workbook synchronously into rows mapping column index to
        // text: column 0 echoes the input, column 1 holds the error message.
        List<Map<Integer, String>> rows = EasyExcel.read(new ByteArrayInputStream(errors)).sheet().doReadSync();
        assertEquals("ABC", rows.get(0).get(0));
        assertEquals("本位码为14位数字", rows.get(0).get(1));
    }

    @Test
    void dictionaryRefreshMapsTheRuleCodesToTheMasterDataCodes() throws Exception {
        // The workbook on the test class path maps frequency TF-OLD to TF-NEW (sheet 0) and route TR-OLD to TR-NEW
        // (sheet 1). The route refresh also rewrites the route preconditions of each rule kind, the crowd rules last.
        jdbcTemplate.update("INSERT INTO engine_rule_frequency (code, drug_CSC_code, min_frequency_code, max_frequency_code, rule_state)"
                + " VALUES (?, ?, 'TF-OLD', 'TF-OLD', '1')", "FR-" + cscCode, cscCode);
        jdbcTemplate.update("INSERT INTO engine_rule_route (code, drug_CSC_code, contain, rule_state) VALUES (?, ?, 'include', '1')",
                "RR-" + cscCode, cscCode);
        // The route info row points at the route rule through parent_id, taken from the inserted
        // rule's id.
        jdbcTemplate.update("INSERT INTO engine_rule_route_info (drug_CSC_code, parent_id, code, name)"
                + " SELECT drug_CSC_code, id, 'TR-OLD', '口服' FROM engine_rule_route WHERE code = ?", "RR-" + cscCode);
        // A crowd rule whose route precondition names the old route code inside its stored
        // expression.
        jdbcTemplate.update("INSERT INTO engine_rule_humanclassify (code, drug_CSC_code, rule_state, condition_expression_string)"
                + " VALUES (?, ?, '1', ?)", "HR-" + cscCode, cscCode,
                "{\"ceList\":[{\"ceType\":\"Route\",\"contain\":\"include\",\"listValue\":[{\"code\":\"TR-OLD\",\"name\":\"口服\"}]}]}");

        mockMvc.perform(get("/commonRule/refreshDataOfDicForRule")).andExpect(jsonPath("$.code").value(200));

        // Both bounds of the frequency rule are mapped, giving the new code twice.
        assertEquals("TF-NEW TF-NEW", jdbcTemplate.queryForObject("SELECT CONCAT(min_frequency_code, ' ', max_frequency_code)"
                + " FROM engine_rule_frequency WHERE code = ?", String.class, "FR-" + cscCode));
        assertEquals("TR-NEW", jdbcTemplate.queryForObject("SELECT i.code FROM engine_rule_route_info i"
                + " JOIN engine_rule_route r ON r.id = i.parent_id WHERE r.code = ?", String.class, "RR-" + cscCode));
        // Only the code inside the expression changes; the name, key order and spacing stay as
        // stored, since the comparison is on the exact string.
        assertEquals("{\"ceList\":[{\"ceType\":\"Route\",\"contain\":\"include\",\"listValue\":[{\"code\":\"TR-NEW\",\"name\":\"口服\"}]}]}",
                jdbcTemplate.queryForObject("SELECT condition_expression_string FROM engine_rule_humanclassify WHERE code = ?",
                        String.class, "HR-" + cscCode));
    }

    @Test
    void commonlyUsedFrequenciesCountTheRulesOfTheOrganAndThePlatform() throws Exception {
        // The organ's rules: OF1 as the maximum of two rules, OF2 as a minimum; platform codes (PC...) are left out.
        // On the platform side one rule uses TPF, a code of the center-pharmacy frequency dictionary.
        String[][] organRules = {{"OF2", "OF1"}, {"PC01", "OF1"}};
        for (String[] codes : organRules) {
            String code = "FR-" + organ + codes[0];
            jdbcTemplate.update("INSERT INTO engine_rule_frequency (code, drug_CSC_code, min_frequency_code, max_frequency_code, rule_state)"
                    + " VALUES (?, ?, ?, ?, '1')", code, cscCode, codes[0], codes[1]);
            // One org relation per rule, inserted from the rule row so its id and drug code match.
            jdbcTemplate.update("INSERT INTO engine_rule_organ_relation (drug_CSC_code, rule_id, rule_type, rule_from_type, rule_state, organ_code)"
                    + " SELECT drug_CSC_code, id, 'frequencyrule', 'org', 1, ? FROM engine_rule_frequency WHERE code = ?", organ, code);
        }
        // A platform rule with TPF as both bounds, related with no organ code.
        jdbcTemplate.update("INSERT INTO engine_rule_frequency (code, drug_CSC_code, min_frequency_code, max_frequency_code, rule_state)"
                + " VALUES (?, ?, 'TPF', 'TPF', '1')", "FP-" + organ, cscCode);
        jdbcTemplate.update("INSERT INTO engine_rule_organ_relation (drug_CSC_code, rule_id, rule_type, rule_from_type, rule_state)"
                + " SELECT drug_CSC_code, id, 'frequencyrule', 'platform', 1 FROM engine_rule_frequency WHERE code = ?", "FP-" + organ);
        // Inserted only if absent, so the dictionary holds one TPF entry across runs; it supplies
        // the name and coefficient the platform list shows.
        jdbcTemplate.update("INSERT INTO " + DB + ".plat_use_drug_frequency (code, name, coefficient, is_deleted) SELECT 'TPF', '每日三次', '3', 'no'"
                + " FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM " + DB + ".plat_use_drug_frequency WHERE code = 'TPF')");

        // Expected counts: OF1, the maximum of both rules, 2; OF2, a minimum once, 1; PC01 does
        // not appear. The platform list is filtered by code because other platform rules are
        // listed too.
        mockMvc.perform(get("/getCommonlyUsedFreq").param("orgCode", organ))
                .andExpect(jsonPath("$.data.orgFrequcyInfo[*].code").value(contains("OF1", "OF2")))
                .andExpect(jsonPath("$.data.orgFrequcyInfo[*].counts").value(contains(2, 1)))
                .andExpect(jsonPath("$.data.platFrequcyInfo[?(@.code == 'TPF')].name").value(hasItem("每日三次")))
                .andExpect(jsonPath("$.data.platFrequcyInfo[?(@.code == 'TPF')].coefficient").value(hasItem("3")));
    }

    @Test
    void organDrugCatalogueShowsTheRuleCountsOfMappedDrugs() throws Exception {
        // The token supplies the organ; the single catalogue entry comes back with ruleCount 1 and
        // ruleOrganCount 0, both as strings.
        mockMvc.perform(post("/DrugContent/getOrganDrugContentInfo").header("Authorization", auth)
                        .contentType(MediaType.APPLICATION_JSON).content("{\"current\":1,\"size\":5}"))
                .andExpect(jsonPath("$.data.count").value(1))
                .andExpect(jsonPath("$.data.records[0].drugStandardCode").value(cscCode))
                .andExpect(jsonPath("$.data.records[0].ruleCount").value("1"))
                .andExpect(jsonPath("$.data.records[0].ruleOrganCount").value("0"));
    }

    @Test
    void departmentRulesAreListedWithTheCatalogueEntry() throws Exception {
        // Only the department relation is listed, with the manufacturer of the organ's catalogue
        // entry for the drug.
        mockMvc.perform(get("/departmentRule/getDepartmentRuleList").header("Authorization", auth).param("page", "1").param("limit", "5"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].departmentName").value("内科"))
                .andExpect(jsonPath("$.data.records[0].manufactory").value("药厂甲"))
                .andExpect(jsonPath("$.data.records[0].count").value(1));
    }

    @Test
    void passedAuditLeavesTheDrugsWhoseCodesItsCodeBegins() throws Exception {
        // The drug audited has a 13-character code; the drug of the gender rule (cscCode) begins with it.
        String shortCode = cscCode.substring(0, 13);
        // A drug content row in state 2 under the 13-character code; the audit names it by its
        // content code.
        jdbcTemplate.update("INSERT INTO engine_drug_content (code, drug_scs_code, drug_name, drug_state) VALUES (?, ?, '短码药', '2')",
                "DC-" + organ, shortCode);
        // Plat version rows in state 2 for the short code and for cscCode.
        jdbcTemplate.update("INSERT INTO engine_rule_plat_version (drug_csc_code, rule_id, rule_type, rule_from_type, drug_state)"
                + " VALUES (?, 1, 'gender', 'platform', '2'), (?, 2, 'gender', 'platform', '2')", shortCode, cscCode);
        mockMvc.perform(post("/commonRule/audit").header("Authorization", auth).contentType(MediaType.APPLICATION_JSON)
                        .content("{\"code\":\"DC-" + organ + "\",\"approvalStatus\":\"pass\"}"))
                .andExpect(jsonPath("$.code").value(200));
        // Exactly one live platform relation without a version date remains for cscCode, the
        // setup's, and cscCode's version row keeps state 2; passing the short code must not reach
        // codes that merely begin with it.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM engine_rule_organ_relation WHERE drug_CSC_code = ?"
                + " AND rule_from_type = 'platform' AND is_delete = 'no' AND version_date IS NULL", Integer.class, cscCode));
        assertEquals("2", jdbcTemplate.queryForObject("SELECT drug_state FROM engine_rule_plat_version WHERE drug_csc_code = ?", String.class, cscCode));
    }

    @Test
    void savingThePlatformRulesKeepsTheCodeOfTheCatalogueRow() throws Exception {
        // The platform catalogue entry whose drug name the save copies.
        jdbcTemplate.update("INSERT INTO " + DB + ".plat_drug_base_info (sku_id, drug_standard_code, drug_name, is_deleted) VALUES (?, ?, '阿莫西林胶囊', 'no')",
                "S" + cscCode, cscCode);
        jdbcTemplate.update("INSERT INTO engine_drug_content (code, drug_scs_code, drug_name, drug_state) VALUES (?, ?, '旧名', '1')", "DC-" + organ, cscCode);
        // A platform save with submitReview 1 and an empty rules object.
        mockMvc.perform(post("/drugRules/saveRules").header("Authorization", auth).contentType(MediaType.APPLICATION_JSON)
                        .content("{\"drugType\":\"platform\",\"drugCscCode\":\"" + cscCode + "\",\"submitReview\":1,\"rules\":{}}"))
                .andExpect(jsonPath("$.code").value(200));
        // The existing row keeps its code, takes the catalogue name and moves to state 2, and one
        // review log entry is written under that code.
        assertEquals("DC-" + organ + " 阿莫西林胶囊 2", jdbcTemplate.queryForObject("SELECT CONCAT(code, ' ', drug_name, ' ', drug_state)"
                + " FROM engine_drug_content WHERE drug_scs_code = ?", String.class, cscCode));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM engine_log_review_log WHERE parent_id = ?", Integer.class, "DC-" + organ));
    }

    @Test
    void drugContentRefreshReachesTheLastPartialPage() throws Exception {
        // Twenty rows more make two pages at least; the newest row stands last, in a page short of twenty.
        jdbcTemplate.update("INSERT INTO " + DB + ".plat_drug_base_info (sku_id, drug_standard_code, drug_name, is_deleted) VALUES (?, ?, '阿莫西林胶囊', 'no')",
                "S" + cscCode, cscCode);
        // Twenty filler rows, DP-organ followed by 1 to 20, with no standard code.
        jdbcTemplate.update("INSERT INTO engine_drug_content (code, drug_name) SELECT CONCAT(?, seq), '空' FROM seq_1_to_20", "DP-" + organ);
        // If the count ends at 19 modulo 20, the drug row would fill a page exactly, so one more
        // filler is added: 39 rows plus one make 40, and the drug row is the 41st, alone on the
        // third page.
        if (jdbcTemplate.queryForObject("SELECT COUNT(*) FROM engine_drug_content", Integer.class) % 20 == 19) {
            jdbcTemplate.update("INSERT INTO engine_drug_content (code, drug_name) VALUES (?, '空')", "DP-" + organ);
        }
        jdbcTemplate.update("INSERT INTO engine_drug_content (code, drug_scs_code, drug_name) VALUES (?, ?, '旧名')", "DC-" + organ, cscCode);
        // With an empty list the refresh still has to reach the drug row on the short last page.
        mockMvc.perform(post("/commonRule/refreshDataForDrugCentent").contentType(MediaType.APPLICATION_JSON).content("[]"))
                .andExpect(jsonPath("$.code").value(200));
        // The row is renamed from its old name to the catalogue name.
        assertEquals("阿莫西林胶囊", jdbcTemplate.queryForObject("SELECT drug_name FROM engine_drug_content WHERE code = ?", String.class, "DC-" + organ));
    }

    @Test
    void drugRuleDetailsHoldTheStoredRule() throws Exception {
        // Details of the platform drug: the organ comes from the token, and the rules include the
        // setup's gender rule with its description.
        mockMvc.perform(get("/drugRules/drugRulesDetails").header("Authorization", auth)
                        .param("drugCscCode", cscCode).param("drugType", "platform"))
                .andExpect(jsonPath("$.data.organCode").value(organ))
                .andExpect(jsonPath("$.data.rules.genderRule[0].description").value("男性禁用"));
    }

    @Test
    void centralisedAuditShowsTheDrugRules() throws Exception {
        // The same rule through the centralised-audit endpoint, listed as genderRuleItemList with
        // its gender.
        mockMvc.perform(get("/prescriptionAudit/drugRulesDetails").header("Authorization", auth)
                        .param("drugCscCode", cscCode).param("drugType", "platform"))
                .andExpect(jsonPath("$.data.drugCscCode").value(cscCode))
                .andExpect(jsonPath("$.data.rules.genderRuleItemList[0].gender").value("男"));
    }

    @Test
    void managementRuleIsAddedAndListed() throws Exception {
        // Add answers data true; the new rule has no linked rules, so its listed count is 0.
        mockMvc.perform(post("/manageRule/addManageRule").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"organCode\":\"" + organ + "\",\"organName\":\"医院\",\"ruleName\":\"金额管理\",\"state\":1}"))
                .andExpect(jsonPath("$.data").value(true));
        mockMvc.perform(get("/manageRule/getManageRuleList").param("organCode", organ).param("current", "1").param("size", "5"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].ruleName").value("金额管理"))
                .andExpect(jsonPath("$.data.records[0].count").value(0));
    }

    @Test
    void managementRuleIsUpdatedUnderItsOwnName() throws Exception {
        // The add result is not checked here; the id is then read by organ, which has only this
        // management rule.
        mockMvc.perform(post("/manageRule/addManageRule").contentType(MediaType.APPLICATION_JSON)
                .content("{\"organCode\":\"" + organ + "\",\"organName\":\"医院\",\"ruleName\":\"金额管理\",\"state\":1}"));
        Long id = jdbcTemplate.queryForObject("SELECT id FROM engine_manage_rule_base_info WHERE organ_code = ?", Long.class, organ);
        // The update keeps the rule name and changes the organ name; it must be accepted although
        // a rule with that name exists, because that rule is the one being updated.
        mockMvc.perform(patch("/manageRule/updateManageRuleBaseInfo").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"id\":" + id + ",\"organCode\":\"" + organ + "\",\"organName\":\"医院乙\",\"ruleName\":\"金额管理\",\"state\":1}"))
                .andExpect(jsonPath("$.data").value(true));
    }

    @Test
    void savedFrequencyRuleHoldsTheBoundsOfItsFrequencyCodes() throws Exception {
        // Dictionary entry TPF3 with duration 1 and frequency 3, inserted only if absent.
        jdbcTemplate.update("INSERT INTO " + DB + ".plat_use_drug_frequency (code, name, duration, frequency, is_deleted) SELECT 'TPF3', '每日三次', '1', '3', 'no'"
                + " FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM " + DB + ".plat_use_drug_frequency WHERE code = 'TPF3')");
        // The frequency rule sends only its codes; the stored numeric bounds come from the
        // dictionary entry.
        mockMvc.perform(post("/prescriptionAudit/saveRules").header("Authorization", auth).contentType(MediaType.APPLICATION_JSON)
                        .content("{\"drugType\":\"platform\",\"drugCscCode\":\"" + cscCode + "\",\"organCode\":\"" + organ + "\",\"userId\":\"7\","
                                + "\"userName\":\"Tester\",\"rules\":{\"frequencyRuleList\":[{\"minFrequencyCode\":\"TPF3\",\"maxFrequencyCode\":\"TPF3\"}]}}"))
                .andExpect(jsonPath("$.code").value(200));
        // The bound is compared as text, so 3 must appear in the stored form 3.00000.
        assertEquals("3.00000", jdbcTemplate.queryForObject("SELECT max_frequency FROM engine_rule_frequency WHERE drug_CSC_code = ?", String.class, cscCode));
    }

    @Test
    void savingTheRulesOfAShortCodeKeepsTheOrgansOtherDrugRules() throws Exception {
        // An org relation of the organ for cscCode, with rule id 0, that the save below must leave
        // live.
        jdbcTemplate.update("INSERT INTO engine_rule_organ_relation (drug_CSC_code, rule_id, rule_type, rule_from_type, rule_state, organ_code)"
                + " VALUES (?, 0, 'gender', 'org', 1, ?)", cscCode, organ);
        // The org save is for drug code H followed by the organ, which cscCode does not begin
        // with.
        mockMvc.perform(post("/prescriptionAudit/saveRules").header("Authorization", auth).contentType(MediaType.APPLICATION_JSON)
                        .content("{\"drugType\":\"org\",\"drugCscCode\":\"H" + organ + "\",\"organCode\":\"" + organ + "\","
                                + "\"rules\":{\"genderRuleItemList\":[{\"gender\":\"男\",\"description\":\"男性禁用\"}]}}"))
                .andExpect(jsonPath("$.code").value(200));
        // The setup's relations are platform and department ones, so the count of 1 is the
        // relation inserted above.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM engine_rule_organ_relation WHERE organ_code = ? AND drug_CSC_code = ? AND rule_from_type = 'org' AND is_delete = 'no'",
                Integer.class, organ, cscCode));
    }

    @Test
    void duplicateTherapyRuleWhoseCodesOnlyJoinAlikeIsAdded() throws Exception {
        // Template with two %s slots for the duplicate item codes and a contrary list of one code.
        String rule = "{\"unionPrescriptionRulesItems\":{\"organCode\":\"" + organ + "\",\"ruleState\":\"1\",\"warningLevel\":\"D\",\"description\":\"重复\","
                + "\"dupItemList\":[{\"code\":\"%s\",\"type\":\"1\"},{\"code\":\"%s\",\"type\":\"1\"}],\"dupContraryLists\":[{\"code\":\"Y" + organ + "\",\"type\":\"1\"}]}}";
        // The first rule has items 9-organ-1 and 9-organ-2.
        mockMvc.perform(post("/unionCheckPrescription/addDupRule").header("Authorization", auth).contentType(MediaType.APPLICATION_JSON)
                .content(String.format(rule, "9" + organ + "1", "9" + organ + "2"))).andExpect(jsonPath("$.code").value(200));
        // Items [9R11, 9R12] and [9R119, R12] join alike without a separator, yet they differ.
        mockMvc.perform(post("/unionCheckPrescription/addDupRule").header("Authorization", auth).contentType(MediaType.APPLICATION_JSON)
                .content(String.format(rule, "9" + organ + "19", organ + "2"))).andExpect(jsonPath("$.code").value(200));
    }

    @Test
    void tnaRulesArePagedByType() throws Exception {
        // A TNA rule of type 3.
        jdbcTemplate.update("INSERT INTO engine_rule_tna (code, rule_type, rule_content, prompt_content, warning_level, rule_state)"
                + " VALUES (?, '3', '糖脂比', '糖脂比超出范围', 'R', '1')", "TNA-" + organ);
        // A limit of 100 and hasItem, because other type 3 rules may be listed too; records of
        // type 3 carry that type's display name.
        mockMvc.perform(get("/tnaRule/getTnaRuleList").param("ruleType", "3").param("page", "1").param("limit", "100"))
                .andExpect(jsonPath("$.data.records[*].code").value(hasItem("TNA-" + organ)))
                .andExpect(jsonPath("$.data.records[0].ruleTypeName").value("TNA糖脂比"));
    }

    @Test
    void tnaRuleUpdateKeepsTheFieldsItDoesNotSend() throws Exception {
        jdbcTemplate.update("INSERT INTO engine_rule_tna (code, rule_type, rule_content, prompt_content, warning_level, rule_state)"
                + " VALUES (?, '3', '糖脂比', '糖脂比超出范围', 'R', '1')", "TNA-U" + organ);
        Long id = jdbcTemplate.queryForObject("SELECT id FROM engine_rule_tna WHERE code = ?", Long.class, "TNA-U" + organ);
        // The patch sends content and warning level only; the prompt content must stay as stored.
        mockMvc.perform(patch("/tnaRule/updateTnaRule").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"id\":" + id + ",\"ruleContent\":\"糖脂比0.5-1.0\",\"warningLevel\":\"D\"}"))
                .andExpect(jsonPath("$.data").value(true));
        mockMvc.perform(get("/tnaRule/getTnaRuleById").param("id", id.toString()))
                .andExpect(jsonPath("$.data.ruleContent").value("糖脂比0.5-1.0"))
                .andExpect(jsonPath("$.data.warningLevel").value("D"))
                .andExpect(jsonPath("$.data.promptContent").value("糖脂比超出范围"));
    }

    @Test
    void spuRuleDictionaryListsTheGenders() throws Exception {
        // The gender dictionary holds 女 among its values and tags each entry with its type.
        mockMvc.perform(get("/spuRule/getRuleDic").param("type", "gender"))
                .andExpect(jsonPath("$.data[*].value").value(hasItem("女")))
                .andExpect(jsonPath("$.data[0].type").value("gender"));
    }

    /**
     * Drugs with one component each in center-pharmacy (component code "K" + standard code), taken by mouth; the organ's
     * audit settings check the current prescription only (its history ranges switched off). Gives the standard codes.
     */
    private String[] unionCheckDrugs(String... names) throws Exception {
        // Creates the organ's check setting details, which must exist before the update below can
        // switch the UNIONRANGE ones off.
        mockMvc.perform(post("/ruleCheckcConfig/initRuleCheckConfig").contentType(MediaType.APPLICATION_JSON)
                .content("{\"organCode\":\"" + organ + "\"}")).andExpect(jsonPath("$.code").value(200));
        jdbcTemplate.update("UPDATE engine_config_rule_check_config_detail SET status = 'OFF' WHERE organ_code = ? AND dic_type = 'UNIONRANGE'", organ);
        // The diagnosis the prescription from preCheck names.
        jdbcTemplate.update("INSERT INTO platform_diagnosis (code, name, icd_version, icd_version_name) VALUES ('J02.9', '急性咽炎', 'ICD10', '国标ICD10')");
        // Route UR1, inserted only if absent, is the route every preCheck drug uses.
        jdbcTemplate.update("INSERT INTO " + DB + ".plat_use_drug_route (code, name, is_blood, is_deleted) SELECT 'UR1', '口服', '0', 'no'"
                + " FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM " + DB + ".plat_use_drug_route WHERE code = 'UR1')");
        String[] codes = new String[names.length];
        for (int i = 0; i < names.length; i++) {
            // A fresh random code for each drug, in the same 14-character form as cscCode.
            codes[i] = String.format("869%011d", Math.abs(new Random().nextLong()) % 100000000000L);
            // The ingredient row gives the drug component K-plus-code, and the composition row
            // names that component after the drug.
            jdbcTemplate.update("INSERT INTO " + DB + ".plat_drug_ingredient (drug_standard_code, drug_name, ingredient_code) VALUES (?, ?, ?)",
                    codes[i], names[i] + "片", "K" + codes[i]);
            jdbcTemplate.update("INSERT INTO " + DB + ".plat_drug_chemical_composition (code, cn_name, atc_code) VALUES (?, ?, '')",
                    "K" + codes[i], names[i]);
        }
        return codes;
    }

    /** A rule naming the component of the first drug on one side and of the second drug on the other. */
    private String unionRule(String description, String side, String otherSide, String first, String second) {
        // side and otherSide are the JSON keys of the two lists, such as ddiItemList and
        // ddiContraryItemList; each holds one component code, K plus the drug code, so a second
        // argument of none gives Knone.
        return "{\"unionPrescriptionRulesItems\":{\"organCode\":\"" + organ + "\",\"ruleState\":\"1\",\"warningLevel\":\"D\",\"description\":\""
                + description + "\",\"" + side + "\":[{\"code\":\"K" + first + "\",\"name\":\"甲\",\"type\":\"1\"}],\"" + otherSide
                + "\":[{\"code\":\"K" + second + "\",\"name\":\"乙\",\"type\":\"1\"}]}}";
    }

    private ResultActions preCheck(String... codes) throws Exception {
        // One drug object per code, joined by commas with none before the first; drug code is H
        // plus the code and the name 药 plus the code, so messages can be matched to a drug by
        // name.
        StringBuilder drugs = new StringBuilder();
        for (String code : codes) {
            drugs.append(drugs.length() == 0 ? "" : ",").append("{\"drugCscCode\":\"").append(code).append("\",\"drugCode\":\"H")
                    .append(code).append("\",\"drugName\":\"药").append(code).append("\",\"drugSpec\":\"1片\",\"drugRouteCode\":\"UR1\",")
                    .append("\"onceDose\":1,\"onceUnit\":\"片\",\"medicalDays\":\"3\",\"drugQty\":1,\"drugUnitPrice\":10}");
        }
        // Hospital code is the organ, so its check settings apply; hisEP is empty, so no history
        // drugs take part.
        return mockMvc.perform(post("/preCheck").contentType(MediaType.APPLICATION_JSON)
                .content("{\"eprescriptionDTO\":{\"jztClaimNo\":\"" + organ + "-1\",\"prescriptionNo\":\"P1\",\"hospitalCode\":\"" + organ
                        + "\",\"gender\":\"男\",\"birthday\":\"1980-01-01\",\"prescriptionTime\":\"2026-12-17 09:00:00\",\"drugs\":[" + drugs
                        + "],\"diagnosisItems\":[{\"code\":\"J02.9\",\"name\":\"急性咽炎\"}]},\"hisEP\":[]}"));
    }

    @Test
    void interactionRuleHitsAPrescriptionWithBothComponentsUntilItIsStopped() throws Exception {
        // The rule joins the first two drugs; the third forms a prescription it must not hit.
        String[] drugs = unionCheckDrugs("阿司匹林", "华法林", "对乙酰氨基酚");
        String description = "合用增加出血风险" + organ;
        mockMvc.perform(post("/unionCheckPrescription/addDdiRule").header("Authorization", auth).contentType(MediaType.APPLICATION_JSON)
                .content(unionRule(description, "ddiItemList", "ddiContraryItemList", drugs[0], drugs[1]))).andExpect(jsonPath("$.code").value(200));
        // A hit gives the rule's description as msg, followed by the first drug's name as the
        // related drug.
        String hit = "\"msg\":\"" + description + "\",\"relatedDrugName\":\"药" + drugs[0];

        preCheck(drugs[0], drugs[1]).andExpect(jsonPath("$.data.messages").value(containsString(hit)));
        preCheck(drugs[0], drugs[2]).andExpect(jsonPath("$.data.messages").value(not(containsString(description))));

        // Found by description, which the organ suffix makes unique.
        Long ruleId = jdbcTemplate.queryForObject("SELECT id FROM engine_rule_ddi WHERE description = ?", Long.class, description);
        // isDelete yes stops the rule, and the same pair is no longer hit afterwards.
        mockMvc.perform(post("/unionCheckPrescription/updateDdiRuleStatusById").header("Authorization", auth).contentType(MediaType.APPLICATION_JSON)
                .content("{\"ruleId\":" + ruleId + ",\"isDelete\":\"yes\"}")).andExpect(jsonPath("$.code").value(200));
        preCheck(drugs[0], drugs[1]).andExpect(jsonPath("$.data.messages").value(not(containsString(description))));
    }

    @Test
    void duplicateTherapyRuleHitsBothDrugsOfThePrescription() throws Exception {
        String[] drugs = unionCheckDrugs("布洛芬", "对乙酰氨基酚");
        String description = "同为解热镇痛药" + organ;
        mockMvc.perform(post("/unionCheckPrescription/addDupRule").header("Authorization", auth).contentType(MediaType.APPLICATION_JSON)
                .content(unionRule(description, "dupItemList", "dupContraryLists", drugs[0], drugs[1]))).andExpect(jsonPath("$.code").value(200));

        // An edit stores its description and leaves the rule in force.
        Long ruleId = jdbcTemplate.queryForObject("SELECT id FROM engine_rule_duplicatetherapy WHERE description = ?", Long.class, description);
        // The update body is the add body with ruleId inserted ahead of organCode.
        description = "同为解热镇痛药(改)" + organ;
        mockMvc.perform(post("/unionCheckPrescription/updateDupRule").header("Authorization", auth).contentType(MediaType.APPLICATION_JSON)
                .content(unionRule(description, "dupItemList", "dupContraryLists", drugs[0], drugs[1]).replace("{\"organCode", "{\"ruleId\":" + ruleId
                        + ",\"organCode"))).andExpect(jsonPath("$.code").value(200));

        // The rule is reported once for each drug: one message relates it to the first drug and
        // one to the second.
        preCheck(drugs[0], drugs[1])
                .andExpect(jsonPath("$.data.messages").value(containsString("\"msg\":\"" + description + "\",\"relatedDrugName\":\"药" + drugs[0])))
                .andExpect(jsonPath("$.data.messages").value(containsString("\"msg\":\"" + description + "\",\"relatedDrugName\":\"药" + drugs[1])));

        // A stop ends the rule and leaves another rule type's organ relation with the same rule id live.
        jdbcTemplate.update("INSERT INTO engine_rule_organ_relation (organ_code, rule_id, rule_type, rule_state, is_delete) VALUES (?, ?, 'age', '1', 'no')",
                "AGE-" + organ, ruleId);
        // The age relation was inserted under organ code AGE-organ with the duplicate rule's id.
        mockMvc.perform(post("/unionCheckPrescription/updateDupRuleStatusById").header("Authorization", auth).contentType(MediaType.APPLICATION_JSON)
                .content("{\"ruleId\":" + ruleId + ",\"isDelete\":\"yes\"}")).andExpect(jsonPath("$.code").value(200));
        // After the stop the pair is no longer hit.
        preCheck(drugs[0], drugs[1]).andExpect(jsonPath("$.data.messages").value(not(containsString(description))));
        // Only the age relation carries organ code AGE-organ, so this query reads it alone.
        assertEquals("no", jdbcTemplate.queryForObject("SELECT is_delete FROM engine_rule_organ_relation WHERE organ_code = ?", String.class, "AGE-" + organ));
    }

    @Test
    void drugsSharingOneOfTheirTwoComponentsAreADuplicate() throws Exception {
        String[] drugs = unionCheckDrugs("复方甲", "复方乙");
        // Each drug also holds a shared component, whose code sorts after their own ones.
        jdbcTemplate.update("INSERT INTO " + DB + ".plat_drug_chemical_composition (code, cn_name, atc_code) VALUES (?, '共同成分', '')", "KZ" + drugs[0]);
        // Appends ;KZ plus the first code to both drugs' ingredient codes, giving each its own
        // component and the shared one.
        jdbcTemplate.update("UPDATE " + DB + ".plat_drug_ingredient SET ingredient_code = CONCAT(ingredient_code, ';KZ', ?) WHERE drug_standard_code IN (?, ?)",
                drugs[0], drugs[0], drugs[1]);
        // a live union rule, which names no component of the prescription's second drug
        mockMvc.perform(post("/unionCheckPrescription/addDupRule").header("Authorization", auth).contentType(MediaType.APPLICATION_JSON)
                .content(unionRule("无关规则" + organ, "dupItemList", "dupContraryLists", drugs[0], "none"))).andExpect(jsonPath("$.code").value(200));

        // The duplicate is found through the shared component and named by both drugs, first then
        // second.
        preCheck(drugs[0], drugs[1]).andExpect(jsonPath("$.data.messages").value(containsString("药" + drugs[0] + "与药" + drugs[1] + "存在重复用药")));
    }
}
