// Stand-in for the outside com.garneno.jk service APIs: patient centre request: a patient by patient number and source.
package com.garneno.jk.center.patient.model.patient.basic.request;

import java.io.Serializable;
import lombok.Data;

@Data
public class PatientNoQueryByRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private String patientNo;
    private String sourceCode;
}
