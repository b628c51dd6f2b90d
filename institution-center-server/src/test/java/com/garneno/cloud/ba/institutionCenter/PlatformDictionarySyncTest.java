/*
 * Exercises the platform-wide dictionary sync endpoints and the list and page endpoints that read
 * the synced rows back. These sync responses report success with status 0 and failure with status
 * 1, rather than the code field the other endpoints use. Entries are built inline with originCode
 * and code set to the same unique value, so each test finds only its own rows. The ICD version
 * pull-down is served from the mocked disease-match API, which this file stubs to echo the
 * requested channel code.
 */
package com.garneno.cloud.ba.institutionCenter;

import com.fasterxml.jackson.databind.JsonNode;
import com.garneno.jk.common.api.BaseResponse;
import com.garneno.jk.intelligence.range.request.DiseaseMatchBaseReq;
import com.garneno.jk.intelligence.range.response.IcdVersionResp;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.assertj.core.api.Assertions.assertThat;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.when;

/**
 * Job: platform dictionary sync (PlaSysnController) and the platform pages over it.
 */
class PlatformDictionarySyncTest extends ServiceTestBase {

    @Test
    void diseasesWithConcurrentDiseasesAreStoredAndNamed() throws Exception {
        String a = unique("DA");
        String b = unique("DB");
        // The second disease refers to the first one by code through concurrentName, within the
        // same batch.
        JsonNode sync = postJson("/SyncPlaDisease", "[{\"originCode\":\"" + a + "\",\"code\":\"" + a + "\",\"name\":\"病" + a
                + "\"},{\"originCode\":\"" + b + "\",\"code\":\"" + b + "\",\"name\":\"病" + b + "\",\"concurrentName\":\"" + a + "\"}]");
        assertThat(sync.path("status").asInt()).isZero();

        JsonNode list = postJson("/plaDiseaseList", "{\"p\":1,\"size\":10,\"code\":\"" + b + "\"}");
        // The disease list resolves that code to the first disease's name, while the concurrent
        // list below keeps the raw code.
        assertThat(list.path("data").path("records").get(0).path("concurrentName").asText()).isEqualTo("病" + a);
        JsonNode concurrent = postJson("/plaConcurrentList", "{\"p\":1,\"size\":10,\"code\":\"" + b + "\"}");
        assertThat(concurrent.path("data").path("records").get(0).path("concurrentName").asText()).isEqualTo(a);
    }

    @Test
    void departmentsIcdAndRoutesAreSynced() throws Exception {
        String top = unique("PT");
        String sub = unique("PS");
        // The sub department points to the top one through parentCode. The count endpoint returns
        // the top node with its children in list.
        assertThat(postJson("/SyncPlaDepartment", "[{\"originCode\":\"" + top + "\",\"code\":\"" + top + "\",\"departmentName\":\"科" + top
                + "\"},{\"originCode\":\"" + sub + "\",\"code\":\"" + sub + "\",\"departmentName\":\"科" + sub + "\",\"parentCode\":\"" + top + "\"}]")
                .path("status").asInt()).isZero();
        JsonNode tree = postJson("/plaDepartmentCount", "{\"code\":\"" + top + "\"}");
        assertThat(tree.path("data").get(0).path("list").get(0).path("code").asText()).isEqualTo(sub);

        String icd = unique("V");
        assertThat(postJson("/SyncPlaIcd", "[{\"originCode\":\"" + icd + "\",\"code\":\"" + icd + "\",\"icdVersion\":\"10\",\"icdVersionCode\":\"" + icd + "\",\"icdName\":\"版本" + icd + "\"}]")
                .path("status").asInt()).isZero();
        // A total of 1 shows exactly one ICD version row stored under this code.
        assertThat(postJson("/plaIcdList", "{\"p\":1,\"size\":10,\"icdVersionCode\":\"" + icd + "\"}").path("data").path("total").asInt()).isEqualTo(1);

        String route = unique("RT");
        assertThat(postJson("/SyncPlaRoute", "[{\"originCode\":\"" + route + "\",\"code\":\"" + route + "\",\"name\":\"途径" + route + "\",\"isBlood\":\"0\"}]")
                .path("status").asInt()).isZero();
        assertThat(postJson("/pagePlaRoute", "{\"p\":1,\"size\":10,\"code\":\"" + route + "\"}").path("data").path("records").get(0).path("name").asText()).isEqualTo("途径" + route);
    }

