/*
 * Checks that failing calls leave rows in the operation log and the picture-invoke log, that
 * picture invokes copy images into the OBS bucket and record them, and that OCR logs are stored
 * and searched per channel and image. Each test triggers the behaviour through MockMvc and then
 * reads back what was recorded, using the admin list and detail endpoints or the database. Unique
 * channel ids and claim numbers keep one test's log rows apart from those written by other tests
 * in the shared database.
 */
package com.garneno.cloud.ba.prescriptionCenter;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.garneno.cloud.ba.prescriptionCenter.util.EncryptUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * Operation (error) log admin, picture-invoke log admin and open API, OCR log.
 */
class LogPictureAndOcrJobsTest extends PrescriptionCenterTestBase {

    @Test
    void failedCallIsInTheOperationLog() throws Exception {
        // A unique channel makes the filtered log list below find only this call's row, hence
        // total 1.
        String channel = unique("LOG");
        // a getOnePrescriptionInfo without any number is refused and logged with the invoke channel
        assertEquals(500, post("/prescriptionCenter/open-api/getOnePrescriptionInfo",
                Map.of("bussinessChannelId", "C01", "bussinessChannel", "mall", "invokeChannelId", channel)).getIntValue("code"));
        // The list is filtered on bussinessChannelId with the value sent as invokeChannelId, not
        // C01. Finding the row shows the logged channel id is taken from invokeChannelId.
        JSONObject page = post("/prescriptionCenter/getOperationLogList", Map.of("p", 1, "size", 10, "bussinessChannelId", channel)).getJSONObject("data");
        assertEquals(1, page.getIntValue("total"));
        long id = page.getJSONArray("records").getJSONObject(0).getLongValue("id");
        JSONObject detail = post("/prescriptionCenter/getOperationLogDetails", Map.of("id", id)).getJSONObject("data");
        // The detail is fetched by the numeric id from the list row.
        assertEquals("select", detail.getString("errorType"));
        assertEquals(channel, detail.getString("bussinessChannelId"));
        // Id -1 matches no log row, and the details endpoint answers 500.
        assertEquals(500, post("/prescriptionCenter/getOperationLogDetails", Map.of("id", -1)).getIntValue("code"));
        // a batch save refused by validation is logged too (servlet path as the server sets it)
        String batch = unique("LOG");
        // prescription(null) carries no prescriptionNo, so the batch item fails validation.
        JSONObject item = prescription(null);
        item.put("bussinessChannelId", batch);
        String path = "/prescriptionCenter/savePrescriptionList";
        // The reply is ignored here. Only the log total for the batch channel is checked below.
        mvc.perform(MockMvcRequestBuilders.post(path).servletPath(path).contentType(MediaType.APPLICATION_JSON)
                .content(JSON.toJSONString(Map.of("prescriptionListVo", List.of(item)))));
        assertEquals(1, post("/prescriptionCenter/getOperationLogList", Map.of("p", 1, "size", 10, "bussinessChannelId", batch))
                .getJSONObject("data").getIntValue("total"));
    }

    @Test
    void signatureCallsAreInThePictureInvokeLog() throws Exception {
        JSONObject signature = new JSONObject();
        // No prescription has this claim number: unique appends a random suffix such as -1a2b3c4d.
        signature.put("jztClaimNo", unique("H1-20261201000000000"));
        signature.put("signatureType", "checkPharmacistSignature");
        signature.put("signName", "药师乙");
        signature.put("signImage", "http://127.0.0.1:" + OBS_PORT + "/zyy-ehospital-public/s.png");
        signature.put("businessChannel", "mall");
        signature.put("businessChannelId", "C01");
        // no such prescription: the call fails and is logged as a failed check-pharmacist signature
        assertEquals(500, post("/prescriptionCenter/prescriptionSignature", signature).getIntValue("code"));
        JSONObject page = post("/prescriptionCenter/getPictureInvokeLogList",
                Map.of("p", 1, "size", 10, "jztClaimNo", signature.getString("jztClaimNo"))).getJSONObject("data");
        // The claim number is unique, so the first record is this call's row.
        JSONObject row = page.getJSONArray("records").getJSONObject(0);
        assertEquals("失败", row.getString("invokeResult"));
        JSONObject detail = post("/prescriptionCenter/getPictureInvokeDetails", Map.of("id", row.getString("id"))).getJSONObject("data");
        // The detail's processDTOList holds the processing steps. The single failed call gives
        // exactly one entry.
        assertEquals(1, detail.getJSONArray("processDTOList").size());
    }

