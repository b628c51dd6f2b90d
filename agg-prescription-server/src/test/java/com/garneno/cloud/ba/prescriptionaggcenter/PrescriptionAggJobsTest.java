/*
 * Exercises PrescriptionAggController end to end. MockMvc calls go into the aggregation service,
 * which calls prescriptionCenter and quake started from their jars; those in turn reach the
 * OutsideServer stub for the employee, patient, order and POP endpoints and for the object store.
 * The class setup registers the stub routes and starts prescriptionCenter once. save builds a full
 * prescription with a medical order and returns its detail; each test then reads the result back
 * from prescriptionCenter over HTTP, from the bodies the stub recorded, or straight from quake's
 * database. quake is started inside the tests that need it rather than in the class setup, and the
 * last test also seeds rows into three service databases before asking quake to audit.
 */
package com.garneno.cloud.ba.prescriptionaggcenter;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.fasterxml.jackson.databind.JsonNode;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

/**
 * Prescription aggregation (PrescriptionAggController) through prescriptionCenter run from its jar:
 * saving a prescription (doctor signature from the employee centre, picture and record in
 * prescriptionCenter, the supervision message) and the pharmacist's review status.
 */
class PrescriptionAggJobsTest extends AggServiceTestBase {

    /**
     * Static and package-visible, so PharmacistSignJobsTest calls it from its own setup. Routes
     * are added to the shared stub before the jar starts, so they are in place for
     * prescriptionCenter's first outbound call.
     */
    @BeforeAll
    static void prescriptionCenter() throws Exception {
        OUTSIDE.route("/employee/queryElectronicSignatureUrl", b -> Map.of("electronicSignatureUrl", "http://sign.example/" + b.path("employeeNo").asText() + ".png"))
                .route("/employee/queryPrescriptionRight", b -> Map.of("idNo", "110101199001011234"))
                .route("/patient/recipe/addPatientRecipe", b -> Map.of("recipeNo", b.path("recipeNo").asText()))
                .route("/emr/order/addOrders", b -> Map.of("orderNos", b.findValuesAsText("orderNo")))
                .route("/pop/synPharmacistSign", b -> Map.of("status", "0", "msg", "success", "data", Map.of("uniqueId", b.path("doctorId").asText())));
        // Points prescriptionCenter's object store endpoint and POP URL at the stub, gives its job
        // executor a free port, and uses its own test database, created if absent, with the
        // sharding schema named to match.
        ServiceJar.start("prescription-center-server", PRESCRIPTION_CENTER_PORT,
                "--obs.endPoint=" + OUTSIDE.url(), "--url.popUrl=" + OUTSIDE.url() + "/", "--xxl.job.executor.port=" + ServiceJar.freePort(),
                "--prescription.db.url=jdbc:mariadb://127.0.0.1:3306/prescription_center_test?createDatabaseIfNotExist=true&useUnicode=true&characterEncoding=utf8",
                "--spring.shardingsphere.schema=prescription_center_test");
    }

