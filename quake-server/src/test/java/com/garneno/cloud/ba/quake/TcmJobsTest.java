/*
 * Drives the TCM endpoints through MockMvc, checks answers by JSON path and checks stored rows
 * through JdbcTemplate. Most requests go through call, which adds a JSON content type and the user
 * headers X-User-Id 7 and X-User-Name 审核员. Tests then expect that name and id as creator, updater
 * and log author. Most codes and names carry a random uid suffix, so rows left by earlier runs do
 * not match the queries. Big-category rules are added and audited with addAuditedCategoryRule, and
 * herb places their SKUs in center-pharmacy's tables before a check request names them. crud
 * repeats one create, page, update, read and delete sequence against three generated controllers.
 */
package com.garneno.cloud.ba.quake;

import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.matchesPattern;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.math.BigDecimal;
import java.util.UUID;

import com.garneno.cloud.ba.quake.domain.tcm.core.model.TcmPrescription;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * TCM jobs: big and small categories, manual rules with their audit and operator log, the Aviator
 * prescription check, the dictionary, system rules, the generated condition CRUD controllers and the
 * test controller. Herbs and categories are looked up in the center-pharmacy service ({@link CenterPharmacyJar}).
 */
class TcmJobsTest extends CenterPharmacyJar {

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    /** The prescription fields a check request must carry. */
    private static final String PATIENT = "\"hisEpCode\":\"H1\",\"institutionCode\":\"I1\",\"patientNumber\":\"P1\",\"gender\":\"男\","
            + "\"patientName\":\"张三\",\"prescriptionSource\":1,\"businesschannelId\":\"B1\",\"bussinessChannel\":\"渠道\",\"usageCode\":[\"U1\"],";

    /**
     * First 8 characters of a random UUID's text, used as a short unique suffix.
     */
    private static String uid() {
        return UUID.randomUUID().toString().substring(0, 8);
    }

    /**
     * Sends JSON with the user headers. The server takes the operator from them; without them a
     * rule change is refused, as ruleChangesNeedASignedInUser shows.
     */
    private ResultActions call(MockHttpServletRequestBuilder request, String json) throws Exception {
        return mockMvc.perform(request.contentType(MediaType.APPLICATION_JSON).content(json)
                .header("X-User-Id", "7").header("X-User-Name", "审核员"));
    }

    /**
     * Big-category rule body of rule type 9 (the type the check requests ask for) with status 3
     * and one taboo category. Its category name is always "甘草类" plus the code, and the taboo's
     * name is "海藻类" plus the taboo code.
     */
    private String categoryRule(String code, String tabooCode) {
        return "{\"categoryCode\":\"" + code + "\",\"categoryName\":\"甘草类" + code + "\",\"ruleType\":9,\"ruleStatus\":3,"
                + "\"warnLevel\":\"D\",\"warnMsg\":\"十八反\",\"ruleFrom\":2,\"operatorVo\":{},"
                + "\"taboos\":[{\"categoryCode\":\"" + tabooCode + "\",\"categoryName\":\"海藻类" + tabooCode + "\"}]}";
    }

    /** Adds a big-category rule and audits it; returns its id. */
    private Long addAuditedCategoryRule(String code, String tabooCode) throws Exception {
        call(post("/tcm/rule/category/addOrEdit"), categoryRule(code, tabooCode)).andExpect(jsonPath("$.code").value(200));
        // Finding the id by code is unambiguous because each caller passes a fresh code, and a
        // second rule on the same category is refused.
        Long id = jdbcTemplate.queryForObject("SELECT id FROM tcm_manual_rule_config WHERE code = ?", Long.class, code);
        // Audits with status 4. The check tests use only rules that went through this step.
        call(post("/tcm/rule/category/audit"), "{\"id\":" + id + ",\"ruleStatus\":4,\"rejectReason\":\"通过\"}")
                .andExpect(jsonPath("$.code").value(200));
        return id;
    }

