/*
 * A code and name pair, the same shape as AuditorTeamInfoDTO.
 */
package com.garneno.cloud.ba.quake.model.response.circulationPrescriptionTeam;

import lombok.Data;

@Data
public class InfoDTO {

    private String code;
    private String name;
}
