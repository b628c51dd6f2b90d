/*
 * Holds one prescription's check result: its identifiers, the overall action code and message, the
 * per-rule messages, transcoding results and a check result object, all with Lombok accessors.
 */
package com.garneno.cloud.ba.quake.model.response.prescription;

import com.garneno.cloud.ba.quake.model.request.prescription.dto.PrescriptionResultTranscodingDTO;
import com.garneno.cloud.ba.quake.model.response.result.CheckResultDTO;
import lombok.Data;

import java.util.List;

@Data
public class PrescriptionResultResp {

    private String prescriptionNo;
    private String jZTClaimNo;
    private String actionCode;
    private String actionMsg;
    private List<PrescriptionResultMsgsResp> msgs;
    private List<PrescriptionResultTranscodingDTO> presTranscodingResult;
    private CheckResultDTO checkResultDTO;
}
