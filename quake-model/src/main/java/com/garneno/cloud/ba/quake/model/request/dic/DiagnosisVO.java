/*
 * Diagnosis code and name pair with Lombok-generated accessors and equality.
 */
package com.garneno.cloud.ba.quake.model.request.dic;

import lombok.Data;

@Data
public class DiagnosisVO {

    private String code;
    private String name;
}
