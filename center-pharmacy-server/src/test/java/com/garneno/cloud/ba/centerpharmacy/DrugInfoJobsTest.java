/*
 * Drives the drug-information endpoints over HTTP and checks their JSON against the seeded rows.
 * The assertions rely on SPU 501 having SKU 1001 under S11 and SKU 1002 under S28 and S35, with
 * S11 made of compositions C001 and C002. The last test goes through the local NER server, so the
 * entity names it checks are phrases of the specification text.
 */
package com.garneno.cloud.ba.centerpharmacy;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;

/**
 * Drug base info, ingredients, chemical composition, ATC and specification jobs.
 */
class DrugInfoJobsTest extends CenterPharmacyTestBase {

    @Test
    void drugBaseInfoLookups() throws Exception {
        // Standard code S11 maps to SKU 1001 alone.
        post("/platBaseDrugInfo/listByDrugScsCode", "{\"drugCscCodes\":[\"S11\"]}")
                .andExpect(jsonPath("$.data[*].skuId", contains("1001")));
        // Page 2 of size 1 gives the second of the two name matches, SKU 1002, with its two
        // standard codes joined by a comma.
        post("/platBaseDrugInfo/pageByParam", "{\"drugName\":\"阿莫\",\"current\":2,\"size\":1}")
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.records[0].skuId").value("1002"))
                .andExpect(jsonPath("$.data.records[0].drugScsCode").value("S28,S35"));
        // The plain page joins all of the drug's standard codes into S11,S28,S35.
        post("/platBaseDrugInfo/page", "{\"current\":1,\"size\":10}")
                .andExpect(jsonPath("$.data.records[0].drugStandardCode").value("S11,S28,S35"));
        // The result is a map keyed by SPU id, listing that SPU's codes in order.
        post("/platBaseDrugInfo/getDrugStandardCodesBySpuId", "[\"501\"]")
                .andExpect(jsonPath("$.data.501", contains("S11", "S28", "S35")));
        // Each row pairs a requested standard code with its SKU.
        post("/platBaseDrugInfo/selectSkuIdByDrugCscCodes", "[\"S35\"]")
                .andExpect(jsonPath("$.data[0].drugCscCode").value("S35"))
                .andExpect(jsonPath("$.data[0].skuId").value("1002"));
        post("/platBaseDrugInfo/selectDrugInfoByDrugCscCodesWithExtInfo", "[\"S28\"]")
                .andExpect(jsonPath("$.data[0].productName").value("阿莫西林"));
        get("/platBaseDrugInfo/selectDrugInfoBySkuIds?skuIds=1001,1003")
                .andExpect(jsonPath("$.data[*].skuId", contains("1001")));
        post("/platBaseDrugInfo/getInjectionFluidInfoBySkuIds", "[\"1002\"]")
                .andExpect(jsonPath("$.data[0].value").value("2"));
        // The body is the bare SPU id, and totalPackagingDose comes back as the string "0".
        post("/platBaseDrugInfo/getBySpuId", "501")
                .andExpect(jsonPath("$.data.productName").value("阿莫西林"))
                .andExpect(jsonPath("$.data.totalPackagingDose").value("0"));
        post("/platBaseDrugInfo/spuDrugCscCodeList", "{\"businessChannel\":\"q\",\"businessChannelId\":\"q\",\"spuId\":\"501\",\"current\":1,\"size\":10}")
                .andExpect(jsonPath("$.data.total").value(2));
        // An empty id list is answered with code 500, not an empty array.
        post("/platBaseDrugInfo/getAllDrugStandardCodeBySpuId", "[]")
                .andExpect(jsonPath("$.code").value(500));
        // Same codes as the per-SPU map above, this time as a flat list whose order is not
        // checked.
        post("/platBaseDrugInfo/getAllDrugStandardCodeBySpuId", "[\"501\"]")
                .andExpect(jsonPath("$.data", containsInAnyOrder("S11", "S28", "S35")));
        // S40 matches nothing, so only SKU 1001 comes back.
        post("/platBaseDrugInfo/getCommonJntdrugs", "[\"S11\",\"S40\"]")
                .andExpect(jsonPath("$.data[*].skuId", contains("1001")));
        // With duplicateSku=true the requested SKU itself is in the result.
        post("/platBaseDrugInfo/listByDrugScsCodeForDup?duplicateSku=true", "{\"skuId\":[\"1002\"]}")
                .andExpect(jsonPath("$.data[*].skuId", contains("1002")));
        get("/platBaseDrugInfo/listBySpuIdDup?spiId=501").andExpect(jsonPath("$.data.spuId").value("501"));
        // This response uses the snake_case key generic_name.
        post("/platBaseDrugInfo/getDrugInfoBySpuId", "501").andExpect(jsonPath("$.data.generic_name").value("阿莫西林"));
        // Grouping by S35 returns one group per SKU, each with its codes comma-joined: S11, then
        // S28,S35.
        post("/platBaseDrugInfo/getGroupSpuInfoByDrugCscCode", "{\"drugCdsCode\":\"S35\"}")
                .andExpect(jsonPath("$.data.spuGroupInfos[*].drugStandardCode", contains("S11", "S28,S35")));
        // packageNum comes back as the string "24".
        post("/platBaseDrugInfo/findPlatDrugBaseInfoBySpuId", "501").andExpect(jsonPath("$.data.packageNum").value("24"));
        post("/platBaseDrugInfo/selectDrugInfoByDrugCscCodes", "[\"S35\"]").andExpect(jsonPath("$.data[*].skuId", contains("1002")));
        // Same paging as the pageByParam request above through another endpoint: total 2, with SKU
        // 1002 on page 2.
        post("/platBaseDrugInfo/getPagesOfBaseInfoByCondition", "{\"drugName\":\"阿莫\",\"current\":2,\"size\":1}")
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.records[0].skuId").value("1002"));
    }

