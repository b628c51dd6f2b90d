/*
 * Drives the /audit endpoints of the running service through the MockMvc helpers of
 * ServiceTestBase. Each test checks the JSON response and, where the response cannot show it, the
 * rows written to the institution_info_audit, institution_audit and institution_info tables. Every
 * test builds its own institution name with unique, so tests share one database but each finds
 * only its own rows. The submission helper builds the request body that each test starts from.
 * Tests vary that body by passing extra fields or by replacing the channel code or audit type in
 * the string.
 */
package com.garneno.cloud.ba.institutionCenter;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Job: institution info audit (submit, modify, page, detail, channel sources under /audit).
 */
class InstitutionInfoAuditTest extends ServiceTestBase {

    /**
     * Builds a minimal submission for channel 100001 with audit type 1. The extra text is spliced
     * in just before the closing braces, so it must start with a comma; for example, extra
     * ",\"isTest\":0" gives ...\"auditType\":1,\"isTest\":0}}. The licence number is derived from
     * the name, so each unique name also gives its own licence number.
     */
    private static String submission(String name, String extra) {
        return "{\"institutionInfoAuditVO\":{\"institutionName\":\"" + name + "\",\"serviceLicenceNo\":\"L-" + name
                + "\",\"channelSourceCode\":\"100001\",\"auditType\":1" + extra + "}}";
    }

    @Test
    void submittedInstitutionIsListedWithItsDetail() throws Exception {
        String name = unique("待审医院");
        assertOk(postJson("/audit/addInstitution", submission(name, "")));

        // The name filter together with auditStatus=report narrows the page to the row just
        // submitted, which is why get(0) is read without checking the size.
        JsonNode page = getJson("/audit/queryAuditInstitutionInfo?institutionName=" + name + "&auditStatus=report&current=1&size=10");
        assertOk(page);
        JsonNode row = page.path("data").path("records").get(0);
        assertThat(row.path("channelSourceName").asText()).isEqualTo("幂健康业务系统");
        assertThat(row.path("auditerType").asText()).isEqualTo("save");

        JsonNode detail = getJson("/audit/queryAuditInstitutionDetails?institutionId=" + row.path("id").asLong());
        assertOk(detail);
        assertThat(detail.toString()).contains(name);
        // A first-time submission has no earlier approved data, so the detail carries no
        // old-institution object.
        assertThat(detail.path("data").path("oldInstitutionInfoDetail").isObject()).isFalse();
        assertThat(getJson("/audit/getChannelSource").path("data").toString()).contains("100001");
    }

    @Test
    void dropdownsAndTheSynchronousAutoAudit() throws Exception {
        assertThat(getJson("/audit/type").path("data").get(0).path("type").asText()).isEqualTo("save");
        assertThat(getJson("/audit/status").path("data").toString()).contains("report");
        String name = unique("同步医院");
        // Changing auditType to 2 and sending isTest selects the synchronous path. Its answer must
        // carry the same institution code that the service stored in institution_info, which is
        // read back by name.
        JsonNode added = postJson("/audit/addAuditInstitutionSyn", submission(name, ",\"isTest\":0").replace("\"auditType\":1", "\"auditType\":2"));
        assertThat(added.path("data").path("orgCode").asText())
                .isEqualTo(jdbc.queryForObject("select institution_code from institution_info where institution_name = ?", String.class, name));
    }

    @Test
    void aSecondPendingSubmissionIsRefused() throws Exception {
        String name = unique("重复医院");
        assertOk(postJson("/audit/addInstitution", submission(name, "")));
        JsonNode again = postJson("/audit/addInstitution", submission(name, ""));
        // The same name is submitted while the first submission is still pending, so the second
        // call must be refused with a message.
        assertThat(again.path("message").asText()).contains("已存在待审核数据");
    }

    @Test
    void unknownChannelSourceAndAutoAuditWithoutIsTestAreRefused() throws Exception {
        // Two cases are each expected to fail with a message naming the problem: a channel code
        // the service does not know, and audit type 2 sent without isTest.
        JsonNode unknown = postJson("/audit/addInstitution", submission(unique("来源医院"), "").replace("100001", "999999"));
        assertThat(unknown.path("message").asText()).contains("还未支持该来源编码");
        JsonNode auto = postJson("/audit/addInstitution", submission(unique("自动医院"), "").replace("\"auditType\":1", "\"auditType\":2"));
        assertThat(auto.path("message").asText()).contains("isTest");
    }

    @Test
    void modificationOfAnApprovedInstitutionKeepsTheOldDataAsSnapshot() throws Exception {
        String name = unique("修改医院");
        String code = approvedInstitution(name);
        // Sending the approved institution's code makes this submission a change to that
        // institution. The distinctive tel value lets the queries below pick this submission
        // rather than the audit row written when the institution was approved.
        assertOk(postJson("/audit/addInstitution", submission(name, ",\"institutionCode\":\"" + code + "\",\"tel\":\"010-1\"")));

        // The update_json snapshot must contain the institution code. The audit row joined through
        // audit_id must be typed update rather than save.
        String snapshot = jdbc.queryForObject("select update_json from institution_info_audit where institution_code = ? and tel = '010-1'", String.class, code);
        assertThat(snapshot).contains(code);
        assertThat(jdbc.queryForObject("select a.auditer_type from institution_audit a join institution_info_audit i on i.audit_id = a.id where i.tel = '010-1' and i.institution_code = ?", String.class, code)).isEqualTo("update");
    }
}
