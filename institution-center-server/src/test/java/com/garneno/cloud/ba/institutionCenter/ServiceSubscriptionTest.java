/*
 * Checks the /serviceSubscribe endpoints. A subscription saved for an approved institution must be
 * readable by institution, counted on the institution page, and shown with its new status after an
 * update. A subscription for an unknown institution must be reported with a message for each
 * entry.
 */
package com.garneno.cloud.ba.institutionCenter;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Job: service subscriptions (/serviceSubscribe/...).
 */
class ServiceSubscriptionTest extends ServiceTestBase {

    @Test
    void savedSubscriptionIsQueriedListedAndUpdated() throws Exception {
        String code = approvedInstitution(unique("订阅医院"));
        String save = "[{\"sourceCode\":\"100001\",\"institutionCode\":\"" + code + "\",\"serviceCode\":\"S1\",\"serviceName\":\"处方流转\",\"status\":1,\"operateApp\":\"运营端\"}]";
        assertOk(postJson("/serviceSubscribe/save", save));

        JsonNode query = getJson("/serviceSubscribe/query?sourceCode=100001&institutionCode=" + code);
        assertThat(query.path("data").get(0).path("serviceName").asText()).isEqualTo("处方流转");

        // The name filter can match institutions from other tests or runs that share the prefix.
        // So the loop picks the row by code, and the page size of 50 leaves room for those extra
        // rows.
        JsonNode ins = postJson("/serviceSubscribe/institution/query", "{\"p\":1,\"size\":50,\"institutionName\":\"订阅医院\"}");
        JsonNode row = null;
        for (JsonNode r : ins.path("data").path("records")) {
            if (code.equals(r.path("institutionCode").asText())) {
                row = r;
            }
        }
        assertThat(row).isNotNull();
        assertThat(row.path("serviceNum").asInt()).isEqualTo(1);

        // The update reuses the saved body with status 2. The service page is looked up by the
        // institution row's id and shows the new status as a label.
        assertOk(postJson("/serviceSubscribe/update", save.replace("\"status\":1", "\"status\":2")));
        JsonNode services = postJson("/serviceSubscribe/service/query", "{\"p\":1,\"size\":10,\"id\":" + row.path("id").asLong() + "}");
        assertThat(services.path("data").path("records").get(0).path("status").asText()).isEqualTo("停用");
    }

    @Test
    void aSubscriptionForAnUnknownInstitutionIsReported() throws Exception {
        JsonNode result = postJson("/serviceSubscribe/save", "[{\"sourceCode\":\"100001\",\"institutionCode\":\"NOPE\",\"serviceCode\":\"S1\",\"serviceName\":\"x\",\"status\":1,\"operateApp\":\"运营端\"}]");
        assertThat(result.path("code").asInt()).isNotEqualTo(200);
        // A refused save still returns data, with an entry carrying a message for the failed row.
        assertThat(result.path("data").get(0).path("message").asText()).isNotBlank();
    }
}
