/*
 * Drives organisation dictionary endpoints end to end, creating rows under organisation codes
 * built from RUN and reading server-made codes back with SQL. The usual pattern is to save a row,
 * find its generated code with one, then run match, review, sync or lookup calls against that
 * code. Tests needing a second hospital for the same table use a prefixed code ("S", "D"), so each
 * one() query by org_code still finds a single row. The diagnosis test polls the recording HTTP
 * server, because its push to the other host happens after the answer.
 */
package com.garneno.cloud.ba.idic;

import com.fasterxml.jackson.databind.JsonNode;
import com.garneno.cloud.ba.idic.api.OrgAllergyInfoClient;
import com.imedcloud.common.protocol.Result;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.http.HttpMethod.DELETE;
import static org.springframework.http.HttpMethod.GET;
import static org.springframework.http.HttpMethod.POST;
import static org.springframework.http.HttpMethod.PUT;

/** Organisation, department and organisation dictionary jobs: age classes, allergies with their matching and review, diagnoses, diseases, human classes, inspection indicators, drug frequencies and routes, and their change sync. */
class OrgDictionaryJobsTest extends IdicTestBase {

    /**
     * This value is the same in every test, since RUN is static; a table shared by two tests here
     * needs its own prefix for one() to stay at one row.
     */
    private final String org = "ORG" + RUN;

    @Test
    void departmentsOfAnOrgan() throws Exception {
        ok(POST, "/idicDepartment", "{\"code\":\"D" + RUN + "\",\"name\":\"dept\",\"organId\":\"" + org + "\"}");
        // The list endpoint returns a plain array, so the first element is this run's department.
        assertEquals("D" + RUN, ok(GET, "/idicDepartment/listByOrganId?organId=" + org, null).get(0).get("code").asText());
    }

    @Test
    void organChangeSyncFindsTheRowByNetHospitalId() throws Exception {
        ok(POST, "/idicOrgan", "{\"code\":\"" + org + "\",\"name\":\"hospital\",\"netHospitalId\":\"N" + RUN + "\"}");
        // The change body carries no code, only netHospitalId, so the renamed list result proves
        // the row was found through that id.
        ok(POST, "/idicOrgan/syncChangeData", "{\"netHospitalId\":\"N" + RUN + "\",\"name\":\"renamed\"}");
        assertEquals("renamed", ok(POST, "/idicOrgan/list", "{\"code\":\"" + org + "\"}").get(0).get("name").asText());
    }

    @Test
    void orgAgeClassPagedByOrg() throws Exception {
        ok(POST, "/orgAgeClass", "{\"orgCode\":\"" + org + "\",\"orgName\":\"h\",\"name\":\"baby\",\"ageMin\":\"0\",\"ageMax\":\"1\",\"ageUnit\":\"岁\"}");
        // A total of exactly 1 holds only because no earlier run used this org code.
        assertEquals(1, ok(POST, "/orgAgeClass/page", "{\"current\":1,\"size\":5,\"orgCode\":\"" + org + "\"}").get("total").asInt());
    }

    /** match, review queue, pass with a review log, then the generic lookup */
    @Test
    void allergyMatchAndReviewWorkflow() throws Exception {
        JsonNode saved = ok(POST, "/orgAllergyInfo", "{\"orgCode\":\"" + org + "\",\"orgName\":\"h\",\"name\":\"penicillin\"}");
        // The code is assigned by the server, so it is read back before the match and review calls
        // that need it.
        String code = one("select code from org_allergy_info where org_code=?", org);
        assertEquals(code, saved.get("code").asText());
        // An empty list of codes must still get a successful answer.
        ok(POST, "/orgAllergyInfo/getByCodes", "[]");
        ok(PUT, "/orgAllergyInfo/matchCodeOperation", "{\"orgCode\":\"" + org + "\",\"code\":\"" + code + "\",\"operatingType\":\"Save\",\"platformAllergyCode\":\"PA\",\"platformAllergyName\":\"pa\"}");
        // After the match is saved, the next record in the review queue must stand at "check",
        // waiting for review.
        JsonNode next = ok(POST, "/orgAllergyInfo/nextData", "{\"orgCode\":\"" + org + "\",\"functionOperation\":\"Review\"}");
        assertEquals("check", next.get("auditStatus").asText());
        ok(PUT, "/orgAllergyInfo/updateReviewStatus", "{\"orgCode\":\"" + org + "\",\"code\":\"" + code + "\",\"auditOperating\":\"Pass\"}");
        // Passing the review moves audit_status to "pass", and a review log row under the record's
        // code records the same state.
        assertEquals("pass", one("select audit_status from org_allergy_info where code=?", code));
        assertEquals("pass", ok(POST, "/reviewLog/page", "{\"parentId\":\"" + code + "\"}").get(0).get("serviceStates").asText());
        // The generic lookup picks the dictionary by orgBusinessType and returns the platform code
        // saved by the match, here "PA".
        JsonNode base = ok(POST, "/idicBase/selectData", "{\"orgBusinessType\":\"orgAllergyInfo\",\"code\":\"" + code + "\"}");
        assertEquals("PA", base.get("platformBusCode").asText());
    }

