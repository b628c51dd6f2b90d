/*
 * Sets up review teams, pharmacist and smart review plans and rule-check dimensions through
 * quake's endpoints, then reads each back through its query endpoint. Each test keys its data by a
 * fresh organ or client code from id(), so index 0 of each returned list refers to what that test
 * created. The team test also writes the organ dictionary directly so that team codes can resolve
 * to names, and it checks the submitted prescription on the prescription data source. CHANNEL is
 * spliced into the plan requests to supply the business channel fields.
 */
package com.garneno.cloud.ba.quake;

import static org.hamcrest.Matchers.hasItem;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.baomidou.dynamic.datasource.toolkit.DynamicDataSourceContextHolder;
import com.jayway.jsonpath.JsonPath;

import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

/**
 * Review teams and circulation schemes (and a prescription submitted for pharmacist review), the pharmacist and
 * smart review plans, the rule-check dimensions and the audit settings log, through the started quake context on the
 * local MariaDB.
 */
@SpringBootTest
@AutoConfigureMockMvc
class ReviewConfigJobsTest {

    /**
     * A JSON fragment without braces, joined into request bodies between commas.
     */
    private static final String CHANNEL = "\"bussinessChannelId\":\"B1\",\"bussinessChannel\":\"渠道1\"";

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    /**
     * The first eight hex characters of a random UUID, used as a suffix for organ, client and team
     * codes.
     */
    private static String id() {
        return UUID.randomUUID().toString().substring(0, 8);
    }

    @Test
    void reviewTeamSchemeIsSavedListedWithTeamNamesAndGetsASubmittedPrescription() throws Exception {
        String client = "C" + id();
        String team = "TEAM" + id();
        // The team code is stored in idic_organ with a name, so the list and lookup calls below
        // can return that name for the code.
        jdbcTemplate.update("INSERT INTO idic_organ (code, name) VALUES (?, ?)", team, "审方团队甲");
        mockMvc.perform(post("/PrescriptionTeam/SavePrescriptionTeam").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"clientID\":\"" + client + "\",\"schemeType\":1,\"schemeName\":\"优先方案\",\"auditorTeamType\":1,"
                                + "\"auditorTeamInfo\":[\"" + team + "\"],\"isTimeoutPasses\":false,\"drugInfo\":[]}"))
                .andExpect(jsonPath("$.code").value(200));

        // Reads the schemes by client code and expects the stored team code to come back expanded
        // to its dictionary name.
        mockMvc.perform(get("/PrescriptionTeam/GetPrescriptionTeamByClientIDAndType").param("Code", client))
                .andExpect(jsonPath("$[0].schemeName").value("优先方案"))
                .andExpect(jsonPath("$[0].isTimeoutPasses").value(false))
                .andExpect(jsonPath("$[0].auditorTeamInfo[0].name").value("审方团队甲"));

        // The same client-to-team link read through another endpoint, which returns both the code
        // and the name.
        mockMvc.perform(post("/Prescription/getAuditorTeamInfoByClientId").contentType(MediaType.APPLICATION_JSON)
                        .content("[\"" + client + "\"]"))
                .andExpect(jsonPath("$.data[0].code").value(team))
                .andExpect(jsonPath("$.data[0].name").value("审方团队甲"));

