/*
 * Starts the whole Spring Boot service against a local MariaDB test database and a ZooKeeper
 * registry. It gives subclasses MockMvc request helpers that send the user headers, read the
 * response body as UTF-8 and parse it into a JsonNode. Outside services are Mockito beans whose
 * default answers are set before every test, and a test may re-stub them. JdbcTemplate lets tests
 * seed or check tables directly. approvedInstitution chains the submit and examine endpoints to
 * give a test an approved institution with a code.
 */
package com.garneno.cloud.ba.institutionCenter;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.garneno.cloud.ba.institutionCenter.domain.client.OdyUserClient;
import com.garneno.jk.common.api.BaseResponse;
import com.garneno.jk.common.api.PageResponse;
import com.garneno.jk.intelligence.range.api.DiseaseMatchOpenApi;
import com.garneno.jk.intelligence.range.api.OpenMasterDataApi;
import com.garneno.jk.intelligence.range.request.OpenMasterDataQueryReq;
import com.garneno.jk.intelligence.range.response.OpenDataResp;
import com.garneno.jk.rocketmq.mq.RocketMqProducerService;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.mock.mockito.MockBean;
import org.springframework.boot.test.mock.mockito.SpyBean;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import static org.assertj.core.api.Assertions.assertThat;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.when;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * The started service on a test database of the local MariaDB. The outside CDSS dictionary and the ody user
 * service are answered here; the RocketMQ producer is the real one, watched to see what is sent.
 */
@SpringBootTest(properties = {"spring.datasource.url=jdbc:mariadb://127.0.0.1:3306/institution_center_test?createDatabaseIfNotExist=true",
        "dubbo.registry.address=zookeeper://127.0.0.1:2181"})
@AutoConfigureMockMvc
public abstract class ServiceTestBase {

    // One mapper serves both to serialise non-String request bodies and to parse every response.
    protected static final ObjectMapper MAPPER = new ObjectMapper();

    @Autowired
    protected MockMvc mvc;
    @Autowired
    protected JdbcTemplate jdbc;
    /** registered by @EnableSoaServiceClients under the interface name */
    @MockBean(name = "com.garneno.cloud.ba.institutionCenter.domain.client.OdyUserClient")
    protected OdyUserClient odyUserClient;
    @MockBean
    protected OpenMasterDataApi openMasterDataApi;
    @MockBean
    protected DiseaseMatchOpenApi diseaseMatchOpenApi;
    @SpyBean
    protected RocketMqProducerService rocketMqProducerService;

    @BeforeEach
    void outsideServices() {
        // Every user-code query is answered with the same JSON text listing channels 100001 and
        // 100002.
        when(odyUserClient.querySysCode(any())).thenReturn("{\"data\":{\"sysCode\":\"100001,100002\"}}");
        // dictionary entries are named after their table and code
        when(openMasterDataApi.openPageSearch(any())).thenAnswer(call -> {
            OpenMasterDataQueryReq req = call.getArgument(0);
            PageResponse<OpenDataResp> page = new PageResponse<>();
            // A null rangeCodes list gives an empty page, and null codes are dropped. For example,
            // table D0312003 with codes [3] gives one entry with code 3 and name D0312003:3.
            page.setPageData(req.getRangeCodes() == null ? List.of() : req.getRangeCodes().stream()
                    .filter(code -> code != null).map(code -> entry(code, req.getCodeTableName() + ":" + code)).collect(Collectors.toList()));
            return BaseResponse.success(page);
        });
    }

    protected static OpenDataResp entry(String code, String name) {
        OpenDataResp resp = new OpenDataResp();
        resp.setCode(code);
        resp.setName(name);
        return resp;
    }

    protected static String unique(String prefix) {
        // Eight hex characters of a random UUID keep names and codes apart across tests and runs
        // that share the database.
        return prefix + UUID.randomUUID().toString().substring(0, 8);
    }

    protected JsonNode postJson(String path, Object body) throws Exception {
        // A String body is sent as it is; any other object is serialised with MAPPER first.
        String json = body instanceof String ? (String) body : MAPPER.writeValueAsString(body);
        // The body is read whatever the HTTP status, so a failure shows up as a code or message in
        // the parsed JSON rather than as an exception here.
        return read(mvc.perform(post(path).header("X-User-Id", "7").header("X-User-Name", "tester")
                .contentType(MediaType.APPLICATION_JSON).content(json)).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    protected JsonNode getJson(String path) throws Exception {
        return read(mvc.perform(get(path).header("X-User-Id", "7")).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    private static JsonNode read(String text) throws Exception {
        return MAPPER.readTree(text);
    }

    protected static void assertOk(JsonNode result) {
        // The whole response is attached as the assertion description, so a failing test shows the
        // service's message.
        assertThat(result.path("code").asInt()).as(result.toString()).isEqualTo(200);
    }

    /** submits an institution from channel 100001 and approves it; returns its new institution code */
    protected String approvedInstitution(String name) throws Exception {
        assertOk(postJson("/audit/addInstitution", "{\"institutionInfoAuditVO\":{\"institutionName\":\"" + name
                + "\",\"serviceLicenceNo\":\"L-" + name + "\",\"institutionTypeCode\":\"A1\",\"provinceCode\":\"110000\","
                + "\"channelSourceCode\":\"100001\",\"auditType\":1},"
                + "\"institutionHonorAuditVOList\":[{\"honorWordType\":1,\"honorWord\":\"重点专科\"}],"
                + "\"institutionDepartmentAuditVOList\":[{\"departmentCode\":\"D1\",\"departmentName\":\"内科\","
                + "\"institutionDepartmentVOList\":[{\"departmentCode\":\"D11\",\"departmentName\":\"心内科\"}]}]}"));
        // The audit id is looked up by name, so the name must match a single row. Examining that
        // audit with success and isTest 0 approves it, after which institution_info holds the new
        // code that is returned.
        Long auditId = jdbc.queryForObject("select audit_id from institution_info_audit where institution_name = ?", Long.class, name);
        assertOk(postJson("/audit/examineInstitution", "{\"id\":" + auditId + ",\"auditStatus\":\"success\",\"isTest\":0}"));
        return jdbc.queryForObject("select institution_code from institution_info where institution_name = ?", String.class, name);
    }
}
