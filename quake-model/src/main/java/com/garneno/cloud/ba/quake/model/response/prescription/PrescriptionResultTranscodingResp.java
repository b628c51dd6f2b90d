/*
 * Groups transcoding result DTOs under one title; Lombok supplies accessors, and the list is null
 * until set.
 */
package com.garneno.cloud.ba.quake.model.response.prescription;

import com.garneno.cloud.ba.quake.model.request.prescription.dto.PrescriptionResultTranscodingDTO;
import java.util.List;

import lombok.Data;

@Data
public class PrescriptionResultTranscodingResp {

    private String title;
    private List<PrescriptionResultTranscodingDTO> list;
}
