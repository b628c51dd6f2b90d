/*
 * Drives the aggregation service's POP sign callback and image-save endpoints through MockMvc,
 * against a prescriptionCenter started once for the class, and checks the results from outside. It
 * reads the object bytes kept by the OutsideServer stub, the copies prescriptionCenter lists over
 * HTTP, and the notice messages read from RocketMQ. The class setup starts the services and a push
 * consumer that keeps every message of the two notice topics in a shared list. Each test generates
 * a prescription of the POP channel, posts a callback for it, and looks for its own claim number
 * among the stored copies and notices. Notices arrive asynchronously, so they are awaited; stored
 * copies are read once, right after the callback answers.
 */
package com.garneno.cloud.ba.prescriptionaggcenter;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.fasterxml.jackson.databind.JsonNode;
import com.garneno.cloud.ba.prescriptionaggcenter.infrastructure.common.mq.producer.GeneratePrescriptionNoticePreducer;
import com.jayway.jsonpath.JsonPath;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.rocketmq.client.consumer.DefaultMQPushConsumer;
import org.apache.rocketmq.client.consumer.listener.ConsumeConcurrentlyStatus;
import org.apache.rocketmq.client.consumer.listener.MessageListenerConcurrently;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

/**
 * Prescription image kept for good (PharmacistSignAggController.savePrescriptionImg): the image
 * is stored in OBS and its address returned. POP's sign callbacks for the prescribing doctor and for
 * a herbal prescription's pharmacist, through prescriptionCenter (and quake) run from their jars: the
 * signed PDF goes to OBS, prescriptionCenter keeps its copy for the caller "pop医网签调用", whose
 * prescriptions they are, and the notice of the signed prescription is sent.
 */
class PharmacistSignJobsTest extends AggServiceTestBase {

    /**
     * The channel name serves as both channel and channel id, in the generated prescription and in
     * the copy lookup, so storedCopies finds only records made for this caller.
     */
    private static final String POP_CHANNEL = "pop医网签调用";
    /** (topic, body) of the notices of signed prescriptions */
    private static final List<Map.Entry<String, JsonNode>> NOTICES = new CopyOnWriteArrayList<>();
    /**
     * Created and started in the class setup and shut down after all tests; it is static because
     * the BeforeAll and AfterAll methods that use it are static.
     */
    private static DefaultMQPushConsumer noticeConsumer;

    @BeforeAll
    static void servicesAndNotices() throws Exception {
        // Reuses the other class's setup, which registers the stub routes and starts
        // prescriptionCenter from its jar on PRESCRIPTION_CENTER_PORT; generate and storedCopies
        // both need it running.
        PrescriptionAggJobsTest.prescriptionCenter();
        noticeConsumer = new DefaultMQPushConsumer("agg-test-sign-notices");
        noticeConsumer.setNamesrvAddr(NAME_SERVER);
        // Both topics are subscribed before start: signedNotice looks for the doctor's notice on
        // topic and for the herbal pharmacist's on topicZY.
        noticeConsumer.subscribe(GeneratePrescriptionNoticePreducer.topic, "*");
        noticeConsumer.subscribe(GeneratePrescriptionNoticePreducer.topicZY, "*");
        // Each message body is parsed as JSON and kept with its topic; a body that is not JSON
        // throws out of the listener, so the batch does not return CONSUME_SUCCESS.
        noticeConsumer.registerMessageListener((MessageListenerConcurrently) (msgs, context) -> {
            for (var m : msgs) {
                try {
                    NOTICES.add(Map.entry(m.getTopic(), OutsideServer.JSON.readTree(m.getBody())));
                } catch (java.io.IOException e) {
                    throw new IllegalStateException(e);
                }
            }
            return ConsumeConcurrentlyStatus.CONSUME_SUCCESS;
        });
        noticeConsumer.start();
    }

    @AfterAll
    static void stopNotices() {
        noticeConsumer.shutdown();
    }

