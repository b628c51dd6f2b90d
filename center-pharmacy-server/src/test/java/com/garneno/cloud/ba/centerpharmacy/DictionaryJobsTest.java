/*
 * Drives the dictionary endpoints over HTTP and checks the JSON they return against the seeded
 * rows. Some tests both write and read, for example the frequency upsert followed by lookups and a
 * count that include the new code, so the order of requests inside a method matters.
 */
package com.garneno.cloud.ba.centerpharmacy;

import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;

/**
 * Third-code relation, basic, allergy, crowd, product-type, unit, frequency, route, human-class and TCM jobs.
 */
class DictionaryJobsTest extends CenterPharmacyTestBase {

    /**
     * The %s slot puts optional fields ahead of thirdCodes; a filled slot must end with a comma to
     * keep the JSON valid.
     */
    private static final String THIRD_CODE = "{\"invokeChannelId\":\"I1\",\"channelId\":\"CH1\",\"businessChannelId\":\"B1\",%s\"thirdCodes\":[\"po\",\"bid\"]}";

    @Test
    void thirdCodeRelation() throws Exception {
        // With codeType 1 the only platform code returned is R01.
        post("/platThirdCodeRelation/queryByCodtion", String.format(THIRD_CODE, "\"codeType\":\"1\","))
                .andExpect(jsonPath("$.data.platThirdCodeRelationInfos[*].platCode", contains("R01")));
        // Without codeType the call is rejected with the validation message instead of returning
        // data.
        post("/platThirdCodeRelation/queryByCodtion", String.format(THIRD_CODE, ""))
                .andExpect(jsonPath("$.message").value("字典类型不能为空"));
    }

    @Test
    void basicDictionary() throws Exception {
        // The body is the bare type name, not JSON, and the values come back in the order yes, no.
        post("/platBasicDict/getDictListByType", "yesOrNo")
                .andExpect(jsonPath("$.data[*].value", contains("yes", "no")));
        // The test endpoint echoes the body back under qsytest.
        post("/platBasicDict/test", "yesOrNo").andExpect(jsonPath("$.data.qsytest").value("yesOrNo"));
    }

    @Test
    void dictDetailDictionaries() throws Exception {
        post("/platformAllergyInfo/page", "{\"current\":1,\"size\":10}")
                .andExpect(jsonPath("$.data.total").value(1));
        post("/platformAllergyInfo/getByCodes", "[\"A01\",\"A02\"]")
                .andExpect(jsonPath("$.data[*].name", contains("青霉素过敏")));
        // beginTime narrows the rows by date, leaving H02 as the first record.
        post("/platformCrowdClassification/page", "{\"current\":1,\"size\":10,\"beginTime\":\"2024-03-02\"}")
                .andExpect(jsonPath("$.data.records[0].value").value("H02"));
        post("/platformCrowdClassification/getByCodes", "[\"H01\"]")
                .andExpect(jsonPath("$.data[0].name").value("孕妇"));
        // The size asked for is 1, yet 9999 comes back, so this page does not use the size sent.
        post("/platformProductType/page", "{\"current\":1,\"size\":1}")
                .andExpect(jsonPath("$.data.size").value(9999));
        post("/platformUnitDic/page", "{\"current\":1,\"size\":10}")
                .andExpect(jsonPath("$.data.records[0].lable").value("毫克"));
        get("/platformUnitDic/getUnitInfoByParam?name={n}", "毫")
                .andExpect(jsonPath("$.data[0].value").value("mg"));
        post("/platformHumanClass/page", "{\"current\":1,\"size\":10}")
                .andExpect(jsonPath("$.data.records[*].code", contains("H02", "H01")));
        post("/platformHumanClass/getByCodes", "[\"H02\"]")
                .andExpect(jsonPath("$.data[0].name").value("儿童"));
    }

    @Test
    void useDrugFrequencyAndRoute() throws Exception {
        // of two rows with one code the one with a coefficient is preferred
        get("/platformUseDrugFrequency/getByCode?code=F01").andExpect(jsonPath("$.data.coefficient").value("2"));
        // Upserts F03; the later lookup and the total of 3 depend on this write running first.
        post("/platformUseDrugFrequency/updateOrInsert", "[{\"code\":\"F03\",\"name\":\"每日三次\",\"coefficient\":\"3\"}]")
                .andExpect(jsonPath("$.success").value(true));
        post("/platformUseDrugFrequency/getByCodes", "{\"codes\":[\"F03\"]}")
                .andExpect(jsonPath("$.data[0].name").value("每日三次"));
        // The total counts live rows, the F03 just written among them.
        post("/platformUseDrugFrequency/page", "{\"current\":1,\"size\":10}").andExpect(jsonPath("$.data.total").value(3));
        // Filtering on isBlood 1 leaves only R02.
        post("/platformUseDrugRoute/page", "{\"isBlood\":\"1\",\"current\":1,\"size\":10}")
                .andExpect(jsonPath("$.data.records[*].code", contains("R02")));
        get("/platformUseDrugRoute/getByCode?code=R01").andExpect(jsonPath("$.data.name").value("口服"));
    }

    @Test
    void tcmDictionaries() throws Exception {
        // Two entries of different dictTypes are synced in a single call.
        post("/sync/tcmDataSync", "[{\"dictType\":\"diagnosis\",\"id\":\"11\",\"parentId\":\"0\",\"code\":\"D1\",\"codeName\":\"风寒\"},"
                + "{\"dictType\":\"symptom\",\"id\":\"21\",\"parentId\":\"0\",\"code\":\"S1\",\"codeName\":\"发热\"}]")
                .andExpect(jsonPath("$.success").value(true));
        // One entry without an id makes the whole call fail with the error text that all ids are
        // empty.
        post("/sync/tcmDataSync", "[{\"dictType\":\"symptom\",\"code\":\"S2\",\"codeName\":\"无id\"}]")
                .andExpect(jsonPath("$.success").value(false))
                .andExpect(jsonPath("$.error").value("id 全部为空"));
        post("/platformTcmCategory/getCategoryInfos", "{\"categoryCodes\":[\"TC1\"]}")
                .andExpect(jsonPath("$.data.tcmSmallCategoryVoList[0].categoryName").value("解表药"));
        post("/platformTcmCategory/getSmallCategoryInfos", "{\"categoryCodes\":[\"TS1\"]}")
                .andExpect(jsonPath("$.data.tcmSmallCategoryVoList[0].virulenceCode").value("V1"));
        // The TCM SKU comes back with both its small category name and its category name filled.
        post("/platBaseDrugInfo/listTcmSkusBySkuCodes", "{\"skuCodes\":[\"T1\"]}")
                .andExpect(jsonPath("$.data[0].smallCategoryName").value("发散风寒药"))
                .andExpect(jsonPath("$.data[0].categoryName").value("解表药"));
    }
}
