/*
 * Covers the prescription lifecycle endpoints. This includes saving through the e-commerce,
 * hospital and batch forms, reading back by claim or prescription number, updating states,
 * checking with the POP gateway, and signing and rendering PDFs. It also covers the
 * history-encryption and month-table column jobs. Most tests save a prescription built by the base
 * class, read it back through the service, and check stored columns directly with JdbcTemplate.
 * Sensitive columns there are encrypted and are decrypted with EncryptUtils. Unique prescription
 * numbers keep the tests independent in the shared database.
 */
package com.garneno.cloud.ba.prescriptionCenter;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.garneno.cloud.ba.prescriptionCenter.service.impl.CreateTableServiceImpl;
import com.garneno.cloud.ba.prescriptionCenter.util.EncryptUtils;

import java.net.URL;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The prescription jobs of TPrescriptionClient, called through the started service.
 */
class PrescriptionInfoJobsTest extends PrescriptionCenterTestBase {

    @Test
    void savePrescriptionStoresItWithItsItemsAndGetReadsItBack() throws Exception {
        String no = unique("RX");
        String claimNo = save(prescription(no));

        // The claim number begins with the hosCode H001 followed by a dash.
        assertTrue(claimNo.startsWith("H001-"));
        // patient name is stored encrypted (the query is routed to the claim number's table)
        assertNotEquals("张三", jdbc.queryForObject(
                "select patient_name from prescription_center_prescription_info where jzt_claim_no = ?", String.class, claimNo));
        JSONObject detail = post("/prescriptionCenter/getPrescriptionInfo", Map.of("jztClaimNo", claimNo)).getJSONObject("data");
        assertEquals("张三", detail.getString("patientName"));
        assertEquals("阿莫西林胶囊", detail.getJSONArray("prescriptionDrugsList").getJSONObject(0).getString("drugName"));
        assertEquals("急性咽炎", detail.getJSONArray("prescriptionDiagnsList").getJSONObject(0).getString("diagnosisName"));
        // Looks the prescription up by prescriptionNo in the query string, rather than by claim
        // number.
        assertEquals(claimNo, get("/prescriptionCenter/getPrescription?prescriptionNo=" + no).getJSONObject("data").getString("jztClaimNo"));
    }

    /**
     * Injected so that the test can call init directly, as startup does.
     */
    @Autowired
    private CreateTableServiceImpl createTableService;

    @Test
    void institutionIsStoredAndReadBackAndAnOlderMonthTableGetsItsColumns() throws Exception {
        JSONObject p = prescription(unique("RX-M"));
        p.put("mechanismCode", "I24B-ORG1");
        p.put("mechanismName", "二十四机构");
        String claimNo = save(p);
        JSONObject one = post("/prescriptionCenter/open-api/getOnePrescriptionInfo",
                Map.of("jztClaimNo", claimNo, "bussinessChannelId", "C01", "bussinessChannel", "mall")).getJSONObject("data");
        assertEquals("I24B-ORG1", one.getString("mechanismCode"));
        assertEquals("二十四机构", one.getString("mechanismName"));

        // a month table made from the base table before it had the columns gets them at start
        String month = "prescription_info_split_209901";
        // "like" copies the base table's current columns. Dropping two of them then gives a month
        // table without the institution columns.
        jdbc.execute("create table if not exists " + month + " like prescription_center_prescription_info");
        jdbc.execute("alter table " + month + " drop column mechanism_code, drop column mechanism_name");
        // init must add both missing columns back, which the count of 2 below confirms.
        createTableService.init();
        assertEquals(2, jdbc.queryForObject("select count(*) from information_schema.columns where table_schema = database()"
                + " and table_name = ? and column_name in ('mechanism_code', 'mechanism_name')", Integer.class, month));
        jdbc.execute("drop table " + month);
        createTableService.init();
    }

    @Test
    void savingTheSamePrescriptionNumberAgainReturnsTheFirstClaimNumber() throws Exception {
        JSONObject p = prescription(unique("RX"));
        // The same object is saved twice. The second save returns the first claim number instead
        // of storing a new row.
        String first = save(p);
        assertEquals(first, save(p));
    }