    /** the new code read into the client's declared return type, as a Feign caller's decoder reads it */
    @Test
    void allergyUniqueCodeDecodedAsTheClientDeclares() throws Exception {
        // The JSON tree is converted to the exact generic return type of the client method, so a
        // field the client cannot bind would fail here.
        Result<?> decoded = om.convertValue(call(GET, "/orgAllergyInfo/createUniqueCode", null),
                om.constructType(OrgAllergyInfoClient.class.getMethod("createUniqueCode").getGenericReturnType()));
        assertTrue(String.valueOf(decoded.getData()).startsWith("OGM"), String.valueOf(decoded.getData()));
    }

    @Test
    void diagnosisPushedToPhpAndCountedByIcd10Code() throws Exception {
        // orgName also carries RUN, because the count query below filters by hospital name, not by
        // code.
        ok(POST, "/orgDiagnosis", "{\"orgCode\":\"" + org + "\",\"orgName\":\"h" + RUN + "\",\"name\":\"ht\",\"icd10Code\":\"I10\"}");
        // the push runs asynchronously after the answer
        for (int i = 0; i < 100 && !POSTED.getOrDefault("/idic/icd10/add", "").contains("\"regCode\":\"" + org + "\""); i++) {
            // Polls for up to about ten seconds. Since POSTED keeps only the last body per path,
            // it waits for one carrying this org's regCode, not just any push.
            Thread.sleep(100);
        }
        assertTrue(POSTED.get("/idic/icd10/add").contains("\"regCode\":\"" + org + "\""));
        // One diagnosis was saved under this hospital name, so the first count record must show
        // num 1.
        JsonNode count = ok(POST, "/orgDiagnosis/page/count", "{\"orgName\":\"h" + RUN + "\"}");
        assertEquals(1, count.get("records").get(0).get("num").asInt());
        // The body is a JSON array of ICD-10 codes and orgCode travels as a query parameter; only
        // I10 was saved, so one row comes back.
        assertEquals(1, ok(POST, "/orgDiagnosis/getByOrgCodeAndCodes?orgCode=" + org, "[\"I10\"]").size());
    }

    @Test
    void unableToMatchDiseaseSendsItBackToMaintenance() throws Exception {
        ok(POST, "/orgDisease", "{\"orgCode\":\"" + org + "\",\"orgName\":\"h\",\"name\":\"dz\"}");
        String code = one("select code from org_disease where org_code=?", org);
        ok(PUT, "/orgDisease/matchCodeOperation", "{\"orgCode\":\"" + org + "\",\"code\":\"" + code + "\",\"operatingType\":\"Unable\"}");
        // concat joins both columns as "mapper/audit", so one query checks that Unable leaves the
        // mapping failed and the record back in maintenance.
        assertEquals("fail/maintain", one("select concat(mapper_status,'/',audit_status) from org_disease where code=?", code));
        assertEquals(1, ok(POST, "/orgDisease/count", "{\"orgCode\":\"" + org + "\"}").get("records").get(0).get("num").asInt());
        ok(PUT, "/orgDisease/updateReviewStatus", "{\"orgCode\":\"" + org + "\",\"code\":\"" + code + "\",\"auditOperating\":\"Reject\"}");
        // Rejecting writes a review log whose notes hold a fixed text, compared as it stands.
        assertEquals("已驳回", ok(POST, "/reviewLog/page", "{\"parentId\":\"" + code + "\"}").get(0).get("notes").asText());
        ok(POST, "/orgDisease/getByCodes", "[]");
    }

    @Test
    void humanClassesCountedPerHospital() throws Exception {
        ok(POST, "/orgHumanClass", "{\"orgCode\":\"" + org + "\",\"orgName\":\"h\",\"name\":\"pregnant\"}");
        assertEquals("1", ok(POST, "/orgHumanClass/getHospitals", "{\"orgCode\":\"" + org + "\"}").get("records").get(0).get("orgHumanNum").asText());
    }

    @Test
    void indicatorsGroupedByCategoryName() throws Exception {
        // The category is inserted straight into the table, and listAll must then return it among
        // the names.
        jdbc.update("insert into org_inspectionindicator_category(name) values(?)", "cat" + RUN);
        assertTrue(ok(GET, "/orgInspectionindicatorCategory/listAll", null).toString().contains("\"cat" + RUN + "\""));
        ok(POST, "/orgInspectionindicator", "{\"orgCode\":\"" + org + "\",\"name\":\"WBC\",\"code\":\"W" + RUN + "\",\"dataType\":\"negativeAndPositive\",\"category\":\"cat" + RUN + "\"}");
        // Size 1000 keeps this run's group on the first page. Each group is named after a category
        // and holds its indicators as children.
        JsonNode groups = ok(POST, "/orgInspectionindicator/pageInspectionIndicatorByGroup", "{\"orgCode\":\"" + org + "\",\"current\":1,\"size\":1000}");
        boolean found = false;
        for (JsonNode g : groups.get("records")) {
            // |= keeps a match found in any earlier group, and the match needs the right name and
            // exactly one child.
            found |= ("cat" + RUN).equals(g.get("name").asText()) && g.get("children").size() == 1;
        }
        assertEquals(true, found);
        // Sent with call, not ok, because this save is refused and its bussinessCode must be
        // "A-001-400".
        assertEquals("A-001-400", call(POST, "/orgInspectionindicator", "{\"orgCode\":\"" + org + "\",\"name\":\"x\",\"code\":\"X\",\"dataType\":\"range\",\"category\":\"c\"}").get("bussinessCode").asText());
    }

