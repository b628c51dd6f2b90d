/*
 * Exercises the drug aggregation endpoints through MockMvc against fake outside services. The
 * fakes answer from two static maps, `STORES` and `STOCK`. `@BeforeAll` fills the maps and
 * registers every route on the shared `OUTSIDE` server. Each route reads the maps when it is
 * called, so a test that changes an entry changes the next answer. That is why the rename test
 * puts the original name back. Tests run against the same maps in any order, so each leaves them
 * as it found them.
 */
package com.garneno.cloud.ba.prescriptionaggcenter;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.hamcrest.Matchers;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.ResultActions;

/**
 * Drug aggregation (DrugAggInfoController) against the merchant, product, store-goods and fence
 * services: stores holding a drug set, and the store list with drugs, delivery and distance.
 */
class DrugAggJobsTest extends AggServiceTestBase {

    /** store id -> name, latitude, longitude, merchant id */
    private static final Map<Long, Object[]> STORES = new ConcurrentHashMap<>();
    /** "store:sku" -> stock, price */
    private static final Map<String, Object[]> STOCK = new ConcurrentHashMap<>();

    /**
     * This must run before any test, because every endpoint call reaches these routes.
     */
    @BeforeAll
    static void outsideServices() {
        // Latitude and longitude are stored as strings; the fence route parses them. Merchant 11
        // is the only one the delivery route marks as store-delivering, so store 101 gets
        // `isStoreDelivery` 1 and store 102 gets 0.
        STORES.put(101L, new Object[]{"一号店", "30.50", "114.30", 11L});
        STORES.put(102L, new Object[]{"二号店", "30.60", "114.40", 12L});
        // With two of each drug needed, store 101 covers both (10 and 3 in stock). Store 102
        // covers neither: it has 1 of 5001 and no 5002.
        STOCK.put("101:5001", new Object[]{10, "12.50"});
        STOCK.put("101:5002", new Object[]{3, "8.00"});
        STOCK.put("102:5001", new Object[]{1, "12.00"});
        OUTSIDE.route("/soa/ody.soa.merchant.StoreService/queryStoreBasicInfoPageByParams", b -> {
                    // A request with no `storeIds`, or an empty list, matches every store: `ids`
                    // returns an empty list for a missing node.
                    List<Long> ids = ids(b.path("data").path("storeIds"));
                    List<Map<String, Object>> rows = STORES.entrySet().stream().filter(e -> ids.isEmpty() || ids.contains(e.getKey()))
                            .map(e -> Map.<String, Object>of("storeId", e.getKey(), "storeName", e.getValue()[0], "latitude", e.getValue()[1],
                                    "longitude", e.getValue()[2], "merchantId", e.getValue()[3])).collect(Collectors.toList());
                    // `total` equals the row count, so one page always holds every match.
                    return Map.of("code", "0", "data", Map.of("data", rows, "total", rows.size()));
                })
                .route("/soa/ody.soa.merchant.StoreService/queryStoreInfoByStoreIdsList", b -> Map.of("code", "0",
                        "data", ids(b.path("data").path("storeIds")).stream().distinct().filter(STORES::containsKey)
                                .map(id -> Map.of("storeId", id, "storeName", STORES.get(id)[0])).collect(Collectors.toList())))
                .route("/soa/ody.soa.merchant.MerchantService/queryMerchantDeliveryByMerchantIds", b -> Map.of("code", "0",
                        "data", ids(b.path("data").path("orgIds")).stream().map(id -> Map.of("orgId", id, "isStoreDelivery", id == 11L ? 1 : 0,
                                "isExpressDelivery", 1)).collect(Collectors.toList())))
                .route("/soa/ody.soa.product.backend.ProductReadService/storeProductPage", b -> {
                    // `storeIdList` arrives as numbers and `codeList` as text. Each `STOCK` key is
                    // split at ':' into its store and sku halves for the match.
                    List<Long> stores = ids(b.path("data").path("storeIdList"));
                    List<String> skus = texts(b.path("data").path("codeList"));
                    // Stock keeps its numeric form here. `costPrice` and `canSale` are the same
                    // for every row.
                    List<Map<String, Object>> rows = STOCK.entrySet().stream()
                            .filter(e -> stores.contains(Long.valueOf(e.getKey().split(":")[0])) && skus.contains(e.getKey().split(":")[1]))
                            .map(e -> Map.<String, Object>of("storeId", Long.valueOf(e.getKey().split(":")[0]), "code", e.getKey().split(":")[1],
                                    "stock", e.getValue()[0], "price", e.getValue()[1], "costPrice", "5.00", "canSale", 1))
                            .collect(Collectors.toList());
                    return Map.of("code", "0", "data", Map.of("data", rows, "total", rows.size()));
                })
                .route("/storegoods/commonChannelSkuInfoSearch", b -> {
                    // This service takes store ids as text and compares them with the text half of
                    // the key. It returns stock as a string and signals success with code "200"
                    // rather than "0".
                    List<String> stores = texts(b.path("storeIds"));
                    List<String> skus = texts(b.path("skuIds"));
                    List<Map<String, Object>> rows = STOCK.entrySet().stream()
                            .filter(e -> stores.contains(e.getKey().split(":")[0]) && skus.contains(e.getKey().split(":")[1]))
                            .map(e -> Map.<String, Object>of("storeId", e.getKey().split(":")[0], "skuId", e.getKey().split(":")[1],
                                    "stock", String.valueOf(e.getValue()[0]), "price", e.getValue()[1])).collect(Collectors.toList());
                    return Map.of("code", "200", "data", Map.of("pageData", rows));
                })
                .route("/geolocation/fender/checkPointsInRangeSingle", b -> {
                    // The `id` must name a store in `STORES`, and only the first point of the
                    // request is checked.
                    Object[] store = STORES.get(Long.valueOf(b.path("id").asText()));
                    JsonNode point = b.path("points").get(0);
                    // A point is inside when latitude (y) and longitude (x) are each within 0.05°
                    // of the store. For example, 30.51/114.31 is 0.01° from store 101 and inside,
                    // but 0.09° from store 102 and outside.
                    boolean inside = Math.abs(Double.parseDouble((String) store[1]) - point.path("y").asDouble()) < 0.05
                            && Math.abs(Double.parseDouble((String) store[2]) - point.path("x").asDouble()) < 0.05;
                    return Map.of("code", "200", "data", inside);
                });
    }

