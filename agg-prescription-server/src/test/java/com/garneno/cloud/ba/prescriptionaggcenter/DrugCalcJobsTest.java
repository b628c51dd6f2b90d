/*
 * Starts the institution-center and center-pharmacy services from their jars on the ports the base
 * class chose. It seeds their MariaDB test databases over JDBC, then calls two aggregation
 * endpoints through MockMvc. The institution's drug and frequency rows point at the platform's
 * drug and frequency rows through the sku and platform code. Every code carries the `RUN` suffix,
 * so rows left in the databases by earlier runs never match this run's queries.
 */
package com.garneno.cloud.ba.prescriptionaggcenter;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

/**
 * Drug aggregation jobs that join the institution's drug dictionary (institutionCenter) to the
 * platform drug data (center-pharmacy), both run from their jars on their test databases: the
 * drug list with dose and package data, and the dose/days calculator.
 */
class DrugCalcJobsTest extends AggServiceTestBase {

    /**
     * `%s` takes the database name, and the database is created on first connection if it does not
     * exist.
     */
    private static final String DB = "jdbc:mariadb://127.0.0.1:3306/%s?createDatabaseIfNotExist=true&useUnicode=true&characterEncoding=utf8";
    /**
     * The nanosecond clock in base 36, upper-cased. For example, 123456789 gives "21I3V9", so
     * `ORG` would be "H21I3V9" and `SKU` would be "SKU21I3V9".
     */
    private static final String RUN = Long.toString(System.nanoTime(), 36).toUpperCase();
    private static final String ORG = "H" + RUN;
    private static final String SKU = "SKU" + RUN;

    /**
     * The outside route, both jars and the seed rows are all set up before the first test.
     */
    @BeforeAll
    static void servicesAndDictionaries() throws Exception {
        // the store holds none of the drug: the list still carries the platform data
        OUTSIDE.route("/soa/ody.soa.product.backend.ProductReadService/storeProductPage",
                b -> Map.of("code", "0", "data", Map.of("data", List.of(), "total", 0)));
        // The institution service gets its own database, this JVM's RocketMQ name server, and the
        // fake outside server for its intelligence and ouser calls.
        ServiceJar.start("institution-center-server", INSTITUTION_CENTER_PORT,
                "--spring.datasource.url=" + String.format(DB, "institution_center_test"), "--rocketmq.name-server=" + NAME_SERVER,
                "--intelligence.range.url=" + OUTSIDE.url(), "--soa.client.ouser-web.url=" + OUTSIDE.url());
        ServiceJar.start("center-pharmacy-server", CENTER_PHARMACY_PORT,
                "--spring.datasource.url=" + String.format(DB, "center_pharmacy_test"));
        // the institution's dictionary entries as its sync stores them, the platform's drug and frequency
        sql("institution_center_test", "insert into institution_dic_org_drug (code, name, institution_code, application_code, status, drug_source_name,"
                + " drug_specifications, enterprise_cn_name, is_apart, drug_primary_id) values (?, '阿莫西林胶囊', ?, 'myy', 1, '1', '0.25g*24粒', '药企', 1, ?)", "D" + RUN, ORG, SKU);
        // The drug row's `drug_primary_id` equals the platform row's `sku_id`, and the frequency
        // row's `platform_code` equals the platform frequency's code. These two links let the
        // aggregation join the dictionaries.
        sql("institution_center_test", "insert into institution_dic_org_frequency (code, name, institution_code, application_code, status, platform_code)"
                + " values (?, '一日三次', ?, 'myy', 1, ?)", "F" + RUN, ORG, "TID" + RUN);
        // 0.25 g per piece (粒) and 24 pieces per box (盒) give the total package dose of 6 g.
        sql("center_pharmacy_test", "insert into plat_drug_base_info (sku_id, drug_name, base_dose, dose_unit, min_unit, package_num, package_unit,"
                + " total_packaging_dose, is_deleted) values (?, '阿莫西林胶囊', '0.25', 'g', '粒', '24', '盒', '6', 'no')", SKU);
        // Coefficient 3 with duration 1 is read as three doses a day in the calculations below.
        sql("center_pharmacy_test", "insert into plat_use_drug_frequency (code, name, coefficient, duration, frequency, is_deleted)"
                + " values (?, '一日三次', 3, 1, 3, 'no')", "TID" + RUN);
    }

    /**
     * Opens a fresh connection for each statement and binds the values as strings to the
     * placeholders in order, starting at 1. It runs a single update, and the number of values must
     * match the number of placeholders.
     */
    static void sql(String database, String statement, String... values) throws Exception {
        try (Connection connection = DriverManager.getConnection(String.format(DB, database), "root", "");
             PreparedStatement prepared = connection.prepareStatement(statement)) {
            for (int i = 0; i < values.length; i++) {
                prepared.setString(i + 1, values[i]);
            }
            prepared.executeUpdate();
        }
    }

    /**
     * The drug comes from the institution dictionary with dose and package data taken from the
     * platform row. This works even though the store route reports no stock.
     */
    @Test
    void institutionDrugsCarryThePlatformDoseAndPackage() throws Exception {
        // The name filter is only part of the seeded name, and the institution is chosen by `ORG`,
        // so only this run's row can match.
        mockMvc.perform(post("/centerAggPrescription/drug/queryAggregationDrugInfoList").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"businessChannelId\":\"myy\",\"businessChannel\":\"幂药云\",\"orgCode\":\"" + ORG + "\",\"drugName\":\"阿莫西林\",\"searchType\":2,\"storeIds\":[101]}"))
                .andExpect(jsonPath("$.code").value(200))
                .andExpect(jsonPath("$.data[0].drugCode").value("D" + RUN))
                .andExpect(jsonPath("$.data[0].skuId").value(SKU))
                .andExpect(jsonPath("$.data[0].doseValue").value("0.25"))
                .andExpect(jsonPath("$.data[0].packageTotalDose").value("6"));
    }

    /**
     * `isApart` chooses the direction of the calculation. With "1" the days give a number of
     * pieces (粒); with "2" a number of boxes (盒) gives days.
     */
    @Test
    void daysGiveTheNumberOfPiecesAndBoxesGiveTheDays() throws Exception {
        // The prefix is left open with a trailing comma, so each call appends its own last fields
        // and the closing brace.
        String request = "{\"businessChannelId\":\"myy\",\"businessChannel\":\"幂药云\",\"institutionCode\":\"" + ORG + "\",\"applicationId\":\"myy\","
                + "\"drugCode\":\"D" + RUN + "\",\"frequencyCode\":\"F" + RUN + "\",\"singleDoseValue\":\"0.5\",\"singleDoseUnit\":\"g\",";
        // 0.5 g three times a day for 4 days = 6 g = 24 pieces of 0.25 g
        mockMvc.perform(post("/centerAggPrescription/drug/countDrugData").contentType(MediaType.APPLICATION_JSON)
                        .content(request + "\"daysTaken\":\"4\",\"isApart\":\"1\"}"))
                .andExpect(jsonPath("$.data.drugNumber").value(24))
                .andExpect(jsonPath("$.data.drugUnit").value("粒"));
        // 2 boxes of 6 g at 1.5 g a day = 8 days
        mockMvc.perform(post("/centerAggPrescription/drug/countDrugData").contentType(MediaType.APPLICATION_JSON)
                        .content(request + "\"drugNumber\":\"2\",\"isApart\":\"2\"}"))
                .andExpect(jsonPath("$.data.daysTaken").value(8))
                .andExpect(jsonPath("$.data.drugUnit").value("盒"));
    }
}