    @Test
    void pictureInvokeStoresThePictureInObsAndUpdatesItsLog() throws Exception {
        String claimNo = save(prescription(unique("RX-P")));
        // The map is copied into a HashMap because Map.of is immutable and imagUrl is replaced
        // below.
        Map<String, Object> call = new HashMap<>(Map.of("jztClaimNo", claimNo, "bussinessChannel", "mall", "bussinessChannelId", "C01",
                "serviceType", "pharmacistSignature", "imagUrl", publicImage("/sign.png")));
        assertEquals(200, post("/prescriptionCenter/saveOrUpdatePictureInvoke", call).getIntValue("code"));
        String sql = "select img_url from prescription_picture_invoke_log where jzt_claim_no = ?";
        // img_url is stored encrypted. Decrypted, it must point at the public bucket on the local
        // OBS, not at the image host.
        String first = EncryptUtils.decrypt(jdbc.queryForObject(sql, String.class, claimNo));
        assertTrue(first.startsWith("http://127.0.0.1:" + OBS_PORT + "/zyy-ehospital-public/"), first);
        // The downloaded bytes equal IMAGE, so the picture was copied into OBS, not merely
        // referenced.
        assertArrayEquals(IMAGE, download(first));
        // a new picture of the same type replaces the one in the log row
        call.put("imagUrl", publicImage("/sign2.png"));
        assertEquals(200, post("/prescriptionCenter/saveOrUpdatePictureInvoke", call).getIntValue("code"));
        // queryForObject still finds exactly one row for the claim number, so the existing row was
        // updated in place.
        String second = EncryptUtils.decrypt(jdbc.queryForObject(sql, String.class, claimNo));
        assertNotEquals(first, second);
        assertArrayEquals(IMAGE, download(second));
    }

    @Test
    void pictureInvokeRefusesAListWithAnImageThatCannotBeFetched() throws Exception {
        String claimNo = save(prescription(unique("RX-P")));
        // The regex replaces the port at the end of the URL, so host:40000/b.png becomes
        // host:1/b.png, which cannot be fetched.
        String broken = publicImage("/b.png").replaceFirst(":[0-9]+/b.png$", ":1/b.png");
        // One bad URL in the comma list makes the whole call answer 500.
        assertEquals(500, post("/prescriptionCenter/saveOrUpdatePictureInvoke", Map.of("jztClaimNo", claimNo, "bussinessChannel", "mall",
                "bussinessChannelId", "C01", "serviceType", "pharmacistSignature", "imagUrl", publicImage("/sign.png") + "," + broken)).getIntValue("code"));
    }

    @Test
    void pictureInvokeRefusesALoopbackImage() throws Exception {
        String claimNo = save(prescription(unique("RX-P")));
        // A loopback image host is refused, whatever is served at that address.
        assertEquals(500, post("/prescriptionCenter/saveOrUpdatePictureInvoke", Map.of("jztClaimNo", claimNo, "bussinessChannel", "mall",
                "bussinessChannelId", "C01", "serviceType", "pharmacistSignature", "imagUrl", "http://127.0.0.1:" + OBS_PORT + "/a.png")).getIntValue("code"));
    }

    @Test
    void ocrLogIsSavedAndFoundByImage() throws Exception {
        // A unique imgUrl makes the search below match only this log.
        String image = "http://img.example/" + unique("ocr") + ".png";
        Map<String, Object> log = Map.of("serialNo", unique("SN"), "resultType", 1, "businessChannel", "mall", "businessChannelId", "C01",
                "imgUrl", image, "ossImgUrl", "http://127.0.0.1:9000/zyy-ehospital-public/o.png", "convertImgFlag", "1");
        assertEquals(200, post("/prescriptionCenter/ocr/saveOcrLog", log).getIntValue("code"));
        JSONArray found = post("/prescriptionCenter/ocr/getOcrLogList", Map.of("businessChannelId", "C01", "imgUrl", image)).getJSONArray("data");
        assertEquals(1, found.size());
        assertEquals("http://127.0.0.1:9000/zyy-ehospital-public/o.png", found.getJSONObject(0).getString("ossImgUrl"));
        // The request uses businessChannelId, while the returned record carries the field spelled
        // bussinessChannelId.
        assertEquals("C01", found.getJSONObject(0).getString("bussinessChannelId"));
        // The same image under another channel finds nothing, so the search filters on both
        // channel and image.
        assertEquals(0, post("/prescriptionCenter/ocr/getOcrLogList", Map.of("businessChannelId", "C02", "imgUrl", image)).getJSONArray("data").size());
    }
}
