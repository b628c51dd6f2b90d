/*
 * Drives the open-API endpoints that search and save prescriptions, the statistics endpoints that
 * count them per day, channel and hospital, and the back-office channel totals. Prescriptions are
 * first stored through the base class's save. They are then read back through the open API, with
 * channel fields taken from CHANNEL or given inline. The statistics tests use unique channel ids,
 * so counts include only this test's prescriptions. Their dates are derived from today, so they
 * fall inside the ranges the stat and sync endpoints cover.
 */
package com.garneno.cloud.ba.prescriptionCenter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Open-API search and save, statistics and the back-office channel totals.
 */
class OpenApiAndStatJobsTest extends PrescriptionCenterTestBase {

    /**
     * The channel fields that open-API requests carry. The map is immutable and is merged into
     * requests with putAll.
     */
    private static final Map<String, String> CHANNEL = Map.of("bussinessChannelId", "C01", "bussinessChannel", "mall");

    @Test
    void getOneReturnsThePrescriptionWithItsItems() throws Exception {
        String claimNo = save(prescription(unique("RX-O")));
        // The data is a single prescription, including its prescriptionDrugsList.
        JSONObject one = post("/prescriptionCenter/open-api/getOnePrescriptionInfo", Map.of("jztClaimNo", claimNo, "bussinessChannelId", "C01", "bussinessChannel", "mall")).getJSONObject("data");
        assertEquals(claimNo, one.getString("jztClaimNo"));
        // The base prescription has exactly one drug and one diagnosis.
        assertEquals(1, one.getJSONArray("prescriptionDrugsList").size());
    }

    @Test
    void listByPrescriptionNumbersCarriesEachOnesItems() throws Exception {
        String a = unique("RX-O");
        String b = unique("RX-O");
        save(prescription(a));
        save(prescription(b));
        // The map is copied into a HashMap so that the putAll below can add the channel fields to
        // it.
        JSONObject request = new JSONObject(new HashMap<>(Map.of("prescriptionNo", List.of(a, b))));
        request.putAll(CHANNEL);
        // prescriptionNo is sent as a list. The reply holds one entry for each number found, each
        // with its own item lists.
        JSONArray list = post("/prescriptionCenter/open-api/getPrescriptionInfoLists", request).getJSONArray("data");
        assertEquals(2, list.size());
        for (int i = 0; i < 2; i++) {
            assertEquals(1, list.getJSONObject(i).getJSONArray("prescriptionDrugsList").size());
            assertEquals(1, list.getJSONObject(i).getJSONArray("prescriptionDiagnsList").size());
        }
    }

    @Test
    void detailPageKeyOpensTheDetail() throws Exception {
        String claimNo = save(prescription(unique("RX-K")));
        JSONObject request = new JSONObject(new HashMap<>(Map.of("jztClaimNo", claimNo)));
        request.putAll(CHANNEL);
        // detailUrl ends in "=" followed by the key. The code below takes everything after the
        // first '='.
        String url = post("/prescriptionCenter/open-api/getDetailPageUrl", request).getJSONObject("data").getString("detailUrl");
        // the page URL carries the key encoded twice: the page receives it encoded once
        String pageKey = URLDecoder.decode(url.substring(url.indexOf('=') + 1), StandardCharsets.UTF_8);

        // A second decode gives the raw key, which is the form the single-detail endpoint expects.
        request.put("jztClaimNo", URLDecoder.decode(pageKey, StandardCharsets.UTF_8));
        assertEquals(claimNo, post("/prescriptionCenter/open-api/getDetailInfoByEncodeKey", request).getJSONObject("data").getString("jztClaimNo"));
        // the list form decodes the (comma-separated) keys itself
        request.put("jztClaimNo", pageKey);
        assertEquals(claimNo, post("/prescriptionCenter/open-api/getDetailInfoListByEncodeKey", request)
                .getJSONArray("data").getJSONObject(0).getString("jztClaimNo"));
        // A malformed key answers 500.
        request.put("jztClaimNo", "not-a-key");
        assertEquals(500, post("/prescriptionCenter/open-api/getDetailInfoByEncodeKey", request).getIntValue("code"));
    }

