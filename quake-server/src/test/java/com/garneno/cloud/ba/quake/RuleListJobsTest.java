/*
 * Integration tests that seed rule tables with JdbcTemplate and then read or write them through
 * the HTTP endpoints via MockMvc, asserting on the JSON envelope of code and data. The management
 * rule tests read an organ's rules by channel, organ and optional app code, and one of them first
 * saves rules under a bearer JWT signed with the configured secret. Further tests page drug review
 * plans joined with their scheme names, and run the rewrite of stored condition expressions before
 * reading the stored string back. Every row carries the per-instance organ code, and queries by it
 * find only that test's data.
 */
package com.garneno.cloud.ba.quake;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

/**
 * Rule lists read through the mapper statements: an organ's management rule detail (and its save), the page of
 * pharmacist review plans with their scheme names, and the rewrite of the base rules' stored
 * condition expressions.
 */
@SpringBootTest
@AutoConfigureMockMvc
class RuleListJobsTest {

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    /**
     * Key for the HS256 tokens built in the save test.
     */
    @Value("${jwt.secret}")
    private String secret;

    /**
     * JUnit creates a new instance for each test method, so each test gets its own organ code, for
     * example L followed by eight UUID characters.
     */
    private final String organ = "L" + UUID.randomUUID().toString().substring(0, 8);