    @Test
    void frequencyAndRouteMatchedThenSyncedBySyncCode() throws Exception {
        // Seeds the platform frequency that the match below points to by code PC plus RUN.
        jdbc.update("insert into platform_use_drug_frequency(code,name,abbreviation,coefficient) values(?,?,'tid','3')", "PC" + RUN, "p" + RUN);
        ok(POST, "/orgUseDrugFrequency", "{\"orgCode\":\"" + org + "\",\"orgName\":\"h\",\"name\":\"tid\",\"extCode\":\"E\",\"syncCode\":\"F" + RUN + "\"}");
        String code = one("select code from org_use_drug_frequency where org_code=?", org);
        ok(PUT, "/orgUseDrugFrequency/matchCodeOperation", "{\"orgCode\":\"" + org + "\",\"code\":\"" + code + "\",\"operatingType\":\"Save\",\"platformCode\":\"PC" + RUN + "\",\"platformName\":\"p" + RUN + "\"}");
        // getByCode returns the platform code stored by the Save match.
        assertEquals("PC" + RUN, ok(GET, "/orgUseDrugFrequency/getByCode?code=" + code, null).get("platformCode").asText());
        ok(POST, "/orgUseDrugRoute/syncIncrementData", "[{\"orgCode\":\"" + org + "\",\"orgName\":\"h\",\"name\":\"po\",\"extCode\":\"R\",\"syncCode\":\"R" + RUN + "\"}]");
        // attrCode carries the syncCode given in the incremental sync, so the delete finds the row
        // by it.
        ok(GET, "/orgUseDrugRoute/syncDeleteData?orgCode=" + org + "&attrCode=R" + RUN, null);
        // The row is still found and marked is_deleted "yes", so this delete keeps the row.
        assertEquals("yes", one("select is_deleted from org_use_drug_route where sync_code=?", "R" + RUN));
    }

    /** a change carrying only extCode or remarks is stored */
    @Test
    void changeSyncOfExtCodeOrRemarksOnly() throws Exception {
        // A hospital of its own, so each one() query by org_code finds a single allergy and a
        // single diagnosis.
        String o = "S" + org;
        ok(POST, "/orgAllergyInfo", "{\"orgCode\":\"" + o + "\",\"orgName\":\"h\",\"name\":\"a\"}");
        ok(POST, "/orgDiagnosis", "{\"orgCode\":\"" + o + "\",\"orgName\":\"h\",\"name\":\"d\",\"icd10Code\":\"I11\"}");
        // The prefix stops inside the code value; each call below closes that string and adds one
        // field.
        String allergy = "{\"orgCode\":\"" + o + "\",\"code\":\"" + one("select code from org_allergy_info where org_code=?", o);
        ok(POST, "/orgAllergyInfo/syncChangeData", allergy + "\",\"extCode\":\"E1\"}");
        ok(POST, "/orgAllergyInfo/syncChangeData", allergy + "\",\"remarks\":\"R1\"}");
        // Both fields survive as "E1/R1", so the change carrying only remarks left the extCode
        // from the previous change in place.
        assertEquals("E1/R1", one("select concat(ext_code,'/',remarks) from org_allergy_info where org_code=?", o));
        String code = one("select code from org_diagnosis where org_code=?", o);
        ok(POST, "/orgDiagnosis/syncChangeData", "{\"orgCode\":\"" + o + "\",\"code\":\"" + code + "\",\"remarks\":\"R2\"}");
        assertEquals("R2", one("select remarks from org_diagnosis where code=?", code));
    }

    @Test
    void deletedAllergyIsGone() throws Exception {
        // A third hospital keeps this table's org_code lookups at one row apart from the other
        // allergy tests.
        ok(POST, "/orgAllergyInfo", "{\"orgCode\":\"D" + org + "\",\"orgName\":\"h\",\"name\":\"x\"}");
        String id = one("select id from org_allergy_info where org_code=?", "D" + org);
        ok(DELETE, "/orgAllergyInfo?id=" + id, null);
        // After the delete by id, the page for that hospital counts 0 rows.
        assertEquals(0, ok(POST, "/orgAllergyInfo/page", "{\"orgCode\":\"D" + org + "\"}").get("total").asInt());
    }
}