    @Test
    void ingredientsAndComponents() throws Exception {
        get("/platformDrugIngredient/listDrugIngredients?drugStandardCode=S11")
                .andExpect(jsonPath("$.data[*].code", contains("C001", "C002")));
        // The result maps each SKU to its ingredient names joined by ';'; SKU 1002 has no key at
        // all.
        post("/platformDrugIngredient/listBySkuIds", "[\"1001\",\"1002\"]")
                .andExpect(jsonPath("$.data.1001").value("阿莫西林;克拉维酸"))
                .andExpect(jsonPath("$.data.1002").doesNotExist());
        post("/platformDrugIngredient/getCompInfosByDrugCscCode", "[\"S11\"]")
                .andExpect(jsonPath("$.data[*].compName", contains("阿莫西林", "克拉维酸")));
        // The ATC codes of all ingredients are joined by ';' and repeats are kept, so J01CA04
        // appears twice; the request's drugCoding is echoed back.
        post("/platformDrugIngredient/drugRefChemicalListByDrugBaiscInfos", "{\"upcs\":[{\"drugCscCode\":\"S11\",\"drugCoding\":\"D1\"}]}")
                .andExpect(jsonPath("$.data[0].actCodes").value("J01CA04;J01CR02;J01CA04"))
                .andExpect(jsonPath("$.data[0].drugCoding").value("D1"));
        // Returns J01CA04 and each of its ancestor prefixes J, J01, J01C and J01CA, in no fixed
        // order.
        post("/platformDrugIngredient/getAllParantCodesByActCode", "[{\"actOrCompoCode\":\"J01CA04\",\"drugCscCode\":\"S11\"}]")
                .andExpect(jsonPath("$.data[*].actOrCompoCode", containsInAnyOrder("J", "J01", "J01C", "J01CA", "J01CA04")));
        get("/platformDrugIngredient/listDrugIngredientsBySpuId?spuId=501")
                .andExpect(jsonPath("$.data", hasSize(2)));
        get("/platformDrugIngredient/listDrugIngredientsBySkuId?skuId=1001")
                .andExpect(jsonPath("$.data[*].code", contains("C001", "C002")));
        post("/platformDrugIngredient/listByDrugStandardCode", "[\"S11\"]")
                .andExpect(jsonPath("$.data.S11").value("阿莫西林;克拉维酸"));
        // Ingredient codes are joined by ';' for each standard code.
        post("/platformDrugIngredient/drugRefChemicalListByDrugStandardCode", "[{\"drugCscCode\":\"S11\"}]")
                .andExpect(jsonPath("$.data[0].codes").value("C001;C002"));
    }

