/*
 * Drives platform-wide dictionary endpoints end to end; names and codes carry RUN because the test
 * database keeps rows between runs. Some tests create rows through the endpoints and others seed
 * them straight with jdbc, then check that page, list and lookup endpoints join them as expected.
 * Error cases go through call, not ok, so their bussinessCode can be read. The allergy test waits
 * on the spied event processor, because its event is handled asynchronously.
 */
package com.garneno.cloud.ba.idic;

import com.fasterxml.jackson.databind.JsonNode;
import com.garneno.cloud.ba.idic.config.rabbitmq.event.IDicEvent;
import com.garneno.cloud.ba.idic.domain.common.enums.EventTypeEnum;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.argThat;
import static org.mockito.Mockito.timeout;
import static org.mockito.Mockito.verify;
import static org.springframework.http.HttpMethod.GET;
import static org.springframework.http.HttpMethod.POST;
import static org.springframework.http.HttpMethod.PUT;

/** Platform dictionary jobs: age classes, allergies, human classes, diagnoses and diseases, dosage forms, drug ATC codes and ingredients, base drugs, menstruums, pregnancy and lactation levels, unit formulas and units, and drug frequencies and routes. */
class PlatformDictionaryJobsTest extends IdicTestBase {

    @Test
    void ageClassSavedWithCodeAndListed() throws Exception {
        ok(POST, "/platformAgeClass", "{\"name\":\"age" + RUN + "\",\"ageMin\":\"0\",\"ageMax\":\"12\",\"ageUnit\":\"岁\"}");
        JsonNode all = ok(GET, "/platformAgeClass/listAll", null);
        // The server gives each age class a code starting with "NL"; both checks run on the
        // serialised list as a whole.
        assertTrue(all.toString().contains("age" + RUN) && all.toString().contains("\"code\":\"NL"));
    }

    @Test
    void allergySavePublishesEventAndMatchesByName() throws Exception {
        ok(POST, "/platformAllergyInfo", "{\"name\":\"allergy" + RUN + "\"}");
        String code = one("select code from platform_allergy_info where name=?", "allergy" + RUN);
        // The verify succeeds as soon as action is called with an ALLERGY_INFO event for this
        // code, and fails after ten seconds without one.
        verify(dataInfoProcessor, timeout(10000)).action(argThat((IDicEvent e) -> e.getEventType() == EventTypeEnum.ALLERGY_INFO && code.equals(e.getBusinessId())));
        // The page number is passed as "p", beside name and size.
        JsonNode page = ok(GET, "/platformAllergyInfo/matchPlatformAllergyInfo?name=allergy" + RUN + "&p=1&size=5", null);
        assertEquals(code, page.get("records").get(0).get("code").asText());
    }

    @Test
    void duplicateNameIsRejected() throws Exception {
        ok(POST, "/platformHumanClass", "{\"name\":\"crowd" + RUN + "\"}");
        JsonNode again = call(POST, "/platformHumanClass", "{\"name\":\"crowd" + RUN + "\"}");
        // A repeated name is refused with this bussinessCode.
        assertEquals("A-001-801", again.get("bussinessCode").asText());
        // one() would throw if the refused save had stored a second row, so reaching this line
        // already shows one row per name.
        String code = one("select code from platform_human_class where name=?", "crowd" + RUN);
        assertEquals(1, ok(POST, "/platformHumanClass/getByCodes", "[\"" + code + "\"]").size());
    }