    @Test
    void anEntryWithoutNameFailsTheBatch() throws Exception {
        // An entry with no name makes the whole batch fail with status 1.
        assertThat(postJson("/SyncPlaDisease", "[{\"originCode\":\"X1\",\"code\":\"X1\"}]").path("status").asInt()).isEqualTo(1);
    }

    @Test
    void aBatchRepeatingANewCodeIsRefusedWhole() throws Exception {
        String disease = unique("DD");
        String diseaseRow = "{\"originCode\":\"" + disease + "\",\"code\":\"" + disease + "\",\"name\":\"病" + disease + "\"}";
        // The same new code repeated within one batch is refused. For departments, the zero count
        // shows that no row of that batch was stored.
        assertThat(postJson("/SyncPlaDisease", "[" + diseaseRow + "," + diseaseRow + "]").path("status").asInt()).isEqualTo(1);
        String department = unique("PD");
        String departmentRow = "{\"originCode\":\"" + department + "\",\"code\":\"" + department + "\",\"departmentName\":\"科" + department + "\"}";
        assertThat(postJson("/SyncPlaDepartment", "[" + departmentRow + "," + departmentRow + "]").path("status").asInt()).isEqualTo(1);
        assertThat(jdbc.queryForObject("select count(*) from institution_dic_pla_department where code = ?", Integer.class, department)).isZero();
    }

    @Test
    void frequenciesIcdDiseasesAllergiesAndIcdVersionsArePaged() throws Exception {
        String frequency = unique("PF");
        assertThat(postJson("/SyncPlaFrequency", "[{\"originCode\":\"" + frequency + "\",\"code\":\"" + frequency + "\",\"name\":\"频次" + frequency + "\",\"frequency\":\"1\",\"interval\":\"1\"}]")
                .path("status").asInt()).isZero();
        assertThat(postJson("/pagePlaFrequency", "{\"p\":1,\"size\":10,\"code\":\"" + frequency + "\"}").path("data").path("records").get(0).path("name").asText()).isEqualTo("频次" + frequency);

        String version = unique("V");
        assertThat(postJson("/SyncIcdDisease", "[{\"originCode\":\"" + version + "\",\"code\":\"" + version + "\",\"icdCode\":\"" + version + "\",\"mainCode\":\"A01\",\"icdName\":\"病" + version + "\",\"level\":\"1\"}]")
                .path("status").asInt()).isZero();
        assertThat(postJson("/plaIcdDetails", "{\"p\":1,\"size\":10,\"code\":\"" + version + "\"}").path("data").path("records").get(0).path("name").asText()).isEqualTo("病" + version);

        String allergy = unique("PA");
        // The platform allergy row is written straight to the table, so this part checks only the
        // list endpoint.
        jdbc.update("insert into institution_dic_pla_allergy (code, name) values (?, ?)", allergy, "过敏" + allergy);
        assertThat(postJson("/plaAllergyList", "{\"p\":1,\"size\":10,\"code\":\"" + allergy + "\"}").path("data").path("records").get(0).path("name").asText()).isEqualTo("过敏" + allergy);

        // The answer names the version after the request's channel code. So an asserted name of
        // 100002 proves that the query parameter reached the API unchanged.
        when(diseaseMatchOpenApi.getIcdVersion(any())).thenAnswer(call -> {
            IcdVersionResp resp = new IcdVersionResp();
            resp.setName(((DiseaseMatchBaseReq) call.getArgument(0)).getChannelCode());
            return BaseResponse.success(List.of(resp));
        });
        assertThat(getJson("/icdVersionsPullDownList?channelCode=100002").path("data").get(0).path("name").asText()).isEqualTo("100002");
    }
}