    /** A herb of the platform dictionary in center-pharmacy's database, with its big category. */
    private void herb(String skuId, String categoryCode, String categoryName) {
        // Category row first, then the SKU row that points to it by category code.
        jdbcTemplate.update("INSERT INTO " + DB + ".plat_tcm_category (category_code, category_name) VALUES (?, ?)", categoryCode, categoryName);
        jdbcTemplate.update("INSERT INTO " + DB + ".plat_tcm_basic_sku (sku_id, category_code) VALUES (?, ?)", skuId, categoryCode);
    }

    /**
     * Creates a big category, renames it and pages it by name.
     */
    @Test
    void bigCategoryIsCreatedWithANewCodeAndRenamed() throws Exception {
        String name = "解表药-" + uid();
        call(post("/tcmCategory/insert"), "{\"name\":\"" + name + "\"}").andExpect(jsonPath("$.data").value(true));
        // The name carries a uid, so this finds exactly the new row.
        Long id = jdbcTemplate.queryForObject("SELECT id FROM tcm_category WHERE category_name = ?", Long.class, name);

        // The update answers with the number 1 rather than true.
        call(post("/tcmCategory/update"), "{\"id\":" + id + ",\"name\":\"" + name + "-改\"}").andExpect(jsonPath("$.data").value(1));
        // The server generated the code as DL followed by at least six digits. createBy and
        // updateById come from the call headers; the id is returned as the string "7".
        call(post("/tcmCategory/selectPage"), "{\"name\":\"" + name + "\",\"pageCurrent\":1,\"pageSize\":10}")
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.tcmSmallCategoryVoList[0].categoryName").value(name + "-改"))
                .andExpect(jsonPath("$.data.tcmSmallCategoryVoList[0].categoryCode").value(matchesPattern("DL\\d{6,}")))
                .andExpect(jsonPath("$.data.tcmSmallCategoryVoList[0].createBy").value("审核员"))
                .andExpect(jsonPath("$.data.tcmSmallCategoryVoList[0].updateById").value("7"));

        // An update without an id is refused with a message, not a server error.
        call(post("/tcmCategory/update"), "{\"name\":\"x\"}").andExpect(jsonPath("$.message").value("主键id 不能为空"));
    }

    @Test
    void smallCategoryIsCreatedUnderItsBigCategory() throws Exception {
        String name = "发散风寒药-" + uid();
        // Belongs to the big category DL000001. Its generated code starts with XL.
        call(post("/tcmSmallCategory/insert"), "{\"smallCategoryName\":\"" + name + "\",\"belongCategoryCode\":\"DL000001\","
                + "\"virulenceCode\":\"2\",\"isNarcosis\":0,\"indications\":\"风寒感冒\",\"attentions\":\"体虚慎用\"}")
                .andExpect(jsonPath("$.data").value(true));
        // The small-category page uses the same list key, tcmSmallCategoryVoList, as the
        // big-category page.
        call(post("/tcmSmallCategory/selectPage"), "{\"name\":\"" + name + "\",\"pageCurrent\":1,\"pageSize\":10}")
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.tcmSmallCategoryVoList[0].smallCategoryCode").value(matchesPattern("XL\\d{6,}")))
                .andExpect(jsonPath("$.data.tcmSmallCategoryVoList[0].belongCategoryCode").value("DL000001"))
                .andExpect(jsonPath("$.data.tcmSmallCategoryVoList[0].virulenceCode").value("2"));
    }