    @Test
    void diagnosisLinkedToDiseaseIsCounted() throws Exception {
        ok(POST, "/platformDisease", "{\"name\":\"disease" + RUN + "\"}");
        String disease = one("select code from platform_disease where name=?", "disease" + RUN);
        ok(POST, "/platformDiagnosis", "{\"name\":\"diag" + RUN + "\",\"icd10Code\":\"I" + RUN + "\",\"leavel\":2}");
        String id = one("select id from platform_diagnosis where icd10_code=?", "I" + RUN);
        String code = one("select code from platform_diagnosis where id=?", id);
        // Sent with call so any answer is accepted; the check below only requires the code of an
        // already coded diagnosis to stay the same.
        call(GET, "/platformDiagnosis/initPlatformDiagnosisCode", null);
        assertEquals(code, one("select code from platform_diagnosis where id=?", id));
        // A second diagnosis with the same name and no icd10Code is refused with this
        // bussinessCode.
        assertEquals("A-001-400", call(POST, "/platformDiagnosis", "{\"name\":\"diag" + RUN + "\"}").get("bussinessCode").asText());
        // Links the diagnosis ids to the disease code; ids is a JSON array, so several diagnoses
        // can be linked in one call.
        ok(POST, "/platformDiagnosis/checkRelation", "{\"code\":\"" + disease + "\",\"ids\":[\"" + id + "\"]}");
        JsonNode relation = ok(POST, "/platformDiagnosis/relationPage", "{\"diseaseCode\":\"" + disease + "\",\"icd10Code\":\"I" + RUN + "\"}");
        // The relation page shows the linked diagnosis with status "yes".
        assertEquals("yes", relation.get("records").get(0).get("status").asText());
        JsonNode page = ok(POST, "/platformDisease/page", "{\"name\":\"disease" + RUN + "\"}");
        // The disease page counts linked diagnoses in icdCount, here 1.
        assertEquals(1, page.get("records").get(0).get("icdCount").asInt());
        JsonNode related = ok(POST, "/platformDisease/pageContainsDiagnosis", "{\"code\":\"" + disease + "\"}");
        assertEquals("diag" + RUN, related.get("records").get(0).get("diagnosisName").asText());
    }

    @Test
    void dosageFormUpdated() throws Exception {
        // The dosage form is seeded directly, so the PUT only has to update an existing row.
        jdbc.update("insert into platform_dosageform_info(code,name) values(?,?)", "JX" + RUN, "form" + RUN);
        String id = one("select id from platform_dosageform_info where code=?", "JX" + RUN);
        // The id is written without quotes, as a JSON number.
        ok(PUT, "/platformDosageFormInfo", "{\"id\":" + id + ",\"name\":\"form" + RUN + "\",\"remarks\":\"oral\"}");
        assertEquals("oral", ok(GET, "/platformDosageFormInfo/getById?id=" + id, null).get("remarks").asText());
    }

    @Test
    void drugAtcAndIngredientsFollowTheCompositionCodes() throws Exception {
        String atc = "Z" + RUN;
        ok(POST, "/platformDrugAtc", "{\"atcCode\":\"" + atc + "\",\"classifyName\":\"atc" + RUN + "\",\"classifyNameEn\":\"en" + RUN + "\",\"atcGrade\":\"4\"}");
        ok(POST, "/platformDrugChemicalComposition", "{\"cnName\":\"comp" + RUN + "\",\"atcCode\":\"" + atc + "\"}");
        String comp = one("select code from platform_drug_chemical_composition where cn_name=?", "comp" + RUN);
        // This row is the only link from drug standard code S plus RUN to the composition, and
        // through its ATC code to the ATC entry.
        jdbc.update("insert into platform_drug_ingredient(drug_standard_code,ingredient,ingredient_code) values(?,?,?)", "S" + RUN, "comp" + RUN, comp);
        // The ATC entry is reached from the drug standard code only through the ingredient and
        // composition rows seeded above.
        assertEquals(atc, ok(GET, "/platformDrugAtc/listAtcByDrugStandardCode?drugStandardCode=S" + RUN, null).get(0).get("atcCode").asText());
        assertEquals("comp" + RUN, ok(GET, "/platformDrugIngredient/listDrugIngredients?drugStandardCode=S" + RUN, null).get(0).get("cnName").asText());
        assertEquals("atc" + RUN, ok(GET, "/platformDrugAtc/listAtcClassify?classifyName=atc" + RUN, null).get(0).get("classifyName").asText());
        // A second ATC row that must not show up when the page is filtered by the clicked code.
        jdbc.update("insert into platform_drug_atc(atc_code,classify_name) values(?,?)", "Y" + RUN, "other");
        JsonNode clicked = ok(POST, "/platformDrugAtc/page", "{\"atcCodeByClick\":\"" + atc + "\"}");
        assertEquals(atc, clicked.get("records").get(0).get("atcCode").asText());
        // A total of 1 shows the click filter left out the row with code Y plus RUN.
        assertEquals(1, clicked.get("total").asInt());
        // the id the ingredient page gives is the one update takes
        jdbc.update("insert into platform_drug_base_info(sku_id,platform_drug_code,drug_standard_code,drug_name) values(?,?,?,?)", "I" + RUN, "PI" + RUN, "S" + RUN, "idrug" + RUN);
        String id = ok(POST, "/platformDrugIngredient/page", "{\"drugStandardCode\":\"S" + RUN + "\"}").get("records").get(0).get("id").asText();
        // Fetching by that id returns the same ingredient, with its drug standard code.
        assertEquals("S" + RUN, ok(GET, "/platformDrugIngredient?id=" + id, null).get("drugStandardCode").asText());
        ok(PUT, "/platformDrugIngredient", "{\"id\":" + id + ",\"ingredient\":\"new" + RUN + "\"}");
        // The update by id shows in the database row for S plus RUN.
        assertEquals("new" + RUN, one("select ingredient from platform_drug_ingredient where drug_standard_code=?", "S" + RUN));
    }

