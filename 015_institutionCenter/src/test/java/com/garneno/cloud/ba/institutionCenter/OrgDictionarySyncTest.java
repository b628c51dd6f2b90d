package com.garneno.cloud.ba.institutionCenter;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Jobs: org dictionary sync (PlaSyncOrgController) and the obtain-info statistics pages over what it stored.
 */
class OrgDictionarySyncTest extends ServiceTestBase {

    private static String row(String code, String institutionCode, String extra) {
        return "[{\"code\":\"" + code + "\",\"name\":\"名" + code + "\",\"institutionCode\":\"" + institutionCode
                + "\",\"applicationCode\":\"100001\",\"status\":1,\"operateApp\":\"运营端\"" + extra + "}]";
    }

    @Test
    void syncedRoutesAreCountedPagedAndLogged() throws Exception {
        String name = unique("字典医院");
        String code = approvedInstitution(name);
        String routeCode = unique("R");
        assertOk(postJson("/syncOrgRoute", row(routeCode, code, ",\"platformCode\":\"PO\"")));

        JsonNode count = postJson("/routeCountList", "{\"p\":1,\"size\":10,\"institutionName\":\"" + name + "\",\"applicationCode\":\"100001\"}");
        assertThat(count.path("data").path("records").get(0).path("count").asInt()).isEqualTo(1);
        JsonNode page = postJson("/pageOrgRoute", "{\"p\":1,\"size\":10,\"institutionCode\":\"" + code + "\",\"applicationCode\":\"100001\"}");
        JsonNode route = page.path("data").path("records").get(0);
        assertThat(route.path("status").asText()).isEqualTo("启用");
        JsonNode log = postJson("/queryDicLog", "{\"p\":1,\"size\":10,\"dicType\":\"orgRoute\",\"dicId\":\"" + route.path("id").asText() + "\"}");
        assertThat(log.path("data").path("records").get(0).path("type").asText()).isEqualTo("save");
    }

    @Test
    void frequenciesDrugsAndDepartmentsAreStoredPerInstitution() throws Exception {
        String name = unique("频次医院");
        String code = approvedInstitution(name);
        assertOk(postJson("/syncOrgFrequency", row(unique("F"), code, ",\"platformCode\":\"QD\"")));
        assertThat(postJson("/frequencyCountList", "{\"p\":1,\"size\":10,\"institutionName\":\"" + name + "\",\"applicationCode\":\"100001\"}")
                .path("data").path("records").get(0).path("count").asInt()).isEqualTo(1);

        String drug = row(unique("DR"), code, ",\"drugSpecifications\":\"0.25g\",\"enterpriseCnName\":\"药企\",\"isApart\":1,\"drugSourceName\":\"1\","
                + "\"medicalInsuranceCatalogue\":\"2\",\"storageConditions\":\"1\",\"drugTypeValue\":\"1\",\"productTypeValue\":\"0\",\"prescriptionTypeValue\":\"0\"");
        assertOk(postJson("/syncDrugInfo", drug));
        JsonNode drugs = postJson("/drugCountList", "{\"p\":1,\"size\":10,\"instituteName\":\"" + name + "\",\"applicationCode\":\"100001\"}");
        assertThat(drugs.path("data").path("records").get(0).path("drugOnCount").asInt()).isEqualTo(1);

        String top = unique("OD");
        assertOk(postJson("/dic/org/department/add", row(top, code, ",\"top\":1")));
        assertOk(postJson("/dic/org/department/add", row(unique("OD"), code, ",\"top\":2,\"parentCode\":\"" + top + "\",\"property\":\"1\"")));
        JsonNode tree = postJson("/orgDepartmentList", "{\"p\":1,\"size\":10,\"institutionCode\":\"" + code + "\",\"applicationCode\":\"100001\"}");
        assertThat(tree.path("data").get(0).path("list").get(0).path("status").asText()).isEqualTo("启用");
    }

    @Test
    void aBatchWithAnUnknownInstitutionOrADuplicateNameIsRefusedWhole() throws Exception {
        JsonNode unknown = postJson("/syncOrgRoute", row(unique("R"), "NO-SUCH", ""));
        assertThat(unknown.path("code").asInt()).isNotEqualTo(200);

        String code = approvedInstitution(unique("重名医院"));
        String twice = row(unique("R"), code, "").replace("]", "") + "," + row(unique("R"), code, "").replace("[", "");
        JsonNode duplicate = postJson("/syncOrgCrowdClassification", twice.replaceAll("\"name\":\"名[^\"]*\"", "\"name\":\"同名\""));
        assertThat(duplicate.path("code").asInt()).isNotEqualTo(200);
    }
}
