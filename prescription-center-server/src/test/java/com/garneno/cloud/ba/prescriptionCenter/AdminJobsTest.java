/*
 * Exercises the sharding admin and maintenance endpoints through the shared started service, then
 * checks their effects directly: dictionary values and tables through JdbcTemplate, stored objects
 * as files under OBS_DATA. Calls go through the base class's post and get, which return the parsed
 * JSON reply. Tests name their rows and tables with unique suffixes so that runs against the
 * shared database don't collide.
 */
package com.garneno.cloud.ba.prescriptionCenter;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * Sharding admin (ShardingTableController) and the maintenance endpoints (FixProblemController).
 */
class AdminJobsTest extends PrescriptionCenterTestBase {

    @Test
    void shardingStatusIsKeptInTheDictionary() throws Exception {
        // The switch is a query parameter with an empty body. queryForObject requires exactly one
        // sys_dict_item row of type shardingjdbc and throws on zero or several.
        assertEquals(200, post("/prescriptionCenter/setShardingStatus?status=true", "").getIntValue("code"));
        assertEquals("true", jdbc.queryForObject("select value from sys_dict_item where type = 'shardingjdbc'", String.class));
        // Setting false second leaves the dictionary with sharding off once this test ends.
        post("/prescriptionCenter/setShardingStatus?status=false", "");
        assertEquals("false", jdbc.queryForObject("select value from sys_dict_item where type = 'shardingjdbc'", String.class));
    }

    @Test
    void syncShardingDataMakesTheMonthTablesOfTheRange() throws Exception {
        // The parameters are named startDate and endTime, both in yyyyMMdd form. 20250301 to
        // 20250331 spans only March, so table 202503 is expected.
        assertEquals(200, post("/prescriptionCenter/syncShardingData?startDate=20250301&endTime=20250331", "").getIntValue("code"));
        assertEquals(1, jdbc.queryForObject("select count(*) from information_schema.tables where table_schema = 'prescription_center_test' "
                + "and table_name = 'prescription_diagns_split_202503'", Integer.class));
        // a range starting after the end's day of month still makes the start month's tables
        jdbc.execute("drop table if exists prescription_diagns_split_202402");
        // Start day 15 is greater than end day 10, so the range crosses into March. February's
        // table 202402 must still appear.
        assertEquals(200, post("/prescriptionCenter/syncShardingData?startDate=20240215&endTime=20240310", "").getIntValue("code"));
        assertEquals(1, jdbc.queryForObject("select count(*) from information_schema.tables where table_schema = 'prescription_center_test' "
                + "and table_name = 'prescription_diagns_split_202402'", Integer.class));
        // The space in the start time is URL-encoded as %20. Only the 200 code is asserted.
        assertEquals(200, post("/prescriptionCenter/prescriptionConsistent?startTime=2099-01-01%2000:00:00", "").getIntValue("code"));
    }

    @Test
    void decryptReadsAStoredValue() throws Exception {
        String claimNo = save(prescription(unique("RX-D")));
        String stored = jdbc.queryForObject("select hos_name from prescription_center_prescription_info where jzt_claim_no = ?", String.class, claimNo);
        // The stored value is URL-encoded so that any reserved characters in it survive the query
        // string unchanged.
        JSONObject result = get("/prescriptionCenter/decrypt?data=" + URLEncoder.encode(stored, StandardCharsets.UTF_8));
        assertEquals("测试医院", result.getString("data"));
    }

    @Test
    void archiveDataMovesOlderLogsToTheNamedTable() throws Exception {
        String claimNo = unique("ARC");
        // claimNo looks like ARC-1a2b3c4d. substring(4) drops "ARC-", giving
        // prescription_center_operation_log_1a2b3c4d.
        String table = "prescription_center_operation_log_" + claimNo.substring(4);
        // create_time 2019-05-05 lies before dateStr 2019-06-01, so this row counts as older.
        jdbc.update("insert into prescription_center_operation_log (jzt_claim_no, error_msg, create_time) values (?, 'x', '2019-05-05')", claimNo);
        assertEquals(200, get("/prescriptionCenter/archiveData?tableName=" + table + "&dateStr=2019-06-01").getIntValue("code"));
        // The endpoint creates the named table. Reading the claim number back from it shows the
        // row was copied there.
        assertEquals(claimNo, jdbc.queryForObject("select jzt_claim_no from " + table, String.class));
        jdbc.execute("drop table " + table);
    }

    @Test
    void fixImgReportsHowManyItHandled() throws Exception {
        // The body is a page request: page 1, 10 per page.
        JSONObject result = post("/prescriptionCenter/fixImg", "{\"current\":1,\"size\":10}");
        assertEquals(200, result.getIntValue("code"));
        // The reply's data is a message that begins with this text and is followed by the handled
        // count.
        assertEquals(true, result.getString("data").startsWith("处理成功，size="));
    }

    @Test
    void testEndpointStoresEachImageOfTheListInObs() throws Exception {
        // A snapshot of every path taken before the call, so that objects written by other tests
        // are not counted.
        Set<Path> before = Files.walk(OBS_DATA).collect(Collectors.toSet());
        // Two URLs joined by a comma form the list the endpoint splits. Both point at the image
        // host, because loopback hosts are refused.
        String img = publicImage("/a.png") + "," + publicImage("/b.jpg");
        assertEquals(200, post("/prescriptionCenter/test?isOldVersion=1&img=" + img, "").getIntValue("code"));
        // Only regular files count, so the bucket and key directories the store creates are
        // excluded.
        List<Path> added = Files.walk(OBS_DATA).filter(f -> Files.isRegularFile(f) && !before.contains(f)).collect(Collectors.toList());
        assertEquals(2, added.size(), added.toString());
        for (Path object : added) {
            assertArrayEquals(IMAGE, Files.readAllBytes(object));
        }
    }
}