    /**
     * `asLong` also parses text such as "101". A missing node has no elements, so the result is
     * then empty.
     */
    private static List<Long> ids(JsonNode array) {
        List<Long> ids = new ArrayList<>();
        array.forEach(n -> ids.add(n.asLong()));
        return ids;
    }

    /**
     * `asText` turns the number 101 into "101", so either form of id matches a text key.
     */
    private static List<String> texts(JsonNode array) {
        List<String> texts = new ArrayList<>();
        array.forEach(n -> texts.add(n.asText()));
        return texts;
    }

    /**
     * `selection` is spliced in as bare key/value pairs, with no braces, between the fixed fields.
     * Every query asks for drugs 5001 and 5002, two of each.
     */
    private ResultActions queryStoreDrug(String selection) throws Exception {
        return mockMvc.perform(post("/centerAggPrescription/drug/queryStoreDrug").contentType(MediaType.APPLICATION_JSON)
                .content("{\"businessChannelId\":\"myy\",\"businessChannel\":\"myy\",\"drugType\":2," + selection
                        + ",\"drugSimpleInfos\":[{\"drugCode\":\"5001\",\"skuNeedNumber\":2},{\"drugCode\":\"5002\",\"skuNeedNumber\":2}]}"));
    }

    /**
     * Store 101 meets both needs and store 102 neither, so the set counts as available because of
     * store 101 alone. Store 102's entry still lists its partial stock.
     */
    @Test
    void storeDrugQueryTellsWhichStoresHoldTheWholeDrugSet() throws Exception {
        queryStoreDrug("\"searchType\":2,\"storeIds\":[101,102]")
                .andExpect(jsonPath("$.code").value(200))
                .andExpect(jsonPath("$.data.existsAllInStore").value(true))
                .andExpect(jsonPath("$.data.stockDetails[?(@.storeId==101)].allInStore").value(true))
                .andExpect(jsonPath("$.data.stockDetails[?(@.storeId==101)].storeName").value("一号店"))
                // store 102 lacks 5002 and holds one 5001 where two are needed
                .andExpect(jsonPath("$.data.stockDetails[?(@.storeId==102)].allInStore").value(false))
                .andExpect(jsonPath("$.data.stockDetails[?(@.storeId==102)].drugs[0].storeStock").value(1));
    }

