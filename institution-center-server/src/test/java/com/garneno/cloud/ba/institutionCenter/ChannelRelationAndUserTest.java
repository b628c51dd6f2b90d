/*
 * Calls the channel-relation and user-source endpoints through ServiceTestBase and checks that the
 * returned data contains the expected application code and the names taken from settings.
 */
package com.garneno.cloud.ba.institutionCenter;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Jobs: channel relations (POST /InstitutionChannleRelation/queryApp) and user source info (POST /userSourceInfo).
 */
class ChannelRelationAndUserTest extends ServiceTestBase {

    @Test
    void applicationsOfApprovedInstitutionsAreListed() throws Exception {
        // An approved institution is created first so that queryApp has at least one application
        // to list.
        approvedInstitution(unique("渠道医院"));
        JsonNode apps = postJson("/InstitutionChannleRelation/queryApp", "{}");
        assertOk(apps);
        assertThat(apps.path("data").toString()).contains("\"applicationCode\":\"100001\"", "幂健康业务系统");
    }

    @Test
    void theUsersSourceCodesAreNamedFromTheSettings() throws Exception {
        // No setup is done here: the expected name comes from the settings alone.
        JsonNode sources = postJson("/userSourceInfo", "{}");
        assertOk(sources);
        assertThat(sources.path("data").toString()).contains("智药店业务系统");
    }
}