    @Test
    void baseDrugFlagShowsTheDrugInTheBaseDrugPage() throws Exception {
        // The same drug standard code S plus RUN is reused here; the page below is filtered by
        // drug name, so the rows from the other test do not count.
        jdbc.update("insert into platform_drug_base_info(sku_id,platform_drug_code,drug_standard_code,drug_name) values(?,?,?,?)", "K" + RUN, "P" + RUN, "S" + RUN, "drug" + RUN);
        // The ext row starts at 'no', so reading "yes" later proves the update by its id.
        jdbc.update("insert into platform_drugs_ext_info(platform_drug_code,drug_standard_code,is_base_drug) values(?,?,'no')", "P" + RUN, "S" + RUN);
        String extId = one("select id from platform_drugs_ext_info where platform_drug_code=?", "P" + RUN);
        ok(PUT, "/platformDrugBaseInfo/updateBaseDrugProperties", "{\"id\":" + extId + ",\"isBaseDrug\":\"yes\"}");
        JsonNode page = ok(POST, "/platformDrugBaseInfo/pageBaseDrugProperties", "{\"drugName\":\"drug" + RUN + "\"}");
        assertEquals("yes", page.get("records").get(0).get("isBaseDrug").asText());
    }

    @Test
    void menstruumRelatedToDrugListsIt() throws Exception {
        jdbc.update("insert into platform_drug_base_info(sku_id,platform_drug_code,drug_standard_code,drug_name) values(?,?,?,?)", "M" + RUN, "PM" + RUN, "SM" + RUN, "mdrug" + RUN);
        ok(POST, "/platformDrugMenstruumDic", "{\"drugName\":\"men" + RUN + "\",\"menstruumSpecifications\":\"100ml\",\"specifications\":\"100ml\"}");
        String code = one("select code from platform_drug_menstruum_dic where drug_name=?", "men" + RUN);
        // related "yes" links the listed drug codes to this menstruum.
        ok(POST, "/platformDrugMenstruumDic/relatedPlatformDrugs", "{\"code\":\"" + code + "\",\"platformDrugCodes\":[\"PM" + RUN + "\"],\"related\":\"yes\"}");
        assertEquals("mdrug" + RUN, ok(POST, "/platformDrugMenstruumDic/pageDrugLists", "{\"code\":\"" + code + "\"}").get("records").get(0).get("drugName").asText());
        // The lookup by drug standard code finds the menstruum linked through the drug code PM
        // plus RUN.
        assertEquals(code, ok(GET, "/platformDrugMenstruumDic/getPlatformDrugMenstruumRelateByScs?drugStandardCode=SM" + RUN, null).get("code").asText());
        JsonNode drug = ok(POST, "/platformDrugBaseInfo/pageMenstruumProperties", "{\"drugName\":\"mdrug" + RUN + "\",\"menstruumCode\":\"" + code + "\"}").get("records").get(0);
        // Three fields joined into one string are compared at once, and isRelated shows the drug
        // linked to this menstruum.
        assertEquals("mdrug" + RUN + "/SM" + RUN + "/yes", drug.get("drugName").asText() + "/" + drug.get("drugStandardCode").asText() + "/" + drug.get("isRelated").asText());
    }