    @Test
    void chemicalCompositionDictionary() throws Exception {
        // cnName matches a fragment, which here finds only C002.
        post("/platformDrugChemicalComposition/page", "{\"cnName\":\"克拉\",\"current\":1,\"size\":10}")
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].code").value("C002"));
        post("/platformDrugChemicalComposition/listNameByCodes", "[\"C001\"]")
                .andExpect(jsonPath("$.data[0].cnName").value("阿莫西林"));
        // An empty code list returns business code A-001-404 instead of data.
        post("/platformDrugChemicalComposition/listNameByCodes", "[]")
                .andExpect(jsonPath("$.bussinessCode").value("A-001-404"));
        get("/platformDrugChemicalComposition/getById?id=2").andExpect(jsonPath("$.data.code").value("C002"));
        get("/platformDrugChemicalComposition/listAll").andExpect(jsonPath("$.data[*].code", contains("C001", "C002")));
    }

    @Test
    void atcClassification() throws Exception {
        // The total of 5 counts every match, while the page holds only the two rows asked for.
        post("/platformDrugAtc/page", "{\"atcCodeByClick\":\"J01CA04\",\"current\":1,\"size\":2}")
                .andExpect(jsonPath("$.data.total").value(5))
                .andExpect(jsonPath("$.data.records", hasSize(2)));
        // ingredient codes and ATC codes are ';'-joined: both compositions' ATC leaves are found
        get("/platformDrugAtc/listAtcByDrugStandardCode?drugStandardCode=S11")
                .andExpect(jsonPath("$.data[*].atcCode", contains("J01CA04", "J01CR02")));
        get("/platformDrugAtc/listAtcClassify").andExpect(jsonPath("$.data", hasSize(6)));
        get("/platformDrugAtc/getById?id=3").andExpect(jsonPath("$.data.atcCode").value("J01C"));
    }

    @Test
    void specificationSearchParsesWithNer() throws Exception {
        // The diagnoses come from the local NER server splitting the specification text at
        // full-width commas, giving 中耳炎 then 咽炎 for the first SKU.
        post("/platDrugSpecification/search", "{\"businessChannel\":\"b\",\"businessChannelId\":\"b\",\"skuIds\":[1001,1009]}")
                .andExpect(jsonPath("$.data[0].diagnosiss[*].name", contains("中耳炎", "咽炎")))
                .andExpect(jsonPath("$.data[0].contraindications[*].name", contains("青霉素过敏")));
        // stored analyses are reused; a forced re-parse replaces them instead of adding to them
        post("/platDrugSpecification/search", "{\"businessChannel\":\"b\",\"businessChannelId\":\"b\",\"genericName\":\"阿莫西林\",\"resRequestAI\":1}")
                .andExpect(jsonPath("$.data[0].diagnosiss", hasSize(2)));
        // An unknown generic name returns the message that the specification does not exist.
        post("/platDrugSpecification/search", "{\"businessChannel\":\"b\",\"businessChannelId\":\"b\",\"genericName\":\"无此药\"}")
                .andExpect(jsonPath("$.message").value("说明书不存在"));
        // Without the business channel fields the call fails with code 500.
        post("/platDrugSpecification/search", "{\"genericName\":\"阿莫西林\"}")
                .andExpect(jsonPath("$.code").value(500));
        // The returned URL carries the SKU id as its query parameter.
        post("/platDrugSpecification/getOpenSpecificationUrl", "{\"businessChannel\":\"b\",\"businessChannelId\":\"b\",\"skuId\":\"1001\"}")
                .andExpect(jsonPath("$.data").value("http://localhost:8081/specification/open?skuId=1001"));
    }
}
