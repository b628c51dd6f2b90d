package com.garneno.cloud.ba.prescriptionaggcenter;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.hamcrest.Matchers;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

/**
 * The service context starts as the application joins it, and the OCR endpoint refuses a request
 * without image, serial number and channel before anything is queued.
 */
class PrescriptionAggCenterApplicationTest extends AggServiceTestBase {

    @Test
    void ocrRequestWithoutImageIsRefused() throws Exception {
        mockMvc.perform(post("/centerAggPrescription/ocrImageRecognition")
                        .contentType(MediaType.APPLICATION_JSON)
                        .content("{\"businessChannelId\":\"C1\",\"businessChannel\":\"test\"}"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.code").value(400))
                .andExpect(jsonPath("$.msg", Matchers.containsString("图片地址不能为空")));
    }
}