    @Test
    void saveWithConvertFlagStoresTheImageInObsAndKeepsTheOriginal() throws Exception {
        JSONObject p = prescription(unique("RX-O"));
        // The flag is the text "1". It asks the save to copy the image into OBS.
        p.put("convertPrescriptionImageUrl", "1");
        p.put("prescriptionImageUrl", publicImage("/rx.png"));
        String claimNo = save(p);
        Map<String, Object> row = jdbc.queryForMap("select prescription_image_url, prescription_image_url_origin "
                + "from prescription_center_prescription_info where jzt_claim_no = ?", claimNo);
        // Both image columns are stored encrypted. The main column must hold the OBS copy.
        String moved = EncryptUtils.decrypt((String) row.get("prescription_image_url"));
        assertTrue(moved.startsWith("http://127.0.0.1:" + OBS_PORT + "/zyy-ehospital-public/"), moved);
        assertArrayEquals(IMAGE, download(moved));
        // The _origin column keeps the URL as it was sent.
        assertEquals(p.getString("prescriptionImageUrl"), EncryptUtils.decrypt((String) row.get("prescription_image_url_origin")));

        // an image reached through loopback is refused, and nothing is saved
        JSONObject local = prescription(unique("RX-O"));
        local.put("convertPrescriptionImageUrl", "1");
        // This is the same image server as publicImage, but reached as localhost, which is
        // refused.
        local.put("prescriptionImageUrl", "http://localhost:" + IMAGES.getAddress().getPort() + "/rx.png");
        String message = post("/prescriptionCenter/savePrescription", local).getString("message");
        assertTrue(message.startsWith("处方图片转存失败"), message);
        // The not-found message for this prescriptionNo shows the failed save stored nothing.
        assertEquals("获取处方数据为空", get("/prescriptionCenter/getPrescription?prescriptionNo=" + local.getString("prescriptionNo")).getString("message"));
    }

    @Test
    void hospitalSaveUsesItsOwnDrugAndDiagnosisForms() throws Exception {
        JSONObject p = prescription(unique("RX-H"));
        // An empty hosCode makes the hospital save prefix the claim number with CF- instead of a
        // hospital code.
        p.put("hosCode", "");
        JSONObject result = post("/prescriptionCenter/saveHospitalPrescription", p);
        String claimNo = result.getJSONObject("data").getString("jztClaimNo");
        assertTrue(claimNo.startsWith("CF-"), claimNo);
        assertEquals(1, post("/prescriptionCenter/getPrescriptionInfo", Map.of("jztClaimNo", claimNo))
                .getJSONObject("data").getJSONArray("prescriptionDrugsList").size());
    }

    @Test
    void batchSaveStoresNewOnesAndReportsRepeats() throws Exception {
        String existing = unique("RX-B");
        save(prescription(existing));
        String fresh = unique("RX-B");
        JSONObject result = post("/prescriptionCenter/savePrescriptionList",
                Map.of("prescriptionListVo", List.of(prescription(existing), prescription(fresh))));
        // The reply's data names the repeated prescription number.
        assertTrue(result.getString("data").contains(existing), result.toJSONString());
        // The new prescription was stored despite the repeat in the same batch.
        assertEquals(200, get("/prescriptionCenter/getPrescription?prescriptionNo=" + fresh).getIntValue("code"));
    }

    @Test
    void updateChangesTheStoredStates() throws Exception {
        String no = unique("RX-U");
        String claimNo = save(prescription(no));
        // The prescription is matched by prescriptionNo and channel. Only the two states are sent.
        JSONObject result = post("/prescriptionCenter/updatePrescription",
                Map.of("prescriptionNo", no, "bussinessChannelId", "C01", "orderState", "1", "paymentStatus", "1"));
        assertEquals(200, result.getIntValue("code"));
        JSONObject detail = post("/prescriptionCenter/getPrescriptionInfo", Map.of("jztClaimNo", claimNo)).getJSONObject("data");
        assertEquals("1", detail.getString("orderState"));
        assertEquals("1", detail.getString("paymentStatus"));
    }

    @Test
    void checkAsksThePopGatewayAndKeepsTheStateItAnswers() throws Exception {
        String no = unique("RX-C");
        String claimNo = save(prescription(no));
        // The POP gateway double echoes the signed body and marks it valid, so the reply carries
        // the saved prescriptionNo.
        JSONObject result = get("/prescriptionCenter/checkPrescriptionInfo?jztClaimNo=" + claimNo + "&bussinessChannelId=C01");
        assertEquals(200, result.getIntValue("code"), result.toJSONString());
        assertEquals(no, result.getJSONObject("data").getString("prescriptionNo"));
        assertEquals(200, get("/prescriptionCenter/checkPrescription?jztClaimNo=" + claimNo).getIntValue("code"));
    }

