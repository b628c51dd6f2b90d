// Stand-in for the outside com.garneno.jk service APIs: patient centre answer: basic patient data.
package com.garneno.jk.center.patient.model.patient.basic.response;

import java.io.Serializable;
import lombok.Data;

@Data
public class PatientBasicResp implements Serializable {

    private static final long serialVersionUID = 1L;

    private String patientNo;
}
