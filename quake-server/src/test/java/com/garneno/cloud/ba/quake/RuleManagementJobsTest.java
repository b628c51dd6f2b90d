/*
 * Integration tests that drive the started Spring context through MockMvc and read or seed the
 * database directly with JdbcTemplate. The token helper signs HS256 claims with the configured
 * secret, and both tests send its result to the server. The rule test runs as one ordered story:
 * add an interaction rule, find it in the list, wait for its operation log and check it, edit it
 * beside a seeded 'age' relation with the same id, and finally post the original body again to get
 * the duplicate refusal. Nothing stored is removed afterwards, so random suffixes keep each run's
 * rows apart.
 */
package com.garneno.cloud.ba.quake;

import static org.hamcrest.Matchers.hasSize;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.jayway.jsonpath.JsonPath;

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
 * Operator info from a login token and the union-check (drug interaction) rules, through the
 * started quake context on the local MariaDB.
 */
@SpringBootTest
@AutoConfigureMockMvc
class RuleManagementJobsTest {

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    /**
     * The same property the server verifies tokens with, so the signature here must match it.
     */
    @Value("${jwt.secret}")
    private String secret;

    /**
     * No expiry claim is set; user_id goes in as the number 7, which the read-back at the first
     * test expects as the string "7".
     */
    private String token(String organCode) {
        return Jwts.builder()
                .claim("user_id", 7)
                .claim("name", "Tester")
                .claim("organ_code", organCode)
                .signWith(SignatureAlgorithm.HS256, secret.getBytes(StandardCharsets.UTF_8))
                .compact();
    }

    @Test
    void operatorInfoIsReadFromTheToken() throws Exception {
        // Here the token travels as a query parameter, still carrying the "Bearer " prefix.
        mockMvc.perform(get("/client/getUserInfoByToken").param("token", "Bearer " + token("ORG-T1")))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data.organCode").value("ORG-T1"))
                .andExpect(jsonPath("$.data.userCode").value("7"))
                .andExpect(jsonPath("$.data.userName").value("Tester"));
    }

    @Test
    void interactionRuleIsStoredListedAndRefusedTwice() throws Exception {
        // The first 8 characters of a random UUID are hex digits, so they are safe inside the
        // hand-built JSON and make the description and component codes unique to this run.
        String suffix = UUID.randomUUID().toString().substring(0, 8);
        String description = "相互作用-" + suffix;
        String rule = "{\"unionPrescriptionRulesItems\":{\"organCode\":\"ORG-T1\",\"ruleState\":\"1\",\"warningLevel\":\"D\","
                + "\"description\":\"" + description + "\","
                + "\"ddiItemList\":[{\"code\":\"A" + suffix + "\",\"name\":\"阿司匹林\",\"type\":\"1\",\"atcCode\":\"B01AC06\"}],"
                + "\"ddiContraryItemList\":[{\"code\":\"B" + suffix + "\",\"name\":\"华法林\",\"type\":\"1\",\"atcCode\":\"B01AA03\"}]}}";
        String auth = "Bearer " + token("ORG-T1");

        // Only the response's code field is checked, not the HTTP status.
        mockMvc.perform(post("/unionCheckPrescription/addDdiRule").header("Authorization", auth)
                        .contentType(MediaType.APPLICATION_JSON).content(rule))
                .andExpect(jsonPath("$.code").value(200));

        // total must be 1, which holds only because the description filter matches this run's
        // unique text.
        String list = mockMvc.perform(get("/unionCheckPrescription/getDdiRuleList").header("Authorization", auth)
                        .param("current", "1").param("size", "10").param("description", description).param("isDelete", "no"))
                .andExpect(jsonPath("$.code").value(200))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].ddiItemInfos").value("阿司匹林"))
                .andExpect(jsonPath("$.data.records[0].ddiContraryInfos").value("华法林"))
                .andReturn().getResponse().getContentAsString();
        // JsonPath may return an Integer or a Long depending on the id's size, hence Number and
        // longValue below.
        Number ruleId = JsonPath.read(list, "$.data.records[0].ruleId");

        // The addition is in the rule's operation log, with the operator from the token. The log is written on
        // another thread; a read before it is stored would seed an entry by admin, so the test waits for it.
        long deadline = System.currentTimeMillis() + 20000;
        // Polls every 100 ms for up to 20 s; if the deadline passes, the loop simply ends and the
        // log assertions below fail instead.
        while (System.currentTimeMillis() < deadline && jdbcTemplate.queryForObject("SELECT COUNT(*) FROM engine_log_union_check_log"
                + " WHERE rule_id = ? AND rule_type = 'unionddi'", Integer.class, ruleId.longValue()) == 0) {
            Thread.sleep(100);
        }
        // This call sends no Authorization header; the expected operator name comes from the
        // stored log row.
        mockMvc.perform(get("/log/getUnionInvokeLogById").param("ruleId", ruleId.toString()).param("ruleType", "unionddi"))
                .andExpect(jsonPath("$.code").value(200))
                .andExpect(jsonPath("$.data", hasSize(1)))
                .andExpect(jsonPath("$.data[0].operationStatus").value("1"))
                .andExpect(jsonPath("$.data[0].operationName").value("Tester"));

        // An edit stores the new description and warning level, lists the components once and leaves another rule
        // type's organ relation with the same rule id alone.
        jdbcTemplate.update("INSERT INTO engine_rule_organ_relation (organ_code, rule_id, rule_type, rule_state, is_delete) VALUES (?, ?, 'age', '1', 'no')",
                "AGE-" + suffix, ruleId.longValue());
        String edited = description + "-改";
        // Both replacements rely on exact text: with ruleId 42, "warningLevel":"D" becomes
        // "ruleId":42,"warningLevel":"R", so the edit targets this rule and changes its level.
        mockMvc.perform(post("/unionCheckPrescription/updateDdiRule").header("Authorization", auth).contentType(MediaType.APPLICATION_JSON)
                        .content(rule.replace(description, edited).replace("\"warningLevel\":\"D\"", "\"ruleId\":" + ruleId + ",\"warningLevel\":\"R\"")))
                .andExpect(jsonPath("$.code").value(200));
        // Filtering on the edited description with total 1 shows the old description is no longer
        // listed alongside it.
        mockMvc.perform(get("/unionCheckPrescription/getDdiRuleList").header("Authorization", auth)
                        .param("current", "1").param("size", "10").param("description", edited))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].warningLevel").value("R"))
                .andExpect(jsonPath("$.data.records[0].ddiItemInfos").value("阿司匹林"));
        // A count of 1 shows the edit neither deleted nor duplicated the 'age' relation that
        // shares this rule id.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM engine_rule_organ_relation WHERE organ_code = ? AND rule_type = 'age'",
                Integer.class, "AGE-" + suffix));

        // The same pair of components may not be stored twice.
        mockMvc.perform(post("/unionCheckPrescription/addDdiRule").header("Authorization", auth)
                        .contentType(MediaType.APPLICATION_JSON).content(rule))
                .andExpect(jsonPath("$.code").value(500))
                .andExpect(jsonPath("$.message").value("成分/成分类别与相互作用的成分/成分类别重复，不可保存"));
    }
}
