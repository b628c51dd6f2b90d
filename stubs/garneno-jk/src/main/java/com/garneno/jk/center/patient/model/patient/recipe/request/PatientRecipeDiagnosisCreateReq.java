// Stand-in for the outside com.garneno.jk service APIs: patient centre request: a diagnosis of a recipe.
package com.garneno.jk.center.patient.model.patient.recipe.request;

import java.io.Serializable;
import lombok.Data;

@Data
public class PatientRecipeDiagnosisCreateReq implements Serializable {

    private static final long serialVersionUID = 1L;

    private String diagnosisCode;
    private String diagnosisName;
}
