/*
 * Drives the message-reminder endpoints through MockMvc against stubbed outside services, then
 * checks the bodies those services were sent. The stubs are registered once for the whole class,
 * so every test sees the same data: employee D001 maps to user 9001, and any other employee number
 * gets an empty map. The tests treat the bodies OUTSIDE returns for PUSH and READ as shared across
 * tests, which declare no order. So checks read the latest push, search for a test's own numbers,
 * or compare a count taken before the call with one taken after.
 */
package com.garneno.cloud.ba.prescriptionaggcenter;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

/**
 * Message reminders (SendMsgController): each request is turned into a msgcenter event push for
 * the doctor found through the inquiry, employee and account centres.
 */
class SendMsgJobsTest extends AggServiceTestBase {

    /**
     * The same two constants key both the stub routes and the body lookups, so a path changed here
     * stays in step on both sides.
     */
    private static final String PUSH = "/api/event/push";
    private static final String READ = "/api/inner/msg/read";

    @BeforeAll
    static void outsideCentres() {
        // Each route answers a path with a function of the parsed request body. The order lookup
        // echoes inquiryNo and always lists employee D001. The employee lookup returns useId 9001
        // only for employeeNo D001. The user query returns a mobile when the JSON text of
        // data.userIds contains 9001, so ["19001"] would match too. Push always reports success,
        // and read echoes businessTag back as data.
        OUTSIDE.route("/inquiry/order/queryOrder", b -> Map.of("inquiryNo", b.path("inquiryNo").asText(),
                        "inquiryEmployees", List.of(Map.of("centerEmployeeId", "D001", "institutionCode", "ORG1", "name", "张医生")),
                        "inquiryPatient", Map.of("name", "李四", "gender", 1, "age", 30, "ageUnit", "岁")))
                .route("/employee/getEmployeeDetailByEmployeeNo", b -> "D001".equals(b.path("employeeNo").asText())
                        ? Map.of("useId", "9001", "phoneNo", "13800000001") : Map.of())
                .route("/soa/ody.soa.ouser.EmployeeService/queryEmployeeByParam", b -> Map.of("code", "0",
                        "data", b.path("data").path("userIds").toString().contains("9001") ? List.of(Map.of("mobile", "13800000009")) : List.of()))
                .route(PUSH, b -> Map.of("status", 200, "data", Map.of("allSucc", true)))
                .route(READ, b -> Map.of("status", 200, "data", b.path("businessTag").asText()));
    }

    /**
     * Throws IndexOutOfBoundsException when no push body exists yet, since the index is then -1.
     */
    private JsonNode lastPush() {
        List<JsonNode> pushes = OUTSIDE.bodies(PUSH);
        return pushes.get(pushes.size() - 1);
    }

    /**
     * Scene 3 of performance PF-T1: the assertions expect the tags of scenes 1 and 2 to be marked
     * read, then a push under PF-T1-3, that is performanceNo, a dash and the scene.
     */
    @Test
    void inquiryEndMarksEarlierRemindersReadAndPushesTheEndNode() throws Exception {
        mockMvc.perform(post("/centerAggPrescription/msg/doctorInquiryMsgSend").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"businessChannel\":\"myy\",\"businessChannelId\":\"myy\",\"inquiryNo\":\"INQ-T1\",\"inquiryOrderChannel\":\"myy\","
                                + "\"performanceNo\":\"PF-T1\",\"performanceType\":1,\"scene\":3,\"doctorEmployeeID\":\"D001\"}"))
                .andExpect(jsonPath("$.code").value(200));