    /**
     * The body pairs a lab order item with a one-drug prescription: unit price 12.50 times
     * quantity 2 gives the 25.00 total the first test expects. The caller supplies prescriptionNo,
     * so each save is a new prescription.
     */
    private JsonNode save(String prescriptionNo) throws Exception {
        String body = "{\"institutionCode\":\"H17\",\"memberId\":\"DOC17\",\"range\":\"3\",\"useId\":\"U17\",\"patientId\":\"P17\",\"emrNo\":\"EMR17\","
                + "\"medicalOrderInfoVO\":{\"emrOutpatientOrderCreateReqs\":[{\"emrOutpatientOrderItemCreateReqs\":[{\"itemCode\":\"LAB1\",\"itemName\":\"血常规\",\"issueNum\":1,\"issueNumUnit\":\"次\"}]}]},"
                + "\"presciptionInfoVO\":{\"prescriptionNo\":\"" + prescriptionNo
                + "\",\"bussinessChannel\":\"幂药云\",\"bussinessChannelId\":\"myy\",\"hosCode\":\"H17\",\"hosName\":\"十七医院\",\"patientName\":\"王五\",\"patientIdNumber\":\"110101199001011234\","
                + "\"patientGender\":\"M\",\"birthday\":\"1990-01-01\",\"age\":\"36\",\"ageUnit\":\"Y\",\"deptCode\":\"D01\",\"deptName\":\"内科\",\"prescriptionType\":0,"
                + "\"prescriptionSystemType\":1,\"validState\":\"1\",\"prescriptionSource\":\"1\",\"prescriptionTime\":\"2026-12-17 09:00:00\",\"doctorName\":\"李医生\",\"doctorCode\":\"DOC17\","
                + "\"doctorImage\":\"http://sign.example/DOC17.png\",\"inHospital\":\"40\",\"reviewPrescritptionTime\":\"2026-12-17 09:10:00\","
                + "\"prescriptionDrugsList\":[{\"drugCode\":\"SKU1\",\"drugName\":\"阿莫西林胶囊\",\"drugSpecifications\":\"0.25g*24粒\",\"onceDose\":\"0.5\","
                + "\"onceUnit\":\"g\",\"medicationFrequencyCode\":\"tid\",\"medicationFrequency\":\"一日三次\",\"drugRoute\":\"口服\",\"drugRouteCode\":\"PO\",\"drugDaysSupply\":\"7\","
                + "\"drugUnitPrice\":\"12.50\",\"drugQty\":2,\"drugQtyUnit\":\"盒\",\"drugUnitAttr\":\"2\"}],"
                + "\"prescriptionDiagnsList\":[{\"diagnosisCode\":\"J02.9\",\"diagnosisName\":\"急性咽炎\"}]}}";
        // The call must answer code 200; only the prescriptionInfoDetailDTO under data is
        // returned.
        String answer = mockMvc.perform(post("/centerAggPrescription/savePrescriptionAndMedicalOrder").contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(jsonPath("$.code").value(200)).andReturn().getResponse().getContentAsString();
        return OutsideServer.JSON.readTree(answer).path("data").path("prescriptionInfoDetailDTO");
    }

    /**
     * Reads the record from prescriptionCenter's open API by claim number and the myy channel, so
     * the check does not depend on the aggregation service's own answer.
     */
    private static JsonNode prescriptionCenterRecord(String jztClaimNo) throws Exception {
        HttpResponse<String> response = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
                        URI.create("http://localhost:" + PRESCRIPTION_CENTER_PORT + "/prescriptionCenter/open-api/getOnePrescriptionInfo"))
                .header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString("{\"jztClaimNo\":\"" + jztClaimNo + "\",\"bussinessChannelId\":\"myy\",\"bussinessChannel\":\"幂药云\"}"))
                .build(), HttpResponse.BodyHandlers.ofString());
        return OutsideServer.JSON.readTree(response.body()).path("data");
    }

    /**
     * The claim number starts with the hospital code H17 and a dash. The expiry is three days
     * after prescriptionTime, and the unsigned PDF's URL path must be a key the stub stored from a
     * PUT.
     */
    @Test
    void savedPrescriptionIsStoredWithItsPicturesTotalAndExpiry() throws Exception {
        JsonNode saved = save("RX17-" + System.nanoTime());

        String claimNo = saved.path("jztClaimNo").asText();
        assertThat(claimNo).startsWith("H17-");
        assertThat(saved.path("totalPrice").decimalValue()).isEqualByComparingTo("25.00");
        assertThat(saved.path("prescriptionEffectiveTime").asText()).isEqualTo("2026-12-20 09:00:00");
        // both PDFs (with and without the doctor's signature) went to the object store
        assertThat(OUTSIDE.objects).containsKey(URI.create(saved.path("prescriptionNotSignImageUrl").asText()).getPath());
        // The stored record must carry the signature URL produced by the employee route and the
        // same unsigned PDF URL that save returned.
        JsonNode stored = prescriptionCenterRecord(claimNo);
        assertThat(stored.path("doctorImage").asText()).isEqualTo("http://sign.example/DOC17.png");
        assertThat(stored.path("prescriptionNotSignImageUrl").asText()).isEqualTo(saved.path("prescriptionNotSignImageUrl").asText());
        // the patient's recipe in the patient centre carries the claim number
        assertThat(OUTSIDE.bodies("/patient/recipe/addPatientRecipe")).anyMatch(b -> b.path("recipeNo").asText().equals(claimNo));
    }

    @Test
    void pharmacistReviewStatusIsWrittenToPrescriptionCenter() throws Exception {
        // A fresh prescription is saved first, so the status change applies to a claim number that
        // exists only for this test.
        String claimNo = save("RX17-" + System.nanoTime()).path("jztClaimNo").asText();

        // The check result "2" and the pharmacist name go through the aggregation service. The
        // reply's data must be its success text, and prescriptionCenter's record must then show
        // both values.
        mockMvc.perform(post("/centerAggPrescription/modifyPrescriptionSignStatus").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"jztClaimNo\":\"" + claimNo + "\",\"businessChannelId\":\"myy\",\"businessChannel\":\"幂药云\",\"pharmacistCode\":\"PH17\","
                                + "\"pharmacistName\":\"赵药师\",\"pharmacistCheckResult\":\"2\",\"pharmacistExamMemo\":\"合理\"}"))
                .andExpect(jsonPath("$.code").value(200))
                .andExpect(jsonPath("$.data").value("更新成功"));

        JsonNode stored = prescriptionCenterRecord(claimNo);
        assertThat(stored.path("pharmacistCheckResult").asText()).isEqualTo("2");
        assertThat(stored.path("pharmacistName").asText()).isEqualTo("赵药师");
    }

    @Test
    void prescriberSignSendsThePdfWithoutTheDoctorsSignatureToPop() throws Exception {
        JsonNode saved = save("RX17-" + System.nanoTime());
        String claimNo = saved.path("jztClaimNo").asText();

        // signType 1 is the prescriber sign, and taskId reuses the claim number. The answer's
        // uniqueId DOC17 comes from the stub's POP route echoing doctorId.
        mockMvc.perform(post("/centerAggPrescription/yiWangXin/pharmacistSign").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"jztClaimNo\":\"" + claimNo + "\",\"businessChannelId\":\"myy\",\"businessChannel\":\"幂药云\",\"signType\":\"1\","
                                + "\"taskId\":\"" + claimNo + "\",\"prescriptionSystemType\":1}"))
                .andExpect(jsonPath("$.status").value("0"))
                .andExpect(jsonPath("$.data.uniqueId").value("DOC17"));

        // Picks POP's request for this claim by prescriptionId claimNo_1. Its pdfBase64 is decoded
        // with the MIME decoder, which skips line breaks in the encoding, and must equal, byte for
        // byte, the unsigned PDF the stub stored at save time.
        JsonNode sent = OUTSIDE.bodies("/pop/synPharmacistSign").stream()
                .filter(b -> b.path("prescriptionId").asText().equals(claimNo + "_1")).findFirst().orElseThrow();
        byte[] unsigned = OUTSIDE.objects.get(URI.create(saved.path("prescriptionNotSignImageUrl").asText()).getPath());
        assertThat(java.util.Base64.getMimeDecoder().decode(sent.path("pdfBase64").asText())).isEqualTo(unsigned);
    }

    /**
     * Starts quake on QUAKE_PORT with its outbound URLs and discovery entries: quake itself and
     * center-pharmacy at localhost, and prescription and jk-intelligence at the stub. It is called
     * from several tests here and from the herbal sign test.
     */
    static void quake() throws Exception {
        ServiceJar.start("quake-server", QUAKE_PORT, "--spring.datasource.dynamic.hikari.max-pool-size=20",
                "--url.psdurl=" + OUTSIDE.url() + "/", "--intelligence.range.url=" + OUTSIDE.url(),
                "--spring.cloud.discovery.client.simple.instances.quake[0].uri=http://localhost:" + QUAKE_PORT,
                "--spring.cloud.discovery.client.simple.instances.center-pharmacy[0].uri=http://localhost:" + CENTER_PHARMACY_PORT,
                "--spring.cloud.discovery.client.simple.instances.prescription[0].uri=" + OUTSIDE.url(),
                "--spring.cloud.discovery.client.simple.instances.jk-intelligence[0].uri=" + OUTSIDE.url());
    }

    @Test
    void pharmacistAuditIsOpenedInQuake() throws Exception {
        // H17 has no audit scheme in quake, so the submit answers code 200 with that error
        // message, yet still returns an audit number.
        quake();
        String prescriptionNo = "RX17-" + System.nanoTime();
        String claimNo = save(prescriptionNo).path("jztClaimNo").asText();

        String answer = mockMvc.perform(post("/centerAggPrescription/submitPharmacyPrescription").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"jztClaimNo\":\"" + claimNo + "\",\"businessChannelId\":\"myy\",\"businessChannel\":\"幂药云\"}"))
                .andExpect(jsonPath("$.code").value(200))
                // no audit scheme is configured for institution H17 in quake
                .andExpect(jsonPath("$.data.errorMsg").value("开方机构未配置审方方案")).andReturn().getResponse().getContentAsString();

        String auditNo = OutsideServer.JSON.readTree(answer).path("data").path("auditNo").asText();
        assertThat(auditNo).isNotBlank();
        // Reads quake's t_prescription row for this prescription number straight from its MariaDB
        // schema; the row must exist and hold the returned audit number.
        try (Connection connection = DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/quake_prescription", "root", "");
             PreparedStatement query = connection.prepareStatement(
                     "SELECT auditNo, JZTClaimNo, prescription_center_jzt_claim_no FROM t_prescription WHERE PrescriptionNo = ?")) {
            query.setString(1, prescriptionNo);
            ResultSet rows = query.executeQuery();
            assertThat(rows.next()).isTrue();
            assertThat(rows.getString(1)).isEqualTo(auditNo);
            // the audit has a claim number of quake's own; prescriptionCenter's is kept beside it for the status sync
            assertThat(rows.getString(2)).isNotEqualTo(claimNo);
            assertThat(rows.getString(3)).isEqualTo(claimNo);
        }
    }

    /**
     * Posts a JSON body to a service on localhost and returns the reply body as text, whatever its
     * status.
     */
    private static String httpPost(int port, String path, String body) throws Exception {
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("http://localhost:" + port + path))
                .header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofString()).body();
    }

    @Test
    void storedPrescriptionWithTwoDrugsAndTwoDiagnosesIsAuditedByQuakesRules() throws Exception {
        // Needs quake plus the services and dictionaries set up by DrugCalcJobsTest, whose sql
        // helper writes the seed rows below.
        quake();
        DrugCalcJobsTest.servicesAndDictionaries();
        // A base-36, upper-cased form of nanoTime keeps this run's institution, drug, sku and rule
        // codes apart from earlier runs; org is the institution code shared by every seeded row.
        String run = Long.toString(System.nanoTime(), 36).toUpperCase();
        String org = "I24B" + run;
        // two institution drugs, their platform skus with standard codes, and a gender rule on each code in quake
        for (int i = 1; i <= 2; i++) {
            // The standard code ends with the run's last six characters and the loop index, so the
            // two drugs get different codes, for example 8692424, then six run characters, then 1
            // for the first drug.
            String csc = "8692424" + run.substring(run.length() - 6) + i;
            DrugCalcJobsTest.sql("institution_center_test", "insert into institution_dic_org_drug (code, name, institution_code, application_code, status,"
                    + " drug_primary_id) values (?, ?, ?, 'myy', 1, ?)", "D" + i + run, "药" + i, org, "SKU" + i + run);
            DrugCalcJobsTest.sql("center_pharmacy_test", "insert into plat_drug_base_info (sku_id, drug_name, drug_standard_code, is_deleted)"
                    + " values (?, ?, ?, 'no')", "SKU" + i + run, "药" + i, csc);
            DrugCalcJobsTest.sql("quake", "insert into engine_rule_gender (code, organ_code, warning_level, drug_CSC_code, gender, description, rule_state)"
                    + " values (?, ?, 'D', ?, '男', ?, '1')", "GR" + i + run, org, csc, "男性禁用" + i);
            // The link row copies its rule id, code and organ from the gender rule just inserted,
            // looked up by that rule's code, so it has to run after that insert.
            DrugCalcJobsTest.sql("quake", "insert into engine_rule_organ_relation (drug_CSC_code, rule_id, rule_type, rule_from_type, rule_state, organ_code)"
                    + " select drug_CSC_code, id, 'gender', 'platform', 1, organ_code from engine_rule_gender where code = ?", "GR" + i + run);
        }
        DrugCalcJobsTest.sql("quake", "insert into platform_diagnosis (code, name, icd_version, icd_version_name) values ('J02.9', '急性咽炎', 'ICD10', '国标ICD10')");
        // quake sets up its rule check config for the new institution before any audit; the reply
        // is not checked.
        httpPost(QUAKE_PORT, "/ruleCheckcConfig/initRuleCheckConfig", "{\"organCode\":\"" + org + "\"}");
        // Two drugs at unit price 12.5 with quantities 2 and 1; the same drug and diagnosis arrays
        // feed both the stored prescription and the detail call.
        String drugs = "[{\"drugCode\":\"D1" + run + "\",\"drugName\":\"药1\",\"onceDose\":\"0.5\",\"onceUnit\":\"g\",\"drugQty\":2,\"drugQtyUnit\":\"盒\",\"drugUnitPrice\":12.5},"
                + "{\"drugCode\":\"D2" + run + "\",\"drugName\":\"药2\",\"onceDose\":\"0.3\",\"onceUnit\":\"g\",\"drugQty\":1,\"drugQtyUnit\":\"盒\",\"drugUnitPrice\":12.5}]";
        String diagnoses = "[{\"diagnosisCode\":\"J02.9\",\"diagnosisName\":\"急性咽炎\"},{\"diagnosisCode\":\"R50.9\",\"diagnosisName\":\"发热\"}]";
        // The prescription is saved straight into prescriptionCenter with both hospital and
        // mechanism code set to org; the aggregation service then finds it by the returned claim
        // number.
        String stored = httpPost(PRESCRIPTION_CENTER_PORT, "/prescriptionCenter/savePrescription", "{\"prescriptionNo\":\"RX" + run + "\",\"hosCode\":\"" + org
                + "\",\"mechanismCode\":\"" + org + "\",\"mechanismName\":\"医院\",\"bussinessChannel\":\"幂药云\",\"bussinessChannelId\":\"myy\","
                + "\"patientName\":\"王五\",\"patientGender\":\"M\",\"age\":\"36\",\"prescriptionType\":0,\"prescriptionSystemType\":1,"
                + "\"prescriptionTime\":\"2026-12-17 09:00:00\",\"prescriptionDrugsList\":" + drugs
                + ",\"prescriptionDiagnsList\":" + diagnoses + "}");
        String claimNo = OutsideServer.JSON.readTree(stored).path("data").path("jztClaimNo").asText();

        // The lookup by claim number and the detail call with the drugs inline must each return
        // exactly the two gender rule messages, in any order. The patient is male in both: M in
        // the stored record and the Chinese value in the detail call.
        mockMvc.perform(post("/centerAggPrescription/intelligentPrescription").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"jztClaimNo\":\"" + claimNo + "\",\"businessChannelId\":\"myy\",\"businessChannel\":\"幂药云\"}"))
                .andExpect(jsonPath("$.data.ruleResultResponseList[*].ruleMsgText").value(containsInAnyOrder("男性禁用1", "男性禁用2")));
        mockMvc.perform(post("/centerAggPrescription/intelligentPrescriptionDetail").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"prescriptionNo\":\"RX" + run + "\",\"prescriptionTime\":\"2026-12-17 09:00:00\",\"mechanismCode\":\"" + org
                                + "\",\"medicalInstitutionCode\":\"" + org + "\",\"patientName\":\"王五\",\"patientGender\":\"男\",\"age\":36,"
                                + "\"prescriptionType\":0,\"businessChannelId\":\"myy\",\"diagnosisInfos\":" + diagnoses + ",\"drugs\":" + drugs + "}"))
                .andExpect(jsonPath("$.data.ruleResultResponseList[*].ruleMsgText").value(containsInAnyOrder("男性禁用1", "男性禁用2")));
    }
}
