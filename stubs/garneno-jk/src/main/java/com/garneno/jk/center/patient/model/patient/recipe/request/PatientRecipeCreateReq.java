// Stand-in for the outside com.garneno.jk service APIs: patient centre request: add a recipe (prescription) to a patient.
package com.garneno.jk.center.patient.model.patient.recipe.request;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

@Data
public class PatientRecipeCreateReq implements Serializable {

    private static final long serialVersionUID = 1L;

    private String userId;
    private String appName;
    private String appType;
    private String channelCode;
    private String channelName;
    private String invokeSourceCode;
    private String sourceCode;
    private String issueDeptName;
    private String issueHospitalName;
    private String issueDoctorName;
    private String patientNo;
    private String recipeNo;
    private String originalRecipeNo;
    private String recipePicUrl;
    private Long recipeTime;
    private List<PatientRecipeDiagnosisCreateReq> patientRecipeDiagnosisCreateReqs;
}