        List<String> readTags = OUTSIDE.bodies(READ).stream().map(b -> b.path("businessTag").asText()).collect(Collectors.toList());
        // contains rather than containsExactly, because other tests may also have produced read
        // bodies.
        assertThat(readTags).contains("PF-T1-1", "PF-T1-2");
        JsonNode push = lastPush();
        assertThat(push.path("nodeCode").asText()).isEqualTo("INQUIRY_OUT");
        assertThat(push.path("businessId").asInt()).isEqualTo(1001);
        // 9001 is the useId the employee-detail stub returns for D001; the request itself carries
        // only the employee number.
        assertThat(push.path("innerList").get(0).path("userId").asLong()).isEqualTo(9001L);
        assertThat(push.path("innerList").get(0).path("businessTag").asText()).isEqualTo("PF-T1-3");
        // The patient name comes from the order stub's inquiryPatient, looked up by inquiryNo.
        assertThat(push.path("innerList").get(0).path("params").path("PATIENT_NAME").asText()).isEqualTo("李四");
    }

    /**
     * The user id is given directly here; with sendWays [1,2] the test expects no inner message
     * and one SMS to the mobile the user-query stub returns for 9001.
     */
    @Test
    void sessionTimeOutIsSentAsSmsOnlyToTheDoctorsMobile() throws Exception {
        mockMvc.perform(post("/centerAggPrescription/msg/inquirySessionTimeOutMsgSend").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"businessChannel\":\"myy\",\"businessChannelId\":\"myy\",\"docotorUserID\":\"9001\",\"doctorName\":\"张医生\","
                                + "\"inquiryOrderChannel\":\"myy\",\"inquiryType\":1,\"scene\":1,\"sendWays\":[1,2]}"))
                .andExpect(jsonPath("$.code").value(200));

        JsonNode push = lastPush();
        assertThat(push.path("nodeCode").asText()).isEqualTo("DEPT_NOT_READ");
        assertThat(push.path("innerList")).isEmpty();
        assertThat(push.path("smsList").get(0).path("mobile").asText()).isEqualTo("13800000009");
    }

    @Test
    void prescriptionDoubtIsPushedUnderTheClaimNumber() throws Exception {
        mockMvc.perform(post("/centerAggPrescription/msg/prescriptionDoubtMsgSend").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"businessChannel\":\"myy\",\"businessChannelId\":\"myy\",\"prescriptionBusinessId\":\"myy\",\"jztClaimNo\":\"JZT-T1\","
                                + "\"prescriptionNo\":\"P-T1\",\"doctorEmployeeID\":\"D001\",\"scene\":1}"))
                .andExpect(jsonPath("$.code").value(200));

        JsonNode push = lastPush();
        assertThat(push.path("nodeCode").asText()).isEqualTo("PRESCRIPTION_DOUBT");
        // The tag is built from jztClaimNo and scene 1; prescriptionNo appears only among the
        // params.
        assertThat(push.path("innerList").get(0).path("businessTag").asText()).isEqualTo("JZT-T1-1");
        assertThat(push.path("innerList").get(0).path("params").path("ORIGIN_PRESCRIPTION_NO").asText()).isEqualTo("P-T1");
        // no send ways given: the SMS goes too
        assertThat(push.path("smsList").path(0).path("mobile").asText()).isEqualTo("13800000009");
    }

    /**
     * D009 gets an empty map from the employee stub, so there is no user id to address.
     */
    @Test
    void doctorWithoutUserIdGetsNoInnerMessage() throws Exception {
        mockMvc.perform(post("/centerAggPrescription/msg/prescriptionDoubtMsgSend").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"businessChannel\":\"myy\",\"businessChannelId\":\"myy\",\"prescriptionBusinessId\":\"myy\",\"jztClaimNo\":\"JZT-T3\","
                                + "\"prescriptionNo\":\"P-T3\",\"doctorEmployeeID\":\"D009\",\"scene\":1}"))
                .andExpect(jsonPath("$.code").value(200));

        // The call still answers 200, but no push body may mention JZT-T3, which also rules out an
        // SMS-only push.
        assertThat(OUTSIDE.bodies(PUSH)).noneMatch(b -> b.toString().contains("JZT-T3"));
    }

    @Test
    void otherChannelsAreRefusedWithoutSending() throws Exception {
        // Taken before the call because push bodies from other tests may already be there; an
        // equal size afterwards shows this call pushed nothing.
        int before = OUTSIDE.bodies(PUSH).size();
        // The expected message echoes inquiryOrderChannel ("other"), not businessChannel ("x").
        mockMvc.perform(post("/centerAggPrescription/msg/doctorInquiryMsgSend").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"businessChannel\":\"x\",\"businessChannelId\":\"x\",\"inquiryNo\":\"INQ-T2\",\"inquiryOrderChannel\":\"other\","
                                + "\"performanceNo\":\"PF-T2\",\"performanceType\":1,\"scene\":1}"))
                .andExpect(jsonPath("$.code").value(400))
                .andExpect(jsonPath("$.msg").value("【other】渠道暂未开通消息提醒功能"));
        assertThat(OUTSIDE.bodies(PUSH)).hasSize(before);
    }
}
