/*
 * Drives the RocketMQ consumers of the running service end to end. Each of the three reminder
 * endpoints is called with `toMq=true`, and the test waits for the push its consumer sends to the
 * fake `/api/event/push` route. An OCR request goes through the service's consumer to the fake OCR
 * route. The cleaned result then arrives on the OCR result topic, which a consumer owned by this
 * class collects into `OCR_RESULTS`. The retry case publishes directly on the retry topic, and the
 * demo case watches captured stdout. All waiting goes through the base class's `await`, which
 * polls every 200 ms for up to 60 s.
 */
package com.garneno.cloud.ba.prescriptionaggcenter;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.fasterxml.jackson.databind.JsonNode;
import com.garneno.cloud.ba.prescriptionaggcenter.common.enums.TopicEnums;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.rocketmq.client.consumer.DefaultMQPushConsumer;
import org.apache.rocketmq.client.consumer.listener.ConsumeConcurrentlyStatus;
import org.apache.rocketmq.client.consumer.listener.MessageListenerConcurrently;
import org.apache.rocketmq.client.producer.DefaultMQProducer;
import org.apache.rocketmq.common.consumer.ConsumeFromWhere;
import org.apache.rocketmq.common.message.Message;
import org.hamcrest.Matchers;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.http.MediaType;

/**
 * The RocketMQ consumers started at boot, each fed through the producer that feeds it: queued
 * reminders (toMq=true), OCR and OCR retry with their result notice, and the demo consumer.
 */
@ExtendWith(OutputCaptureExtension.class)
class MqJobsTest extends AggServiceTestBase {

    /**
     * Consumer threads add to this list while test threads stream over it, so a copy-on-write list
     * is used.
     */
    private static final List<String> OCR_RESULTS = new CopyOnWriteArrayList<>();
    private static DefaultMQPushConsumer resultConsumer;

    @BeforeAll
    static void outsideAndResultTopic() throws Exception {
        // Fake answers: the inquiry has doctor D001, the employee detail gives user id 9001, and
        // the ouser search gives the mobile the session test expects. The push and read routes
        // report success, and both OCR routes build their answer from the image name.
        OUTSIDE.route("/inquiry/order/queryOrder", b -> Map.of("inquiryNo", b.path("inquiryNo").asText(),
                        "inquiryEmployees", List.of(Map.of("centerEmployeeId", "D001", "institutionCode", "ORG1", "name", "张医生"))))
                .route("/employee/getEmployeeDetailByEmployeeNo", b -> Map.of("useId", "9001", "phoneNo", "13800000001"))
                .route("/soa/ody.soa.ouser.EmployeeService/queryEmployeeByParam", b -> Map.of("code", "0", "data", List.of(Map.of("mobile", "13800000009"))))
                .route("/api/event/push", b -> Map.of("status", 200, "data", Map.of("allSucc", true)))
                .route("/api/inner/msg/read", b -> Map.of("status", 200))
                .route("/intelligence/prescription/ocr", b -> ocrAnswer(b.path("file").asText()))
                .route("/intelligence/apiLog/getOne", b -> ocrAnswer(b.path("param").asText()));
        // The group name is new to the broker, which creates it on demand.
        resultConsumer = new DefaultMQPushConsumer("agg-test-ocr-result");
        resultConsumer.setNamesrvAddr(NAME_SERVER);
        // Reading from the first offset means results published before this consumer received its
        // queues are still collected.
        resultConsumer.setConsumeFromWhere(ConsumeFromWhere.CONSUME_FROM_FIRST_OFFSET);
        resultConsumer.subscribe(LocalRocketMq.OCR_RESULT_TOPIC, "*");
        // The body is decoded as UTF-8. The listener always reports success, so nothing is
        // redelivered.
        resultConsumer.registerMessageListener((MessageListenerConcurrently) (msgs, context) -> {
            msgs.forEach(m -> OCR_RESULTS.add(new String(m.getBody(), StandardCharsets.UTF_8)));
            return ConsumeConcurrentlyStatus.CONSUME_SUCCESS;
        });
        resultConsumer.start();
    }

