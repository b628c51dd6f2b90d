/*
 * Integration tests that run each xxl-job handler the way the executor does, by looking it up by
 * its registered name and calling execute with a string parameter, then check the database with
 * the inherited jdbc template. Most tests first create data through the inherited prescription,
 * save and unique helpers, or by plain SQL, and then assert on the rows or tables a job run leaves
 * behind. The unique helper keeps claim numbers and channels apart between tests, so each
 * assertion can target only its own rows.
 */
package com.garneno.cloud.ba.prescriptionCenter;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.garneno.cloud.ba.prescriptionCenter.job.DoShardingDataTask;
import com.garneno.cloud.ba.prescriptionCenter.util.EncryptUtils;
import com.xxl.job.core.biz.model.ReturnT;
import com.xxl.job.core.executor.XxlJobExecutor;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The xxl-job handlers, each run as the executor runs it (handler looked up by its registered name),
 * and the expiry delay queue started at boot.
 */
class XxlJobHandlersTest extends PrescriptionCenterTestBase {

    /**
     * Suffix in yyyyMM form for the current month's split tables, computed once when the class
     * loads.
     */
    private static final String YYYYMM = DateTimeFormatter.ofPattern("yyyyMM").format(LocalDate.now());

    /**
     * Bypasses the scheduler: the handler runs synchronously on the test thread, so its effects
     * are in the database once this returns.
     */
    private ReturnT<String> run(String handler, String param) throws Exception {
        return XxlJobExecutor.loadJobHandler(handler).execute(param);
    }

    /**
     * Counts matching tables in the prescription_center_test schema, so the result is 1 if the
     * table exists and 0 if not.
     */
    private int tables(String name) {
        return jdbc.queryForObject("select count(*) from information_schema.tables where table_schema = 'prescription_center_test' and table_name = ?",
                Integer.class, name);
    }

