/*
 * Exercises the per-institution dictionary sync endpoints for routes, frequencies, crowd
 * classifications, allergies, diseases, ICD entries, drugs and departments. It also exercises the
 * count, page and client-facing query endpoints that read back what was synced. Each test first
 * creates an approved institution so that synced rows carry an institution code the service
 * accepts. It then posts JSON arrays built by row and checks the response JSON. For refused
 * batches, it counts rows with jdbc instead. Several tests show that a batch is all or nothing:
 * when one entry is refused, the entries before it in the same array are not kept either.
 */
package com.garneno.cloud.ba.institutionCenter;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Jobs: org dictionary sync (PlaSyncOrgController) and the obtain-info statistics pages over what it stored.
 */
class OrgDictionarySyncTest extends ServiceTestBase {

    /**
     * Returns a one-element JSON array for channel 100001 with status 1, whose name is the code
     * with a fixed prefix. The extra text is spliced in before the closing brace and must begin
     * with a comma. Tests join two rows into one array by dropping the closing bracket of the
     * first and the opening bracket of the second.
     */
    private static String row(String code, String institutionCode, String extra) {
        return "[{\"code\":\"" + code + "\",\"name\":\"名" + code + "\",\"institutionCode\":\"" + institutionCode
                + "\",\"applicationCode\":\"100001\",\"status\":1,\"operateApp\":\"运营端\"" + extra + "}]";
    }

    @Test
    void syncedRoutesAreCountedPagedAndLogged() throws Exception {
        String name = unique("字典医院");
        String code = approvedInstitution(name);
        String routeCode = unique("R");
        // platformCode PO is sent here so that the client listing further down can be checked for
        // it.
        assertOk(postJson("/syncOrgRoute", row(routeCode, code, ",\"platformCode\":\"PO\"")));

        JsonNode count = postJson("/routeCountList", "{\"p\":1,\"size\":10,\"institutionName\":\"" + name + "\",\"applicationCode\":\"100001\"}");
        // The count endpoint is filtered by institution name and application code, so the single
        // synced route gives a count of 1.
        assertThat(count.path("data").path("records").get(0).path("count").asInt()).isEqualTo(1);
        JsonNode page = postJson("/pageOrgRoute", "{\"p\":1,\"size\":10,\"institutionCode\":\"" + code + "\",\"applicationCode\":\"100001\"}");
        JsonNode route = page.path("data").path("records").get(0);
        // The status 1 sent in the row comes back as a text label, not a number.
        assertThat(route.path("status").asText()).isEqualTo("启用");
        // the org dictionary client gives the same status label and the platform code the callers transcode to
        JsonNode listed = postJson("/dict/org/route/queryOrgRouteList", "{\"p\":1,\"size\":10,\"institutionCode\":\"" + code + "\",\"applicationCode\":\"100001\"}")
                .path("data").path("pageData").get(0);
        assertThat(listed.path("status").asText()).isEqualTo("启用");
        assertThat(listed.path("platformCode").asText()).isEqualTo("PO");
        // The log is looked up by dicType and by the route id read from the page above. The first
        // log entry for a route that has just been created is typed save.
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

        // Drug rows carry the extra specification, catalogue, storage and type fields. After the
        // sync, drugOnCount must be 1 for this institution.
        String drug = row(unique("DR"), code, ",\"drugSpecifications\":\"0.25g\",\"enterpriseCnName\":\"药企\",\"isApart\":1,\"drugSourceName\":\"1\","
                + "\"medicalInsuranceCatalogue\":\"2\",\"storageConditions\":\"1\",\"drugTypeValue\":\"1\",\"productTypeValue\":\"0\",\"prescriptionTypeValue\":\"0\"");
        assertOk(postJson("/syncDrugInfo", drug));
        JsonNode drugs = postJson("/drugCountList", "{\"p\":1,\"size\":10,\"instituteName\":\"" + name + "\",\"applicationCode\":\"100001\"}");
        assertThat(drugs.path("data").path("records").get(0).path("drugOnCount").asInt()).isEqualTo(1);

        String top = unique("OD");
        // The top-level department (top 1) is added before the second-level one that names it as
        // parentCode. The tree nests the child under its parent, which is why the status is read
        // from the list of the first node.
        assertOk(postJson("/dic/org/department/add", row(top, code, ",\"top\":1")));
        assertOk(postJson("/dic/org/department/add", row(unique("OD"), code, ",\"top\":2,\"parentCode\":\"" + top + "\",\"property\":\"1\"")));
        JsonNode tree = postJson("/orgDepartmentList", "{\"p\":1,\"size\":10,\"institutionCode\":\"" + code + "\",\"applicationCode\":\"100001\"}");
        assertThat(tree.path("data").get(0).path("list").get(0).path("status").asText()).isEqualTo("启用");
    }

