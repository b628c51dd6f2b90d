/*
 * Checks the /institutionInfo and /cloud/institution read endpoints against an institution that
 * ServiceTestBase.approvedInstitution creates and approves. It also checks the dictionary
 * endpoints against the mocked master-data API. The base-class stub names each dictionary entry
 * table:code. So an expected value such as D0312003:3 shows that the service passed table D0312003
 * and range code 3 through unchanged. When a test needs other master-data calls, it stubs them
 * itself before calling the endpoint.
 */
package com.garneno.cloud.ba.institutionCenter;

import com.fasterxml.jackson.databind.JsonNode;
import com.garneno.jk.common.api.BaseResponse;

import org.junit.jupiter.api.Test;

import java.util.List;

import static org.assertj.core.api.Assertions.assertThat;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.when;

/**
 * Job: institution info (pages, usable and approved lists, detail, CDSS dictionaries, city and tree lookups).
 */
class InstitutionInfoTest extends ServiceTestBase {

    @Test
    void approvedInstitutionAppearsInThePagesAndDetail() throws Exception {
        String name = unique("信息医院");
        String code = approvedInstitution(name);

        // Page requests use p and size for paging, and filtering by the unique name leaves a
        // single record.
        JsonNode page = postJson("/institutionInfo/queryPage", "{\"p\":1,\"size\":10,\"institutionName\":\"" + name + "\"}");
        JsonNode row = page.path("data").path("records").get(0);
        assertThat(row.path("institutionCode").asText()).isEqualTo(code);
        assertThat(row.path("sourceCode").asText()).isEqualTo("100001");
        // This value is what the stubbed dictionary returns for table D0312004 and the type code
        // A1 sent by approvedInstitution. It shows the service resolved the type code through the
        // master-data API.
        assertThat(row.path("institutionTypeName").asText()).isEqualTo("D0312004:A1");

        // A totalNumber of exactly 1 shows that the filter by the approved code matches only this
        // institution.
        JsonNode usable = postJson("/institutionInfo/queryPageUsableOrg", "{\"p\":1,\"size\":10,\"institutionCode\":\"" + code + "\"}");
        assertThat(usable.path("data").path("pageInfo").path("totalNumber").asInt()).isEqualTo(1);
        JsonNode approved = postJson("/institutionInfo/getPageInstitutionInfoInSuccessd", "{\"p\":1,\"size\":10,\"institutionCodes\":[\"" + code + "\"]}");
        assertThat(approved.path("data").path("pageData").get(0).path("institutionName").asText()).isEqualTo(name);

        JsonNode detail = postJson("/institutionInfo/queryDetail", "{\"institutionCode\":\"" + code + "\"}");
        // The detail places the current approved data under currentDate, nested in the same shape
        // as a submission body.
        assertThat(detail.path("data").path("currentDate").path("institutionInfoAuditVO").path("institutionName").asText()).isEqualTo(name);
        JsonNode byState = postJson("/institutionInfo/getListByNameAndState", "{\"institutionName\":\"" + name + "\",\"checkState\":\"success\",\"p\":1,\"size\":10}");
        // With checkState success, the lookup by name must return the approved institution's code
        // inside institutionInfoDetail.
        assertThat(byState.path("data").path("institutionInfoDetail").path("institutionInfoAuditVO").path("institutionCode").asText()).isEqualTo(code);
        JsonNode cloud = postJson("/cloud/institution/pageDetail", "{\"p\":1,\"size\":10,\"sourceCode\":\"100001\",\"institutionNameLike\":\"" + name + "\"}");
        assertThat(cloud.path("data").path("pageData").get(0).path("institutionCode").asText()).isEqualTo(code);
    }

    @Test
    void dictionariesAreAnsweredFromTheCdssMasterData() throws Exception {
        JsonNode dict = postJson("/institutionInfo/queryDict", "{\"codeTableName\":\"D0312003\",\"rangeCodes\":[\"3\"]}");
        assertThat(dict.path("data").get(0).path("name").asText()).isEqualTo("D0312003:3");

        // These stubs apply only within this test. The city, cascade and tree lookups below are
        // expected to echo these entries rather than the table:code names that openPageSearch
        // gives.
        when(openMasterDataApi.hierarchicalQueries(any())).thenReturn(BaseResponse.success(List.of(entry("110000", "北京市"))));
        when(openMasterDataApi.getTreeMedicalInstitution()).thenReturn(BaseResponse.success(List.of(entry("A", "医院"))));
        assertThat(postJson("/institutionInfo/queryCityDict/v2", "{\"codeTableName\":\"D0303002\"}").path("data").get(0).path("name").asText()).isEqualTo("北京市");
        assertThat(postJson("/institutionInfo/tree", "{}").path("data").get(0).path("code").asText()).isEqualTo("A");
        // The older city endpoint takes the table name as a query parameter instead of in the
        // body, and must give the same first entry as v2.
        assertThat(postJson("/institutionInfo/queryCityDict?codeTableName=D0303002", "{}").path("data").get(0).path("name").asText()).isEqualTo("北京市");
        assertThat(postJson("/institutionInfo/queryDictCascade", "{\"codeTableName\":\"D0303002\"}").path("data").get(0).path("code").asText()).isEqualTo("110000");
        assertThat(postJson("/institutionInfo/getDictInfo", "{\"dictType\":\"D0312003\",\"codes\":[\"3\"]}").path("data").get(0).path("name").asText()).isEqualTo("D0312003:3");
    }

    @Test
    void anAmbiguousNameIsRefusedByTheStateLookup() throws Exception {
        String name = unique("同名医院");
        approvedInstitution(name);
        // A second institution_info row with the same name, written directly, makes the name
        // ambiguous. The lookup by name and state must then refuse with a message instead of
        // picking one of the two rows.
        jdbc.update("insert into institution_info (institution_code, institution_name) values (?, ?)", unique("X"), name);
        JsonNode byState = postJson("/institutionInfo/getListByNameAndState", "{\"institutionName\":\"" + name + "\",\"checkState\":\"success\",\"p\":1,\"size\":10}");
        assertThat(byState.path("message").asText()).contains("机构名称不唯一");
    }
}