    @AfterAll
    static void stopResultConsumer() {
        resultConsumer.shutdown();
    }

    /** a recognised prescription named after the image file, with a Chinese numeral and a graded diagnosis */
    private static Object ocrAnswer(String file) {
        String code = file.substring(file.lastIndexOf('/') + 1, file.lastIndexOf('.'));
        // The raw values "45岁", "高血压(1级)" and the numeral "两" are what the OCR test expects to
        // come back cleaned as "45", "高血压" and "2".
        return Map.of("code", "200", "data", Map.of("code", 0, "prescriptCode", code, "ageStr", "45岁", "diagnose", "高血压(1级)",
                "medicalList", List.of(Map.of("medicalUsageNum", "两", "medicalUsageUnit", "片"))));
    }

    /**
     * Returns the first recorded push body whose text contains the tag. Each test's tag joins a
     * request's number and scene, for example PF-Q1 with scene 2 gives PF-Q1-2.
     */
    private static JsonNode awaitPush(String businessTag) throws InterruptedException {
        return await(() -> OUTSIDE.bodies("/api/event/push").stream()
                .filter(b -> b.toString().contains(businessTag)).findFirst());
    }

    @Test
    void queuedDoctorInquiryReminderIsSentByItsConsumer() throws Exception {
        // With `toMq` true, the response message carries the send status, which the test checks
        // for SEND_OK.
        mockMvc.perform(post("/centerAggPrescription/msg/doctorInquiryMsgSend").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"toMq\":true,\"businessChannel\":\"myy\",\"businessChannelId\":\"myy\",\"inquiryNo\":\"INQ-Q1\",\"inquiryOrderChannel\":\"myy\","
                                + "\"performanceNo\":\"PF-Q1\",\"performanceType\":1,\"scene\":2,\"doctorEmployeeID\":\"D001\"}"))
                .andExpect(jsonPath("$.code").value(200))
                .andExpect(jsonPath("$.msg", Matchers.containsString("SEND_OK")));
        // The push is made by the consumer, not by the request, so the test waits for it to
        // arrive.
        assertThat(awaitPush("PF-Q1-2").path("nodeCode").asText()).isEqualTo("INQUIRY_DOING");
    }

    @Test
    void queuedSessionTimeOutIsSentByItsConsumer() throws Exception {
        // The `docotorUserID` matches the user id the employee-detail route returns. The doctor
        // name doubles as the tag used to find the push.
        mockMvc.perform(post("/centerAggPrescription/msg/inquirySessionTimeOutMsgSend").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"toMq\":true,\"businessChannel\":\"myy\",\"businessChannelId\":\"myy\",\"docotorUserID\":\"9001\","
                                + "\"doctorName\":\"医生Q2\",\"inquiryOrderChannel\":\"myy\",\"inquiryType\":1,\"scene\":1}"))
                .andExpect(jsonPath("$.code").value(200));
        JsonNode push = awaitPush("医生Q2");
        assertThat(push.path("nodeCode").asText()).isEqualTo("DEPT_NOT_READ");
        // The SMS target is the mobile the ouser employee route answers with.
        assertThat(push.path("smsList").get(0).path("mobile").asText()).isEqualTo("13800000009");
    }

    @Test
    void queuedPrescriptionDoubtIsSentByItsConsumer() throws Exception {
        // `jztClaimNo` JZT-Q3 with scene 1 gives the tag JZT-Q3-1.
        mockMvc.perform(post("/centerAggPrescription/msg/prescriptionDoubtMsgSend").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"toMq\":true,\"businessChannel\":\"myy\",\"businessChannelId\":\"myy\",\"prescriptionBusinessId\":\"myy\","
                                + "\"jztClaimNo\":\"JZT-Q3\",\"doctorEmployeeID\":\"D001\",\"scene\":1}"))
                .andExpect(jsonPath("$.code").value(200));
        assertThat(awaitPush("JZT-Q3-1").path("nodeCode").asText()).isEqualTo("PRESCRIPTION_DOUBT");
    }

    @Test
    void ocrRequestIsRecognisedByItsConsumerAndTheCleanedResultPublished() throws Exception {
        // The image name RXQ4 becomes the prescription code in the fake OCR answer, which is how
        // the result is found below.
        mockMvc.perform(post("/centerAggPrescription/ocrImageRecognition").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"businessChannelId\":\"myy\",\"businessChannel\":\"myy\",\"channelId\":\"CH1\",\"serialNo\":\"SN-Q4\","
                                + "\"imageUrl\":\"http://images.local/RXQ4.png\",\"needConvertImage\":false}"))
                .andExpect(jsonPath("$.code").value(200));
        // Checks that the channel id of the request reaches the OCR call as `channelCode`.
        JsonNode ocrCall = await(() -> OUTSIDE.bodies("/intelligence/prescription/ocr").stream()
                .filter(b -> b.path("file").asText().endsWith("RXQ4.png")).findFirst());
        assertThat(ocrCall.path("channelCode").asText()).isEqualTo("CH1");
        // This waits on the result topic, not the HTTP response, for the message about this image,
        // then parses it as JSON.
        JsonNode result = OutsideServer.JSON.readTree(await(() -> OCR_RESULTS.stream().filter(r -> r.contains("RXQ4")).findFirst()));
        assertThat(result.path("code").asInt()).isEqualTo(200);
        assertThat(result.path("data").path("serialNo").asText()).isEqualTo("SN-Q4");
        // Each check compares a cleaned value against the raw value in `ocrAnswer`.
        assertThat(result.path("data").path("age").asText()).isEqualTo("45");
        assertThat(result.path("data").path("diagnose").asText()).isEqualTo("高血压");
        assertThat(result.path("data").path("medicalList").get(0).path("medicalUsageNum").asText()).isEqualTo("2");
    }

    /**
     * The retry path is fed by a producer owned by the test, not by an endpoint. Its answer comes
     * from the API-log route, and the result still goes out on the result topic.
     */
    @Test
    void ocrRetryMessageIsAnsweredFromTheApiLogAndNoticed() throws Exception {
        // The producer is started and then shut down in `finally`, so its client threads end with
        // the test.
        DefaultMQProducer producer = new DefaultMQProducer("agg-test-ocr-retry-producer");
        producer.setNamesrvAddr(NAME_SERVER);
        producer.start();
        try {
            // The message is sent with an empty tag, and its body is the same JSON shape the OCR
            // endpoint takes.
            producer.send(new Message(TopicEnums.CENTER_AGG_PRESCRIPTION_OCR_RETRY.topic, "",
                    ("{\"businessChannelId\":\"myy\",\"businessChannel\":\"myy\",\"channelId\":\"CH1\",\"serialNo\":\"SN-Q5\","
                            + "\"imageUrl\":\"http://images.local/RXQ5.png\"}").getBytes(StandardCharsets.UTF_8)));
        } finally {
            producer.shutdown();
        }
        // This first confirms the consumer asked the API-log route about this image, then waits
        // for the published result.
        await(() -> OUTSIDE.bodies("/intelligence/apiLog/getOne").stream()
                .filter(b -> b.path("param").asText().endsWith("RXQ5.png")).findFirst());
        JsonNode result = OutsideServer.JSON.readTree(await(() -> OCR_RESULTS.stream().filter(r -> r.contains("RXQ5")).findFirst()));
        assertThat(result.path("data").path("serialNo").asText()).isEqualTo("SN-Q5");
        // The code comes back from the API-log answer, built from the image name RXQ5.
        assertThat(result.path("data").path("prescriptCode").asText()).isEqualTo("RXQ5");
    }

    @Test
    void demoConsumerLogsWhatItReceives(CapturedOutput output) throws Exception {
        // The service's test endpoint publishes to the DEMO topic and returns the send result.
        mockMvc.perform(get("/centerAggPrescription/test/createTopic").param("topic", TopicEnums.DEMO.topic))
                .andExpect(jsonPath("$.sendStatus").value("SEND_OK"));
        // Output is read fresh on every poll, so the wait ends once the demo consumer has logged
        // its thread name.
        await(() -> Optional.of(output.getOut()).filter(o -> o.contains("demo-thread")));
    }
}