    @Test
    void aBatchWithAnUnknownInstitutionOrADuplicateNameIsRefusedWhole() throws Exception {
        // An institution code with no approved institution behind it makes the whole call fail.
        JsonNode unknown = postJson("/syncOrgRoute", row(unique("R"), "NO-SUCH", ""));
        assertThat(unknown.path("code").asInt()).isNotEqualTo(200);

        String code = approvedInstitution(unique("重名医院"));
        // twice holds two rows for the same institution with different codes. The regex then gives
        // both rows the same name, so the batch repeats a name within itself.
        String twice = row(unique("R"), code, "").replace("]", "") + "," + row(unique("R"), code, "").replace("[", "");
        JsonNode duplicate = postJson("/syncOrgCrowdClassification", twice.replaceAll("\"name\":\"名[^\"]*\"", "\"name\":\"同名\""));
        assertThat(duplicate.path("code").asInt()).isNotEqualTo(200);
        String allergyName = unique("同名过敏");
        // The same duplicate-name batch is refused for allergies too. The zero count afterwards
        // shows that neither row of the refused batch was stored.
        assertThat(postJson("/syncOrUpdateAllergy", twice.replaceAll("\"name\":\"名[^\"]*\"", "\"name\":\"" + allergyName + "\"")).path("code").asInt()).isNotEqualTo(200);
        assertThat(jdbc.queryForObject("select count(*) from institution_dic_org_allergy where name = ?", Integer.class, allergyName)).isZero();

        String kept = unique("R");
        // The second row carries an id that does not exist, so the batch is refused. The count on
        // kept proves that the valid first row was not stored either.
        String unknownId = row(kept, code, "").replace("]", "") + "," + row(unique("R"), code, ",\"id\":999999999").replace("[", "");
        assertThat(postJson("/syncOrgRoute", unknownId).path("code").asInt()).isNotEqualTo(200);
        assertThat(jdbc.queryForObject("select count(*) from institution_dic_org_route where code = ?", Integer.class, kept)).isZero();
    }

    @Test
    void anAllergyNameIsTakenOnlyWithinItsOwnInstitution() throws Exception {
        String first = approvedInstitution(unique("过敏甲院"));
        String second = approvedInstitution(unique("过敏乙院"));
        String allergy = unique("AL");
        assertOk(postJson("/syncOrUpdateAllergy", row(allergy, first, "")));
        // This name is the bare code, which differs from the stored name (the code with the
        // prefix), so it does not clash and is accepted.
        assertOk(postJson("/syncOrUpdateAllergy", row(unique("AL"), first, "").replaceAll("\"name\":\"名[^\"]*\"", "\"name\":\"" + allergy + "\"")));
        // The second institution gets exactly the name already stored for the first one, and it is
        // accepted, which shows the name check is made per institution.
        assertOk(postJson("/syncOrUpdateAllergy", row(unique("AL"), second, "").replaceAll("\"name\":\"名[^\"]*\"", "\"name\":\"名" + allergy + "\"")));
    }