    @Test
    void createTableJobMakesNextMonthsTablesAndHistoryCopiesThisMonthsRows() throws Exception {
        // An empty parameter makes the job create the split tables for the next month.
        assertEquals(ReturnT.SUCCESS_CODE, run("createPrescriptionTableJob", "").getCode());
        String next = DateTimeFormatter.ofPattern("yyyyMM").format(LocalDate.now().plusMonths(1));
        assertEquals(1, tables("prescription_drugs_split_" + next));

        // The claim number carries the current month, like the split table the row should land in.
        String claimNo = unique("H1-" + YYYYMM + "01000000000");
        // the flag routes the next statement to the logic (old) table
        DoShardingDataTask.setSyncDate(1);
        // create_time of now() places the row in this month, the range the history run copies
        // from.
        jdbc.update("insert into prescription_center_prescription_info (jzt_claim_no, prescription_no, create_time) values (?, ?, now())", claimNo, unique("RX-H"));
        // The "history" parameter copies this month's rows from the logic table into the month
        // table.
        assertEquals(ReturnT.SUCCESS_CODE, run("createPrescriptionTableJob", "history").getCode());
        assertEquals(1, jdbc.queryForObject("select count(*) from prescription_info_split_" + YYYYMM + " where jzt_claim_no = ?", Integer.class, claimNo));

        // consistency: a row missing from the month table is copied again from the logic table
        jdbc.execute("delete from prescription_info_split_" + YYYYMM + " where jzt_claim_no = '" + claimNo + "'");
        // Start time one hour back (3600_000 ms), in the format the job parses, so the row
        // inserted above falls inside the checked window.
        String since = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 3600_000));
        assertEquals(ReturnT.SUCCESS_CODE, run("prescriptionConsistent", since).getCode());
        assertEquals(1, jdbc.queryForObject("select count(*) from prescription_info_split_" + YYYYMM + " where jzt_claim_no = ?", Integer.class, claimNo));
        // the copy now has another id: remove both, or a later history run would copy the row a second time
        jdbc.execute("delete from prescription_info_split_" + YYYYMM + " where jzt_claim_no = '" + claimNo + "'");
        // The flag covers a single statement, so it is set again before the logic-table row is
        // deleted.
        DoShardingDataTask.setSyncDate(1);
        jdbc.update("delete from prescription_center_prescription_info where jzt_claim_no = ?", claimNo);
    }

    @Test
    void validityJobInvalidatesExpiredPrescriptions() throws Exception {
        JSONObject p = prescription(unique("RX-V"));
        // A far-future time lets save accept the prescription as valid before the row is expired
        // by hand below.
        p.put("prescriptionEffectiveTime", "2099-01-01 00:00:00");
        String claimNo = save(p);
        // Updated straight in the table, so the row is already expired when the job scans it.
        jdbc.update("update prescription_center_prescription_info set prescription_effective_time = '2020-01-01 00:00:00' where jzt_claim_no = ?", claimNo);
        assertEquals(ReturnT.SUCCESS_CODE, run("prescriptionValidTaks", "").getCode());
        // valid_state "0" marks the prescription as invalid.
        assertEquals("0", jdbc.queryForObject("select valid_state from prescription_center_prescription_info where jzt_claim_no = ?", String.class, claimNo));
    }

    @Test
    void delayQueueInvalidatesAPrescriptionWhenItExpires() throws Exception {
        JSONObject p = prescription(unique("RX-Q"));
        // Expires two seconds after saving, within the polling window below.
        p.put("prescriptionEffectiveTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 2000)));
        String claimNo = save(p);
        assertEquals("1", jdbc.queryForObject("select valid_state from prescription_center_prescription_info where jzt_claim_no = ?", String.class, claimNo));
        String state = "1";
        // Polls at most 20 times, every 500 ms, about 10 seconds in all, and stops as soon as the
        // state leaves "1".
        for (int i = 0; i < 20 && "1".equals(state); i++) {
            Thread.sleep(500);
            state = jdbc.queryForObject("select valid_state from prescription_center_prescription_info where jzt_claim_no = ?", String.class, claimNo);
        }
        assertEquals("0", state);
    }

    @Test
    void imageJobMovesPublicImagesToObsAndRefusesLoopbackOnes() throws Exception {
        JSONObject p = prescription(unique("RX-I"));
        p.put("prescriptionImageUrl", publicImage("/rx.png"));
        p.put("doctorImage", publicImage("/doctor.jpg"));
        String claimNo = save(p);
        // the same image host, reached through loopback
        String loopback = "http://localhost:" + IMAGES.getAddress().getPort() + "/rx.png";
        JSONObject local = prescription(unique("RX-I"));
        local.put("prescriptionImageUrl", loopback);
        String localNo = save(local);
        // One run handles both saved prescriptions.
        assertEquals(ReturnT.SUCCESS_CODE, run("PrescriptionImg", "").getCode());

        String sql = "select prescription_image_url, prescription_image_url_origin, doctor_image from prescription_center_prescription_info where jzt_claim_no = ?";
        Map<String, Object> row = jdbc.queryForMap(sql, claimNo);
        // Image columns are stored encrypted, so they are decrypted before any comparison.
        String moved = EncryptUtils.decrypt((String) row.get("prescription_image_url"));
        assertTrue(moved.startsWith("http://127.0.0.1:" + OBS_PORT + "/zyy-ehospital-public/"), moved);
        // The bytes downloaded from the new location must equal the served image.
        assertArrayEquals(IMAGE, download(moved));
        assertArrayEquals(IMAGE, download(EncryptUtils.decrypt((String) row.get("doctor_image"))));
        // The column ending in _origin keeps the URL that was first submitted.
        assertEquals(p.getString("prescriptionImageUrl"), EncryptUtils.decrypt((String) row.get("prescription_image_url_origin")));
        Map<String, Object> refused = jdbc.queryForMap(sql, localNo);
        // A refused image leaves an empty URL, but its origin column still records the loopback
        // address.
        assertEquals("", refused.get("prescription_image_url"));
        assertEquals(loopback, EncryptUtils.decrypt((String) refused.get("prescription_image_url_origin")));
    }

    @Test
    void statJobsCountYesterdayAndBackfillOldDays() throws Exception {
        String channel = unique("SJ");
        LocalDate yesterday = LocalDate.now().minusDays(1);
        JSONObject p = prescription(unique("RX-SJ"));
        p.put("bussinessChannelId", channel);
        // Prescribed yesterday, the only day the daily job counts.
        p.put("prescriptionTime", yesterday + " 08:00:00");
        save(p);
        JSONObject old = prescription(unique("RX-SJ"));
        old.put("bussinessChannelId", channel);
        // Prescribed on a day that only the history backfill reaches.
        old.put("prescriptionTime", "2021-08-05 08:00:00");
        save(old);
        // Clears any stat rows for this channel, so the counts asserted come only from the jobs
        // below.
        jdbc.update("delete from prescription_stat_day where bussiness_channel_id = ?", channel);

        assertEquals(ReturnT.SUCCESS_CODE, run("PrescriptionStatDayJob", "").getCode());
        // BASIC_ISO_DATE gives yyyyMMdd, the same form as date_of_int.
        String day = yesterday.format(DateTimeFormatter.BASIC_ISO_DATE);
        assertEquals(1, jdbc.queryForObject("select count_number from prescription_stat_day where bussiness_channel_id = ? and date_of_int = ?",
                Integer.class, channel, day));

        // the backfill starts below the earliest stored day
        jdbc.update("delete from prescription_stat_day where date_of_int < '20210901'");
        // The backfill counts the days below the earliest day still stored.
        assertEquals(ReturnT.SUCCESS_CODE, run("PrescriptionHistoryStatJob", "").getCode());
        assertEquals(1, jdbc.queryForObject("select count_number from prescription_stat_day where bussiness_channel_id = ? and date_of_int = '20210805'",
                Integer.class, channel));
    }

    @Test
    void bizChannelJobStoresYesterdaysChannelTotals() throws Exception {
        String channel = unique("BJ");
        LocalDate yesterday = LocalDate.now().minusDays(1);
        // The claim number carries yesterday in yyyyMMdd form.
        String claimNo = unique("H1-" + yesterday.format(DateTimeFormatter.BASIC_ISO_DATE) + "000000000");
        // Inserted with yesterday's create_time at noon, so the job that totals yesterday picks it
        // up.
        jdbc.update("insert into prescription_center_prescription_info (jzt_claim_no, prescription_no, bussiness_channel_id, bussiness_channel, create_time) "
                + "values (?, ?, ?, '渠道', ?)", claimNo, unique("RX-BJ"), channel, yesterday + " 12:00:00");
        assertEquals(ReturnT.SUCCESS_CODE, run("BizChannelStatByDayJob", "").getCode());
        // The channel is unique, so exactly one prescription adds to its total.
        assertEquals(1, jdbc.queryForObject("select stat_count from prescription_stat_biz_total where business_channel_id = ?", Integer.class, channel));
    }

    @Test
    void archiveJobMovesLogsOlderThanSixMonths() throws Exception {
        String claimNo = unique("OLD");
        // A row dated well over six months back, which the job must archive.
        jdbc.update("insert into prescription_center_operation_log (jzt_claim_no, error_type, error_msg, create_time) values (?, 'select', 'old', '2020-01-01')", claimNo);
        // No create_time is given, so the column default applies and the row stays in the live
        // table.
        jdbc.update("insert into prescription_center_operation_log (jzt_claim_no, error_type, error_msg) values (?, 'select', 'new')", claimNo);
        // The archive table name ends with today's date in yyyyMMdd form.
        String archive = "prescription_center_operation_log_" + DateTimeFormatter.BASIC_ISO_DATE.format(LocalDate.now());
        // the job makes one archive table a day
        jdbc.execute("drop table if exists " + archive);
        assertEquals(ReturnT.SUCCESS_CODE, run("LogDataArchiveJob", "").getCode());
        // queryForObject fails unless exactly one row matches, so the old row is the only one
        // archived.
        assertEquals("old", jdbc.queryForObject("select error_msg from " + archive + " where jzt_claim_no = ?", String.class, claimNo));
        // Exactly one row may match here too, which also shows that the old row has left the live
        // table.
        assertEquals("new", jdbc.queryForObject("select error_msg from prescription_center_operation_log where jzt_claim_no = ?", String.class, claimNo));
    }
}