    @Test
    void bigCategoryRuleIsListedAuditedAndLogged() throws Exception {
        String code = "DLA" + uid();
        // Adds without auditing, so the list shows status 3 as submitted.
        call(post("/tcm/rule/category/addOrEdit"), categoryRule(code, "DLB1")).andExpect(jsonPath("$.code").value(200));
        call(post("/tcm/rule/category/list"), "{\"categoryCode\":\"" + code + "\",\"current\":1,\"size\":10}")
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.tcmRuleItems[0].ruleStatus").value(3))
                .andExpect(jsonPath("$.data.tcmRuleItems[0].taboosVos[0].categoryCode").value("DLB1"));
        // A second rule on the same big category is refused.
        call(post("/tcm/rule/category/addOrEdit"), categoryRule(code, "DLB2")).andExpect(jsonPath("$.code").value(500));

        Long id = jdbcTemplate.queryForObject("SELECT id FROM tcm_manual_rule_config WHERE code = ?", Long.class, code);
        // Audits with status 5 and a reason.
        call(post("/tcm/rule/category/audit"), "{\"id\":" + id + ",\"ruleStatus\":5,\"rejectReason\":\"禁忌写错\"}")
                .andExpect(jsonPath("$.code").value(200));
        // Filters by the new status, sent here as the string "5".
        call(post("/tcm/rule/category/list"), "{\"categoryCode\":\"" + code + "\",\"ruleStatus\":\"5\",\"current\":1,\"size\":10}")
                .andExpect(jsonPath("$.data.total").value(1));

        // After an add, a refused add and an audit there is exactly one log entry. It holds the
        // header user and the audit's reject reason.
        call(post("/tcm/rule/category/logs"), "{\"categoryCode\":\"" + code + "\"}")
                .andExpect(jsonPath("$.data.logs.length()").value(1))
                .andExpect(jsonPath("$.data.logs[0].operatorName").value("审核员"))
                .andExpect(jsonPath("$.data.logs[0].logOperatorMsg").value("禁忌写错"));
    }

    @Test
    void ruleChangesNeedASignedInUser() throws Exception {
        // Sent without the user headers that call adds.
        mockMvc.perform(post("/tcm/rule/category/addOrEdit").contentType(MediaType.APPLICATION_JSON)
                        .content(categoryRule("DLA" + uid(), "DLB1")))
                .andExpect(jsonPath("$.message").value("用户未登录"));
    }

    @Test
    void operatorLogTimeIsWrittenAsDateAndTime() throws Exception {
        String code = "DLA" + uid();
        addAuditedCategoryRule(code, "DLB1");
        // Log time as "yyyy-MM-dd HH:mm:ss" text rather than a number or ISO form.
        call(post("/tcm/rule/category/logs"), "{\"categoryCode\":\"" + code + "\"}")
                .andExpect(jsonPath("$.data.logs[0].createTime").value(matchesPattern("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")));
    }

    @Test
    void smallCategoryRuleIsSavedWithItsConditionsAndShownInDetail() throws Exception {
        String code = "XSA" + uid();
        // One MAX_DOSE group with one condition: left code "1" greater than 2 kg.
        call(post("/tcm/rule/smallCategory/add"), "{\"smallCategoryCode\":\"" + code + "\",\"smallCategoryName\":\"补气药\",\"ruleStatus\":3,"
                + "\"operatorVo\":{},\"smallCategoryRuleTypeGroups\":[{\"ruleTypeFlag\":\"MAX_DOSE\",\"smallCategoryRules\":[{\"ruleConditions\":["
                + "{\"warnLevel\":\"R\",\"warnMsg\":\"超极量\",\"ruleFrom\":\"3\",\"ruleConditionJsonVos\":[{\"leftCode\":\"1\","
                + "\"conditionCode\":\">\",\"rightValues\":[2],\"rightValueUnitCode\":\"kg\"}]}]}]}]}")
                .andExpect(jsonPath("$.code").value(200));
        // The stored expression takes MAX_DOSE from the group's flag as its left side. It turns 2
        // kg into 2000, giving "MAX_DOSE>2000". The joins go condition to group to rule config,
        // found by the rule's code.
        assertEquals("MAX_DOSE>2000", jdbcTemplate.queryForObject("SELECT c.rule_expression FROM tcm_rule_condition c"
                + " JOIN tcm_rule_condition_group g ON c.group_rule_condition_id = g.id"
                + " JOIN tcm_manual_rule_config m ON g.rule_config_id = m.id WHERE m.code = ?", String.class, code));

        // commonRuleNum counts the single condition saved above.
        call(post("/tcm/rule/smallCategory/list"), "{\"smallCategoryCode\":\"" + code + "\"}")
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.tcmRuleItems[0].commonRuleNum").value(1));
        Long id = jdbcTemplate.queryForObject("SELECT id FROM tcm_manual_rule_config WHERE code = ?", Long.class, code);
        call(post("/tcm/rule/smallCategory/detail"), "{\"id\":" + id + "}")
                .andExpect(jsonPath("$.data.smallCategoryCode").value(code))
                .andExpect(jsonPath("$.data.smallCategoryRuleTypeGroups[0].ruleTypeFlag").value("MAX_DOSE"))
                .andExpect(jsonPath("$.data.smallCategoryRuleTypeGroups[0].smallCategoryRules[0].ruleConditions[0].warnMsg").value("超极量"));
        // checkExists answers with a message when any code already has a rule.
        call(post("/tcm/rule/smallCategory/checkExists"), "{\"codes\":[\"" + code + "\"]}")
                .andExpect(jsonPath("$.message").value("小类已存在规则"));
        // Takes an empty body and returns every small-category code that has a rule.
        call(post("/tcm/rule/smallCategory/getAllSmallRules"), "").andExpect(jsonPath("$.data", hasItem(code)));
    }