    /** a prescription of the POP caller's channel, generated through this service into prescriptionCenter */
    private JsonNode generate(int systemType) throws Exception {
        // Appending System.nanoTime to the prescription number gives every call a new number, so
        // tests and repeated runs never reuse one. systemType goes into prescriptionSystemType: 1
        // in the doctor tests, 3 in the herbal one.
        String body = "{\"prescriptionNo\":\"RXS17-" + System.nanoTime() + "\",\"bussinessChannel\":\"" + POP_CHANNEL + "\",\"bussinessChannelId\":\"" + POP_CHANNEL
                + "\",\"hosCode\":\"H17\",\"hosName\":\"十七医院\",\"patientName\":\"王五\",\"patientIdNumber\":\"110101199001011234\",\"patientGender\":\"M\","
                + "\"birthday\":\"1990-01-01\",\"age\":\"36\",\"ageUnit\":\"Y\",\"deptCode\":\"D02\",\"deptName\":\"中医科\",\"prescriptionType\":0,"
                + "\"prescriptionSystemType\":" + systemType + ",\"validState\":\"1\",\"prescriptionSource\":\"1\",\"prescriptionTime\":\"2026-12-17 09:00:00\","
                + "\"doctorName\":\"李医生\",\"doctorCode\":\"DOC17\",\"doctorImage\":\"http://sign.example/DOC17.png\",\"pharmacistCode\":\"PH17\","
                + "\"quantityOfChineseHerbalMedicinePrescription\":7,\"chineseMedicineUsageName\":\"水煎服\",\"frequencyOfChinesePrescription\":\"每日2次\","
                + "\"prescriptionDrugsList\":[{\"drugCode\":\"SKU9\",\"drugName\":\"甘草\",\"drugSpecifications\":\"10g\",\"onceDose\":\"10\",\"onceUnit\":\"g\","
                + "\"medicationFrequency\":\"一日两次\",\"drugRoute\":\"煎服\",\"drugDaysSupply\":\"7\",\"drugQty\":7,"
                + "\"drugQtyUnit\":\"剂\",\"drugUnitAttr\":\"2\",\"drugUnitPrice\":\"1.50\"}],\"prescriptionDiagnsList\":[{\"diagnosisName\":\"急性咽炎\"}]}";
        // The call must answer code 200; the data node it returns carries the jztClaimNo and
        // prescriptionImageUrl the tests read.
        String answer = mockMvc.perform(post("/centerAggPrescription/generatePrescription").contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(jsonPath("$.code").value(200)).andReturn().getResponse().getContentAsString();
        return OutsideServer.JSON.readTree(answer).path("data");
    }

    /** POP's callback for the sign request "claimNo_signType" with the signed PDF, and prescriptionCenter's copy of it */
    private void signedAndStored(String claimNo, String signType, String serviceType) throws Exception {
        // A tiny fake PDF whose text holds the claim number and sign type, so every test's bytes
        // differ; ISO-8859-1 turns each character into one byte. For example, claim C with type 1
        // gives the bytes of "%PDF-1.4 signed C_1".
        byte[] signed = ("%PDF-1.4 signed " + claimNo + "_" + signType).getBytes(StandardCharsets.ISO_8859_1);
        // prescriptionId is the claim number and sign type joined by an underscore, and status "2"
        // marks an accepted sign; the refused test sends "6" instead. The callback answers status
        // "0" in both cases.
        mockMvc.perform(post("/centerAggPrescription/yiWangXin/getPharmacistPrescriptionSignStatus").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"prescriptionId\":\"" + claimNo + "_" + signType + "\",\"status\":\"2\",\"signedPdfBase64\":\""
                                + Base64.getEncoder().encodeToString(signed) + "\"}"))
                .andExpect(jsonPath("$.status").value("0"));
        // Exactly one copy must be listed for this claim and service type, and the stub must hold,
        // under its imgUrl path, the very bytes sent in the callback, which shows the PDF was
        // uploaded unchanged.
        JsonNode stored = storedCopies(claimNo, serviceType);
        assertThat(stored).hasSize(1);
        assertThat(OUTSIDE.objects.get(URI.create(stored.get(0).path("imgUrl").asText()).getPath())).isEqualTo(signed);
    }