    /**
     * First a channel query that sends no store ids loads every store with its current name. Then
     * store 101 is renamed, and a query by id must return the new name. A name kept from the first
     * call on the same thread would fail the check. MockMvc runs both requests on the test thread.
     */
    @Test
    void storeNamesOfAnEarlierChannelQueryAreNotReusedOnTheSameThread() throws Exception {
        queryStoreDrug("\"searchType\":1,\"channelCode\":\"CH1\"").andExpect(jsonPath("$.code").value(200));
        // The name is changed inside the shared array, so the routes see it on their next call
        // without re-registering.
        STORES.get(101L)[0] = "一号店（新）";
        try {
            queryStoreDrug("\"searchType\":2,\"storeIds\":[101]")
                    .andExpect(jsonPath("$.data.stockDetails[0].storeName").value("一号店（新）"));
        } finally {
            // This restores the name for the other tests, which expect "一号店" whatever order they
            // run in.
            STORES.get(101L)[0] = "一号店";
        }
    }

    @Test
    void storeSearchByStoreIdsNeedsStoreIds() throws Exception {
        // Search type 2 means a search by store ids, so leaving them out is rejected with code 400
        // and this message.
        queryStoreDrug("\"searchType\":2")
                .andExpect(jsonPath("$.code").value(400))
                .andExpect(jsonPath("$.msg").value("按指定店铺ID组查询店铺id组为空"));
    }

    /**
     * The user's position equals store 101's coordinates, so its `userDistance` is 0.0. The
     * address lies 0.01° north and east of it. The address is inside store 101's fence and outside
     * store 102's.
     */
    @Test
    void storeListCarriesDrugsDeliveryFenceAndDistance() throws Exception {
        // Distance check: 0.01° of latitude is about 1112 m and 0.01° of longitude at 30.5° is
        // about 958 m, so √(1112² + 958²) ≈ 1467 m. This figure belongs to store 101, so the check
        // expects store 101 first. Store 101 holds both skus, which gives two drug rows.
        mockMvc.perform(post("/centerAggPrescription/drug/queryStoreDrugInfoList").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"businessChannelId\":\"myy\",\"businessChannel\":\"myy\",\"channelCode\":\"CH1\",\"skuIds\":[\"5001\",\"5002\"],"
                                + "\"storeIds\":[\"101\",\"102\"],\"searchType\":2,\"addressLongitude\":114.31,\"addressLatitude\":30.51,"
                                + "\"longitude\":114.30,\"latitude\":30.50}"))
                .andExpect(jsonPath("$.code").value(200))
                .andExpect(jsonPath("$.data[?(@.storeId=='101')].electronicFence").value(true))
                .andExpect(jsonPath("$.data[?(@.storeId=='102')].electronicFence").value(false))
                .andExpect(jsonPath("$.data[?(@.storeId=='101')].isStoreDelivery").value(1))
                .andExpect(jsonPath("$.data[?(@.storeId=='102')].isStoreDelivery").value(0))
                .andExpect(jsonPath("$.data[?(@.storeId=='101')].userDistance").value(0.0))
                // 0.01° north and east of the store at latitude 30.5: about 1.47 km
                .andExpect(jsonPath("$.data[0].addressDistancd", Matchers.closeTo(1467.0, 5.0)))
                .andExpect(jsonPath("$.data[?(@.storeId=='101')].storeDrugDTOList.length()").value(2));
    }
}