    @Test
    void icdAllergyAndDiseaseEntriesAreCountedPagedAndServedToClients() throws Exception {
        String name = unique("明细医院");
        String code = approvedInstitution(name);
        // These are reused request fragments. count filters by institution name for the statistics
        // endpoints, and page filters by institution code for the list and client endpoints.
        String org = "\"institutionCode\":\"" + code + "\",\"applicationCode\":\"100001\"";
        String count = "{\"p\":1,\"size\":10,\"institutionName\":\"" + name + "\",\"applicationCode\":\"100001\"}";
        String page = "{\"p\":1,\"size\":10," + org + "}";
        String icd = unique("OI");
        String disease = unique("OD");
        String allergy = unique("AL");
        String orgDisease = unique("DS");
        // The ICD entry is synced first so that the disease below can refer to it through
        // orgIcdCode.
        assertOk(postJson("/syncOrgIcdInfo", "[{\"code\":\"" + icd + "\"," + org + ",\"icdVersionCode\":\"V1\",\"icdVersionCodeName\":\"版本\",\"operateApp\":\"运营端\"}]"));
        assertOk(postJson("/syncOrgIcdDisease", "[{\"code\":\"" + disease + "\",\"diseaseName\":\"机构病\",\"orgIcdCode\":\"" + icd + "\"," + org + ",\"status\":1,\"operateApp\":\"运营端\"}]"));
        assertThat(postJson("/orgIcdCountList", count).path("data").path("records").get(0).path("orgIcdCode").asText()).isEqualTo(icd);
        assertThat(postJson("/queryOrgIcdList", "{\"p\":1,\"size\":10," + org + ",\"orgIcdCode\":\"" + icd + "\"}")
                .path("data").path("records").get(0).path("diseaseName").asText()).isEqualTo("机构病");
        // The client endpoint answers with pageData rather than the records field that the
        // statistics pages use.
        assertThat(postJson("/dict/org/icdDetail/queryOrgIcdDiseaseDetail", page).path("data").path("pageData").get(0).path("code").asText()).isEqualTo(disease);

        assertOk(postJson("/syncOrUpdateAllergy", row(allergy, code, "")));
        // irritabilityCount is the allergy total per institution, so it is 1 after the single
        // synced allergy.
        assertThat(postJson("/allergyCount", count).path("data").path("records").get(0).path("irritabilityCount").asInt()).isEqualTo(1);
        assertThat(postJson("/allergyList", page).path("data").path("records").get(0).path("status").asText()).isEqualTo("启用");
        // The expected name is the code with the prefix that row adds.
        assertThat(postJson("/dict/org/allergy/queryOrgAllergy", page).path("data").path("pageData").get(0).path("name").asText()).isEqualTo("名" + allergy);

        assertOk(postJson("/syncOrUpdateDisease", row(orgDisease, code, "")));
        assertThat(postJson("/diseaseCount", count).path("data").path("records").get(0).path("diseaseCount").asInt()).isEqualTo(1);
        assertThat(postJson("/diseaseList", page).path("data").path("records").get(0).path("code").asText()).isEqualTo(orgDisease);
    }

