/*
 * A pharmacist identified by employee center number, with a name.
 */
package com.garneno.cloud.ba.quake.model.response.circulationPrescriptionTeam;

import lombok.Data;

@Data
public class PharmacistInfoDTO {

    private String employeeCenterNo;
    private String name;
}