    /**
     * Herbs from two categories that are taboo to each other, each flagged once.
     */
    @Test
    void prescriptionWithTwoTabooHerbsIsFlaggedOnBoth() throws Exception {
        String a = "DLA" + uid();
        String b = "DLB" + uid();
        addAuditedCategoryRule(a, b);
        herb("SKU-" + a, a, "甘草类");
        herb("SKU-" + b, b, "海藻类");

        // For herb a the message is its platform category name "甘草类" + "反" + the rule's taboo name
        // "海藻类" + b. For herb b it is "海藻类" + "反" + the rule's own category name "甘草类" + a. A rule
        // saved with ruleFrom 2 is reported as "药典".
        call(post("/tcm/check"), "{\"ruleTypes\":[9],\"tcmPrescription\":{" + PATIENT + "\"jztClaimNo\":\"C1\",\"fuAmount\":3,"
                + "\"tcmSkus\":[{\"skuCode\":\"SKU-" + a + "\",\"skuName\":\"甘草\",\"skuWeight\":10},"
                + "{\"skuCode\":\"SKU-" + b + "\",\"skuName\":\"海藻\",\"skuWeight\":12}]}}")
                .andExpect(jsonPath("$.data.bigCategoryResult.length()").value(2))
                .andExpect(jsonPath("$.data.bigCategoryResult[?(@.skuName == '甘草')].warnInfos[0].systemMsg").value("甘草类反海藻类" + b))
                .andExpect(jsonPath("$.data.bigCategoryResult[?(@.skuName == '海藻')].warnInfos[0].systemMsg").value("海藻类反甘草类" + a))
                .andExpect(jsonPath("$.data.bigCategoryResult[0].warnInfos[0].ruleFrom").value("药典"));
    }

    @Test
    void herbTabooToTwoHerbsOfThePrescriptionIsFlaggedForBoth() throws Exception {
        String a = "DLA" + uid();
        String b = "DLB" + uid();
        String c = "DLC" + uid();
        addAuditedCategoryRule(a, b);
        // Two rules name the same taboo category b, so herb b should get two warnings.
        addAuditedCategoryRule(c, b);
        herb("SKU-" + a, a, "甘草类");
        herb("SKU-" + b, b, "海藻类");
        herb("SKU-" + c, c, "大戟类");

        // The message for herb c's rule ends in "甘草类" + c, the rule's category name from
        // categoryRule. It does not use the "大戟类" of the platform dictionary, so the second half
        // comes from the rule itself.
        call(post("/tcm/check"), "{\"ruleTypes\":[9],\"tcmPrescription\":{" + PATIENT + "\"jztClaimNo\":\"C2\",\"fuAmount\":3,\"tcmSkus\":["
                + "{\"skuCode\":\"SKU-" + a + "\",\"skuName\":\"甘草\",\"skuWeight\":10},{\"skuCode\":\"SKU-" + b + "\",\"skuName\":\"海藻\","
                + "\"skuWeight\":12},{\"skuCode\":\"SKU-" + c + "\",\"skuName\":\"大戟\",\"skuWeight\":3}]}}")
                .andExpect(jsonPath("$.data.bigCategoryResult[?(@.skuName == '海藻')].warnInfos[*].systemMsg",
                        containsInAnyOrder("海藻类反甘草类" + a, "海藻类反甘草类" + c)));
    }

