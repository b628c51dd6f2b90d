/*
 * Drives the institution audit endpoints through ServiceTestBase, checking results in the database
 * with jdbc and the published message through the mocked rocketMqProducerService. Approval must
 * copy the institution into its live tables and publish it. Rejection must leave no
 * institution_info row. A request built without the helper must get a non-200 code.
 */
package com.garneno.cloud.ba.institutionCenter;

import com.fasterxml.jackson.databind.JsonNode;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionInfoAuditDetails;

import org.junit.jupiter.api.Test;

import java.nio.charset.StandardCharsets;
import org.mockito.ArgumentCaptor;

import static org.assertj.core.api.Assertions.assertThat;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.verify;

/**
 * Job: institution audit (POST /audit/examineInstitution).
 */
class InstitutionAuditTest extends ServiceTestBase {

    @Test
    void approvalCopiesTheInstitutionAndPublishesIt() throws Exception {
        String name = unique("审核医院");
        String code = approvedInstitution(name);

        assertThat(code).startsWith("H");
        // Rows are found by the returned institution code and then by id; the department count and
        // honor word below are what approvedInstitution's submission is expected to produce.
        Long id = jdbc.queryForObject("select id from institution_info where institution_code = ?", Long.class, code);
        assertThat(jdbc.queryForObject("select application_code from institution_channle_relation where institution_id = ?", String.class, id)).isEqualTo("100001");
        assertThat(jdbc.queryForObject("select count(*) from institution_department where institution_id = ?", Integer.class, id)).isEqualTo(2);
        assertThat(jdbc.queryForObject("select honor_word from institution_honor where institution_id = ?", String.class, id)).isEqualTo("重点专科");
        // The auditor is found by joining the audit to its detail row through audit_id, keyed on
        // the unique name.
        assertThat(jdbc.queryForObject("select auditer_id from institution_audit a join institution_info_audit i on i.audit_id = a.id where i.institution_name = ?", String.class, name)).isEqualTo("7");

        ArgumentCaptor<Object> body = ArgumentCaptor.forClass(Object.class);
        // Captures every async send with this topic and tag; getValue returns the last one, which
        // is expected to describe this institution.
        verify(rocketMqProducerService, atLeastOnce()).sendAsyncDefault(eq("zyy_institution_topic"), eq("report_state"), body.capture());
        InstitutionInfoAuditDetails sent = (InstitutionInfoAuditDetails) body.getValue();
        assertThat(sent.getInstitutionInfoAuditVO().getInstitutionCode()).isEqualTo(code);
        assertThat(sent.getInstitutionInfoAuditVO().getProvinceName()).isEqualTo("D0303002:110000");
    }

    @Test
    void rejectionKeepsTheInstitutionOut() throws Exception {
        String name = unique("驳回医院");
        assertOk(postJson("/audit/addInstitution", "{\"institutionInfoAuditVO\":{\"institutionName\":\"" + name
                + "\",\"serviceLicenceNo\":\"L-" + name + "\",\"channelSourceCode\":\"100001\",\"auditType\":1}}"));
        // The unique name makes this lookup return exactly one audit id.
        Long auditId = jdbc.queryForObject("select audit_id from institution_info_audit where institution_name = ?", Long.class, name);

        assertOk(postJson("/audit/examineInstitution", "{\"id\":" + auditId + ",\"auditStatus\":\"fail\",\"remark\":\"资料不全\"}"));

        assertThat(jdbc.queryForObject("select audit_status from institution_audit where id = ?", String.class, auditId)).isEqualTo("fail");
        // The rejected institution must not appear in institution_info at all.
        assertThat(jdbc.queryForObject("select count(*) from institution_info where institution_name = ?", Integer.class, name)).isZero();
    }

    @Test
    void examiningWithoutAUserIsRefused() throws Exception {
        // Built with mvc directly instead of postJson, carrying only the content type and body;
        // any code other than 200 in the response body passes.
        JsonNode result = MAPPER.readTree(mvc.perform(org.springframework.test.web.servlet.request.MockMvcRequestBuilders
                .post("/audit/examineInstitution").contentType("application/json").content("{\"id\":1,\"auditStatus\":\"success\"}"))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
        assertThat(result.path("code").asInt()).isNotEqualTo(200);
    }
}