    @Test
    void pregnancyAndLactationLevels() throws Exception {
        ok(POST, "/platformGestationalInfo", "{\"componentCode\":\"G" + RUN + "\",\"grade\":\"D\",\"useDrugRoute\":\"po\",\"useTime\":\"3\",\"useTimeSuffix\":\"月\"}");
        // useTime and useTimeSuffix are stored together in use_time, joined by a hyphen: "3" and
        // the suffix give "3-" plus that suffix.
        assertEquals("3-月", one("select use_time from platform_gestational_info where component_code=?", "G" + RUN));
        ok(POST, "/platformLactationInfo", "{\"componentCode\":\"L" + RUN + "\",\"grade\":\"L2\"}");
        // The time window is wide enough that the row just created falls inside it.
        assertEquals("L2", ok(POST, "/platformLactationInfo/page", "{\"componentCode\":\"L" + RUN + "\",\"beginTime\":\"2000-01-01 00:00:00\",\"endTime\":\"2999-01-01 00:00:00\"}").get("records").get(0).get("grade").asText());
    }

    @Test
    void unitFormulaStoredAsJsonAndListedBack() throws Exception {
        // formulaList is an array of unit, factor and common unit entries.
        ok(POST, "/platformUnitConversionFormula/addFormulaInfo", "{\"ucfName\":\"ucf" + RUN + "\",\"commonUnits\":\"mg\",\"formulaList\":[{\"unit\":\"g\",\"factor\":1000,\"commonUnits\":\"mg\"}]}");
        JsonNode list = ok(POST, "/platformUnitConversionFormula/list", "{}");
        assertTrue(list.toString().contains("ucf" + RUN));
        ok(POST, "/platformUnitDic", "{\"name\":\"u" + RUN + "\",\"type\":\"dose\"}");
        // The stored type "dose" comes back with a display name in typeName, compared as it
        // stands.
        assertEquals("剂量单位", ok(POST, "/platformUnitDic/page", "{\"name\":\"u" + RUN + "\"}").get("records").get(0).get("typeName").asText());
    }

    @Test
    void frequencyAndRouteSync() throws Exception {
        ok(POST, "/platformUseDrugFrequency/syncIncrementData", "[{\"syncCode\":\"F" + RUN + "\",\"name\":\"freq" + RUN + "\",\"coefficient\":\"3\"}]");
        // The code is assigned by the server, so the row is found by its syncCode.
        String code = one("select code from platform_use_drug_frequency where sync_code=?", "F" + RUN);
        assertEquals("freq" + RUN, ok(GET, "/platformUseDrugFrequency/getByCode?code=" + code, null).get("name").asText());
        String route = "{\"syncCode\":\"R" + RUN + "\",\"name\":\"route" + RUN + "\"}";
        // The same route twice in one batch still leaves one route with that name.
        ok(POST, "/platformUseDrugRoute/syncIncrementData", "[" + route + "," + route + "]");
        assertEquals(1, ok(GET, "/platformUseDrugRoute/listRoute?name=route" + RUN, null).size());
    }

    @Test
    void batchUpdateCodesKeepsGivenCodes() throws Exception {
        // Rows with a code and no sync_code, inserted directly.
        jdbc.update("insert into platform_use_drug_route(code,name) values(?,?)", "TJ" + RUN, "keep" + RUN);
        jdbc.update("insert into platform_use_drug_frequency(code,name) values(?,?)", "PC" + RUN, "keep" + RUN);
        ok(GET, "/platformUseDrugRoute/batchUpdateCodes", null);
        ok(GET, "/platformUseDrugFrequency/batchUpdateCodes", null);
        // The sync_code filter picks out the seeded row, whose code must survive the batch code
        // update.
        assertEquals("TJ" + RUN, one("select code from platform_use_drug_route where name=? and sync_code is null", "keep" + RUN));
        assertEquals("PC" + RUN, one("select code from platform_use_drug_frequency where name=? and sync_code is null", "keep" + RUN));
    }
}