        // A prescription submitted without double sign goes to the scheme's team and is stored as submitted.
        String drug = "{\"drugName\":\"%s\",\"drugCodeHdy\":\"%s\",\"drugRoute\":\"口服\",\"drugRouteCodeHdy\":\"R1\",\"onceDose\":\"1\","
                + "\"onceUnit\":\"g\",\"medicationFrequencyName\":\"每日三次\",\"medicationFrequencyCodeHdy\":\"F3\",\"drugQty\":1,\"drugQtyUnit\":\"盒\"}";
        // Two drugs built from one template that differ only in name and code. handOutStatus is
        // expected as the string 1, and the body is kept so the server-assigned claim number can
        // be read from it.
        String answer = mockMvc.perform(post("/submitPharmacyPrescription").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"medicalInstitutionCode\":\"" + client + "\",\"prescriptionNo\":\"RX-" + client + "\",\"doubleSign\":false,"
                                + "\"patientName\":\"张三\",\"patientGender\":\"男\",\"age\":\"40\",\"diagnosisInfos\":[{\"diagnosisName\":\"急性咽炎\"}],"
                                + "\"drugs\":[" + String.format(drug, "阿莫西林胶囊", "C1") + "," + String.format(drug, "布洛芬片", "C2") + "]}"))
                .andExpect(jsonPath("$.code").value(200))
                .andExpect(jsonPath("$.data.handOutStatus").value("1"))
                .andReturn().getResponse().getContentAsString();
        // The row is found through the claim number from the response and read on the prescription
        // data source. poll in finally restores the routing even when the assertion fails.
        DynamicDataSourceContextHolder.push("prescription");
        try {
            assertEquals(1, jdbcTemplate.queryForObject("SELECT prescription FROM t_prescription WHERE JZTClaimNo = ?", Integer.class,
                    JsonPath.<String>read(answer, "$.data.jztClaimNo")));
        } finally {
            DynamicDataSourceContextHolder.poll();
        }
    }

    @Test
    void pharmacistPlanIsAddedAndRead() throws Exception {
        String organ = "O" + id();
        // A plan holding one common scheme (type 1) for TEAM1, with client type 10 and an empty
        // drug list.
        mockMvc.perform(post("/ruleConfig/addDrugPrescription").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"organCode\":\"" + organ + "\",\"organName\":\"医院甲\"," + CHANNEL + ","
                                + "\"durgConfigDetailVOList\":[{\"clientType\":10,\"schemeType\":1,\"schemeName\":\"方案A\","
                                + "\"auditorTeamType\":1,\"auditorTeamInfoList\":[\"TEAM1\"],\"drugInfoList\":[]}]}"))
                .andExpect(jsonPath("$.code").value(200));

        // The plan must read back switched on, with the organ code as the scheme's clientId.
        mockMvc.perform(post("/ruleConfig/getDrugPrescription").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"organCode\":\"" + organ + "\"," + CHANNEL + "}"))
                .andExpect(jsonPath("$.data.status").value("ON"))
                .andExpect(jsonPath("$.data.durgConfigDetailDTOList[0].schemeName").value("方案A"))
                .andExpect(jsonPath("$.data.durgConfigDetailDTOList[0].clientId").value(organ));
    }

    @Test
    void furtherSchemesOfAPlanAreSortedAfterItsOwnAndASecondCommonSchemeIsRefused() throws Exception {
        String organ = "O" + id();
        // Opens the plan object and its scheme list; each request closes them with ]} after its
        // schemes.
        String plan = "{\"organCode\":\"" + organ + "\",\"organName\":\"医院甲\"," + CHANNEL + ",\"durgConfigDetailVOList\":[";
        // A scheme template with placeholders for type and name, and no drug list.
        String scheme = "{\"clientType\":10,\"schemeType\":%d,\"schemeName\":\"%s\",\"auditorTeamType\":1,\"auditorTeamInfoList\":[\"TEAM1\"]}";
        // A common scheme (type 1) and a priority scheme (type 2, sort 1); then one more priority scheme for the plan.
        mockMvc.perform(post("/ruleConfig/addDrugPrescription").contentType(MediaType.APPLICATION_JSON)
                        .content(plan + String.format(scheme, 1, "方案A") + "," + String.format(scheme, 2, "方案B") + "]}"))
                .andExpect(jsonPath("$.code").value(200));
        // A second call for the same organ adds one more priority scheme to the existing plan.
        mockMvc.perform(post("/ruleConfig/addDrugPrescription").contentType(MediaType.APPLICATION_JSON)
                        .content(plan + String.format(scheme, 2, "方案C") + "]}"))
                .andExpect(jsonPath("$.code").value(200));
        // A second common scheme for an organ that already has one is refused, and the refusal is
        // checked by the message text.
        mockMvc.perform(post("/ruleConfig/addDrugPrescription").contentType(MediaType.APPLICATION_JSON)
                        .content(plan + String.format(scheme, 1, "方案D") + "]}"))
                .andExpect(jsonPath("$.message").value("已经存在通用方案，不能再添加通用方案"));

        // Scheme C must have sort 2, one past scheme B's sort 1, which shows that a scheme added
        // later is numbered after the plan's existing ones.
        mockMvc.perform(post("/ruleConfig/getDrugPrescription").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"organCode\":\"" + organ + "\"," + CHANNEL + "}"))
                .andExpect(jsonPath("$.data.durgConfigDetailDTOList[?(@.schemeName == '方案C')].sort").value(hasItem(2)));
    }

    @Test
    void aDeleteNamingAMissingSchemeDeletesNone() throws Exception {
        String organ = "O" + id();
        // The prefix is left open, so the same organ and channel fields can be closed as a query
        // with } or continued with more fields.
        String plan = "{\"organCode\":\"" + organ + "\"," + CHANNEL;
        mockMvc.perform(post("/ruleConfig/addDrugPrescription").contentType(MediaType.APPLICATION_JSON)
                .content(plan + ",\"organName\":\"医院甲\",\"durgConfigDetailVOList\":[{\"clientType\":10,\"schemeType\":2,\"schemeName\":\"方案B\","
                        + "\"auditorTeamType\":1,\"auditorTeamInfoList\":[\"TEAM1\"]}]}"));
        String read = mockMvc.perform(post("/ruleConfig/getDrugPrescription").contentType(MediaType.APPLICATION_JSON).content(plan + "}"))
                .andReturn().getResponse().getContentAsString();
        // The id of the single scheme, kept as the Object JsonPath parsed so it is written into
        // the delete request as it was read.
        Object scheme = JsonPath.read(read, "$.data.durgConfigDetailDTOList[0].id");

        // Deletes a list that holds the real id and 0. The message names id 0, and the read below
        // still finds scheme B, so the existing id is not deleted either.
        mockMvc.perform(post("/ruleConfig/delDrugPrescription").contentType(MediaType.APPLICATION_JSON).content(plan + ",\"ids\":[" + scheme + ",0]}"))
                .andExpect(jsonPath("$.message").value("删除失败：药师审方规则不存在id:0"));
        mockMvc.perform(post("/ruleConfig/getDrugPrescription").contentType(MediaType.APPLICATION_JSON).content(plan + "}"))
                .andExpect(jsonPath("$.data.durgConfigDetailDTOList[0].schemeName").value("方案B"));
    }

    @Test
    void smartPlanIsInitialisedSwitchedOffAndLogged() throws Exception {
        String organ = "O" + id();
        // Initialisation takes the organ from operateInfo rather than from a top-level organCode.
        mockMvc.perform(post("/ruleConfig/initSmartPrescription").contentType(MediaType.APPLICATION_JSON)
                        .content("{" + CHANNEL + ",\"operateInfo\":{\"organCode\":\"" + organ + "\"}}"))
                .andExpect(jsonPath("$.code").value(200));

        // After initialisation the setting types must include drug_rule, and the first setting
        // must be switched off.
        mockMvc.perform(post("/ruleConfig/getSmartPrescription").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"organCode\":\"" + organ + "\"," + CHANNEL + "}"))
                .andExpect(jsonPath("$.data[*].cfgType").value(hasItem("drug_rule")))
                .andExpect(jsonPath("$.data[0].settingStatus").value("OFF"));

        // The initialisation is in the audit settings log of the organ, under its module (code 15).
        mockMvc.perform(post("/prescriptionCheckConfig/getAuditLogs").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"functionalModuleEnum\":\"COMMON_RULE_CONFIG_SAVE\",\"parentIdList\":[\"" + organ + "\"]}"))
                .andExpect(jsonPath("$.data[0].parentId").value(organ))
                .andExpect(jsonPath("$.data[0].operaModule").value("15"))
                .andExpect(jsonPath("$.data[0].operatorStates").value("智能审方配置新增"));
    }

    @Test
    void ruleCheckDimensionsAreInitialisedForAnOrgan() throws Exception {
        String organ = "O" + id();
        // Initialises the organ's check dimensions. The two reads below expect a platform drug
        // check, union status UNION and an amount-limit management check.
        mockMvc.perform(post("/ruleCheckcConfig/initRuleCheckConfig").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"organCode\":\"" + organ + "\"}"))
                .andExpect(jsonPath("$.code").value(200));

        mockMvc.perform(get("/ruleCheckcConfig/getDrugRuleConfigDetails").param("organCode", organ))
                .andExpect(jsonPath("$.data.drugCheckList[*].code").value(hasItem("platform")))
                .andExpect(jsonPath("$.data.unionCheckStatus.code").value("UNION"));
        mockMvc.perform(get("/ruleCheckcConfig/getManagementRuleConfigDetails").param("organCode", organ))
                .andExpect(jsonPath("$.data.manageRuleCheckList[*].code").value(hasItem("DRUGAMOUNTLIMIT")));
    }
}