    @Test
    void oneDoseEveryThreeDaysLastsThreeDaysPerDose() {
        // Unit check of the prescription model, with no request.
        TcmPrescription prescription = new TcmPrescription();
        prescription.setFuAmount(7);
        prescription.getDosage().setDosageDay(3);
        // 7 doses × 3 days gives 21.0. BigDecimal.equals compares the scale too, so the result
        // must carry one decimal place.
        assertEquals(new BigDecimal("21.0"), prescription.getUseDays());
    }

    @Test
    void unknownHerbMakesThePrescriptionInvalid() throws Exception {
        // Ends with two braces that close tcmPrescription and the outer object, so it can follow
        // PATIENT or stand alone.
        String herb = "\"fuAmount\":1,\"tcmSkus\":[{\"skuCode\":\"NOPE\",\"skuName\":\"无名草\",\"skuWeight\":3}]}}";
        // NOPE is in no SKU table, and the message names the herb by its skuName.
        call(post("/tcm/check"), "{\"tcmPrescription\":{" + PATIENT + herb)
                .andExpect(jsonPath("$.message").value("无效处方-药品【无名草】无法识别"));
        // A prescription without its patient is refused before any herb is looked up.
        call(post("/tcm/check"), "{\"tcmPrescription\":{" + herb)
                .andExpect(jsonPath("$.message", containsString("患者姓名不能为空")));
    }

    @Test
    void dictionaryListsTheWarnLevels() throws Exception {
        // warn_level holds three entries, led by 禁用 with value D. The same label appears as
        // warnLevelStr in the system rule test.
        mockMvc.perform(get("/tcm/dict/query").param("key", "warn_level"))
                .andExpect(jsonPath("$.data.length()").value(3))
                .andExpect(jsonPath("$.data[0].label").value("禁用"))
                .andExpect(jsonPath("$.data[0].value").value("D"));
    }

    @Test
    void systemRuleThresholdIsChangedAndQueried() throws Exception {
        // Changes system rule 2 to a limit of 250 on totalSkuWeight. Rerunning the test writes the
        // same values.
        call(post("/tcm/rule/system/modify"), "{\"id\":2,\"ruleCode\":\"ds-300g\",\"warnLevel\":\"D\",\"warnMsg\":\"剂量过大\","
                + "\"ruleFrom\":1,\"operatorVo\":{},\"conditionJsonValue\":{\"leftCode\":\"totalSkuWeight\",\"conditionCode\":\">\",\"rightValues\":[250]}}")
                .andExpect(jsonPath("$.code").value(200));
        call(post("/tcm/rule/system/query"), "{\"ruleCodes\":[\"ds-300g\"]}")
                .andExpect(jsonPath("$.data.tcmSystemRuleInfos.length()").value(1))
                .andExpect(jsonPath("$.data.tcmSystemRuleInfos[0].ruleCode").value("ds-300g"))
                .andExpect(jsonPath("$.data.tcmSystemRuleInfos[0].warnLevelStr").value("禁用"))
                .andExpect(jsonPath("$.data.tcmSystemRuleInfos[0].conditionJsonValue.rightValues[0]").value(250));
        // The condition in group 2 is rewritten as an expression from the left code, operator and
        // value.
        assertEquals("totalSkuWeight>250", jdbcTemplate.queryForObject(
                "SELECT rule_expression FROM tcm_rule_condition WHERE group_rule_condition_id = 2", String.class));
        // The rule's name is rebuilt from the new limit (250g), although its code still reads
        // ds-300g.
        assertEquals("单张处方总量不得超过250g", jdbcTemplate.queryForObject(
                "SELECT name FROM tcm_system_rule_config WHERE id = 2", String.class));
    }

