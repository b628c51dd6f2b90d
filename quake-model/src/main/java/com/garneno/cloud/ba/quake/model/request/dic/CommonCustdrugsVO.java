/*
 * Drug record with a Long id, several text codes, name, dosage form, specifications and
 * manufacturer.
 */
package com.garneno.cloud.ba.quake.model.request.dic;

import lombok.Data;

@Data
public class CommonCustdrugsVO {

    private Long id;
    private String platformDrugCode;
    private String drugCoding;
    private String drugCscCode;
    private String drugName;
    private String dosageFormName;
    private String specifications;
    private String manufactory;
}
