/*
 * Drives the institution service through the inherited helpers postJson, assertOk, unique and
 * approvedInstitution. Each test first gets an approved institution, then posts JSON bodies built
 * by string concatenation and reads the replies through Jackson paths. The split-configuration
 * test saves a configuration, reads it back, sends the same save again and replaces its store
 * detail through an update. The dictionary test does the same save, repeat and update cycle, then
 * queries. The drug test syncs two drugs and pages them by code list.
 */
package com.garneno.cloud.ba.institutionCenter;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Jobs center-agg-prescription calls: split configuration (/split/...), the sync-conf dictionary (/SyncConfDict,
 * /queryConfDict) and the org dictionary client (/dict/org/...).
 */
class SplitConfAndConfDictTest extends ServiceTestBase {

    @Test
    void splitConfigurationIsSavedFoundAndReplaced() throws Exception {
        // The name is kept because the page query at the end filters by it with
        // institutionNameLike.
        String name = unique("流向医院");
        String code = approvedInstitution(name);
        String save = "{\"channelCode\":\"CH\",\"channelName\":\"渠道\",\"institutionCode\":\"" + code + "\",\"ruleFlag\":1,\"auditerType\":\"save\","
                + "\"institutionSplitconfChannleRelation\":{\"applicationCode\":\"100001\",\"applicationName\":\"幂健康\"},"
                + "\"institutionSplitconfDetailList\":[{\"drugStoreId\":\"S1\",\"displayName\":\"一号药房\",\"pharmacyType\":\"1\",\"confType\":\"1\"}]}";
        // The returned splitconfId is needed twice later: to turn the save body into an update and
        // to read the detail back.
        long id = postJson("/split/addSplitconf", save).path("data").path("splitconfId").asLong();

        JsonNode found = postJson("/split/external/splitconfDetail", "{\"institutionCode\":\"" + code + "\",\"channelCode\":\"CH\"}");
        assertThat(found.path("data").path("list").get(0).path("drugStoreId").asText()).isEqualTo("S1");
        // Posting the identical "save" body a second time must come back with a code other than
        // 200.
        assertThat(postJson("/split/addSplitconf", save).path("code").asInt()).isNotEqualTo(200);

        // One body is reused for the update: auditerType becomes "update", splitconfId is put in
        // as the first key, and store S1 becomes S2.
        assertOk(postJson("/split/addSplitconf", save.replace("\"save\"", "\"update\"").replace("{\"channelCode\"", "{\"splitconfId\":" + id + ",\"channelCode\"").replace("S1", "S2")));
        JsonNode replaced = postJson("/split/splitconfDetail", "{\"splitconfId\":" + id + "}");
        // Size 1 shows the update replaced the S1 detail rather than adding S2 beside it.
        assertThat(replaced.path("data").path("list")).hasSize(1);
        assertThat(replaced.path("data").path("list").get(0).path("drugStoreId").asText()).isEqualTo("S2");
        JsonNode page = postJson("/split/pageSplitconf", "{\"p\":1,\"size\":10,\"institutionNameLike\":\"" + name + "\"}");
        // confSupplyNum is expected to be 1, the single store detail left after the replacement.
        assertThat(page.path("data").path("records").get(0).path("list").get(0).path("confSupplyNum").asInt()).isEqualTo(1);
    }

    @Test
    void confDictionaryIsSavedAndQueried() throws Exception {
        String code = approvedInstitution(unique("配置医院"));
        String save = "{\"applicationCode\":\"100001\",\"institutionCode\":\"" + code + "\",\"isUsePlatDict\":1,\"dicType\":\"drug\",\"auditerType\":\"save\"}";
        assertOk(postJson("/SyncConfDict", save));
        // A second save with the same application and institution must be refused with a code
        // other than 200.
        assertThat(postJson("/SyncConfDict", save).path("code").asInt()).isNotEqualTo(200);
        // The update turns isUsePlatDict from 1 to 0, which the query below must read back as
        // zero.
        assertOk(postJson("/SyncConfDict", save.replace("\"save\"", "\"update\"").replace("\"isUsePlatDict\":1", "\"isUsePlatDict\":0")));

        JsonNode settings = postJson("/queryConfDict", "{\"applicationCode\":\"100001\",\"institutionCode\":\"" + code + "\"}");
        assertThat(settings.path("data").get(0).path("isUsePlatDict").asInt()).isZero();
        // The stored dicType "drug" comes back as its display text in dicTypeStr.
        assertThat(settings.path("data").get(0).path("dicTypeStr").asText()).isEqualTo("药品SKU");
    }

    @Test
    void orgDictionaryClientFindsDrugsByCodeListWithPaging() throws Exception {
        String code = approvedInstitution(unique("药品医院"));
        // The three %s fill the code, the name suffix and the drugPrimaryId suffix. For example,
        // "D2" gives code D2, name 药D2 and drugPrimaryId SKU-D2.
        String drug = "{\"code\":\"%s\",\"name\":\"药%s\",\"institutionCode\":\"" + code + "\",\"applicationCode\":\"100001\",\"status\":1,\"operateApp\":\"运营端\","
                + "\"drugSpecifications\":\"1g\",\"enterpriseCnName\":\"药企\",\"isApart\":1,\"drugSourceName\":\"1\",\"medicalInsuranceCatalogue\":\"2\","
                + "\"storageConditions\":\"1\",\"drugTypeValue\":\"1\",\"productTypeValue\":\"0\",\"prescriptionTypeValue\":\"0\",\"drugPrimaryId\":\"SKU-%s\"}";
        assertOk(postJson("/syncDrugInfo", "[" + String.format(drug, "D1", "D1", "D1") + "," + String.format(drug, "D2", "D2", "D2") + "]"));

        // codeList ["D2"] narrows the two synced drugs to one, so both pageData and totalNumber
        // must be 1.
        JsonNode page = postJson("/dict/org/durg/queryOrgDrugList", "{\"p\":1,\"size\":10,\"institutionCode\":\"" + code + "\",\"applicationCode\":\"100001\",\"codeList\":[\"D2\"]}");
        assertThat(page.path("data").path("pageData")).hasSize(1);
        assertThat(page.path("data").path("pageData").get(0).path("isApart").asText()).isEqualTo("1");
        // the master-data id the sync was given comes back as the drug's sku
        assertThat(page.path("data").path("pageData").get(0).path("drugPrimaryId").asText()).isEqualTo("SKU-D2");
        assertThat(page.path("data").path("pageInfo").path("totalNumber").asInt()).isEqualTo(1);
    }
}