    @Test
    void ruleConditionCrud() throws Exception {
        crud("/tcmRuleCondition", "warnMsg", "{\"ruleType\":9,\"warnLevel\":\"D\",\"warnMsg\":\"%s\"}", "tcm_rule_condition", "warn_msg");
    }

    @Test
    void ruleConditionGroupCrud() throws Exception {
        crud("/tcmRuleConditionGroup", "groupName", "{\"ruleConfigType\":1,\"groupName\":\"%s\"}", "tcm_rule_condition_group", "group_name");
    }

    @Test
    void ruleGroupRelationCrud() throws Exception {
        // The template puts groupId in without quotes, so it is sent as a number.
        crud("/tcmRuleGroupRelation", "groupId", "{\"groupId\":%s,\"ruleConditionId\":1}", "tcm_rule_group_relation", "group_id");
    }

    /** Create, page by the field, update, read by id, delete (logically) through a generated CRUD controller. */
    private void crud(String path, String field, String bodyTemplate, String table, String column) throws Exception {
        // Up to nine digits from nanoTime, for example 123456789. Adding "1" gives 1234567891,
        // which still fits the Long used for groupId.
        String value = String.valueOf(System.nanoTime() % 1000000000L);
        String changed = value + "1";
        // The generated controllers report success with code 0, unlike the 200 of the other
        // endpoints.
        call(post(path), String.format(bodyTemplate, value)).andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data").value(true));
        // GET pages by the field given as a request parameter. A total of 1 relies on the value
        // being fresh.
        mockMvc.perform(get(path).param(field, value)).andExpect(jsonPath("$.data.total").value(1));
        Long id = jdbcTemplate.queryForObject("SELECT id FROM " + table + " WHERE " + column + " = ?", Long.class, value);

        // The update sends the new value quoted even for groupId.
        call(put(path), "{\"id\":" + id + ",\"" + field + "\":\"" + changed + "\"}").andExpect(jsonPath("$.data").value(true));
        // For groupId the answer holds a number, so it is compared as a Long; the other fields are
        // compared as strings.
        mockMvc.perform(get(path + "/" + id)).andExpect(jsonPath("$.data." + field).value(field.equals("groupId") ? Long.valueOf(changed) : changed));
        mockMvc.perform(delete(path).param("idList", String.valueOf(id))).andExpect(jsonPath("$.data").value(true));
        // After the delete, a read by id returns no data.
        mockMvc.perform(get(path + "/" + id)).andExpect(jsonPath("$.data").doesNotExist());
        // The row is still in the table with is_deleted 'yes', so the delete only marks it.
        assertEquals("yes", jdbcTemplate.queryForObject("SELECT is_deleted FROM " + table + " WHERE id = ?", String.class, id));
    }

    @Test
    void testControllerAsWritten() throws Exception {
        String code = "TS" + uid();
        // Small category in center-pharmacy's dictionary, which /ck/test lists.
        jdbcTemplate.update("INSERT INTO " + DB + ".plat_tcm_small_category (small_category_code, small_category_name) VALUES (?, '补气药')", code);

        mockMvc.perform(get("/ck/test")).andExpect(jsonPath("$.data.tcmSmallCategoryVoList[*].smallCategoryCode", hasItem(code)));
        // /ck/test2 answers plain text: a yyyy-MM-dd date, a dash, then at least four digits.
        mockMvc.perform(get("/ck/test2")).andExpect(content().string(matchesPattern("\\d{4}-\\d{2}-\\d{2}-\\d{4,}")));
    }
}
