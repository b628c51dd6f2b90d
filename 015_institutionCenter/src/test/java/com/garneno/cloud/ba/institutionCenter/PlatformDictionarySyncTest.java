package com.garneno.cloud.ba.institutionCenter;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Job: platform dictionary sync (PlaSysnController) and the platform pages over it.
 */
class PlatformDictionarySyncTest extends ServiceTestBase {

    @Test
    void diseasesWithConcurrentDiseasesAreStoredAndNamed() throws Exception {
        String a = unique("DA");
        String b = unique("DB");
        JsonNode sync = postJson("/SyncPlaDisease", "[{\"originCode\":\"" + a + "\",\"code\":\"" + a + "\",\"name\":\"病" + a
                + "\"},{\"originCode\":\"" + b + "\",\"code\":\"" + b + "\",\"name\":\"病" + b + "\",\"concurrentName\":\"" + a + "\"}]");
        assertThat(sync.path("status").asInt()).isZero();

        JsonNode list = postJson("/plaDiseaseList", "{\"p\":1,\"size\":10,\"code\":\"" + b + "\"}");
        assertThat(list.path("data").path("records").get(0).path("concurrentName").asText()).isEqualTo("病" + a);
        JsonNode concurrent = postJson("/plaConcurrentList", "{\"p\":1,\"size\":10,\"code\":\"" + b + "\"}");
        assertThat(concurrent.path("data").path("records").get(0).path("concurrentName").asText()).isEqualTo(a);
    }

    @Test
    void departmentsIcdAndRoutesAreSynced() throws Exception {
        String top = unique("PT");
        String sub = unique("PS");
        assertThat(postJson("/SyncPlaDepartment", "[{\"originCode\":\"" + top + "\",\"code\":\"" + top + "\",\"departmentName\":\"科" + top
                + "\"},{\"originCode\":\"" + sub + "\",\"code\":\"" + sub + "\",\"departmentName\":\"科" + sub + "\",\"parentCode\":\"" + top + "\"}]")
                .path("status").asInt()).isZero();
        JsonNode tree = postJson("/plaDepartmentCount", "{\"code\":\"" + top + "\"}");
        assertThat(tree.path("data").get(0).path("list").get(0).path("code").asText()).isEqualTo(sub);

        String icd = unique("V");
        assertThat(postJson("/SyncPlaIcd", "[{\"originCode\":\"" + icd + "\",\"code\":\"" + icd + "\",\"icdVersion\":\"10\",\"icdVersionCode\":\"" + icd + "\",\"icdName\":\"版本" + icd + "\"}]")
                .path("status").asInt()).isZero();
        assertThat(postJson("/plaIcdList", "{\"p\":1,\"size\":10,\"icdVersionCode\":\"" + icd + "\"}").path("data").path("total").asInt()).isEqualTo(1);

        String route = unique("RT");
        assertThat(postJson("/SyncPlaRoute", "[{\"originCode\":\"" + route + "\",\"code\":\"" + route + "\",\"name\":\"途径" + route + "\",\"isBlood\":\"0\"}]")
                .path("status").asInt()).isZero();
        assertThat(postJson("/pagePlaRoute", "{\"p\":1,\"size\":10,\"code\":\"" + route + "\"}").path("data").path("records").get(0).path("name").asText()).isEqualTo("途径" + route);
    }

    @Test
    void anEntryWithoutNameFailsTheBatch() throws Exception {
        assertThat(postJson("/SyncPlaDisease", "[{\"originCode\":\"X1\",\"code\":\"X1\"}]").path("status").asInt()).isEqualTo(1);
    }
}
