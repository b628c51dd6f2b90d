package com.garneno.cloud.ba.prescriptionaggcenter;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;

import java.net.URI;
import java.util.Base64;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

/**
 * Prescription image kept for good (PharmacistSignAggController.savePrescriptionImg): the image
 * is stored in OBS and its address returned.
 */
class PharmacistSignJobsTest extends AggServiceTestBase {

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

    @Test
    void base64ImageNeedsItsType() throws Exception {
        mockMvc.perform(post("/centerAggPrescription/yiWangXin/savePrescriptionImg").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"imageBase64\":\"AAAA\"}"))
                .andExpect(jsonPath("$.code").value(400))
                .andExpect(jsonPath("$.msg").value("处方base64图片对应类型必填"));
    }
}