    @Test
    void managementRuleDetailListsTheOrgansAmountRule() throws Exception {
        // The base info row carries channel B1, which each detail request must match along with
        // the organ code.
        jdbcTemplate.update("INSERT INTO engine_manage_rule_base_info (organ_code, organ_name, rule_name, state, business_channel_id) VALUES (?, '医院', '金额管理', '1', 'B1')", organ);
        // The id is generated by the insert, so it is read back by organ code, to link the
        // relation and to compare with the response.
        Long baseId = jdbcTemplate.queryForObject("SELECT id FROM engine_manage_rule_base_info WHERE organ_code = ?", Long.class, organ);
        // The amount rule is found again by its code DAL-plus-organ, which is unique for this
        // instance.
        jdbcTemplate.update("INSERT INTO engine_manage_rule_drug_amount_limit (code, time_period, operator, amount, warning_level, enum_type, rule_state)"
                + " VALUES (?, 'DAY', '>', 300, 'D', 'DOCTOR', '1')", "DAL-" + organ);
        Long ruleId = jdbcTemplate.queryForObject("SELECT id FROM engine_manage_rule_drug_amount_limit WHERE code = ?", Long.class, "DAL-" + organ);
        // The relation of type DRUGAMOUNTLIMIT links the amount rule to the base info; the detail
        // then lists it under drugAmountLimitRuleList.
        jdbcTemplate.update("INSERT INTO engine_manage_rule_relation (rule_id, base_info_id, rule_type) VALUES (?, ?, 'DRUGAMOUNTLIMIT')", ruleId, baseId);

        // The detail is found by channel and organ code and returns the base info with the rules
        // linked to it.
        mockMvc.perform(post("/prescriptionAudit/getManageRuleDetail").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"businessChannelId\":\"B1\",\"organCode\":\"" + organ + "\"}"))
                .andExpect(jsonPath("$.data.id").value(baseId))
                .andExpect(jsonPath("$.data.drugAmountLimitRuleList[0].code").value("DAL-" + organ))
                .andExpect(jsonPath("$.data.drugAmountLimitRuleList[0].amount").value(300.0));
        // An organ with no base info still answers code 200, with data absent rather than an
        // error.
        mockMvc.perform(post("/prescriptionAudit/getManageRuleDetail").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"businessChannelId\":\"B1\",\"organCode\":\"none-" + organ + "\"}"))
                .andExpect(jsonPath("$.code").value(200))
                .andExpect(jsonPath("$.data").doesNotExist());
    }

    @Test
    void managementRulesAreSavedAndReadPerChannel() throws Exception {
        // The token carries user_id 7 and the organ code; the request bodies below hold no organ
        // code, yet the saved rows are found by this organ, so the save takes the organ from the
        // token.
        String token = Jwts.builder().claim("user_id", 7).claim("organ_code", organ)
                .signWith(SignatureAlgorithm.HS256, secret.getBytes(StandardCharsets.UTF_8)).compact();
        // The first save, under app code APP1, holds one drug kind limit rule with a doctor list
        // and a drug list.
        mockMvc.perform(post("/prescriptionAudit/saveManageRules").header("Authorization", "Bearer " + token).contentType(MediaType.APPLICATION_JSON)
                        .content("{\"businessChannelId\":\"B1\",\"preAppCode\":\"APP1\",\"ruleName\":\"种类管理\",\"drugKindLimitRuleList\":[{\"flag\":\"1\","
                                + "\"whetherType\":\"yes\",\"warningLevel\":\"D\",\"description\":\"限制用药\",\"ruleState\":\"1\","
                                + "\"dklrDoctorLists\":[{\"code\":\"DOC1\",\"name\":\"王医生\"}],\"dklrDrugLists\":[{\"code\":\"D1\",\"name\":\"药\"}]}]}"))
                .andExpect(jsonPath("$.code").value(200));
        // Looked up by organ, channel and app code, because the second save adds another base info
        // row for the same organ and channel.
        Long baseId = jdbcTemplate.queryForObject("SELECT id FROM engine_manage_rule_base_info WHERE organ_code = ? AND business_channel_id = 'B1'"
                + " AND pre_app_code = 'APP1'", Long.class, organ);

        // A second channel of the organ with a duration and a taking-advance limit.
        mockMvc.perform(post("/prescriptionAudit/saveManageRules").header("Authorization", "Bearer " + token).contentType(MediaType.APPLICATION_JSON)
                        .content("{\"businessChannelId\":\"B1\",\"preAppCode\":\"APP2\",\"ruleName\":\"时长管理\",\"drugKindDurationRuleList\":[{"
                                + "\"timePeriod\":\"DAY\",\"operator\":\">\",\"quantity\":7,\"warningLevel\":\"D\",\"description\":\"超过7天\",\"ruleState\":\"1\"}],"
                                + "\"drugTakingAdvanceLimitRuleList\":[{\"timePeriod\":\"DAY\",\"operator\":\">\",\"quantity\":3,\"warningLevel\":\"D\","
                                + "\"description\":\"提前3天\",\"ruleState\":\"1\"}]}"))
                .andExpect(jsonPath("$.code").value(200));
        // The APP2 row is the second base info of the organ; its id must differ from the first in
        // the detail below.
        Long secondId = jdbcTemplate.queryForObject("SELECT id FROM engine_manage_rule_base_info WHERE organ_code = ? AND pre_app_code = 'APP2'", Long.class, organ);

        // With an app code the detail picks that app's base info: APP1 returns the kind limit
        // rule, APP2 the duration and taking-advance limits.
        mockMvc.perform(post("/prescriptionAudit/getManageRuleDetail").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"businessChannelId\":\"B1\",\"preAppCode\":\"APP1\",\"organCode\":\"" + organ + "\"}"))
                .andExpect(jsonPath("$.data.id").value(baseId))
                .andExpect(jsonPath("$.data.drugKindLimitRuleList[0].flag").value("1"));
        mockMvc.perform(post("/prescriptionAudit/getManageRuleDetail").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"businessChannelId\":\"B1\",\"preAppCode\":\"APP2\",\"organCode\":\"" + organ + "\"}"))
                .andExpect(jsonPath("$.data.id").value(secondId))
                .andExpect(jsonPath("$.data.drugKindDurationRuleList[0].description").value("超过7天"))
                .andExpect(jsonPath("$.data.drugTakingAdvanceLimitRuleList[0].description").value("提前3天"));
        // An app code with no saved rules gives code 200 and no data, like an unknown organ.
        mockMvc.perform(post("/prescriptionAudit/getManageRuleDetail").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"businessChannelId\":\"B1\",\"preAppCode\":\"APP9\",\"organCode\":\"" + organ + "\"}"))
                .andExpect(jsonPath("$.code").value(200))
                .andExpect(jsonPath("$.data").doesNotExist());
        // The detail by id, under another path, returns the same rule lists for each of the two
        // saved rows.
        mockMvc.perform(get("/manageRule/getManageRuleDetail").param("id", baseId.toString()))
                .andExpect(jsonPath("$.data.drugKindLimitRuleList[0].description").value("限制用药"));
        mockMvc.perform(get("/manageRule/getManageRuleDetail").param("id", secondId.toString()))
                .andExpect(jsonPath("$.data.drugKindDurationRuleList[0].description").value("超过7天"));
    }

    @Test
    void reviewPlansArePagedWithTheirSchemeNames() throws Exception {
        // One drug config row for the organ; both schemes below share its code.
        jdbcTemplate.update("INSERT INTO engine_config_durg_config (code, organ_code, organ_name, status) VALUES (?, ?, '医院', '1')", "DC-" + organ, organ);
        // Two schemes under the config code, with sort 1 and 2 and scheme types 1 and 2.
        jdbcTemplate.update("INSERT INTO circulation_prescriptionsteam (Code, client_id, scheme_name, sort, scheme_type) VALUES (?, ?, '甲方案', 1, 1), (?, ?, '乙方案', 2, 2)",
                "DC-" + organ, organ, "DC-" + organ, organ);

        // The page counts config rows rather than schemes, so total is 1, and joins the two scheme
        // names with a semicolon and a space into teamName.
        mockMvc.perform(post("/ruleConfig/pageDrugPrescription").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"organCode\":\"" + organ + "\",\"current\":1,\"size\":10}"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.list[0].code").value("DC-" + organ))
                .andExpect(jsonPath("$.data.list[0].teamName").value("甲方案; 乙方案"));
    }

    @Test
    void storedConditionExpressionsGetTheDefaultIndicationType() throws Exception {
        // The stored expression has one Indication entry whose list item has a code but no type.
        jdbcTemplate.update("INSERT INTO engine_rule_age (code, organ_code, min_age, max_age, condition_expression_string) VALUES (?, ?, 0, 12, ?)",
                "AGE-" + organ, organ, "{\"ceList\":[{\"ceType\":\"Indication\",\"listValue\":[{\"code\":\"I10\"}]}]}");

        // The rewrite runs over the stored rules; only its code 200 is checked here, and the
        // effect is read straight from the table.
        mockMvc.perform(get("/drugRules/updateRulesInDB")).andExpect(jsonPath("$.code").value(200));

        // After the rewrite the item gains type 1 and the entry is written back with listValue
        // before ceType; the comparison is on the exact string, so any change in key order or
        // spacing breaks it.
        assertEquals("{\"ceList\":[{\"listValue\":[{\"code\":\"I10\",\"type\":1}],\"ceType\":\"Indication\"}]}",
                jdbcTemplate.queryForObject("SELECT condition_expression_string FROM engine_rule_age WHERE code = ?", String.class, "AGE-" + organ));
    }
}
