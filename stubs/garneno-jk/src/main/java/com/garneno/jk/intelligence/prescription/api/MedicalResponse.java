// Stand-in for the outside com.garneno.jk service APIs: OCR answer: one drug line of a recognised prescription.
package com.garneno.jk.intelligence.prescription.api;

import java.io.Serializable;
import lombok.Data;

@Data
public class MedicalResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private String medicalUsageNum;
    private String medicalUsageUnit;
    private String medicalQuantityUnit;
}