    @Test
    void frequencyRouteCrowdAndDrugEntriesArePagedAndServedToClients() throws Exception {
        String name = unique("条目医院");
        String code = approvedInstitution(name);
        String page = "{\"p\":1,\"size\":10,\"institutionCode\":\"" + code + "\",\"applicationCode\":\"100001\"}";
        String frequency = unique("F");
        String route = unique("R");
        String crowd = unique("C");
        String drug = unique("DR");
        // a page with no match is still a page, as the Feign clients' IPage type expects
        assertThat(postJson("/pageOrgFrequency", page).path("data").path("records").isArray()).isTrue();
        assertOk(postJson("/syncOrgFrequency", row(frequency, code, ",\"platformCode\":\"QD\"")));
        // After the sync, the same filter finds the frequency, carrying the platform code that was
        // sent.
        assertThat(postJson("/pageOrgFrequency", page).path("data").path("records").get(0).path("platformCode").asText()).isEqualTo("QD");
        assertThat(postJson("/dict/org/frequency/queryOrgFrequencyList", page).path("data").path("pageData").get(0).path("code").asText()).isEqualTo(frequency);
        assertOk(postJson("/syncOrgRoute", row(route, code, "")));
        assertThat(postJson("/dict/org/route/queryOrgRouteList", page).path("data").path("pageData").get(0).path("code").asText()).isEqualTo(route);

        assertOk(postJson("/syncOrgCrowdClassification", row(crowd, code, "")));
        assertThat(postJson("/pageOrgCrowdClassification", page).path("data").path("records").get(0).path("status").asText()).isEqualTo("启用");
        assertThat(postJson("/crowdClassificationCountList", "{\"p\":1,\"size\":10,\"institutionName\":\"" + name + "\",\"applicationCode\":\"100001\"}")
                .path("data").path("records").get(0).path("count").asInt()).isEqualTo(1);
        assertThat(postJson("/dict/org/crowd/queryOrgCrowdClassification", page).path("data").path("pageData").get(0).path("name").asText()).isEqualTo("名" + crowd);

        assertOk(postJson("/syncDrugInfo", row(drug, code, ",\"drugSpecifications\":\"0.25g\",\"enterpriseCnName\":\"药企\",\"isApart\":1,\"drugSourceName\":\"1\","
                + "\"medicalInsuranceCatalogue\":\"2\",\"storageConditions\":\"1\",\"drugTypeValue\":\"1\",\"productTypeValue\":\"0\",\"prescriptionTypeValue\":\"0\"")));
        JsonNode stored = postJson("/queryDrugList", page).path("data").path("records").get(0);
        assertThat(stored.path("drugSpecifications").asText()).isEqualTo("0.25g");
        // The detail is looked up by the numeric id taken from the list, and must return the
        // synced code.
        assertThat(postJson("/queryDrugDetails", "{\"id\":" + stored.path("id").asLong() + "}").path("data").path("code").asText()).isEqualTo(drug);
    }

    @Test
    void aDepartmentIsRenamedAndFoundByItsPlatformDepartment() throws Exception {
        String name = unique("科室医院");
        String code = approvedInstitution(name);
        String top = unique("OD");
        String sub = unique("OS");
        String pla = unique("PD");
        assertOk(postJson("/dic/org/department/add", row(top, code, ",\"top\":1")));
        assertOk(postJson("/dic/org/department/add", row(sub, code, ",\"top\":2,\"parentCode\":\"" + top + "\",\"property\":\"1\",\"plaDepartmentCode\":\"" + pla + "\"")));
        // The update finds the department by its old code and supplies newCode. The tree query
        // afterwards must show sub + "N" in its place.
        assertOk(postJson("/dic/org/department/update", "[{\"code\":\"" + sub + "\",\"newCode\":\"" + sub + "N\",\"name\":\"新名\","
                + "\"institutionCode\":\"" + code + "\",\"applicationCode\":\"100001\",\"operateApp\":\"运营端\",\"top\":2}]"));
        JsonNode tree = postJson("/dict/org/department/query", "{\"institutionCode\":\"" + code + "\",\"applicationCode\":\"100001\"}");
        assertThat(tree.path("data").get(0).path("list").get(0).path("code").asText()).isEqualTo(sub + "N");
        // The plaDepartmentCode sent with the second-level department lets the lookup by platform
        // department find this institution by name.
        assertThat(getJson("/dict/org/department/queryInstitutionByPlaDepartment?plaDepartmentCode=" + pla).path("data").get(0).path("institutionName").asText()).isEqualTo(name);
        // secondLevelCount counts the one child department under the top-level one.
        assertThat(postJson("/orgDepartmentCount", "{\"p\":1,\"size\":10,\"institutionName\":\"" + name + "\",\"applicationCode\":\"100001\"}")
                .path("data").path("records").get(0).path("secondLevelCount").asInt()).isEqualTo(1);
    }
}