    @Test
    void listFindsByChannelAndDecryptsTheNames() throws Exception {
        JSONObject p = prescription(unique("RX-L"));
        // A unique channel makes the list total exactly 1.
        p.put("bussinessChannelId", unique("CH"));
        save(p);
        // Start and end are both today, the day of the save.
        String today = java.time.LocalDate.now().toString();
        JSONObject page = post("/prescriptionCenter/getPrescriptionList", Map.of("p", 1, "size", 10,
                "bussinessChannelId", p.getString("bussinessChannelId"), "startTime", today, "endTime", today)).getJSONObject("data");
        assertEquals(1, page.getIntValue("total"));
        // hosName comes back decrypted in the list records.
        assertEquals("测试医院", page.getJSONArray("records").getJSONObject(0).getString("hosName"));
    }

    @Test
    void encryptHistoryEncryptsRowsMarkedPlain() throws Exception {
        String claimNo = unique("H9-20200101000000000");
        // Inserted directly with is_encrypt '0' and a plain phone number, bypassing the service's
        // encryption on save.
        jdbc.update("insert into prescription_center_prescription_info (jzt_claim_no, prescription_no, phone, is_encrypt) values (?, ?, ?, '0')",
                claimNo, unique("RX-E"), "13800000000");
        assertEquals(200, post("/prescriptionCenter/encryptHistoryPrescriptionInfo", "").getIntValue("code"));
        Map<String, Object> row = jdbc.queryForMap("select is_encrypt, phone from prescription_center_prescription_info where jzt_claim_no = ?", claimNo);
        // The job sets the flag to '1', and the phone column no longer holds the plain number.
        assertEquals("1", row.get("is_encrypt"));
        assertNotEquals("13800000000", row.get("phone"));
    }

    @Test
    void generatePicturesStoresTwoPdfsAndSignatureRendersANewOne() throws Exception {
        JSONObject p = prescription(unique("RX-G"));
        // Here prescriptionTime is an epoch-millisecond string, unlike the base prescription's
        // date text.
        p.put("prescriptionTime", String.valueOf(System.currentTimeMillis()));
        p.put("doctorImage", "http://127.0.0.1:" + OBS_PORT + "/zyy-ehospital-public/doctor.png");
        JSONObject detail = post("/prescriptionCenter/generatePrescriptionPictures", p).getJSONObject("data");
        String signed = detail.getString("prescriptionImageUrl");
        // A PDF file starts with the bytes %PDF, so reading the first 5 bytes of the signed URL
        // shows it serves a PDF.
        assertTrue(new String(new URL(signed).openStream().readNBytes(5)).startsWith("%PDF"), signed);
        // The unsigned rendering is stored as a PDF too.
        assertTrue(detail.getString("prescriptionNotSignImageUrl").endsWith(".pdf"));

        JSONObject signature = new JSONObject();
        signature.put("jztClaimNo", detail.getString("jztClaimNo"));
        signature.put("signatureType", "pharmacistSignature");
        signature.put("signName", "药师甲");
        signature.put("signImage", "http://127.0.0.1:" + OBS_PORT + "/zyy-ehospital-public/pharmacist.png");
        signature.put("businessChannel", "mall");
        signature.put("businessChannelId", "C01");
        // The data is the URL of the newly rendered PDF.
        String resigned = post("/prescriptionCenter/prescriptionSignature", signature).getString("data");
        // The new PDF must differ from the one made at generation.
        assertTrue(resigned.endsWith(".pdf") && !resigned.equals(signed), resigned);
        // The signature also stores the signer's name on the prescription.
        assertEquals("药师甲", post("/prescriptionCenter/getPrescriptionInfo", Map.of("jztClaimNo", detail.getString("jztClaimNo")))
                .getJSONObject("data").getString("pharmacistName"));
        // the same signature type twice is refused
        assertEquals(500, post("/prescriptionCenter/prescriptionSignature", signature).getIntValue("code"));
    }

    @Test
    void getWithoutAnyNumberIsRejected() throws Exception {
        JSONArray none = new JSONArray();
        // The request carries only a channel and an array under an unrelated key, x. Without a
        // claim or prescription number, the call answers 500.
        assertEquals(500, post("/prescriptionCenter/getPrescriptionInfo", Map.of("bussinessChannelId", "C01", "x", none)).getIntValue("code"));
    }
}
