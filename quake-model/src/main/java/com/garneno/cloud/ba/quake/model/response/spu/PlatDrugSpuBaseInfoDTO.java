/*
 * Base facts of a platform drug SPU: spu id, CSC code, drug and generic names, specification,
 * dosage form and manufacturer.
 */
package com.garneno.cloud.ba.quake.model.response.spu;

import lombok.Data;

@Data
public class PlatDrugSpuBaseInfoDTO {

    private String spuId;
    private String drugCscCode;
    private String drugName;
    private String genericName;
    private String specifications;
    private String dosageFormName;
    private String manufacturer;
}