    @Test
    void tcmSaveStoresAChineseMedicinePrescription() throws Exception {
        // The Chinese-medicine save uses drugsList and diagnosisList rather than the western field
        // names. It also carries the herbal quantity 7 and a syndrome per diagnosis.
        JSONObject request = JSON.parseObject("{\"hosCode\":\"H003\",\"hosName\":\"中医院\",\"patientName\":\"王五\",\"prescriptionTime\":\"2026-12-17 10:00:00\","
                + "\"bussinessChannel\":\"tcm\",\"bussinessChannelId\":\"C03\",\"quantityOfChineseHerbalMedicinePrescription\":7,"
                + "\"drugsList\":[{\"drugName\":\"黄芪\",\"drugQty\":15,\"drugQtyUnit\":\"g\"}],"
                + "\"diagnosisList\":[{\"diagnosisName\":\"气虚证\",\"chineseMedicineSyndrome\":\"气血两虚\"}]}");
        // A unique prescriptionNo keeps this save from being treated as a repeat of an earlier
        // run.
        request.put("prescriptionNo", unique("RX-CM"));
        String claimNo = post("/prescriptionCenter/open-api/saveCmPrescriptionData", request).getJSONObject("data").getString("jztClaimNo");
        JSONObject detail = post("/prescriptionCenter/getPrescriptionInfo", Map.of("jztClaimNo", claimNo)).getJSONObject("data");
        // The request sets no prescriptionSystemType. The stored 3 is chosen by this endpoint,
        // whereas the base western prescription uses 1.
        assertEquals(3, detail.getIntValue("prescriptionSystemType"));
        // The numeric drugQty of 15 reads back as the text "15".
        assertEquals("15", detail.getJSONArray("prescriptionDrugsList").getJSONObject(0).getString("drugQty"));
        assertEquals("气血两虚", detail.getJSONArray("prescriptionDiagnsList").getJSONObject(0).getString("chineseMedicineSyndrome"));

        // The same request with an unknown actionCode is refused with 500.
        request.put("actionCode", "not-a-code");
        assertEquals(500, post("/prescriptionCenter/open-api/saveCmPrescriptionData", request).getIntValue("code"));
    }

    @Test
    void dailyStatisticsCountPerChannelAndHospital() throws Exception {
        String channel = unique("ST");
        // Yesterday at 10:00 in the form yyyy-MM-dd HH:mm:ss, for example 2026-12-16 10:00:00.
        String yesterday = LocalDate.now().minusDays(1).format(DateTimeFormatter.ISO_LOCAL_DATE) + " 10:00:00";
        for (int i = 0; i < 2; i++) {
            JSONObject p = prescription(unique("RX-S"));
            p.put("bussinessChannelId", channel);
            p.put("prescriptionTime", yesterday);
            save(p);
        }
        // Takes the first 10 characters and drops the dashes, so 2026-12-16 becomes 20261216, the
        // form the stat endpoints take. The same day is used as both start and end.
        String day = yesterday.substring(0, 10).replace("-", "");
        // a saved prescription of a past day already raised that day's count
        Map<String, Object> stat = Map.of("sourceId", "S1", "source", "test", "bussinessChannelId", channel, "startTime", day, "endTime", day);
        assertEquals(2, post("/prescriptionCenter/open-api/getPrescriptionStat", stat).getJSONArray("data").getJSONObject(0).getIntValue("countNumber"));
        // the manual sync recounts the day from the prescriptions
        assertTrue(post("/prescriptionCenter/syncPrescriptionDate", stat).getIntValue("data") >= 1);
        JSONArray rows = post("/prescriptionCenter/open-api/getPrescriptionStat", stat).getJSONArray("data");
        // Both prescriptions share hospital H001 and the channel, so they form one row with count
        // 2. That count holds after the recount, not doubled.
        assertEquals(1, rows.size());
        assertEquals(2, rows.getJSONObject(0).getIntValue("countNumber"));
        assertEquals("测试医院", rows.getJSONObject(0).getString("hosName"));
        // The total has no date range and covers every row of the channel. Here that is the two
        // saves.
        assertEquals(2, post("/prescriptionCenter/open-api/getPrescriptionTotal",
                Map.of("sourceId", "S1", "source", "test", "bussinessChannelId", channel)).getIntValue("data"));
        // end before start is refused
        assertEquals(500, post("/prescriptionCenter/open-api/getPrescriptionStat",
                Map.of("sourceId", "S1", "source", "test", "bussinessChannelId", channel, "startTime", day, "endTime", "20200101")).getIntValue("code"));
    }

    @Test
    void channelTotalsAddStoredDaysToTodaysCount() throws Exception {
        String channel = unique("BZ");
        JSONObject p = prescription(unique("RX-Z"));
        p.put("bussinessChannelId", channel);
        p.put("bussinessChannel", "渠道" + channel);
        save(p);
        // LocalDate.toString gives yyyy-MM-dd, the form this sync takes.
        String today = LocalDate.now().toString();
        // With start and end both today and isAddStat=true, today's count is stored as a day row.
        assertEquals(200, get("/prescriptionCenter/syncAllBizStatData?start=" + today + "&end=" + today + "&isAddStat=true").getIntValue("code"));
        JSONArray totals = post("/prescriptionCenter/back/stat/getPrescriptionBizChannelStat", "").getJSONArray("data");
        // Picks the channel's total. get() throws if the channel is missing, failing the test.
        JSONObject mine = totals.stream().map(o -> (JSONObject) o).filter(o -> channel.equals(o.getString("businessChannelId"))).findFirst().get();
        // the stored day plus today's live count
        assertEquals(2, mine.getIntValue("statCount"));
    }
}
