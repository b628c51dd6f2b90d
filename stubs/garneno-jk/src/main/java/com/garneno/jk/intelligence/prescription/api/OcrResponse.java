// Stand-in for the outside com.garneno.jk service APIs: OCR answer: a recognised prescription (code 0 = recognised).
package com.garneno.jk.intelligence.prescription.api;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

@Data
public class OcrResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer code;
    private String msg;
    private String version;
    private String prescriptCode;
    private String prescriptDate;
    private String patientName;
    private String gender;
    private String age;
    private String ageStr;
    private String ageUnit;
    private String section;
    private String diagnose;
    private String physician;
    private String pharmacist;
    private String approvalDate;
    private String dispenser;
    private String approval;
    private String amount;
    private String feeType;
    private String institution;
    private String officialInfo;
    private String allergyHistory;
    private List<MedicalResponse> medicalList;
    private String coordinateLU;
    private String coordinateRD;
}