    private static JsonNode storedCopies(String claimNo, String serviceType) throws Exception {
        // Asks prescriptionCenter directly, not through the aggregation service, for its picture
        // records of this claim, channel and service type; the data node is returned even when
        // empty.
        HttpResponse<String> logs = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
                        URI.create("http://localhost:" + PRESCRIPTION_CENTER_PORT + "/prescriptionCenter/getPictureInvokes"))
                .header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString("{\"jztClaimNo\":\"" + claimNo + "\",\"bussinessChannelId\":\"" + POP_CHANNEL
                        + "\",\"bussinessChannel\":\"" + POP_CHANNEL + "\",\"serviceType\":\"" + serviceType + "\"}"))
                .build(), HttpResponse.BodyHandlers.ofString());
        return OutsideServer.JSON.readTree(logs.body()).path("data");
    }

    /**
     * Polls the shared notice list through await until a notice on the given topic carries this
     * claim number and a true realSignStatus. Notices from other tests and unsigned notices for
     * this claim are passed over by the filter.
     */
    private static JsonNode signedNotice(String topic, String claimNo) throws InterruptedException {
        return await(() -> NOTICES.stream().filter(n -> n.getKey().equals(topic)).map(Map.Entry::getValue)
                .filter(n -> n.path("jztClaimNo").asText().equals(claimNo) && n.path("realSignStatus").asBoolean()).findFirst());
    }

    /**
     * Sign type 1 is the doctor's, with copies stored under doctorSignature; the notice's
     * realSignUrl must equal the prescriptionImageUrl that generate returned.
     */
    @Test
    void doctorSignCallbackKeepsTheSignedPdfAndNoticesTheSignedPrescription() throws Exception {
        JsonNode generated = generate(1);
        String claimNo = generated.path("jztClaimNo").asText();

        signedAndStored(claimNo, "1", "doctorSignature");

        JsonNode notice = signedNotice(GeneratePrescriptionNoticePreducer.topic, claimNo);
        assertThat(notice.path("realSignUrl").asText()).isEqualTo(generated.path("prescriptionImageUrl").asText());
        assertThat(notice.path("centerSignStatus").asBoolean()).isTrue();
    }

    /**
     * Status "6" still gets status "0" from the callback, yet prescriptionCenter must then list no
     * doctorSignature copy for the claim.
     */
    @Test
    void refusedDoctorSignKeepsNoPdf() throws Exception {
        String claimNo = generate(1).path("jztClaimNo").asText();

        mockMvc.perform(post("/centerAggPrescription/yiWangXin/getPharmacistPrescriptionSignStatus").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"prescriptionId\":\"" + claimNo + "_1\",\"status\":\"6\",\"signedPdfBase64\":\""
                                + Base64.getEncoder().encodeToString("%PDF-1.4 refused".getBytes(StandardCharsets.ISO_8859_1)) + "\"}"))
                .andExpect(jsonPath("$.status").value("0"));
        assertThat(storedCopies(claimNo, "doctorSignature")).isEmpty();
    }

    /**
     * systemType 3 is the herbal case: the copy is stored under pharmacistSignature with sign type
     * 2, and the notice is expected on topicZY rather than topic.
     */
    @Test
    void herbalPharmacistSignCallbackWithoutAQuakeAuditKeepsTheSignedPdf() throws Exception {
        PrescriptionAggJobsTest.quake();
        JsonNode generated = generate(3);
        String claimNo = generated.path("jztClaimNo").asText();

        // quake holds no audit under this claim number: the herbal pharmacist's branch
        signedAndStored(claimNo, "2", "pharmacistSignature");

        assertThat(signedNotice(GeneratePrescriptionNoticePreducer.topicZY, claimNo).path("realSignUrl").asText())
                .isEqualTo(generated.path("prescriptionImageUrl").asText());
    }

    /**
     * The stub keeps PUT bodies by path, so comparing its bytes with the input checks the upload.
     * The returned URL's path must start with the bucket and the prescription/ocr prefix and end
     * with the base64FileType sent, here png.
     */
    @Test
    void base64ImageIsStoredInObsUnderItsType() throws Exception {
        byte[] image = "prescription-image-bytes".getBytes();
        String answer = mockMvc.perform(post("/centerAggPrescription/yiWangXin/savePrescriptionImg").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"imageBase64\":\"" + Base64.getEncoder().encodeToString(image) + "\",\"base64FileType\":\"png\"}"))
                .andExpect(jsonPath("$.code").value(200))
                .andReturn().getResponse().getContentAsString();
        String url = JsonPath.read(answer, "$.data");
        String path = URI.create(url).getPath();
        assertThat(path).startsWith("/zyy-ehospital-public/prescription/ocr/").endsWith(".png");
        assertThat(OUTSIDE.objects.get(path)).isEqualTo(image);
    }

    /**
     * Without base64FileType the endpoint answers code 400 with its validation message.
     */
    @Test
    void base64ImageNeedsItsType() throws Exception {
        mockMvc.perform(post("/centerAggPrescription/yiWangXin/savePrescriptionImg").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"imageBase64\":\"AAAA\"}"))
                .andExpect(jsonPath("$.code").value(400))
                .andExpect(jsonPath("$.msg").value("处方base64图片对应类型必填"));
    }
}
